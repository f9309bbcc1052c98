package common;

import model.ActionListener;

/**
 * Generic response of the Douyin SDK's open-app service.
 */
public class CommonResponse extends ActionListener {
    @Override
    public int getType() {
        return 10;
    }
}
