// Service tap target that ServiceClickHandler implements; as a ServiceIconListener it is taken by ServiceIconAdapter.
package adapter;

public interface ServiceTabListener extends app.ui.adapter.ServiceIconListener {
}
