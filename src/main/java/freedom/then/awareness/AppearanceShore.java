package freedom.then.awareness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

public class AppearanceShore extends View {

    // binds this class's native methods
    static {
        NativeLoader.O0000oO0(410, AppearanceShore.class);
        NativeClassHooks.O0000oO0_410_30(AppearanceShore.class);
    }

    public AppearanceShore(Context context) {
        super(context);
    }

    /**
     * Only this constructor passes attrs to oOoo0o. The one-argument constructor skips that call,
     * so XML attributes are never read there.
     */
    public AppearanceShore(Context context, AttributeSet attrs) {
        super(context, attrs);
        oOoo0o(attrs);
    }

    private native void oOoo0o(AttributeSet attrs);
}
