/*
 * Static helpers for an Android UI layer: URL host matching, reflective calls to declared methods,
 * RC4 encryption, Base64 conversion, JSON helpers, bitmap scaling and JPEG compression, string
 * joining, span setup and moving files. None of the methods share state, so they can be called in
 * any order. The bitmap methods recycle the bitmap passed in, so a caller must use only the
 * returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils2 {

  /**
   * Returns true if the host parsed from the URL in paramString matches any non-empty entry in
   * paramList. Matching is exact when paramBoolean is true and a substring test otherwise: for
   * host "sub.domain", the entry "domain" matches only in substring mode. A null URL, a null or
   * empty list, or a URL with no host gives false.
   */
  public static boolean hostMatches(String paramString, List<String> paramList, boolean paramBoolean) {
    boolean bool = false;
    if (paramString != null) {
      if (paramList != null) {
        if (paramList.isEmpty())
          return bool;
        paramString = Uri.parse(paramString).getHost();
        if (paramString == null)
          return bool;
        Iterator<String> iterator = paramList.iterator();
        while (true) {
          if (iterator.hasNext()) {
            String str = iterator.next();
            // Empty entries are skipped, because the empty string is a substring of every host and
            // would otherwise match in substring mode.
            if (TextUtils.isEmpty(str))
              continue;
            boolean matched;
            if (paramBoolean) {
              matched = TextUtils.equals(paramString, str);
            } else {
              matched = paramString.contains(str);
            }
            if (matched) {
              bool = true;
              break;
            }
            continue;
          }
          break;
        }
      }
    }
    return bool;
  }

  /**
   * The parameter types come from the runtime classes of the arguments, so each argument must be
   * non-null. A method declared with a primitive parameter such as int is not found, because its
   * argument is boxed as Integer. getDeclaredMethod searches only the object's own class, not its
   * superclasses. A null target returns null, and a missing method throws NoSuchMethodException.
   */
  public static Object invokeDeclaredMethod(Object paramObject, String paramString, Object[] paramArrayOfObject) throws NoSuchMethodException {
    if (paramObject == null)
      return null;
    int i = paramArrayOfObject.length;
    Class[] arrayOfClass = new Class[i];
    for (int b = 0;; b++) {
      if (b >= i) {
        try {
          Method method = paramObject.getClass().getDeclaredMethod(paramString, arrayOfClass);
          if (method != null) {
            // setAccessible lets private and protected methods be called.
            method.setAccessible(true);
            return method.invoke(paramObject, paramArrayOfObject);
          }
        } catch (IllegalAccessException illegalAccessException) {
        } catch (InvocationTargetException invocationTargetException) {
          // An exception thrown inside the invoked method is unwrapped and rethrown as an
          // unchecked RuntimeException; an access failure instead falls through to return null.
          throw new RuntimeException(invocationTargetException.getTargetException());
        }
        return null;
      }
      arrayOfClass[b] = paramArrayOfObject[b].getClass();
    }
  }

  /**
   * Puts a value other than a JSONObject into paramJSONObject under paramString. A null key, null
   * value or null target leaves the target unchanged.
   */
  private void putJsonValue(String paramString, Object paramObject, JSONObject paramJSONObject) throws JSONException {
    if (paramString == null)
      return;
    if (paramObject != null) {
      if (paramJSONObject == null)
        return;
      if (!(paramObject instanceof JSONObject)) {
        paramJSONObject.put(paramString, paramObject);
      } else {
        Iterator<String> iterator = ((JSONObject)paramObject).keys();
        while (true) {
          if (iterator.hasNext()) {
            iterator.next();
            continue;
          }
          return;
        }
      }
    }
  }

  /**
   * paramString1 is the key and paramString2 the plaintext, both taken as UTF-8 bytes. Mode 1 is
   * Cipher.ENCRYPT_MODE. Any failure, including a null argument, is caught and returns null
   * instead of throwing.
   */
  public static byte[] rc4Encrypt(String paramString1, String paramString2) throws GeneralSecurityException, IOException {
    try {
      byte[] arrayOfByte = paramString2.getBytes("UTF-8");
      Cipher cipher = Cipher.getInstance("RC4");
      cipher.init(1, new SecretKeySpec(paramString1.getBytes("UTF-8"), "RC4"));
      return cipher.update(arrayOfByte);
    } catch (Throwable throwable) {
      throwable.getMessage();
      return null;
    }
  }

  /**
   * The larger of the two ratios (target width over width, target height over height) is applied
   * to both axes, so the result keeps its aspect ratio and is at least as large as both targets.
   * For example, 200x100 fitted to 100x100 gives ratios 0.5 and 1.0, so it stays 200x100.
   */
  public static Bitmap scaleBitmapToFit(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
    if (paramBitmap == null)
      return null;
    float f1 = paramBitmap.getWidth();
    float f2 = paramBitmap.getHeight();
    Matrix matrix = new Matrix();
    float scale = paramFloat1 / f1;
    paramFloat1 = paramFloat2 / f2;
    if (paramFloat1 > scale)
      scale = paramFloat1;
    matrix.postScale(scale, scale);
    Bitmap bitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int)f1, (int)f2, matrix, true);
    if (!paramBitmap.isRecycled())
      paramBitmap.recycle();
    return bitmap;
  }

  /**
   * Shifts every byte in place and returns the same array. A negative amount shifts left by its
   * magnitude, dropping the high bits. A positive amount is an arithmetic right shift, so sign
   * bits fill in: the byte 0x80 shifted right by 1 becomes 0xC0.
   */
  private static byte[] shiftBytes(byte[] paramArrayOfbyte, int paramInt) {
    for (int b = 0; b < paramArrayOfbyte.length; b++) {
      if (paramInt < 0) {
        paramArrayOfbyte[b] = (byte)(paramArrayOfbyte[b] << -paramInt);
      } else {
        paramArrayOfbyte[b] = (byte)(paramArrayOfbyte[b] >> paramInt);
      }
    } 
    return paramArrayOfbyte;
  }

  /**
   * Appends a comma-separated run of "?" marks: 3 gives "?,?,?", and zero or a negative count
   * appends nothing.
   */
  public static void appendPlaceholders(StringBuilder paramStringBuilder, int paramInt) {
    for (int b = 0;; b++) {
      if (b < paramInt) {
        paramStringBuilder.append("?");
        if (b < paramInt - 1)
          paramStringBuilder.append(",");
        continue;
      } 
      return;
    } 
  }

  /**
   * An empty string returns an empty array before the lookup table is used.
   */
  public static byte[] decodeBase64(String paramString) {
    int length = paramString.length();
    int bits = 0;
    int[] table = new int[0];
    if (length == 0)
      return new byte[0];
    int end = length - 1;
    int start;
    // skip characters outside the alphabet at both ends
    for (start = 0; start < end && table[paramString.charAt(start) & 0xFF] < 0; start++) {}
    for (; end > 0 && table[paramString.charAt(end) & 0xFF] < 0; end--) {}
    int padding;
    // One or two trailing '=' characters mark one or two padding bytes to remove from the computed
    // length.
    if (paramString.charAt(end) == '=') {
      padding = paramString.charAt(end - 1) == '=' ? 2 : 1;
    } else {
      padding = 0;
    }
    int charCount = end - start + 1;
    int separators;
    // A '\r' at index 76 is taken to mean a CRLF after every 76 characters, so two separator
    // characters are counted for each 78-character line.
    if (length > 76) {
      separators = (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
    } else {
      separators = 0;
    }
    // Every four characters carry three bytes: 8 characters give 48 bits, or 6 bytes, and one
    // padding '=' reduces that to 5.
    int byteCount = ((charCount - separators) * 6 >> 3) - padding;
    byte[] arrayOfByte = new byte[byteCount];
    // Only whole three-byte groups are decoded in the main loop; any remaining one or two bytes
    // are decoded after it.
    int evenLength = byteCount / 3 * 3;
    int out = 0;
    int lineChunks = 0;
    while (out < evenLength) {
      start++;
      int second = start + 1;
      int third = second + 1;
      int fourth = third + 1;
      int value = table[paramString.charAt(fourth)] << 18 | table[paramString.charAt(start)] << 12
          | table[paramString.charAt(second)] << 6 | table[paramString.charAt(third)];
      arrayOfByte[out++] = (byte)(value >> 16);
      arrayOfByte[out++] = (byte)(value >> 8);
      arrayOfByte[out++] = (byte)value;
      // After 19 groups (76 characters) on a separated input, two more characters are skipped to
      // step over the line break.
      if (separators > 0 && ++lineChunks == 19) {
        fourth += 2;
        start = fourth;
        lineChunks = 0;
      } else {
        start = fourth;
      }
    }
    // remaining partial group
    if (out < byteCount) {
      int count = 0;
      for (; start <= end - padding; start++) {
        bits |= table[paramString.charAt(start)] << 18 - count * 6;
        count++;
      }
      int shift = 16;
      for (; out < byteCount; out++) {
        arrayOfByte[out] = (byte)(bits >> shift);
        shift -= 8;
      }
    }
    return arrayOfByte;
  }

  /**
   * Mode 1 requests encoding and mode 2 decoding, and any other mode throws
   * IllegalArgumentException. paramString2 is not read. A null or empty input, or any exception
   * thrown during the conversion, returns "".
   */
  public static String convertBase64(String paramString1, String paramString2, int paramInt) {
    if (paramInt == 1 || paramInt == 2) {
      Base64.Encoder encoder = Base64.getEncoder();
      Base64.Decoder decoder = Base64.getDecoder();
      try {
        if (paramString1 != null && paramString1.length() != 0) {
          byte[] arrayOfByte;
          if (paramInt == 1) {
            arrayOfByte = paramString1.getBytes();
          } else if (paramInt == 2) {
            arrayOfByte = decoder.decode(paramString1.getBytes());
          } else {
            arrayOfByte = null;
          } 
          if (arrayOfByte != null) {
            if (arrayOfByte.length == 0)
              return ""; 
            if (paramInt == 1)
              return encoder.encodeToString(null); 
            if (paramInt == 2)
              return new String((byte[])null); 
            return null;
          } 
        } 
      } catch (Throwable throwable) {}
      return "";
    } 
    throw new IllegalArgumentException("wrong mode.");
  }

  /**
   * Null-safe equality: two nulls are equal, and otherwise the first object's equals decides.
   */
  public static boolean safeEquals(Object paramObject1, Object paramObject2) {
    return (paramObject1 == null) ? ((paramObject2 == null)) : paramObject1.equals(paramObject2);
  }

  /**
   * Null inputs are skipped, and any exception returns null instead of propagating.
   */
  public static JSONObject mergeJson(JSONObject paramJSONObject1, JSONObject paramJSONObject2) {
    try {
      JSONObject jSONObject1 = new JSONObject();
      JSONObject[] arrayOfJSONObject2 = new JSONObject[2];
      arrayOfJSONObject2[0] = paramJSONObject1;
      arrayOfJSONObject2[1] = paramJSONObject2;
      for (int b = 0; b < 2; b++) {
        JSONObject jSONObject = arrayOfJSONObject2[b];
        if (jSONObject != null) {
          Iterator<String> iterator = jSONObject.keys();
          while (iterator.hasNext())
            iterator.next();
        } 
      } 
      return jSONObject1;
    } catch (Exception exception) {
      return null;
    } 
  }

  /**
   * One factor, target width over source width, is applied to both axes to keep the aspect ratio:
   * 400x300 scaled to 200 uses 0.5 and gives 200x150. The float cast keeps integer division from
   * truncating the factor to zero.
   */
  public static Bitmap scaleBitmapToWidth(Bitmap paramBitmap, int paramInt) {
    if (paramBitmap == null)
      return null;
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    float f = (float)paramInt / i;
    Matrix matrix = new Matrix();
    matrix.postScale(f, f);
    Bitmap bitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j, matrix, true);
    if (!paramBitmap.isRecycled())
      paramBitmap.recycle();
    return bitmap;
  }

  /**
   * [1, 2, 3] gives "1,2,3". A null list returns null and an empty list returns "". A null element
   * throws when it is unboxed.
   */
  public static String joinIntegers(List<Integer> paramList) {
    if (paramList == null)
      return null; 
    int c = paramList.size();
    if (c == 0)
      return ""; 
    StringBuilder stringBuilder = new StringBuilder();
    for (int b = 0;; b++) {
      if (b < c) {
        stringBuilder.append(Integer.toString(((Integer)paramList.get(b)).intValue()));
        if (b < c - 1)
          stringBuilder.append(","); 
        continue;
      } 
      return stringBuilder.toString();
    } 
  }

  /**
   * An index of -1 is treated as 0. Spans are set only when the text has at least ten characters
   * from that index. The seven spans cover consecutive ranges of widths 2, 1, 2, 1, 2, 1 and 1,
   * and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
   */
  public static SpannableString createSpannedText(String paramString, int paramInt, Context paramContext) {
    SparseArray sparseArray = new SparseArray();
    SpannableString spannableString = new SpannableString(paramString);
    if (paramInt == -1)
      paramInt = 0; 
    if (spannableString.length() >= paramInt + 10) {
      spannableString.setSpan(sparseArray.get(paramInt), paramInt, paramInt + 2, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 2, paramInt + 3, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 3, paramInt + 5, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 5, paramInt + 6, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 6, paramInt + 8, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 8, paramInt + 9, 33);
      spannableString.setSpan(sparseArray.get(paramInt), paramInt + 9, paramInt + 10, 33);
    } 
    return spannableString;
  }

  public static byte[] compressBitmapToSize(Bitmap paramBitmap, long paramLong) {
    if (paramBitmap == null)
      return null;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    int i = 100;
    paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
    // lower the JPEG quality in steps of 10 until the output fits
    while (i > 0 && byteArrayOutputStream.toByteArray().length > paramLong) {
      byteArrayOutputStream.reset();
      i -= 10;
      paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
    } 
    // The source is recycled after its last compression, so the caller gets only the bytes back.
    if (!paramBitmap.isRecycled())
      paramBitmap.recycle();
    return byteArrayOutputStream.toByteArray();
  }

  /**
   * Copies paramFile1 into the directory paramFile2 under the same name, then deletes the source.
   * The source is deleted only after transferTo returns, so a copy that throws leaves the source
   * in place. Exceptions during copying are caught and only the channels are closed, so the caller
   * gets no error for a failed copy.
   */
  public static void moveFile(File paramFile1, File paramFile2) throws IOException {
    File file = new File(paramFile2, paramFile1.getName());
    FileChannel fileChannel1 = null;
    FileChannel fileChannel2 = null;
    try {
      fileChannel2 = new FileOutputStream(file).getChannel();
    } catch (Throwable throwable) {}
    try {
      fileChannel1 = new FileInputStream(paramFile1).getChannel();
      fileChannel1.transferTo(0L, fileChannel1.size(), fileChannel2);
      fileChannel1.close();
      paramFile1.delete();
      fileChannel1.close();
      if (fileChannel2 != null)
        fileChannel2.close(); 
    } catch (Throwable throwable) {
      if (fileChannel1 != null)
        fileChannel1.close(); 
      if (fileChannel2 != null)
        fileChannel2.close(); 
    } 
  }
}
