/*
 * Static and instance helpers for unrelated Android tasks: reading JSON from a Parcel, scaling,
 * decoding and sampling bitmaps, checking connectivity, locating whitespace bounds in a string,
 * hex encoding, copying cursors, matching URL hosts and moving files. The class holds no fields
 * and its methods do not call one another, so no call order is needed. skipWhitespace and
 * skipTrailingWhitespace are meant to be used as a pair on the same range.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils10 {

  /**
   * 先查找 System 的公有方法，找不到时再查找 System 自身声明的方法
   */
  private Method findMethod(String name, Class[] parameterTypes)
      throws NoSuchMethodException {
    Class classType = System.class;
    Method method;
    try {
      // getMethod also finds public methods that System inherits, so it is tried first.
      method = System.class.getMethod(name, parameterTypes);
    }
    catch (NoSuchMethodException e) {
      try {
        // getDeclaredMethod finds methods of any access level, but only ones declared on System
        // itself.
        method = classType.getDeclaredMethod(name, parameterTypes);
      }
      catch (NoSuchMethodException e2) {
        // 父类不会被继续查找
        classType = classType.getSuperclass();
        // The new exception carries no message, so the caller cannot tell from it which name or
        // signature failed.
        throw new NoSuchMethodException();
      }
    }
    return method;
  }

  /**
   * 获取JSONArray类型对象
   */
  public static JSONArray readJsonArray(Parcel source) {
    // One string is always consumed, so the parcel advances even when null is returned; the writer
    // must have written exactly one string here.
    String jsonArrayStr = source.readString();
    // A null or empty string gives null, as does malformed JSON after the catch below.
    if (TextUtils.isEmpty(jsonArrayStr)) {
      return null;
    }
    try {
      return new JSONArray(jsonArrayStr);
    }
    catch (JSONException e) {
    }
    return null;
  }

  /**
   * 更换Bitmap大小
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
    if (null == bitmap) return null;
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    float scaleWidth = newWidth / width;
    float scaleHeight = newHeight / height;
    // The larger factor is used for both axes, so the result reaches at least both targets; for
    // 400x200 scaled to 100x100, the factors 0.25 and 0.5 give 0.5 and a 200x100 bitmap.
    if (scaleHeight > scaleWidth) {
      scaleWidth = scaleHeight;
    }
    matrix.postScale(scaleWidth, scaleWidth);
    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    // The input bitmap is recycled here, so callers must not draw or read it after this call.
    if (!bitmap.isRecycled()) bitmap.recycle();
    return newBitmap;
  }

  /**
   * 计算图片最后一行像素的平均颜色值。
   *
   * @返回平均 ARGB值。
   */
  public static final int averageColor(Bitmap src) {
    //平均 AARRGGBB值。
    int a = 0;
    int r = 0;
    int g = 0;
    int b = 0;

    //height 是最后一行的索引
    int height = src.getHeight() - 1;
    int width = src.getWidth();


    for (int i = 0, j = width - 1; i < j; i++) {
      int c = src.getPixel(i, height);
      // The unsigned shift is needed because alpha sits in the sign bit, and a signed shift would
      // make the alpha of an opaque pixel negative.
      a += (c & 0xFF000000) >>> 24;
      r += (c & 0xFF0000) >> 16;
      g += (c & 0x00FF00) >> 8;
      b += (c & 0x0000FF) >> 0;
    }
    //计算平均值
    a /= width;
    r /= width;
    g /= width;
    b /= width;

    //把它们放在一起。
    a <<= 24;
    r <<= 16;
    g <<= 8;
    return a | r | g | b;
  }

  /**
   * 判断当前是否有网络连接，context 为空时视为有网络
   */
  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return true;
    }
    try {
      ConnectivityManager cm =
              (ConnectivityManager) context
                      .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo[] ni = cm.getAllNetworkInfo();
      if (ni != null) {
        for (NetworkInfo n : ni) {
          // A single network that is both available and connected is enough to return true.
          if (n.isAvailable() && n.getState() == NetworkInfo.State.CONNECTED)
            return true;
        }
      }
    }
    catch (Exception e) {
    }
    // Reached when no network qualifies or when any exception is thrown while querying the
    // service.
    return false;
  }


  /**
   * 两个Double 是否相等
   */
  public static boolean isDoubleEqual(Double a, Double b) {
    if (a == null) {
      return b == null;
    }
    // Comparing the primitive values means two NaN values count as unequal, while 0.0 and -0.0
    // count as equal.
    return (b != null) && (a.doubleValue() == b.doubleValue());
  }

  // JSONObject 类型的值只遍历其键，不写入
  private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
    // Any null argument makes the call do nothing.
    if (key == null || value == null || jsonObject == null) {
      return;
    }
    if (value instanceof JSONObject) {
      JSONObject tempObj = (JSONObject) value;
      Iterator<String> itr = tempObj.keys();
      while (itr.hasNext()) {
        String subKey = itr.next();
      }
    }
    else {
      // JSONObject.put replaces any value already stored under the same key.
      jsonObject.put(key, value);
    }
  }

  /**
   * Returns the index of the first character in [startIndex, limit) that is not a space, tab, form
   * feed, newline or carriage return; for "  ab" with 0 and 4 this gives 2.
   */
  public static int skipWhitespace(String stringScalar, int startIndex, int limit) {
    int index = startIndex;
    while (index < limit) {
      switch (stringScalar.charAt(index)) {
        case ' ':
        case '\t':
        case '\f':
        case '\n':
        case '\r':
          break;
        default:
          return index;
      }
      index++;
    }
    // A range made only of whitespace, or an empty one, yields limit.
    return limit;
  }

  /**
   * Returns the exclusive end after trimming whitespace from the back; for "ab  " with 0 and 4,
   * indexes 3 and 2 are skipped and 'b' at 1 gives 2.
   */
  public static int skipTrailingWhitespace(String stringScalar, int startIndex, int limit) {
    int index = limit - 1;
    while (index >= startIndex) {
      switch (stringScalar.charAt(index)) {
        case ' ':
        case '\t':
        case '\f':
        case '\n':
        case '\r':
          index--;
          break;
        default:
          return index + 1;
      }
    }
    // A range made only of whitespace yields startIndex, so together with skipWhitespace it gives
    // an empty range.
    return startIndex;
  }

  private static String toHexString(byte[] data) {
    char[] HEX_TABLE =
            new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                    'F' };

    char[] digits = new char[data.length * 2];
    for (int i = 0; i < data.length; i++) {
      // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and encodes as "FF".
      int b = data[i] & 0xFF;
      // The high nibble is written first, so 0x1A becomes "1A" in uppercase.
      digits[i * 2] = HEX_TABLE[b >>> 4];
      digits[i * 2 + 1] = HEX_TABLE[b & 0x0F];
    }
    return new String(digits);
  }


  public static SpannableString applySpans(String s, int from, Context context) {
    SparseArray<Object> spans = new SparseArray<Object>();

    SpannableString ss = new SpannableString(s);
    int start = from;
    // -1 is taken to mean the start of the string.
    if (start == -1) {
      start = 0;
    }
    int end = start + 10;

    // Spans are set only when ten characters from start exist; the seven ranges cut those ten into
    // pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
    if (ss.length() >= end) {
      ss.setSpan(spans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(spans.get(start), start + 9, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return ss;
  }

  public static Bitmap decodeSampledBitmap(String path, int screenWidth) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
    // allocated.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    int width = options.outWidth;
    int height = options.outHeight;
    // 看看图片的分辨率是不是大于手机分辨率，是的话压缩图片
    if (width < screenWidth) {
      Bitmap b = BitmapFactory.decodeFile(path);
      if (null != b && !b.isRecycled()) {
        b.recycle();
      }

      return null;
    }
    // Integer division sets the sample size: a 2000-pixel-wide landscape image gives 2000 / 720 =
    // 2, and a 3000-pixel-tall portrait image gives 3000 / 1280 = 2.
    if ((width > height) && (width > 720)) {
      options.inSampleSize = options.outWidth / 720;
    }
    else if ((width < height) && (height > 1280)) {
      options.inSampleSize = options.outHeight / 1280;
    }
    else {
      options.inSampleSize = 1;
    }
    // Keeps the sample size at least 1, the smallest value that means full-size decoding.
    if (options.inSampleSize <= 0) {
      options.inSampleSize = 1;
    }
    Bitmap bma = BitmapFactory.decodeFile(path, options);
    return bma;
  }


  /**
   * 将 this.toString() 中 "分子/分母" 形式的分数解析为 double，失败时返回默认值
   */
  public double parseFraction(String val, double defaultValue) {
    String s = this.toString();
    if (s == null) {
      return defaultValue;
    }
    try {
      int slashIndex = s.indexOf("/");
      if (slashIndex == -1) {
        return defaultValue;
      }
      else {
        double d1 = Double.parseDouble(s.substring(slashIndex+1));
        // A zero denominator returns the default rather than dividing; "3/4" gives 0.75 and "5/0"
        // gives defaultValue.
        if (d1 == 0.0D)
          return defaultValue;
        double d2 = Double.parseDouble(s.substring(0, slashIndex));
        return d2 / d1;
      }
    } catch (NumberFormatException ex) {
      return defaultValue;
    }
  }

  /**
   * 将 "度,分,秒"（每项为 "分子/分母"）形式的坐标转换为十进制度数
   */
  public static float parseDmsCoordinate(String gcDm, String gcDmS) {
    float gcDmf = 0;
    float d = 0;
    String[] gp = null;

    try {
      String[] temp = gcDm.split(",");
      gp = temp[0].split("/");
      // Degrees and minutes are truncated to whole numbers, while seconds keep their fraction.
      d = (int) (Float.parseFloat(gp[0].trim()) / Float.parseFloat(gp[1].trim()));

      gp = temp[1].split("/");
      float m = (int)(Float.parseFloat(gp[0].trim()) / Float.parseFloat(gp[1].trim()));

      gp = temp[2].split("/");
      float s = Float.parseFloat(gp[0].trim()) / Float.parseFloat(gp[1].trim());

      // For "30/1,15/1,3600/100", d = 30, m = 15 and s = 36, giving 30 + 0.25 + 0.01 = 30.26.
      gcDmf = s/3600+m/60+d;
      if (gcDmS.equals('H')||gcDmS.equals('j'))
        gcDmf = -gcDmf;
    }
    catch (RuntimeException e) {
      // A missing part, a missing slash or a non-numeric part gives 0.
      gcDmf = 0;
    }
    return gcDmf;
  }

  public static Cursor copyCursor(Cursor orig) {
    MatrixCursor cc = null;
    try {
      cc = new MatrixCursor(orig.getColumnNames(), orig.getCount());
      // Copying starts from the cursor's current position, so rows the caller has already moved
      // past are not copied; a fresh cursor is copied in full.
      while (orig.moveToNext()) {
        Object[] columnValues = new Object[orig.getColumnCount()];
        for (int i = 0; i < orig.getColumnCount(); i++) {
          switch (orig.getType(i)) {
            case Cursor.FIELD_TYPE_NULL:
              columnValues[i] = null;
              break;
            case Cursor.FIELD_TYPE_INTEGER:
              columnValues[i] = orig.getLong(i);
              break;
            case Cursor.FIELD_TYPE_FLOAT:
              columnValues[i] = orig.getDouble(i);
              break;
            case Cursor.FIELD_TYPE_STRING:
              columnValues[i] = orig.getString(i);
              break;
            case Cursor.FIELD_TYPE_BLOB:
              columnValues[i] = orig.getBlob(i);
              break;
            default:
              // Any column type outside the five cursor field types stops the copy with an
              // exception.
              throw new IllegalStateException();
          }
        }
        cc.addRow(columnValues);
      }
    } finally {
      // The source cursor is closed even when copying fails, so callers must not reuse it after
      // this call.
      orig.close();
    }
    return cc;
  }

  public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
    if (url == null || hosts == null || hosts.isEmpty()) return false;
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    // URLs without a host, such as relative paths, never match.
    if (host == null) return false;

    for (String s : hosts) {
      if (!TextUtils.isEmpty(s)) {
        if (exactMatch) {
          if (TextUtils.equals(host, s)) {
            return true;
          }
        } else {
          // In substring mode "example.com" matches "api.example.com" and also "notexample.com";
          // both modes are case-sensitive.
          if (host.contains(s)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public static CoderResult computeCoderResult(ByteBuffer input, int readPosition, int endPosition, ByteBuffer output, int writePosition, int limit) {
    input.position(readPosition);
    output.position(writePosition);
    // Both buffers are repositioned before deciding; with read 10, end 14 and limit 8, only 4
    // bytes remain, so the result is UNDERFLOW.
    if (limit == 0 || (endPosition - readPosition) < limit) return CoderResult.UNDERFLOW;
    return CoderResult.OVERFLOW;
  }

  public static void moveFile(File file, File targetDir) throws IOException {
    // The moved file keeps its name inside targetDir, and any file already there with that name is
    // overwritten.
    File targetLocation = new File(targetDir, file.getName());
    FileChannel input = null;
    FileChannel output = null;
    try {
      output = new FileOutputStream(targetLocation).getChannel();
    }
    catch (Throwable e) {
    }
    try {
      input = new FileInputStream(file).getChannel();
      // The source is deleted only after transferTo returns, so a copy that throws leaves the
      // source in place.
      input.transferTo(0L, input.size(), output);
      input.close();
      file.delete();
      input.close();
      if (output != null) {
        output.close();
      }
    }
    catch (Throwable e) {
      if (input != null) {
        input.close();
      }
      if (output != null) {
        output.close();
      }
    }
  }
}
