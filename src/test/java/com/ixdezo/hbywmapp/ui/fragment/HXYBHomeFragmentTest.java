/*
 * Checks the home tab's memo lists and its date strip through a running main activity, reading
 * Room directly with raw SQL. Each test starts the main screen with a stored account, waits for
 * the home fragment, then taps adds, memo icons, strip days and dialog buttons. The results are
 * checked both on screen and as rows in hxyd_memo, behavior_items and hxyd_mood. Database work
 * goes through AccountScreens.offMain, and screen changes are polled with
 * HXYBMainFragmentTest.waitFor. The database is cleared before and after every test so counts
 * start at zero.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.room;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.shown;
import static com.ixdezo.hbywmapp.ui.fragment.HXYBMainFragmentTest.startWithAccount;
import static com.ixdezo.hbywmapp.ui.fragment.HXYBMainFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's memos: done and delete by tapping a memo, per colour and per day. */
@RunWith(RobolectricTestRunner.class)
public class HXYBHomeFragmentTest {

  /**
   * The four add buttons and the four memo lists share indexes: ADD[i] adds to the list LIST[i]
   * shows, one per colour.
   */
  private static final int[] ADD = {R.id.iv_add_1, R.id.iv_add_2, R.id.iv_add_3, R.id.iv_add_4};
  private static final int[] LIST = {R.id.rv_memo_1, R.id.rv_memo_2, R.id.rv_memo_3, R.id.rv_memo_4};

  /** Room's database is one for the whole run: each test starts and leaves it empty. */
  @Before
  @After
  public void noMemos() throws Exception {
    // Runs both before and after, so a failing test still leaves no memos for the next one.
    offMain(() -> { room().clearAllTables(); return null; });
  }

  /** One column of the first row of a query, or null when there is no row. */
  private static String sql(String query) throws Exception {
    // The cursor is closed by try-with-resources; any column is read as a string, so counts and
    // numbers come back as text such as "8".
    return offMain(() -> {
      try (Cursor c = room().query(query, null)) {
        return c.moveToFirst() ? c.getString(0) : null;
      }
    });
  }

  private static void tapIconOfFirstMemo(RecyclerView list) {
    // Tapping a memo's icon is what changes its status; the view holder must already be bound or
    // this throws.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).performClick();
  }

