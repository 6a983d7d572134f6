package fitness.boyfriend.chef.WoundMale;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Consumer for one adapter. Exceptions from either native method go to the Rx caller.
 */
class ExpensivePipe implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(115, ExpensivePipe.class);
            NativeClassHooks.initClass_115_30(ExpensivePipe.class);
        }

        ExpensivePipe(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void o000oOO0(DataItemDetail item) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }
