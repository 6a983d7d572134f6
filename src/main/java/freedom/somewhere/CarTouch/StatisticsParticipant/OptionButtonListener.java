/*
 * Button click listener holding one DetailActivity in a final field; the native onBtnClick
 * receives the index of the pressed button.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import com.s.NativeClassHooks;

class OptionButtonListener implements code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        s.O0000oO0(407, OptionButtonListener.class);
        NativeClassHooks.initOptionButtonListener(OptionButtonListener.class);
    }

    OptionButtonListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onBtnClick(int btnPos);
}
