/*
 * Request callback tied to one list fragment. The fragment is kept in a final field so that the
 * native success and failure handlers have a fragment to work with.
 */
package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class BrushLetter implements ReqCallBack {
    final ObleTro_2 listFragment;
    static {
        s.O0000oO0(1115, BrushLetter.class);
        ma.O0000oO0_1115_30(BrushLetter.class);
    }
    BrushLetter(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String error);
}
