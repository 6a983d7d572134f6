/*
 * Touch interceptor for ChartMenuPopup that keeps the popup it serves; its native onTouch decides
 * by its return value whether the popup still receives each event.
 */
package freedom.somewhere.cookie.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class MenuTouchListener implements View.OnTouchListener {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(390, MenuTouchListener.class);
        ma.O0000oO0_390_20(MenuTouchListener.class);
    }

    MenuTouchListener(ChartMenuPopup menu) {
        this.menu = menu;
    }
    final ChartMenuPopup menu;

    @Override
    native public boolean onTouch(View v, MotionEvent event);
}
