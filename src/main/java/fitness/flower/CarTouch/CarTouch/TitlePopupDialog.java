/*
 * A BaseDialog that takes its title at construction and holds a confirm text and a close view.
 * Parameter setup, creation and the view hook oO00o0oo are native, and the title is stored for
 * them in popupTitle.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


public class TitlePopupDialog extends rifle.useful.strip.ObleTro.BaseDialog {
    static {
        s.O0000oO0(231, TitlePopupDialog.class);
        ma.O0000oO0_231_40(TitlePopupDialog.class);
    }

    public TitlePopupDialog(Context context, String title) {
        super(context);
        popupTitle = title;
    }

    public TextView confirmText;
    public View closeButton;
    public String popupTitle;

    @Override
    public native void initParam();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void oO00o0oo(View view);
}
