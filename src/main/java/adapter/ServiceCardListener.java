// Service tap target that ServiceClickHandler implements; as a PointsServiceListener it is taken by PointsServiceAdapter.
package adapter;

public interface ServiceCardListener extends app.ui.adapter.PointsServiceListener {
}
