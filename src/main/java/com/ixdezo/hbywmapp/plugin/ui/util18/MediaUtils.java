/*
 * Static helpers with no shared state, so their calls can come in any order. They cover SQL
 * placeholder lists, decoding, scaling, JPEG compression and colour averaging of Android bitmaps,
 * MD5, hex and RC4 byte handling, moving a file, reading a JSON array from a Parcel, null-safe
 * equality, and small scanning helpers for strings and NIO buffers. The bitmap methods that take a
 * Bitmap and return a new result recycle the bitmap they were given. Callers hand it over and must
 * not draw it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public class MediaUtils {

  /**
   * Builds a comma-separated list of question marks, for example 3 gives "?,?,?". Zero or a
   * negative count appends nothing. The comma is skipped after the last mark.
   */
  public static void appendPlaceholders(StringBuilder queryBuilder, int placeholdersCount) {
    for (int i = 0; i < placeholdersCount; i++) {
      queryBuilder.append("?");
      if (i < placeholdersCount - 1) {
        queryBuilder.append(",");
      }
    }
  }

  public static Bitmap loadScaledBitmapFromIntent(Intent intent, int targetWidth) {
    // Returns null when the intent carries no data URI.
    if (intent.getData() == null) {
      return null;
    }
    String filePath = "";
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }
    // 获取图片的宽和高
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    options.inJustDecodeBounds = false;

    int width = options.outWidth;
    int height = options.outHeight;
    // 对小图直接不做处理
    if (width < targetWidth) {
      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    } else {
      int scale;
      // Uses the same sample-size rule as loadScaledBitmapFromPath, which has a worked example.
      if (width > height && width > 720) { // 宽图
        scale = (int) (options.outWidth / 720);
      } else if (width < height && height > 1280) { // 高图
        scale = (int) (options.outHeight / 1280);
      } else {
        scale = 1;
      }
      options.inSampleSize = (scale > 0) ? scale : 1;
      return BitmapFactory.decodeFile(filePath, options);
    }
  }

  /**
   * The string is encoded with the platform default charset before hashing. Each of the 16 digest
   * bytes becomes two lowercase hex digits, so the result is 32 characters long.
   */
  public static final String md5Hex(String string) throws NoSuchAlgorithmException {
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(string.getBytes());

    byte[] data = md5.digest();
    StringBuilder md5code = new StringBuilder();

    //Unsigned
    for (byte b : data) {
      // Masking with 0xFF turns a signed byte such as -1 into 255 ("ff"). A byte of 10 gives "a",
      // which the loop pads to "0a".
      String hexString = Integer.toHexString(0x00FF & b);
      while (hexString.length() < 2) {
        hexString = "0" + hexString;
      }
      md5code.append(hexString);
    }

    return md5code.toString();
  }

  public static byte[] hexToBytes(String hexStr) {
    // Each byte comes from two hex characters, so an odd trailing character is ignored. A non-hex
    // pair throws NumberFormatException.
    byte[] result = new byte[hexStr.length() / 2];
    for (int i = 0; i < result.length; i++) {
      // Parsing "ff" gives 255, and byteValue wraps it to -1.
      result[i] = Integer.valueOf(hexStr.substring(i * 2, (i * 2 + 2)), 16).byteValue();
    }
    return result;
  }

  public static Bitmap scaleBitmapToFit(Bitmap bitmap, float pWidth, float pHeight) {
    if (bitmap == null) {
      return null;
    }
    float mWidth = bitmap.getWidth();
    float mHeight = bitmap.getHeight();
    Matrix matrix = new Matrix();
    float scaleWidth = pWidth / mWidth;
    float scaleHeight = pHeight / mHeight;
    // Taking the larger factor keeps the aspect ratio and makes the result cover the whole target
    // box. For example, 100x200 scaled to 50x50 gives factors 0.5 and 0.25, and 0.5 yields 50x100.
    float scale = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;
    matrix.postScale(scale, scale);

    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
      (int) mWidth, (int) mHeight, matrix, true);

    //不管生成的resizeBitmap和之前传入的bitmap是否相同，释放掉无用的bitmap
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return resizeBitmap;
  }

  public static byte[] compressBitmapToSize(Bitmap bitmap, long upperBound) {
    if (bitmap == null) {
      return null;
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream();

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    int quality = 100;
    // Re-encodes at quality 90, 80 and so on down to 0 until the output fits upperBound. If even
    // quality 0 is too large, that last attempt is returned anyway.
    while (quality > 0 && bos.toByteArray().length > upperBound) {
      bos.reset();
      quality -= 10;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
    }
    //释放图片。
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return bos.toByteArray();
  }

  public static final int averageBottomRowColor(Bitmap image) {
    int row = image.getHeight() - 1;
    int width = image.getWidth();
    int n = width - 1;
    int argb = 0;
    int aSum = 0;
    int rSum = 0;
    int gSum = 0;
    int bSum = 0;
    for (int i = 0; i < n; i++) {
      int pixel = image.getPixel(i, row);
      aSum += ((pixel & 0xff000000) >> 24);
      rSum += ((pixel & 0x00ff0000) >> 16);
      gSum += ((pixel & 0x0000ff00) >> 8);
      bSum += (pixel & 0x000000ff);
    }
    // Each channel sum is divided by the full width to give one packed ARGB value.
    argb = (aSum / width) << 24 | (rSum / width) << 16 | (gSum / width) << 8 | bSum / width;
    return argb;
  }

  private static int blendColorWithAlpha(int color, int alpha) {
    // Scales each RGB channel toward black by the alpha fraction and forces full opacity. For
    // example, channel 200 with alpha 51 gives factor 0.8 and a channel of 160. Adding 0.5 rounds
    // to the nearest integer.
    float factor = 1.0f - alpha / 255.0f;
    double r = ((color >> 16) & 0xFF) * factor;
    double g = ((color >> 8) & 0xFF) * factor;
    double b = (color & 0xFF) * factor;
    return 0xFF000000 | ((int) (r + 0.5) << 16) | ((int) (g + 0.5) << 8) | (int) (b + 0.5);
  }

  //移动文件
  public static void moveFile(File oldFile, File newDir) throws IOException {//oldFile:要移动的文件,newDir :移动的位置
    // The destination keeps the source file's name inside newDir.
    File moveFile = new File(newDir, oldFile.getName());
    FileChannel fc = null;
    FileChannel out = null;
    try { // 创建文件移动目的地文件流通道
      out = new FileOutputStream(moveFile).getChannel();
    } catch (Throwable e) {
    }
    try { // 创建待移动文件流通道
      fc = new FileInputStream(oldFile).getChannel();
      // 执行文件移动操作
      fc.transferTo(0, fc.size(), out);
      fc.close();
      // 删除原文件
      oldFile.delete();
    } catch (Throwable e) {
    } finally {
      if (fc != null) {
        fc.close();
      }
      if (out != null) {
        out.close();
      }
    }
  }

  public static org.json.JSONArray readJsonArray(Parcel parcel) {
    String jsonStr = parcel.readString();
    // A null or empty string yields null, and malformed JSON also yields null instead of throwing.
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    try {
      return new org.json.JSONArray(jsonStr);
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * 浮点比较
   */
  public static boolean floatObjectsEqual(Float f1, Float f2) {
    if (f1 == null) {
      return f2 == null;
    }
    // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
  }

  public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
    byte[] encryBytes = null;
    try {
      byte[] dataByte = data.getBytes("UTF-8");// 构造数据

      Cipher cipher = Cipher.getInstance("RC4");
      Key cipherKey = new SecretKeySpec(                             // 构造 秘钥
        key.getBytes("UTF-8"), "RC4"
      );
      // 加密
      cipher.init(Cipher.ENCRYPT_MODE, cipherKey);  // 设置模式 和 秘钥
      // Any exception in these steps leaves the result null. update alone returns the encrypted
      // bytes, one output byte per input byte.
      encryBytes = cipher.update(dataByte);
    } catch (Throwable e) {
      e.getMessage();
    }
    return encryBytes;
  }

  public static Bitmap loadScaledBitmapFromPath(String filePath, int targetWidth) {
    // 获取图片的宽和高
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // Decoding only the bounds fills outWidth and outHeight without allocating pixels. An
    // unreadable file leaves them at -1, which takes the small-image branch and returns null.
    BitmapFactory.decodeFile(filePath, options);
    options.inJustDecodeBounds = false;

    int width = options.outWidth;
    int height = options.outHeight;
    // 对小图直接不做处理
    if (width < targetWidth) {
      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    } else {
      int scale;
      // Integer division gives the sample size, for example 3000x2000 gives 3000/720 = 4, a decode
      // of about 750x500. A square image or one within 720x1280 gets 1. The decoder may round
      // inSampleSize down to a power of two.
      if (width > height && width > 720) { // 宽图
        scale = (int) (options.outWidth / 720);
      } else if (width < height && height > 1280) { // 高图
        scale = (int) (options.outHeight / 1280);
      } else {
        scale = 1;
      }
      options.inSampleSize = (scale > 0) ? scale : 1;
      return BitmapFactory.decodeFile(filePath, options);
    }
  }

  public static int skipWhitespace(String input, int position, int limit) {
    // Returns the index of the first character in [position, limit) that is not a space, tab, form
    // feed, newline or carriage return. If there is none, it returns limit.
    for (int i = position; i < limit; i++) {
      char c = input.charAt(i);
      if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r') {
        return i;
      }
    }
    return limit;
  }

  public static boolean objectsEqual(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else {
      // Two nulls count as equal. Otherwise the result follows a's equals method.
      return a.equals(b);
    }
  }

  public static CoderResult checkBufferOverflow(ByteBuffer in, int inOffset, int inLimit,
                                                ByteBuffer out, int outOffset, int outElementCount) {
    // Both buffers are repositioned before the check, whatever the result.
    in.position(inOffset);
    out.position(outOffset);
    // OVERFLOW is returned only when a nonzero output count is requested and the input span is at
    // least that long. For example, offsets 0 to 10 with a count of 4 give OVERFLOW, and a count
    // of 0 always gives UNDERFLOW.
    if (outElementCount != 0 && inLimit - inOffset >= outElementCount) {
      return CoderResult.OVERFLOW;
    } else {
      return CoderResult.UNDERFLOW;
    }
  }
}
