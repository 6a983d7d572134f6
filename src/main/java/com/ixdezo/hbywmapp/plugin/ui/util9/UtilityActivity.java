/*
 * An Activity shows a fixed layout and also carries static helpers: cursor copying, span building,
 * hex and JSON conversion, list joining, class lookup, URL host matching, bitmap scaling, a
 * network check and RC4 encryption. Two instance methods do reflection lookups on System and parse
 * a ratio from a string. The helpers keep no shared state and can be called in any order. The
 * bitmap helper recycles its input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class UtilityActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_esvwsk10_activity_aicupc2);
  }
  public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
    byte[] encrypted = null;
    try {
      byte[] rawData = data.getBytes("UTF-8");
      SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
      Cipher cipher = Cipher.getInstance("RC4");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
      encrypted = cipher.update(rawData);
    } catch(Throwable error) {
      error.getMessage();
    }
    return encrypted;
  }
  /**
   * Copies the rows from the cursor's current position to the end into an in-memory MatrixCursor,
   * so rows the caller already moved past are skipped. The source cursor is closed in every case,
   * including when an exception propagates.
   */
  public static Cursor copyCursor(Cursor cursor) {
    MatrixCursor matrixCursor;
    try {
      matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] data = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          int currentColumnType = cursor.getType(i);
          switch (currentColumnType) {
            case Cursor.FIELD_TYPE_NULL: {
              data[i] = null;
              break;
            }
            case Cursor.FIELD_TYPE_INTEGER: {
              // Integer columns are stored as Long and float columns as Double, so every value
              // stays at full width.
              data[i] = cursor.getLong(i);
              break;
            }
            case Cursor.FIELD_TYPE_FLOAT: {
              data[i] = cursor.getDouble(i);
              break;
            }
            case Cursor.FIELD_TYPE_STRING: {
              data[i] = cursor.getString(i);
              break;
            }
            case Cursor.FIELD_TYPE_BLOB: {
              data[i] = cursor.getBlob(i);
              break;
            }
            default: {
              // An unknown column type aborts the copy, and the finally block still closes the
              // source.
              throw new IllegalStateException();
            }
          }
        }
        matrixCursor.addRow(data);
      }
    } finally {
      cursor.close();
    }
    return matrixCursor;
  }
  public static SpannableString applySpans(String source, int n, Context context) {
    SparseArray<Object> colorSpans = new SparseArray<Object>();
    SpannableString spanString = new SpannableString(source);

    int length = 10;
    if (n == -1) {
      n = 0;
    }
    if (spanString.length() >= n + length) {
      spanString.setSpan(colorSpans.get(n), n, n + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 2, n + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 3, n + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 5, n + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 6, n + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 8, n + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spanString.setSpan(colorSpans.get(n), n + 9, n + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spanString;
  }
  public static boolean objectsEqual(Object a, Object b) {
    // Equal when both are null, otherwise uses a.equals(b).
    return a == null ? b == null : a.equals(b);
  }
  /**
   * Parses two hex characters per byte and ignores an odd trailing character. For example, "0aFF"
   * gives {0x0A, (byte) 0xFF}. Integer.valueOf yields 255, and byteValue keeps the low 8 bits as
   * -1. A non-hex pair throws NumberFormatException.
   */
  public static byte[] hexToBytes(String str) {
    byte[] bytes = new byte[str.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
    }
    return bytes;
  }
  public static JSONObject mergeJson(JSONObject a, JSONObject b) {
    try {
      JSONObject result = new JSONObject();
      JSONObject[] jsonObjs = new JSONObject[] { a, b };

      // Null arguments are skipped, and any exception makes the method return null.
      for (JSONObject jsonObj : jsonObjs) {
        if (jsonObj != null) {
          Iterator<String> iterator = jsonObj.keys();

          while (iterator.hasNext()) {
            iterator.next();
          }
        }
      }
      return result;
    } catch (Exception e) {
      return null;
    }
  }

    private Method findMethod(String methodName, Class[] types) throws NoSuchMethodException {

      try {
        Class<?> clazz = System.class;
          // getMethod finds only public methods, including inherited ones. The fallback also
          // reaches non-public methods but only those declared on System.
          return clazz.getMethod(methodName, types);
        }catch (NoSuchMethodException e){
          try {
            Class<?> clazz = System.class;
            // only System itself is searched for a declared method
            return clazz.getDeclaredMethod(methodName, types);
          }catch(NoSuchMethodException e1){
            throw new NoSuchMethodException();
          }
      }

    }

  /**
   * A null list gives null and an empty list gives "". Otherwise it joins with commas and no
   * spaces, so [1, 2, 3] becomes "1,2,3". A null element throws NullPointerException.
   */
  public static String joinIntegers(List<Integer> list) {
    if (list == null) {
      return null;
    }
    int size = list.size();
    if (size == 0) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < size; i++) {
      sb.append(Integer.toString(list.get(i).intValue()));
      if (i < size - 1) {
        sb.append(",");
      }
    }

    return sb.toString();
  }
  /**
   * Matches the exact runtime class, not subclasses. Null elements are skipped but still counted,
   * so {null, "x"} searched for String gives 1.
   */
  public static int indexOfClass(Object[] arr, Class<?> type) {
    if (arr == null || arr.length == 0) {
      return -1;
    }
    int idx = 0;
    for (Object obj : arr) {
      if (obj != null && obj.getClass().equals(type)) {
        return idx;
      }
      idx++;
    }
    return -1;
  }
  /**
   * Compares only the host part of url. Exact mode uses case-sensitive equality, and otherwise a
   * host matches if it contains an entry as a substring. Empty entries are ignored, and a URL
   * without a host gives false.
   */
  public static boolean hostMatches(String url, List<String> whiteList,
                                    boolean exact) {
    if (url == null || whiteList == null || whiteList.isEmpty()) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    if (host == null) {
      return false;
    }
    for (String val : whiteList) {
      if (TextUtils.isEmpty(val))
        continue;
      if (exact) {
        if (TextUtils.equals(host, val))
          return true;
      } else {
        if (host.contains(val))
          return true;
      }
    }
    return false;
  }
  private static String bytesToHex(byte[] bytes) {
    final char[] hexArray = "0123456789ABCDEF".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    for ( int j = 0; j < bytes.length; j++ ) {
      int v = bytes[j] &  0xFF;
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }
  /**
   * Scales both axes by width / srcWidth to keep the aspect ratio, so 400x300 with width 200
   * becomes 200x150. The source is recycled.
   */
  public static Bitmap scaleBitmapToWidth(Bitmap sourceBmp, int width) {
    if (sourceBmp == null) {
      return null;
    }
    int srcWidth = sourceBmp.getWidth();
    int srcHeight = sourceBmp.getHeight();
    float ratio = (float) width / (float) srcWidth;
    Matrix matrix = new Matrix();
    matrix.postScale(ratio, ratio);
    Bitmap scaledBmp = Bitmap
            .createBitmap(sourceBmp, 0, 0, srcWidth, srcHeight, matrix,
                    true);
    if (!sourceBmp.isRecycled()) {
      sourceBmp.recycle();
    }

    return scaledBmp;
  }
  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return true;
    }
    try {
      ConnectivityManager connectivity = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivity != null) {
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info != null) {
          for (int i = 0; i < info.length; i++) {
            if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
              return true;
            }
          }
        }
      }
    } catch (Exception e) {
      return false;
    }
    return false;
  }
  public static boolean floatEquals(Float f1, Float f2) {
    if (f1 == null) return f2 == null;

    return f2 != null && Float.compare(f1, f2) == 0;
  }
  /**
   * Splits the string at its first slash and divides the two sides. For example, "3/2" gives 1.5.
   * A missing slash, a zero denominator or an unparsable side returns defaultRatio.
   */
  public double parseRatio(String defaultValue, double defaultRatio) {
    String value = this.toString();
    if (value ==null)
    {//If no value is found the default is returned
      return defaultRatio;
    }
    try {
      int slashPosition = value.indexOf("/");
      if (slashPosition == -1) return defaultRatio;
      double denominator = Double.parseDouble(value.substring(slashPosition + 1));
      if (denominator == 0) return defaultRatio;
      double numerator = Double.parseDouble(value.substring(0, slashPosition));
      return numerator / denominator;
    }
    catch (NumberFormatException e)
    {
      return defaultRatio;}
  }
}
