package ui.popup.base.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import base.event.pop.callback.PopClickCallback;

/**
 * Base of the pop-up lists: initPopWindow inflates the layout into a PopupWindow and hands the
 * content to createPopWindow, where a subclass binds its list.
 */
public abstract class BasePopWindow {

    public PopupWindow popWindow;
    public RecyclerView popListView;
    public RecyclerView.Adapter modeListAdapter;
    public PopClickCallback callback;

    public void initPopWindow(Activity activity, View anchorView, int layoutId, PopClickCallback callback,
            int width, int height) {
        this.callback = callback;
        View content = LayoutInflater.from(activity).inflate(layoutId, null);
        popWindow = new PopupWindow(content, width, height, true);
        createPopWindow(content);
    }

    public abstract void createPopWindow(View content);

    public boolean hasShowing() {
        return popWindow != null && popWindow.isShowing();
    }

    public void hidden() {
        if (hasShowing()) {
            popWindow.dismiss();
        }
    }
}
