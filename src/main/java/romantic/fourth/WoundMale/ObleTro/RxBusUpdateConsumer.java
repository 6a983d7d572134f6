/*
 * Raw RxJava Consumer with a final reference to one RecordDetailActivity, so a live subscription
 * keeps that activity reachable. Both accept overloads are native.
 */
package romantic.fourth.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

    class RxBusUpdateConsumer implements Consumer{

         final RecordDetailActivity host;

        // binds the native implementations of this class
        static {
            s.O0000oO0(1815, RxBusUpdateConsumer.class);
            ma.O0000oO0_1815_30(RxBusUpdateConsumer.class);
        }

        RxBusUpdateConsumer(RecordDetailActivity host){
            this.host = host;
        }

        /**
         * Only direct calls with a Bundle-typed argument reach this overload. An RxJava stream
         * delivers through accept(Object).
         */
        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }
