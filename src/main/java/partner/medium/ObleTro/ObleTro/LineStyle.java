/*
 * Extends an entry set with stroke settings: a width, an enabled flag, and a dashed flag with its
 * DashPathEffect.
 */
package partner.medium.ObleTro.ObleTro;

import android.graphics.DashPathEffect;

public interface LineStyle<T extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> extends toe.significance.forward.WoundMale.EntrySet<T> {

  float getStrokeWidth();

  boolean isEnabled();

  boolean isDashed();

  DashPathEffect getDashPathEffect();
}
