package com.ixdezo.hbywmapp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen as forward() opens it, against the account server stand-in
 * (stubs/server/server.py; its accounts: stubs/server/data/accounts.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HXYBLoginFragmentTest {

  private final Context app = ApplicationProvider.getApplicationContext();
  private HXYBLoginActivity activity;

  /** Room's database and the app's managers are process-wide singletons: start with no account. */
  @Before
  public void noStoredAccount() throws Exception {
    offMain(() -> { HXYBMainRoom.Companion.invoke(app).clearAllTables(); return null; });
    // As HXYBWelcomeActivity.forward() does through HXYBIntentUtil.intentLoginActivity(this, false).
    Intent intent = new Intent(app, HXYBLoginActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("showRegisterPage", false);
    activity = Robolectric.buildActivity(HXYBLoginActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginStoresTheAccountAndOpensTheMainScreen() throws Exception {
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
    for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
      waitABit();
    }
    assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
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

    // The captcha stand-in asks for "a + b = ?".
    AlertDialog captcha = ShadowAlertDialog.getLatestAlertDialog();
    String[] sum = shadowOf(captcha).getMessage().toString().replace(" = ?", "").split(" \\+ ");
    editTextIn(captcha.getWindow().getDecorView())
        .setText(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])));
    captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    String code = null;
    for (int i = 0; i < 100 && code == null; i++) {
      waitABit();
      JSONArray sent = new JSONObject(offMain(() -> get(
          "public/v1/verification/code?phoneNumber=" + phone))).optJSONArray("data");
      if (sent != null && sent.length() > 0) code = sent.getJSONObject(sent.length() - 1).getString("code");
    }
    assertNotNull(code);
    type(R.id.edit_register_verification, code);
    type(R.id.edit_register_password, "pass2026x");
    ((CheckBox) activity.findViewById(R.id.check_approve)).setChecked(true);
    Button register = activity.findViewById(R.id.btn_register);
    assertTrue(register.isEnabled());
    register.performClick();
    assertMainScreenWithAccount(phone);
  }

  private void assertMainScreenWithAccount(String phone) throws Exception {
    Intent next = null;
    HXYBAccount stored = null;
    for (int i = 0; i < 100 && (next == null || stored == null); i++) {
      waitABit();
      if (next == null) next = shadowOf(activity).getNextStartedActivity();
      stored = offMain(() -> HXYBMainRoom.Companion.invoke(app).getAccountRoomDao().getAccount());
    }
    assertNotNull(next);
    assertEquals(HXYBMainActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(stored);
    assertEquals(phone, stored.getAccount());
    assertTrue(activity.isFinishing());
  }

  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static EditText editTextIn(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** OkHttp answers on its own threads; their results are posted to the main looper. */
  private static void waitABit() throws InterruptedException {
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Room refuses queries on the main thread, and so does the network. */
  private static <T> T offMain(Callable<T> call) throws Exception {
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  private static String get(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
