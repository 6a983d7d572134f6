/*
 * View scroll-change listener bound to a MessageListFragment; the view passes its new scroll x and
 * y and then its old scroll x and y, in that order, as the four int parameters.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;

import android.view.View;


class MessageScrollChangeListener implements View.OnScrollChangeListener {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(574, MessageScrollChangeListener.class);
        ma.O0000oO0_574_20(MessageScrollChangeListener.class);
    }

    MessageScrollChangeListener(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onScrollChange(View view, int i, int i1, int i2, int i3);
}
