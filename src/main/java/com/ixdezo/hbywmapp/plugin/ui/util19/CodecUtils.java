/*
 * Utility methods for hex and Base64 conversion, DES encryption with Base64 output, byte XOR, ARGB
 * color math, rational-coordinate parsing, reading JSON from a Parcel, reflective calls and
 * joining integers. The class has no fields and its methods never call each other, so each can be
 * used alone and in any order. Some methods report bad input with a fallback value (0, null or an
 * empty string), while hex, XOR and DES input errors surface as exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CodecUtils {
    /**
     * Two nulls count as equal and one null as unequal. Otherwise the primitive == is used, so NaN
     * never equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double paramDouble1, Double paramDouble2) {
      boolean bool = false;
      if (paramDouble1 != null)
        return (paramDouble2 != null && paramDouble1.doubleValue() == paramDouble2.doubleValue());
      if (paramDouble2 == null)
        bool = true;
      return bool;
    }

    /**
     * Each byte comes from two hex characters, so an odd trailing character is dropped. For
     * example "0A1f" gives {10, 31}, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String paramString) {
      int i = paramString.length() / 2;
      byte[] arrayOfByte = new byte[i];
      int j = 0;
      while (true) {
        if (j >= i)
          return arrayOfByte;
        int k = j * 2;
        arrayOfByte[j] = Integer.valueOf(paramString.substring(k, k + 2), 16).byteValue();
        ++j;
      }
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) whose char is not space, form feed, LF, CR
     * or tab, or paramInt2 if all of them are.
     */
    public static int skipWhitespace(String paramString, int paramInt1, int paramInt2) {
      while (true) {
        if (paramInt1 >= paramInt2)
          return paramInt2;
        char c = paramString.charAt(paramInt1);
        if (c != ' ')
          if (c != '\014')
            if (c != '\n')
              if (c != '\r')
                switch (c) {
                case '\t':
                  break;
                default:
                  return paramInt1;
                }
        ++paramInt1;
      }
    }

    /**
     * Both buffers are repositioned before the result is chosen. A zero paramInt4 always yields
     * UNDERFLOW; otherwise OVERFLOW means the span paramInt2 - paramInt1 is at least paramInt4.
     */
    public static CoderResult flushResult(ByteBuffer paramByteBuffer1, int paramInt1, int paramInt2, ByteBuffer paramByteBuffer2, int paramInt3, int paramInt4) {
      ((Buffer) paramByteBuffer1).position(paramInt1);
      ((Buffer) paramByteBuffer2).position(paramInt3);
      if (paramInt4 != 0)
        if ((paramInt2 - paramInt1) >= paramInt4)
          return CoderResult.OVERFLOW;
      return CoderResult.UNDERFLOW;
    }

    /**
     * Gives uppercase hex, two chars per byte.
     */
    private static String bytesToHex(byte[] paramArrayOfByte) {
      char[] arrayOfChar1 = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
      char[] arrayOfChar2 = new char[paramArrayOfByte.length * 2];
      int i = 0;
      while (true) {
        if (i >= paramArrayOfByte.length)
          return new String(arrayOfChar2);
        // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "FF" rather
        // than indexing out of range.
        int j = paramArrayOfByte[i] & 0xFF;
        int k = i * 2;
        arrayOfChar2[k] = arrayOfChar1[j >>> 4];
        arrayOfChar2[(k + 1)] = arrayOfChar1[(j & 0xF)];
        ++i;
      }
    }

    public static byte[] base64Decode(String paramString) {
      int i = paramString.length();
      int acc = 0;
      int[] t = new int[0];
      if (i == 0)
          return new byte[0];

      int start = 0;
      int end = i - 1;
      int k;
      int m;

      while (start < end && t[paramString.charAt(start) & 0xFF] < 0)
          ++start;

      while (end > 0 && t[paramString.charAt(end) & 0xFF] < 0)
          --end;

      // k counts trailing '=' padding chars (0, 1 or 2) and is taken off the decoded length below.
      if (paramString.charAt(end) == '=') {
          if (paramString.charAt(end - 1) == '=') k = 2;
          else k = 1;
      } else {
          k = 0;
      }

      int count = end - start + 1;

      // When the input is longer than 76 chars and has '\r' at index 76, it is treated as split
      // into 76-char lines with CRLF, and m is the number of separator chars to leave out of the
      // count.
      if (i > 76) {
          m = (paramString.charAt(76) == '\r' ? count / 78 : 0) << 1;
      } else {
          m = 0;
      }

      // Every 4 chars carry 3 bytes, less the padding. For example count 8, m 0 and k 1 give
      // (8*6>>3)-1 = 5 bytes.
      int len = ((count - m) * 6 >> 3) - k;
      byte[] buffer = new byte[len];   // result

      // Only whole 3-byte groups are decoded in the main loop; the remaining 1 or 2 bytes are
      // built from the accumulator below.
      int fullLen = len / 3 * 3;
      int n = 0;
      int lineCount = 0;

      while (n < fullLen) {
          start++;
          int p1 = start + 1;
          int p2 = p1 + 1;
          int p3 = p2 + 1;

          int value = t[paramString.charAt(p3)] << 18 | t[paramString.charAt(start)] << 12
                  | t[paramString.charAt(p1)] << 6 | t[paramString.charAt(p2)];

          int next = n + 1;
          buffer[n] = (byte)(value >> 16);

          int last = next + 1;
          buffer[next] = (byte)(value >> 8);

          n = last + 1;
          buffer[last] = (byte)value;

          // skip the line separator after each full line
          if (m > 0 && ++lineCount == 19) {
              p3 += 2;
              start = p3;
              lineCount = 0;
          } else {
              start = p3;
          }
      }

      if (n < len) {
          int shift = 0;
          for (; start <= end - k; start++) {
              acc |= t[paramString.charAt(start)] << 18 - shift * 6;
              shift++;
          }

          int bits = 16;
          for (; n < len; n++) {
              buffer[n] = (byte)(acc >> bits);
              bits -= 8;
          }
      }

      return buffer;
  }

    private Method findMethod(String paramString, Class[] paramArrayOfClass) throws NoSuchMethodException {
      try {

        Class clazz = System.class;

        try {
          // getMethod finds public methods, including inherited ones, before declared non-public
          // methods are searched.
          return clazz.getMethod(paramString, paramArrayOfClass);
        } catch (NoSuchMethodException e) {
        }

        while (true) {
          try {
            return clazz.getDeclaredMethod(paramString, paramArrayOfClass);
          } catch (NoSuchMethodException e) {
            clazz = clazz.getSuperclass();
            if (clazz == null)
              throw new NoSuchMethodException();
            if (clazz != null)
              throw new NoSuchMethodException();
          }
        }
      } catch (NoSuchMethodException e) {
        throw new NoSuchMethodException();
      }
   }

    private static int blendColor(int paramInt1, int paramInt2) {
      // f is the remaining weight after paramInt2 is taken as an opacity out of 255. Each RGB
      // channel is scaled by f and rounded with +0.5, and alpha is forced to 0xFF; for example
      // channel 200 with paramInt2 51 gives f 0.8 and 160.
      float f = 1.0F - paramInt2 / 255.0F;
      double d1 = (paramInt1 >> 16 & 0xFF) * f;
      Double.isNaN(d1);
      double d2 = (paramInt1 >> 8 & 0xFF) * f;
      Double.isNaN(d2);
      double d3 = f * (paramInt1 & 0xFF);
      Double.isNaN(d3);
      return (int)(0.5D + d3) | -16777216 | ((int)(0.5D + d1) << 16) | ((int)(0.5D + d2) << 8);
    }

  // des字符串加密
  public static String desEncrypt(String content, String password)
          throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      // DESKeySpec uses the first 8 bytes of the password in the platform default charset and
      // throws InvalidKeyException if it has fewer. The "BC" provider must be registered, or
      // NoSuchProviderException is thrown.
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      SecretKey key = keyFactory.generateSecret(new DESKeySpec(password.getBytes()));
      byte[] ivByte = content.getBytes();
      // 使用BouncyCastle提供的Algorithm and Padding
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      Base64.Encoder encoder = Base64.getEncoder();
      byte[] cipherText = cipher.doFinal(ivByte);
      String encryptString = encoder.encodeToString(cipherText);
      return encryptString;
  }

  // 字节数组异或
  private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
      // Both arrays must be non-null and the same length. The result is a new array, so neither
      // input is changed.
      if (paramArrayOfByte1 == null || paramArrayOfByte2 == null)
        throw new NullPointerException("");
      if (paramArrayOfByte1.length != paramArrayOfByte2.length)
        throw new IllegalArgumentException("");
      byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
      int i = 0;
      while (true) {
        if (i >= paramArrayOfByte1.length)
          return arrayOfByte;
        arrayOfByte[i] = (byte)(paramArrayOfByte1[i] ^ paramArrayOfByte2[i]);
        ++i;
      }
    }

  // dms经纬度转度
  public static float dmsToDegrees(String paramString1, String paramString2)
  {
    try
    {
      // Expects three "num/den" rationals for degrees, minutes and seconds. Degrees and minutes
      // are cut to ints; for example "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
      String[] arrayOfString1 = paramString1.split(",");
      String[] arrayOfString2 = arrayOfString1[0].split("/");
      int m = (int)(Float.parseFloat(arrayOfString2[0].trim()) / Float.parseFloat(arrayOfString2[1].trim()));
      arrayOfString2 = arrayOfString1[1].split("/");
      int n = (int)(Float.parseFloat(arrayOfString2[0].trim()) / Float.parseFloat(arrayOfString2[1].trim()));
      arrayOfString2 = arrayOfString1[2].split("/");
      float f = Float.parseFloat(arrayOfString2[0].trim()) / Float.parseFloat(arrayOfString2[1].trim()) / 3600.0F + n / 60.0F + m;
      if (paramString2.equals('H') || paramString2.equals('j'))
        f = -f;
      return f;
    }
    catch (RuntimeException localRuntimeException)
    {
    }
    // Any RuntimeException, such as fewer than three parts, a missing '/', bad numbers or a null
    // argument, ends here with 0.
    return 0.0F;
  }

  public static JSONArray readJsonArray(Parcel paramParcel)
  {
    // Reading consumes one string from the parcel's current position. A null or empty string gives
    // null, and so does malformed JSON.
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

  public static final int averageColor(Bitmap paramBitmap)
  {
    // Only the bottom row is sampled. Each channel is summed separately, then each sum is divided
    // by the width and packed back as ARGB.
    int m = paramBitmap.getHeight() - 1;
    int n = paramBitmap.getWidth();
    int i1 = n - 1;
    int i = 0;
    int j = 0;
    int k = 0;
    int i4 = 0;
    int i2 = 0;
    while (true)
    {
      if (i2 >= i1)
        return i / n << 24 | j / n << 16 | k / n << 8 | i4 / n;
      int i3 = paramBitmap.getPixel(i2, m);
      i += (i3 & 0xFF000000) >> 24;
      j += (i3 & 0xFF0000) >> 16;
      k += (i3 & 0xFF00) >> 8;
      i4 += i3 & 0xFF;
      ++i2;
    }
  }

  /**
   * getDeclaredMethod matches exactly the runtime classes of the arguments and only looks at
   * methods declared on the object's own class. A null argument throws NullPointerException at
   * getClass, and a null target returns null.
   */
  public static Object invokeMethod(Object paramObject, String paramString, Object[] paramArrayOfObjects)
          throws NoSuchMethodException
  {
    if (paramObject == null)
      return null;
    int i = paramArrayOfObjects.length;
    Class[] arrayOfClass = new Class[i];
    int j = 0;
    while (true)
    {
      if (j >= i)
      {
        try
        {
          Method localMethod = paramObject.getClass().getDeclaredMethod(paramString, arrayOfClass);
          if (localMethod != null)
          {
            localMethod.setAccessible(true);
            Object localObject = localMethod.invoke(paramObject, paramArrayOfObjects);
            return localObject;
          }
        }
        catch (IllegalAccessException localIllegalAccessException)
        {
        }
        catch (InvocationTargetException localInvocationTargetException)
        {
          // Exceptions thrown by the invoked method are unwrapped and rethrown unchecked, while an
          // access failure only returns null.
          throw new RuntimeException(localInvocationTargetException.getTargetException());
        }
        return null;
      }

      arrayOfClass[j] = paramArrayOfObjects[j].getClass();
      ++j;
    }
  }

  /**
   * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A null element
   * throws NullPointerException from intValue.
   */
  public static String joinIntegers(List<Integer> paramList)
  {
    if (paramList == null)
      return null;
    int i = paramList.size();
    if (i == 0)
      return "";
    StringBuilder localStringBuilder = new StringBuilder();
    int j = 0;
    while (true)
    {
      if (j >= i)
        return localStringBuilder.toString();
      localStringBuilder.append(Integer.toString(paramList.get(j).intValue()));
      if (j < i - 1)
        localStringBuilder.append(",");
      ++j;
    }
  }
}
