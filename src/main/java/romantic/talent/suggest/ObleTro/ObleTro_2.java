/*
 * Supplies the callbacks an ItemTouchHelper uses while a user drags, swipes and releases rows of a
 * RecyclerView. Every override is declared native, so the gesture handling runs outside Java. The
 * only Java-side state is the participant object given to the constructor.
 */
package romantic.talent.suggest.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


public class ObleTro_2 extends ItemTouchHelper.Callback {
    static {
        // Runs once, when the class is first initialized, before any constructor or method of this
        // class is reached.
        s.O0000oO0(1884, ObleTro_2.class);
        ma.O0000oO0_1884_100(ObleTro_2.class);
    }
    /**
     * Final, so the constructor sets it once and it stays fixed for the life of this callback.
     */
    public final fitness.fall.staff.ObleTro_2 participant;
    public ObleTro_2(fitness.fall.staff.ObleTro_2 participant) {
        this.participant = participant;
    }
    @Override
    public native int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder);

    /**
     * ItemTouchHelper reads the boolean returned here; when it is true, the helper goes on to call
     * onMoved with the source and target positions.
     */
    @Override
    public native boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1);

    @Override
    public native void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);

    @Override
    public native void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder);

    /**
     * The second argument is the swipe direction that ItemTouchHelper reports for the row.
     */
    @Override
    public native void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i);

    @Override
    public native boolean isLongPressDragEnabled();

    @Override
    public native boolean isItemViewSwipeEnabled();

    @Override
    public native void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder viewHolder1, int toPos, int x, int y);

    @Override
    public native void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive);
}
