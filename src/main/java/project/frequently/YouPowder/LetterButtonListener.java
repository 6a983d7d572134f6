/*
 * Takes button presses, but holds a DataListener instead of an ItemDetailActivity, so the activity
 * can be reached only through letterListener.owner. The native onBtnClick receives the index of
 * the pressed button.
 */
package project.frequently.YouPowder;

import com.s.ma;

import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

class LetterButtonListener implements OnBtnClickListener {
    final DataListener letterListener;

    static {
        s.O0000oO0(1346, LetterButtonListener.class);
        ma.O0000oO0_1346_20(LetterButtonListener.class);
    }

    LetterButtonListener(DataListener dataListener) {
        letterListener = dataListener;
    }

    @Override // code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener
    public native void onBtnClick(int buttonIndex);
}
