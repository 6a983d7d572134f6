/*
 * A plain mutable holder of line settings: begin and end indices, widths, counts, a type, and
 * lists of Double values, Float widths and Integer colours.
 */
package pack.simple.receive.way;

import java.util.ArrayList;

public class LineConfig {
    public int mBeginIdx;
    public int mComLineWidth;
    public int mDiffNum;
    public int mEndIdx;
    /**
     * The lists are created empty, so callers can add to them without a null check.
     */
    public ArrayList<Double> mLines = new ArrayList<>();
    public ArrayList<Float> mLineWidths = new ArrayList<>();
    public ArrayList<Integer> mLineColors = new ArrayList<>();
    public int mType;
}
