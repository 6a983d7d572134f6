/*
 * A single eagerly created instance reads boolean settings through GTConfig, passing the key and
 * the fallback straight through.
 */
package rifle.increasingly.YouPowder.CarTouch;

import com.base.common.GTConfig;

/** The app's boolean settings (GTConfig's preferences). */
public class PrefStore {

  private static final PrefStore INSTANCE = new PrefStore();

  public static PrefStore getInstance() {
    return INSTANCE;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return GTConfig.instance().getBooleanValue(key, defaultValue);
  }
}
