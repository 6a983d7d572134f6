/*
 * Request callback tied to a MessageListFragment: a finished message-list request reports either a
 * result object or an error message, and the owner field links either outcome to the fragment.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class MessageListCallback implements ReqCallBack {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(577, MessageListCallback.class);
        ma.O0000oO0_577_30(MessageListCallback.class);
    }

    MessageListCallback(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);
    @Override
    public native void onReqFailed(String errMsg);
}
