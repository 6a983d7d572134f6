package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 类描述：公共的方法<br/>
 */
public class CommonUtils {
  /**
   * 计算字符串的md5,由32个0-f的字符组成
   * 
   * @param rawFileName
   *          待计算的字符串
   * @return 32位十六进制字符串
   * @throws NoSuchAlgorithmException
   */

  public static final String md5Hex(String rawFileName)
      throws NoSuchAlgorithmException {
    MessageDigest messagedigest = MessageDigest.getInstance("MD5");
    messagedigest.update(rawFileName.getBytes());
    byte[] md5Bytes = messagedigest.digest();
    StringBuilder hexValue = new StringBuilder();
    for (byte md5Byte : md5Bytes) {
      int val = md5Byte & 0xff;
      String string = Integer.toHexString(val);
      while (string.length() < 2) {
        string = "0".concat(string);
      }
      hexValue.append(string);
    }
    return hexValue.toString();
  }

  /**
   * 将一个基本类型的class转为其封装类class
   */
  public static Class<?> toWrapperClass(Class<?> cl) {
    if (cl == null) {
      return null;
    }
    if (cl.isPrimitive()) {
      if (boolean.class == cl) {
        return Boolean.class;
      }
      if (int.class == cl) {
        return Integer.class;
      }
      if (long.class == cl) {
        return Long.class;
      }
      if (short.class == cl) {
        return Short.class;
      }
      if (byte.class == cl) {
        return Byte.class;
      }
      if (double.class == cl) {
        return Double.class;
      }
      if (float.class == cl) {
        return Float.class;
      }
      if (char.class == cl) {
        return Character.class;
      }
      if (void.class == cl) {
        cl = Void.class;
      }
    }
    return cl;
  }

  /**
   * 压缩图片到指定的宽度，高度根据原图比例缩放，返回类型为Bitmap
   * 
   * @param bitmap
   *          原图
   * @param width
   *          压缩到的宽度
   * @return bitmap 压缩后的图片
   */

  public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
    if (bitmap == null) {
      return null;
    }
    int srcBitmapHeight = bitmap.getHeight();
    int srcBitmapWidth = bitmap.getWidth();

