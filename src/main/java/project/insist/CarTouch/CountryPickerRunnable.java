/*
 * A Runnable that keeps one CountryPickerDialog, given at construction, and acts on it in its
 * natively implemented run whenever it is posted or executed.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;


class CountryPickerRunnable implements Runnable {
    final CountryPickerDialog home;

    static {
        s.O0000oO0(1392, CountryPickerRunnable.class);
        ma.O0000oO0_1392_20(CountryPickerRunnable.class);
    }

    CountryPickerRunnable(CountryPickerDialog home) {
        this.home = home;
    }

    @Override
    public native void run();
}
