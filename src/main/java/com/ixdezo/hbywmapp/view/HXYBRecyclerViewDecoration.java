/*
 * Adds the given gap in pixels above every row but the first, so gaps appear only between rows.
 */
package com.ixdezo.hbywmapp.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space of the given size between the rows of a list. */
public class HXYBRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HXYBRecyclerViewDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset; for example, three rows with space 10 get 20 pixels of gaps
        // in all.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
