package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;
import com.ixdezo.hbywmapp.view.dialog.HXYBEditTextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HXYBMainFragmentTest {

  static HXYBMainRoom room() {
    return HXYBMainRoom.Companion.invoke(ApplicationProvider.getApplicationContext());
  }

  /** Room refuses queries on the main thread. */
  static void onWorker(Runnable r) throws InterruptedException {
    Thread t = new Thread(r);
    t.start();
    t.join();
  }

  private static HXYBMainActivity current;

  /** Measures and lays out the window, so ViewPager2 creates its pages. */
  private static void layout() {
    android.view.View root = current.getWindow().getDecorView();
    root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
  }

  /** Lets Room's executor and the main looper run until the condition holds (at most 10 s). */
  static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      layout();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
  }

  static HXYBMainActivity startWithAccount() throws InterruptedException {
    onWorker(() -> room().getAccountRoomDao().insert(new HXYBAccount("13800001234", "password1")));
    HXYBMainActivity activity = Robolectric.buildActivity(HXYBMainActivity.class).setup().get();
    current = activity;
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static <T extends Fragment> T shown(HXYBMainActivity activity, Class<T> type) {
    List<Fragment> all = new ArrayList<>();
    collect(activity.getSupportFragmentManager(), all);
    for (Fragment f : all) {
      if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
    }
    return null;
  }

  private static void collect(FragmentManager fm, List<Fragment> out) {
    for (Fragment f : fm.getFragments()) {
      out.add(f);
      collect(f.getChildFragmentManager(), out);
    }
  }

  @Test
  public void tabBarShowsAndSwitchingShowsTheTab() throws Exception {
    HXYBMainActivity activity = startWithAccount();
    TabLayout tabs = activity.findViewById(R.id.tl_main);
    assertEquals(4, tabs.getTabCount());
    assertEquals(activity.getString(R.string.hxyb_main_title_home), tabs.getTabAt(0).getText());
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    assertNotNull(shown(activity, HXYBHomeFragment.class));

    tabs.getTabAt(3).select();
    waitFor(() -> shown(activity, HXYBUserCenterFragment.class) != null);
    assertEquals(3, ((ViewPager2) activity.findViewById(R.id.vp_main)).getCurrentItem());
    HXYBUserCenterFragment userCenter = shown(activity, HXYBUserCenterFragment.class);
    assertNotNull(userCenter);
    TextView phone = userCenter.requireView().findViewById(R.id.tv_phone);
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
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    String[] stored = new String[1];
    onWorker(() -> {
      try (Cursor c = room().query("SELECT content, category FROM hxyd_memo", null)) {
        if (c.moveToFirst()) stored[0] = c.getString(0) + "/" + c.getString(1);
      }
    });
    assertEquals("buy milk/RED", stored[0]);
    assertEquals(1, list.getAdapter().getItemCount());
  }
}
