/*
 * An android.os.Handler that keeps a strong reference to one DepositFragment and handles every
 * message natively; the fragment builds one in a field initializer, so each fragment owns its own.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class DepositHandler extends Handler {
        /**
         * Queued messages keep this handler, and so the fragment, reachable until they are handled
         * or removed.
         */
        final DepositFragment fragment;

        static {
            s.O0000oO0(682, DepositHandler.class);
            ma.O0000oO0_682_20(DepositHandler.class);
        }

        DepositHandler(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void handleMessage(Message msg);
    }
