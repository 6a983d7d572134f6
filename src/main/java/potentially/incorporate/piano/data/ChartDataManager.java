/*
 * Keeps chart state in public fields: two ChartLinesConfig sets, lists of DataPoint and DataMark
 * items, two DataBuffers, counters and indices, a maxEntries of 400 and an enabled flag. Native
 * methods take whole lists or single items of either type and return items by index, and co() is
 * the static method that returns an instance.
 */
package potentially.incorporate.piano.data;

import com.s.ma;

import com.s.s;


import curious.sin.settle.DataPoint;

import java.util.ArrayList;

import pack.simple.actor.discourse.DataBuffer;

import potentially.flag.anger.trust.ChartLinesConfig;

import toe.significance.grandfather.myself.DataMark;

public class ChartDataManager {
    /**
     * Static, so one value is shared by every user of the class; it starts null until something
     * assigns it.
     */
    public static ChartDataManager instance;

    public long lastUpdateTime = 0;

    public ChartLinesConfig primaryData;
    public ChartLinesConfig secondaryData;

    public int uiStartTime = 0;
    public int pendingCount = 0;
    public int currentIndex = 0;
    public int visibleStart = 0;
    public int maxEntries = 400;
    public ArrayList<DataPoint> weighList = new ArrayList<>();
    public ArrayList<DataMark> mixList = new ArrayList<>();
    public DataBuffer leftBuffer = new DataBuffer();
    public DataBuffer rightBuffer = new DataBuffer();
    public boolean enabled = true;

    public int mode = 0;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1284, ChartDataManager.class);
        ma.O0000oO0_1284_160(ChartDataManager.class);
    }

    public static native ChartDataManager co();

    public native void o00O000o(ArrayList<DataPoint> list);

    public native void OO0o0oO(ArrayList<DataMark> mixList);

    /**
     * The DataPoint and DataMark overloads are chosen by the argument's declared type at compile
     * time, not by its runtime class.
     */
    public native void o000oOO0(DataPoint weigh);
    public native void o000oOO0(DataMark mix);

    public native boolean cs();

    public native int getSize();
    public native DataPoint O00oO000(int index);

    public native boolean ct();

    public native DataPoint cr();

    public native void cp();
    public native void cq();
    public native void cu();
    public native void oo0Oo0o(DataPoint weigh);
    public native void oo0Oo0o(DataMark mix);
}
