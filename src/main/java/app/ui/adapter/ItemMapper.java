/*
 * Function whose behaviour is chosen by kind: 0 maps a JoinUserInfo to its avatar, 1 turns a
 * HouseServiceBean into a ServiceModel, and any other value formats a ServiceMobile as text. The
 * input must match the kind, or the cast throws.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.HouseServiceBean;
import com.smart.nearby.ui.bean.JoinUserInfo;
import com.smart.nearby.ui.bean.ServiceMobile;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.widget.ComponentViewFactory;

import java.util.function.Function;

import app.text.StringUtils;

public final class ItemMapper implements Function {
  public final int kind;

  public ItemMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object item) {
    switch (kind) {
      case 0:
        return ((JoinUserInfo) item).getUserAvatar();
      case 1: {
        HouseServiceBean houseService = (HouseServiceBean) item;
        ServiceModel model = new ServiceModel();
        model.setTitle(houseService.getServiceName());
        model.setIconUrl(houseService.getIcon());
        model.setUrl(houseService.getH5Path());
        return model;
      }
      default: {
        ServiceMobile serviceMobile = (ServiceMobile) item;
        ComponentViewFactory factory = ComponentViewFactory.instance;
        // The name is appended in full-width parentheses only when it is non-empty, so mobile
        // "123" with name "Desk" gives "123（Desk）"; a null mobile prints "null".
        return "" + serviceMobile.getMobile() + (StringUtils.isNotEmpty(serviceMobile.getName()) ? "（" + serviceMobile.getName() + "）" : "");
      }
    }
  }

}
