package freedom.somewhere.ObleTro;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Button listener for the record screen; onBtnClick is implemented natively after the class is
 * registered.
 */
class RecordButtonListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    // 注册本类的 native 方法
    static {
        ClassRegistry.register(399, RecordButtonListener.class);
        NativeClassHooks.hookClass399_20(RecordButtonListener.class);
    }

    /**
     * Keeps a final reference to the owning pager fragment so native button handling can reach its
     * state.
     */
    RecordButtonListener(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;

    @Override
    native public void onBtnClick(int which);
}
