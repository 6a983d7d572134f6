/*
 * Each test hosts a fragment or adapter in a bare FragmentActivity from host, adding fragments
 * with show, and checks what it builds. The overview is expected to throw UnsatisfiedLinkError
 * during the commit, while the chart page and the spinner adapter are checked for their views. The
 * calendar fragment is never attached; only its date helpers are called.
 */
package kt.gw.com.sdk.ui.tab3_sub_report;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kt.gw.com.sdk.ui.tab3_sub_report.adapter.SpinnerAdapter;
import kt.gw.com.sdk.ui.tab3_sub_report.fragment.HistoryProfitLossOverviewCalendarFragment;
import kt.gw.com.sdk.ui.tab3_sub_report.fragment.HistoryProfitLossOverviewChartFragment;
import kt.gw.com.sdk.ui.tab3_sub_report.fragment.HistoryProfitLossOverviewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The profit and loss history (tab3_sub_report): the overview and its calendar page stand on the
 * hidden ParticipantFragment, whose life-cycle methods are native; the chart page and the period
 * spinner are plain views and run.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryProfitLossOverviewTest {

  /**
   * Builds a fresh, fully set up FragmentActivity on each call, so every test starts with an empty
   * fragment manager.
   */
  private static FragmentActivity host() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  private static void show(FragmentActivity host, Fragment fragment) {
    // commitNow runs the fragment through creation and view inflation before returning, so errors
    // from onCreate surface here and the views exist right after.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
  }

  @Test
  public void theOverviewStopsAtParticipantFragmentsNativeOnCreate() {
    // Stays null unless the commit throws; assertNotNull then fails the test if the overview was
    // created without error.
    UnsatisfiedLinkError stop = null;
    try {
      show(host(), HistoryProfitLossOverviewFragment.Companion.newInstance());
    } catch (UnsatisfiedLinkError e) {
      stop = e;
    }
    assertNotNull(stop);
    assertTrue(stop.getMessage(), stop.getMessage().contains(
        "fitness.attend.CarTouch.StatisticsParticipant.ParticipantFragment.onCreate(android.os.Bundle)"));
  }

  @Test
  public void theChartPageShowsItsEmptyState() {
    FragmentActivity host = host();
    // The page is shown with no data given to it, so the empty-state image is expected to be
    // visible while the chart, spinner and total views still exist.
    HistoryProfitLossOverviewChartFragment chart = HistoryProfitLossOverviewChartFragment.Companion.ooo00();
    show(host, chart);
    View page = chart.requireView();
    assertEquals(View.VISIBLE, page.findViewById(R.id.iv_empty).getVisibility());
    assertNotNull(page.findViewById(R.id.lineChart));
    assertNotNull(page.findViewById(R.id.spinner));
    assertNotNull(page.findViewById(R.id.tv_total));
  }

  @Test
  public void theSpinnerShowsTheChoiceBoldAndMarksTheCurrentOneInTheDropDown() {
    FragmentActivity host = host();
    // Three labels fill positions 0 to 2; position 1 is both the shown choice and, below, the
    // current one.
    List<String> periods = Arrays.asList("近一周", "近一月", "近三月");
    SpinnerAdapter adapter = new SpinnerAdapter(host, periods);
    assertEquals(3, adapter.getCount());

    TextView shown = adapter.getView(1, null, null).findViewById(R.id.tv_title);
    assertEquals("近一月", shown.getText().toString());
    // Masking with BOLD also accepts BOLD_ITALIC; only the bold bit is required.
    assertEquals(Typeface.BOLD, shown.getTypeface().getStyle() & Typeface.BOLD);

    // After this, the drop-down row at position 1 is expected in black with its arrow gone, and
    // other rows in color_A1A1A1.
    adapter.setCurrentPos(1);
    View current = adapter.getDropDownView(1, null, null);
    View other = adapter.getDropDownView(2, null, null);
    int black = host.getColor(android.R.color.black);
    assertEquals(black, ((TextView) current.findViewById(R.id.tv_title)).getCurrentTextColor());
    assertEquals(host.getColor(R.color.color_A1A1A1), ((TextView) other.findViewById(R.id.tv_title)).getCurrentTextColor());
    assertEquals(View.GONE, current.findViewById(R.id.iv_arrow).getVisibility());
    // Converts 50 dp to pixels and rounds by adding 0.5: density 1.0 gives 50 px and density 1.5
    // gives 75.5, cut to 75 px; the current row's height must match exactly.
    int fiftyDp = (int) (50 * host.getResources().getDisplayMetrics().density + 0.5f);
    assertEquals(fiftyDp, ((LinearLayout.LayoutParams) current.findViewById(R.id.ll_item).getLayoutParams()).height);
  }

  @Test
  public void theCalendarsDayRules() {
    HistoryProfitLossOverviewCalendarFragment calendar = HistoryProfitLossOverviewCalendarFragment.Companion.newInstance();
    // Dashed year-month-day text becomes a CalendarDay; any other form, such as dotted day-first
    // text, gives null instead of throwing.
    assertEquals(CalendarDay.from(2026, Calendar.DECEMBER, 19), calendar.stringToCalendarDay("2026-12-19"));
    assertNull(calendar.stringToCalendarDay("19.12.2026"));

    // From tomorrow to the month's last day, each not started yet and without a value.
    List<HistoryProfitLossOverviewCalendarFragment.DailyProfitData> rest = calendar.generateDaysToMonthEnd();
    Calendar today = Calendar.getInstance();
    // Counts the days left after today: on the 30th of a 31-day month this is 1, and on the last
    // day it is 0, so rest is then empty and the loop checks nothing.
    int daysLeft = today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH);
    assertEquals(daysLeft, rest.size());
    for (int i = 0; i < rest.size(); i++) {
      HistoryProfitLossOverviewCalendarFragment.DailyProfitData day = rest.get(i);
      // Days follow one by one from tomorrow; with today the 20th, i = 0 must be the 21st.
      assertEquals(today.get(Calendar.DAY_OF_MONTH) + 1 + i, day.getDay().getDay());
      assertEquals(today.get(Calendar.MONTH), day.getDay().getMonth());
      assertTrue(day.isNotStart());
      assertEquals(0.0, day.getTakeProfit(), 0.0);
    }
    // A day built with a value, here today with 1.5, is not marked as not started, unlike the
    // generated days.
    assertFalse(new HistoryProfitLossOverviewCalendarFragment.DailyProfitData(CalendarDay.today(), 1.5).isNotStart());
  }
}
