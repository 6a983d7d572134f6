/*
 * Activity with a static instance field, three text fields and a participant object. Its
 * lifecycle, result handling and layout setup are all native.
 */
package pack.citizen.CarTouch.CarTouch;

import com.s.ma;

import android.content.Intent;
import android.os.Bundle;

import com.base.act.BaseActivity;
import com.s.s;

public class ObleTro_2 extends BaseActivity {
    static {
        s.O0000oO0(1082, ObleTro_2.class);
        ma.O0000oO0_1082_90(ObleTro_2.class);
    }
    /**
     * Shared through the class rather than any one object. Java code here neither sets nor clears
     * it.
     */
    public static ObleTro_2 instance;

    /**
     * label, startDateText and content have no initializers, so each holds null until something
     * assigns it.
     */
    public String label;
    public String startDateText;
    public String content;
    public moral.fighting.ObleTro.ObleTro.ObleTro_2 participant;
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void finish();

    @Override
    public native void onDestroy();


    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void setActivityParam();

    @Override
    public native void onCreate(Bundle savedInstanceState);
}
