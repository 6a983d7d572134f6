/*
 * Custom View whose attribute-set constructor hands the XML attributes to a native reader. The
 * plain context constructor skips that step.
 */
package freedom.then.awareness;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


public class AppearanceShore extends View {

    // binds this class's native methods
    static {
        s.O0000oO0(410, AppearanceShore.class);
        ma.O0000oO0_410_30(AppearanceShore.class);
    }

    public AppearanceShore(Context context) {
        // Instances created in code never call oOoo0o, so whatever it reads from attributes stays
        // at its defaults.
        super(context);
    }

    public AppearanceShore(Context context, AttributeSet attrs) {
        super(context, attrs);
        oOoo0o(attrs);
    }

    private native void oOoo0o(AttributeSet attrs);
}
