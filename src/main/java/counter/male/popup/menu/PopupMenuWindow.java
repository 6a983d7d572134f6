/*
 * Holds the state of a popup menu. This covers the PopupWindow, the activity and view it works
 * with, a RecyclerView list with its adapter, a title view, a menu callback and an optional
 * dismiss listener. A static mInstance backs the native instance() accessor. Creating, showing,
 * hiding and dimming the background are native methods that share these public fields.
 */
package counter.male.popup.menu;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


//弹出泡泡窗
public class PopupMenuWindow {
    /**
     * Stays null until a native method assigns a window. Callers reading it directly should allow
     * for null.
     */
    public PopupWindow popWindow = null;
    public View view = null;
    public static PopupMenuWindow mInstance;
    public occupy.given.ObleTro.ObleTro.ObleTro_2 callback;
    public RecyclerView.Adapter modeListAdapter;
    public TextView mTitleView;
    public View dialogView;
    public Activity activity;
    public RecyclerView popListView;

    /**
     * Starts as null, so nothing is notified on dismissal unless setOnDismissedListener supplies a
     * listener.
     */
    public congressional.append.ObleTro.ObleTro.ObleTro_2 mDimissedListener = null;

    public native void setOnDismissedListener(congressional.append.ObleTro.ObleTro.ObleTro_2 listener);

    public native static PopupMenuWindow instance();

    public native void backgroundAlpha(final Activity activity, float bgAlpha);

    public native boolean hasShowing();

    public native void createPopWindow(View view);

   public native void initPopWindow(Activity activity, View view, int gravity, occupy.given.ObleTro.ObleTro.ObleTro_2 menuCallback);

   /**
    * Same as the overload above, with an explicit width and height for the popup.
    */
   public native void initPopWindow(Activity activity, View view, int gravity, occupy.given.ObleTro.ObleTro.ObleTro_2 menuCallback, int width, int height);

    public native RecyclerView.Adapter getAdapter();

    public native void show();

    public native void hidden();

    static {
        // hands this class to the native loader
        s.O0000oO0(62, PopupMenuWindow.class);
        ma.O0000oO0_62_110(PopupMenuWindow.class);
    }

}
