/*
 * Starts the main activity with a stored account and checks its tab bar and the adding of a memo.
 * startWithAccount inserts an account and builds the activity, keeping it in a static field that
 * waitFor passes to MainScreens.waitFor; HXYBHomeFragmentTest reuses both. The tab test switches
 * to the user center tab and waits for the account text; the memo test adds one memo through the
 * edit dialog and reads it back from hxyd_memo.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;
import com.ixdezo.hbywmapp.view.dialog.HXYBEditTextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.room;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.shown;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HXYBMainFragmentTest {

  /**
   * Overwritten by each startWithAccount call, so waitFor polls the most recently started
   * activity.
   */
  private static HXYBMainActivity current;

  /** MainScreens.waitFor on the activity that startWithAccount started. */
  static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    // A BooleanSupplier is checked against the current activity, so startWithAccount must be
    // called first.
    MainScreens.waitFor(current, done);
  }

  /** The main screen with a stored account, keeping the rows a test stored before. */
  static HXYBMainActivity startWithAccount() throws Exception {
    // Tables are not cleared here, so rows stored by the calling test before this call stay in
    // place.
    offMain(() -> { room().getAccountRoomDao().insert(new HXYBAccount("13800001234", "password1")); return null; });
    HXYBMainActivity activity = Robolectric.buildActivity(HXYBMainActivity.class).setup().get();
    current = activity;
    // Runs posted main-thread work so the first tab can attach.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void tabBarShowsAndSwitchingShowsTheTab() throws Exception {
    HXYBMainActivity activity = startWithAccount();
    TabLayout tabs = activity.findViewById(R.id.tl_main);
    // Four tabs; the first is labelled with the home title string.
    assertEquals(4, tabs.getTabCount());
    assertEquals(activity.getString(R.string.hxyb_main_title_home), tabs.getTabAt(0).getText());
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    assertNotNull(shown(activity, HXYBHomeFragment.class));

    tabs.getTabAt(3).select();
    waitFor(() -> shown(activity, HXYBUserCenterFragment.class) != null);
    // Selecting tab 3 moves the pager to its fourth page, the user center.
    assertEquals(3, ((ViewPager2) activity.findViewById(R.id.vp_main)).getCurrentItem());
    HXYBUserCenterFragment userCenter = shown(activity, HXYBUserCenterFragment.class);
    assertNotNull(userCenter);
    TextView phone = userCenter.requireView().findViewById(R.id.tv_phone);
    // The phone text is filled in later, so the test waits for its literal prefix before checking
    // it.
    waitFor(() -> phone.getText().toString().startsWith("账号"));
    assertTrue(phone.getText().toString(), phone.getText().toString().startsWith("账号"));
  }

  @Test
  public void addingAMemoStoresAndListsIt() throws Exception {
    HXYBMainActivity activity = startWithAccount();
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBHomeFragment home = shown(activity, HXYBHomeFragment.class);
    assertNotNull(home);
    home.requireView().findViewById(R.id.iv_add_1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof HXYBEditTextDialog);
    ((EditText) dialog.findViewById(R.id.et_input)).setText("buy milk");
    dialog.findViewById(R.id.btn_save).performClick();

    RecyclerView list = home.requireView().findViewById(R.id.rv_memo_1);
    // The list updates after the memo is saved, so its count is polled.
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    String[] stored = new String[1];
    offMain(() -> {
      try (Cursor c = room().query("SELECT content, category FROM hxyd_memo", null)) {
        if (c.moveToFirst()) stored[0] = c.getString(0) + "/" + c.getString(1);
      }
      return null;
    });
    // The first add button stores its memo with category RED; content and category are joined with
    // a slash for one comparison.
    assertEquals("buy milk/RED", stored[0]);
    assertEquals(1, list.getAdapter().getItemCount());
  }
}
