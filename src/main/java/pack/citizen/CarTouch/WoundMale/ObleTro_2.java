/*
 * Activity with four tab text views, a title view and a container. It keeps a list of titles and a
 * parallel list of groups of string maps. Click handling, layout setup and tab switching are
 * native.
 */
package pack.citizen.CarTouch.WoundMale;

import com.s.ma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.s.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ObleTro_2 extends BaseActivity implements View.OnClickListener {
    static {
        s.O0000oO0(1087, ObleTro_2.class);
        ma.O0000oO0_1087_80(ObleTro_2.class);
    }
    /**
     * Instance field, not static, so each activity carries its own copy of the tag string.
     */
    public String TAG = "RISKASSESSMENTACTIVITY";

    /**
     * Starts at 0, the first tab, until native code changes it.
     */
    public int currentTab = 0;
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Never assigned in Java, so it stays null until native code fills it.
     */
    public int[] indexes;
    /**
     * Each element is a list of string-keyed maps. The outer list is created empty with the
     * activity.
     */
    public ArrayList<List<HashMap<String, String>>> dataGroups = new ArrayList<List<HashMap<String, String>>>();
    public LinearLayout container;
    public TextView tab4Text;
    public TextView titleView;
    public TextView tab3Text;
    public TextView tab2Text;
    public TextView tab1Text;

    /**
     * Its parameters match the private o0OoO0OO(int), with the activity added as an explicit first
     * argument.
     */
    static native void access$13100(ObleTro_2 activity, int index);

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    @Override
    public native void onClick(View v);

    private native void oOooOoo();

    private native void o0OoO0OO(int index);



}
