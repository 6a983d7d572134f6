package kt.gw.com.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.base.common.BuildConfig_;
import com.base.common.ConfigAddressUtil;
import com.base.common.ConfigUtil;
import com.base.common.GTConfig;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.database.HXYBMainRoom;
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity;
import com.ixdezo.hbywmapp.ui.activity.HXYBWelcomeActivity;
import com.ixdezo.hbywmapp.view.dialog.HXYBShowPrivateDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The global branch from the program's start: the config server stand-in hands out a config with
 * isShowGlobal = true and the user agrees to the privacy terms.
 *
 * The app as built (HXYBAppMain.initConfig_) turns BuildConfig_'s update-config switch off, so
 * ConfigUtil keeps reading the config in the assets: the downloaded config is saved but not read,
 * and the login screen follows. A build with the switch on reads the saved copy, and
 * WelcomeActivity.forward() opens the first-launch intro (kt/) instead.
 *
 * The config comes from a second instance of the server stand-in (stubs/server/server.py) on a
 * free port, so that the shared one on 18080 keeps serving the config the other tests expect.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchIntroTest {

  private static Process server;
  private static String configUrl;
  private static JSONObject seedConfig;
  private JSONArray savedArray;
  private String savedUrl;

  @BeforeClass
  public static void startConfigServer() throws Exception {
    File root = new File("").getAbsoluteFile();
    while (!new File(root, "stubs/server/server.py").isFile()) {
      root = root.getParentFile();
    }
    int port;
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = socket.getLocalPort();
    }
    server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port), "--idle", "300")
        .directory(root).redirectErrorStream(true).redirectOutput(new File(root, "build/app/target/intro-config-server.log"))
        .start();
    for (int i = 0; i < 100; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
        break;
      } catch (Exception notYet) {
        Thread.sleep(100);
      }
    }
    configUrl = "http://127.0.0.1:" + port + "/";
    seedConfig = new JSONObject(new String(Files.readAllBytes(
        new File(root, "stubs/server/data/configs_prd.json").toPath()), StandardCharsets.UTF_8));
  }

  /**
   * The config the server is seeded with, plus isShowGlobal = true and the given entries, stored
   * through the server's PUT (it keeps it and raises the version).
   */
  private static void serveGlobalConfig(JSONObject more) throws Exception {
    JSONObject config = new JSONObject(seedConfig.toString()).put("isShowGlobal", true);
    for (java.util.Iterator<String> keys = more.keys(); keys.hasNext(); ) {
      String key = keys.next();
      config.put(key, more.get(key));
    }
    JSONObject reply = call("PUT", "api/cfg_center/public/file/configs_prd.json", config);
    assertEquals("0", reply.getString("code"));
    assertTrue(reply.getJSONObject("data").getJSONObject("content").getBoolean("isShowGlobal"));
  }

  @AfterClass
  public static void stopConfigServer() {
    if (server != null) {
      server.destroy();
    }
  }

  private static JSONObject call(String method, String path, JSONObject body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(configUrl + path).openConnection();
    c.setRequestMethod(method);
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  @Before
  public void freshPreferencesNoAccountAndTheGlobalConfigServer() throws Exception {
    GTConfig.mOwnConfig = null;
    ConfigUtil.mInstance = null;
    Executors.newSingleThreadExecutor().submit(() -> HXYBMainRoom.Companion
        .invoke(ApplicationProvider.getApplicationContext()).clearAllTables()).get();
    ConfigAddressUtil addresses = ConfigAddressUtil.instance();
    savedArray = addresses.configUpdateArray;
    savedUrl = addresses.configUpdateUrl;
    addresses.configUpdateArray = new JSONArray().put(configUrl);
    addresses.configUpdateUrl = configUrl;
  }

  @After
  public void restoreTheConfigAddress() {
    // ConfigUtil is a process-wide singleton: the next test reads its config afresh.
    ConfigUtil.mInstance = null;
    ConfigAddressUtil.instance().configUpdateArray = savedArray;
    ConfigAddressUtil.instance().configUpdateUrl = savedUrl;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static HXYBWelcomeActivity launch() {
    Context app = ApplicationProvider.getApplicationContext();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
    assertEquals(HXYBWelcomeActivity.class.getName(), found.get(0).activityInfo.name);
    HXYBWelcomeActivity activity =
        Robolectric.buildActivity(HXYBWelcomeActivity.class, launcher).setup().get();
    idle();
    return activity;
  }

  private static Intent agreeAndWaitForNext(HXYBWelcomeActivity activity) throws Exception {
    Dialog privacy = ShadowDialog.getLatestDialog();
    assertTrue(privacy instanceof HXYBShowPrivateDialog);
    ((TextView) privacy.findViewById(R.id.bt_agree)).performClick();
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
      next = shadowOf(activity).getNextStartedActivity();
    }
    assertNotNull(next);
    return next;
  }

  @Test
  public void asBuiltTheDownloadedConfigIsKeptButNotReadAndTheLoginScreenFollows() throws Exception {
    serveGlobalConfig(new JSONObject());
    HXYBWelcomeActivity welcome = launch();
    Intent next = agreeAndWaitForNext(welcome);
    assertTrue(new File(welcome.getFilesDir(), "configs_prd.json262").isFile());
    assertFalse(BuildConfig_.isUpdateConfigSwitch());
    assertFalse(ConfigUtil.instance().isShowGlobal());
    assertEquals(HXYBLoginActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The values HXYBAppMain.initConfig_ passes, but the update-config switch (the last) on. */
  private static void updateSwitchOn() {
    BuildConfig_.initConfig_(BuildConfig_.getVersionCode(), "2.6.2", "com.ixdezo.hbywmapp", "prd", "hxybx",
        "APP_KEY_PLACEHOLDER", true, "APP_ID_PLACEHOLDER", true);
  }

  /** From the launcher through consent to the intent forward() sends, with its checks. */
  private static Intent startToTheIntro() throws Exception {
    HXYBWelcomeActivity welcome = launch();
    assertFalse(GTConfig.instance().getBooleanValue("userfirst"));
    Intent next = agreeAndWaitForNext(welcome);
    // The config was fetched from the server, kept under the asset's name + version code, and read
    // again: isShowGlobal is on, no VPN is up (HXYBWelcomeActivity.hasVPN), no guide flag stored.
    assertTrue(new File(welcome.getFilesDir(), "configs_prd.json262").isFile());
    assertTrue(ConfigUtil.instance().isShowGlobal());
    assertTrue(ConfigUtil.instance().hasUserGuideFunction());
    assertEquals(FirstLaunchIntroActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("hasBtn", false));
    assertTrue(welcome.isFinishing());
    return next;
  }

  /** The UnsatisfiedLinkError that stopped the action, through any wrapping exceptions. */
  static UnsatisfiedLinkError nativeStop(Runnable action) {
    try {
      action.run();
    } catch (Throwable t) {
      for (Throwable c = t; c != null; c = c.getCause()) {
        if (c instanceof UnsatisfiedLinkError) {
          return (UnsatisfiedLinkError) c;
        }
      }
      throw t;
    }
    throw new AssertionError("no native method stopped it");
  }

  /**
   * No firstLaunchIntroConfig in the config: the intro goes on to the main tab at once, after
   * requestAppStart, whose request parameters need the IMEI from a native method.
   */
  @Test
  public void withTheUpdateSwitchOnAgreeingOpensTheIntroWhichStopsAtTheImei() throws Exception {
    serveGlobalConfig(new JSONObject());
    updateSwitchOn();
    Intent next = startToTheIntro();
    UnsatisfiedLinkError stop = nativeStop(() -> Robolectric.buildActivity(FirstLaunchIntroActivity.class, next).setup());
    assertTrue(stop.getMessage(), stop.getMessage().contains(
        "intellectual.combine.CarTouch.StatisticsParticipant.ImeiUtil.getImei(android.content.Context)"));
    assertEquals("com.base.common.NetUtil", stop.getStackTrace()[1].getClassName());
    assertEquals("requestAppStart", stop.getStackTrace()[1].getMethodName());
  }

  /**
   * With firstLaunchIntroConfig in the config the intro loads its background image; when the image
   * can't be had it shows its default page with the start button, and the start button goes the
   * same way, to requestAppStart.
   */
  @Test
  public void theIntroPageShowsItsStartButtonWhichStopsAtTheImei() throws Exception {
    serveGlobalConfig(new JSONObject().put("firstLaunchIntroConfig", new JSONObject()
        .put("backgroundUrl", configUrl + "no/such/intro.png")
        .put("btnX", 100).put("btnY", 900).put("btnWidth", 400).put("btnHeight", 120)));
    updateSwitchOn();
    Intent next = startToTheIntro();
    FirstLaunchIntroActivity intro = Robolectric.buildActivity(FirstLaunchIntroActivity.class, next).setup().get();
    android.view.View page = intro.findViewById(com.app.sdk.R.id.defualt_layout);
    for (int i = 0; i < 100 && page.getVisibility() != android.view.View.VISIBLE; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
    assertEquals(android.view.View.VISIBLE, page.getVisibility());
    android.view.View start = intro.findViewById(com.app.sdk.R.id.tv_start);
    UnsatisfiedLinkError stop = nativeStop(start::performClick);
    assertTrue(stop.getMessage(), stop.getMessage().contains("ImeiUtil.getImei"));
  }
}
