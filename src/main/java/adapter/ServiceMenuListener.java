package adapter;

/**
 * Service tap target that ServiceClickHandler implements; as an IconServiceListener it is taken by IconServiceAdapter.
 */
public interface ServiceMenuListener extends app.ui.adapter.IconServiceListener {
}
