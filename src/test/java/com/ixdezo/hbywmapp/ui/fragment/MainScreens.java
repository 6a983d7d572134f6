package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the main screen's tests share: a logged-in start, waiting, finding the shown pages. */
final class MainScreens {

  private MainScreens() {
  }

  static HXYBMainRoom room() {
    return HXYBMainRoom.Companion.invoke(ApplicationProvider.getApplicationContext());
  }

  /** The number of rows of a Room table. */
  static int rows(String table) {
    try {
      return AccountScreens.offMain(() -> {
        try (android.database.Cursor c = room().query("SELECT * FROM " + table, null)) {
          return c.getCount();
        }
      });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** A stored account and no other data, then the main screen as the welcome screen opens it. */
  static HXYBMainActivity startLoggedIn() throws Exception {
    AccountScreens.offMain(() -> {
      room().clearAllTables();
      room().getAccountRoomDao().insert(new HXYBAccount("13800001234", "password1"));
      return null;
    });
    HXYBMainActivity activity = Robolectric.buildActivity(HXYBMainActivity.class).setup().get();
    AccountScreens.idle();
    return activity;
  }

  /** Measures and lays out a window, so that pagers and lists create their pages and rows. */
  static void layout(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
  }

  /** Lets Room's executor and the main looper run until the condition holds (at most 10 s). */
  static void waitFor(HXYBMainActivity activity, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      layout(activity.getWindow().getDecorView());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
  }

  /** The resumed fragment of this type with a view, searched through all fragment managers. */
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

  /** Selects a tab of the main tab bar and waits until its page is shown. */
  static <T extends Fragment> T openTab(HXYBMainActivity activity, int index, Class<T> page)
      throws InterruptedException {
    waitFor(activity, () -> shown(activity, HXYBMainFragment.class) != null);
    HXYBMainFragment main = shown(activity, HXYBMainFragment.class);
    ((TabLayout) main.requireView().findViewById(R.id.tl_main)).getTabAt(index).select();
    waitFor(activity, () -> shown(activity, page) != null);
    T found = shown(activity, page);
    assertNotNull(page.getSimpleName(), found);
    return found;
  }

  /** All texts under a view, in layout order. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collectTexts(view, out);
    return out;
  }

  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  static List<String> texts(Dialog dialog) {
    return texts(dialog.getWindow().getDecorView());
  }
}
