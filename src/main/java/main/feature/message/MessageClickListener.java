/*
 * Click handler that keeps its MessageListFragment so that a tap on a view can act on that
 * fragment; the handling is implemented natively.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;

import android.view.View;


class MessageClickListener implements View.OnClickListener {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(573, MessageClickListener.class);
        ma.O0000oO0_573_20(MessageClickListener.class);
    }

    MessageClickListener(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
