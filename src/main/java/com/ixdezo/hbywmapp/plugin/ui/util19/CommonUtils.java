/*
 * Gathers helpers for URL host matching against allow lists, reflective lookup and invocation of
 * methods, copying Android cursors into in-memory MatrixCursors, and decoding, scaling and
 * JPEG-compressing bitmaps. It also covers hex, MD5, Base64, DES and RC4 conversions, UTF-8
 * malformed-input results, charset buffer checks, and parsers for rational numbers,
 * degree-minute-second strings and name={content} blocks. Several operations are implemented more
 * than once under suffixed names. The class has no fields, so calls share nothing and need no
 * order; the rational parsers read only this.toString(). The scaling and compressing bitmap
 * helpers recycle the bitmap they are given, and the cursor copiers close the source cursor, so
 * callers keep only the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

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
import android.text.TextUtils;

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
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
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
      // json.put replaces any value already stored under the key, so two calls with the same key
      // keep only the second value.
      json.put(key, value);
    }
  }

  /**
   * Returns true when the host of url matches any non-empty entry of validHostList. With fullMatch
   * the host must equal the entry exactly; otherwise the entry only has to occur somewhere inside
   * the host. A null url, a null or empty list, or a url with no host all give false, and the
   * first matching entry ends the scan.
   */
  public static boolean isHostInList(String url, List<String> validHostList, boolean fullMatch){
    if(url != null && validHostList != null && !validHostList.isEmpty()){
      Uri uri = Uri.parse(url);
      String host = uri.getHost();
      // Uri.parse does not validate its input, so text without a scheme, such as
      // "example.com/path", parses as a relative reference with no host and gives false.
      if(host == null) {
        return false;
      }
      Iterator<String> it = validHostList.iterator();
      String validHost = null;
      while(it.hasNext()){
        // The assignment and the test are combined here. validHost takes the next entry, and null
        // or empty entries are skipped because contains("") would otherwise match every host.
        if(!TextUtils.isEmpty(validHost=it.next())){
          if(fullMatch){
            if(TextUtils.equals(host, validHost)){
              return true;
            }
          } else {
            // This is a substring test, so the entry "example.com" matches the host
            // "api.example.com"; the position of the entry inside the host is not checked.
            if(host.contains(validHost)){
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Calls a method declared directly on the runtime class of methodHolder, at any access level but
   * not inherited, and chooses it by the runtime classes of params. A null holder gives null and a
   * missing method throws NoSuchMethodException. A refused access gives null, and an exception
   * thrown by the called method comes back wrapped in a RuntimeException.
   */
  public static Object invokeDeclaredMethod(Object methodHolder, String methodName, Object[] params) throws NoSuchMethodException{
    try {
      if(methodHolder == null) {
        return null;
      }
      // params and each of its elements must be non-null, or a NullPointerException is thrown
      // here, outside the catch clauses. Because exact runtime classes are used, a method declared
      // with int or Object parameters is not found for an Integer argument.
      int length = params.length;
      Class<?>[] paramsTypes = new Class<?>[length];
      for (int i = 0; i < length; i++) {
        paramsTypes[i] = params[i].getClass();
      }
      Method method = methodHolder.getClass().getDeclaredMethod(methodName, paramsTypes);
      if (method != null) {
        // setAccessible(true) lets private and protected methods be called. invoke returns the
        // method's result, boxed for primitives and null for void methods.
        method.setAccessible(true);
        return method.invoke(methodHolder, params);
      }
    }catch (IllegalAccessException e){}
    catch (InvocationTargetException e) {
      // The exception thrown by the invoked method becomes the cause of an unchecked
      // RuntimeException, so checked exceptions from the target need no throws clause here.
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
    // The text parsed is this.toString(), so the result depends entirely on how the runtime class
    // renders itself.
    String value = this.toString();
    if (value == null) return defaultNum;
    try {
      // Only the first '/' splits the text. "3/4" gives 3.0 / 4.0 = 0.75, while "3/4/5" fails to
      // parse the denominator "4/5" and returns defaultNum through the catch.
      int divide = value.indexOf("/");
      if (divide == -1) return defaultNum;
      double denom = Double.parseDouble( value.substring(divide + 1) );
      // A zero denominator returns defaultNum instead of letting the division produce Infinity or
      // NaN.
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
    // start and end must lie within the string (0 <= start, end <= length), or charAt throws. When
    // start >= end the loop does not run and end is returned. For example, "  ab" with 0 and 4
    // returns 2.
    for (int i = start; i < end; i++) {
      switch (value.charAt(i)) {
        // Only these five ASCII characters count as whitespace, so other Unicode spaces such as a
        // non-breaking space end the scan.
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

  /**
   * Reads every remaining row of cursor into a new in-memory MatrixCursor with the same column
   * names, keeping each cell's stored type as a Long, Double, String, byte[] or null. The source
   * is closed whether the copy finishes or throws, so callers must not use it afterwards.
   */
  public static Cursor copyCursor(Cursor cursor){
    MatrixCursor copy = null;
    try {
      // getCount only sets the initial capacity. The copy starts from the cursor's current
      // position: moveToNext reads the row after it, so a cursor already moved onto a row loses
      // the rows up to and including that one.
      copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] newRow = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          // Each column is read with the getter that matches its reported type, so an integer
          // column becomes a Long and a floating column a Double. An unknown type code stops the
          // copy with IllegalStateException.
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
    // If construction or a row read throws, the exception propagates after the close and nothing
    // is returned.
    return copy;
  }
  /**
   * XORs the two arrays position by position into a new array, so {0x0F, 0xF0} with {0xFF, 0xFF}
   * gives {0xF0, 0x0F}. Null arrays throw NullPointerException and arrays of different lengths
   * throw IllegalArgumentException, both with empty messages.
   */
  private static byte[]	xorBytes(byte[] encrypt,byte[] keys){
    if(encrypt == null || keys == null) throw new NullPointerException("");
    if(encrypt.length != keys.length) throw new IllegalArgumentException("");
    byte[] b = new byte[encrypt.length];
    for(int i = 0;i < encrypt.length;i++)
      b[i] = (byte)(encrypt[i] ^ keys[i]);
    return b;
  }
  /**
   * Equality that accepts nulls: two nulls are equal, and a null and a non-null are not. Otherwise
   * a.equals(b) decides, so an asymmetric equals makes the argument order matter.
   */
  public static boolean objectsEqual(Object a, Object b) {
    return (a == null) ? b == null : a.equals(b);
  }
  /**
   * Hashes the string's bytes in the platform default charset with MD5 and renders the 16-byte
   * digest as 32 lower-case hex digits. A null src throws NullPointerException, and the same text
   * can hash differently under different default charsets.
   */
  public static final String md5Hex(String src) throws NoSuchAlgorithmException{
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(src.getBytes());
    byte[] bytes = md5.digest();
    StringBuilder builder = new StringBuilder();
    for (byte b : bytes) {
      String str = Integer.toHexString(b & 0xFF);
      // toHexString gives one digit for values below 0x10, so the loop pads it. 0x0A becomes "0a",
      // and the output keeps exactly two digits per byte.
      while (str.length() < 2) {
        str = "0" + str;
      }
      builder.append(str);
    }
    return builder.toString();
  }
  /**
   * Encrypts content with DES in ECB mode and returns the ciphertext as standard Base64.
   * DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
   * InvalidKeyException if there are fewer than 8. The cipher comes from the provider named "BC",
   * which must be registered, or NoSuchProviderException is thrown.
   */
  public static String desEncryptBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
    // 创建一个DESKeySpec对象
    DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
    // 创建一个密匙工厂
    SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
    SecretKey desKey = factory.generateSecret(desKeySpec);
    byte[] data = content.getBytes();
    // ZeroBytePadding fills the last block with zero bytes up to a multiple of the 8-byte DES
    // block, so 5 bytes of plaintext give one 8-byte block of ciphertext.
    Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    cipher.init(Cipher.ENCRYPT_MODE, desKey);
    byte[] desResult = cipher.doFinal(data);
    String str;
    // The basic java.util.Base64 encoder emits no line breaks and pads with '=', so 8 bytes of
    // ciphertext give a single 12-character line.
    str = Base64.getEncoder().encodeToString(desResult);
    return str;
  }
  /**
   * Builds the malformed-input result for a UTF-8 sequence of len bytes. It reads the next len - 1
   * bytes as continuation bytes, consuming them from the buffer, and reports the length up to the
   * first byte that does not have the form 10xxxxxx. With len 3 and a second byte of 0x41, the
   * result is malformedForLength(1). The buffer must hold those bytes, or get() throws
   * BufferUnderflowException.
   */
  public static CoderResult malformedUtf8Result(ByteBuffer input, int len) {
    for (int i = 1; i < len; i++) {
      int n = input.get() & 0xFF;
      // in a malformed sequence, one of the bytes after len byte
      // doesn't look like the following UTF-8 byte
      if ((n & 0b11000000) != 0b10000000) {
        return CoderResult.malformedForLength(i);
      }
    }
    // If every continuation byte fits, the whole len is reported. len must be positive, since
    // malformedForLength rejects zero and negative lengths.
    return CoderResult.malformedForLength(len);
  }
  /**
   * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives null
   * and an empty list gives "".
   */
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
      // Integer.toString takes an int, so each element is unboxed and a null element throws
      // NullPointerException.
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
    // The first decode only reads the image header into outWidth and outHeight and allocates no
    // pixels. The flag is cleared before the real decode. When the file cannot be read, both sizes
    // are -1.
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
    // The sample size is a whole-number quotient. A 3000x2000 landscape image gives 3000 / 720 = 4
    // and decodes at 750x500. A 1000x2000 portrait image gives 2000 / 1280 = 1 and decodes at full
    // size. Square images, and images within 720 wide or 1280 high, keep scale 1.
    int scale = 1;
    if(max > min && max > 720) {
      scale = opts.outWidth / 720;
    } else if(max < min && min > 1280){
      scale =  opts.outHeight / 1280;
    }
    // The guard keeps inSampleSize at least 1. BitmapFactory rounds other values down to a power
    // of two, so a quotient of 3 decodes at half size.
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

  /**
   * Shifts each byte in place and returns the same array. A negative t shifts left by -t, and any
   * other value shifts right by t. Each byte is first widened to a sign-extended int, so a right
   * shift copies the sign bit: 0x80 shifted right by 1 gives 0xC0, while 0x41 shifted left by 1
   * gives 0x82 after the cast.
   */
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

  /**
   * Reads two hex digits per output byte, in upper or lower case, so "0aFF" gives {0x0A, 0xFF}. An
   * odd trailing digit is ignored because the length is halved. A non-hex pair throws
   * NumberFormatException, and null throws NullPointerException.
   */
  public static byte[] hexToBytes(String source){
    byte[] sourceBytes = new byte[source.length()/2];
    for(int i = 0;i < sourceBytes.length;i++){
      sourceBytes[i] = (byte)Integer.valueOf(source.substring(i*2, i*2+2),16).intValue();
    }
    return sourceBytes;
  }
  /**
   * Scales uniformly by the larger of the two target ratios, so the result covers both targets and
   * overshoots one of them. A 400x200 bitmap with targets 100x100 gives max(0.25, 0.5) = 0.5 and a
   * 200x100 result. The source is recycled afterwards and must not be used by the caller.
   */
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
    // The last argument enables filtering, which smooths pixels whenever the scale is not 1.
    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
    if(!bitmap.isRecycled()){
      bitmap.recycle();
    }
    return resizeBitmap;
  }

    /**
     * Makes the same copy as copyCursor. Every remaining row of the source goes into a new
     * MatrixCursor with its cell types kept, and the source is closed in all cases.
     */
    public static Cursor copyCursor_p2(Cursor cursor) {
        MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] object = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            object[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            object[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            object[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            object[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            object[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(object);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    /**
     * Produces the same comma-joined text as joinIntegers. A null list gives null, an empty list
     * gives "", and a null element throws NullPointerException.
     */
    public static String joinIntegers_p2(List<Integer> elements) {
        if (elements == null) {
            return null;
        }
        int size = elements.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(elements.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Returns the index of the first non-null element whose runtime class is exactly type, or -1
     * for a null or empty array or when nothing matches. Subclasses do not count: with type
     * Number, an Integer element is not found. A null type never matches.
     */
    public static int findIndexOfType(Object[] objects, Class type) {
        if (objects == null || objects.length == 0) {
            return -1;
        } else {
            for (int i = 0, n = objects.length; i < n; i++) {
                if (objects[i] != null && objects[i].getClass().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the next string from the parcel's current position and parses it as a JSON array. A
     * null or empty string and malformed JSON both give null. The read advances the parcel, so it
     * must follow the order in which the writer wrote its values.
     */
    public static JSONArray readJsonArray(Parcel reply) {
        try {
            String stringJsonArray = reply.readString();
            return TextUtils.isEmpty(stringJsonArray) ? null : new JSONArray(stringJsonArray);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Follows the same steps as decodeScaledBitmap. It decodes the bounds only, rejects images
     * narrower than minWidth with a null result, and then decodes with a whole-number sample size:
     * width / 720 for landscape images or height / 1280 for portrait images.
     */
    public static Bitmap decodeBitmapFile(String path, int minWidth) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < minWidth) {
            // Bitmap too small.
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSize = 1;
        if (w > h && w > 720) {
            inSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            inSize = options.outHeight / 1280;
        }
        if (inSize <= 0) {
            inSize = 1;
        }
        options.inSampleSize = inSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Gives the same result as malformedUtf8Result. Up to length - 1 bytes are consumed and
     * checked against the continuation pattern 10xxxxxx; the mask 0xC0 keeps the top two bits and
     * 0x80 is the required value. The sign extension of next does not matter because the mask
     * drops all higher bits.
     */
    public static CoderResult malformedSequenceResult(ByteBuffer byteBufferIn, int length) {
        for (int i = 1; i < length; i++) {
            byte next = byteBufferIn.get();
            if ((next & 0xC0) != 0x80) {
                // not a continuation byte
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Scales by the larger of the width and height ratios and recycles the source, as scaleBitmap
     * does. Targets of 50x50 for a 100x400 bitmap give ratios 0.5 and 0.125, so 0.5 is used and
     * the result is 50x200.
     */
    public static Bitmap scaleBitmap_p2(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float widthScale = newWidth / width;
        float heightScale = newHeight / height;
        if (heightScale > widthScale) {
            widthScale = heightScale;
        }
        matrix.postScale(widthScale, widthScale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 判断float类型数据是否相等
     */
    public static boolean floatEquals(Float a, Float b) {
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not. Two nulls are equal, and a single null is not.
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }

    /**
     * Looks up a method of java.lang.System by name and exact parameter types. getMethod searches
     * public methods, including inherited ones, and getDeclaredMethod then accepts any access
     * level on System itself. If neither finds the method, a new NoSuchMethodException without the
     * method name is thrown.
     */
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        Class<?> targetClass = System.class;
        try {
            return targetClass.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall through
        }
        // falls back to methods declared on System itself
        try {
            return targetClass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall through
        }
        throw new NoSuchMethodException();
    }

    /**
     * bytes转换成hex
     */
    private static String bytesToHex(byte[] bytes) {

        // Each byte becomes two upper-case digits, high nibble first, so 0xAB gives "AB" and
        // {0x01, 0xF0} gives "01F0". The & 0xFF maps a negative byte into 0..255, so the shifts
        // index the table within range.
        final char[] hexarray =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexchars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexchars[i * 2] = hexarray[v >>> 4];
            hexchars[i * 2 + 1] = hexarray[v & 0x0F];
        }

        return new String(hexchars);
    }

    /**
     * Behaves like skipWhitespace. It returns the index of the first character in [start, end)
     * that is not a space, tab, newline, carriage return or form feed (0x0C), or end when every
     * character is. For example, "\t\nx" with 0 and 3 returns 2.
     */
    public static int skipWhitespace_p2(String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            switch (c) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                case 0x0C:
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Splits the text on ';' and reads each part as name={content}. The name before the first "={"
     * maps to the text between that marker and the last '}' in the part, so "a={1};b={x}" gives
     * {a=1, b=x}. Parts without "={" or a later '}' throw inside the loop and are skipped, and a
     * repeated name keeps its last value. Content that contains ';' is cut apart by the split.
     */
    private static Map<String, String> parseBlocks(String strResponseResult) {
        String[] strCanvasDatas = strResponseResult.split(";");
        Map<String, String> map = new HashMap<>();
        for (String str : strCanvasDatas) {
            try {
                String strRet = str.substring(0, str.indexOf("={"));
                String value = strRet + "={";
                // indexOf(value) finds the first "name={", which starts at 0 because name is
                // everything before the first "={". The content therefore begins at name.length()
                // + 2.
                str = str.substring(str.indexOf(value) + value.length(),
                        str.lastIndexOf("}"));
                map.put(strRet, str);
            } catch (Exception ignored) {
                continue;
            }
        }
        return map;
    }

    /**
     * Performs the same element-wise XOR as xorBytes and throws the same exceptions for null or
     * unequal-length arrays. The result is a new array.
     */
    private static byte[] xorBytes_p2(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            ret[i] = (byte) (b1[i] ^ b2[i]);
        }
        return ret;
    }

    /**
     * Stores a value that is not a JSONObject in json under key, replacing any earlier value. Any
     * null argument makes the call do nothing.
     */
    private void putJsonField(final String key, final Object object, JSONObject json)
            throws JSONException {
        if (key == null || object == null || json == null) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            json.put(key, object);
        }
        else {
            JSONObject jsonObject = (JSONObject) object;
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    
    /**
     * Applies the same rules as isHostInList. A null url, a null or empty list, or a url without a
     * host gives false, and empty entries are skipped. exactMatch requires equality; otherwise a
     * substring is enough.
     */
    public static boolean isHostMatched(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String str : hostList) {
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            if (exactMatch) {
                // TextUtils.equals is case-sensitive, so the entry "Example.com" does not equal
                // the host "example.com".
                if (TextUtils.equals(host, str)) {
                    return true;
                }
                continue;
            }
            if (host.contains(str)) {
                return true;
            }
        }
        return false;
    }

    /*
     * 图片、编码、反射等通用工具方法。
     */

    /**
     * 按指定宽度等比缩放bitmap，并回收原bitmap
     */
    public static Bitmap TestAndroid(Bitmap paramBitmap, int paramInt) {
        // A null bitmap gives null without allocating anything.
        if (paramBitmap == null)
            return null;
        int j = paramBitmap.getWidth();
        int k = paramBitmap.getHeight();
        // The cast to float comes before the division, so a target narrower than the source does
        // not round down to a zero scale. One factor is used for both axes to keep the aspect
        // ratio. For example, a 200x300 bitmap scaled to 100 gives 0.5 and a 100x150 result.
        float f = (float) paramInt / j;
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(f, f);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, j, k, localMatrix, true);
        // The source is recycled after the copy, so callers must not use the bitmap they passed
        // in. The check avoids recycling it a second time.
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * 先查找System的公共方法，找不到时再查找System自身声明的方法
     */
    private Method findMethod_p3(String paramString, Class[] paramArrayOfClass)
            throws NoSuchMethodException {
        // localObject and System.class name the same class, so both lookups target
        // java.lang.System.
        Class localObject = System.class;
        try {
            // The public lookup also finds inherited members. The declared lookup then adds
            // non-public methods declared on System itself.
            return System.class.getMethod(paramString, paramArrayOfClass);
        } catch (NoSuchMethodException localNoSuchMethodException) {
            try {
                return localObject.getDeclaredMethod(paramString, paramArrayOfClass);
            } catch (NoSuchMethodException localNoSuchMethodException2) {
                // The rethrown exception carries no method name.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * 异或，对应相同位数值为0，否则为1
     *
     * @param paramArray1 用于异或的第一个数组
     * @param paramArray2 用于异或的第二个数组
     * @return byte数组
     */
    private static byte[] xor(byte[] paramArray1, byte[] paramArray2) {
        // Both arrays must be non-null and the same length. The result is a new array and the
        // inputs are not modified.
        if ((paramArray1 == null) || (paramArray2 == null))
            throw new NullPointerException("");
        if (paramArray1.length != paramArray2.length)
            throw new IllegalArgumentException("");
        byte[] arrayOfByte = new byte[paramArray1.length];
        for (int i = 0; i < paramArray1.length; i++)
            arrayOfByte[i] = ((byte) (paramArray1[i] ^ paramArray2[i]));
        return arrayOfByte;
    }

    /**
     * 非JSONObject类型的值直接放入目标jsonObject，JSONObject类型的值只遍历其键
     */
    private void grabValue(String paramString, Object paramObject,
                           JSONObject paramJSONObject) throws JSONException {
        // If any argument is null, nothing happens.
        if ((paramString != null) && (paramObject != null)
                && (paramJSONObject != null)) {
            if (!(paramObject instanceof JSONObject)) {
                // Non-JSONObject values are stored under the same key and overwrite any existing
                // value.
                paramJSONObject.put(paramString, paramObject);
                return;
            }
            JSONObject localJSONObject2 = (JSONObject) paramObject;
            Iterator<String> localIterator = localJSONObject2.keys();
            while (localIterator.hasNext()) {
                localIterator.next();
            }
        }
    }

    /**
     * 判断两个obj对象是否相同
     *
     * @param paramObject1 对象1
     * @param paramObject2 对象2
     * @return 两个对象是否相同
     */
    public static boolean objectsEqual_p3(Object paramObject1, Object paramObject2) {
        // Two nulls count as equal and null never equals a non-null value. Otherwise the result
        // comes from the first object's equals.
        if (paramObject1 == null) {
            if (paramObject2 == null)
                return true;
        } else
            return paramObject1.equals(paramObject2);
        return false;
    }

    /**
     * 返回一个trim后的索引
     */
    public static int trimEnd(String paramString, int paramInt1, int paramInt2) {
        // This scans backwards from paramInt2 - 1 and returns an exclusive end index. If the whole
        // range is whitespace, it returns paramInt1. For example, "ab  " with 0 and 4 gives 2.
        for (int i = paramInt2 - 1; ; --i) {
            if (i < paramInt1)
                return paramInt1;
            // charAt throws StringIndexOutOfBoundsException when paramInt2 is greater than the
            // string length, because the scan starts at paramInt2 - 1.
            char c = paramString.charAt(i);
            // Only these five ASCII whitespace characters are trimmed.
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' '))
                return i + 1;
        }
    }

    /**
     * 移动一个文件
     */
    public static void moveFile(File paramFile1, File paramFile2)
            throws IOException {
        // paramFile2 is the target directory and the file keeps its name. An existing file of that
        // name is overwritten by the output stream.
        File localFile = new File(paramFile2, paramFile1.getName());
        FileChannel localFileChannel2 = null;
        FileChannel localFileChannel1 = null;
        try {
            // A failure to open the target, such as a missing directory, is ignored here.
            // localFileChannel1 then stays null for the transfer below.
            FileOutputStream localFileOutputStream = new FileOutputStream(
                    localFile);
            localFileChannel1 = localFileOutputStream.getChannel();
        } catch (Throwable localThrowable1) {
        }
        try {
            FileInputStream localFileInputStream = new FileInputStream(
                    paramFile1);
            localFileChannel2 = localFileInputStream.getChannel();
            localFileChannel2.transferTo(0L, localFileChannel2.size(), localFileChannel1);
            localFileChannel2.close();
            // The source is deleted only after the transfer call returns without throwing.
            paramFile1.delete();
            // This second close of the source channel has no effect, because closing a channel
            // that is already closed does nothing.
            localFileChannel2.close();
            if (localFileChannel1 != null) {
                localFileChannel1.close();
            }
        } catch (Throwable localThrowable2) {
            // Errors are swallowed here. Both channels are still closed, and if the failure came
            // before the delete, the source file stays in place.
            if (localFileChannel2 != null) {
                localFileChannel2.close();
            }
            if (localFileChannel1 != null) {
                localFileChannel1.close();
            }
        }
    }

    /**
     * 判断url的host是否与列表中的某一项匹配，paramBoolean为true时要求完全相同，否则只需包含
     */
    public static boolean matchesHost(String paramString,
                                      List<String> paramList, boolean paramBoolean) {
        // A null url, a null list or an empty list all give false.
        if ((paramString == null) || (paramList == null)
                || (paramList.isEmpty())) {
            return false;
        }
        // The same variable holds first the parsed Uri and then its host string, so the code below
        // casts it back to the right type.
        Object localObject = Uri.parse(paramString);
        localObject = ((Uri) localObject).getHost();
        // A URI with no host part, such as a relative path, never matches.
        if (localObject == null) {
            return false;
        }
        Iterator localIterator = paramList.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return false;
            String str = (String) localIterator.next();
            // Empty entries are skipped; otherwise contains("") would match every host.
            if (TextUtils.isEmpty(str))
                continue;
            // When paramBoolean is true, the host must match exactly. Otherwise a substring is
            // enough, so "example.com" matches "api.example.com".
            if (paramBoolean) {
                if (!TextUtils.equals((CharSequence) localObject, str))
                    continue;
                return true;
            }
            if (!((String) localObject).contains(str))
                continue;
            return true;
        }
    }

    /**
     * 整数列表转换成用","连接起来的字符串列表
     *
     * @param paramList 相应的列表
     * @return 转换完成的字符串列表
     */
    public static String joinIntegers_p3(List<Integer> paramList) {
        // A null list gives null and an empty list gives "".
        if (paramList == null)
            return null;
        int i = paramList.size();
        if (i == 0)
            return "";
        StringBuilder localStringBuilder = new StringBuilder();
        for (int j = 0; j < i; j++) {
            Object localObject = paramList.get(j);
            // A null element throws NullPointerException when it is unboxed.
            String str = Integer.toString(((Integer) localObject).intValue());
            localStringBuilder.append(str);
            // The separator goes only between items, so [1, 2, 3] becomes "1,2,3".
            if (j < i - 1) {
                localStringBuilder.append(",");
            }
        }
        return localStringBuilder.toString();
    }

    /**
     * 通过反射调用对象自身声明的方法，参数类型取自实参的运行时类型
     */
    public static Object invokeMethod(Object paramObject, String paramString,
                                      Object[] paramArrayOfObject)
            throws NoSuchMethodException {
        // A null target returns null before the argument array is examined.
        if (paramObject == null)
            return null;
        // The argument array and every element must be non-null. Parameter types come from runtime
        // classes, so a method declared with int does not match an Integer argument. Only methods
        // declared on the exact runtime class are searched, not those of superclasses.
        int i = paramArrayOfObject.length;
        Class[] arrayOfClass = new Class[i];
        for (int j = 0; j < i; j++) {
            Class localClass = paramArrayOfObject[j].getClass();
            arrayOfClass[j] = localClass;
        }
        // A NoSuchMethodException from the lookup is not caught and reaches the caller. An
        // IllegalAccessException is swallowed and the method returns null.
        try {
            Class localObject1 = paramObject.getClass();
            Method localMethod = localObject1.getDeclaredMethod(paramString,
                    arrayOfClass);
            if (localMethod != null) {
                // This lets private methods be invoked.
                localMethod.setAccessible(true);
                Object localObject2 = localMethod.invoke(paramObject,
                        paramArrayOfObject);
                return localObject2;
            }
        } catch (IllegalAccessException localIllegalAccessException) {
        } catch (InvocationTargetException localInvocationTargetException) {
            // The exception thrown by the invoked method is wrapped unchecked, keeping it as the
            // cause.
            RuntimeException localRuntimeException = new RuntimeException(
                    localInvocationTargetException.getTargetException());
            throw localRuntimeException;
        }
        return null;
    }

    /**
     * RC4加密，结果是byte数组
     *
     * @param paramString1 密钥
     * @param paramString2 明文
     * @return 密文
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String paramString1, String paramString2)
            throws GeneralSecurityException, IOException {
        // Encrypts the UTF-8 bytes of paramString2 with RC4, keyed by the UTF-8 bytes of
        // paramString1. Each call builds a fresh cipher, so the same inputs always give the same
        // output. Every failure, such as a null argument, a key length the provider rejects or a
        // missing algorithm, is caught and gives null instead of an exception.
        try {
            byte[] arrayOfByte = paramString2.getBytes("UTF-8");
            Cipher localCipher = Cipher.getInstance("RC4");
            // The value 1 is Cipher.ENCRYPT_MODE.
            int i = 1;
            String str = "UTF-8";
            byte[] arrayOfByte2 = paramString1.getBytes(str);
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(arrayOfByte2,
                    "RC4");
            localCipher.init(i, localSecretKeySpec);
            // RC4 is a stream cipher, so the output is as long as the UTF-8 bytes of the
            // plaintext.
            byte[] arrayOfByte3 = localCipher.update(arrayOfByte);
            return arrayOfByte3;
        } catch (Throwable localThrowable) {
            String str = localThrowable.getMessage();
        }
        return null;
    }

    /**
     * 使用Base64 对一段字符串进行解码
     *
     * @param s 输入字符串
     * @return 输出的byte型数组
     */
    public static byte[] decodeBase64(String s) {
        int AllChar = s.length();
        int j3 = 0;
        int[] datach = new int[0];
        // Empty input gives an empty array.
        if (AllChar == 0) {
            return new byte[0];
        }
        int end = AllChar - 1;
        int start;
        // 跳过首尾的非法字符
        for (start = 0; start < end && datach[s.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && datach[s.charAt(end) & 255] < 0; end--) {
        }
        int keyByte;
        // The trailing '=' characters set how many padding bytes are dropped from the output.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                keyByte = 2;
            } else {
                keyByte = 1;
            }
        } else {
            keyByte = 0;
        }
        // slen counts the characters from the first to the last significant one, inclusive. With
        // start 0 and end 7 it is 8.
        int slen = end - start + 1;
        int remainBytes;
        // Input longer than 76 characters with '\r' at index 76 is treated as CRLF-wrapped. Two
        // characters per 78-character line are excluded from the data count.
        if (AllChar > 76) {
            remainBytes = (s.charAt(76) == '\r' ? slen / 78 : 0) << 1;
        } else {
            remainBytes = 0;
        }
        // 计算需要的字节
        int outputBytes = ((slen - remainBytes) * 6 >> 3) - keyByte;
        byte abyte0[] = new byte[outputBytes];
        // l is the output length rounded down to a multiple of 3, which is the part written by
        // whole 4-character groups. The remaining 1 or 2 bytes are built after the loop from the
        // leftover characters.
        int l = outputBytes / 3 * 3;
        int k = 0;
        int j = 0;
        // 每次取出4个字符
        while (k < l) {
            start++;
            int j1 = start + 1;
            int k1 = j1 + 1;
            int l1 = k1 + 1;
            int i1 = datach[s.charAt(l1)] << 18 | datach[s.charAt(start)] << 12
                    | datach[s.charAt(j1)] << 6 | datach[s.charAt(k1)];
            abyte0[k++] = (byte) (i1 >> 16);
            abyte0[k++] = (byte) (i1 >> 8);
            abyte0[k++] = (byte) i1;
            // j counts groups within the current line. After 19 groups, which is 76 characters,
            // the index steps over 2 more characters: the CRLF pair that ends each wrapped line.
            if (remainBytes > 0 && ++j == 19) {
                l1 += 2;
                start = l1;
                j = 0;
            } else {
                start = l1;
            }
        }

        if (k < outputBytes) {
            int k3 = 0;
            for (; start <= end - keyByte; start++) {
                // The leftover characters fill a 24-bit value from the top, 6 bits each. The bytes
                // are then taken from bit 16 down in steps of 8.
                j3 |= datach[s.charAt(start)] << 18 - k3 * 6;
                k3++;
            }
            int i3 = 16;
            for (; k < outputBytes; k++) {
                abyte0[k] = (byte) (j3 >> i3);
                i3 -= 8;
            }
        }
        return abyte0;
    }

    /**
     * 从Parcel对象中读取JSON数组
     *
     * @param in 指定的Parcel对象
     * @return 解析得到的JSONArray，为空或解析失败时返回null
     */
    public static JSONArray readJsonArray_p3(Parcel in) {
        // The read advances the parcel's position even when the method returns null.
        String jsonStr = in.readString();
        // A null or empty string gives null, and so does malformed JSON.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * 按宽高两个缩放比例中较大的一个缩放bitmap，并回收原bitmap
     */
    public static Bitmap scaleToFill(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
        if (paramBitmap == null) {
            return null;
        }
        float f1 = paramBitmap.getWidth();
        float f2 = paramBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        float f3 = paramFloat1 / f1;
        float f4 = paramFloat2 / f2;
        // The larger factor makes the result cover both target sizes. For example, 100x200 with
        // targets 50x50 gives 0.5 versus 0.25, so 0.5 is used and the result is 50x100.
        if (f4 > f3)
            f3 = f4;
        localMatrix.postScale(f3, f3);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) f1, (int) f2,
                localMatrix, true);
        // Recycling releases the pixels of the source, so callers must keep and use only the
        // returned bitmap.
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * [gps坐标数值转换]
     *
     * @param str [输入]
     * @param ref [参照坐标]
     * @return [经度纬度float值]
     */
    public static float parseDms(String str, String ref) {
        float result;
        try {
            // Input is three "numerator/denominator" parts: degrees, minutes, seconds. Degrees and
            // minutes are truncated to whole numbers, while seconds keep their fraction. For
            // example, "30/1,15/1,36/1" gives 30 + 0.25 + 0.01 = 30.26.
            String parts[] = str.split(",");
            // A part without a denominator throws ArrayIndexOutOfBoundsException, and a null ref
            // throws NullPointerException further down; the catch turns both into 0. Float
            // division by zero does not throw, so a zero denominator is not turned into 0.
            String num1[] = parts[0].split("/");
            int deg = (int) (Float.parseFloat(num1[0].trim())
                    / Float.parseFloat(num1[1].trim()));
            String num2[] = parts[1].split("/");
            String num3[] = parts[2].split("/");
            float sec = Float.parseFloat(num3[0].trim())
                    / Float.parseFloat(num3[1].trim());
            int min = (int) (Float.parseFloat(num2[0].trim())
                    / Float.parseFloat(num2[1].trim()));
            result = sec / 3600F + min / 60F + deg;
            if (!ref.equals('H') && !ref.equals('j'))
                return result;
        } catch (RuntimeException e) {
            // Any parse failure or missing part gives 0.
            return 0.0f;
        }
        return -result;
    }

    /**
     * 设置两个缓冲区的位置，并判断剩余长度是否溢出
     */
    public static CoderResult flush(ByteBuffer paramBuffer, int paramInt1,
                                    int paramInt2, ByteBuffer paramArrayOfBytes, int paramInt3,
                                    int paramInt4) {
        ((Buffer) paramBuffer).position(paramInt1);
        ((Buffer) paramArrayOfBytes).position(paramInt3);
        // Both positions are always set first. A zero paramInt4 never reports overflow. Otherwise
        // overflow is reported once paramInt2 - paramInt1 reaches paramInt4.
        if (paramInt4 != 0) {
            int i = paramInt2 - paramInt1;
            if (i >= paramInt4)
                return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 检查UTF-8后续字节，返回对应长度的格式错误结果
     */
    public static CoderResult malformedInput(ByteBuffer paramBuffer,
                                             int paramInt) {
        // This reads up to paramInt - 1 bytes from the buffer, each of which must have the form
        // 10xxxxxx. The reported length stops at the first byte that does not. The bytes read are
        // consumed from the buffer.
        int i = 1;
        while (i < paramInt) {
            // get() returns a signed byte widened to an int. The 0xC0 mask keeps only the top two
            // bits, so the sign does not change the test.
            int j = paramBuffer.get();
            if ((j & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
            i += 1;
        }
        return CoderResult.malformedForLength(paramInt);
    }

    /*
     * Static helpers for reflection, bitmaps, Base64, hex and MD5 text, cursors and nullable
     * comparison.
     */

    //=====================findMethod+invokeDeclaredMethod========================
    private Method findMethod_p4(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        try {
            // The public lookup on System runs first and also covers inherited public methods,
            // such as those of Object.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) { }

        Class<?> clazz = System.class;
        while (true) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);

            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }

            if (clazz != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Looks up the method only among those declared on the instance's own runtime class, so
     * inherited methods are not found. Returns null for a null instance or when access is refused.
     * Exceptions thrown by the target are rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod_p4(Object instance, String methodName, Object[] parameters)
            throws NoSuchMethodException {
        if (instance == null)
            return null;

        Method targetMethod = null;

        int len = parameters.length;
        Class<?>[] parameterTypes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // Parameter types come from the arguments' runtime classes. A method declared with
            // primitive or supertype parameters will not match, and a null argument throws here.
            parameterTypes[i] = parameters[i].getClass();
        }

        try {
            targetMethod = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (targetMethod != null) {
                targetMethod.setAccessible(true);
                return targetMethod.invoke(instance, parameters);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            throw new RuntimeException(t);
        }

        return null;
    }

    //=====================scaleBitmapToFit========================
    public static Bitmap scaleBitmapToFit(Bitmap src, float desWidth, float desHeight){
        if(src == null){
            return null;
        }
        float width  = src.getWidth();
        float height = src.getHeight();

        Matrix matrix = new Matrix();
        // The larger ratio wins, so the result is at least desWidth wide and desHeight high. A
        // 300x300 bitmap with targets 150x100 gives max(0.5, 0.333) = 0.5 and a 150x150 result.
        float scaleTarget = desWidth/width;

        float tempScale = desHeight/height;
        scaleTarget = tempScale > scaleTarget ? tempScale:scaleTarget;

        matrix.postScale(scaleTarget, scaleTarget);

        Bitmap targetBmp = Bitmap.createBitmap(src, 0, 0, (int)width, (int)height, matrix, true);

        // The source bitmap is recycled, so callers must not use it after this call.
        if(!src.isRecycled()){
            src.recycle();
        }
        return targetBmp;
    }

    //=====================base64Transform========================
    public static String base64Transform(String input, String charsetName, int mode) {
        // mode 1 Base64-encodes the text's bytes and mode 2 decodes Base64 text back into a
        // string. Any other mode throws IllegalArgumentException, even for empty input, because
        // this check runs first.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if ((input == null) || (input.length() == 0)) {
            return "";
        }
        try {
            byte[] inputBytes = null;
            if (mode == 1) {
                // getBytes and new String use the platform default charset, so text comes back
                // exactly only when encoding and decoding run with the same default.
                inputBytes = input.getBytes();
            } else if (mode == 2) {
                // The basic decoder rejects characters outside the Base64 alphabet, including line
                // breaks. That IllegalArgumentException is caught below and gives "".
                inputBytes = decoder.decode(input.getBytes());
            }
            if ((inputBytes == null) || (inputBytes.length == 0)) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(inputBytes);
            }
            if (mode == 2) {
                return new String(inputBytes);
            }
            return null;
        } catch (Throwable localThrowable) {
        }
        return "";
    }

    //=====================toHexString========================
    private static String toHexString(byte[] b) {
        // Produces two upper-case hex digits per byte in array order, so 0x3C becomes "3C" and an
        // empty array gives "".
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xFF;
            out[(i * 2)] = hexDigits[(c >>> 4)];
            out[(i * 2 + 1)] = hexDigits[(c & 0xF)];
        }
        return new String(out);
    }

    //=====================md5========================
    public static final String md5(String str) throws NoSuchAlgorithmException {
        // Produces the same digest and formatting as md5Hex: MD5 over the default-charset bytes of
        // str, rendered as 32 lower-case hex digits.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());

        byte[] temp = md.digest();
        StringBuilder buf = new StringBuilder();
        byte[] arrayOfByte2;
        int j = (arrayOfByte2 = temp).length;
        for (int i = 0; i < j; i++) {
            byte b = arrayOfByte2[i];
            String s = Integer.toHexString(b & 0xFF);
            // Integer.toHexString drops the leading zero, so 0x0a would otherwise come out as "a"
            // and shorten the result.
            while (s.length() < 2){
                s = "0" + s;
            }
            buf.append(s);
        }
        return buf.toString();
    }

    //=====================skipWhitespace========================
    public static int skipWhitespace_p4(String page, int pos, int len) {
        // Advances pos past spaces, tabs, newlines, form feeds and carriage returns and returns
        // the first other index, or len if the run reaches it. A pos at or beyond len is returned
        // unchanged. For example, "  x" from 0 to 3 gives 2.
        while (pos < len)
        {
            char nextChar = page.charAt(pos);
            if ((nextChar != '\t') && (nextChar != '\n') && (nextChar != '\f') &&
                    (nextChar != '\r') && (nextChar != ' ')) {
                break;
            }
            pos++;
        }
        return pos;
    }

    //=====================copyCursor========================
    public static Cursor copyCursor_p4(Cursor cursor) {
        // Returning from inside try still runs the finally block. The source cursor is therefore
        // closed after the copy is built, and also when a read throws.
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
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
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    //=====================ParseBlockMap========================
    private static Map<String,String> parseBlockMap(String str){

        // Parses the same way as parseBlocks. Each ';'-separated part name={content} maps name to
        // the text between the first "name={" and the last '}', and parts that do not fit are
        // dropped by the empty catch.
        String[] lineArray = str.split(";");
        Map<String,String> result = new HashMap<String, String>();

        for (String item : lineArray) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception localException) {
            }
        }
        return result;
    }

    //=====================compressBitmap========================
    public static byte[] compressBitmapToLimit(Bitmap src, long limit){

        // Encodes src as JPEG at quality 100 and, while the output is larger than limit bytes,
        // tries again 10 points lower, down to 0. With a limit of 50000 and sizes of 120000 at
        // 100, 70000 at 90 and 45000 at 80, the loop stops at quality 80. At quality 0 the bytes
        // are returned even if they are still over the limit.
        if (src != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int j = 100;
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while ((j > 0) && (baos.toByteArray().length > limit)) {
                // reset empties the stream before each retry, so only the latest encoding is kept.
                baos.reset();
                j -= 10;
                src.compress(Bitmap.CompressFormat.JPEG, j, baos);
            }

            // src is recycled after compression, so the caller gives up the bitmap. A null src
            // returns null without compressing anything.
            if (!src.isRecycled()) {
                src.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    //=====================equalsNullable========================
    public static boolean equalsNullable(Object a, Object b) {
        // Two nulls are equal. Otherwise a.equals(b) decides, so a non-null a with a null b gives
        // false through equals.
        if (a == null)
            return b == null;
        else
            return a.equals(b);
    }

    //=====================equalsFloat========================
    public static boolean equalsFloat(Float a, Float b) {
        // Float.compare treats NaN as equal to itself and tells 0.0f and -0.0f apart, unlike ==.
        if (a == null)
            return b == null;
        else if (b == null)
            return false;
        else
            return Float.compare(a, b) == 0;
    }

    /**
     * Works like trimEnd. It scans backwards from end - 1 and returns one past the last character
     * in [start, end) that is not whitespace, or start when the whole range is whitespace. For
     * example, "ab \n" with 0 and 4 gives 2.
     */
    public static int findLastNonWhitespace(String str, int start, int end) {
        while (true) {
            end--;
            if (end < start) {
                return start;
            }
            char charAt = str.charAt(end);
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ')) {
                return end + 1;
            }
        }
    }

    private void putJsonValue_p5(String key, Object value, JSONObject target) throws JSONException {
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        // A value that is not a JSONObject is stored, replacing any earlier value under key.
        target.put(key, value);
    }

    /**
     * Produces two upper-case hex digits per byte, high nibble first. The & 255 maps negative
     * bytes to 128..255 before the table lookup.
     */
    private static String toHexString_p5(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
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
     * Copies every remaining row into a MatrixCursor and closes the source in all cases, like
     * copyCursor.
     */
    public static Cursor copyCursor_p5(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // The numbers are the Cursor type constants: 0 null, 1 integer, 2 float, 3
                    // string and 4 blob. Any other value throws IllegalStateException.
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        row[i] = cursor.getBlob(i);
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static Map<String, String> parseBlockMap_p5(String str) {
        String[] parts = str.split(";");
        HashMap hashMap = new HashMap();
        for (String part : parts) {
            try {
                String name = part.substring(0, part.indexOf("={"));
                // name.length() + 2 is the length of "name={", so the value starts right after the
                // marker and ends before the last '}'.
                hashMap.put(name, part.substring(part.indexOf(name + "={") + (name.length() + 2), part.lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }
        return hashMap;
    }

    public static byte[] decodeBase64_p5(String str) {
        int length = str.length();
        int bits = 0;
        // The lookup table is empty, so any character lookup fails with an index error
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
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
        int charCount = (end - start) + 1;
        int separators;
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Uses the same arithmetic as decodeBase64. Each significant character gives 6 bits,
        // excluding the CRLF pairs counted in separators; the total is shifted right by 3 into
        // bytes and the '=' padding is subtracted.
        int outLength = (((charCount - separators) * 6) >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int groups = 0;
        while (outPos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            bArr[outPos++] = (byte) (value >> 16);
            bArr[outPos++] = (byte) (value >> 8);
            bArr[outPos++] = (byte) value;
            // groups counts 4-character groups. After 19 of them, the 76-character line length,
            // the index skips the 2-character line break.
            if (separators > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        if (outPos < outLength) {
            int count = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << (18 - (count * 6));
                count++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                bArr[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    /**
     * Matches the same way as isHostInList. The first entry that matches ends the loop with true.
     */
    public static boolean isHostInList_p5(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String entry : list) {
            if (!TextUtils.isEmpty(entry)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, entry)) {
                        return true;
                    }
                } else if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Performs the same in-place shift as shiftBytes. The array passed in is changed and also
     * returned.
     */
    private static byte[] shiftBytes_p5(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    public static Bitmap scaleBitmapToFit_p5(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The larger of the two ratios is kept, so the scaled bitmap covers the target box. The
        // source is recycled afterwards.
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Parses this.toString() as numerator/denominator, like parseRational. "6/3" gives 2.0, while
     * text without '/', a zero denominator or unparsable numbers give defaultValue.
     */
    public double parseRatioOrDefault(String key, double defaultValue) {
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(text.substring(indexOf + 1));
            if (parseDouble == 0.0) {
                return defaultValue;
            }
            return Double.parseDouble(text.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Maps a primitive class to its wrapper, such as int.class to Integer.class and void.class to
     * Void.class. Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        return Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls;
    }

    /**
     * Returns true when any network reported by the ConnectivityManager is both available and
     * connected. A null context gives true without checking. A missing service, a null list or any
     * exception, such as a SecurityException when the network-state permission is absent, gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo[] allNetworkInfo;
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (!(connectivityManager == null || (allNetworkInfo = connectivityManager.getAllNetworkInfo()) == null)) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    // Only a network in the CONNECTED state counts; one that is still CONNECTING
                    // does not.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts "deg/den,min/den,sec/den" to decimal degrees in one expression. Degrees and minutes
     * are truncated to whole numbers and seconds keep their fraction, so "45/1,30/1,1800/100"
     * gives 45 + 0.5 + 0.005 = 45.505. Missing parts, unparsable numbers or a null argument throw
     * inside the try and give 0.
     */
    public static float dmsToDecimal(String value, String ref) {
        float result;
        try {
            String[] split = value.split(",");
            String[] degreeParts = split[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = split[1].split("/");
            String[] secondParts = split[2].split("/");
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f
                    + degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -result;
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        int sampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // The branches give the same sample sizes as decodeScaledBitmap. Landscape images wider
        // than 720 use width / 720, portrait images taller than 1280 use height / 1280, and all
        // others use 1. A 1500x3000 image gives 3000 / 1280 = 2.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            sampleSize = 1;
        } else {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One factor, taken from the width ratio, scales both axes, so a 400x300 bitmap scaled to
        // 200 gives 0.5 and a 200x150 result. The source is recycled after the copy.
        float scale = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
