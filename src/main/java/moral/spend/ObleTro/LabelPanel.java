package moral.spend.ObleTro;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import project.frequently.majority.BasePanel;

public class LabelPanel extends BasePanel {
    public TextView label;

    static {
        // Runs once, on first use of the class, so registration and hooks are in place before any
        // native method below can be called.
        NativeLoader.register(1023, LabelPanel.class);
        NativeClassHooks.register_1023_40(LabelPanel.class);
    }

    public LabelPanel(Context context) {
        super(context);
        // Assigned only after the base constructor has returned.
        instance = this;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View v);
}
