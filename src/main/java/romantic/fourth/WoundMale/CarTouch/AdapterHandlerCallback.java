/*
 * Handler.Callback that keeps a final reference to the DepositRecordAdapter whose handler it
 * serves. Message handling is native.
 */
package romantic.fourth.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


    class AdapterHandlerCallback implements Handler.Callback {
        final DepositRecordAdapter host;

        // binds the native implementations of this class
        static {
            s.O0000oO0(1818, AdapterHandlerCallback.class);
            ma.O0000oO0_1818_20(AdapterHandlerCallback.class);
        }

        AdapterHandlerCallback(DepositRecordAdapter host){
            this.host = host;
        }

        /**
         * Returning true tells the Handler the message is consumed and skips
         * Handler.handleMessage, while false lets that method run as well.
         */
        @Override
        public native boolean handleMessage(Message msg);
    }
