/*
 * Drives the main screen of a logged-in app under Robolectric through three jobs. The first
 * records a mood through the check-in dialog and reads it back in the mood portrait of the
 * statistics tab. The second adds a memo on the home page and finds it in the plan statistics
 * list. The third opens the first article of each of the articles tab's four sub-tabs in the web
 * viewer. Each test begins with startLoggedIn, which clears every Room table and stores one
 * account, so no test sees another's data. Room writes and fragment changes finish later, so each
 * check first polls its condition with waitFor.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBWebInfoActivity;
import com.ixdezo.hbywmapp.utils.HXYBDateUtil;
import com.ixdezo.hbywmapp.view.dialog.HXYBCheckInMoodDialog;
import com.ixdezo.hbywmapp.view.dialog.HXYBCheckInMoodSelectDialog;
import com.ixdezo.hbywmapp.viewmodel.HXYBMemoViewModel;
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.idle;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.layout;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.openTab;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.rows;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.shown;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.startLoggedIn;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.texts;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs from a logged-in start: the mood check-in and portrait, plan statistics,
 * and an article in the web viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class HXYBMainTabsJobsTest {

  /** The check-in dialog's picker and done button; the home fragment's handler stores the mood. */
  private static HXYBMoodBean checkIn(HXYBMainActivity activity, HXYBMemoViewModel memos, int position) {
    // A lambda cannot assign a local variable, so the listener hands out the mood through this
    // list.
    List<HXYBMoodBean> picked = new ArrayList<>();
    HXYBCheckInMoodDialog dialog = new HXYBCheckInMoodDialog(activity, Calendar.getInstance());
    // The listener records the mood and passes it to updateDate on the view model. Returning
    // Unit.INSTANCE satisfies the Kotlin function type it implements.
    dialog.setOnClickListener(mood -> {
      picked.add(mood);
      memos.updateDate(mood);
      return Unit.INSTANCE;
    });
    dialog.show();
    idle();
    // Tapping the emoji opens the mood picker as a second dialog, which then becomes the latest
    // dialog.
    dialog.findViewById(R.id.iv_change_emoji).performClick();
    idle();
    Dialog select = ShadowDialog.getLatestDialog();
    assertTrue(select instanceof HXYBCheckInMoodSelectDialog);
    // Without a measure and layout pass the RecyclerView creates no view holders, and the lookup
    // by position below would return null.
    layout(select.getWindow().getDecorView());
    RecyclerView moods = select.findViewById(R.id.rv_mood);
    assertEquals(20, moods.getAdapter().getItemCount());
    // Positions count from zero, so position 2 is the third mood. The text check below always
    // expects the third mood's text, so this helper passes only when called with 2.
    moods.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
    // Picking a mood closes only the picker; the check-in dialog stays open with the new emoji
    // until done is pressed.
    assertTrue(dialog.isShowing());
    assertEquals(activity.getString(R.string.hxyb_emoji_3),
        ((TextView) dialog.findViewById(R.id.tv_emoji)).getText().toString());
    dialog.findViewById(R.id.btn_done).performClick();
    idle();
    assertFalse(dialog.isShowing());
    // If pressing done never reached the listener, the list is empty and get(0) throws.
    return picked.get(0);
  }

  @Test
  public void aCheckedInMoodShowsInTheMonthsPortraitAndOtherMonthsDoNot() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    // shown returns null until the home fragment is resumed, and the ViewModelProvider below needs
    // a live owner.
    waitFor(activity, () -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBMemoViewModel memos = new ViewModelProvider(shown(activity, HXYBHomeFragment.class),
        HXYBViewModelFactory.Companion.getInstance()).get(HXYBMemoViewModel.class);

    // Position 2 stores mood "3", which the next two checks confirm along with today's date.
    HXYBMoodBean today = checkIn(activity, memos, 2);
    // The pattern yields 11 characters: four year digits, 年, two month digits, 月, two day digits,
    // 日. Hence substring(0, 8) keeps the year and month, and substring(5) drops the year, leaving
    // the list's MM月dd日 form.
    String day = HXYBDateUtil.INSTANCE.getTime(System.currentTimeMillis(), "yyyy年MM月dd日");
    assertEquals(day, today.getDate());
    assertEquals("3", today.getMood());
    // another day of this month (mood 1) and a day of another month
    String month = day.substring(0, 8);
    // If today is the 1st the second day is the 2nd, otherwise the 1st, so it always differs from
    // today and stays in the same month.
    String otherDay = month + (day.endsWith("01日") ? "02日" : "01日");
    memos.saveMoodData(new HXYBMoodBean(otherDay, "1"));
    // This day lies in another month and must not appear, so the list is expected to hold two
    // rows, not three.
    memos.saveMoodData(new HXYBMoodBean("2020年01月15日", "2"));

    // Main tab 1 holds the statistics page; its own tab bar's tab 1 is the mood portrait.
    HXYBBehaviorMgmFragment stats = openTab(activity, 1, HXYBBehaviorMgmFragment.class);
    ((TabLayout) stats.requireView().findViewById(R.id.tl_main)).getTabAt(1).select();
    waitFor(activity, () -> shown(activity, HXYBMoodFragment.class) != null);
    HXYBMoodFragment portrait = shown(activity, HXYBMoodFragment.class);
    assertNotNull(portrait);
    RecyclerView list = portrait.requireView().findViewById(R.id.rv_mood);
    // The adapter count can reach 2 before rows exist as child views, and texts reads child views,
    // so both counts are awaited.
    waitFor(activity, () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
    assertEquals(2, list.getAdapter().getItemCount());

    // by day of the month: the other day and today, as "MM月dd日", with their mood names
    List<String> expected = new ArrayList<>(Arrays.asList(otherDay, day));
    // The dates share a year and month and are zero-padded, so sorting them as strings puts them
    // in calendar order.
    Collections.sort(expected);
    List<String> shownTexts = texts(list);
    for (String d : expected) assertTrue(shownTexts.toString(), shownTexts.contains(d.substring(5)));
    // The earlier day of the month must be listed above the later one.
    assertTrue(shownTexts.indexOf(expected.get(0).substring(5))
        < shownTexts.indexOf(expected.get(1).substring(5)));
    assertTrue(shownTexts.contains(activity.getString(R.string.hxyb_emoji_3)));
    // The portrait's hint is expected to read this for the month's stored moods 3 and 1.
    assertEquals("最近状态很好，心情着实不错！记得经常微笑哦",
        ((TextView) portrait.requireView().findViewById(R.id.tv_hint)).getText().toString());
  }

  @Test
  public void planStatisticsListTodaysAddedMemo() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    waitFor(activity, () -> shown(activity, HXYBHomeFragment.class) != null);
    HXYBHomeFragment home = shown(activity, HXYBHomeFragment.class);
    // The add button opens an input dialog, found below as the latest dialog.
    home.requireView().findViewById(R.id.iv_add_2).performClick();
    idle();
    Dialog input = ShadowDialog.getLatestDialog();
    ((EditText) input.findViewById(R.id.et_input)).setText("read a book");
    input.findViewById(R.id.btn_save).performClick();
    // The save reaches Room asynchronously, so the test waits until the behavior_items table holds
    // exactly one row before switching tabs.
    waitFor(activity, () -> rows("behavior_items") == 1);

    // shown also searches child fragment managers, so the page found here may sit inside the tab's
    // own fragment.
    HXYBBehaviorFragment stats = openTab(activity, 1, HXYBBehaviorFragment.class);
    RecyclerView days = stats.requireView().findViewById(R.id.rv_list);
    waitFor(activity, () -> days.getAdapter().getItemCount() == 1 && texts(days).contains("read a book"));
    assertEquals(1, days.getAdapter().getItemCount());
    assertTrue(texts(days).toString(), texts(days).contains("read a book"));
    // The no-data view must stay hidden once the list has a row.
    assertFalse(stats.requireView().findViewById(R.id.tv_non_data).isShown());
  }

  /** The first article of each sub-tab: the web viewer it starts. */
  private static Intent article(HXYBMainActivity activity, HXYBMgmFragment articles, int tab,
      Class<? extends androidx.fragment.app.Fragment> page, int tile) throws Exception {
    ((TabLayout) articles.requireView().findViewById(R.id.tl_main)).getTabAt(tab).select();
    // Selecting a sub-tab swaps its page in asynchronously, so the tile is clicked only once that
    // page is resumed.
    waitFor(activity, () -> shown(activity, page) != null);
    shown(activity, page).requireView().findViewById(tile).performClick();
    // Reading the next started intent also removes it from Robolectric's record, so each call of
    // this helper sees only its own click's intent.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(HXYBWebInfoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("详情", next.getStringExtra("title"));
    return next;
  }

  @Test
  public void articlesOfEachSubTabOpenInTheWebViewerFromTheNewsServer() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    // Main tab 2 holds the articles page, whose tab bar has four sub-tabs, indices 0 to 3.
    HXYBMgmFragment articles = openTab(activity, 2, HXYBMgmFragment.class);
    Intent first = article(activity, articles, 0, HXYBMgm1Fragment.class, R.id.ll_content_1_1);
    String url = first.getStringExtra("url");
    assertTrue(url, url.endsWith("/news/h5/574668"));
    assertTrue(article(activity, articles, 1, HXYBMgm21Fragment.class, R.id.ll_content_view_1)
        .getStringExtra("url").endsWith("/news/h5/574674"));
    assertTrue(article(activity, articles, 2, HXYBMgm3Fragment.class, R.id.ll_content_view_1)
        .getStringExtra("url").endsWith("/news/h5/574887"));
    assertTrue(article(activity, articles, 3, HXYBMgm4Fragment.class, R.id.ll_content_1_1)
        .getStringExtra("url").endsWith("/news/h5/574891"));

    // setup drives the viewer through create, start and resume, by which point it has handed the
    // intent's url to its WebView.
    HXYBWebInfoActivity viewer = Robolectric.buildActivity(HXYBWebInfoActivity.class, first).setup().get();
    WebView web = viewer.findViewById(R.id.web_view);
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    assertEquals("详情", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
    // The article page itself is fetched through offMain; an h1 element in it shows the url really
    // serves an article page.
    String page = offMain(() -> {
      try (InputStream in = new URL(url).openStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    });
    assertTrue(page, page.contains("<h1"));
  }
}
