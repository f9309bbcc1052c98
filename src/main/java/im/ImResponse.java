package im;

import model.ActionListener;

/**
 * Message-sharing response of the Douyin SDK's open-app service.
 */
public class ImResponse extends ActionListener {
    @Override
    public int getType() {
        return 6;
    }
}
