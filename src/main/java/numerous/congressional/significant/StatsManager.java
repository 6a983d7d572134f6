package numerous.congressional.significant;

/** Usage statistics; in production mode nothing is printed for debugging. */
public class StatsManager {

  private static final StatsManager INSTANCE = new StatsManager();
  private boolean productionMode;

  public static StatsManager getInstance() {
    return INSTANCE;
  }

  public void setProductionMode(boolean productionMode) {
    this.productionMode = productionMode;
  }
}
