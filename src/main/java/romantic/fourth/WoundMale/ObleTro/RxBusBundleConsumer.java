/*
 * RxJava Consumer, implemented raw, that keeps a final reference to one RecordDetailActivity. Both
 * accept overloads are native.
 */
package romantic.fourth.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

    class RxBusBundleConsumer implements Consumer{

         final RecordDetailActivity host;

        // binds the native implementations of this class
        static {
            s.O0000oO0(1814, RxBusBundleConsumer.class);
            ma.O0000oO0_1814_30(RxBusBundleConsumer.class);
        }

        RxBusBundleConsumer(RecordDetailActivity host){
            this.host = host;
        }

        /**
         * Because Consumer is raw, RxJava calls accept(Object). This Bundle overload runs only
         * where the caller's static argument type is Bundle.
         */
        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }
