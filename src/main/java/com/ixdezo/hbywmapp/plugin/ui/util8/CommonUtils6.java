/*
 * Static helpers for an Android app cover bitmap decoding, scaling and JPEG compression, file
 * moving, coordinate parsing, span building, map and JSON helpers, a network check and RC4
 * encryption. Each method is independent and keeps no shared state, so they can be called in any
 * order. Several bitmap helpers recycle the bitmap passed in, so callers must use only the
 * returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils6 {
  /**
   * Maps each of the nine primitive class objects (including void) to its boxed class; reference
   * types come back unchanged and null gives null.
   */
  public static Class<?> wrapperType(Class<?> pt) {
    if (pt == null) {
      return null;
    }
    if (pt.isPrimitive()) {
      if (boolean.class == pt)
        return Boolean.class;
      if (int.class == pt)
        return Integer.class;
      if (long.class == pt)
        return Long.class;
      if (short.class == pt)
        return Short.class;
      if (byte.class == pt)
        return Byte.class;
      if (double.class == pt)
        return Double.class;
      if (float.class == pt)
        return Float.class;
      if (char.class == pt)
        return Character.class;
      if (void.class == pt)
        return Void.class;
    }
    return pt;
  }
  /**
   * Turns each byte into two uppercase hex digits, high nibble first, so {0x0A, (byte) 0xFF}
   * becomes "0AFF".
   */
  private static String bytesToHex(byte[] bytes) {
    final char[] hexArray = "0123456789ABCDEF".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    for ( int j = 0; j < bytes.length; j++ ) {
        // Masking with 0xFF keeps negative bytes from sign-extending, which would give a negative
        // array index.
        int v = bytes[j] &  0xFF;
        hexChars[j * 2] = hexArray[v >>> 4];
        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
}
  /**
   * Reads only the image bounds first, so no pixels are allocated, then decodes for real with a
   * sample size. Returns null when the stored width is below requiredMinWidth.
   */
  public static Bitmap decodeScaledBitmap(String filePath, int requiredMinWidth) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    options.inJustDecodeBounds = false;
    int outHeight = options.outHeight;
    int outWidth = options.outWidth;
    // If the file cannot be decoded, the bounds pass leaves outWidth at -1, so any non-negative
    // requiredMinWidth also ends here.
    if (outWidth < requiredMinWidth) {
      Bitmap sourceBmp = BitmapFactory.decodeFile(filePath);
      if (sourceBmp != null && !sourceBmp.isRecycled()) {
        sourceBmp.recycle();
      }
      return null;
    }
    int scale = 1;
    // Landscape images wider than 720 or portrait images taller than 1280 are subsampled by the
    // integer ratio. For example, 2000x1000 gives 2000 / 720 = 2 and decodes to 1000x500. Square
    // images keep scale 1.
    if (outWidth > outHeight && outWidth > 720) {
      scale = options.outWidth / 720;
    } else if (outWidth < outHeight && outHeight > 1280) {
      scale = options.outHeight / 1280;
    }
    options.inSampleSize = (scale > 0) ? scale : 1;
    return BitmapFactory.decodeFile(filePath, options);
  }
  /**
   * Re-encodes as JPEG at quality 100, 90, 80 and so on, stopping at the first result no larger
   * than targetByteSize. If none fits, it ends with the quality-0 output. The source bitmap is
   * recycled, and a null source gives null.
   */
  public static byte[] compressBitmapToSize(Bitmap sourceBmp, long targetByteSize) {
    byte[] bmpBytes = null;
    if (sourceBmp != null) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      sourceBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      int options = 100;
      while (options > 0 && baos.toByteArray().length > targetByteSize) {
        baos.reset();
        options -= 10;
        sourceBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
      }
      if (!sourceBmp.isRecycled()) {
        sourceBmp.recycle();
      }
      bmpBytes = baos.toByteArray();
    }
    return bmpBytes;
  }
  /**
   * Shifts every byte in place and returns the same array. A negative count shifts left, and a
   * positive count shifts right with sign extension, so (byte) 0x80 >> 1 becomes (byte) 0xC0.
   */
  private static byte[] shiftBytes(byte[] bytes, int numOfShift) {
    for (int i = 0; i < bytes.length; i++) {
      if (numOfShift < 0) {
        bytes[i] <<= -numOfShift;
      } else {
        bytes[i] >>= numOfShift;
      }
    }
    return bytes;
  }
  /**
   * Two nulls are equal. Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as
   * different.
   */
  public static boolean floatEquals(Float f1, Float f2) {
    if (f1 == null) return f2 == null;

    return f2 != null && Float.compare(f1, f2) == 0;
  }
  /**
   * Takes the larger of the two ratios, so the result reaches at least one bound and may exceed
   * the other. For example, 100x200 with bounds 50x50 gives ratios 0.5 and 0.25, so 0.5 is used
   * and the result is 50x100. The source is recycled.
   */
  public static Bitmap scaleBitmapToFit(Bitmap sourceBmp, float maxWidth, float maxHeight) {
    if (sourceBmp == null) {
      return null;
    }
    float srcWidth = sourceBmp.getWidth();
    float srcHeight = sourceBmp.getHeight();
    float scaleRatio = 1.0f;
    Matrix matrix = new Matrix();
    scaleRatio = maxWidth / srcWidth;
    float temp = maxHeight / srcHeight;
    if (temp > scaleRatio) {
      scaleRatio = temp;
    }
    matrix.postScale(scaleRatio, scaleRatio);
    Bitmap sdcArg = Bitmap.createBitmap(sourceBmp, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
    if (!sourceBmp.isRecycled()) {
      sourceBmp.recycle();
    }
    return sdcArg;
  }
  /**
   * Copies srcFile into dstDirectory under the same name through a channel transfer, then deletes
   * the source. Failures while opening or copying are swallowed, and only an IOException from
   * closing a channel reaches the caller.
   */
  public static void moveFile(File srcFile, File dstDirectory) throws IOException {
    File fileDst = new File(dstDirectory, srcFile.getName());
    FileChannel outputChannel = null;
    FileChannel inputChannel = null;
    try {
      FileOutputStream fos = new FileOutputStream(fileDst);
      outputChannel = fos.getChannel();
    } catch (Throwable t) {
      // ignore
    }
    try {
      FileInputStream fis = new FileInputStream(srcFile);
      inputChannel = fis.getChannel();
      inputChannel.transferTo(0, inputChannel.size(), outputChannel);
      inputChannel.close();

      srcFile.delete();

      inputChannel.close();
      if (outputChannel != null) {
        outputChannel.close();
      }
    } catch (Throwable t) {
      if (inputChannel != null) {
        inputChannel.close();
      }
      if(outputChannel != null) {
        outputChannel.close();
      }
    }
  }
  /**
   * Expects three comma-separated rationals for degrees, minutes and seconds, such as
   * "40/1,30/1,3600/100". That example gives 40 + 30/60 + 36/3600 = 40.51. Degrees and minutes are
   * truncated to whole numbers.
   */
  public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
    try {
      String[] dmsParts = dmsCoordinate.split(",");
      String[] degrees = dmsParts[0].split("/");
      int degValue = (int)(Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));

      String[] minutes = dmsParts[1].split("/");
      String[] seconds = dmsParts[2].split("/");
     float secValue = (Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim())) / 3600.0f;
      int minuteValue = (int)(Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));
      final float total = secValue + minuteValue/60.0f + degValue;
      // A ref of "H" or "j" negates the result. Any parse, index or null error makes the method
      // return 0.
      if(ref.equals("H") || ref.equals("j")) return -total;
      return total;
    } catch(RuntimeException error) {
      return 0.0f;
    }
  }
  /**
   * Moves both buffers to the given positions, then reports OVERFLOW when olen is nonzero and the
   * input span is at least olen. For example, sidx 2, eidx 10 and olen 8 give OVERFLOW, while olen
   * 0 always gives UNDERFLOW.
   */
  public static CoderResult bufferStatus(ByteBuffer in, int sidx, int eidx, ByteBuffer out, int oidx, int olen) {
    ((Buffer) in).position(sidx);
    ((Buffer) out).position(oidx);
    boolean isOverflow = olen != 0 && eidx - sidx >= olen;
    return isOverflow?CoderResult.OVERFLOW:CoderResult.UNDERFLOW;
  }
  /**
   * An n of -1 is treated as 0. The spans go on only when the text has at least n + 10 characters.
   * They cover seven adjacent ranges of 2, 1, 2, 1, 2, 1 and 1 characters from n to n + 10, each
   * using the object stored in colorSpans at key n.
   */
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
  /**
   * Reads the array as alternating key and value entries, so {"a", 1, "b", 2} gives a=1 and b=2.
   * An empty or odd-length array yields an immutable empty map, and a repeated key keeps its last
   * value.
   */
  public static <T, S> Map<Object, Object> toMap(Object[] keyValue_list) {
    int size = keyValue_list.length;
    if (size == 0){
      return Collections.emptyMap();
    }
    if(size % 2 != 0) {
      return Collections.emptyMap();
    }
    Map<Object, Object> params = new HashMap<Object, Object>(size * 2 /3 + 1);
    Object key = null;
    for (int index = 0; index < size; index++) {
      try {
        if (index % 2 == 0) {
          key = keyValue_list[index];
        } else {
          params.put(key, keyValue_list[index]);
        }
      } catch(Throwable error) {
      }
    }
    return params;
  }

  /**
   * Consumes one string from the parcel, so it must match the write order. A null or empty string,
   * or text that is not a JSON array, gives null.
   */
  public static JSONArray readJsonArray(Parcel in) {
    String jsonStr = in.readString();
    if(TextUtils.isEmpty(jsonStr)) return null;
    try {
      return new JSONArray(jsonStr);
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * A null context counts as connected. Otherwise the method returns true as soon as any network
   * is both available and connected, and false if none is or if the lookup throws.
   */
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
  /**
   * Builds a fresh RC4 cipher from the UTF-8 bytes of key, so each call starts the keystream from
   * the beginning, and returns the encrypted UTF-8 bytes of data. Anything thrown along the way is
   * caught, leaving the result null.
   */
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
}
