package adapter;

/**
 * Service tap target that ServiceClickHandler implements; as an app.ui.adapter.ServiceListener it is taken by MenuSwiperAdapter and MenuGridAdapter.
 */
public interface ServiceDetailListener extends app.ui.adapter.ServiceListener {
}
