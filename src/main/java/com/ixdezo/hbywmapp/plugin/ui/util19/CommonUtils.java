package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
  /**
   * Puts a key/value pair into a JSON object. If any argument is null, no changes to the
   * JSON object are made. A JSONObject value is not stored; only its keys are walked.
   *
   * @param key the key to map to the value.
   * @param value the value to store inside the JSON object.
   * @param json the json object to store the value inside.
   */
  private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
    if (key == null || value == null || json == null) {
      return;
    }
    if (value instanceof JSONObject) {
      Iterator<String> iterator = ((JSONObject) value).keys();

      while (iterator.hasNext()) {
        iterator.next();
      }
    } else {
      json.put(key, value);
    }
  }

  public static boolean isHostInList(String url, List<String> validHostList, boolean fullMatch){
    if(url != null && validHostList != null && !validHostList.isEmpty()){
      Uri uri = Uri.parse(url);
      String host = uri.getHost();
      if(host == null) {
        return false;
      }
      Iterator<String> it = validHostList.iterator();
      String validHost = null;
      while(it.hasNext()){
        if(!TextUtils.isEmpty(validHost=it.next())){
          if(fullMatch){
            if(TextUtils.equals(host, validHost)){
              return true;
            }
          } else {
            if(host.contains(validHost)){
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  public static Object invokeDeclaredMethod(Object methodHolder, String methodName, Object[] params) throws NoSuchMethodException{
    try {
      if(methodHolder == null) {
        return null;
      }
      int length = params.length;
      Class<?>[] paramsTypes = new Class<?>[length];
      for (int i = 0; i < length; i++) {
        paramsTypes[i] = params[i].getClass();
      }
      Method method = methodHolder.getClass().getDeclaredMethod(methodName, paramsTypes);
      if (method != null) {
        method.setAccessible(true);
        return method.invoke(methodHolder, params);
      }
    }catch (IllegalAccessException e){}
    catch (InvocationTargetException e) {
      throw new RuntimeException(e.getTargetException());
    }
    return null;
  }

  /**
   * Parses this object's string form as "numerator/denominator" and returns the quotient,
   * or defaultNum if it is missing, malformed or has a zero denominator.
   * The first argument is not used.
   */
  public double parseRational(String defaultValue, double defaultNum) {
    String value = this.toString();
    if (value == null) return defaultNum;
    try {
      int divide = value.indexOf("/");
      if (divide == -1) return defaultNum;
      double denom = Double.parseDouble( value.substring(divide + 1) );
      if (denom == 0) return defaultNum;
      return Double.parseDouble( value.substring(0, divide)) / denom;
    } catch (NumberFormatException ne) {
      // not a double.  Return the default
      return defaultNum;
    }
  }

  /**
   * Finds the first non-whitespace character in a range of a string.
   *
   * @param value {@link String} to search
   * @param start the index (0 based, inclusive) to begin searching for non
   *     whitespace characters.
   * @param end the index (0 based, exclusive) to end searching for non
   *     whitespace characters.
   * @return the first index (0 based, inclusive) of a non-whitespace
   *     character between {@code [start, end)}, or {@code end} if there is none.
   */
  public static int skipWhitespace(String value, int start, int end) {
    for (int i = start; i < end; i++) {
      switch (value.charAt(i)) {
        case ' ':
        case '\f':
        case '\n':
        case '\r':
        case '\t':
          break;
        default:
          return i;
      }
    }
    return end;
  }

  public static Cursor copyCursor(Cursor cursor){
    MatrixCursor copy = null;
    try {
      copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] newRow = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_STRING:
              newRow[i] = cursor.getString(i);
              break;
            case Cursor.FIELD_TYPE_BLOB:
              newRow[i] = cursor.getBlob(i);
              break;
            case Cursor.FIELD_TYPE_FLOAT:
              newRow[i] = cursor.getDouble(i);
              break;
            case Cursor.FIELD_TYPE_INTEGER:
              newRow[i] = cursor.getLong(i);
              break;
            case Cursor.FIELD_TYPE_NULL:
              newRow[i] = null;
              break;
            default:
              throw new IllegalStateException();
          }
        }
        copy.addRow(newRow);
      }
    } finally {
      cursor.close();
    }
    return copy;
  }
  private static byte[]	xorBytes(byte[] encrypt,byte[] keys){
    if(encrypt == null || keys == null) throw new NullPointerException("");
    if(encrypt.length != keys.length) throw new IllegalArgumentException("");
    byte[] b = new byte[encrypt.length];
    for(int i = 0;i < encrypt.length;i++)
      b[i] = (byte)(encrypt[i] ^ keys[i]);
    return b;
  }
  public static boolean objectsEqual(Object a, Object b) {
    return (a == null) ? b == null : a.equals(b);
  }
  public static final String md5Hex(String src) throws NoSuchAlgorithmException{
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(src.getBytes());
    byte[] bytes = md5.digest();
    StringBuilder builder = new StringBuilder();
    for (byte b : bytes) {
      String str = Integer.toHexString(b & 0xFF);
      while (str.length() < 2) {
        str = "0" + str;
      }
      builder.append(str);
    }
    return builder.toString();
  }
  public static String desEncryptBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
    // 创建一个DESKeySpec对象
    DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
    // 创建一个密匙工厂
    SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
    SecretKey desKey = factory.generateSecret(desKeySpec);
    byte[] data = content.getBytes();
    Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    cipher.init(Cipher.ENCRYPT_MODE, desKey);
    byte[] desResult = cipher.doFinal(data);
    String str;
    str = Base64.getEncoder().encodeToString(desResult);
    return str;
  }
  public static CoderResult malformedUtf8Result(ByteBuffer input, int len) {
    for (int i = 1; i < len; i++) {
      int n = input.get() & 0xFF;
      // in a malformed sequence, one of the bytes after len byte
      // doesn't look like the following UTF-8 byte
      if ((n & 0b11000000) != 0b10000000) {
        return CoderResult.malformedForLength(i);
      }
    }
    return CoderResult.malformedForLength(len);
  }
  public static String joinIntegers(List<Integer> list) {
    if (list == null) {
      return null;
    }

    final int size = list.size();
    if (size == 0) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < size; i++) {
      sb.append(Integer.toString(list.get(i)));
      if (i < size - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }

  /**
   * Decodes a bitmap from the file pointed to by the given path, downsampled to about
   * 720x1280.
   *
   * @param uri Absolute path to the bitmap file.
   * @param maxResolution images narrower than this are rejected.
   * @return The bitmap, or null if it is too narrow or could not be decoded.
   */
  public static Bitmap decodeScaledBitmap(String uri, int maxResolution){
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(uri, opts);
    opts.inJustDecodeBounds = false;
    int max;
    int min;
    max = opts.outWidth;
    min = opts.outHeight;
    if (max < maxResolution) {
      Bitmap bitmap = BitmapFactory.decodeFile(uri);
      if(bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    }
    int scale = 1;
    if(max > min && max > 720) {
      scale = opts.outWidth / 720;
    } else if(max < min && min > 1280){
      scale =  opts.outHeight / 1280;
    }
    opts.inSampleSize = scale>0?scale:1;
    return BitmapFactory.decodeFile(uri, opts);
  }

  // Only takes and releases the Double class lock; the arguments are not read beyond the length.
  private static void syncPlaceholder(int[] values, Object[] args, int index){
    if(values.length == 8){
      synchronized(Double.class) {

      }
    } else if(values.length == 4){
      synchronized(Double.class) {

      }
    }
  }

  private static byte[] shiftBytes(byte[] data,int t)
  {
    for(int i = 0;i < data.length;i++)
    {
      if(t < 0)
        data[i] = (byte)(data[i]<<-t);
      else
        data[i] = (byte)(data[i]>>t);
    }
    return data;
  }

  public static byte[] hexToBytes(String source){
    byte[] sourceBytes = new byte[source.length()/2];
    for(int i = 0;i < sourceBytes.length;i++){
      sourceBytes[i] = (byte)Integer.valueOf(source.substring(i*2, i*2+2),16).intValue();
    }
    return sourceBytes;
  }
  public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight){
    if (bitmap == null) {
      return null;
    }
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    float scaleWidth = newWidth/width;
    float scaleHeight = newHeight/height;
    float scale = scaleWidth>scaleHeight?scaleWidth:scaleHeight;
    matrix.postScale(scale, scale);//长和宽放大缩小的比例
    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
    if(!bitmap.isRecycled()){
      bitmap.recycle();
    }
    return resizeBitmap;
  }
}
