package gay.ground.price.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener bound to one RecordListFragment. Its native onClick acts on that owner, whose
 * public members, such as oOoOOOoO(View), are reachable from this package.
 */
class RecordListClickListener implements View.OnClickListener {
    final RecordListFragment owner;

    static {
        s.O0000oO0(501, RecordListClickListener.class);
        ma.O0000oO0_501_20(RecordListClickListener.class);
    }

    RecordListClickListener(RecordListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
