/*
 * Holds channel parameter sets by index in one shared instance; a lookup never returns null.
 */
package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;

import java.util.HashMap;
import java.util.Map;

/** Parameter sets of the app's channels, by index. */
public class ChannelConfig {

  private static final ChannelConfig INSTANCE = new ChannelConfig();
  private final Map<Integer, DataItemDetail> params = new HashMap<>();

  public static ChannelConfig getInstance() {
    return INSTANCE;
  }

  public DataItemDetail getParams(int index) {
    DataItemDetail item = params.get(index);
    // An unknown index gets a new empty detail on each call, and it is not put into the map, so
    // changes made to it are not kept.
    return item == null ? new DataItemDetail() : item;
  }
}
