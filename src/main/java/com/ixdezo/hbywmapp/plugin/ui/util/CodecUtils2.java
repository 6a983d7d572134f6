/*
 * Static helpers that share no state and never call one another: they scale an RGB color by an
 * alpha value, join byte arrays, build SQL-style placeholder lists and copy a cursor into memory.
 * Others decode a sampled bitmap, encrypt text with DES or RC4, parse hex strings, match a URL's
 * host against a list, check connectivity and turn a rational coordinate triple into decimal
 * degrees.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils2 {
   /**
    * Each RGB channel is multiplied by 1 - alpha/255 and rounded by adding 0.5 before truncating.
    * Channel 200 with alpha 51 gives f = 0.8 and 160.5, which becomes 160. Alpha 0 keeps the
    * channels and alpha 255 gives zero. The input's top byte is dropped and the result's top byte
    * is always 0xFF.
    */
   private static int applyAlpha(int color, int alpha) {
      float f = 1.0F - (float)alpha / 255.0F;
      int r = (int)((double)(((color >> 16 & 255)) * f) + 0.5D);
      int g = (int)((double)(((color >> 8 & 255)) * f) + 0.5D);
      int b = (int)((double)(((color & 255)) * f) + 0.5D);
      return -16777216 | b | r << 16 | g << 8;
   }

   /**
    * Null arrays throw; otherwise the result holds the first array and then the second, so {1,2}
    * and {3} give {1,2,3}.
    */
   private static byte[] concatBytes(byte[] firstArray, byte[] secondArray) {
      byte[] resultArray = new byte[firstArray.length + secondArray.length];
      System.arraycopy(firstArray, 0, resultArray, 0, firstArray.length);
      System.arraycopy(secondArray, 0, resultArray, firstArray.length, secondArray.length);
      return resultArray;
   }

   /**
    * The comma goes only between items, so count 3 appends "?,?,?". A count of zero or less
    * appends nothing.
    */
   public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
      for(int i = 0; i < count; ++i) {
         stringBuilder.append("?");
         if (i < count - 1) {
            stringBuilder.append(",");
         }
      }
   }

   /**
    * Rows are read from the cursor's current position onward, so rows already passed are not
    * copied. getCount only sizes the new cursor up front. The method owns the source: the finally
    * block closes it on success and when a type check throws.
    */
   public static Cursor copyCursor(Cursor cursor) {
      MatrixCursor destMatrixCursor;
      try {
         destMatrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

         while(cursor.moveToNext()) {
            Object[] objs = new Object[cursor.getColumnCount()];

            for(int i = 0; i < cursor.getColumnCount(); ++i) {
               // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB, so each
               // column keeps its stored type in the copy.
               switch(cursor.getType(i)) {
               case 0:
                  objs[i] = null;
                  break;
               case 1:
                  objs[i] = cursor.getLong(i);
                  break;
               case 2:
                  objs[i] = cursor.getDouble(i);
                  break;
               case 3:
                  objs[i] = cursor.getString(i);
                  break;
               case 4:
                  objs[i] = cursor.getBlob(i);
                  break;
               default:
                  throw new IllegalStateException();
               }
            }

            destMatrixCursor.addRow(objs);
         }
      } finally {
         cursor.close();
      }

      return destMatrixCursor;
   }

   public static Bitmap decodeScaledBitmap(Intent sourceIntent, int minWidth) {
      Bitmap destBitmap;
      // An intent with no data URI yields null before any decoding is tried.
      if (sourceIntent.getData() == null) {
         destBitmap = null;
      } else if (TextUtils.isEmpty("")) {
         destBitmap = null;
      } else {
         BitmapFactory.Options options = new BitmapFactory.Options();
         // The bounds-only pass fills outWidth and outHeight without allocating pixels. The flag
         // must be reset so the later decode returns a real bitmap.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile("", options);
         options.inJustDecodeBounds = false;
         int outWidth = options.outWidth;
         int outHeight = options.outHeight;
         // Images narrower than minWidth produce null.
         if (outWidth < minWidth) {
            Bitmap sourceBitmap = BitmapFactory.decodeFile("");
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
               sourceBitmap.recycle();
            }

            destBitmap = null;
         } else {
            int sampleSize;
            // Landscape images wider than 720 are sampled by width and portrait images taller than
            // 1280 by height, using integer division. A 2000x1000 image gives 2000/720 = 2. Square
            // images and images within the limits keep size 1.
            if (outWidth > outHeight && outWidth > 720) {
               sampleSize = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
               sampleSize = options.outHeight / 1280;
            } else {
               sampleSize = 1;
            }

            // Integer division can give 0 here, for example 700/720, so the guard keeps the sample
            // size at least 1.
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            destBitmap = BitmapFactory.decodeFile("", options);
         }
      }

      return destBitmap;
   }

   /**
    * The key string is encoded in the platform default charset. DESKeySpec needs at least 8 bytes
    * and uses only the first 8, and a shorter key throws InvalidKeyException. The "BC" provider
    * must be registered, otherwise NoSuchProviderException is thrown.
    */
   public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
      byte[] plainTextBytes = content.getBytes();
      // Zero-byte padding fills the plaintext up to a multiple of 8 bytes. The ciphertext is then
      // returned as standard Base64 text.
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      // Mode 1 is Cipher.ENCRYPT_MODE.
      cipher.init(1, secretKey);
      byte[] encryptedBytes = cipher.doFinal(plainTextBytes);
      return Base64.getEncoder().encodeToString(encryptedBytes);
   }

   public static byte[] decodeBase64(String base64String) {
      int[] base64Indices = new int[0];
      int inputLength = base64String.length();
      if (inputLength == 0) {
         return new byte[0];
      } else {
         int endIndex = inputLength - 1;

         int startIndex;
         for(startIndex = 0; startIndex < endIndex && base64Indices[base64String.charAt(startIndex) & 255] < 0; ++startIndex) {
            ;
         }

         while(endIndex > 0 && base64Indices[base64String.charAt(endIndex) & 255] < 0) {
            --endIndex;
         }

         int padding;
         if (base64String.charAt(endIndex) == '=') {
            if (base64String.charAt(endIndex - 1) == '=') {
               padding = 2;
            } else {
               padding = 1;
            }
         } else {
            padding = 0;
         }

         int chunkLength = endIndex - startIndex + 1;
         int chunkCount = 0;
         int newlineCount;
         if (inputLength > 76) {
            newlineCount = base64String.charAt(76) == '\r' ? chunkLength / 78 : 0;
            chunkCount = newlineCount << 1;
         }

         newlineCount = chunkLength - chunkCount;
         int totalChunks = newlineCount * 6 >> 3;
         int outputLength = totalChunks - padding;
         byte[] decodedBytes = new byte[outputLength];
         int validChunks = (outputLength / 3) * 3;
         int byteIndex = 0;
         int counter = 0;

         while(byteIndex < validChunks) {
            ++startIndex;
            int combined = base64Indices[base64String.charAt(startIndex + 3)] << 18
                  | base64Indices[base64String.charAt(startIndex)] << 12
                  | base64Indices[base64String.charAt(startIndex + 1)] << 6
                  | base64Indices[base64String.charAt(startIndex + 2)];
            decodedBytes[byteIndex] = (byte)(combined >> 16);
            ++byteIndex;
            decodedBytes[byteIndex] = (byte)(combined >> 8);
            ++byteIndex;
            decodedBytes[byteIndex] = (byte)combined;
            ++byteIndex;
            startIndex += 3;
            if (chunkCount > 0) {
               ++counter;
               if (counter == 19) {
                  counter = 0;
                  startIndex += 2;
               }
            }
         }

         if (byteIndex < outputLength) {
            int bits = 0;
            int i = 0;

            for(int k = startIndex; k <= endIndex - padding; ++k) {
               bits |= base64Indices[base64String.charAt(k)] << 18 - i * 6;
               ++i;
            }

            for(int shift = 16; byteIndex < outputLength; ++byteIndex) {
               decodedBytes[byteIndex] = (byte)(bits >> shift);
               shift -= 8;
            }
         }

         return decodedBytes;
      }
   }

   private static void doNothing(int[] arr, Object[] objArr, int length) {
      if (arr.length == 8) {
         synchronized(Double.class) {
         }
      } else if (arr.length == 4) {
         synchronized(Double.class) {
         }
      }
   }

   /**
    * Every failure, including the declared exceptions, is caught, so callers get null instead of
    * an exception and must check for it. A fresh cipher is built on each call, so the keystream
    * restarts and the same key and text always give the same bytes.
    */
   public static byte[] encryptRc4(String key, String plainText) throws GeneralSecurityException, IOException {
      byte[] encryptedBytes = null;

      try {
         byte[] textBytes = plainText.getBytes("UTF-8");
         Cipher cipher = Cipher.getInstance("RC4");
         SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
         cipher.init(1, keySpec);
         encryptedBytes = cipher.update(textBytes);
      } catch (Throwable e) {
         e.getMessage();
      }

      return encryptedBytes;
   }

   /**
    * Only an exact runtime-class match counts, so subclass instances are skipped, as are null
    * slots. The first match wins. A null array, an empty array or no match gives -1.
    */
   public static int findIndexOfClass(Object[] objArr, Class clazz) {
      int index = -1;
      if (objArr != null && objArr.length != 0) {
         int length = objArr.length;

         for(int i = 0; i < length; ++i) {
            if (objArr[i] != null && objArr[i].getClass().equals(clazz)) {
               index = i;
               break;
            }
         }

         return index;
      } else {
         return -1;
      }
   }

   /**
    * Null-safe equality. When o1 is non-null, the result depends on o1's equals method, which may
    * not be symmetric with o2's.
    */
   public static boolean isEqual(Object o1, Object o2) {
      if (o1 == null) {
         return o2 == null;
      } else {
         return o1.equals(o2);
      }
   }

   /**
    * A null context is reported as connected. Any exception during the lookup, such as a null
    * manager or a refused call, is swallowed and gives false.
    */
   public static boolean isNetworkConnected(Context context) {
      if (context == null) {
         return true;
      } else {
         try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
               int count = networkInfos.length;

               for(int i = 0; i < count; ++i) {
                  NetworkInfo info = networkInfos[i];
                  // One network that is both available and CONNECTED is enough to return true.
                  if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                     return true;
                  }
               }

            }
         } catch (Exception e) {
            ;
         }

         return false;
      }
   }

   private void jsonPut(String key, Object obj, JSONObject outObj) throws JSONException {
      // A null key, value or target makes the call do nothing. Unlike the other helpers, this one
      // is an instance method.
      if (key != null && obj != null && outObj != null) {
         if (obj instanceof JSONObject) {
            Iterator keys = ((JSONObject)obj).keys();

            while(keys.hasNext()) {
               keys.next();
            }
         } else {
            outObj.put(key, obj);
         }

      }
   }

   /**
    * A null url, a null list, an empty list or a URL without a host all give false.
    */
   public static boolean matchesHost(String url, List<String> hostList, boolean strict) {
      boolean f = false;
      if (url != null && hostList != null && !hostList.isEmpty()) {
         String host = Uri.parse(url).getHost();
         if (host == null) {
            return false;
         }
         Iterator<String> iterator = hostList.iterator();
         while(iterator.hasNext()) {
            String hostEntry = iterator.next();
            if (!TextUtils.isEmpty(hostEntry)) {
               if (strict) {
                  if (!TextUtils.equals(host, hostEntry)) {
                     continue;
                  }
                  f = true;
                  break;
               } else {
                  if (host.contains(hostEntry)) {
                     f = true;
                     break;
                  }
                  continue;
               }
            }
         }
      }
      return f;
   }

   /**
    * The array is changed in place and the same array is returned. A negative n shifts left by -n
    * and a positive n shifts right. Each byte is sign-extended before a right shift, so -128 >> 1
    * gives -64. Bits shifted past the top of a byte are dropped, so 0x41 << 1 becomes 0x82, which
    * is -126.
    */
   private static byte[] shiftBytes(byte[] bytes, int n) {
      for (int i = 0; i < bytes.length; i++) {
         if (n < 0) {
            bytes[i] = (byte) (bytes[i] << -n);
         } else {
            bytes[i] = (byte) (bytes[i] >> n);
         }
      }
      return bytes;
   }

   public static byte[] hexToBytes(String hexString) {
      // Each byte takes two characters, so an odd-length string drops its last character. "ff"
      // parses to 255, which byteValue turns into -1. A character that is not hex throws
      // NumberFormatException.
      int byteCount = hexString.length() / 2;
      byte[] bytes = new byte[byteCount];
      int index = 0;
      while (index < byteCount) {
         int offset = index * 2;
         bytes[index] = Integer.valueOf(hexString.substring(offset, offset + 2), 16).byteValue();
         index++;
      }
      return bytes;
   }

   // Converts a "deg/div,min/div,sec/div" rational triple into decimal degrees.
   public static float parseCoordinate(String coord, String direction) {
      float result;
      // A missing part, an unparsable number, or a null coord or direction throws a
      // RuntimeException, which is caught here and gives 0.
      try {
         String[] parts = coord.split(",");
         String[] degreeParts = parts[0].split("/");
         // Degrees and minutes are truncated to whole numbers after their division, while seconds
         // keep their fraction. "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
         int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
         String[] minuteParts = parts[1].split("/");
         String[] secondParts = parts[2].split("/");
         result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0F
               + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0F + degrees;
         if (direction.equals('H') || direction.equals('j')) {
            result = -result;
         }
      } catch (RuntimeException e) {
         return 0.0F;
      }

      return result;
   }
}
