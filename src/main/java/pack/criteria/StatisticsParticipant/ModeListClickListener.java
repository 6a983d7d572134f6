package pack.criteria.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click handler bound to one popup for its whole life.
 */
class ModeListClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Binds this class's native methods on first use. Without it, onClick cannot link.
     */
    static
    {
        // 注册本类的 native 方法
        NativeRegistry.O0000oO0(1124, ModeListClickListener.class);
        NativeClassHooks.O0000oO0_1124_20(ModeListClickListener.class);
    }

    ModeListClickListener(ModeListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public native void onClick(View view);

    /**
     * Set once in the constructor and never reassigned.
     */
    final ModeListPopup popup;
}
