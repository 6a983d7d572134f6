/*
 * Drives the password-reset flow and the account settings screen through their real activities,
 * checking both the app's Room database and the account server reached by AccountScreens.call. The
 * @Before method clears Room, then registers a random phone on the server by asking for a code,
 * reading it back and posting it, so every test owns an account whose password is known to be
 * oldpass2026. Each test taps views, then polls in rounds of AccountScreens.waitABit (up to 100
 * rounds) until the expected activity, destination or stored row shows up. Server logins at the
 * end check that the right thing happened remotely too.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.ui.activity.HXYBForgetPasswordActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBSettingAccountActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.call;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.idle;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.solveCaptcha;
import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.waitABit;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remaining account jobs, from the screens, against the account server stand-in
 * (stubs/server/server.py): forgot password -> reset password, and the account settings screen
 * (log out, unregister). Each test registers its own fresh phone on the server directly, so the
 * seeded account of the other tests keeps its password.
 */
@RunWith(RobolectricTestRunner.class)
public class HXYBAccountJobsTest {

  /**
   * The application context is the one Room and the activities are built on, so the test reads the
   * same database the screens write.
   */
  private final Context app = ApplicationProvider.getApplicationContext();
  private String phone;

  @Before
  public void freshAccountOnServerNoneStored() throws Exception {
    // Clearing runs on the worker thread because Room refuses main-thread queries; the lambda
    // returns null only to fit Callable.
    offMain(() -> { HXYBMainRoom.Companion.invoke(app).clearAllTables(); return null; });
    // nextInt(90000000) gives 0..89999999, so the suffix is 10000000..99999999, always eight
    // digits; with the prefix the phone has eleven, e.g. 2345678 becomes 13712345678. A random
    // number keeps runs from reusing a phone.
    phone = "137" + (10000000 + new Random().nextInt(90000000));
    JSONObject p = new JSONObject().put("phoneNumber", phone);
    // The server must first be asked to send a code for this phone, or the GET below has nothing
    // to return.
    assertEquals("0", offMain(() -> call("POST", "public/v1/verification/code", p)).getString("code"));
    JSONArray sent = offMain(() -> call("GET", "public/v1/verification/code?phoneNumber=" + phone, null))
        .getJSONArray("data");
    // The last entry of the data array is taken as the code most recently sent, which is the one
    // register checks.
    String code = sent.getJSONObject(sent.length() - 1).getString("code");
    // Register here, not through the screens, so only the reset and settings flows are under test.
    assertEquals("0", offMain(() -> call("POST", "public/v1/register",
        new JSONObject().put("phoneNumber", phone).put("password", "oldpass2026")
            .put("verificationCode", code))).getString("code"));
  }

  @Test
  public void forgotPasswordThenResetPasswordFromTheLoginScreen() throws Exception {
    // The login screen's "forgot password" link starts the forgot-password activity.
    Intent loginIntent = new Intent(app, HXYBLoginActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("showRegisterPage", false);
    // The same intent the login tests use, so the screen opens on its login page rather than the
    // register page.
    HXYBLoginActivity login = Robolectric.buildActivity(HXYBLoginActivity.class, loginIntent).setup().get();
    idle();
    login.findViewById(R.id.tv_forget_password).performClick();
    // Robolectric records started activities instead of launching them; the test builds the next
    // one itself from this intent.
    Intent forgetIntent = shadowOf(login).getNextStartedActivity();
    assertNotNull(forgetIntent);
    assertEquals(HXYBForgetPasswordActivity.class.getName(), forgetIntent.getComponent().getClassName());

    HXYBForgetPasswordActivity forget =
        Robolectric.buildActivity(HXYBForgetPasswordActivity.class, forgetIntent).setup().get();
    idle();
    type(forget, R.id.edit_phone, phone);
    forget.findViewById(R.id.btn_verification).performClick();
    idle();
    // The code request shows the arithmetic captcha first; solving it is what makes the app ask
    // the server for the reset code.
    solveCaptcha();

    String code = null;
    // Up to 100 rounds of about 100 ms each, stopping as soon as the server lists a code for the
    // phone.
    for (int i = 0; i < 100 && code == null; i++) {
      waitABit();
      JSONArray sent = offMain(() -> call("GET", "public/v1/getResetPwdCaptcha?phoneNumber=" + phone, null))
          .optJSONArray("data");
      // optJSONArray yields null while there is no data field, so an early round simply tries
      // again.
      if (sent != null && sent.length() > 0) code = sent.getJSONObject(sent.length() - 1).getString("code");
    }
    assertNotNull(code);
    type(forget, R.id.edit_verification, code);
    Button next = forget.findViewById(R.id.btn_next);
    // Next is only enabled once both phone and code are filled in, so this also checks the form
    // rules.
    assertTrue(next.isEnabled());
    next.performClick();

    // The reset step lives in a navigation graph; its host is the activity's primary navigation
    // fragment.
    NavHostFragment host = (NavHostFragment) forget.getSupportFragmentManager().getPrimaryNavigationFragment();
    NavDestination at = null;
    for (int i = 0; i < 100; i++) {
      waitABit();
      at = host.getNavController().getCurrentDestination();
      // The navigation happens after a server answer, so the destination is polled rather than
      // read once.
      if (at != null && at.getId() == R.id.HXYBResetPasswordFragment) break;
    }
    assertEquals(R.id.HXYBResetPasswordFragment, at.getId());

    // Two different passwords are refused with the app's own message.
    type(forget, R.id.edit_new_password, "newpass2026");
    // The second field differs from the first in one digit to trigger the mismatch check.
    type(forget, R.id.edit_new_password_again, "newpass2027");
    Button done = forget.findViewById(R.id.btn_done);
    done.performClick();
    idle();
    assertEquals(app.getString(R.string.hxyb_reset_password_mismatch), ShadowToast.getTextOfLatestToast());
    // A mismatch must keep the screen open; the flow only finishes after a successful reset.
    assertFalse(forget.isFinishing());

    // Only the confirmation field changes; the first field still holds newpass2026 from before.
    type(forget, R.id.edit_new_password_again, "newpass2026");
    assertTrue(done.isEnabled());
    done.performClick();

    HXYBAccount stored = null;
    // Both conditions are needed: the row may be stored before the activity finishes, or the other
    // way round.
    for (int i = 0; i < 100 && (stored == null || !forget.isFinishing()); i++) {
      waitABit();
      stored = offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount());
    }
    // The flow ends by closing itself (back to the login screen), with the phone and the new
    // password stored.
    assertTrue(forget.isFinishing());
    assertNotNull(stored);
    assertEquals(phone, stored.getAccount());
    assertEquals("newpass2026", stored.getPassword());
    // The server takes the new password and refuses the old one.
    assertEquals("0", serverLogin("newpass2026"));
    // The old password must now be refused; the test only checks that the code differs from the
    // accepted 0.
    assertEquals("4004", serverLogin("oldpass2026"));
  }

