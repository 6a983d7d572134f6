/*
 * A RelativeLayout holding an icon ImageView that can be removed by the user. Each constructor
 * calls the native init, so all three ways of inflating produce the same child views. setResource
 * takes a resource name, reset restores the layout, and the registered OnRemoveListener is told
 * which layout was removed.
 */
package gay.strategy.region.participant;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;


public class RemovableImageLayout extends RelativeLayout {
    public String resourceName;
    public OnRemoveListener removeListener;

    public ImageView iconView;

    static {
        s.O0000oO0(569, RemovableImageLayout.class);
        ma.O0000oO0_569_80(RemovableImageLayout.class);
    }

    public RemovableImageLayout(Context ctx) { super(ctx); init(); }
    public RemovableImageLayout(Context ctx, AttributeSet attrs) { super(ctx, attrs); init(); }
    public RemovableImageLayout(Context ctx, AttributeSet attrs, int defStyle) { super(ctx, attrs, defStyle); init(); }

    private native void init();
    /**
     * Converts a dp size to pixels for sizing the child views.
     */
    private native int dp2px(float dp);
    public native void setResource(String name);
    public native void setOnRemoveListener(OnRemoveListener l);
    public native void reset();

    /**
     * Receives the layout itself, so one listener can serve many instances and tell them apart.
     */
    public interface OnRemoveListener {
        void onRemove(RemovableImageLayout view);
    }
}
