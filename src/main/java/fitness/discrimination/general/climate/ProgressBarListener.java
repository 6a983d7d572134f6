package fitness.discrimination.general.climate;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import fitness.discrimination.treaty.accompany.SmoothProgressBar;

/**
 * Listener that sends SmoothProgressBar progress updates to its ProgressBarView.
 */
class ProgressBarListener implements SmoothProgressBar.OnProgressListener {
    final ProgressBarView progressView;

    static {
        // Binds setProgress at class load, before the listener is registered.
        NativeRegistry.register(166, ProgressBarListener.class);
        NativeClassHooks.init_166_20(ProgressBarListener.class);
    }

    ProgressBarListener(ProgressBarView progressView) {
        this.progressView = progressView;
    }

    @Override
    public native void setProgress(int progress);
}
