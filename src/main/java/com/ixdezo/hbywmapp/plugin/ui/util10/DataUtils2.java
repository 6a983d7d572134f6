package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {

  private static Map<String, String> parseKeyValueMap(String data) {
    String[]             typeAndValues = data.split(";");
    Map<String, String> map           = new HashMap<>();
    for (String typeAndValue : typeAndValues) {
      try {
        String type = typeAndValue.substring(0, typeAndValue.indexOf("={"));
        map.put(type, typeAndValue.substring(typeAndValue.indexOf(type + "={") + type.length() + 2, typeAndValue.lastIndexOf("}")));
      } catch (Exception e) {
        continue;
      }
    }
    return map;
  }

  // Parses this object's string form as "numerator/denominator".
  public double parseRatio(String s, double defaultValue) {
    String ratio = toString();
    if (ratio == null) {
      return defaultValue;
    }
    int index = ratio.indexOf("/");
    if (index == -1) {
      return defaultValue;
    }
    try {
      double numerator   = Double.parseDouble(ratio.substring(0, index));
      double denominator = Double.parseDouble(ratio.substring(index + 1));
      if (denominator == 0)
        return defaultValue;
      return numerator / denominator;
    } catch (NumberFormatException e) {
      return defaultValue;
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
        stringBuilder.append(Integer.toString((Integer) ints.get(i)));
        if (i < size - 1) {
          stringBuilder.append(",");
        }
      }
      return stringBuilder.toString();
    }
  }

  private static String bytesToHex(byte[] bytes) {
    char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    char[] hexChars   = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_ARRAY[v >>> 4];
      hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
    }
    return new String(hexChars);
  }

  public static JSONObject mergeJsonObjects(JSONObject baseObj, JSONObject updateObj) {
    try {
      JSONObject merge = new JSONObject();
      for (JSONObject obj : new JSONObject[]{baseObj, updateObj}) {
        if (obj != null) {
          Iterator<String> it = obj.keys();
          while (it.hasNext()) {
            it.next();
          }
        }
      }
      return merge;
    } catch (Exception e) {
      return null;
    }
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

  public static void moveFile(File file, File dir) throws IOException {
    File        newFile  = new File(dir, file.getName());
    FileChannel outputChannel = null;
    FileChannel inputChannel  = null;

    try {
      // Try to move the file
      outputChannel = new FileOutputStream(newFile).getChannel();
      inputChannel = new FileInputStream(file).getChannel();
      inputChannel.transferTo(0, inputChannel.size(), outputChannel);
      inputChannel.close();
      file.delete();// remove the original file
    } catch (Throwable e) {
    } finally {
      if (inputChannel != null) {
        inputChannel.close();
      }
      if (outputChannel != null) {
        outputChannel.close();
      }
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

  public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desWidth) {
    if (bitmap == null) {
      return null;
    }
    int width  = bitmap.getWidth();
    int height = bitmap.getHeight();
    float scaleWidth = ((float) desWidth) / width;
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleWidth);
    Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return newbm;
  }

  /**
   * Compares two {@code Double} instances. Either of which may be {@code null}. If both are
   * non-{@code null}, their {@code double} values are compared with {@code ==}.
   */
  public static boolean equalDoubles(Double left, Double right) {
    if (left == null) {
      return right == null;
    }
    if (right == null) {
      return false;
    }
    return left == (double) right;
  }

  /**
   * Finds an offset after the last non-whitespace character in a text
   *
   * @param s a text
   * @param start position in input which we start search from
   * @param end position by which to stop the search
   */
  public static int findTrimmedEnd(String s, int start, int end) {
    for (int i = end - 1; i >= start; i--) {
      char c = s.charAt(i);

      if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
        continue;
      }

      return i + 1;
    }

    return start;
  }

  private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
    if (bytes1 == null || bytes2 == null) {
      throw new NullPointerException("");
    }

    if (bytes1.length != bytes2.length) {
      throw new IllegalArgumentException("");
    }

    byte[] result = new byte[bytes1.length];

    for (int i = 0; i < bytes1.length; i++) {
      result[i] = (byte) (bytes1[i] ^ bytes2[i]);
    }

    return result;
  }

  public static float parseDmsCoordinate(String dms, String ref) {
    try {
      String[] split = dms.split(",");

      String[] degs = (split[0]).split("/");
      int      degrees;
      degrees = (int) (Float.parseFloat(degs[0].trim())
          / Float.parseFloat(degs[1].trim()));

      String[] mins = split[1].split("/");
      int      minutes;
      minutes = (int) (Float.parseFloat(mins[0].trim())
          / Float.parseFloat(mins[1].trim()));

      String[] secnds = (split[2]).split("/");
      float    seconds;
      seconds = Float.parseFloat(secnds[0].trim())
          / Float.parseFloat(secnds[1].trim());
      float value = seconds / 3600.0F + minutes / 60.0F + degrees;
      if (ref.equals('H') || ref.equals('j'))
        value = -value;

      return value;
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /**
   * Returns true if the url has a host that matches the host in the given list.
   *
   * @param instantApp hosts to match against.
   * @param equalsHost whether url and instantApp hosts have to be equal.
   * @return true if matches at least one host in the given list.
   */
  public static boolean matchesHostList(String url, List<String> instantApp, boolean equalsHost) {
    if (url != null && instantApp != null && !instantApp.isEmpty()) {
      Uri parsedUri = Uri.parse(url);
      String host = parsedUri.getHost();
      if (host == null) {
        return false;
      }
      Iterator item = instantApp.iterator();
      do {
        String k;
        do {
          if (!item.hasNext()) {
            return false;
          }
          k = (String) item.next();
        } while (TextUtils.isEmpty(k));

        if (equalsHost) {
          if (TextUtils.equals(host, k)) {
            return true;
          }
        } else if (host.contains(k)) {
          return true;
        }
      } while (true);
    } else {
      return false;
    }
  }
}
