/*
 * Request callback for a PropertyPresenter, carrying a tag set at construction; success delivers
 * an Object and failure a String, each to a native handler.
 */
package mail.african.only.presenter;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class LoadDataCallBack implements ReqCallBack {
    final PropertyPresenter owner;
    final String tag;

    static {
        s.O0000oO0(752, LoadDataCallBack.class);
        ma.O0000oO0_752_30(LoadDataCallBack.class);
    }

    LoadDataCallBack(PropertyPresenter owner, String tag) { this.owner = owner; this.tag = tag; }

    @Override
    native public void onReqSuccess(Object object);

    @Override
    native public void onReqFailed(String result);
}
