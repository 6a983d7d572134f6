package security.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encoding of account names for the web pages' URLs. */
public class CryptoUtil {

  public static class Encryptor {

    /** The name as URL-safe Base64 of its UTF-8 bytes. */
    public static String encrypt(String text) {
      if (text == null) return null;
      return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
  }
}
