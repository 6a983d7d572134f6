/*
 * A ReqCallBack tied to one DepositFragment; a request's success arrives as an Object and its
 * failure as a message String, and both are handled natively.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class DepositRequestCallback implements ReqCallBack {
        final DepositFragment fragment;

        static {
            s.O0000oO0(690, DepositRequestCallback.class);
            ma.O0000oO0_690_30(DepositRequestCallback.class);
        }

        DepositRequestCallback(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onReqSuccess(Object result);

        @Override
        public native void onReqFailed(String msg);
    }
