package feature.main.login.presenter;

import cn.jpush.android.api.TagAliasCallback;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.util.Set;

/**
 * Push tag and alias result callback; one instance per presenter, created with the presenter's
 * fields.
 */
class LoginTagAliasCallback implements TagAliasCallback {
    final LoginPresenter participant;

    static {
        // Binds the native gotResult body at class load.
        NativeLoader.loadNative(1099, LoginTagAliasCallback.class);
        NativeClassHooks.registerHook_1099_20(LoginTagAliasCallback.class);
    }

    LoginTagAliasCallback(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void gotResult(int code, String alias, Set<String> tags);
}
