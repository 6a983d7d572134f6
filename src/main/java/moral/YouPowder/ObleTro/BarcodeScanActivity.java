/*
 * Scanner activity built on IndicateBench that supplies its DecoratedBarcodeView through the
 * native override ooo0OoOo, with a barcodeView field and a log tag.
 */
package moral.YouPowder.ObleTro;

import com.s.ma;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.IndicateBench;
import com.s.s;

public class BarcodeScanActivity extends IndicateBench {

    public DecoratedBarcodeView barcodeView;
    public String TAG = "FederalImplicationActivity";

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(1026, BarcodeScanActivity.class);
        ma.O0000oO0_1026_20(BarcodeScanActivity.class);
    }

    @Override
    public native DecoratedBarcodeView ooo0OoOo();
}
