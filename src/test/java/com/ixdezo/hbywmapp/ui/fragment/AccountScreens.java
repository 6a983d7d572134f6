package com.ixdezo.hbywmapp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account screens' tests share: waiting, the captcha stand-in, the server stand-in. */
public final class AccountScreens {

  private AccountScreens() {
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** OkHttp answers on its own threads; their results are posted to the main looper. */
  static void waitABit() throws InterruptedException {
    Thread.sleep(100);
    idle();
  }

  /** One worker thread for all the calls, rather than a new pool (and thread) for each. */
  private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

  /** Room refuses queries on the main thread, and so does the network. */
  public static <T> T offMain(Callable<T> call) throws Exception {
    return WORKER.submit(call).get();
  }

  /** The captcha stand-in asks for "a + b = ?". */
  static void solveCaptcha() {
    AlertDialog captcha = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(captcha);
    String[] sum = shadowOf(captcha).getMessage().toString().replace(" = ?", "").split(" \\+ ");
    editTextIn(captcha.getWindow().getDecorView())
        .setText(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])));
    captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  static EditText editTextIn(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** One call to the server stand-in; body null for none. */
  static JSONObject call(String method, String path, JSONObject body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
    c.setRequestMethod(method);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = c.getInputStream()) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }
}
