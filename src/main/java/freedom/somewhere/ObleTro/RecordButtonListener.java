/*
 * Button-click callback for RecordPagerFragment that keeps the fragment it was built with; its
 * single click handler is a native method.
 */
package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;


class RecordButtonListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(399, RecordButtonListener.class);
        ma.O0000oO0_399_20(RecordButtonListener.class);
    }

    RecordButtonListener(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;

    @Override
    native public void onBtnClick(int which);
}