  @Test
  public void settingsShowTheMaskedPhoneAndLogOut() throws Exception {
    HXYBSettingAccountActivity settings = settingsWithStoredAccount();
    // getNextStartedActivity removes the intent it returns, so consuming this one here keeps it
    // from being mistaken for the logout's intent below.
    settings.findViewById(R.id.item_forget_password).performClick();
    assertEquals(HXYBForgetPasswordActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    settings.findViewById(R.id.btn_logout).performClick();
    confirm();
    Intent next = waitForNoAccountAndNextActivity(settings);
    assertEquals(HXYBLoginActivity.class.getName(), next.getComponent().getClassName());
    // Logout opens login on its login page, so the extra must be false; the default true makes a
    // missing extra fail.
    assertFalse(next.getBooleanExtra("showRegisterPage", true));
    assertTrue(settings.isFinishing());
    // Log out only forgets the account on this device.
    assertEquals("0", serverLogin("oldpass2026"));
  }

  @Test
  public void unregisterDeletesTheAccountOnTheServer() throws Exception {
    // Starts from a stored account, so the unregister flow has something to delete locally.
    HXYBSettingAccountActivity settings = settingsWithStoredAccount();
    settings.findViewById(R.id.item_unregister).performClick();
    confirm();
    Intent next = waitForNoAccountAndNextActivity(settings);
    assertEquals(HXYBLoginActivity.class.getName(), next.getComponent().getClassName());
    // Unregister opens login on its register page; the default false makes a missing extra fail.
    assertTrue(next.getBooleanExtra("showRegisterPage", false));
    assertTrue(settings.isFinishing());
    // After unregistering, the old password gets a refusal code from the server, checked by its
    // exact value.
    assertEquals("4003", serverLogin("oldpass2026"));
  }

  private HXYBSettingAccountActivity settingsWithStoredAccount() throws Exception {
    // Puts the fresh phone in Room, as if the user had logged in, before the settings screen reads
    // it.
    offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao()
        .insert(new HXYBAccount(phone, "oldpass2026")));
    HXYBSettingAccountActivity settings =
        Robolectric.buildActivity(HXYBSettingAccountActivity.class).setup().get();
    // Keeps the first three and last four digits: 13712345678 becomes 137****5678.
    String masked = phone.substring(0, 3) + "****" + phone.substring(7);
    boolean shown = false;
    // The phone is loaded off the main thread, so its masked form is polled for, up to 100 rounds.
    for (int i = 0; i < 100 && !shown; i++) {
      waitABit();
      shown = hasText(settings.findViewById(R.id.item_account), masked);
    }
    assertTrue("masked phone " + masked + " shown", shown);
    return settings;
  }

  /** Taps "confirm" in the HXYBConfirmationDialog the screen opened. */
  private static void confirm() {
    // Lets the click's dialog actually show before it is looked up.
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    dialog.findViewById(R.id.tvConfirm).performClick();
    idle();
  }

  private Intent waitForNoAccountAndNextActivity(Activity activity) throws Exception {
    Intent next = null;
    // Starts non-null so the loop runs until the database read really returns no account.
    HXYBAccount stored = new HXYBAccount("", "");
    // Stops only when both an intent was started and the account is gone, or after 100 rounds.
    for (int i = 0; i < 100 && (next == null || stored != null); i++) {
      waitABit();
      // Read once and kept, because each read removes the intent from Robolectric's queue.
      if (next == null) next = shadowOf(activity).getNextStartedActivity();
      stored = offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount());
    }
    assertNull(stored);
    assertNotNull(next);
    return next;
  }

  /**
   * Returns the server's code field for logging in the test's phone with the given password.
   */
  private String serverLogin(String password) throws Exception {
    return offMain(() -> call("POST", "public/v1/login",
        new JSONObject().put("phoneNumber", phone).put("password", password))).getString("code");
  }

  /**
   * setText fires the screen's text watchers, which is what updates the buttons' enabled state.
   */
  private static void type(AppCompatActivity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Depth-first search of a view tree for any TextView showing exactly the given text.
   */
  private static boolean hasText(View view, String text) {
    // contentEquals compares with the CharSequence as shown, whatever span type getText returns.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
