package adapter;

/**
 * Service tap target that ServiceClickHandler implements; as a ServiceIconListener it is taken by ServiceIconAdapter.
 */
public interface ServiceTabListener extends app.ui.adapter.ServiceIconListener {
}
