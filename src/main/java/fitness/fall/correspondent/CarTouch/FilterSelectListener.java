package fitness.fall.correspondent.CarTouch;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

import romantic.fourth.cut.StatisticsParticipant.FilterSelector;

/**
 * 选择结果回调
 */
class FilterSelectListener implements FilterSelector.OnFilterListener {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(197, FilterSelectListener.class);
        // The filter callback body is native and is bound by these calls.
        NativeClassHooks.bind_197_20(FilterSelectListener.class);
    }

    /**
     * Holds the fragment that receives the chosen start date, end date, category and keyword.
     */
    FilterSelectListener(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onParticipantSelected(String startDate, String endDate, String category, String keyword);
}
