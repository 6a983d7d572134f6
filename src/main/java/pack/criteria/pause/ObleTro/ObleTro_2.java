package pack.criteria.pause.ObleTro;

import potentially.flag.anger.trust.CreationStuff;

/**
 * Told by a two-chart page's data: the chart data of a product (o000oOO0 / oo0Oo0o with its
 * source and the two products), the source data of the page and the index changes.
 */
public interface ObleTro_2 {
    void oOO0();

    void O000oooo(int i);

    void ooO00Oo(int i);

    void oooO0oOO(int i);

    void o000oOO0(CreationStuff first, boolean flag);

    void o000oOO0(potentially.incorporate.crash.CarTouch.ObleTro_2 source, CreationStuff first, CreationStuff second);

    void oo0Oo0o(potentially.incorporate.crash.CarTouch.ObleTro_2 source, CreationStuff first, CreationStuff second);

    void o000oOO0(partner.CarTouch.ObleTro.ObleTro_2 data);
}
