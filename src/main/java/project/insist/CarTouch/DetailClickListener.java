/*
 * A click listener that holds one RecordDetailActivity, given at construction; its natively
 * implemented onClick acts on that activity for any view the listener is attached to.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class DetailClickListener implements View.OnClickListener {
    final RecordDetailActivity participant;

    static {
        s.O0000oO0(1387, DetailClickListener.class);
        ma.O0000oO0_1387_20(DetailClickListener.class);
    }

    DetailClickListener(RecordDetailActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
