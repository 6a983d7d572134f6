package connection.config.params;

/** The connection settings of the trading engine, kept for the screens that show them. */
public class ConnectionParams {

  private static final ConnectionParams INSTANCE = new ConnectionParams();
  private String params = "";

  public static ConnectionParams getInstance() {
    return INSTANCE;
  }

  public void setParams(String params) {
    this.params = params;
  }
}
