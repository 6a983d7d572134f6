/*
 * A button-click listener holding a final reference to one InfoActivity, given at construction, so
 * onBtnClick, which receives only an int status, can work with that activity.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;


class InfoActivityBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final InfoActivity activity;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(650, InfoActivityBtnClickListener.class);
        ma.O0000oO0_650_20(InfoActivityBtnClickListener.class);
    }

    InfoActivityBtnClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public native void onBtnClick(int status);
}
