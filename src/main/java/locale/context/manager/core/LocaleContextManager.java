package locale.context.manager.core;

import android.content.Context;

/**
 * The context whose resources carry the language the user chose in the app; null while the app
 * follows the system language.
 */
public class LocaleContextManager {

  private static final LocaleContextManager INSTANCE = new LocaleContextManager();
  private Context localeContext;

  public static LocaleContextManager getInstance() {
    return INSTANCE;
  }

  public Context getLocaleContext() {
    return localeContext;
  }
}
