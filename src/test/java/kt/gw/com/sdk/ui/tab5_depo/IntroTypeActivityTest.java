/*
 * introList builds the JSON text a caller passes, and opened starts the screen through its
 * companion start and returns a controller built from the fired Intent. Each test then sets the
 * screen up and reads the title, the HTML last loaded into the WebView, and the tab list. The tabs
 * are visible in the deposit guide test and stay hidden in the other two. layOut binds the tab
 * rows so their colours can be read, and it must run again after a click.
 */
package kt.gw.com.sdk.ui.tab5_depo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kt.gw.com.sdk.ui.tab5_depo.adapter.IntroTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deposit intro screen (tab5_depo), opened as its callers open it, through
 * IntroTypeActivity.start(context, title, the intro list's JSON text).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTypeActivityTest {

  /**
   * Takes titles and HTML pages in pairs: ("a", "<p>1</p>", "b", "<p>2</p>") gives ids 1 and 2
   * inside a top-level data array; the count must be even, or titlesAndPages[i + 1] goes out of
   * range.
   */
  private static String introList(String... titlesAndPages) throws Exception {
    JSONArray data = new JSONArray();
    for (int i = 0; i < titlesAndPages.length; i += 2) {
      data.put(new JSONObject().put("id", i / 2 + 1).put("title", titlesAndPages[i])
          .put("content", titlesAndPages[i + 1]));
    }
    // Returns the whole object as text, with the data array inside, which is what start receives.
    return new JSONObject().put("data", data).toString();
  }

  private static ActivityController<IntroTypeActivity> opened(String title, String introList) {
    // Its callers start it from the deposit screen's activity.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // Robolectric records the started Intent instead of launching it, so the screen is built from
    // that Intent below.
    IntroTypeActivity.Companion.start(host, title, introList);
    Intent sent = shadowOf(host).getNextStartedActivity();
    assertEquals(IntroTypeActivity.class.getName(), sent.getComponent().getClassName());
    // Returns the controller without running setup, so each test calls setup itself.
    return Robolectric.buildActivity(IntroTypeActivity.class, sent);
  }

  private static String shownPage(IntroTypeActivity activity) {
    WebView page = activity.findViewById(R.id.wv_content);
    // The page is loaded through loadDataWithBaseURL, so the shadow's last such call holds the
    // shown HTML; if no such call was made, this is null and reading .data throws.
    return shadowOf(page).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void oneEntryShowsTheTitleAndItsPageWithoutTabs() throws Exception {
    IntroTypeActivity activity = opened("入金须知", introList("须知", "<p>先实名，再入金</p>")).setup().get();
    assertEquals("入金须知", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("<p>先实名，再入金</p>", shownPage(activity));
    // A single entry leaves the tab list hidden.
    assertEquals(View.GONE, activity.findViewById(R.id.rv_type).getVisibility());

    activity.findViewById(R.id.iv_close).performClick();
    // The close button finishes the screen, so isFinishing is true right after the click.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theDepositNoteKeepsItsTabsHiddenEvenWithSeveralEntries() throws Exception {
    String note = AppMain.getAppString(R.string.deposit_note);
    IntroTypeActivity activity = opened(note, introList("一", "<p>1</p>", "二", "<p>2</p>")).setup().get();
    RecyclerView tabs = activity.findViewById(R.id.rv_type);
    assertEquals(View.GONE, tabs.getVisibility());
    // The tab list is hidden and also has no adapter, yet the first entry's page is still shown.
    assertNull(tabs.getAdapter());
    assertEquals("<p>1</p>", shownPage(activity));
  }

  /**
   * Several entries under the deposit guide: a tab per entry, the first one selected and its page
   * shown; clicking another tab selects it and shows its page.
   */
  @Test
  public void severalEntriesGetATabEachAndATabShowsItsPage() throws Exception {
    String guide = AppMain.getAppString(R.string.deposit_guide);
    IntroTypeActivity activity = opened(guide,
        introList("银行卡", "<p>bank</p>", "支付宝", "<p>alipay</p>", "微信", "<p>wechat</p>")).setup().get();
    RecyclerView tabs = activity.findViewById(R.id.rv_type);
    assertEquals(View.VISIBLE, tabs.getVisibility());
    assertTrue(tabs.getAdapter() instanceof IntroTypeAdapter);
    assertEquals("<p>bank</p>", shownPage(activity));
    // Binds the three tab rows so their views can be read; at 1080 px wide all three are attached.
    layOut(tabs);
    assertEquals(3, tabs.getChildCount());
    // Per these assertions, color_e marks the selected tab and color_i the others.
    int selected = activity.getColor(R.color.color_e);
    int unselected = activity.getColor(R.color.color_i);
    assertEquals(selected, tabTitle(tabs, 0).getCurrentTextColor());
    assertEquals(unselected, tabTitle(tabs, 2).getCurrentTextColor());
    assertEquals("微信", tabTitle(tabs, 2).getText().toString());

    // Clicking ll_main on tab 2 loads its page; the colours are read only after the next layout
    // pass rebinds the rows.
    tabs.getChildAt(2).findViewById(R.id.ll_main).performClick();
    layOut(tabs);
    assertEquals("<p>wechat</p>", shownPage(activity));
    assertEquals(unselected, tabTitle(tabs, 0).getCurrentTextColor());
    assertEquals(selected, tabTitle(tabs, 2).getCurrentTextColor());
  }

  private static void layOut(RecyclerView list) {
    shadowOf(Looper.getMainLooper()).idle();
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
  }

  private static TextView tabTitle(RecyclerView tabs, int position) {
    // The child index equals the adapter position only while every row is attached in order, which
    // layOut's large size gives for three tabs.
    return tabs.getChildAt(position).findViewById(R.id.tv_title);
  }
}
