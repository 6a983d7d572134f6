/*
 * Adapter from SmoothProgressBar's OnProgressListener callback to a ProgressBarView. Progress
 * values passed to its native setProgress arrive together with the final view reference it holds.
 */
package fitness.discrimination.general.climate;

import com.s.ma;

import com.s.s;


import fitness.discrimination.treaty.accompany.SmoothProgressBar;

class ProgressBarListener implements SmoothProgressBar.OnProgressListener {
    final ProgressBarView progressView;

    static {
        s.O0000oO0(166, ProgressBarListener.class);
        ma.O0000oO0_166_20(ProgressBarListener.class);
    }

    ProgressBarListener(ProgressBarView progressView) {
        this.progressView = progressView;
    }

    @Override
    public native void setProgress(int progress);
}
