package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
  /**
   * Tries public methods first, including inherited ones, then falls back to any declared on
   * System itself; the rethrow drops the original exception's details.
   */
  private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
    try {
      return System.class.getMethod(name, parameterTypes);
    } catch (NoSuchMethodException e) {
      Class<?> cls = System.class;
      try {
        return cls.getDeclaredMethod(name, parameterTypes);
      } catch (NoSuchMethodException e2) {
        throw new NoSuchMethodException();
      }
    }
  }

  /**
   * signal 1 encodes the text to Base64 and 2 decodes Base64 to text; any other value throws
   * before the input is looked at.
   */
  public static String base64Transform(String encode, String decode, int signal) {
    if (signal != 1 && signal != 2) {
      throw new IllegalArgumentException("wrong mode.");
    }
    Base64.Encoder encoder = Base64.getEncoder();
    Base64.Decoder decoder = Base64.getDecoder();
    // Null or empty input, a decode failure and an empty result all return "", so callers cannot
    // tell failure from empty output.
    if (encode != null && encode.length() != 0) {
      byte[] encoded = null;
      try {
        if (signal == 1) {
          // getBytes and new String use the platform default charset, so both directions depend on
          // it.
          encoded = encode.getBytes();
        } else if (signal == 2) {
          encoded = decoder.decode(encode.getBytes());
        }
        if (encoded != null && encoded.length != 0) {
          if (signal == 1) {
            return encoder.encodeToString(encoded);
          }
          if (signal == 2) {
            return new String(encoded);
          }
          return null;
        }
      } catch (Throwable th) {
      }
    }
    return "";
  }

  /**
   * With exactMatch false this is a substring test, so "example.com" also matches
   * "notexample.com.evil"; empty list entries are skipped either way.
   */
  public static boolean hostMatches(String str, List<String> hosts, boolean exactMatch) {
    if (str == null || hosts == null || hosts.isEmpty()) {
      return false;
    }
    // Strings without a scheme such as "a.com/x" usually parse with no host and return false.
    String host = Uri.parse(str).getHost();
    if (host == null) {
      return false;
    }
    for (String storedHost : hosts) {
      if (!TextUtils.isEmpty(storedHost)) {
        if (exactMatch) {
          if (TextUtils.equals(host, storedHost)) {
            return true;
          }
        } else if (host.contains(storedHost)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * [1, 2, 3] gives "1,2,3"; a null list gives null and an empty list gives "".
   */
  public static String joinIntegers(List<Integer> list) {
    if (list == null) {
      return null;
    }
    int n = list.size();
    if (n == 0) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) {
      sb.append(Integer.toString(list.get(i).intValue()));
      if (i < n - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }

  public static boolean floatEquals(Float l, Float r) {
    if (l == null) {
      return r == null;
    } else {
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
      return r != null && Float.compare(l.floatValue(), r.floatValue()) == 0;
    }
  }

  public static JSONArray readJsonArray(Parcel src) {
    String json = src.readString();
    // Empty and malformed JSON both come back as null.
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    try {
      return new JSONArray(json);
    } catch (JSONException e) {
      return null;
    }
  }

  public static byte[] decodeBase64(String base64Str) {
    int byteArrayLength;
    int[] base64Alphabet = new int[0];
    int sLen = base64Str.length();
    if (sLen == 0) {
      return new byte[0];
    }
    int sIx = 0;
    int eIx = sLen - 1;
    while (sIx < eIx && base64Alphabet[base64Str.charAt(sIx) & 0xff] < 0) {
      sIx++;
    }
    while (eIx > 0 && base64Alphabet[base64Str.charAt(eIx) & 0xff] < 0) {
      eIx--;
    }
    int pad = base64Str.charAt(eIx) == '=' ? base64Str.charAt(eIx + -1) == '=' ? 2 : 1 : 0;
    int cCnt = (eIx - sIx) + 1;
    int sepCnt;
    if (sLen > 76) {
      int c;
      if (base64Str.charAt(76) == 13) {
        c = cCnt / 78;
      } else {
        c = 0;
      }
      sepCnt = c << 1;
    } else {
      sepCnt = 0;
    }
    int len = (((cCnt - sepCnt) * 6) >> 3) - pad;
    byte[] bArray = new byte[len];
    int d = 0;
    int byteArrayLength2 = 0;
    int r = len / 3;
    int eLen = r * 3;
    int cc = 0;
    while (d < eLen) {
      sIx++;
      int i = (((base64Alphabet[base64Str.charAt(sIx + 3)] << 18) | (base64Alphabet[base64Str.charAt(sIx)] << 12)) | (base64Alphabet[base64Str.charAt(sIx + 1)] << 6)) | base64Alphabet[base64Str.charAt(sIx + 2)];
      byteArrayLength = byteArrayLength2 + 1;
      bArray[byteArrayLength2] = (byte) (i >> 16);
      byteArrayLength2 = byteArrayLength + 1;
      bArray[byteArrayLength] = (byte) (i >> 8);
      byteArrayLength = byteArrayLength2 + 1;
      bArray[byteArrayLength2] = (byte) i;
      byteArrayLength2 = byteArrayLength;
      d += 3;
      if (sepCnt <= 0 || (cc = cc + 1) != 19) {
        sIx += 3;
      } else {
        sIx += 5;
        cc = 0;
      }
    }
    if (byteArrayLength2 < len) {
      int lack = 0;
      int j = 0;
      while (sIx <= eIx - pad) {
        lack |= base64Alphabet[base64Str.charAt(sIx)] << (18 - (j * 6));
        sIx++;
        j++;
      }
      int r2 = 16;
      byteArrayLength = byteArrayLength2;
      while (byteArrayLength < len) {
        byteArrayLength2 = byteArrayLength + 1;
        bArray[byteArrayLength] = (byte) (lack >> r2);
        r2 -= 8;
        byteArrayLength = byteArrayLength2;
      }
    }
    return bArray;
  }

  /**
   * "a={x};b={y}" gives {a=x, b=y}; a later duplicate key overwrites an earlier one.
   */
  private static Map<String, String> parseMap(String optStr) {
    String[] split = optStr.split(";");
    Map<String, String> opts = new HashMap<>();
    for (String weight : split) {
      try {
        // Entries without "={" make substring throw and are dropped silently.
        String metricKey = weight.substring(0, weight.indexOf("={"));
        String startSign = metricKey + "={";
        int startPosition = weight.indexOf(startSign) + startSign.length();
        // The value runs to the last '}', so nested braces stay in the value, but a ';' inside a
        // value splits the entry.
        int endPosition = weight.lastIndexOf("}");
        String metricVal = weight.substring(startPosition, endPosition);
        opts.put(metricKey, metricVal);
      } catch (Exception e) {
      }
    }
    return opts;
  }

  public static final int averageColor(Bitmap bitmap) {
    // Only the bottom row of the bitmap is sampled.
    int height = bitmap.getHeight() - 1;
    int width = bitmap.getWidth();
    int aSum = 0;
    int rSum = 0;
    int gSum = 0;
    int bSum = 0;
    // The last column of the bottom row is not sampled, but the sums are divided by the full width
    for (int w = 0; w < width - 1; w++) {
      int pixel = bitmap.getPixel(w, height);
      aSum += (pixel & -16777216) >> 24;
      rSum += (pixel & 16711680) >> 16;
      gSum += (pixel & 65280) >> 8;
      bSum += pixel & 255;
    }
    return (((((aSum / width) << 24) | ((rSum / width) << 16)) | ((gSum / width) << 8)) | (bSum / width));
  }

  /**
   * Copies the rows after the cursor's current position into memory and always closes the source
   * cursor, even when copying throws.
   */
  public static Cursor copyCursor(Cursor cursor) {
    MatrixCursor wrapper;
    try {
      // The row count is only a capacity hint for the MatrixCursor.
      wrapper = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] objectArry = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB; continue and
          // break have the same effect here.
          switch (cursor.getType(i)) {
            case 0:
              objectArry[i] = null;
              continue;
            case 1:
              objectArry[i] = Long.valueOf(cursor.getLong(i));
              break;
            case 2:
              objectArry[i] = Double.valueOf(cursor.getDouble(i));
              break;
            case 3:
              objectArry[i] = cursor.getString(i);
              break;
            case 4:
              objectArry[i] = cursor.getBlob(i);
              break;
            default:
              throw new IllegalStateException();
          }
        }
        wrapper.addRow(objectArry);
      }
      return wrapper;
    } finally {
      cursor.close();
    }
  }

  /**
   * Returns the exclusive end index after dropping trailing tab, LF, FF, CR and space between
   * beginIndex and end; for "ab  " with 0 and 4 it returns 2, and an all-whitespace range returns
   * beginIndex.
   */
  public static int trimEnd(String source, int beginIndex, int end) {
    for (int i = end - 1; i >= beginIndex; i--) {
      int codePoint = source.charAt(i);
      boolean b = codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13 || codePoint == 32;
      if (!b) {
        return i + 1;
      }
    }
    return beginIndex;
  }

  /**
   * Delegates to l.equals, so the result follows the left operand's equals contract.
   */
  public static boolean objectEquals(Object l, Object r) {
    if (l == null) {
      return r == null;
    } else {
      return l.equals(r);
    }
  }

  /**
   * Non-primitive classes come back unchanged; void maps to Void.
   */
  public static Class<?> wrapPrimitive(Class clazz) {
    if (clazz == null) {
      return null;
    }
    if (!clazz.isPrimitive()) {
      return clazz;
    }
    if (Boolean.TYPE == clazz) {
      return Boolean.class;
    }
    if (Integer.TYPE == clazz) {
      return Integer.class;
    }
    if (Long.TYPE == clazz) {
      return Long.class;
    }
    if (Short.TYPE == clazz) {
      return Short.class;
    }
    if (Byte.TYPE == clazz) {
      return Byte.class;
    }
    if (Double.TYPE == clazz) {
      return Double.class;
    }
    if (Float.TYPE == clazz) {
      return Float.class;
    }
    if (Character.TYPE == clazz) {
      return Character.class;
    }
    if (Void.TYPE == clazz) {
      return Void.class;
    }
    return clazz;
  }

  public static void moveFile(File from, File toDir) throws IOException {
    File to = new File(toDir, from.getName());
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    try {
      outChannel = new FileOutputStream(to).getChannel();
    } catch (Throwable th) {
    }
    try {
      inChannel = new FileInputStream(from).getChannel();
      inChannel.transferTo(0, inChannel.size(), outChannel);
      inChannel.close();
      from.delete();
      inChannel.close();
      if (outChannel != null) {
        outChannel.close();
      }
    } catch (Throwable th) {
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }
  }

  /**
   * count 3 appends "?,?,?"; zero or a negative count appends nothing.
   */
  public static void appendPlaceholders(StringBuilder sb, int count) {
    for (int i = 0; i < count; i++) {
      sb.append("?");
      if (i < count - 1) {
        sb.append(",");
      }
    }
  }

  public double parseRatio(String ratioString, double defaultValue) {
    String ratioString2 = toString();
    if (ratioString2 == null) {
      return defaultValue;
    }
    try {
      int positionOfSlash = ratioString2.indexOf("/");
      if (positionOfSlash == -1) {
        return defaultValue;
      }
      double denominator = Double.parseDouble(ratioString2.substring(positionOfSlash + 1));
      if (denominator == 0.0d) {
        return defaultValue;
      }
      return Double.parseDouble(ratioString2.substring(0, positionOfSlash)) / denominator;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Expects three "numerator/denominator" parts for degrees, minutes and seconds; any parse error,
   * missing part or bad input yields 0.
   */
  public static float dmsToDecimal(String dms, String ref) {
    float decimal;
    try {
      String[] DMS = dms.split(",");
      String[] stringD = DMS[0].split("/");
      float degrees = (float) ((int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim())));
      String[] stringM = DMS[1].split("/");
      String[] stringS = DMS[2].split("/");
      // Degrees and minutes are truncated to whole numbers, seconds keep their fraction:
      // "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
      decimal = ((Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim())) / 3600.0f + ((float) ((int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim())))) / 60.0f) + degrees;
      if (ref.equals('H') || ref.equals('j')) {
        decimal = -decimal;
      }
    } catch (RuntimeException e) {
      decimal = 0.0f;
    }
    return decimal;
  }
}
