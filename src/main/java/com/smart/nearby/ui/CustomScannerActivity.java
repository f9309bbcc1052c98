/*
 * Barcode scanner screen built on zxing-android-embedded's CaptureActivity, whose onCreate calls
 * initializeContent to set the layout and obtain the DecoratedBarcodeView. This override loads a
 * custom layout, blanks the status text and wires the torch button. onCreate then wires the back
 * button, which can only be found after super.onCreate has set that layout.
 */
package com.smart.nearby.ui;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.smart.nearby.R;

public class CustomScannerActivity extends CaptureActivity {
    public static final int NO_FLAG = 0;
    public DecoratedBarcodeView barcodeView;
    public AppCompatImageView torchButton;
    public boolean torchOn = false;
    @Override
    public final DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_custom_scanner); // 加载自定义布局
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setStatusText("");
        torchButton = findViewById(R.id.btn_torch);
        torchButton.setOnClickListener(new TorchClickListener(this, 1));
        return barcodeView;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back_button).setOnClickListener(new TorchClickListener(this, 0));
    }
}
