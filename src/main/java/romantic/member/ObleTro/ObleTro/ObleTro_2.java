/*
 * A presenter whose public surface is entirely static: selectedIds and hasPendingChange live at
 * class level, so one shared copy is seen by every caller in the process. The static native
 * methods return an Integer ArrayList and two DataItemResult values, and take an Activity with an
 * isGet flag.
 */
package romantic.member.ObleTro.ObleTro;

import android.app.Activity;

import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import java.util.ArrayList;
import java.util.List;

public class ObleTro_2 extends romantic.fourth.ObleTro.CarTouch.BasePresenter {
    public static List<Integer> selectedIds;
    public static boolean hasPendingChange;

    static {
        s.O0000oO0(1825, ObleTro_2.class);
        ma.O0000oO0_1825_40(ObleTro_2.class);
    }

    public static native ArrayList<Integer> oooooO0o();

    public static native void OOOooo0(Activity activityContext, boolean isGet);
    public static native DataItemResult gz();
    public static native DataItemResult gA();
}
