package project.insist.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runnable holding its CountryPickerDialog, so work posted for later can still reach that dialog.
 */
class CountryPickerRunnable implements Runnable {
    final CountryPickerDialog home;

    static {
        NativeLoader.register(1392, CountryPickerRunnable.class);
        NativeClassHooks.register_1392_20(CountryPickerRunnable.class);
    }

    CountryPickerRunnable(CountryPickerDialog home) {
        this.home = home;
    }

    @Override
    public native void run();
}
