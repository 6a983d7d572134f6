/*
 * Dialog built on BaseDialog that holds a callback and two public radio buttons. The callback is
 * passed in through the constructor. Setup, view and click handling are all native overrides.
 */
package wonder.into.bake.ObleTro;

import com.s.s;

import com.s.ma;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;


public class RadioSelectDialog extends rifle.useful.strip.ObleTro.BaseDialog {

    static {
        // native methods are registered on class load
        s.O0000oO0(2006, RadioSelectDialog.class);
        ma.O0000oO0_2006_40(RadioSelectDialog.class);
    }

    public RadioSelectDialog(Context context, occupy.given.ObleTro.ObleTro.ObleTro_2 callback) {
        super(context);
        // The callback is assigned only after super(context) returns, so anything the base
        // constructor runs still sees it as null.
        this.callback=callback;

    }

    public occupy.given.ObleTro.ObleTro.ObleTro_2 callback;

    @Override
    public native void initParam();

    public RadioButton firstRadio;
    public RadioButton secondRadio;


    @Override
    public native void oooo0o0();


    @Override public native void oO00o0oo  (View v);


}
