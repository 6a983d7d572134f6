package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.libs.DataItemDetail;

import curious.sin.settle.WeighEverything;

import java.util.ArrayList;

import pack.simple.actor.discourse.CollectiveAbortion;

import toe.significance.grandfather.myself.MixSpending;

/**
 * Reads the quote engine's chart data into the holders it is handed (K-line and time lists,
 * formulas, indicator values, up-trend ticks, group info). One instance for the app. The data
 * lives in the quote engine's native library, which is not in the tree: the methods are native.
 */
public class MinukeDataUtil {

    private static final MinukeDataUtil INSTANCE = new MinukeDataUtil();

    public static MinukeDataUtil getInstance() {
        return INSTANCE;
    }

    /** Fills list with count K-line rows of the code (interval, parameter) from startTime. */
    public native void getKLineList(int codeId, int interval, int param, int startTime, int count,
            ArrayList<DataItemDetail> list);

    /** Fills list with the code's time-chart rows from startTime. */
    public native void getTimeList(int codeId, int startTime, ArrayList<DataItemDetail> list);

    /** Fills formula with the named indicator formula. */
    public native void getFormula(String name, CollectiveAbortion formula, int flag);

    /** Fills result with the values of the indicator type for the code. */
    public native void getIndicatorData(int codeId, int indicatorType, int flag, WeighEverything result);

    /** Fills tick with the code's latest up-trend tick. */
    public native void getUptrendTick(int codeId, MixSpending tick);

    /** The account group info, as JSON text. */
    public native String getGroupInfo();
}
