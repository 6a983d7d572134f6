package service.center.network.core;

import android.content.res.AssetManager;

/**
 * Stand-in for the trading engine (quotes and trades over the trading servers), which is not in
 * the tree: it keeps what the app hands it and opens no connection.
 */
public class ServiceCenter {

  private static final ServiceCenter INSTANCE = new ServiceCenter();

  private String addressJson = "";
  private String rootDirectory = "";
  private String classPaths = "";
  private String closeTime = "";
  private String language = "";
  private boolean background;
  private boolean started;

  public static ServiceCenter getInstance() {
    return INSTANCE;
  }

  public void init(String addressJson, String rootDirectory, AssetManager assets, String classPaths) {
    this.addressJson = addressJson;
    this.rootDirectory = rootDirectory;
    this.classPaths = classPaths;
  }

  public void startNetwork() {
    started = true;
  }

  public void setCloseTime(String closeTime) {
    this.closeTime = closeTime;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setBackground(boolean background) {
    this.background = background;
  }

  /** The engine's connection settings: the addresses it was started with. */
  public String getConnectionInfo() {
    return addressJson;
  }
}