    float scale = width / (float) srcBitmapWidth;
    // 将本地图像拉伸至给定大小的bitmap中
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, srcBitmapWidth,
        srcBitmapHeight, matrix, true);
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return newbitmap;
  }

  /**
   * 初始化Map
   * 
   * @param objects
   *          键值对列表
   * @return map 创建好的Map对象
   */

  public static <T, S> Map<Object, Object> buildMap(Object... objects) {
    int keySize = objects.length;
    if (keySize == 0) { // 如果为0则返回一个空的Map
      return Collections.emptyMap();
    }
    if (keySize % 2 != 0) { // 如果是奇数个
      return Collections.emptyMap();
    }
    Object key = null;
    Map<Object, Object> map = new HashMap<>(keySize * 2 / 3 + 1);
    for (int i = 0; i < keySize; i++) {
      try {
        if (i % 2 == 0) { // key
          key = objects[i];
        } else { // value
          map.put(key, objects[i]);
        }
      } catch (Throwable e) {
      }
    }
    return map;
  }

  public static byte[] hexToBytes(String string) {
    int len = string.length() / 2;
    byte[] buffer = new byte[len];

    for (int i = 0; i < len; i++) {
      buffer[i] = Integer.valueOf(string.substring(i * 2, i * 2 + 2), 16)
          .byteValue();
    }
    return buffer;
  }

  public static CoderResult updateBufferState(ByteBuffer input,
      int initialInputPosition, int limit, ByteBuffer output,
      int outputByteBase, int nbytes) {
    ((Buffer) input).position(initialInputPosition);
    ((Buffer) output).position(outputByteBase);
    if (nbytes == 0 || limit - initialInputPosition < nbytes) {
      return CoderResult.UNDERFLOW;
    } else {
      return CoderResult.OVERFLOW;
    }
  }

  /**
   * 用逗号把列表中的各数字拼接成字符串,拼接由逗号分割的字符串
   * 
   * @param numbers
   *          待拼接的数字列表
   * @return number 由逗号分割的字符串
   */

  public static String joinIntegers(List<Integer> numbers) {
    if (numbers == null) {
      return null;
    }
    final int numberSize = numbers.size();
    if (numberSize == 0) {
      return "";
    }

    StringBuilder result = new StringBuilder();
    for (int i = 0; i < numberSize; i++) {
      result.append(Integer.toString(numbers.get(i)));
      if (i < numberSize - 1) {
        result.append(",");
      }
    }
    return result.toString();
  }

  /**
   * 获取cursor的副本
   * 
   * @param cursor
   *          原始cursor
   * @return newCou Cursor的副本
   */

  public static Cursor copyCursor(Cursor cursor) {
    MatrixCursor newCursor;
    try {
      newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] values = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          switch (cursor.getType(i)) {
          case Cursor.FIELD_TYPE_NULL:
            values[i] = null;
            break;
          case Cursor.FIELD_TYPE_INTEGER:
            values[i] = cursor.getLong(i);
            break;
          case Cursor.FIELD_TYPE_FLOAT:
            values[i] = cursor.getDouble(i);
            break;
          case Cursor.FIELD_TYPE_STRING:
            values[i] = cursor.getString(i);
            break;
          case Cursor.FIELD_TYPE_BLOB:
            values[i] = cursor.getBlob(i);
            break;
          default:
            throw new IllegalStateException();
          }
        }
        newCursor.addRow(values);
      }
    } finally {
      cursor.close();
    }
    return newCursor;
  }

  public static boolean isBalanced(String str) {
    if (str.length() == 0) {
      return false;
    }
    int count = 0;
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (i == 0) {
        if (c != '(') {
          return false;
        }
      } else {
        if (c != '(') { // 不是左括号的时候
          if (c == ')') {
            if (count - 1 == 0) {
              if (i != str.length() - 1) {
                return false;
              }
            }
          }
        }
      }
      count++;
    }
    if (count != 0) {
      return false;
    }
    return true;
  }

  /**
   * 
   * 方法描述：判断两个对象是否相等<br/>
   * 方法名：equalsNullSafe<br/>
   * 参数：@param obj1，第一个对象
   * 
   * @param obj2，第二个对象
   * 
   * @return true，boolean<br/>
   */

  public static boolean equalsNullSafe(Object obj1, Object obj2) {
    if (null == obj1) {
      return (null == obj2);
    } else {
      return obj1.equals(obj2);
    }
  }

  // walks the keys of both objects; the returned object stays empty
  public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
    JSONObject mergedJson = null;
    try {
      mergedJson = new JSONObject();
      JSONObject[] objects = { json1, json2 };
      for (JSONObject object : objects) {
        if (null != object) {
          @SuppressWarnings("unchecked")
          Iterator<String> it = object.keys();
          while (it.hasNext()) {
            it.next();
          }
        }
      }

    } catch (Exception e) {
      return null;
    }
    return mergedJson;
  }

  private static Map<String, String> parseKeyedBlocks(String string) {
    String[] blocks = string.split(";");
    Map<String, String> parsedPairs = new HashMap<>();
    for (String blockWithKey : blocks) {
      try {
        String key = blockWithKey.substring(0, blockWithKey.indexOf("={"));
        String prefix = key + "={";
        String value = blockWithKey.substring(
            blockWithKey.indexOf(prefix) + prefix.length(),
            blockWithKey.lastIndexOf("}"));
        parsedPairs.put(key, value);
      } catch (Exception err) {
      }
    }
    return parsedPairs;
  }

  /**
   * RC4算法
   * */
  public static byte[] rc4Encrypt(String key, String data)
      throws GeneralSecurityException, IOException {

    try {
      // 把数据字符串转换成byte数组
      byte[] bytes_data = data.getBytes("UTF-8");
      // 创建cipher对象
      Cipher cipher = Cipher.getInstance("RC4");
      // 根据密钥生成一个SecretKey对象
      javax.crypto.SecretKey desKey = new javax.crypto.spec.SecretKeySpec(
          key.getBytes("UTF-8"), "RC4");
      // 初始化模式和密钥
      cipher.init(Cipher.ENCRYPT_MODE, desKey);
      return cipher.update(bytes_data);

    } catch (Throwable e) {
      e.getMessage();
    }
    return null;
  }

}
