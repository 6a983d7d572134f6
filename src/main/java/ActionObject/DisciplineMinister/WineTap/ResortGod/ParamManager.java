package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.libs.DataItemDetail;

/** The trading session's parameters: its state flags and the channel's parameter set. */
public class ParamManager {

  private static final ParamManager INSTANCE = new ParamManager();
  private final boolean[] states = new boolean[8];
  private DataItemDetail params = new DataItemDetail();

  public static ParamManager getInstance() {
    return INSTANCE;
  }

  public void setState(int index, boolean value) {
    states[index] = value;
  }

  public void apply(DataItemDetail params) {
    this.params = params == null ? new DataItemDetail() : params;
  }

  /** Drops the states, so the next session starts from none. */
  public void refresh() {
    java.util.Arrays.fill(states, false);
  }
}
