/*
 * RxJava Consumer kept with a single ObleTro_2 activity. Its native accept(Object) and native
 * o000oOO0(DataItemDetail) may both throw checked exceptions, and the Java side holds no state
 * beyond the participant reference.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class IndicateBench
    implements Consumer
{
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(995, IndicateBench.class);
        ma.O0000oO0_995_30(IndicateBench.class);
    }

    IndicateBench(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void o000oOO0(DataItemDetail DataItemDetail) throws Exception;
}
