/*
 * Tests the login and register pages of HXYBLoginActivity against the account server, opened as
 * the welcome screen opens it. Before each test Room is cleared and the activity is built fresh on
 * its login page. Tests type into fields through type, which fires the screens' watchers, then
 * check the buttons' enabled state, toasts, the next started activity and the account stored in
 * Room. Server answers arrive on other threads, so results are polled in up to 100 rounds of
 * AccountScreens.waitABit.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.call;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.solveCaptcha;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.waitABit;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen as forward() opens it, against the account server stand-in
 * (stubs/server/server.py; its accounts: stubs/server/data/accounts.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HXYBLoginFragmentTest {

  /**
   * The same context Room is built on, so the test reads the database the screen writes.
   */
  private final Context app = ApplicationProvider.getApplicationContext();
  private HXYBLoginActivity activity;

  /** Room's database and the app's managers are process-wide singletons: start with no account. */
  @Before
  public void noStoredAccount() throws Exception {
    // Clears stored rows left by earlier tests, since the database outlives each test.
    offMain(() -> { HXYBMainRoom.Companion.invoke(app).clearAllTables(); return null; });
    // As HXYBWelcomeActivity.forward() does through HXYBIntentUtil.intentLoginActivity(this, false).
    Intent intent = new Intent(app, HXYBLoginActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("showRegisterPage", false);
    // setup runs create, start and resume, so the views exist and their listeners are set.
    activity = Robolectric.buildActivity(HXYBLoginActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginStoresTheAccountAndOpensTheMainScreen() throws Exception {
    // This phone and password pair is expected to be accepted by the server's seeded accounts.
    type(R.id.edit_login_phone, "12345678901");
    type(R.id.edit_login_password, "test2022");
    ((CheckBox) activity.findViewById(R.id.check_approve)).setChecked(true);
    Button login = activity.findViewById(R.id.btn_login);
    assertTrue(login.isEnabled());
    login.performClick();
    assertMainScreenWithAccount("12345678901");
  }

  @Test
  public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
    type(R.id.edit_login_phone, "12345678901");
    type(R.id.edit_login_password, "wrongpass1");
    ((CheckBox) activity.findViewById(R.id.check_approve)).setChecked(true);
    activity.findViewById(R.id.btn_login).performClick();
    // Waits until any toast appears, up to 100 rounds.
    for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
      waitABit();
    }
    // The exact message text is checked, as it comes from the server's answer.
    assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    // A refused login must start no activity and store no account.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount()));
  }

  /**
   * No server is needed: the button state is computed from the fields as they change.
   */
  @Test
  public void loginNeedsElevenDigitsEightCharactersAndTheAgreement() {
    Button login = activity.findViewById(R.id.btn_login);
    CheckBox approve = activity.findViewById(R.id.check_approve);
    approve.setChecked(true);
    assertFalse(login.isEnabled());
    // Ten digits keep the button disabled even with a valid password.
    type(R.id.edit_login_phone, "1234567890");
    type(R.id.edit_login_password, "test2022");
    assertFalse(login.isEnabled());
    type(R.id.edit_login_phone, "12345678901");
    // Seven characters keep it disabled with an eleven-digit phone; eight enable it.
    type(R.id.edit_login_password, "test202");
    assertFalse(login.isEnabled());
    type(R.id.edit_login_password, "test2022");
    assertTrue(login.isEnabled());
    // Unticking the agreement disables it again with both fields valid.
    approve.setChecked(false);
    assertFalse(login.isEnabled());
  }

  @Test
  public void registerRefusesAShortPhoneAndAWrongCode() throws Exception {
    // Switches to the register page, whose fields are separate views from the login page's.
    activity.findViewById(R.id.btn_page_register).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    type(R.id.edit_register_phone, "1391234");
    activity.findViewById(R.id.btn_register_verification).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The short phone is refused locally with the toast from the app string hxyb_wrong_password,
    // before any captcha.
    assertEquals(app.getString(R.string.hxyb_wrong_password), ShadowToast.getTextOfLatestToast());

    // A random eight-digit suffix after 139 gives an eleven-digit phone not yet registered.
    type(R.id.edit_register_phone, "139" + (10000000 + new Random().nextInt(90000000)));
    // No code was requested for this phone, so the server must reject this one.
    type(R.id.edit_register_verification, "0000");
    type(R.id.edit_register_password, "pass2026x");
    ((CheckBox) activity.findViewById(R.id.check_approve)).setChecked(true);
    activity.findViewById(R.id.btn_register).performClick();
    // Keeps waiting while the latest toast still has that exact literal text, so it stops once a
    // different toast replaces it.
    for (int i = 0; i < 100 && "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()); i++) {
      waitABit();
    }
    assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount()));
  }

  @Test
  public void registerThroughCaptchaAndSmsCodeStoresTheAccount() throws Exception {
    String phone = "139" + (10000000 + new Random().nextInt(90000000));
    activity.findViewById(R.id.btn_page_register).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    type(R.id.edit_register_phone, phone);
    activity.findViewById(R.id.btn_register_verification).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The captcha comes first; solving it makes the app ask the server to send the SMS code.
    solveCaptcha();

    String code = null;
    for (int i = 0; i < 100 && code == null; i++) {
      waitABit();
      JSONArray sent = offMain(() -> call("GET",
          "public/v1/verification/code?phoneNumber=" + phone, null)).optJSONArray("data");
      // The last entry is taken as the newest code for this phone; an empty or missing array means
      // not yet sent.
      if (sent != null && sent.length() > 0) code = sent.getJSONObject(sent.length() - 1).getString("code");
    }
    assertNotNull(code);
    type(R.id.edit_register_verification, code);
    type(R.id.edit_register_password, "pass2026x");
    ((CheckBox) activity.findViewById(R.id.check_approve)).setChecked(true);
    Button register = activity.findViewById(R.id.btn_register);
    assertTrue(register.isEnabled());
    register.performClick();
    // Register must end the same way as login: main screen started, account stored.
    assertMainScreenWithAccount(phone);
  }

  /**
   * Polls until both the main screen intent and the stored account appear, then checks them.
   */
  private void assertMainScreenWithAccount(String phone) throws Exception {
    Intent next = null;
    HXYBAccount stored = null;
    for (int i = 0; i < 100 && (next == null || stored == null); i++) {
      waitABit();
      // Read only once, since each getNextStartedActivity call takes the intent off Robolectric's
      // queue.
      if (next == null) next = shadowOf(activity).getNextStartedActivity();
      stored = offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount());
    }
    assertNotNull(next);
    assertEquals(HXYBMainActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(stored);
    assertEquals(phone, stored.getAccount());
    // The login screen closes itself once it opens the main screen.
    assertTrue(activity.isFinishing());
  }

  /**
   * setText fires the text watchers that compute the buttons' enabled state.
   */
  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }
}
