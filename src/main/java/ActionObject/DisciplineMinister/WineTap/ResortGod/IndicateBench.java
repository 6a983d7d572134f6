/*
 * Runnable that asks the application to set up its config presenter for the PopulationGlove's
 * activity, passing true and null.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.common.AppMain;

class IndicateBench implements Runnable {
    final PopulationGlove populationGlove;

    IndicateBench(PopulationGlove populationGlove) {
        this.populationGlove = populationGlove;
    }

    @Override
    public void run() {
        AppMain.getApp().setConfigPresenter(this.populationGlove.activity, true, null);
    }
}
