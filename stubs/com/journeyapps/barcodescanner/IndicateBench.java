package com.journeyapps.barcodescanner;

/**
 * Stand-in for the capture activity of zxing-android-embedded under the obfuscated name the
 * code extends (IndicateBench, with ooo0OoOo for initializeContent). It hands on to the served
 * com.journeyapps:zxing-android-embedded CaptureActivity.
 */
public class IndicateBench extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        return ooo0OoOo();
    }

    /**
     * Sets the content view and returns its barcode view; subclasses supply their own.
     */
    public DecoratedBarcodeView ooo0OoOo() {
        return super.initializeContent();
    }
}
