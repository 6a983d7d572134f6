/*
 * RxJava Consumer tied to one DepositFragment, fixed at construction; both of its accept overloads
 * are native.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
        final DepositFragment fragment;

        static {
            s.O0000oO0(683, BundleConsumer.class);
            ma.O0000oO0_683_30(BundleConsumer.class);
        }

        BundleConsumer(DepositFragment fragment) {
            this.fragment = fragment;
        }

        public native void accept(Bundle bundle) throws Exception;

        /**
         * RxJava invokes this overload, because the raw Consumer type declares accept(Object);
         * accept(Bundle) runs only when a caller's argument is statically typed Bundle.
         */
        @Override
        public native void accept(Object obj) throws Exception;
    }
