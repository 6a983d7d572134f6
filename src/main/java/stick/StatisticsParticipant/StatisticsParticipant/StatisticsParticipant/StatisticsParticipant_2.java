/*
 * Offers one stateless static native check that takes a File and returns a boolean. The static
 * block registers the class before any call to it.
 */
package stick.StatisticsParticipant.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;


import java.io.File;

public class StatisticsParticipant_2 {
    // binds this class to its native implementation
    static {
        s.O0000oO0(1942, StatisticsParticipant_2.class);
        ma.O0000oO0_1942_10(StatisticsParticipant_2.class);
    }

    public static native boolean OOOooo0(File file);
}
