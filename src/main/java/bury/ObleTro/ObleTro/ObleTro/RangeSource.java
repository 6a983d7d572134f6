package bury.ObleTro.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class RangeSource<T> {
    public RangeSource(bury.extreme.ObleTro.ChartDataProvider p0) {
    }
    public java.util.List<bury.bright.indian.RangeEntry> oooOOooO(int startx, int endx) { return null; }
}
