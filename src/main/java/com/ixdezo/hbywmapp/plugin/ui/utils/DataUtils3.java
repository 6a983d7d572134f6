/*
 * Static helpers with no shared state: byte-buffer results for charset decoding, list and JSON
 * conversion, file copying, bitmap scaling and sampled decoding, DES encryption to Base64, MD5 hex
 * digests and copying a database cursor into memory. Each public method can be called on its own
 * with no setup. Several use up or release their input: the parcel read position moves, the source
 * bitmap is recycled, the source file is deleted or the cursor is closed.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3
{
  /**
   * Checks the bytes after a multi-byte lead byte. It reads up to paramInt - 1 bytes and stops at
   * the first one whose top two bits are not 10 (a UTF-8 continuation byte). For example, with
   * paramInt 3 and a next byte 0x41, 0x41 & 0xC0 = 0x40, so the result is malformedForLength(1).
   * The buffer position moves past every byte read.
   */
  public static CoderResult malformedSequence(ByteBuffer paramByteBuffer, int paramInt)
  {
    for (int i = 1; i < paramInt; i++) {
      if ((paramByteBuffer.get() & 0xC0) != 128)
        return CoderResult.malformedForLength(i);
    }
    return CoderResult.malformedForLength(paramInt);
  }

  /**
   * Moves both buffers to the given positions, then reports OVERFLOW only when paramInt4 is
   * nonzero and the span paramInt2 - paramInt1 is at least paramInt4. Otherwise it reports
   * UNDERFLOW. The casts to Buffer call the base-class position method rather than the covariant
   * ByteBuffer override, so the call links on older Java runtimes.
   */
  public static CoderResult setBufferPositions(ByteBuffer paramByteBuffer1, int paramInt1, int paramInt2, ByteBuffer paramByteBuffer2, int paramInt3, int paramInt4)
  {
    ((Buffer) paramByteBuffer1).position(paramInt1);
    ((Buffer) paramByteBuffer2).position(paramInt3);
    if ((paramInt4 != 0) && (paramInt2 - paramInt1 >= paramInt4))
      return CoderResult.OVERFLOW;
    return CoderResult.UNDERFLOW;
  }

  /**
   * A null list gives null and an empty list gives "". Otherwise values are joined with commas and
   * no trailing comma, so [1, 2, 3] becomes "1,2,3". A null element throws NullPointerException
   * when it is unboxed.
   */
  public static String joinIntegers(List<Integer> paramList)
  {
    if (paramList == null)
      return null;
    int i = paramList.size();
    if (i == 0)
      return "";
    StringBuilder localStringBuilder = new StringBuilder();
    for (int j = 0; j < i; j++)
    {
      localStringBuilder.append(Integer.toString((int)((Integer)paramList.get(j))));
      if (j < i - 1)
        localStringBuilder.append(",");
    }
    return localStringBuilder.toString();
  }

  private static void checkArrayLength(int[] paramArrayOfInt, Object[] paramArrayOfObject, int paramInt)
  {
    if (paramArrayOfInt.length == 8)
      synchronized (Double.class)
      {
      }
    else if (paramArrayOfInt.length == 4)
      synchronized (Double.class)
      {
      }
  }


  /**
   * Reads the next string from the parcel, which moves its read position forward. A null or empty
   * string and text that is not valid JSON both give null, so callers cannot tell these cases
   * apart.
   */
  public static JSONArray parseJsonArray(Parcel paramParcel)
  {
    String str = paramParcel.readString();
    if (TextUtils.isEmpty(str))
      return null;
    try
    {
      JSONArray localJSONArray = new JSONArray(str);
      return localJSONArray;
    }
    catch (JSONException localJSONException)
    {
    }
    return null;
  }

  /**
   * Copies the source into the target directory under the same file name, then deletes the source.
   * A file already there with that name is truncated by FileOutputStream and overwritten.
   */
  public static void moveFile(File paramFile1, File paramFile2)
    throws IOException
  {
    File localFile = new File(paramFile2, paramFile1.getName());
    FileChannel localFileChannel1 = null;
    FileChannel localFileChannel2 = null;
    try
    {
      localFileChannel1 = new FileOutputStream(localFile).getChannel();
    }
    catch (Throwable localThrowable)
    {
    }
    try
    {
      localFileChannel2 = new FileInputStream(paramFile1).getChannel();
      localFileChannel2.transferTo(0L, localFileChannel2.size(), localFileChannel1);
      localFileChannel2.close();
      paramFile1.delete();
      localFileChannel2.close();
      if (localFileChannel1 != null)
        localFileChannel1.close();
    }
    catch (Throwable localThrowable)
    {
      if (localFileChannel2 != null)
        localFileChannel2.close();
      if (localFileChannel1 != null)
        localFileChannel1.close();
    }
  }

  /**
   * Two nulls are equal, and a null is never equal to a non-null. Comparing primitive values means
   * NaN never equals NaN, and 0.0 equals -0.0, which differs from Double.equals.
   */
  public static boolean doubleEquals(Double paramDouble1, Double paramDouble2)
  {
    if (paramDouble1 == null)
      return paramDouble2 == null;
    return (paramDouble2 != null) && (paramDouble1.doubleValue() == paramDouble2.doubleValue());
  }

  /**
   * Scales both axes by the same factor, targetWidth / width, so the aspect ratio is kept. For
   * example, 1000x500 with paramInt 500 gives 0.5, which makes a 500x250 bitmap. The source bitmap
   * is recycled, so callers must not use it afterwards.
   */
  public static Bitmap scaleBitmap(Bitmap paramBitmap, int paramInt)
  {
    if (paramBitmap == null)
      return null;
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    // The cast makes this float division. Integer division would give 0 for any target narrower
    // than the source.
    float f1 = (float) paramInt / i;
    float f2 =  f1;
    Matrix localMatrix = new Matrix();
    localMatrix.postScale(f2, f1);
    Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j, localMatrix, true);
    if (!paramBitmap.isRecycled())
      paramBitmap.recycle();
    return localBitmap;
  }

  private Method findMethod(String paramString, Class[] paramArrayOfClass)
    throws NoSuchMethodException
  {
    try
    {
      Method method2 = System.class.getMethod(paramString, paramArrayOfClass);
      return method2;
    }
    catch (NoSuchMethodException localNoSuchMethodException1)
    {
      try
      {
        Class localClass = System.class;
        while (true)
          try
          {
            Method method1 = localClass.getDeclaredMethod(paramString, paramArrayOfClass);
            return method1;
          }
          catch (NoSuchMethodException localNoSuchMethodException2)
          {
            localClass = localClass.getSuperclass();
            if (localClass == null)
              throw new NoSuchMethodException();
            if (localClass != null)
              throw new NoSuchMethodException();
          }
      }
      catch (NoSuchMethodException localNoSuchMethodException3)
      {
        throw new NoSuchMethodException();
      }
    }
  }

  /**
   * Decodes the image file at a reduced sample size. It returns null when the image is narrower
   * than paramInt.
   */
  public static Bitmap decodeSampledBitmap(String paramString, int paramInt)
  {
    BitmapFactory.Options localOptions1 = new BitmapFactory.Options();
    // This first pass only fills outWidth and outHeight without allocating pixels. The flag must
    // be cleared again before the real decode.
    localOptions1.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(paramString, localOptions1);
    localOptions1.inJustDecodeBounds = false;
    int i = localOptions1.outWidth;
    int j = localOptions1.outHeight;
    if (i < paramInt)
    {
      Bitmap localBitmap = BitmapFactory.decodeFile(paramString);
      if ((localBitmap != null) && (!localBitmap.isRecycled()))
        localBitmap.recycle();
      return null;
    }
    int k = 1;
    // A landscape image wider than 720 is sampled by width / 720, so 3000x2000 gives 4 after
    // integer division. A portrait image taller than 1280 is sampled by height / 1280, so
    // 1080x2560 gives 2. Square images and those within the limits keep a sample size of 1.
    if ((i > j) && (i > 720))
      k = localOptions1.outWidth / 720;
    else if ((i < j) && (j > 1280))
      k = localOptions1.outHeight / 1280;
    int m = k;
    if (m <= 0)
      m = 1;
    localOptions1.inSampleSize = m;
    return BitmapFactory.decodeFile(paramString, localOptions1);
  }

  public static String desEncryptBase64(String paramString1, String paramString2)
    throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException
  {
    // DESKeySpec uses the first 8 bytes of the key string in the platform default charset. A key
    // shorter than 8 bytes throws InvalidKeyException.
    SecretKey localSecretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(paramString2.getBytes()));
    byte[] arrayOfByte = paramString1.getBytes();
    // Requires a security provider registered as "BC", otherwise NoSuchProviderException is
    // thrown. ECB mode with zero-byte padding pads the plaintext with zeros up to a multiple of 8
    // bytes.
    Cipher localCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    // Mode 1 is Cipher.ENCRYPT_MODE.
    localCipher.init(1, localSecretKey);
    Base64.Encoder localEncoder = Base64.getEncoder();
    return localEncoder.encodeToString(localCipher.doFinal(arrayOfByte));
  }

  /**
   * Copies every row after the cursor's current position into an in-memory MatrixCursor. The
   * cursor count is used only as the initial capacity. Rows before the current position are not
   * copied.
   */
  public static Cursor copyCursor(Cursor paramCursor)
  {
    try
    {
      MatrixCursor localMatrixCursor = new MatrixCursor(paramCursor.getColumnNames(), paramCursor.getCount());
      while (paramCursor.moveToNext())
      {
        Object[] arrayOfObject = new Object[paramCursor.getColumnCount()];
        for (int i = 0; i < paramCursor.getColumnCount(); i++)
          switch (paramCursor.getType(i))
          {
          default:
            throw new IllegalStateException();
          // Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB. Any
          // other code aborts the copy with IllegalStateException.
          case 0:
            arrayOfObject[i] = null;
            break;
          case 1:
            arrayOfObject[i] = Long.valueOf(paramCursor.getLong(i));
            break;
          case 2:
            arrayOfObject[i] = Double.valueOf(paramCursor.getDouble(i));
            break;
          case 3:
            arrayOfObject[i] = paramCursor.getString(i);
            break;
          case 4:
            arrayOfObject[i] = paramCursor.getBlob(i);
          }
        localMatrixCursor.addRow(arrayOfObject);
      }
      return localMatrixCursor;
    }
    finally
    {
      // The source cursor is closed even when the copy fails, so the caller must not use or close
      // it again.
      paramCursor.close();
    }
  }

  private void putJsonValue(String paramString, Object paramObject, JSONObject paramJSONObject)
    throws JSONException
  {
    // Nothing happens unless key, value and target are all non-null. A value that is not a
    // JSONObject is stored under the key and replaces any earlier value.
    if ((paramString != null) && (paramObject != null) && (paramJSONObject != null))
    {
      if (!(paramObject instanceof JSONObject))
      {
        paramJSONObject.put(paramString, paramObject);
        return;
      }
      Iterator<String> localIterator = ((JSONObject)paramObject).keys();
      while (localIterator.hasNext())
        localIterator.next();
    }
  }

  /**
   * Returns the 16-byte MD5 digest of the string's platform-default-charset bytes as 32 lowercase
   * hex characters.
   */
  public static final String md5Hex(String paramString)
    throws NoSuchAlgorithmException
  {
    MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
    localMessageDigest.update(paramString.getBytes());
    byte[] arrayOfByte = localMessageDigest.digest();
    StringBuilder localStringBuilder = new StringBuilder();
    int i = arrayOfByte.length;
    for (int j = 0; j < i; j++)
    {
      // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than "ffffffff".
      // The loop below pads single digits, for example "a" becomes "0a".
      String str = Integer.toHexString(0xFF & arrayOfByte[j]);
      while (str.length() < 2)
        str = "0" + str;
      localStringBuilder.append(str);
    }
    return localStringBuilder.toString();
  }

  /**
   * An empty string returns false, and so does a string whose first character is not '('.
   */
  public static boolean isBalancedParentheses(String paramString)
  {
    if (paramString.length() == 0)
      return false;
    int i = 0;
    for (int j = 0; j < paramString.length(); j++)
    {
      char c = paramString.charAt(j);
      if (j == 0)
      {
        if (c != '(')
          return false;
      }
      else if ((c != '(') && (c == ')') && (i - 1 == 0) && (j != -1 + paramString.length()))
        return false;
      i++;
    }
    return i == 0;
  }
}
