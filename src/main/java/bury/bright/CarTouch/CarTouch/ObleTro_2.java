package bury.bright.CarTouch.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface ObleTro_2<T> {
    float o0OOO00O();
    android.graphics.drawable.Drawable o0o0OO0o();
    int oOo000();
    boolean ooOOOO();
    int oooO0o0O();
}
