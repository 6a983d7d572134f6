/*
 * Static helpers for charset coder results, reflection, DES encryption to Base64, MD5 hex, JSON
 * key walking, bitmap decoding, file moves and URL host matching. They share no state and need no
 * call order; parseRatio reads the instance's own toString() and putJsonValue is a private
 * instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils2 {
  /**
   * The count starts at 1, so the result covers one byte before the buffer's position plus each
   * 10xxxxxx continuation byte read; the first byte failing that test ends the scan, so length 4
   * with a second read byte of 0xC3 gives malformedForLength(2).
   */
  public static CoderResult utf8Malformed(ByteBuffer symbol, int length) {
    for (int nBytesChecked = 1; nBytesChecked < length; nBytesChecked++) {
      if ((symbol.get() & 0xC0) != 0x80) {
        return CoderResult.malformedForLength(nBytesChecked);
      }
    }
    return CoderResult.malformedForLength(length);
  }

  /**
   * Resolves the method from the args' exact runtime classes among the target class's own declared
   * methods, so a null arg throws NullPointerException and parameters of primitive or supertype
   * type are not found. InvocationTargetException is unwrapped into a RuntimeException carrying
   * the method's own exception.
   */
  public static Object invokeMethod(Object target, String methodName, Object[] args)
      throws NoSuchMethodException {
    if (target == null) {
      return null;
    }
    // 生成参数类型列表
    Class[] paramTypes = new Class[args.length];
    for (int i = 0; i < paramTypes.length; i++) {
      paramTypes[i] = args[i].getClass();
    }

    Method method = null;
    Object result = null;
    try {
      // 获得指定方法
      method = target.getClass().getDeclaredMethod(methodName, paramTypes);
      if (method != null) {
        method.setAccessible(true);
        // 带参数调用方法
        result = method.invoke(target, args);
      }
    } catch (IllegalAccessException e) {
      return null;
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getTargetException());
    }
    return result;
  }

  /**
   * 遍历两条JSON的键，返回的对象保持为空
   */
  public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
    try {
      JSONObject merge = new JSONObject();
      JSONObject[] jsonObjects = {json1, json2};
      for (JSONObject temp : jsonObjects) {
        if (temp != null) {
          for (Iterator<String> it = temp.keys(); it.hasNext(); ) {
            it.next();
          }
        }
      }
      return merge;
    } catch (Exception e) {
    }
    return null;
  }

  /*
   * 解析本对象 toString() 得到的 "分子/分母" 形式的值
   *
   * @param defaultValue 无法解析时的返回值
   * @return 转换后的数字，用浮点形式表示
   */
  public double parseRatio(String strValue, double defaultValue) {
    // Parses the instance's toString() as "numerator/denominator", split at the first slash: "1/8"
    // returns 0.125, while a missing slash, a zero denominator or a bad number returns
    // defaultValue.
    String data = toString();
    if (data == null) {
      return defaultValue;
    }
    int pos = data.indexOf("/");
    if (pos == -1) {
      return defaultValue;
    }
    try {
      double den = Double.parseDouble(data.substring(pos + 1));
      if (den == 0) {
        return defaultValue;
      }
      double num = Double.parseDouble(data.substring(0, pos));
      return (double) (num / den);
    } catch (NumberFormatException ex) {
    }
    return defaultValue;
  }

  /**
   * Sets both buffers' positions to i and j, then returns UNDERFLOW if maxLength is 0 or fewer
   * than maxLength bytes lie between i and m, otherwise OVERFLOW: i 10, m 14 and maxLength 4 leave
   * 4 bytes, so OVERFLOW.
   */
  public static CoderResult checkOverflow(ByteBuffer src, int i, int m, ByteBuffer dst,
                                          int j, int maxLength) {
    src.position(i);
    dst.position(j);
    if (maxLength == 0 || (m - i) < maxLength) {
      return CoderResult.UNDERFLOW;
    }
    else {
      return CoderResult.OVERFLOW;
    }
  }

  /**
   * Writes count "?" marks joined by commas, so 2 gives "?,?" and 0 writes nothing.
   */
  public static void appendPlaceholders(StringBuilder sb, int count) {
    for (int i = 0; i < count; ++i) {
      sb.append("?");
      if (i < count - 1) {
        sb.append(",");
      }
    }
  }

  /**
   * DES加密
   *
   * @param encrypt   加密字符串
   * @param secretkey 密钥
   */
  static public String desEncrypt(String encrypt, String secretkey)
      throws java.security.NoSuchAlgorithmException, java.security.InvalidKeyException,
      java.security.spec.InvalidKeySpecException, javax.crypto.NoSuchPaddingException,
      java.security.NoSuchProviderException, javax.crypto.BadPaddingException,
      javax.crypto.IllegalBlockSizeException {
    // DESKeySpec takes the first 8 bytes of the key string in the default charset and throws
    // InvalidKeyException when fewer are present.
    byte[] keyByte = secretkey.getBytes();
    DESKeySpec secretKeySpec = new DESKeySpec(keyByte);
    javax.crypto.SecretKeyFactory factory =
        javax.crypto.SecretKeyFactory.getInstance("DES");
    javax.crypto.SecretKey key = factory.generateSecret(secretKeySpec);

    byte[] enByte = encrypt.getBytes();
    // DES in ECB mode with zero-byte padding, requested from the "BC" provider, which must be
    // registered or NoSuchProviderException is thrown; a 5-byte input is padded out to one 8-byte
    // block.
    javax.crypto.Cipher cipher =
        javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding",
                                        "BC");

    cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
    byte[] results = cipher.doFinal(enByte);
    // Standard Base64 with padding, so 8 cipher bytes become 12 characters.
    return Base64.getEncoder().encodeToString(results);
  }

  /**
   * MD5 over the platform-default bytes of the string, rendered as 32 lowercase hex digits; each
   * byte is masked to 0-255 and zero-padded, so -1 becomes "ff" and 5 becomes "05".
   */
  public static final String md5Hex(final String paramString) throws NoSuchAlgorithmException {
    MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
    localMessageDigest.update(paramString.getBytes());
    byte[] arrayOfByte = localMessageDigest.digest();
    StringBuilder localStringBuilder = new StringBuilder();
    for (byte b : arrayOfByte) {
      String str = Integer.toHexString(b & 0xFF);
      while (str.length() < 2) {
        str = "0" + str;
      }
      localStringBuilder.append(str);
    }
    return localStringBuilder.toString();
  }

  /**
   * Returns the first index whose element's class equals parameterType exactly, skipping nulls; -1
   * means a null or empty array or no match.
   */
  public static int indexOfType(final Object[] objects, Class<?> parameterType) {
    if (objects == null || objects.length == 0) {
      return -1;
    }
    for (int i = 0, j = objects.length; i < j; i++) {
      if (objects[i] != null && objects[i].getClass().equals(parameterType)) {
        return i;
      }
    }
    return -1;
  }

  private void putJsonValue(String key, Object value, JSONObject object) throws JSONException {
    // A null key, value or target is ignored; a non-JSONObject value is written with put,
    // replacing any existing entry for that key.
    if (key == null || value == null || object == null) {
      return;
    }
    if (!(value instanceof JSONObject)) {
      object.put(key, value);
      return;
    }
    JSONObject o = (JSONObject) value;
    for (Iterator<String> it = o.keys(); it.hasNext(); ) {
      it.next();
    }
  }

  /**
   * Adds up each channel over the bottom row of pixels, divides by the width and repacks the four
   * results as alpha, red, green, blue in one int.
   */
  public static final int averageColor(Bitmap bmp) {
    int y = bmp.getHeight() - 1;
    int x = bmp.getWidth();
    int width = x - 1;
    int xSum = 0, ySum = 0, zSum = 0, wSum = 0;
    for (int i = 0; i < width; i++) {
      int argb = bmp.getPixel(i, y);
      xSum += (argb & 0xff000000) >> 24;
      ySum += (argb & 0x00ff0000) >> 16;
      zSum += (argb & 0x0000ff00) >> 8;
      wSum += (argb & 0x000000ff);
    }
    return xSum / x << 24 | ySum / x << 16 | zSum / x << 8 | wSum / x;
  }

  public static Bitmap sampleBitmap(Intent data, int minWidth) {
    // An Intent without a data URI returns null at once.
    if (data.getData() == null) {
      return null;
    }
    final float iSize = 720.0f;
    final float hSize = 1280.0f;
    String path = "";
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
    // then cleared so the later decode returns a bitmap.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    int width = options.outWidth;
    int height = options.outHeight;


    if (width < minWidth) {//尺寸太小 放弃
      final Bitmap srcBitmap = BitmapFactory.decodeFile(path);
      if (srcBitmap != null && !srcBitmap.isRecycled()) {
        srcBitmap.recycle();
      }
      return null;
    }

    // The factor is the longer side divided by 720 for landscape or 1280 for portrait, truncated
    // and at least 1; square images stay at 1. A 3000x2000 image gives 4, and BitmapFactory rounds
    // other factors down to a power of two, so 3 acts as 2.
    int scale = 1;
    if (width > height && width > iSize) {
      scale = (int) (options.outWidth / iSize);
    } else if (width < height && height > hSize) {
      scale = (int) (options.outHeight / hSize);
    }
    if (scale <= 0) {
      scale = 1;
    }
    options.inSampleSize = scale;
    return BitmapFactory.decodeFile(path, options);
  }

  /**
   * Streams sourceFile's bytes into a file of the same name under destPath and deletes the source
   * afterward; any exception during open, copy or delete is caught, so the caller gets no signal
   * of failure beyond an error while closing.
   */
  public static void moveFile(File sourceFile, File destPath) throws IOException {
    File files = new File(destPath, sourceFile.getName()); // 目的地的路径
    FileChannel src = null;         // 源文件获得nio通道
    FileChannel dst = null;        // 目的地文件获得nio通道
    // 获得nio通道
    try {
      dst = new FileOutputStream(files).getChannel();
    } catch (Throwable ignored) {

    }
    try {

      src = new FileInputStream(sourceFile).getChannel();

      // 将源数据实际传输字节上的最大计数数到一个目标通道。
      src.transferTo(0, src.size(), dst); // 复制字节量
      src.close();              // 释放源通道
      sourceFile.delete();            // 删除源文件

      src.close();
      if (dst != null) {
        dst.close();
      }

    } catch (Throwable ignored) {
      if (src != null) {
        src.close();
      }
      if (dst != null) {
        dst.close();
      }
    }
  }


  /**
   * Returns false for a null url, a null or empty list, or a URL without a host, and skips empty
   * patterns. With equals set the host must equal a pattern; otherwise any pattern appearing
   * anywhere in the host matches, including inside a longer label.
   */
  public static boolean hostMatches(final String url, final List<String> patterns,
                                    boolean equals) {
    if (url == null || patterns == null || patterns.isEmpty()) return false;

    final String host = Uri.parse(url).getHost();
    if (host == null) return false;

    for (String pattern : patterns) {
      if (TextUtils.isEmpty(pattern)) {
        continue;
      }
      if (equals) {
        if (TextUtils.equals(host, pattern)) {
          return true;
        }
      } else if (host.contains(pattern)) {
        return true;
      }
    }
    return false;
  }
}
