package bury.bright.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class LinePoint extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry {
}
