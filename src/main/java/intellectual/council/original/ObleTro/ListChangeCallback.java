/*
 * Forwards RecyclerView list-update events (change with payload, insert, move and remove) to the
 * ItemAdapter held in target, all through native methods.
 */
package intellectual.council.original.ObleTro;

import com.s.ma;

import com.s.s;

import androidx.recyclerview.widget.ListUpdateCallback;


public final class ListChangeCallback implements ListUpdateCallback {
    public final pack.citizen.ObleTro.ObleTro.ItemAdapter target;

    static {
        s.O0000oO0(640, ListChangeCallback.class);
        ma.O0000oO0_640_50(ListChangeCallback.class);
    }

    /**
     * The parameter is named presenter but holds the ItemAdapter that receives the updates. The
     * field is final, so the target is fixed for the callback's life.
     */
    public ListChangeCallback(pack.citizen.ObleTro.ObleTro.ItemAdapter presenter) {
        this.target = presenter;
    }

    @Override
    public native void onChanged(int position, int count, Object payload);

    @Override
    public native void onInserted(int position, int count);

    @Override
    public native void onMoved(int fromPosition, int toPosition);

    @Override
    public native void onRemoved(int position, int count);
}
