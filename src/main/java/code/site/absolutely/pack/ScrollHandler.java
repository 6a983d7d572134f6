/*
 * Handler bound to one ScrollPickerView through a final field. Built with the no-argument
 * constructor, it runs handleMessage on the looper of the thread that created it.
 */
package code.site.absolutely.pack;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class ScrollHandler extends Handler {

    final ScrollPickerView put;

    static {
        s.O0000oO0(24, ScrollHandler.class);
        ma.O0000oO0_24_20(ScrollHandler.class);
    }

    ScrollHandler(ScrollPickerView put) {
        this.put = put;
    }

    @Override
    public native void handleMessage(Message msg);
}
