/*
 * Stores an index and a rectangle, minX to maxX by minY to maxY. The inherited constructor
 * receives the midpoint of the x range and the index, and the float getters are native.
 */
package stake.owe.refugee.StatisticsParticipant;

import com.s.ma;

import com.s.s;


public class StatisticsParticipant_2 extends toe.CarTouch.ExpensivePipe.WoundMale.StatisticsParticipant_2
{

    public float minX;
    public float maxX;
    public float minY;
    public float maxY;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1938, StatisticsParticipant_2.class);
        ma.O0000oO0_1938_60(StatisticsParticipant_2.class);
    }

    public StatisticsParticipant_2(int index, float minX, float maxX, float minY, float maxY) {
        // Midpoint of the x range: minX 2 and maxX 6 give 4.0, and the index goes second.
        super((minX + maxX) / 2.0F, index);
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public native float bl();

    public native float hV();

    public native float hW();

    public native float hX();

    public native float hY();
}
