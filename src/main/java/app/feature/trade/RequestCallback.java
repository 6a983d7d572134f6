/*
 * A request callback that keeps the row it was made for: a PositionHolder, an adapter position,
 * the DataItemDetail and an index. The native success and failure handlers can then act on that
 * row. position and index are fixed copies taken at construction, so they may stop matching the
 * list if it changes before the reply arrives.
 */
package app.feature.trade;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.base.libs.ReqCallBack;

import app.feature.trade.position.PositionAdapter;

class RequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(1188, RequestCallback.class);
        ma.O0000oO0_1188_30(RequestCallback.class);
    }

    final DataItemDetail item;
    final int index;
    final int position;
    final PositionAdapter.PositionHolder holder;

    RequestCallback(PositionAdapter.PositionHolder holder, int position, DataItemDetail item, int index) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.index = index;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String errMsg);
}
