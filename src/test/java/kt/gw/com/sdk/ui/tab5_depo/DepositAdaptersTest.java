/*
 * The amount test fills an AmountAdapter with three preset amounts, shows them in a three-column
 * grid, and checks which row carries the selected mark and bonus text before and after a click.
 * layOut runs after each change because the RecyclerView creates and rebinds its rows only when it
 * is measured and laid out. The channel test builds pay channels with Gson and checks how many
 * rows ChannelAdapter reports while collapsed and while expanded.
 */
package kt.gw.com.sdk.ui.tab5_depo;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kt.gw.com.sdk.ui.tab5_depo.adapter.AmountAdapter;
import kt.gw.com.sdk.ui.tab5_depo.adapter.ChannelAdapter;
import rifle.session.they.political.DepositChannelResponse;
import wonder.into.criticize.pretend.AccidentGiant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deposit screen's lists (tab5_depo): preset amounts and pay channels, as the deposit screen
 * fills them.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositAdaptersTest {

  /**
   * Builds a preset with all three fields as strings; "1" in defaultValue marks the default, as
   * the 500 entry below shows.
   */
  private static AccidentGiant.Data.FixedValueDeposit amount(String value, String isDefault, String bonus) {
    AccidentGiant.Data.FixedValueDeposit item = new AccidentGiant.Data.FixedValueDeposit();
    item.fixedAmount = value;
    item.defaultValue = isDefault;
    item.grantAmount = bonus;
    return item;
  }

  private static void layOut(RecyclerView list) {
    // Runs pending main-thread work first, such as layout requests raised by adapter updates, so
    // the measure below sees the current data.
    shadowOf(Looper.getMainLooper()).idle();
    // The list is exactly 1080 px wide and at most 1920 px high, so with three columns the three
    // amounts fit in one row and are all attached as children.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    // Uses the measured height so the layout covers exactly the rows that were measured.
    list.layout(0, 0, 1080, list.getMeasuredHeight());
  }

  @Test
  public void theDefaultAmountIsSelectedAndAClickSelectsAnother() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    AmountAdapter adapter = new AmountAdapter(host, new ArrayList<>());
    // With no data nothing is selected, so the result is null instead of an exception.
    assertNull(adapter.getSelectedData());
    List<AccidentGiant.Data.FixedValueDeposit> amounts = new ArrayList<>();
    amounts.add(amount("100", "0", null));
    amounts.add(amount("500", "1", "20"));
    amounts.add(amount("1000", "0", null));
    adapter.setNewData(amounts);
    // setNewData selects the entry whose defaultValue is "1", here 500 at position 1.
    assertEquals("500", adapter.getSelectedData().fixedAmount);

    RecyclerView list = new RecyclerView(host);
    list.setLayoutManager(new GridLayoutManager(host, 3));
    list.setAdapter(adapter);
    host.setContentView(list);
    layOut(list);
    assertEquals(3, list.getChildCount());
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivSelected).getVisibility());
    assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivSelected).getVisibility());
    TextView bonus = list.getChildAt(1).findViewById(R.id.tv_description);
    assertEquals(View.VISIBLE, bonus.getVisibility());
    assertTrue(bonus.getText().toString(), bonus.getText().toString().contains("20"));
    assertTrue(((TextView) list.getChildAt(2).findViewById(R.id.tv_value)).getText().toString().contains("1000"));

    // A one-element array lets the lambda store the position it receives.
    int[] clicked = {-1};
    adapter.setOnItemClickListener((a, v, position) -> clicked[0] = position);
    // The click goes to the ll_amount container; it both reports position 2 to the listener and
    // moves the selection there.
    list.getChildAt(2).findViewById(R.id.ll_amount).performClick();
    // The moved selection shows only after another layout pass rebinds the rows.
    layOut(list);
    assertEquals(2, clicked[0]);
    assertEquals("1000", adapter.getSelectedData().fixedAmount);
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivSelected).getVisibility());
    assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ivSelected).getVisibility());
  }

  @Test
  public void payChannelsShowSixUntilExpanded() {
    List<DepositChannelResponse.Data.PayMap> channels = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      // As the reply is read: Gson fills the fields.
      channels.add(new Gson().fromJson("{\"id\":" + i + ",\"paymentGatewayName\":\"通道" + i + "\"}",
          DepositChannelResponse.Data.PayMap.class));
    }
    ChannelAdapter adapter = new ChannelAdapter(channels);
    // Collapsed, ten channels report six rows; after expanding, all ten are reported.
    assertEquals(6, adapter.getItemCount());
    adapter.setExpanded(true);
    assertEquals(10, adapter.getItemCount());
    // The first channel is selected from the start.
    assertEquals(0, adapter.getSelectPosition());
    // With fewer than six channels the count is the list size, here 4.
    assertEquals(4, new ChannelAdapter(channels.subList(0, 4)).getItemCount());
  }
}
