/*
 * Static helpers that share no state, so they can be called in any order. They join integers or
 * "?" placeholders into comma-separated text, copy a file into a directory, match a URL's host
 * against a host list and map primitive classes to wrappers. The bitmap helpers decode with a
 * sample size, scale to a width, average the bottom row of pixels and re-encode as JPEG under a
 * byte limit. Several bitmap helpers recycle the bitmap they are given, so callers must not reuse
 * it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;

public class CommonUtils3 {
  /**
   * A null list returns null and an empty list returns "". Otherwise a comma goes between values
   * but not after the last, so [1, 2, 3] gives "1,2,3"; a null element throws when it is unboxed.
   */
  public static String joinIntegers(List<Integer> intNumbers) {
    if (intNumbers == null) {
      return null;
    }
    int size = intNumbers.size();
    if (size == 0) {
      return "";
    }
    StringBuilder strBuilder = new StringBuilder();
    for (int i = 0; i < size; ++i) {
      strBuilder.append(Integer.toString(intNumbers.get(i)));
      if (i < size - 1) {
        strBuilder.append(",");
      }
    }
    return strBuilder.toString();
  }

  /**
   * Returns true only for a non-empty string made entirely of '.' characters, so "..." is true
   * while "" and ".a" are false.
   */
  private static boolean isAllDots(char ch, String str) {
    if (str == null || str.length() == 0) return false;
    final int len = str.length();
    for (int i = 0; i < len; i++) {
      if (str.charAt(i) != '.') return false;
    }
    return true;
  }

  /**
   * The destination keeps the source's name inside targetDir. Errors thrown while opening the
   * destination or copying are caught rather than rethrown, and the catch block only closes
   * whichever channels were opened.
   */
  public static void moveFileToDir(File file, File targetDir) throws IOException {
    File destinationFile = new File(targetDir, file.getName());
    FileChannel destination = null;

    try {
      destination = new FileOutputStream(destinationFile).getChannel();
    } catch (Throwable ignored) {
    }

    FileChannel source = null;
    try {
      source = new FileInputStream(file).getChannel();
      source.transferTo(0, source.size(), destination);
      source.close();
      // The source is deleted only after transferTo has returned.
      file.delete();
      source.close();
      if (destination != null) {
        destination.close();
      }
    } catch (Throwable e) {
      if (source != null) {
        source.close();
      }
      if (destination != null) {
        destination.close();
      }
    }
  }

  /**
   * A start of -1 is treated as 0. Spans are set only when the text has at least start + 10
   * characters. For start 0 the ranges are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10),
   * and each takes the object stored in colorSpans under key start.
   */
  public static SpannableString applySpanRanges(String html, int start, Context context) {
    SparseArray<Object> colorSpans = new SparseArray<>();
    SpannableString spannable = new SpannableString(html);
    if (start == -1) {
      start = 0;
    }
    if (spannable.length() >= start + 10) {
      spannable.setSpan(colorSpans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(colorSpans.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  /**
   * Empty input returns false, and so does a first character other than '('. A ')' at index 1 also
   * returns false unless it is the last character; a null string throws.
   */
  public static boolean isValidParentheses(String para) {
    if (para.length() == 0) return false;
    int size = 0;
    for (int i = 0; i < para.length(); i++) {
      char c = para.charAt(i);
      if (i == 0) {
        //第一个字符必须为'('
        if (c != '(') return false;
      } else if (c == ')') {
        if (size - 1 == 0 && i != para.length() - 1) {
          return false;
        }
      }
      size++;
    }
    return size == 0;
  }

  //获取bottom 的平均色值
  public static final int getAverageBottomColor(Bitmap bmp) {
    // Reads the last row (y = height - 1) for x from 0 to width - 2. Each pixel's alpha, red,
    // green and blue are masked out and summed, then each sum is divided by the full width and the
    // four results are packed back into one ARGB int.
    int color = 0;
    int h = bmp.getHeight() - 1;
    int w = bmp.getWidth();
    int w2 = w - 1;
    int a = 0, r = 0, g = 0, b = 0;
    for (int i = 0; i < w2; ++i) {
      color = (bmp.getPixel(i, h));
      a += (color & 0xff000000) >> 24;
      r += (color & 0x00ff0000) >> 16;
      g += (color & 0x0000ff00) >> 8;
      b += (color & 0x000000ff);
    }
    return (a / w << 24) | (r / w << 16) | (g / w << 8) | (b / w);
  }

  /**
   * A null bitmap returns null. Otherwise encoding starts at JPEG quality 100 and steps down by 10
   * while the output exceeds maxBytes. That gives at most 11 encodes (100 down to 0), and the
   * result can still exceed maxBytes. The bitmap is recycled afterwards.
   */
  public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
    byte[] bitmapByte = null;
    if (bitmap != null) {
      ByteArrayOutputStream datas = new ByteArrayOutputStream();
      int threshold = 100;
      bitmap.compress(Bitmap.CompressFormat.JPEG, threshold, datas);
      while (threshold > 0 && datas.toByteArray().length > maxBytes) {
        // Without the reset, each new encoding would be appended to the previous bytes.
        datas.reset();
        threshold -= 10;
        bitmap.compress(Bitmap.CompressFormat.JPEG, threshold, datas);
      }
      bitmapByte = datas.toByteArray();
    }
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return bitmapByte;
  }

  /**
   * The first decode sets inJustDecodeBounds, so only the size is read and no pixels are
   * allocated. An image narrower than MIN_WIDTH yields null.
   */
  public static Bitmap decodeScaledBitmap(String path, final int MIN_WIDTH) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    int originalWidth = options.outWidth;
    int originalHeight = options.outHeight;

    if (originalWidth < MIN_WIDTH) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    }
    int sampleSize = 1;
    // Integer division picks the sample size. A 2000x1000 landscape image gives 2000 / 720 = 2,
    // and a 1000x3000 portrait image gives 3000 / 1280 = 2. Square images and smaller ones keep 1.
    if (originalWidth > originalHeight && originalWidth > 720) {
      sampleSize = options.outWidth / 720;
    } else if (originalWidth < originalHeight && originalHeight > 1280) {
      sampleSize = options.outHeight / 1280;
    }
    if (sampleSize <= 0) {
      sampleSize = 1;
    }
    options.inSampleSize = sampleSize;
    return BitmapFactory.decodeFile(path, options);
  }

  /**
   * Returns a new array holding byte1 followed by byte2, so {1, 2} and {3} give {1, 2, 3}.
   */
  private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
    byte[] byte3 = new byte[byte1.length + byte2.length];
    System.arraycopy(byte1, 0, byte3, 0, byte1.length);
    System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
    return byte3;
  }

  /**
   * Null or empty inputs, and URLs with no host, return false. Empty list entries are skipped.
   * With equals set, a host must match an entry exactly and case-sensitively; otherwise entries
   * are treated as domains.
   */
  public static boolean matchesHostList(final String linkUrl, List<String> list, boolean equals) {
    if (linkUrl == null || list == null || list.isEmpty()) {
      return false;
    }
    Uri uri = Uri.parse(linkUrl);
    String host = uri.getHost();
    if (host == null) return false;
    for (String item : list) {
      if (!TextUtils.isEmpty(item)) {
        if (equals) {
          if (TextUtils.equals(host, item)) {
            return true;
          }
        } else if (isHostInDomain(host, item)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Matching ignores case. ".example.com" matches both "example.com" and "a.example.com".
   * "example.com" matches itself and its subdomains, and the "." prefix stops "badexample.com"
   * from matching.
   */
  private static boolean isHostInDomain(String host, String domain) {
    String h = host.toLowerCase(Locale.ROOT);
    String d = domain.toLowerCase(Locale.ROOT);
    if (d.startsWith(".")) {
      return h.endsWith(d) || h.equals(d.substring(1));
    }
    return h.equals(d) || h.endsWith("." + d);
  }

  /**
   * Changes the array in place and returns the same array. A negative amount shifts left by its
   * absolute value. Right shifts keep the sign, so (byte) 0x80 >> 1 becomes 0xC0.
   */
  private static byte[] shiftBytes(byte[] arrays, int paramInt) {
    for (int i = 0; i < arrays.length; i++) {
      if (paramInt < 0) {
        arrays[i] <<= -paramInt;
      } else {
        arrays[i] >>= paramInt;
      }
    }
    return arrays;
  }

  /**
   * A len of 3 appends "?,?,?", while zero or a negative len appends nothing.
   */
  public static void appendPlaceholders(StringBuilder builder, int len) {
    for (int i = 0; i < len; i++) {
      builder.append("?");
      if (i < len - 1) {
        builder.append(",");
      }
    }
  }

  /**
   * One factor scales both axes, so the aspect ratio is kept; a 400x300 bitmap scaled to width 200
   * uses 0.5 and gives 200x150. The input bitmap is then recycled.
   */
  public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
    if (bitmap == null) return null;
    int bmp_width = bitmap.getWidth();
    int bmp_height = bitmap.getHeight();
    // 缩放图片的尺寸
    float scaleFactor = (float) width / bmp_width;
    // 缩放图片动作
    Matrix matrix = new Matrix();
    matrix.postScale(scaleFactor, scaleFactor);
    Bitmap resize = Bitmap.createBitmap(bitmap, 0, 0, bmp_width, bmp_height, matrix, true);
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return resize;
  }

  /**
   * Null returns null and non-primitive classes come back unchanged. Each primitive type, and
   * void, maps to its wrapper class.
   */
  public static Class<?> toWrapperClass(Class in) {
    if (in == null) {
      return null;
    }
    if (!in.isPrimitive()) {
      return in;
    }
    if (Boolean.TYPE == in) {
      return Boolean.class;
    }
    if (Integer.TYPE == in) {
      return Integer.class;
    }
    if (Long.TYPE == in) {
      return Long.class;
    }
    if (Short.TYPE == in) {
      return Short.class;
    }
    if (Byte.TYPE == in) {
      return Byte.class;
    }
    if (Double.TYPE == in) {
      return Double.class;
    }
    if (Float.TYPE == in) {
      return Float.class;
    }
    if (Character.TYPE == in) {
      return Character.class;
    }
    return Void.TYPE == in ? Void.class : in;
  }

  /**
   * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. Two
   * nulls are equal.
   */
  public static boolean floatObjectsEqual(Float a, Float b) {
    if (a == null) {
      return b == null;
    }
    if (b == null) {
      return false;
    }
    return Float.compare(a, b) == 0;
  }

  /**
   * Null equals only null; otherwise the result is a.equals(b).
   */
  public static boolean objectsEqual(Object a, Object b) {
    if (a == null) {
      return b == null;
    }
    return a.equals(b);
  }

  /**
   * Only an exact runtime class counts, so subclasses of cls do not match. Null elements are
   * skipped, and -1 means no match or a null or empty array.
   */
  public static int indexOfClass(Object[] array, Class cls) {
    if (array == null || array.length == 0) {
      return -1;
    }
    for (int i = 0, N = array.length; i < N; ++i) {
      if (array[i] != null) {
        if (array[i].getClass().equals(cls)) {
          return i;
        }
      }
    }
    return -1;
  }

}
