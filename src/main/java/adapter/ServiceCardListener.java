package adapter;

/**
 * Service tap target that ServiceClickHandler implements; as a PointsServiceListener it is taken by PointsServiceAdapter.
 */
public interface ServiceCardListener extends app.ui.adapter.PointsServiceListener {
}
