/*
 * Click listener for the scanner screen. Mode 0 closes the screen, and any other mode turns the
 * barcode view's torch on or off and swaps the button icon to match. The torchOn flag on the
 * activity is the only record of the torch state, so it must be flipped after each toggle.
 */
package com.smart.nearby.ui;

import android.view.View;

import com.smart.nearby.R;

public final class TorchClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomScannerActivity activity;

    public TorchClickListener(CustomScannerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int nO_FLAG = CustomScannerActivity.NO_FLAG;
                activity.finish();
                break;
            }
            default: {
                // With no barcode view, nothing changes, including the torchOn flag.
                if (activity.barcodeView != null) {
                    // The icon and the torch are switched from the old torchOn value, which is
                    // flipped afterwards.
                    if (activity.torchOn) {
                        activity.barcodeView.setTorchOff();
                        activity.torchButton.setImageResource(R.drawable.flashlight_off);
                    } else {
                        activity.barcodeView.setTorchOn();
                        activity.torchButton.setImageResource(R.drawable.flashlight_on);
                    }
                    // 切换手电筒状态
                    CustomScannerActivity xx = activity;
                    xx.torchOn = !xx.torchOn;
                }
            }
        }
    }
}
