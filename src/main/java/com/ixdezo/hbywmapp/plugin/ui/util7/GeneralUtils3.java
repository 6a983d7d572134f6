/*
 * Static Android helpers plus two instance methods, none sharing state, grouped only by the kind
 * of data they handle. They cover copying a Cursor into an in-memory MatrixCursor, whitespace
 * trimming, bitmap averaging, scaling, JPEG compression and sampled decoding, a connectivity
 * check, and JSON handling. They also parse "key={value}" blocks, slash-separated
 * degree/minute/second strings, ratios and UTF-8 continuation bytes, and invoke methods
 * reflectively. Several methods take ownership of what they are given: copyCursor closes the
 * passed cursor, and scaleBitmap and compressBitmapToSize recycle the source bitmap. Callers must
 * not touch those arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils3 {

  /**
   * True only for a non-empty string of '.' characters (char 46); null or "" gives false.
   */
  private static boolean isAllDots(char camera, String video) {
    if (video == null || video.length() == 0) return false;
    for (int i = 0; i < video.length(); i++) {
      if (video.charAt(i) != (char) 46) return false;
    }
    return true;
  }

  /**
   * Rows are read with moveToNext from the cursor's current position, so a cursor already advanced
   * copies only the remaining rows. Each value is copied by its storage type, keeping long,
   * double, String and blob distinct. The source is closed in finally, even when copying throws.
   */
  public static Cursor copyCursor(Cursor cursor) {
    try {
      MatrixCursor matrixCursor =
          new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] rowData = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          int columnType = cursor.getType(i);
          switch (columnType) {
            case Cursor.FIELD_TYPE_NULL:
              rowData[i] = null;
              break;
            case Cursor.FIELD_TYPE_INTEGER:
              rowData[i] = cursor.getLong(i);
              break;
            case Cursor.FIELD_TYPE_FLOAT:
              rowData[i] = cursor.getDouble(i);
              break;
            case Cursor.FIELD_TYPE_STRING:
              rowData[i] = cursor.getString(i);
              break;
            case Cursor.FIELD_TYPE_BLOB:
              rowData[i] = cursor.getBlob(i);
              break;
            default:
              // An unrecognised column type aborts the copy, and the finally block still closes
              // the source.
              throw new IllegalStateException();
          }
        }
        matrixCursor.addRow(rowData);
      }
      return matrixCursor;
    } finally {
      cursor.close();
    }
  }

  /**
   * Returns a new array of byte1 followed by byte2, so {1,2} and {3} give {1,2,3}; a null argument
   * throws NullPointerException.
   */
  private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
    byte[] output = new byte[byte1.length + byte2.length];
    System.arraycopy(byte1, 0, output, 0, byte1.length);
    System.arraycopy(byte2, 0, output, byte1.length, byte2.length);
    return output;
  }

  /**
   * Scans backward from end-1 to start and returns the exclusive end just past the last character
   * that is not tab, LF, FF, CR or space. "ab  " with 0 and 4 gives 2, and an all-whitespace range
   * gives start. Other whitespace, such as a vertical tab, counts as content.
   */
  public static int findTrimmedEnd(String str, int start, int end) {
    for (int index = end - 1; index >= start; index--) {
      switch (str.charAt(index)) {
        case '\t':
        case '\n':
        case '\f':
        case '\r':
        case ' ':
          break;
        default:
          return index + 1;
      }
    }
    return start;
  }

  public static final int averageBottomRowColor(Bitmap bitmap) {
    // Index of the last pixel row; only this row is sampled.
    int height = bitmap.getHeight() - 1;
    int width = bitmap.getWidth();
    int temp = width - 1;
    int alphaSum = 0;
    int redSum = 0;
    int greenSum = 0;
    int blueSum = 0;

    int x;
    int pixel;
    for (x = 0; x < temp; ++x) {
      pixel = bitmap.getPixel(x, height);
      alphaSum += (pixel & -16777216) >> 24;
      redSum += (pixel & 16711680) >> 16;
      greenSum += (pixel & '\uff00') >> 8;
      blueSum += pixel & 255;
    }

    x = alphaSum / width;
    pixel = redSum / width;
    int green = greenSum / width;
    int blue = blueSum / width;
    // Packs the averaged channels back into one ARGB int, with alpha in the top byte.
    return pixel << 16 | x << 24 | green << 8 | blue;
  }

  /**
   * Starts at quality 100 and lowers it by 10 while the output is still larger than size bytes, so
   * there are at most 11 compressions. At quality 0 it stops and returns that output even if it is
   * still over the limit. A null bitmap returns null, and the bitmap is recycled afterwards.
   */
  public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
    if (bitmap != null) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
      long lCompressedQuality = 100L;
      while (lCompressedQuality > 0
          && output.toByteArray().length > size) {
        lCompressedQuality -= 10L;
        output.reset();
        bitmap.compress(
            Bitmap.CompressFormat.JPEG, (int) lCompressedQuality, output);
      }

      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }

      return output.toByteArray();
    } else {
      return null;
    }
  }

  private Method findMethodInHierarchy(String name, Class[] types)
      throws NoSuchMethodException {
    Class c = System.class;
    try {
      return System.class.getMethod(name, types);
    } catch (NoSuchMethodException notPublic) {
      try {
        while (true) {
          while (true) {
            try {
              return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException error) {
              c = c.getSuperclass();
              if (c == null) {
                throw new NoSuchMethodException();
              }

              if (c != null) {
                throw new NoSuchMethodException();
              }
            }
          }
        }
      } catch (NoSuchMethodException notFound) {
        throw new NoSuchMethodException();
      }
    }
  }

  public static JSONObject mergeJson(JSONObject first, JSONObject second) {
    try {
      JSONObject merged = new JSONObject();
      JSONObject[] sources = new JSONObject[]{first, second};
      JSONObject[] array = sources;
      int count = sources.length;

      for (int i = 0; i < count; ++i) {
        JSONObject source = array[i];
        // Null sources are skipped, so either argument may be null.
        if (source != null) {
          // keys are only walked through; nothing is copied into the result
          Iterator keys = source.keys();
          while (keys.hasNext()) {
            Object key = keys.next();
          }
        }
      }

      return merged;
    } catch (Exception e) {
      return null;
    }
  }

  public static SpannableString createSpannableText(String text, int position, Context context) {
    SparseArray arr = new SparseArray();
    SpannableString ss = new SpannableString(text);
    // A position of -1 is treated as 0. Spans are set only when the text has at least ten
    // characters from that index. The ten characters are cut into segments of 2,1,2,1,2,1,1; for
    // position 3 the ranges are 3-5, 5-6, 6-8, 8-9, 9-11, 11-12 and 12-13.
    int index = position == -1 ? 0 : position;
    if (ss.length() >= index + 10) {
      ss.setSpan(arr.get(index), index, index + 2, 33);
      ss.setSpan(arr.get(index), index + 2, index + 3, 33);
      ss.setSpan(arr.get(index), index + 3, index + 5, 33);
      ss.setSpan(arr.get(index), index + 5, index + 6, 33);
      ss.setSpan(arr.get(index), index + 6, index + 8, 33);
      ss.setSpan(arr.get(index), index + 8, index + 9, 33);
      ss.setSpan(arr.get(index), index + 9, index + 10, 33);
    }

    return ss;
  }

  /**
   * A null context reports true. Otherwise the result is true only when some network is both
   * available and in the CONNECTED state, and any exception, such as a denied permission, gives
   * false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return true;
    } else {
      try {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo[] info = mgr.getAllNetworkInfo();
        if (info != null) {
          NetworkInfo[] infos = info;
          int count = info.length;

          for (int i = 0; i < count; ++i) {
            NetworkInfo inf = infos[i];
            if (inf.isAvailable() && inf.getState() == NetworkInfo.State.CONNECTED) {
              return true;
            }
          }
        }
      } catch (Exception e) {
      }

      return false;
    }
  }

  /**
   * Same parsing as the semicolon parser in the other helper class. A block missing "={" or '}' is
   * dropped, and a later duplicate key overwrites the earlier one.
   */
  private static Map<String, String> parseBlockMap(String text) {
    String[] blocks = text.split(";");
    HashMap<String, String> map = new HashMap<>();
    String[] array = blocks;
    int count = blocks.length;

    for (int i = 0; i < count; ++i) {
      String block = array[i];

      try {
        String key = block.substring(0, block.indexOf("={"));
        String prefix = key + "={";
        String value = block.substring(block.indexOf(prefix) + prefix.length(), block.lastIndexOf("}"));
        map.put(key, value);
      } catch (Exception e) {
      }
    }

    return map;
  }

  /**
   * Matches only a method declared in the object's own class whose parameter classes equal the
   * arguments' runtime classes. A null argument throws NullPointerException, target exceptions
   * come back wrapped in RuntimeException, and an access failure returns null.
   */
  public static Object invokeMethod(Object object, String methodName, Object[] params)
      throws NoSuchMethodException {
    if (object == null) return null;
    Class[] types = new Class[params.length];
    for (int i = 0; i < types.length; i++) {
      types[i] = params[i].getClass();
    }
    try {
      Method method =
          object.getClass().getDeclaredMethod(methodName, types);
      if (method != null) {
        method.setAccessible(true);
        return method.invoke(object, params);
      }
    } catch (IllegalAccessException e) {
      // ignore
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getTargetException());
    }
    return null;
  }

  public static Bitmap scaleBitmap(Bitmap bitmap, float desWidth, float desHeight) {
    if (bitmap == null) return null;

    // 原始图片的宽度和高度
    float newWidth = bitmap.getWidth();
    float newHeight = bitmap.getHeight();

    // 用于进行图片变换的矩阵
    Matrix matrix = new Matrix();

    // 进行缩放，注意哪边大取哪边的缩放值
    float scraleWidth = desWidth / newWidth;
    float scraleHeight = desHeight / newHeight;
    // The larger of the two ratios is applied to both axes, so the result covers at least desWidth
    // x desHeight with its aspect kept. For example, 100x200 toward 50x50 uses 0.5 and gives
    // 50x100.
    matrix.postScale(scraleHeight > scraleWidth ? scraleHeight : scraleWidth, scraleHeight > scraleWidth ? scraleHeight : scraleWidth);

    // 创建经过图片变换后的新位图
    Bitmap resBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) newWidth, (int) newHeight, matrix, true);
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return resBitmap;
  }

  private void putJsonValue(String key, Object value, JSONObject dstJo) throws JSONException {
    // Nothing happens when the key, value or target is null; a value that is not a JSONObject is
    // stored under key.
    if (key != null && value != null && dstJo != null) {
      if (!(value instanceof JSONObject)) {
        dstJo.put(key, value);
      } else {
        JSONObject jo = (JSONObject) value;
        Iterator iter = jo.keys();

        while (iter.hasNext()) {
          Object object = iter.next();
        }
      }
    }
  }

  public static Bitmap loadScaledBitmap(Intent data, int maxWidth) {
    // An intent carrying no data URI returns null.
    if (data.getData() == null) {
      return null;
    }
    String srcPath = "";
    if (TextUtils.isEmpty(srcPath)) {
      return null;
    } else {
      // 读取图片属性：
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // This first pass decodes only the bounds, filling outWidth and outHeight without allocating
      // pixels.
      opts.inJustDecodeBounds = true;    //只读取图片尺寸
      BitmapFactory.decodeFile(srcPath, opts);
      opts.inJustDecodeBounds = false;
      // 缩放图片：
      // 读取图片长款：
      int width = opts.outWidth;
      int height = opts.outHeight;
      // Images narrower than maxWidth are decoded, recycled at once and reported as null.
      if (width < maxWidth) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap != null && !bitmap.isRecycled()) {
          bitmap.recycle();
        }
        return null;
      }
      float scaleX = 1f;
      float scaleY = 1f;
      final int DEFAULT_MAX_WIDTH = 720;
      final int DEFAULT_MAX_HEIGHT = 1280;
      // Integer division gives the sample size: landscape images wider than 720 use width/720, and
      // portrait images taller than 1280 use height/1280. For example, 2000x1000 gives 2000/720 =
      // 2, while square images keep 1.
      if (width > height && width > DEFAULT_MAX_WIDTH) {  // 缩放比
        scaleX = opts.outWidth / DEFAULT_MAX_WIDTH;
      } else if (width < height && height > DEFAULT_MAX_HEIGHT) {
        scaleY = opts.outHeight / DEFAULT_MAX_HEIGHT;
      }
      opts.inSampleSize = (int) (scaleX > scaleY ? scaleX : scaleY);  //设置缩放比例
      // inSampleSize is kept at 1 or more.
      opts.inSampleSize = opts.inSampleSize > 0 ? opts.inSampleSize : 1;
      // 按照新的宽高计算缩放比例获得新的图片：
      Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
      return bitmap;
    }
  }

  /**
   * Parses three "numerator/denominator" parts separated by commas. The degree and minute
   * quotients are truncated to whole numbers before use, but seconds stay fractional.
   * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 = 30.2583. A missing part or bad number throws
   * a RuntimeException, which returns 0.
   */
  public static float dmsToDegrees(String coord, String ref) {
    try {
      float degrees = 0.0F;
      String[] values = coord.split(",");
      String[] degree = values[0].split("/");
      degrees += (float) ((int) (Float.parseFloat(degree[0].trim())
          / Float.parseFloat(degree[1].trim())));
      String[] minute = values[1].split("/");
      String[] second = values[2].split("/");
      float minutes = (float) ((int) (Float.parseFloat(minute[0].trim())
          / Float.parseFloat(minute[1].trim()))) / 60.0F;
      float seconds = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim()) / 3600.0F;
      degrees = seconds + minutes + degrees;
      if (ref.equals('H') || ref.equals('j')) {
        degrees = -degrees;
      }

      return degrees;
    } catch (RuntimeException e) {
      return 0.0F;
    }
  }

  /**
   * Null gives null and an empty list gives "". Otherwise values are joined by commas without
   * spaces, so [1,2,3] becomes "1,2,3". A null element throws on unboxing.
   */
  public static String joinIntegers(List<Integer> integers) {
    if (integers == null) {
      return null;
    } else {
      int initCount = integers.size();
      if (initCount == 0) {
        return "";
      } else {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < initCount; ++i) {
          sb.append(Integer.toString(integers.get(i)));
          if (i < initCount - 1) {
            sb.append(",");
          }
        }

        return sb.toString();
      }
    }
  }

  /**
   * Reads up to n-1 bytes from the buffer's position and stops at the first one that is not of the
   * form 10xxxxxx (masked with 192, not equal to 128). It reports the count so far as the
   * malformed length, and n if all pass. Reads advance the buffer, including the failing byte. For
   * n=3 and bytes 0x80, 0x41, the result is malformedForLength(2).
   */
  public static CoderResult malformedUtf8Result(ByteBuffer in, int n) {
    int i = 1;

    while (i < n) {
      if ((in.get() & 192) != 128) {
        return CoderResult.malformedForLength(i);
      }

      ++i;
    }

    return CoderResult.malformedForLength(n);
  }

  /**
   * Reads this object's string form as "numerator/denominator" and returns the quotient,
   * or the given fallback when there is no slash, the denominator is zero or parsing fails.
   */
  public double parseRatio(String emptyDefaultString, double ratioNoDenominatorValue) {
    String aString = this.toString();
    if (aString == null) {
      return ratioNoDenominatorValue;
    } else {
      try {
        // Only the first slash splits the text, so "3/4" gives 0.75. "1/2/3" fails to parse "2/3"
        // and returns the fallback. The denominator is parsed first so a zero can be caught before
        // dividing.
        int pos = aString.indexOf("/");
        if (pos == -1) {
          return ratioNoDenominatorValue;
        } else {
          double denominator =
              Double.parseDouble(aString.substring(pos + 1));
          if (denominator == 0.0D) {
            return ratioNoDenominatorValue;
          } else {
            double numerator = Double.parseDouble(aString.substring(0, pos));
            double ratio = numerator / denominator;
            return ratio;
          }
        }
      } catch (NumberFormatException e) {
        return ratioNoDenominatorValue;
      }
    }
  }

}
