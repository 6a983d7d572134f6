/*
 * Supplies item lists as DataItemResult objects, some static and some per instance, and runs
 * activity-bound steps using a LoadingDialog in mProgress and a host activity. Every method is
 * declared native, so the Java class holds only the shared login flag, the dialog and activity
 * fields, and the registration with s and ma done when the class loads.
 */
package fitness.flower.CarTouch;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

import org.json.JSONArray;

public class DataHelper {
    /**
     * Static, so one value is shared by every instance and every caller in the process.
     */
    public static boolean isChangeAccountLogin = false;

    public counter.level.StatisticsParticipant.LoadingDialog mProgress;

     public  FragmentActivity hostActivity;

    static {
        s.O0000oO0(214, DataHelper.class);
        ma.O0000oO0_214_240(DataHelper.class);
    }

    native public static DataItemResult o0oO00();

    native public DataItemResult O000oOO0();

    native public static DataItemResult oO0o();

    native public static DataItemResult O00oOOO0();

    native public static DataItemResult oooo0ooo();

    native public DataItemResult oo000oO();

    native public static DataItemResult ooo0o0();

    native public static DataItemResult oo0Oo0o(JSONArray cinemasArray);

    native public DataItemResult oo0oOooO(String password);

    native private static DataItemResult oooOoO0O();

    native public DataItemResult ooOO0ooO();

    native public static DataItemResult oO0O00OO();

    /** The trade screen's "more" menu entries (called under this name by its popup). */
    native public DataItemResult getMoreData();

    /** The quote types offered by the market tab (called under this name by its header). */
    native public static DataItemResult getQuoteData();
    native public List<DataItemDetail> o000Oo(boolean isSell);
    native public List<DataItemDetail> oooO0O(boolean is);
    native public void oOoOOOoO(Context context);
    /**
     * o000oOO0 has two overloads and oo0Oo0o has four, one of them static. Java picks among them
     * by argument types, so a detail-plus-boolean call and a hall-id-plus-boolean call reach
     * different methods.
     */
    native public void o000oOO0(FragmentActivity context, DataItemDetail DataItemDetail, boolean isBeforeDelete);
    native public void oo0Oo0o(FragmentActivity context, DataItemDetail DataItemDetail, boolean isBeforeDelete);
    native public void o000oOO0(FragmentActivity activity, String hallId, final boolean isFrist);
    native private void oo0Oo0o(final Activity context, String cinemaId);
    native private void OOOooo0(Activity context);
    /**
     * Static forms that take the helper as an explicit first argument.
     */
    native static void access$13100(DataHelper helper, Activity context);
    native static void access$13900(DataHelper helper, Activity context, String cinemaId);
    native public void hideLoading();
}
