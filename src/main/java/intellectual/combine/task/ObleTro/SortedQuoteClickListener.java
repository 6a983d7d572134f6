/*
 * Click listener holding a SortedQuoteFragment, answering each View click through a native
 * onClick.
 */
package intellectual.combine.task.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class SortedQuoteClickListener implements View.OnClickListener {
    final  SortedQuoteFragment participant;
    SortedQuoteClickListener( SortedQuoteFragment participant){
        this.participant = participant;
    }

    static {
        // Runs once at class initialization, before any instance exists or onClick can be called.
        s.O0000oO0(621, SortedQuoteClickListener.class);
        ma.O0000oO0_621_20(SortedQuoteClickListener.class);
    }

    @Override
    public native void onClick(View v);
}
