package share;

import model.ActionListener;

/**
 * Share response of the Douyin SDK's open-app service.
 */
public class ShareResponse extends ActionListener {
    @Override
    public int getType() {
        return 4;
    }
}
