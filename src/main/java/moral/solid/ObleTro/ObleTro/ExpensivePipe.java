/*
 * RxJava Consumer holding one ObleTro_2 activity. The interface's accept(Object) and o000oOO0,
 * which takes a DataItemDetail, both run natively, and both declare Exception, so callers of
 * either must handle checked failures.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class ExpensivePipe
    implements Consumer {
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(990, ExpensivePipe.class);
        ma.O0000oO0_990_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void o000oOO0(DataItemDetail DataItemDetail) throws Exception;
}
