/*
 * Passes a filter choice from FilterSelector to a RecordListFragment: the selector calls
 * onParticipantSelected with start date, end date, category and keyword, and the native body
 * receives them while holding the fragment.
 */
package fitness.fall.correspondent.CarTouch;

import com.s.ma;

import com.s.s;


import romantic.fourth.cut.StatisticsParticipant.FilterSelector;

/**
 * 选择结果回调
 */
class FilterSelectListener implements FilterSelector.OnFilterListener {

    /**
     * Set once by the constructor and final, so every callback sees the same fragment; the
     * constructor does no null check.
     */
    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(197, FilterSelectListener.class);
        ma.O0000oO0_197_20(FilterSelectListener.class);
    }

    FilterSelectListener(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onParticipantSelected(String startDate, String endDate, String category, String keyword);
}
