/*
 * Passes an STCommonListener result to the ItemDetailActivity given at construction. onResult is
 * native and receives the result as an untyped Object. LetterButtonListener keeps a reference to
 * an instance of this class.
 */
package project.frequently.YouPowder;

import com.s.ma;

import com.s.s;

import fitness.flower.educational.StatisticsParticipant.STCommonListener;

class DataListener implements STCommonListener {
    final ItemDetailActivity owner;

    static {
        s.O0000oO0(1347, DataListener.class);
        ma.O0000oO0_1347_20(DataListener.class);
    }

    DataListener(ItemDetailActivity itemDetailActivity) {
        owner = itemDetailActivity;
    }

    @Override // fitness.flower.educational.StatisticsParticipant.STCommonListener
    public native void onResult(Object data);
}
