/*
 * Click handler whose only state is the final ModeListPopup given to its constructor; onClick is
 * native and has that popup within reach for every click.
 */
package pack.criteria.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class ModeListClickListener
    implements android.view.View.OnClickListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1124, ModeListClickListener.class);
        ma.O0000oO0_1124_20(ModeListClickListener.class);
    }

    ModeListClickListener(ModeListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public native void onClick(View view);

    final ModeListPopup popup;
}
