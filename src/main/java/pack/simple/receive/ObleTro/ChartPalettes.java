/*
 * A package-private holder of four static int arrays named for colour families. The fields are
 * declared null here, and the class has no methods.
 */
package pack.simple.receive.ObleTro;

import com.s.ma;
import com.s.s;

class ChartPalettes {
    static final int[] BLUE_COLORS = null;
    static final int[] GREEN_COLORS = null;
    static final int[] ORANGE_COLORS = null;
    static final int[] RED_COLORS = null;

    ChartPalettes() {
    }

    static {
        // Registers this class's native methods.
        s.O0000oO0(1236, ChartPalettes.class);
        ma.O0000oO0_1236_00(ChartPalettes.class);
    }
}
