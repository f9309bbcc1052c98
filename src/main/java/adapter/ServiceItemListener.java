package adapter;

/**
 * Service tap target that ServiceClickHandler implements (its item routes).
 */
public interface ServiceItemListener {
}
