package text.language;

/** Text of the app's resources as shown in the current language. */
public class LanguageUtils {

  public static String getContextLocale(String text) {
    return text;
  }
}
