/*
 * Chart data on BaseChartData that holds one data set of type CarTouch_2. The two-argument
 * constructor turns the given set into a list through the static native o000oOO0. It then passes
 * that list, with the x labels, to the base.
 */
package pack.simple.ordinary.CarTouch;

import com.s.ma;

import com.s.s;


import java.util.List;

public class SingleSetChartData extends curious.president.ObleTro.ObleTro.BaseChartData<partner.WoundMale.ObleTro.ObleTro.CarTouch_2> {
	
    private static native List<partner.WoundMale.ObleTro.ObleTro.CarTouch_2> o000oOO0(partner.WoundMale.ObleTro.ObleTro.CarTouch_2 entry);

    /**
     * Leaves everything to the base class's no-argument constructor.
     */
    public SingleSetChartData() {
        super();
    }

    public SingleSetChartData(final List<String> xVals, final partner.WoundMale.ObleTro.ObleTro.CarTouch_2 dataSet) {
        // The helper can be called inside the super call only because it is static; an instance
        // method is not allowed there.
        super(xVals, o000oOO0(dataSet));
    }

    static {
        s.O0000oO0(1229, SingleSetChartData.class);
        ma.O0000oO0_1229_30(SingleSetChartData.class);
    }
}
