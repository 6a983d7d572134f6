/*
 * A Runnable holding one DepositFragment, with a native run; it executes on whichever thread posts
 * or calls it.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class PostRunnable implements Runnable {
        final DepositFragment fragment;

        static {
            s.O0000oO0(696, PostRunnable.class);
            ma.O0000oO0_696_20(PostRunnable.class);
        }

        PostRunnable(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void run();
    }
