package freedom.somewhere.cookie.ObleTro;

import android.view.MotionEvent;
import android.view.View;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Touch interceptor for the chart menu popup; it is set on the popup window before any touch can
 * reach it.
 */
class MenuTouchListener implements View.OnTouchListener {
    // 注册本类的 native 方法
    static {
        ClassRegistry.register(390, MenuTouchListener.class);
        NativeClassHooks.hookClass390_20(MenuTouchListener.class);
    }

    MenuTouchListener(ChartMenuPopup menu) {
        this.menu = menu;
    }
    final ChartMenuPopup menu;

    @Override
    native public boolean onTouch(View v, MotionEvent event);
}
