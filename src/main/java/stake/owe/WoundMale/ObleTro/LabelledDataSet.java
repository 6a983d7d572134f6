/*
 * A BaseChartData over LabelledSeries. Its three constructors forward unchanged to the matching
 * superclass constructors and take the x labels either as a List or as a String array.
 */
package stake.owe.WoundMale.ObleTro;

import curious.president.ObleTro.ObleTro.BaseChartData;

import java.util.List;

public class LabelledDataSet extends
        BaseChartData<pack.simple.ObleTro.LabelledSeries> {

    public LabelledDataSet() {
        super();
    }

    public LabelledDataSet(List<String> xVals,
            List<pack.simple.ObleTro.LabelledSeries> dataSets) {
        super(xVals, dataSets);
    }

    public LabelledDataSet(String[] xVals,
            List<pack.simple.ObleTro.LabelledSeries> dataSets) {
        super(xVals, dataSets);
    }

}
