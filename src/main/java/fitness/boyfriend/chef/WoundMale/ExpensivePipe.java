/*
 * RxJava Consumer holding an ObleTro_2 instance; a subscription reaches accept(Object), while the
 * native DataItemDetail overload needs a direct call, since Java picks overloads by static type at
 * compile time.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class ExpensivePipe implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(115, ExpensivePipe.class);
            ma.O0000oO0_115_30(ExpensivePipe.class);
        }

        ExpensivePipe(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void o000oOO0(DataItemDetail item) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }
