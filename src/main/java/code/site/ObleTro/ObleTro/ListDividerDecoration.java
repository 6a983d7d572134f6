/*
 * RecyclerView item decoration built around a divider Drawable, an orientation and a flag for the
 * last item. Both constructors read the divider from index 0 of the styled attributes for ATTRS,
 * recycle the array, then call setOrientation. The second constructor then overrides
 * showLastDivider, which otherwise stays true. RecyclerView calls getItemOffsets to reserve space
 * around each item and onDraw to paint beneath the item views. o000oOO0 and oo0Oo0o take the same
 * canvas and parent.
 */
package code.site.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;


/**
 * 分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = null;

    public int mOrientation;
    public boolean showLastDivider = true;
    public Drawable divider;

    static {
        s.O0000oO0(27, ListDividerDecoration.class);
        ma.O0000oO0_27_70(ListDividerDecoration.class);
    }


    public ListDividerDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray must not be read after recycle, so the drawable is taken first.
        a.recycle();
        setOrientation(orientation);
    }

    public ListDividerDecoration(Context context, int orientation, boolean showLastDivider) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
        // Assigned after setOrientation, so the field still holds its default true while
        // setOrientation runs.
        this.showLastDivider = showLastDivider;
    }

    @Override
    public native void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent);

    public native void o000oOO0(Canvas c, RecyclerView parent);

    @Override
    public native void onDraw(Canvas c, RecyclerView parent);

    public native void oo0Oo0o(Canvas c, RecyclerView parent);

    public native void setOrientation(int orientation);

}
