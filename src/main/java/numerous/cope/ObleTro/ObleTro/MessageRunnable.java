/*
 * Delivers a failure message to a ReqCallBack when run; RequestManager posts it to the main
 * Handler. The text kept in tag, which is an exception's string form or an "HTTP code message"
 * line, is passed to onReqFailed.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class MessageRunnable implements Runnable {
    MessageRunnable(RequestManager participant, ReqCallBack callBack, String responseJson) {
        this.participant = participant;
        this.callback = callBack;
        this.tag = responseJson;
    }

    final RequestManager participant;
    final ReqCallBack callback;
    final String tag;

    static {
        s.O0000oO0(1041, MessageRunnable.class);
        ma.O0000oO0_1041_20(MessageRunnable.class);
    }

    @Override
    public void run() {
        // A null callback makes this a no-op, so a request may be made with no callback.
        if (callback != null) {
            callback.onReqFailed(tag);
        }
    }
}
