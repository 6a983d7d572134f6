/*
 * A button-click callback for YoungCreativeActivity: it keeps the activity and receives the
 * clicked button's int position in the native onBtnClick.
 */
package project.frequently;

import com.s.ma;

import com.s.s;


class TabButtonClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final YoungCreativeActivity host;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1295, TabButtonClickListener.class);
        ma.O0000oO0_1295_20(TabButtonClickListener.class);
    }

    TabButtonClickListener(YoungCreativeActivity host) { this.host = host; }

    @Override
    public native void onBtnClick(int pos);
}
