/*
 * A second STCommonListener tied to an ItemDetailActivity. Like DataListener, it keeps the
 * activity from construction and hands the untyped result to a native onResult.
 */
package project.frequently.YouPowder;

import com.s.ma;

import com.s.s;

import fitness.flower.educational.StatisticsParticipant.STCommonListener;

class ResultListener implements STCommonListener {
    final ItemDetailActivity owner;

    static {
        s.O0000oO0(1345, ResultListener.class);
        ma.O0000oO0_1345_20(ResultListener.class);
    }

    ResultListener(ItemDetailActivity itemDetailActivity) {
        owner = itemDetailActivity;
    }

    @Override // fitness.flower.educational.StatisticsParticipant.STCommonListener
    public native void onResult(Object result);
}
