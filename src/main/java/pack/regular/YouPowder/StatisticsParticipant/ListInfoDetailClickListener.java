/*
 * Click listener that keeps the ListInfoDetailFragment it was built with in a final field, and its
 * onClick is declared native, so the click handling runs outside Java code.
 */
package pack.regular.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class ListInfoDetailClickListener implements View.OnClickListener {

    static {
        s.O0000oO0(1210, ListInfoDetailClickListener.class);
        ma.O0000oO0_1210_20(ListInfoDetailClickListener.class);
    }

    final ListInfoDetailFragment fragment;

    @Override
    public native void onClick(View view);

    ListInfoDetailClickListener(ListInfoDetailFragment listInfoDetailFragment) {
        this.fragment = listInfoDetailFragment;
    }
}
