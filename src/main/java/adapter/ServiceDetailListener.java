package adapter;

/**
 * Service tap target that ServiceClickHandler implements; as an app.ui.adapter.ServiceListener it is taken by ServiceAdapter2 and ServiceAdapter3.
 */
public interface ServiceDetailListener extends app.ui.adapter.ServiceListener {
}
