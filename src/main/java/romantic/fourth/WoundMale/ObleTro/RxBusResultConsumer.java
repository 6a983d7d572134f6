/*
 * Raw RxJava Consumer that holds one RecordDetailActivity for as long as its subscription keeps it
 * alive. Both accept overloads are native.
 */
package romantic.fourth.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

    class RxBusResultConsumer implements Consumer{

         final RecordDetailActivity host;

        // binds the native implementations of this class
        static {
            s.O0000oO0(1816, RxBusResultConsumer.class);
            ma.O0000oO0_1816_30(RxBusResultConsumer.class);
        }

        RxBusResultConsumer(RecordDetailActivity host){
            this.host = host;
        }

        /**
         * RxJava invokes accept(Object) on a raw Consumer. This overload is chosen only by callers
         * whose argument is statically typed Bundle.
         */
        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }
