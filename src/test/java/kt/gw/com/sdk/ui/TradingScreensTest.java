/*
 * Each test drives one screen through open, which starts the app, lets an ActivityManager route
 * fire an Intent from the launched host, checks that the Intent names the expected Activity class,
 * then builds and sets up that Activity from it. open leaves two fields for the assertions: shown,
 * the built Activity, and stop, the error that halted setup. The tests then read titles, views and
 * fragments from shown and hand stop's details to assertStoppedAt, so every test calls open first.
 */
package kt.gw.com.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.Consumer;

import kt.gw.com.sdk.ui.tab1_main.HomeMoreActivity;
import kt.gw.com.sdk.ui.tab2_quote.search.activity.QuoteSearchActivity;
import kt.gw.com.sdk.ui.tab2_quote.search.activity.QuoteSearchListAdapter;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferDeActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferSettingActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.WalletActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment.TransferFragment;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment.WalletFragment;
import project.insist.bury.BearExpose;
import romantic.fourth.elect.effort.CommonTitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * kt/'s home-more, quote search and transfer screens, each opened through its ActivityManager
 * route from the started app (the launcher's welcome screen), run until a hidden class's
 * `native` method stops them (UnsatisfiedLinkError); each test checks what the screen set up
 * before that and where it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingScreensTest {

  /**
   * The Activity built by the last open call; only the views its setup created before halting
   * exist, so later lookups see only that part.
   */
  private Activity shown;
  /**
   * The error kept by the last open; assertStoppedAt uses it without a null check, so open must
   * have set it before any assertion on it.
   */
  private UnsatisfiedLinkError stop;

  /** Starts the app, takes the route, and runs the screen it sends until a native method stops it. */
  private void open(Class<? extends Activity> screen, Consumer<Activity> route) {
    Activity host = FirstLaunchIntroTest.launch();
    route.accept(host);
    // getNextStartedActivity takes the Intent the route just fired; if the route started nothing
    // it returns null and the next line throws a NullPointerException.
    Intent sent = shadowOf(host).getNextStartedActivity();
    // Comparing class names makes a route that opens the wrong screen fail before anything of that
    // screen is built.
    assertEquals(screen.getName(), sent.getComponent().getClassName());
    // Building from the very Intent the route sent keeps the extras it packed, such as the wallet
    // type, so the screen receives what a real caller gives it.
    ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, sent);
    // setup is handed over as a method reference so it runs inside nativeStop, and the error that
    // call returns becomes stop.
    stop = FirstLaunchIntroTest.nativeStop(c::setup);
    // c.get() returns the instance even though setup did not finish, so the views it inflated
    // before the stop can still be checked.
    shown = c.get();
  }

  /**
   * Checks both the message, which must name the native method that failed to link, and the stack
   * trace, which must pass through the given caller, so a stop in any other place fails.
   */
  private void assertStoppedAt(String nativeMethod, String calledFrom) {
    // The message doubles as the failure text, so a mismatch shows which method actually stopped
    // the screen.
    assertTrue(stop.getMessage(), stop.getMessage().contains(nativeMethod));
    // Arrays.toString joins every frame as class.method(file:line), so a partial name such as
    // HomeMoreActivity.initViewData matches any frame that contains it.
    assertTrue(calledFrom, Arrays.toString(stop.getStackTrace()).contains(calledFrom));
  }

  private String title() {
    // titleView is read as a field; if the layout has no R.id.common_title_bar, findViewById gives
    // null and this field access throws a NullPointerException.
    return ((CommonTitleBar) shown.findViewById(R.id.common_title_bar)).titleView.getText().toString();
  }

  @Test
  public void homeMoreSetsUpItsChannelGridAndStopsAtTheDefaultChannels() {
    open(HomeMoreActivity.class, ActivityManager::showHomeMoreActivity);
    assertEquals(shown.getString(R.string.home_more_title), title());
    RecyclerView grid = shown.findViewById(R.id.rvHomemore);
    // The four-column layout manager is set before the stop, so it exists even though the grid
    // never receives data.
    assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    assertNull(grid.getAdapter());  // the channel lists never arrive
    assertStoppedAt("fitness.flower.CarTouch.DataHelper.oooO0O(boolean)", "HomeMoreActivity.initViewData");
  }

  @Test
  public void quoteSearchSetsUpItsResultListAndStopsAtTheHotSymbols() {
    open(QuoteSearchActivity.class, ActivityManager::showSearchActivity);
    RecyclerView results = shown.findViewById(R.id.lv_product_list);
    assertTrue(results.getAdapter() instanceof QuoteSearchListAdapter);
    assertStoppedAt("romantic.member.ObleTro.ObleTro.ObleTro_2.gz()", "QuoteSearchActivity.initViewData");
  }

  @Test
  public void transferHandsItsWalletTypeToTheTransferPageWhichStopsInItsBase() {
    // The route takes a wallet type and a last argument passed here as null; UT travels in the
    // Intent and is checked again in the fragment's arguments below.
    open(TransferActivity.class, a -> ActivityManager.showTransferActivity(a, BearExpose.WalletType.UT, null));
    assertEquals(shown.getString(R.string.transfer_inter_title4), title());
    // The fragment is found by the tag it was added under, so that tag must stay
    // "TransferFragment" for this lookup to work.
    Fragment page = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("TransferFragment");
    assertTrue(page instanceof TransferFragment);
    // Shows the Activity passed the wallet type on under the key "walletType" before the
    // fragment's own creation stopped.
    assertEquals(BearExpose.WalletType.UT, page.requireArguments().getSerializable("walletType"));
    assertStoppedAt("ParticipantFragment.onCreate(android.os.Bundle)", "TransferFragment.onCreate");
  }

  @Test
  public void walletShowsItsTitleAndStopsInTheWalletPagesBase() {
    open(WalletActivity.class, ActivityManager::showWalletActivity);
    assertEquals(shown.getString(R.string.wallet_ut_title), title());
    Fragment page = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("WalletFragment");
    assertTrue(page instanceof WalletFragment);
    // The caller checked is the framework's Fragment.performCreate, so this only proves the stop
    // came during fragment creation, not from which WalletFragment method.
    assertStoppedAt("ParticipantFragment.onCreate(android.os.Bundle)", "Fragment.performCreate");
  }

  @Test
  public void transferSettingShowsItsThreeFieldsAndStopsAtTheLoadingDialog() {
    open(TransferSettingActivity.class, ActivityManager::showTransferSettingActivity);
    assertEquals(shown.getString(R.string.system_auto_transfer_setting_title), title());
    // All three ids must inflate as EditText; a missing id gives null, and instanceof is then
    // false.
    for (int id : new int[] {R.id.et_item_title_1, R.id.et_item_title_2, R.id.et_item_title_3}) {
      assertTrue(shown.findViewById(id) instanceof EditText);
    }
    // before it asks the server for the saved setting
    assertStoppedAt("counter.level.loading.LoadingDialog.oOoo0o(android.app.Activity)",
        "TransferSettingActivity.getAutoTransferConfig");
  }

  @Test
  public void transferDetailsStopWhileInflatingTheirList() {
    open(TransferDeActivity.class, ActivityManager::showTransferDeActivity);
    // No view is checked here because the stop comes inside BaseActivity.onCreate, while the list
    // is still being inflated.
    assertStoppedAt("stick.quarter.cause.then.RefreshRecyclerView.o000oOO0", "BaseActivity.onCreate");
  }
}
