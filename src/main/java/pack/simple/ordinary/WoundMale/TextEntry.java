/*
 * A chart entry subclass that stores an integer index, a text string and a float ratio, with
 * native methods that take an int or return a String or a float.
 */
package pack.simple.ordinary.WoundMale;

import com.s.ma;
import com.s.s;

public class TextEntry extends partner.medium.CarTouch.ObleTro.BaseEntry {
    public int index;
    public String text;
    /**
     * Starts as NaN, so a ratio that was never assigned is unequal to every float, including
     * itself; test for it with Float.isNaN rather than ==.
     */
    public float ratio = Float.NaN;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1230, TextEntry.class);
        ma.O0000oO0_1230_50(TextEntry.class);
    }

    public TextEntry() {
    }

    public TextEntry(partner.medium.CarTouch.ObleTro.BaseEntry.Builder builder) {
        super(builder);
    }

    public native void oo0oooO(int index);

    public native String bb();

    public native float ba();
}
