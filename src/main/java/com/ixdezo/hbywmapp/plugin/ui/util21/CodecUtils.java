/*
 * Groups static helpers that share no state and never call one another: RC4 encryption, whitespace
 * scanning over a string range, UTF-8 continuation-byte checks and a buffer-range check that
 * return charset CoderResult values, a network check, exact-class lookup in an array, JSON array
 * reading from a Parcel, and bitmap scaling and JPEG size reduction. The two public bitmap methods
 * recycle the bitmap they receive, so callers must keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 编解码工具类
 * 包含各种加密解密和编解码相关的静态方法
 * 本类提供以下功能：
 * 1. RC4加密
 * 2. 字符串处理
 * 3. JSON解析
 * 4. 网络状态检查
 * 5. 数组索引查找
 */
public class CodecUtils {

    /**
     * Encrypts the UTF-8 bytes of data with RC4 keyed by the UTF-8 bytes of cipherId. RC4 is a
     * stream cipher, so the single update call yields one output byte per input byte: 5 input
     * bytes give 5 ciphertext bytes. Any Throwable inside, such as a null argument or a key the
     * provider rejects, ends in a null return instead of an exception.
     */
    public static byte [] rc4Encrypt(String cipherId, String data) throws GeneralSecurityException, IOException {

        try {

            byte buff[] = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(cipherId.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.update(buff);

        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * Returns the first index at or after pos that is not a space, newline, form feed, carriage
     * return or tab, or len if the rest of the range is all such characters. For "  ab" with pos 0
     * and len 4 the result is 2.
     */
    public static int skipWhitespaceForward(final String s, int pos, final int len) {
        while (pos < len) {
            switch (s.charAt(pos)) {
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t':
                    ++pos;
                    break;
                default:
                    return pos;
            }
        }
        return len;
   }

    /**
     * Shifts every byte in place and returns the same array: a negative offset shifts left by its
     * magnitude, otherwise right. Each byte is widened to int and narrowed back, so a right shift
     * copies the sign bit (0x80 >> 1 gives 0xC0) and a left shift drops high bits (0x41 << 1 gives
     * 0x82).
     */
    private static byte[] shiftBytes(byte[] a, int offset) {
        for (int ptr = 0; ptr < a.length; ptr++) {
            if (offset < 0) {
                a[ptr] <<= -offset;
            } else {
                a[ptr] >>= offset;
            }
        }
        return a;
    }

    /**
     * 辅助方法以检查缓冲区溢出条件。
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sourceStart, int sourceEnd,
                                            ByteBuffer dest, int destStart, int destEnd) {
        // Both positions are moved even when the result is UNDERFLOW. OVERFLOW needs a nonzero
        // destEnd and a source span reaching it: sourceStart 0, sourceEnd 10 and destEnd 8 give
        // OVERFLOW, while destEnd 0 always gives UNDERFLOW.
        source.position(sourceStart);
        dest.position(destStart);
        CoderResult cr = CoderResult.UNDERFLOW;
        if (destEnd != 0 && sourceEnd - sourceStart >= destEnd) {
            cr = CoderResult.OVERFLOW;
        }
        return cr;
    }

    /**
     * 从当前位置读取 numBytes-1 个字节，检查是否都是UTF8多字节续字节
     * @return 遇到不合法续字节时返回 malformedForLength(该字节的序号)，
     *         否则返回 malformedForLength(numBytes)
     */
    public static CoderResult validateContinuationBytes(ByteBuffer source, int numBytes) {
        // validate that the next numBytes are all valid continuation bytes
        for (int i = 1; i < numBytes; i++) {
            // A continuation byte has the pattern 10xxxxxx, so masking with 0xc0 must leave 0x80.
            // Each get() advances the position: for numBytes 3 and next bytes 0xA1 0x28, the
            // second check fails and malformedForLength(2) is returned with the buffer past 0x28.
            if ((source.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(numBytes);
    }

    /**
     * A null context counts as connected without any query. Otherwise only a network that is both
     * available and CONNECTED gives true, and a null array or an exception gives false.
     */
    public static boolean isNetworkConnected(Context context){
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * Scans backward from len - 1 to start and returns one past the last non-whitespace character,
     * an exclusive end index. For "ab  " with start 0 and len 4 the loop stops at index 1 and
     * returns 2. An all-whitespace range ends the loop at start - 1, so the result is start.
     */
    public static int lastNonWhitespaceIndex(final String s, final int start, final int len) {
        int i;
        for (i = len - 1; i >= start; --i) {
            switch (s.charAt(i)) {
                default:
                    break;
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t':
                    continue;
            }
            break;
        }
        return i + 1;
    }

    /**
     * Multiplies each RGB channel of n by 1 - n2/255, rounds half up through the + 0.5 and forces
     * alpha to 0xFF. For n 0xFF804020 and n2 51 the factor is 0.8 and the channels 128, 64 and 32
     * become 102, 51 and 26.
     */
    private static int applyAlpha(final int n, final int n2) {
        final float n3 = (1.0f - n2 / 255.0f);
        double n4 = ((n >> 16) & 0xFF) * n3;
        Double.isNaN(n4);
        double n5 = ((n >> 8) & 0xFF) * n3;
        Double.isNaN(n5);
        double n6 = (n & 0xFF) * n3;
        Double.isNaN(n6);
        return (0xFF000000 & -16777216) | (int) (n4 + 0.5) << 16 | (int) (n5 + 0.5) << 8 | (int) (n6 + 0.5);
     }

     /**
      * Compares the unboxed primitives with ==, so two NaN values are unequal while 0.0 and -0.0
      * are equal. Two nulls are equal, and one null alone is not.
      */
     public static boolean doubleObjectsEqual(final Double n, final Double n2) {
        return (n == null) ? (n2 == null) : (n2 != null && n.doubleValue() == n2.doubleValue());
     }

     public static int indexOfClass(Object[] arrayToSearch, final Class clazz) {
        if (arrayToSearch == null || arrayToSearch.length == 0) {
            return -1; // 防止空指针
        }
        for (int i = 0; i < arrayToSearch.length; i++) {
            if (arrayToSearch[i] != null && arrayToSearch[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1; // 未找到
    }

    public static org.json.JSONArray readJsonArray(Parcel parcel) {
      String jsonString = parcel.readString(); // 从 Parcel 对象中读取 JSON 字符串
      if (TextUtils.isEmpty(jsonString)) { // 使用 TextUtils 判断字符串是否为空
          return null;
      }
      try {
          return new JSONArray(jsonString); // 将字符串转换为 JSONArray 并返回
      } catch (JSONException e) {
          return null; // 捕获 JSONException 并返回 null
      }
  }

  /**
   * Applies the larger of the width and height ratios to both axes, so the aspect ratio holds and
   * the result is at least the target size in each dimension. A 200x100 bitmap fitted to 100x100
   * gets ratios 0.5 and 1.0, uses 1.0 and stays 200x100. The input is then recycled.
   */
  public static Bitmap scaleBitmapToFit(Bitmap bitmap, float desiredWidth, float desiredHeight) {
    if (bitmap == null) {
        return null; // Handle null bitmap gracefully
    }

    float bitmapWidth = bitmap.getWidth();
    float bitmapHeight = bitmap.getHeight();
    Matrix matrix = new Matrix();

    float scale = desiredWidth / bitmapWidth;
    float scaleHeight = desiredHeight / bitmapHeight;

    // Use the larger scale to maintain the aspect ratio
    if (scaleHeight > scale) {
        scale = scaleHeight;
    }

    matrix.postScale(scale, scale);

    // Create a new bitmap with the calculated scale
    Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);

    // Recycle the original bitmap if it's not already recycled
    if (!bitmap.isRecycled()) {
        bitmap.recycle();
    }

    return scaledBitmap; // Return the scaled bitmap

  }

  public static boolean isParenthesized(final String s) {
     final int n = s.length();
     if (n == 0) return false;
     int n2 = 0;
     char c;
     for (int i = 0; i < n; ++i, ++n2) {
         c = s.charAt(i);
         if (i == 0) {
             if (c != '(') return false;
         }
         else if (c == '(') {
            // 左括号不作检查
         }
         else if (c == ')' && n2 - 1 == 0 && i != n - 1) {
             return false;
         }
     }
     return n2 == 0;
  }

  private static void syncOnDoubleClass(int[] values, final Object[] objects, final int index) {
     if (values.length == 8) {
         synchronized (Double.class) {
         }
     } else if (values.length == 4) {
         synchronized (Double.class) {
         }
     }
  }

  /**
   * Encodes as JPEG from quality 100 and retries 10 points lower while the output exceeds maxSize,
   * stopping at quality 0 even if still too large. With maxSize 50000 and outputs of 120000, 80000
   * and 45000 bytes at 100, 90 and 80, the quality 80 bytes are returned.
   */
  public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null; // 返回 null 如果图片为空
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100; // 起始质量
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos); // 初始压缩

        // 循环压缩直到达到目标大小或质量降到0
        while (quality > 0 && bos.toByteArray().length > maxSize) {
            // Without the reset each compress would append to the earlier attempt, and the size
            // check would keep growing.
            bos.reset(); // 重置输出流
            quality -= 10; // 每次减少10%
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos); // 重新压缩
        }

        // 释放 Bitmap 资源
        if (!bitmap.isRecycled()) {
            bitmap.recycle(); // 回收原始Bitmap
        }

        return bos.toByteArray(); // 返回压缩后的字节数组
    }
}
