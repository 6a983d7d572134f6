/*
 * Serializable holder of a count, a name and a list of BalanceSpecialist items. Its two native
 * methods take no arguments and return nothing.
 */
package pack.simple.actor.discourse;

import com.s.ma;

import com.s.s;

import bury.bright.briefly.paint.BalanceSpecialist;


import java.io.Serializable;
import java.util.ArrayList;

public class ParamDefinition implements Serializable {
    public int mParamNum;
    public String mName;
    /**
     * Starts as an empty list rather than null, so callers can add items before any native method
     * runs.
     */
    public ArrayList<BalanceSpecialist> mParamList = new ArrayList<>();

    static {
        s.O0000oO0(1220, ParamDefinition.class);
        ma.O0000oO0_1220_30(ParamDefinition.class);
    }

    public native void o00oO0oO();

    public native void o0OOo0Oo();
}
