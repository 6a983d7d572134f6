/*
 * Takes button presses for the ItemDetailActivity fixed at construction, and the native onBtnClick
 * receives the index of the pressed button. Its only difference from FirstButtonListener is the
 * number its class initializer passes to s and ma.
 */
package project.frequently.YouPowder;

import com.s.ma;

import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

class FourthButtonListener implements OnBtnClickListener {
    final ItemDetailActivity owner;

    static {
        s.O0000oO0(1348, FourthButtonListener.class);
        ma.O0000oO0_1348_20(FourthButtonListener.class);
    }

    FourthButtonListener(ItemDetailActivity itemDetailActivity) {
        owner = itemDetailActivity;
    }

    @Override // code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener
    public native void onBtnClick(int buttonIndex);
}
