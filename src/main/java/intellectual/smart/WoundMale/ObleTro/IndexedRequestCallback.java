/*
 * A ReqCallBack that pairs one DepositFragment with an int fixed at construction, so callbacks
 * made with different values stay distinct when success or failure reports back natively.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class IndexedRequestCallback implements ReqCallBack {
        final DepositFragment fragment;
        final int index;

        static {
            s.O0000oO0(697, IndexedRequestCallback.class);
            ma.O0000oO0_697_30(IndexedRequestCallback.class);
        }

        IndexedRequestCallback(DepositFragment fragment, int i) {
            this.fragment = fragment;
            this.index = i;
        }

        @Override
        public native void onReqSuccess(Object result);

        @Override
        public native void onReqFailed(String msg);
    }
