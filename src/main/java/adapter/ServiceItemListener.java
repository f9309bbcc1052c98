// Service tap target that ServiceClickHandler implements (its item routes).
package adapter;

public interface ServiceItemListener {
}
