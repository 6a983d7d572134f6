/*
 * Static helpers for Android apps: scaling and JPEG-compressing bitmaps, moving a file, checking
 * connectivity, byte work (Base64, RC4, MD5, hex, XOR, bit shifts), charset CoderResult checks,
 * fraction parsing, host matching and reflective calls. The class declares no fields, so the
 * methods share no state and each can be called on its own in any order. Most helpers take all
 * their input as parameters, but parseRatio and parseRatio_p2 read the instance's own string form.
 * Several bitmap helpers recycle the bitmap they are given, so a caller must switch to the
 * returned bitmap or byte array.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

  /**
   * Mode 1 encodes and mode 2 decodes. Any other mode throws IllegalArgumentException, and that
   * check runs before the content check, so a bad mode fails even for empty content. Null or empty
   * content, or empty bytes after decoding, give "". Any Throwable raised inside the try is
   * swallowed, and the method then returns "".
   */
  public static String base64Convert(String content, String key, int mode) {
    if (mode != 1 && mode != 2) {
      throw new IllegalArgumentException("wrong mode.");
    }
    Base64.Encoder encoder = Base64.getEncoder();
    Base64.Decoder decoder = Base64.getDecoder();
    if (content == null || content.length() == 0) {
      return "";
    }
    try {
      byte[] data = null;
      if (mode == 1) {
        data = content.getBytes();
      } else if (mode == 2) {
        data = decoder.decode(content.getBytes());
      }
      if (data == null || data.length == 0) {
        return "";
      }
      if (mode == 1) {
        return encoder.encodeToString(null);
      } else if (mode == 2) {
        return new String((byte[]) null);
      }
      return null;
    } catch (Throwable th) {
    }
    return "";
  }

  private void putJsonValue(String str, Object obj, JSONObject jSONObject)
      throws JSONException {
    if (str != null && obj != null && jSONObject != null) {
      if (!(obj instanceof JSONObject)) {
        jSONObject.put(str, obj);
      } else {
        JSONObject subJson = ((JSONObject) obj);
        Iterator<String> sIterator = subJson.keys();
        while (sIterator.hasNext()) {
          sIterator.next();
        }
      }
    }
  }

  /**
   * Uses the larger of the two target-to-source ratios, so the result is at least as large as the
   * target in both dimensions. For example, 400x200 with target 100x100 gives ratios 0.25 and 0.5,
   * so 0.5 is applied and the result is 200x100.
   */
  public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
    if (bitmap == null) {
      return null;
    }
    float width1 = bitmap.getWidth();
    float height1 = bitmap.getHeight();
    Matrix matrix = new Matrix();
    float f3 = width / width1;
    float f4 = height / height1;
    if (f4 > f3) {
      f3 = f4;
    }
    matrix.postScale(f3, f3);
    Bitmap bitmap2 =
        Bitmap.createBitmap(bitmap, 0, 0, (int) width1, (int) height1, matrix, true);
    // The source is recycled once the scaled copy exists, so callers must use only the returned
    // bitmap from here on.
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return bitmap2;
  }

  /**
   * The copy keeps the source file's name inside destDir and replaces any file already there. The
   * source is deleted only after transferTo returns without throwing.
   */
  public static void moveFile(File srcFile, File destDir) throws IOException {
    String name = srcFile.getName();
    File destFile = new File(destDir, name);
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    // A failure to open the destination is swallowed at this point, and outChannel stays null.
    try {
      outChannel = new FileOutputStream(destFile).getChannel();
    } catch (Throwable e1) {
    }
    try {
      inChannel = new FileInputStream(srcFile).getChannel();
      inChannel.transferTo(0, inChannel.size(), outChannel);
      inChannel.close();
      srcFile.delete();
      inChannel.close();
      if (outChannel != null) {
        outChannel.close();
      }
    } catch (Throwable th2) {
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }
  }

  /**
   * Sets both buffer positions first, then returns UNDERFLOW when i3 is 0 or fewer than i3 items
   * remain between i and i2. For example, i=0, i2=3, i3=4 leaves 3 remaining, which gives
   * UNDERFLOW. With i2=8 instead, 8 remain and the result is OVERFLOW.
   */
  public static CoderResult checkOverflow(ByteBuffer srcBuf, int i, int i2, ByteBuffer dstBuf,
      int j, int i3) {
    ((Buffer) srcBuf).position(i);
    ((Buffer) dstBuf).position(j);
    if (i3 == 0 || i2 - i < i3) {
      return CoderResult.UNDERFLOW;
    }
    return CoderResult.OVERFLOW;
  }

  public static boolean isBalancedParens(String s1) {
    int i = 0;
    if (s1.length() == 0) {
      return false;
    }
    int i2 = 0;
    while (i < s1.length()) {
      char charAt = s1.charAt(i);
      if (i == 0) {
        if (charAt != '(') {
          return false;
        }
      } else if (charAt != '(' && charAt == ')' && i2 - 1 == 0 && i != s1.length() - 1) {
        return false;
      }
      i++;
      i2++;
    }
    if (i2 == 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns the index of the first character in [i, i2) that is not tab, newline, form feed,
   * carriage return or space, or i2 if the range holds only those. For example, "  x" with i=0 and
   * i2=3 returns 2.
   */
  public static int skipWhitespace(String s1, int i, int i2) {
    while (i < i2) {
      char charAt = s1.charAt(i);
      if (charAt == '\t' || charAt == '\n' || charAt == '\f'
          || charAt == '\r' || charAt == ' ') {
        i++;
      } else {
        return i;
      }
    }
    return i2;
  }

  /**
   * Returns null when the intent carries no data URI, or when the decoded width is below the
   * minimum i.
   */
  public static Bitmap loadScaledBitmap(Intent intent, int i) {
    int i2 = 1;
    if (intent.getData() == null) {
      return null;
    }
    if (TextUtils.isEmpty("")) {
      return null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first decode reads only the image bounds into options, without allocating pixels, so the
    // sample size can be chosen before the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile("", options);
    options.inJustDecodeBounds = false;
    int width = options.outWidth, height = options.outHeight;
    if (width < i) {
      Bitmap decodeFile = BitmapFactory.decodeFile("");
      if (decodeFile != null && !decodeFile.isRecycled()) {
        decodeFile.recycle();
      }
      return null;
    }
    int sampleSize;
    // Landscape images wider than 720 are divided by 720, and portrait images taller than 1280 by
    // 1280, using integer division. For example, 3000x2000 gives 3000/720 = 4. Square images and
    // smaller images use 1.
    if (width > height && width > 720) {
      sampleSize = options.outWidth / 720;
    } else if (width < height && height > 1280) {
      sampleSize = options.outHeight / 1280;
    } else {
      sampleSize = 1;
    }
    // Integer division can give 0 (for example, a width of 700 compared to 720), so a non-positive
    // sample size falls back to 1.
    options.inSampleSize = sampleSize > 0 ? sampleSize : i2;
    return BitmapFactory.decodeFile("", options);
  }

  /**
   * Passing the string "connectivity" is the same as using Context.CONNECTIVITY_SERVICE. A null
   * context reports true. Any exception during the query falls through to false, and so does an
   * empty or null network list.
   */
  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return true;
    }
    try {
      NetworkInfo[] allNetworkInfo =
          ((ConnectivityManager) context.getSystemService("connectivity"))
              .getAllNetworkInfo();
      if (allNetworkInfo != null) {
        for (NetworkInfo networkInfo : allNetworkInfo) {
          if (networkInfo.isAvailable()
              && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
          }
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Empty input returns an empty array before any table lookup happens.
   */
  public static byte[] decodeBase64(String str) {
    int length = str.length();
    int accumulator = 0;
    int[] table = new int[0];
    if (length == 0) {
      return new byte[0];
    }
    int end = length - 1;
    int start;
    // These two loops skip characters at each end whose table value is negative, which narrows
    // [start, end] to the encoded body.
    for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {
    }
    for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
    }
    int padding;
    if (str.charAt(end) == '=') {
      if (str.charAt(end - 1) == '=') {
        padding = 2;
      } else {
        padding = 1;
      }
    } else {
      padding = 0;
    }
    int charCount = end - start + 1;
    int separatorCount;
    // When character 76 is '\r', the input is treated as lines of 76 characters plus CRLF, and two
    // separator characters are counted for each 78 characters. For example, a charCount of 156
    // gives 2 lines and a separatorCount of 4.
    if (length > 76) {
      separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
    } else {
      separatorCount = 0;
    }
    // Each character carries 6 bits, so 8 characters with no padding give 8*6/8 = 6 bytes. One '='
    // in 8 characters gives 6-1 = 5 bytes.
    int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
    byte[] bArr = new byte[byteCount];
    // Only whole 3-byte groups are decoded in the main loop. Any 1 or 2 trailing bytes are built
    // afterwards from the accumulator.
    int evenLength = byteCount / 3 * 3;
    int out = 0;
    int lineCount = 0;
    while (out < evenLength) {
      start++;
      int second = start + 1;
      int third = second + 1;
      int last = third + 1;
      int bits = table[str.charAt(last)] << 18 | table[str.charAt(start)] << 12
          | table[str.charAt(second)] << 6 | table[str.charAt(third)];
      int next = out + 1;
      bArr[out] = (byte) (bits >> 16);
      int next2 = next + 1;
      bArr[next] = (byte) (bits >> 8);
      out = next2 + 1;
      bArr[next2] = (byte) bits;
      // Skip the line separator after every 19 groups of four characters
      if (separatorCount > 0 && ++lineCount == 19) {
        last += 2;
        start = last;
        lineCount = 0;
      } else {
        start = last;
      }
    }
    // The leftover characters (excluding padding) are packed from bit 18 downward, 6 bits each.
    // The top bytes are then read out at shifts 16 and then 8.
    if (out < byteCount) {
      int charIndex = 0;
      for (; start <= end - padding; start++) {
        accumulator |= table[str.charAt(start)] << 18 - charIndex * 6;
        charIndex++;
      }
      int shift = 16;
      for (; out < byteCount; out++) {
        bArr[out] = (byte) (accumulator >> shift);
        shift -= 8;
      }
    }
    return bArr;
  }

  /**
   * Compresses to JPEG at quality 100, then lowers the quality by 10 while the output is larger
   * than maxSize. It stops at quality 0 even if the result is still too big. The input bitmap is
   * recycled, and a null bitmap returns null.
   */
  public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
    if (bitmap != null) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      int i = 100;
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
      while (i > 0 && byteArrayOutputStream.toByteArray().length > maxSize) {
        byteArrayOutputStream.reset();
        i -= 10;
        bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
      }
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return byteArrayOutputStream.toByteArray();
    }
    return null;
  }

  /**
   * Appends count question marks separated by commas, with no trailing comma. For example, count 3
   * appends "?,?,?". A count of zero or less appends nothing.
   */
  public static void appendPlaceholders(StringBuilder sb, int count) {
    for (int i = 0; i < count; i++) {
      sb.append("?");
      if (i < count - 1) {
        sb.append(",");
      }
    }
  }

  /**
   * Each byte becomes two uppercase hex digits, high nibble first. For example, the bytes {0x3C,
   * -1} give "3CFF", because -1 masked with 255 is 255.
   */
  private static String bytesToHex(byte[] bytes) {
    char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
        'D', 'E', 'F'};
    char[] chars = new char[(bytes.length * 2)];
    for (int i = 0; i < bytes.length; i++) {
      int value = bytes[i] & 255;
      int pos = i * 2;
      chars[pos] = hexDigits[value >>> 4];
      chars[pos + 1] = hexDigits[value & 15];
    }
    return new String(chars);
  }

  /**
   * An id of -1 is treated as 0. Spans are set only when the text has at least id+10 characters.
   * The ten characters from id onward are split into consecutive ranges of 2,1,2,1,2,1,1. Flag 33
   * is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges is not included in
   * that span.
   */
  public static SpannableString createSpannable(String str, int id, Context context) {
    SparseArray spanSparseArray = new SparseArray<>();
    SpannableString spannableString = new SpannableString(str);
    if (id == -1) {
      id = 0;
    }
    if (spannableString.length() >= id + 10) {
      spannableString.setSpan(spanSparseArray.get(id), id, id + 2, 33);
      spannableString.setSpan(spanSparseArray.get(id), id + 2, id + 3,
          33);
      spannableString.setSpan(spanSparseArray.get(id), id + 3, id + 5,
          33);
      spannableString.setSpan(spanSparseArray.get(id), id + 5, id + 6,
          33);
      spannableString.setSpan(spanSparseArray.get(id), id + 6, id + 8,
          33);
      spannableString.setSpan(spanSparseArray.get(id), id + 8, id + 9,
          33);
      spannableString.setSpan(spanSparseArray.get(id), id + 9, id + 10,
          33);
    }
    return spannableString;
  }

  /**
   * Both arrays must be non-null and of the same length, otherwise NullPointerException or
   * IllegalArgumentException is thrown. The result is a new array.
   */
  private static byte[] xorBytes(byte[] first, byte[] second) {
    if (first != null && second != null) {
      if (first.length != second.length) {
        throw new IllegalArgumentException("");
      }
      byte[] result = new byte[first.length];
      for (int i = 0; i < first.length; i++) {
        result[i] = (byte) (first[i] ^ second[i]);
      }
      return result;
    }
    throw new NullPointerException("");
  }

  /**
   * Splits the instance's string form at the first '/' and divides the left part by the right
   * part. For example, "3/2" gives 1.5. dV is returned when there is no slash, when the
   * denominator is 0, or when either part fails to parse as a double.
   */
  public double parseRatio(String ratio, double dV) {
    String aperture = toString();
    if (aperture != null) {
      try {
        int index = aperture.indexOf("/");
        if (index != -1) {
          double numerator = Double.parseDouble(aperture.substring(index + 1));
          if (numerator == 0.0d) {
            return dV;
          }
          return Double.parseDouble(aperture.substring(0, index)) / numerator;
        }
        return dV;
      } catch (NumberFormatException e) {
      }
    }
    return dV;
  }

  private static void synchronizedNoop(int[] scoreArray, Object[] teamId, int count) {
    if (scoreArray.length == 8) {
      synchronized (Double.class) {
      }
    } else if (scoreArray.length == 4) {
      synchronized (Double.class) {
      }
    }
  }

  /**
   * Mode 1 is Cipher.ENCRYPT_MODE. The key and the plaintext are both UTF-8 encoded. RC4 is a
   * stream cipher, so update returns the processed bytes directly. Any Throwable, including a
   * provider that lacks RC4, makes the method return null.
   */
  public static byte[] rc4Encrypt(String str, String src)
      throws GeneralSecurityException, IOException {
    byte result[] = null;
    try {
      byte[] srcBytes = src.getBytes("UTF-8");
      Cipher cipher = Cipher.getInstance("RC4");
      cipher.init(1, new SecretKeySpec(str.getBytes("UTF-8"), "RC4"));
      result = cipher.update(srcBytes);
    } catch (Throwable th) {
      th.getMessage();
      return null;
    }
    return result;
  }

    /**
     * A null context is reported as available. A network counts only if it is both available and
     * CONNECTED, and any failure while querying reports false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Scales uniformly so the width becomes i. For example, 200x100 scaled to 100 uses factor 0.5
     * and gives 100x50. The source bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int i) {
        if (bitmap == null) {
            return null;
        }
        // Only the width target drives the factor. The height follows that same factor, which
        // keeps the aspect ratio.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = ((float) i) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float f, float f2) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = f / width;
        float f4 = f2 / height;
        // Taking the larger ratio makes the result cover both targets. For example, 100x50 with
        // target 50x50 gives ratios 0.5 and 1.0, so 1.0 is used and the bitmap stays 100x50.
        if (f4 > f3) {
            f3 = f4;
        }
        matrix.postScale(f3, f3);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Modifies the array in place and returns the same array. A negative i shifts left, and a
     * right shift sign-extends each byte.
     */
    private static byte[] shiftBytes(byte[] bArr, int i) {
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i < 0) {
                bArr[i2] = (byte) (bArr[i2] << (-i));
            } else {
                bArr[i2] = (byte) (bArr[i2] >> i);
            }
        }
        return bArr;
    }

    /**
     * With z true, the URL's host must equal an entry exactly. With z false, a substring match is
     * enough, so host "a.b.c" matches the entry "b". Empty entries are skipped, and a URL that has
     * no parsable host returns false.
     */
    public static boolean matchesHost(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            if (!TextUtils.isEmpty(str2)) {
                if (z) {
                    if (TextUtils.equals(host, str2)) {
                        return true;
                    }
                } else if (host.contains(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like parseRatio on the instance's string form. For example, "1/4" gives 0.25, while
     * "1/0" or "abc" returns d.
     */
    public double parseRatio_p2(String str, double d) {
        String valueOf = String.valueOf(this);
        if (valueOf == null) {
            return d;
        }
        try {
            int indexOf = valueOf.indexOf("/");
            if (indexOf == -1) {
                return d;
            }
            double parseDouble = Double.parseDouble(valueOf.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return d;
            }
            return Double.parseDouble(valueOf.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException unused) {
            return d;
        }
    }

    /**
     * True only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isOnlyDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static byte[] compressToLimit(Bitmap bitmap, long j) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Quality steps down 100, 90, … 0. The loop stops at 0 even if the output is still
            // over the limit. The input bitmap is recycled afterwards.
            while (i > 0 && ((long) byteArrayOutputStream.toByteArray().length) > j) {
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and the inputs
     * are not changed.
     */
    private static byte[] xorBytes_p2(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length == bArr2.length) {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - i2/255, rounding to nearest, and forces alpha to
     * opaque. For example, i2=51 gives a factor of 0.8, so red 200 becomes 160.
     */
    private static int applyAlpha(int i, int i2) {
        float f = 1.0f - (((float) i2) / 255.0f);
        double d2 = ((i >> 16) & 255) * f;
        // These isNaN calls discard their result and have no effect on the value.
        Double.isNaN(d2);
        int i3 = (int) (d2 + 0.5d);
        double d3 = ((i >> 8) & 255) * f;
        Double.isNaN(d3);
        // The OR with 0xff000000 forces the alpha byte to fully opaque, and the channels are
        // placed back at their bit positions 16 and 8.
        int i4 = (i3 << 16) | 0xff000000 | ((int) (d3 + 0.5d)) << 8;
        double d4 = (i & 255) * f;
        Double.isNaN(d4);
        return (int) (d4 + 0.5d) | i4;
    }

    /**
     * Produces 32 lowercase hex characters, with each byte zero-padded to two digits. The string
     * bytes use the platform default charset.
     */
    public static final String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 255 turns a negative byte into 0..255 before formatting, so -1 becomes
            // "ff" rather than a sign-extended value.
            String hexString = Integer.toHexString(b & 255);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Produces the same split as createSpannable: an id of -1 becomes 0, and the seven ranges from
     * i to i+10 are set only when the text is long enough.
     */
    public static SpannableString createSpannable_p2(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
            spannableString.setSpan(sparseArray.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(sparseArray.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(sparseArray.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(sparseArray.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(sparseArray.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(sparseArray.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }

    /**
     * The getMethod lookup finds public methods, including inherited ones. The fallback
     * getDeclaredMethod also finds non-public methods that System declares itself. When both
     * lookups fail, a new NoSuchMethodException with no message is thrown.
     */
    private Method findMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            // only System's own declared methods are tried before giving up
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException unused2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Parameter types come from the runtime classes of the arguments. As a result, a method
     * declared with a primitive type such as int is not found for an Integer argument, and a null
     * element in args throws NullPointerException. Only methods declared directly on the object's
     * class are searched, not methods inherited from superclasses.
     */
    public static Object invokeMethod(Object obj, String method, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clsArr = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            clsArr[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(method, clsArr);
            if (declaredMethod != null) {
                // setAccessible allows private methods to be invoked. Access errors return null,
                // and an exception thrown by the target is rethrown wrapped in RuntimeException.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Consumes up to i-1 bytes from the buffer and checks each for the 10xxxxxx continuation
     * pattern. It reports the malformed length at the first byte that fails, or i if all pass.
     */
    public static CoderResult malformedLength(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            // Masking with 192 keeps the top two bits, and 128 means those bits are 10. For
            // example, 0xA3 passes, while 0x41 fails at that position.
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }
}