  @Test
  public void aMemoOfEachColourIsMarkedDoneByATapAndDeletedByTheNext() throws Exception {
    HXYBMainActivity activity = startWithAccount();
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBHomeFragment home = shown(activity, HXYBHomeFragment.class);
    for (int i = 0; i < 4; i++) {
      home.requireView().findViewById(ADD[i]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Dialog dialog = ShadowDialog.getLatestDialog();
      ((EditText) dialog.findViewById(R.id.et_input)).setText("memo " + i);
      dialog.findViewById(R.id.btn_save).performClick();
      RecyclerView list = home.requireView().findViewById(LIST[i]);
      // Waits for both the count and a bound view holder, since the tap below needs the row's
      // view.
      waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

      tapIconOfFirstMemo(list);
      // The content is unique per round, memo 0 to memo 3, so this picks out this round's memo
      // alone.
      String status = "SELECT status FROM hxyd_memo WHERE content = 'memo " + i + "'";
      // sql throws a checked exception, which a BooleanSupplier cannot, so failures count as not
      // yet done.
      waitFor(() -> { try { return "1".equals(sql(status)); } catch (Exception e) { return false; } });
      assertEquals("1", sql(status));
      int[] rounds = {0};
      // Returns true on its eleventh call, so waitFor keeps polling at least that long before the
      // second tap.
      waitFor(() -> ++rounds[0] > 10);  // the list takes the memo's new status
      tapIconOfFirstMemo(list);
      // The second tap on a done memo deletes it, so the list empties.
      waitFor(() -> list.getAdapter().getItemCount() == 0);
      // No row is left, so the first-row read yields null.
      assertNull(sql(status));
      assertEquals(0, list.getAdapter().getItemCount());
    }
    // the day's plan log holds each memo's addition and deletion
    assertEquals("8", sql("SELECT COUNT(*) FROM behavior_items"));
    assertEquals("4", sql("SELECT COUNT(*) FROM behavior_items WHERE category = 'DELETE'"));
  }

  private static String firstTitle(RecyclerView list) {
    return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString();
  }

  @Test
  public void theListsShowTheMemosOfTheDayPickedInTheDateStrip() throws Exception {
    // The memo's date column is written in this yyyy-MM-dd form, matching what the screen queries
    // by.
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DATE, 1);
    // Status 0 stores the memos as not done; both are YELLOW, so they land in the same list.
    String insert = "INSERT INTO hxyd_memo (date, category, content, status) VALUES (?, 'YELLOW', ?, 0)";
    offMain(() -> {
      // Inserted before the activity starts, so the first load already sees them.
      room().getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {day.format(new java.util.Date()), "today"});
      room().getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {day.format(tomorrow.getTime()), "tomorrow"});
      return null;
    });
    HXYBMainActivity activity = startWithAccount();
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBHomeFragment home = shown(activity, HXYBHomeFragment.class);
    // rv_memo_2 is the list expected to show YELLOW memos.
    RecyclerView yellow = home.requireView().findViewById(R.id.rv_memo_2);
    waitFor(() -> yellow.getAdapter().getItemCount() == 1 && yellow.findViewHolderForAdapterPosition(0) != null);
    assertEquals(1, yellow.getAdapter().getItemCount());
    assertEquals("today", firstTitle(yellow));

    // the strip lists five years either side of today; today is in the middle
    RecyclerView dates = home.requireView().findViewById(R.id.list_date_view);
    // Integer division picks the middle item: with 2n+1 items, position n is today.
    int todayAt = dates.getAdapter().getItemCount() / 2;
    // Scrolling first makes the next day's holder exist; off-screen positions have none.
    dates.scrollToPosition(todayAt + 1);
    waitFor(() -> dates.findViewHolderForAdapterPosition(todayAt + 1) != null);
    dates.findViewHolderForAdapterPosition(todayAt + 1).itemView.performClick();
    // Picking a day reloads the lists, so the title must change from today to tomorrow.
    waitFor(() -> yellow.findViewHolderForAdapterPosition(0) != null && "tomorrow".equals(firstTitle(yellow)));
    assertEquals("tomorrow", firstTitle(yellow));
    assertEquals(1, yellow.getAdapter().getItemCount());
  }

  @Test
  public void theDayPickedInTheStripIsTheOneAMoodIsCheckedInFor() throws Exception {
    HXYBMainActivity activity = startWithAccount();
    waitFor(() -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBHomeFragment home = shown(activity, HXYBHomeFragment.class);
    RecyclerView dates = home.requireView().findViewById(R.id.list_date_view);
    // One past the middle of the strip, the day after today.
    int tomorrowAt = dates.getAdapter().getItemCount() / 2 + 1;
    dates.scrollToPosition(tomorrowAt);
    waitFor(() -> dates.findViewHolderForAdapterPosition(tomorrowAt) != null);
    dates.findViewHolderForAdapterPosition(tomorrowAt).itemView.performClick();
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DATE, 1);
    TextView days = home.requireView().findViewById(R.id.tv_days);
    // tv_days shows the picked day of the month, e.g. 7 for the 7th, as plain text without
    // padding.
    assertEquals(String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)), days.getText().toString());

    home.requireView().findViewById(R.id.iv_check_in_mood).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
    String mood = "SELECT mood FROM hxyd_mood WHERE date = '"
        + new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(tomorrow.getTime()) + "'";
    waitFor(() -> { try { return sql(mood) != null; } catch (Exception e) { return false; } });
    assertNotNull(sql(mood));  // the mood last picked, which another test may have changed
  }
}
