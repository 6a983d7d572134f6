/*
 * A package-private holder of two static final int array references, both declared null here.
 */
package curious.president.CarTouch;

import com.s.ma;

import com.s.s;


/**
 * Holds two static int lookup tables.
 */
class LookupTables {

    final static int[] gridValues = null;

    final static int[] axisIndices = null;

    static {
        s.O0000oO0(70, LookupTables.class);
        ma.O0000oO0_70_00(LookupTables.class);
    }
}
