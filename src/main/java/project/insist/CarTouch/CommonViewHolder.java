/*
 * A RecyclerView row holder built on BaseViewHolder that adds three integer id sets, a view cache
 * and an adapter reference. Its natively implemented setters return the holder itself, so calls on
 * one row can be chained.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.HashSet;
import java.util.LinkedHashSet;

public class CommonViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    /**
     * LinkedHashSet drops duplicate ids and keeps them in insertion order; pendingIds below is a
     * plain HashSet, so its iteration order is unspecified.
     */
    public final LinkedHashSet<Integer> checkedIds = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    public final HashSet<Integer> pendingIds = new HashSet<>();
    public pack.citizen.ObleTro.ObleTro.ItemAdapter participant;
    @Deprecated
    public View convertView;

    static {
        s.O0000oO0(1391, CommonViewHolder.class);
        ma.O0000oO0_1391_50(CommonViewHolder.class);
    }

    public CommonViewHolder(View itemView) {
        super(itemView);
        // convertView, marked deprecated, is simply the same object as itemView from here on.
        convertView = itemView;
    }

    /**
     * The row's child view with the id, looked up once and then kept (BaseViewHolder.getView).
     */
    public <T extends View> T o0o00Oo0(int id) {
        return getView(id);
    }

    public native CommonViewHolder o000oOO0(pack.citizen.ObleTro.ObleTro.ItemAdapter participant);

    public native CommonViewHolder o000oOO0(int viewId, CharSequence value);

    /**
     * Takes a view id and a boolean, and returns this holder so the call can be chained like the
     * other setters.
     */
    public native CommonViewHolder OO0o0oO(int viewId, boolean checked);
}
