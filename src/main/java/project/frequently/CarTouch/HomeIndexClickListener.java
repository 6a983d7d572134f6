/*
 * Receives index item clicks for a HomeActivity fixed at construction. The interface method takes
 * the data as an untyped Object plus a position, and a second native overload takes the same data
 * typed as an ArrayList of IndexItem.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import java.util.ArrayList;

import mail.african.WoundMale.StatisticsParticipant.IndexClickListener;
import romantic.hi.IndexItem;

class HomeIndexClickListener implements IndexClickListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1332, HomeIndexClickListener.class);
        ma.O0000oO0_1332_30(HomeIndexClickListener.class);
    }

    HomeIndexClickListener(HomeActivity shower) {
        this.activity = shower;
    }

    @Override
    public native void o000oOO0(Object rData, int position);

    public native void o000oOO0(ArrayList<IndexItem> dataList, int position);
}
