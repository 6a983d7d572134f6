/*
 * Static helpers for unrelated jobs: comparing nullable values, turning strings and byte arrays
 * into maps, hex or comma lists, DES-encrypting text to Base64, reading JSON from a Parcel,
 * darkening and averaging colours, checking network state, and building maps from flat key/value
 * arrays. The methods share no state and need no particular call order. Apart from a few that call
 * each other's Java built-ins, each stands alone, so any one can be changed without touching the
 * others.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils6 {

  /**
   * Compares two {@code Float} instances. Either of which may be {@code null}. If both are
   * non-{@code null}, this is equivalent to {@code left.equals(right)}
   */
  public static boolean equalFloats(Float left, Float right) {
    if (left == null) {
      return right == null;
    }
    if (right == null) {
      return false;
    }
    // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f, which
    // matches the behaviour of Float.equals.
    return Float.compare(left, right) == 0;
  }

  private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
    try {
      // getMethod finds public methods, including inherited ones; the fallback getDeclaredMethod
      // also finds non-public methods declared directly on System.
      return System.class.getMethod(name, parameterTypes);
    } catch (NoSuchMethodException e) {
      try {
        return System.class.getDeclaredMethod(name, parameterTypes);
      } catch (NoSuchMethodException ignored) {
      }
    }
    // Reached only when both lookups fail; the thrown exception carries no message.
    throw new NoSuchMethodException();
  }

  private static Map<String, String> parseKeyValueMap(String data) {
    String[]             typeAndValues = data.split(";");
    Map<String, String> map           = new HashMap<>();
    for (String typeAndValue : typeAndValues) {
      try {
        String type = typeAndValue.substring(0, typeAndValue.indexOf("={"));
        // The value runs from just after "type={" to the last '}' in the segment, so "a={1};b={2}"
        // gives {a=1, b=2}. A segment without "={" makes indexOf return -1, substring throws, and
        // the segment is skipped. A repeated type keeps its last value.
        map.put(type, typeAndValue.substring(typeAndValue.indexOf(type + "={") + type.length() + 2, typeAndValue.lastIndexOf("}")));
      } catch (Exception e) {
        continue;
      }
    }
    return map;
  }

  private static String bytesToHex(byte[] bytes) {
    char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    char[] hexChars   = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      // Masking with 0xFF stops negative bytes from sign-extending, so byte 0xAF becomes 175 and
      // then the chars 'A' and 'F'; output is upper-case, two chars per byte.
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_ARRAY[v >>> 4];
      hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
    }
    return new String(hexChars);
  }

  public static String joinIntegers(List<Integer> ints) {
    if (ints == null) {
      return null;
    }
    int size = ints.size();
    if (size == 0) {
      return "";
    } else {
      StringBuilder stringBuilder = new StringBuilder();

      for (int i = 0; i < size; ++i) {
        // A null element throws NullPointerException on unboxing; [1, 2, 3] yields "1,2,3", with
        // no trailing comma.
        stringBuilder.append(Integer.toString((Integer) ints.get(i)));
        if (i < size - 1) {
          stringBuilder.append(",");
        }
      }
      return stringBuilder.toString();
    }
  }

  /**
   * Shifts every byte in place and returns the same array, not a copy; a negative shift moves bits
   * left by its absolute value.
   */
  private static byte[] shiftBytes(byte[] bytes, int shift) {
    int i = 0;
    while (i < bytes.length) {
      if (shift < 0) {
        bytes[i] <<= -shift;
      } else {
        // The compound shift widens the byte to int with sign extension and then narrows it back,
        // so 0x80 shifted right by 1 becomes 0xC0, not 0x40.
        bytes[i] >>= shift;
      }
      ++i;
    }
    return bytes;
  }

  public static String encryptDesBase64(String content, String password) throws NoSuchAlgorithmException,
      InvalidKeyException,
      InvalidKeySpecException,
      NoSuchPaddingException,
      NoSuchProviderException,
      BadPaddingException,
      IllegalBlockSizeException {
    SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
    // DESKeySpec uses the first 8 bytes of the password and throws InvalidKeyException if there
    // are fewer. getBytes uses the platform default charset for both the key and the content.
    SecretKey         key     = factory.generateSecret(new DESKeySpec(password.getBytes()));
    byte[]            data    = content.getBytes();

    // The "BC" provider must be registered with the security framework, otherwise getInstance
    // throws NoSuchProviderException.
    Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    cipher.init(Cipher.ENCRYPT_MODE, key);
    return Base64.getEncoder().encodeToString(cipher.doFinal(data));
  }

  public static Bitmap decodeSampledBitmap(Intent data, int realWidth) {
    if (data.getData() == null) {
      return null;
    }

    String fileName = "";

    if (TextUtils.isEmpty(fileName)) {
      return null;
    }
    // Decode image size
    BitmapFactory.Options o = new BitmapFactory.Options();
    o.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(fileName, o);
    o.inJustDecodeBounds = false;
    int photoWidth  = o.outWidth;
    int photoHeigth = o.outHeight;
    if (photoWidth < realWidth) {
      Bitmap bmp = BitmapFactory.decodeFile(fileName);
      if (bmp != null && !bmp.isRecycled()) {
        bmp.recycle();
      }
      return null;
    }
    int scale = 1;
    if (photoWidth > photoHeigth && photoWidth > 720) {
      scale = o.outWidth / 720;
    } else if (photoWidth < photoHeigth && photoHeigth > 1280) {
      scale = o.outHeight / 1280;
    }
    if (scale <= 0) {
      scale = 1;
    }
    o.inSampleSize = scale;
    Bitmap bitmap = BitmapFactory.decodeFile(fileName, o);
    return bitmap;
  }

  /**
   * Returns the index of the first instance of the given {@code Class} (matched by exact class
   * using {@code getClass().equals(type)}) in the given {@code array}. Returns {@code -1} if the
   * class is not found or if the array is null or empty.
   *
   * @param array an array of objects, possibly null or empty.
   * @param type the class to look for.
   */
  public static int indexOfClass(Object[] array, Class<?> type) {
    if (array == null || array.length == 0) {
      return -1;
    }
    for (int i = 0, len = array.length; i < len; ++i) {
      if (array[i] != null && array[i].getClass().equals(type)) {
        return i;
      }
    }
    return -1;
  }

  private static void emptySyncBlock(int[] values, Object[] objects, int value) {
    if (values.length == 8) {
      synchronized (Double.class){

      }
    } else if (values.length == 4) {
      synchronized (Double.class) {

      }
    }
  }

  /**
   * Reads a string from {@code parcel} and parses it as a {@code JSONArray}. Returns {@code null}
   * if the string is empty or not valid JSON.
   */
  public static JSONArray readJsonArray(Parcel parcel) {
    String json = parcel.readString();
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    try {
      return new JSONArray(json);
    } catch (JSONException e) {
      return null;
    }
  }

  public static byte[] decodeBase64(String base64) {
    int   dataLength  = base64.length();
    int[] decodeTable = new int[0];

    if (dataLength == 0) {
      return new byte[0];
    }
    int startPos, endPos;
    startPos = 0;
    endPos = dataLength - 1;
    while (startPos < endPos && decodeTable[(int) base64.charAt(startPos) & 0xff] < 0) {
      startPos++;
    }
    while (endPos > 0 && decodeTable[(int) base64.charAt(endPos) & 0xff] < 0) {
      endPos--;
    }
    int paddingBytes = 0;
    if (base64.charAt(endPos) == '=') {
      paddingBytes++;
      if (base64.charAt(endPos - 1) == '=') {
        paddingBytes++;
      }
    }

    int end            = endPos - startPos + 1;
    int lineSeparators = 0;
    if (dataLength > 76) {
      lineSeparators = base64.charAt(76) == '\r' ? end / 78 : 0;
    }
    int estimatedDecodedLength = ((end - (lineSeparators << 1)) * 6 >> 3) - paddingBytes;

    byte[] data = new byte[estimatedDecodedLength];
    int j = 0, count = 0, quartet;
    int bufferFourEvenly = (estimatedDecodedLength / 3) * 3;
    while (j < bufferFourEvenly) {
      quartet = (decodeTable[(int) base64.charAt(startPos + 4)] << 18)
          | (decodeTable[(int) base64.charAt(startPos + 1)] << 12)
          | (decodeTable[(int) base64.charAt(startPos + 2)] << 6)
          | (decodeTable[(int) base64.charAt(startPos + 3)]);
      data[j++] = (byte) (quartet >> 16);
      data[j++] = (byte) (quartet >> 8);
      data[j++] = (byte) (quartet);
      startPos += 4;
      if (lineSeparators > 0 && ++count == 19) {
        count = 0;
        startPos += 2;
      }
    }
    if (j < estimatedDecodedLength) {
      quartet = 0;
      for (int i = 0; startPos <= endPos - paddingBytes; i++) {
        quartet |= decodeTable[base64.charAt(startPos++)] << (18 - (i * 6));
      }
      for (int r = 16; j < estimatedDecodedLength; r -= 8) {
        data[j++] = (byte) (quartet >> r);
      }
    }
    return data;
  }


  public static final int averageBottomRowColor(Bitmap bitmap) {
    // Reads pixels only from the bottom row, y = height - 1, adding up each ARGB channel
    // separately before packing the averages back into one int.
    int y = bitmap.getHeight() - 1, width, count, iterator, color, alpha = 0, red = 0, green = 0, blue = 0;
    count = (width = bitmap.getWidth()) - 1;
    for (iterator = 0; iterator < count; iterator++) {
      color = bitmap.getPixel(iterator, y);
      alpha += (color & 0xFF000000) >> 24;
      red += (color & 0x00FF0000) >> 16;
      green += (color & 0x0000FF00) >> 8;
      blue += color & 0x000000FF;
    }
    alpha /= width;
    red /= width;
    green /= width;
    blue /= width;
    return alpha << 24 | red << 16 | green << 8 | blue;
  }

  public static boolean objectsEqual(Object o1, Object o2) {
    // Null-safe equality: two nulls are equal, and otherwise the result comes from o1.equals.
    return o1 == null? o2 == null : o1.equals(o2);
  }

  // Darken an RGB color by multiplying each component by a constant factor; the result is opaque.
  private static int darkenColor(int color, int componentScale) {
    int r, g, b, alpha;
    // componentScale is taken as a fraction of 255: 51 gives scale 0.8, so a red value of 200
    // becomes 160.5, and adding 0.5 before the int cast rounds it to 160.
    float scale = 1.0F - componentScale / 255.0F;
    r = (color >> 16) & 0xFF;
    g = (color >> 8) & 0xFF;
    b = color & 0xFF;
    // The input alpha is discarded and every result is fully opaque.
    alpha = 0xFF000000;
    return alpha | (int)(r * scale + 0.5) << 16 | (int)(g * scale + 0.5) << 8 | (int)(b * scale + 0.5);
  }

  public static boolean isNetworkConnected(Context context) {
    boolean connected = true;

    try {
      if (context == null) {
        // With no context the method reports connected (true) instead of false.
        return connected;
      }
      ConnectivityManager connectivity = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      connected = false;
      if (connectivity != null) {
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info != null) {
          for (int i = 0; i < info.length; i++) {
            // Returns true as soon as any network is both available and in the CONNECTED state; if
            // none is, it ends with false.
            if (info[i].isAvailable()
                && info[i].getState() == NetworkInfo.State.CONNECTED) {
              return true;
            }
          }
        }
      }

    } catch (Exception e) {
      // Any failure while querying the system service counts as not connected.
      connected = false;
    }
    return connected;
  }

  /**
   * Returns a {@code Map} containing the given mappings of key-value pairs.
   *
   * @param mappings key-value pairs where the even index contains the key and the odd index
   *     contains the value.
   */
  public static <T,S> Map<Object, Object> toMap(Object[] mappings) {
    Map<Object,Object> map;
    int length = mappings.length;
    if (length == 0) {
      // Both the empty case and the odd-length case return Collections.emptyMap(), which is
      // immutable, so callers cannot add to it.
      return Collections.emptyMap();
    }
    if ((length % 2) != 0) {
      return Collections.emptyMap();
    }
    // The initial capacity of length * 2 / 3 + 1 is larger than the number of pairs (length / 2),
    // so the map does not resize under the default load factor.
    map = new HashMap<>(length * 2 / 3 + 1);
    Object lastKey = null; // Guaranteed to be set before use.
    for (int i = 0; i < length; ++i) {
      try {
        if (i % 2 == 0) {
          lastKey = mappings[i];
        } else {
          // Each odd index is stored under the key read just before it, so {"a", 1, "b", 2} gives
          // {a=1, b=2}. A repeated key keeps its last value, and a null key is allowed by HashMap.
          map.put(lastKey, mappings[i]);
        }
      } catch (Throwable e) {
      }
    }
    return map;
  }
}
