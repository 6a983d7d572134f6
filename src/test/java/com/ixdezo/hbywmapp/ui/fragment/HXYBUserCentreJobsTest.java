/*
 * Drives the user-centre tab (main tab 3) of a logged-in app under Robolectric. It covers the
 * service and privacy agreements opening in HXYBWebActivity, and the about-us page's version and
 * cache dialogs, its about-us link and its logout. It also covers the feedback form's accepted and
 * refused submissions. Each test begins with startLoggedIn, which stores the single account
 * 13800001234. Clicks that start activities are checked through the intent Robolectric records,
 * dialogs through ShadowDialog.getLatestDialog, and logout through the row count of the account
 * table.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBWebActivity;
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckDialog;
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.idle;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.openTab;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.rows;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.shown;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.startLoggedIn;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.texts;
import static com.ixdezo.hbywmapp.ui.fragment.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's entries from a logged-in start: the web pages, about us, feedback. */
@RunWith(RobolectricTestRunner.class)
public class HXYBUserCentreJobsTest {

  /**
   * Clicks a user-centre entry and checks that it starts HXYBWebActivity with the given page id
   * and title. If the click started nothing, next is null and the component check throws.
   */
  private static Intent webPageOpenedBy(HXYBMainActivity activity, int item, String id, String title) {
    shown(activity, HXYBUserCenterFragment.class).requireView().findViewById(item).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(HXYBWebActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/news/h5/" + id));
    assertEquals(title, next.getStringExtra("title"));
    return next;
  }

  @Test
  public void theAgreementsOpenInTheWebViewer() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    openTab(activity, 3, HXYBUserCenterFragment.class);
    // The service intent is kept so that the viewer can be built from it below.
    Intent service = webPageOpenedBy(activity, R.id.item_service, "578386", "服务协议");
    webPageOpenedBy(activity, R.id.item_privacy, "572915", "隐私政策");

    HXYBWebActivity viewer = Robolectric.buildActivity(HXYBWebActivity.class, service).setup().get();
    assertEquals(service.getStringExtra("url"),
        shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    assertEquals("服务协议", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
  }

  @Test
  public void aboutUsShowsItsPageAndLogsOutAfterConfirmation() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    openTab(activity, 3, HXYBUserCenterFragment.class)
        .requireView().findViewById(R.id.item_version).performClick();
    waitFor(activity, () -> shown(activity, HXYBAboutUsFragment.class) != null);
    HXYBAboutUsFragment about = shown(activity, HXYBAboutUsFragment.class);
    assertTrue(texts(about.requireView()).toString(), texts(about.requireView()).stream()
        .anyMatch(t -> t.startsWith("v2.6.2 (")));

    // Each pair is a row id and the text its dialog must show. Pressing agree closes that dialog,
    // so the next click's dialog is the latest one.
    for (Object[] entry : new Object[][] {{R.id.item_version, "已为最新版本！"}, {R.id.item_cache, "已成功清除缓存！"}}) {
      about.requireView().findViewById((Integer) entry[0]).performClick();
      idle();
      Dialog said = ShadowDialog.getLatestDialog();
      assertTrue(texts(said).toString(), said.isShowing() && texts(said).contains((String) entry[1]));
      said.findViewById(R.id.btn_agree).performClick();
    }
    about.requireView().findViewById(R.id.item_about_us).performClick();
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertEquals(HXYBWebActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("url").endsWith("/news/h5/572912"));
    assertEquals("关于我们", page.getStringExtra("title"));

    // Logout asks first; only the confirm button starts the login screen, finishes the main screen
    // and removes the stored account.
    about.requireView().findViewById(R.id.btn_logout).performClick();
    idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确定退出账号？", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
    confirm.findViewById(R.id.tvConfirm).performClick();
    idle();
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(HXYBLoginActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(activity.isFinishing());
    // The account row is deleted asynchronously, so the test polls until the table is empty.
    waitFor(activity, () -> rows("account") == 0);
    assertEquals(0, rows("account"));
  }

  /**
   * Opens the feedback page from the user centre and returns it once the phone field is filled in
   * from the stored account.
   */
  private static HXYBFeedbackFragment openFeedback(HXYBMainActivity activity) throws Exception {
    openTab(activity, 3, HXYBUserCenterFragment.class)
        .requireView().findViewById(R.id.item_contact).performClick();
    waitFor(activity, () -> shown(activity, HXYBFeedbackFragment.class) != null);
    HXYBFeedbackFragment feedback = shown(activity, HXYBFeedbackFragment.class);
    waitFor(activity, () -> text(feedback, R.id.et_phone).length() > 0);
    return feedback;
  }

  private static String text(HXYBFeedbackFragment f, int id) {
    return ((TextView) f.requireView().findViewById(id)).getText().toString();
  }

  private static void enter(HXYBFeedbackFragment f, int id, String text) {
    ((EditText) f.requireView().findViewById(id)).setText(text);
  }

  @Test
  public void feedbackWithAQqMailIsAcknowledgedAndReturnsToTheMainScreen() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    HXYBFeedbackFragment feedback = openFeedback(activity);
    // The stored number 13800001234 is shown as its first three digits, four asterisks and its
    // last four digits.
    assertEquals("138****1234", text(feedback, R.id.et_phone));
    enter(feedback, R.id.et_reason, "more colours");
    // The counter reads the reason's length against a limit of 200; "more colours" has 12
    // characters.
    assertEquals("12/200", text(feedback, R.id.tv_count));
    enter(feedback, R.id.et_qq_mail, "12345@qq.com");
    feedback.requireView().findViewById(R.id.btn_submit).performClick();
    idle();

    Dialog done = ShadowDialog.getLatestDialog();
    assertTrue(done instanceof HXYBShowCheckDialog);
    assertTrue(texts(done).contains("提交成功，请静候反馈！"));
    done.findViewById(R.id.btn_agree).performClick();
    // Agreeing to the success dialog leaves the feedback page, so the test waits until it is no
    // longer resumed.
    waitFor(activity, () -> shown(activity, HXYBFeedbackFragment.class) == null);
    assertNull(shown(activity, HXYBFeedbackFragment.class));
    assertTrue(shown(activity, HXYBMainFragment.class) != null);
  }

  /** Submit needs a reason; the mail must be an e-mail address at qq.com. */
  @Test
  public void feedbackRefusesAnEmptyReasonAndMailsNotAtQq() throws Exception {
    HXYBMainActivity activity = startLoggedIn();
    HXYBFeedbackFragment feedback = openFeedback(activity);
    // The field starts empty, so the reason is typed and then cleared to make the page react to an
    // empty reason.
    enter(feedback, R.id.et_reason, "x");
    enter(feedback, R.id.et_reason, "");
    assertFalse(feedback.requireView().findViewById(R.id.btn_submit).isEnabled());
    enter(feedback, R.id.et_reason, "x");
    assertTrue(feedback.requireView().findViewById(R.id.btn_submit).isEnabled());

    // Each mail is refused: empty, another domain, a space inside, and nothing before the @.
    for (String mail : new String[] {"", "12345@163.com", "12 345@qq.com", "@qq.com"}) {
      enter(feedback, R.id.et_qq_mail, mail);
      feedback.requireView().findViewById(R.id.btn_submit).performClick();
      idle();
      Dialog refused = ShadowDialog.getLatestDialog();
      assertTrue(mail, refused instanceof HXYBShowCheckNewDialog && refused.isShowing());
      assertTrue(mail, texts(refused).contains("邮箱格式不符") && texts(refused).contains("请重新输入"));
      // Closing the refusal dialog keeps the user on the feedback page to try again.
      refused.findViewById(R.id.btn_agree).performClick();
      idle();
      assertTrue(shown(activity, HXYBFeedbackFragment.class) != null);
    }
  }
}
