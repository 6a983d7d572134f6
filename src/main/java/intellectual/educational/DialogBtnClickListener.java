/*
 * A button-click listener that captures a BaseHttpApi and a Context at construction. Those two
 * final fields are the only state it carries into onBtnClick, which receives an int status.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import android.content.Context;


class DialogBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final Context context;
    final BaseHttpApi owner;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(655, DialogBtnClickListener.class);
        ma.O0000oO0_655_20(DialogBtnClickListener.class);
    }

    DialogBtnClickListener(BaseHttpApi api, Context context) {
        this.owner = api;
        this.context = context;
    }

    @Override
    public native void onBtnClick(int status);
}
