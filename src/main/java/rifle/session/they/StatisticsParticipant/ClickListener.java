package rifle.session.they.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler tied to one WebPageActivity. The reference is set once and never replaced.
 */
class ClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    // binds the native method bodies of this class
    static {
        NativeLoader.registerClass(1572, ClickListener.class);
        NativeClassHooks.bindClass_1572_20(ClickListener.class);
    }

    ClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    native public void onClick(View v);
}
