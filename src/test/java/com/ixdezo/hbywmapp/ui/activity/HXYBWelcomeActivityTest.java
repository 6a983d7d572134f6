/*
 * Drives the welcome activity from the launcher under Robolectric, through its privacy consent and
 * the screen it hands off to. Before each test the stored accounts are cleared and GTConfig is
 * reset. Each test then launches the activity and presses buttons on the latest shown dialog.
 * agreeAndWaitForNext clicks agree and polls for the next started intent, because the hand-off
 * finishes only after work that idling the looper alone does not complete. The tests cover the
 * stored consent flag, reopening the terms after declining, the login screen with and without a
 * reachable config server, and the main screen once an account is stored.
 */
package com.ixdezo.hbywmapp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.base.common.ConfigAddressUtil;
import com.base.common.GTConfig;
import com.ixdezo.hbywmapp.HXYBAppMain;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.HXYBConfigType;
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckDialog;
import com.ixdezo.hbywmapp.view.dialog.HXYBShowPrivateDialog;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static com.ixdezo.hbywmapp.ui.fragment.AccountScreens.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HXYBWelcomeActivityTest {

  @Before
  public void freshPreferencesAndNoAccount() throws Exception {
    // GTConfig and the Room database are process-wide singletons: let GTConfig read this test's
    // application's preferences, and start with no stored account.
    GTConfig.mOwnConfig = null;
    offMain(() -> { room().clearAllTables(); return null; });
  }

  private static HXYBMainRoom room() {
    return HXYBMainRoom.Companion.invoke(ApplicationProvider.getApplicationContext());
  }

  private static Intent agreeAndWaitForNext(HXYBWelcomeActivity activity) throws Exception {
    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree)).performClick();
    Intent next = null;
    // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 100 ms of real time,
    // so about 10 s pass before assertNotNull fails.
    for (int i = 0; i < 100 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
      next = shadowOf(activity).getNextStartedActivity();
    }
    assertNotNull(next);
    return next;
  }

  private HXYBWelcomeActivity launch() {
    Context app = ApplicationProvider.getApplicationContext();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
    // The first launcher match must be the welcome activity, so every launch also checks the
    // manifest's entry point.
    assertEquals(HXYBWelcomeActivity.class.getName(), found.get(0).activityInfo.name);
    HXYBWelcomeActivity activity =
        Robolectric.buildActivity(HXYBWelcomeActivity.class, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void launcherShowsPrivacyDialogAndAgreeingStoresTheFlag() {
    assertTrue(ApplicationProvider.getApplicationContext() instanceof HXYBAppMain);
    launch();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof HXYBShowPrivateDialog);
    assertTrue(dialog.isShowing());
    // Before consent, the userfirstPrivate flag reads false.
    assertFalse(GTConfig.instance().getBooleanValue("userfirstPrivate"));

    ((TextView) dialog.findViewById(R.id.bt_agree)).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isShowing());
    // Agreeing both closes the dialog and stores userfirstPrivate as true.
    assertTrue(GTConfig.instance().getBooleanValue("userfirstPrivate"));
  }

  @Test
  public void decliningOffersToReopenTheTerms() {
    launch();
    Dialog privacy = ShadowDialog.getLatestDialog();
    ((TextView) privacy.findViewById(R.id.bt_no_agree)).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Dialog hint = ShadowDialog.getLatestDialog();
    assertTrue(hint instanceof HXYBShowCheckDialog);
    assertTrue(hint.isShowing());
    // Declining stores nothing, so the flag is still false.
    assertFalse(GTConfig.instance().getBooleanValue("userfirstPrivate"));
    ((TextView) hint.findViewById(R.id.btn_agree)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The check dialog's agree button brings the privacy dialog back; it does not count as
    // consent.
    assertTrue(privacy.isShowing());
  }

  @Test
  public void afterConsentTheRemoteConfigIsKeptAndWithoutAccountTheLoginScreenFollows()
      throws Exception {
    HXYBWelcomeActivity activity = launch();
    Intent next = agreeAndWaitForNext(activity);
    assertEquals(HXYBLoginActivity.class.getName(), next.getComponent().getClassName());
    // A successful fetch leaves configs_prd.json262 in the app's files directory.
    assertTrue(new File(activity.getFilesDir(), "configs_prd.json262").isFile());
  }

  @Test
  public void withTheConfigServerUnreachableTheLoginScreenStillFollows() throws Exception {
    int closedPort;
    // Binding port 0 on loopback picks a free port. Closing the socket at once leaves a port
    // nothing listens on, so connections to it are refused.
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      closedPort = socket.getLocalPort();
    }
    String unreachable = "http://127.0.0.1:" + closedPort + "/";
    ConfigAddressUtil addresses = ConfigAddressUtil.instance();
    JSONArray configArray = addresses.configUpdateArray;
    String configUrl = addresses.configUpdateUrl;
    // Both the list of config addresses and the single config address point at the closed port.
    // The shared ConfigAddressUtil values are restored in finally so that later tests see the real
    // ones.
    addresses.configUpdateArray = new JSONArray().put(unreachable);
    addresses.configUpdateUrl = unreachable;
    try {
      HXYBWelcomeActivity activity = launch();
      Intent next = agreeAndWaitForNext(activity);
      // failShow: the first failure with no config reply goes on with the config in the assets.
      assertTrue(activity.hasFailConfig);
      assertEquals(HXYBLoginActivity.class.getName(), next.getComponent().getClassName());
      // Without a config reply, no config file is written.
      assertFalse(new File(activity.getFilesDir(), "configs_prd.json262").exists());
    } finally {
      addresses.configUpdateArray = configArray;
      addresses.configUpdateUrl = configUrl;
    }
  }

  @Test
  public void withAStoredAccountTheMainScreenFollows() throws Exception {
    // With a stored account, the hand-off goes to the main screen instead of the login screen.
    offMain(() -> { room().getAccountRoomDao().insert(new HXYBAccount("13800001234", "password1")); return null; });
    Intent next = agreeAndWaitForNext(launch());
    assertEquals(HXYBMainActivity.class.getName(), next.getComponent().getClassName());
    // The start log reaches the account server stand-in with the stored phone.
    String logs = "";
    // Polls up to 50 times, 100 ms apart, because the start log arrives at the server
    // asynchronously. Each poll reads the endpoint's reply as UTF-8 text and checks it for the
    // stored phone number.
    for (int i = 0; i < 50 && !logs.contains("13800001234"); i++) {
      Thread.sleep(100);
      try (InputStream in = new URL(HXYBConfigType.URL + "public/app/startLogVest").openStream()) {
        logs = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    assertTrue(logs.contains("13800001234"));
  }
}
