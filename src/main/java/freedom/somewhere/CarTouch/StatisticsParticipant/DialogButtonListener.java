/*
 * Button click listener tied to one DetailActivity, fixed in a final field; the native onBtnClick
 * gets the index of the pressed button.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import com.s.NativeClassHooks;

class DialogButtonListener implements code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        s.O0000oO0(405, DialogButtonListener.class);
        NativeClassHooks.initDialogButtonListener(DialogButtonListener.class);
    }

    DialogButtonListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onBtnClick(int btnPos);
}
