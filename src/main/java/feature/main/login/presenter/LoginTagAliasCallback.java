/*
 * JPush tag and alias callback that LoginPresenter creates as its tagAliasCallback field;
 * gotResult receives a result code, the alias and the tag set, and is handled natively.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import cn.jpush.android.api.TagAliasCallback;


import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback {
    final LoginPresenter participant;

    static {
        s.O0000oO0(1099, LoginTagAliasCallback.class);
        ma.O0000oO0_1099_20(LoginTagAliasCallback.class);
    }

    LoginTagAliasCallback(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void gotResult(int code, String alias, Set<String> tags);
}
