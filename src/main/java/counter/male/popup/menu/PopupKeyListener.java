/*
 * Routes key events from a view to the PopupMenuWindow that created this listener. The decision is
 * made in the native onKey.
 */
package counter.male.popup.menu;

import com.s.ma;

import com.s.s;

import android.view.KeyEvent;
import android.view.View;


class PopupKeyListener implements View.OnKeyListener {


  final PopupMenuWindow manager;

  /**
   * Returning true tells Android the key event was consumed, so it is not passed on.
   */
  @Override
  public native boolean onKey(View v, int keyCode, KeyEvent event);

  PopupKeyListener(PopupMenuWindow manager) {

    this.manager = manager;
  }

  static {
    // hands this class to the native loader
    s.O0000oO0(61, PopupKeyListener.class);
    ma.O0000oO0_61_20(PopupKeyListener.class);
  }
}
