/*
 * Binds a range source to a chart data provider. Its only behaviour of its own is a native method
 * that takes a start and an end x and returns a list of range entries.
 */
package partner.WoundMale.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import java.util.List;

public class RangeEntries extends bury.ObleTro.ObleTro.ObleTro.RangeSource<bury.extreme.ObleTro.ChartDataProvider>{
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1263, RangeEntries.class);
        ma.O0000oO0_1263_20(RangeEntries.class);
    }

    public RangeEntries(bury.extreme.ObleTro.ChartDataProvider dataSet) {
        // The provider goes straight to the superclass, and this class keeps no state of its own.
        super(dataSet);
    }

    /**
     * The static block runs at class initialization, before any instance exists, so the native
     * body is registered before this method can be called.
     */
    @Override
    public native List<bury.bright.indian.RangeEntry> oooOOooO(int startx,int endx);
}
