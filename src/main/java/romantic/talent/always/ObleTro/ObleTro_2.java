/*
 * Wraps a popup list built from an Activity, an anchor View and a list of strings, and reports
 * pick or cancel through the ObleTro_3 listener. The constructor stores all four arguments and
 * then runs the native initPopWindow. After that, showing, hiding, checking visibility and
 * swapping in a new item list all run natively against the stored fields.
 */
package romantic.talent.always.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;


import java.util.ArrayList;

public class ObleTro_2 {

    public Activity activity;
    public View view;
    public ArrayList<String> items;
    public ListView listView;
    public PopupWindow popWindow = null;
    public ObleTro_3 listener;
    public wonder.into.criticize.ObleTro.ObleTro_2<String> adapter;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1864, ObleTro_2.class);
        ma.O0000oO0_1864_60(ObleTro_2.class);
    }

    public interface ObleTro_3{
        /** An item was chosen. */
        void o0o00000(String text);
        /** The item was cancelled. */
        void oO0OOo00(String text);
    }

    public ObleTro_2(Activity activity, View view, ArrayList<String> items, ObleTro_3 listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
        this.items = items;

        // Runs only after every field above is assigned, so the native setup reads the caller's
        // activity, view, items and listener rather than nulls.
        initPopWindow();
    }

    public native void initPopWindow();

    public native boolean hasShowing();

    public native void o0o0OO0o(ArrayList<String> items);

    public native void show();

    public native void hidden();

}
