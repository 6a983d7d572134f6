/*
 * Interface bound to the entry type that adds getters for a painter, a scale, an alpha and a
 * color.
 */
package stake.hi.fee;

import potentially.incorporate.crash.ElderlyConcrete;

public interface ObleTro_2 extends partner.medium.ObleTro.ObleTro.ObleTro_2<toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2> {
    ElderlyConcrete.ObleTro_2 getPainter();
    float getScale();

    float getAlpha();

    int getColor();
}
