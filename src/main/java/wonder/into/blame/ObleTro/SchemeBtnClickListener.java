/*
 * Button callback tied to the SchemePeaceActivity passed to its constructor. onBtnClick receives
 * an int tag and has a native body.
 */
package wonder.into.blame.ObleTro;

import com.s.s;

import com.s.ma;


class SchemeBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {


    /**
     * Final, so each listener stays bound to the one activity it was created with.
     */
    final SchemePeaceActivity participant;

    static {
        // native methods are registered on class load
        s.O0000oO0(2008, SchemeBtnClickListener.class);
        ma.O0000oO0_2008_20(SchemeBtnClickListener.class);
    }

    SchemeBtnClickListener(SchemePeaceActivity participant) {

        this.participant = participant;

    }
    @Override
    public native void onBtnClick(int tag);
}
