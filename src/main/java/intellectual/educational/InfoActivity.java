package intellectual.educational;

import android.content.Intent;

import com.base.act.BaseActivity;
import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * Activity whose layout id, setup and teardown are native.
 */
public class InfoActivity extends BaseActivity {
    public wonder.into.meet.PageHelper helper;

    // binds the native method bodies of this class
    static {
        // Binds the lifecycle overrides before the framework first calls them.
        NativeRegistry.register(651, InfoActivity.class);
        NativeClassHooks.registerNatives_651_100(InfoActivity.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void finish();

    @Override
    public native void initViewData();

    private native void o00o00OO();

    public native void oOOooOoO();

    private native void oOoo0oo0();

    /**
     * Receives results of activities started from here.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Teardown is native, including whatever it does with helper.
     */
    @Override
    public native void onDestroy();
}
