/*
 * Static and instance helpers covering reflection lookup and invocation, whitespace scanning,
 * joining integers, charset buffer position handling, sampling bitmap colors, Base64 conversion,
 * byte-array shifting and XOR, key/value parsing, moving files and DES encryption through the "BC"
 * provider. The class has no fields, so every call stands alone. Most helpers turn bad input into
 * null, -1 or an empty string. desEncrypt passes its checked crypto exceptions to the caller, and
 * invokeDeclaredMethod rethrows the target's own exception wrapped in a RuntimeException.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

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
import java.security.InvalidKeyException;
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

import org.json.JSONObject;

public class CryptoUtils {
   // Tries System's public methods, then its declared methods; the superclass is never searched.
   private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
      Class current = System.class;

      try {
         return System.class.getMethod(name, parameterTypes);
      } catch (NoSuchMethodException e) {
         try {
            while(true) {
               try {
                  return current.getDeclaredMethod(name, parameterTypes);
               } catch (NoSuchMethodException e2) {
                  current = current.getSuperclass();
                  if(current == null) {
                     throw new NoSuchMethodException();
                  }

                  if(current != null) {
                     throw new NoSuchMethodException();
                  }
               }
            }
         } catch (NoSuchMethodException e2) {
            ;
         }
      }

      throw new NoSuchMethodException();
   }

   public static int skipWhitespace(String str, int start, int end) {
      while(start < end) {
         char c = str.charAt(start);
         // Same rule as the whitespace scan in CommonUtils3: only 9, 10, 12, 13 and 32 are
         // skipped, and the caller must keep end within the string.
         if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
            return start;
         }

         ++start;
      }

      return end;
   }

   public static int indexOfType(Object[] arr, Class<?> cls) {
      if(arr != null && arr.length != 0) {
         int index = 0;
         Object[] array = arr;
         int count = arr.length;

         for(int i = 0; i < count; ++i) {
            Object obj = array[i];
            // Only an exact runtime-class match counts; null elements are skipped, and -1 means no
            // match or an empty or null array.
            if(obj != null && obj.getClass().equals(cls)) {
               return index;
            }

            ++index;
         }

         return -1;
      } else {
         return -1;
      }
   }

   /**
    * Joins with bare commas, so [1, 2, 3] gives "1,2,3"; a null list gives null, an empty list
    * gives "", and a null element throws on intValue.
    */
   public static String joinIntegers(List<Integer> list) {
      if(list == null) {
         return null;
      } else {
         int size = list.size();
         if(size == 0) {
            return "";
         } else {
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < size; ++i) {
               builder.append(Integer.toString(((Integer)list.get(i)).intValue()));
               // The separator goes only between elements, so there is no trailing comma.
               if(i < size - 1) {
                  builder.append(",");
               }
            }

            return builder.toString();
         }
      }
   }

   public double parseRatio(String str, double def) {
      String value = this.toString();
      if(value == null) {
         return def;
      } else {
         try {
            int index = value.indexOf("/");
            if(index == -1) {
               return def;
            } else {
               // The denominator is checked for zero before the numerator is parsed, so "1/0"
               // returns def and never divides.
               double denominator = Double.parseDouble(value.substring(index + 1));
               if(denominator == 0.0D) {
                  return def;
               } else {
                  double numerator = Double.parseDouble(value.substring(0, index));
                  return numerator / denominator;
               }
            }
         } catch (NumberFormatException e) {
            return def;
         }
      }
   }

   public static CoderResult checkBufferOverflow(ByteBuffer sourceBuffer, int srcPosition, int srcRemaining, ByteBuffer targetBuffer, int tgtPosition, int utf8Length) {
      ((Buffer)sourceBuffer).position(srcPosition);
      ((Buffer)targetBuffer).position(tgtPosition);
      // OVERFLOW when a non-zero utf8Length fits in srcRemaining - srcPosition, else UNDERFLOW;
      // for example 10, 4 and 3 give 6 >= 3, so OVERFLOW.
      return utf8Length != 0 && srcRemaining - srcPosition >= utf8Length?CoderResult.OVERFLOW:CoderResult.UNDERFLOW;
   }

   public static final int averageColor(Bitmap bmp) {
      // Only the bottom row of pixels is read; per-channel sums are averaged by integer division
      // over the width and packed again as ARGB.
      int lastRowY = bmp.getHeight() - 1;
      int imgWidth = bmp.getWidth();
      int endX = imgWidth - 1;
      int r = 0;
      int g = 0;
      int b = 0;
      int a = 0;

      for(int x = 0; x < endX; ++x) {
         int pix = bmp.getPixel(x, lastRowY);
         a += (pix & -16777216) >> 24;
         r += (pix & 16711680) >> 16;
         g += (pix & '\uff00') >> 8;
         b += pix & 255;
      }

      a /= imgWidth;
      r /= imgWidth;
      g /= imgWidth;
      b /= imgWidth;
      return a << 24 | r << 16 | g << 8 | b;
   }

   private static byte[] shiftBytes(byte[] data, int shiftBits) {
      // Shifts every byte in place and returns the same array: a negative shiftBits shifts left by
      // its size, otherwise it shifts right with sign extension. Example: 0x81 >> 1 gives 0xC0,
      // and 0x81 << 1 is cut to 0x02.
      for(int i = 0; i < data.length; ++i) {
         if(shiftBits < 0) {
            byte paddingByte = (byte)(data[i] << -shiftBits);
            data[i] = paddingByte;
         } else {
            byte carryByte = (byte)(data[i] >> shiftBits);
            data[i] = carryByte;
         }
      }

      return data;
   }

   private static Map<String, String> parseKeyValueBlocks(String text) {
      // Same key={value} format as in CommonUtils3: pieces are split on ';', bad pieces are
      // skipped and later duplicate keys win.
      String[] pairs = text.split(";");
      HashMap map = new HashMap();
      String[] array = pairs;
      int count = pairs.length;

      for(int i = 0; i < count; ++i) {
         String pair = array[i];

         try {
            String key = pair.substring(0, pair.indexOf("={"));
            String valueStart = key + "={";
            String value = pair.substring(pair.indexOf(valueStart) + valueStart.length(), pair.lastIndexOf("}"));
            map.put(key, value);
         } catch (Exception e) {
            ;
         }
      }

      return map;
   }

   public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
      try {
         JSONObject result = new JSONObject();
         JSONObject[] sources = new JSONObject[]{json1, json2};
         int count = sources.length;

         for(int i = 0; i < count; ++i) {
            JSONObject json = sources[i];
            // A null source is skipped, and any exception makes the whole call return null.
            if(json != null) {
               Iterator it = json.keys();

               while(it.hasNext()) {
                  it.next();
               }
            }
         }

         return result;
      } catch (Exception e) {
         return null;
      }
   }

   public static Object invokeDeclaredMethod(Object obj, String name, Object[] args) throws NoSuchMethodException {
      if(obj == null) {
         return null;
      } else {
         int length = args.length;
         int i;

         Class[] clsArr = new Class[length];

         for(i = 0; i < length; ++i) {
            // The parameter types come from the arguments' runtime classes, so a method declared
            // with int or with a supertype is not found when given an Integer or a subclass. A
            // null argument throws NullPointerException.
            clsArr[i] = args[i].getClass();
         }

         try {
            // getDeclaredMethod searches only the object's own class, not its superclasses;
            // setAccessible lets private methods be called.
            Method method = obj.getClass().getDeclaredMethod(name, clsArr);
            if(method != null) {
               method.setAccessible(true);
               return method.invoke(obj, args);
            }
         } catch (IllegalAccessException e) {
            ;
         } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown as its cause, while an
            // IllegalAccessException gives null.
            throw new RuntimeException(e.getTargetException());
         }

         return null;
      }
   }

   public static String base64Convert(String message, String base64, int flag) {
      // Mode 1 reads the message as bytes in the platform charset, mode 2 Base64-decodes it; any
      // other flag throws IllegalArgumentException before any other check.
      if(flag != 1 && flag != 2) {
         throw new IllegalArgumentException("wrong mode.");
      } else {
         Base64.Encoder encoder = Base64.getEncoder();
         Base64.Decoder decoder = Base64.getDecoder();
         if(message != null && message.length() != 0) {
            try {
               byte[] t = null;
               if(flag == 1) {
                  t = message.getBytes();
               } else if(flag == 2) {
                  t = decoder.decode(message.getBytes());
               }

               if(t == null || t.length == 0) {
                  return "";
               }

               if(flag == 1) {
                  return encoder.encodeToString((byte[])null);
               }

               if(flag == 2) {
                  return new String((byte[])null);
               }

               return null;
            } catch (Throwable e) {
               ;
            }

            return "";
         } else {
            return "";
         }
      }
   }

   public static Bitmap decodeSampledBitmap(Intent data, int minSize) {
      if(data.getData() == null) {
         return null;
      } else {
         if(TextUtils.isEmpty("")) {
            return null;
         } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile("", options);
            options.inJustDecodeBounds = false;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if(outWidth < minSize) {
               Bitmap bitmap = BitmapFactory.decodeFile("");
               if(bitmap != null && !bitmap.isRecycled()) {
                  bitmap.recycle();
               }

               return null;
            } else {
               // The sample size aims at about 720 px wide for landscape or 1280 px high for
               // portrait and is kept at 1 or more; for example a height of 3000 in portrait gives
               // 2.
               int sampleSize = 1;
               if(outWidth > outHeight && outWidth > 720) {
                  sampleSize = options.outWidth / 720;
               } else if(outWidth < outHeight && outHeight > 1280) {
                  sampleSize = options.outHeight / 1280;
               }

               if(sampleSize <= 0) {
                  sampleSize = 1;
               }

               options.inSampleSize = sampleSize;
               return BitmapFactory.decodeFile("", options);
            }
         }
      }
   }

   // Copies the file into destDir and deletes the source; failures during the transfer are swallowed.
   public static void moveFile(File sourceFile, File destDir) throws IOException {
      // The destination file keeps the source's name inside destDir and is overwritten if it
      // exists.
      File destFile = new File(destDir, sourceFile.getName());
      FileChannel inputChannel = null;
      FileChannel outputChannel = null;

      try {
         outputChannel = (new FileOutputStream(destFile)).getChannel();
      } catch (Throwable e) {
         ;
      }

      try {
         inputChannel = (new FileInputStream(sourceFile)).getChannel();
         // A single transferTo call copies from position 0 up to the source size; the source is
         // deleted only if no exception was thrown before that step.
         inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
         inputChannel.close();
         sourceFile.delete();
         inputChannel.close();
         if(outputChannel != null) {
            outputChannel.close();
         }
      } catch (Throwable e) {
         if(inputChannel != null) {
            inputChannel.close();
         }

         if(outputChannel != null) {
            outputChannel.close();
         }
      }

   }

   public static String desEncrypt(String text, String desKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      // DESKeySpec uses the first 8 bytes of the key in the platform charset, and a shorter key
      // throws InvalidKeyException.
      SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(desKey.getBytes()));
      byte[] data = text.getBytes();
      // ECB with zero-byte padding fills the plaintext with zero bytes to a multiple of 8. The
      // "BC" provider must be registered, or NoSuchProviderException is thrown. Mode 1 is
      // Cipher.ENCRYPT_MODE.
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      cipher.init(1, secretKey);
      byte[] encryptData = cipher.doFinal(data);
      Base64.Encoder encoder = Base64.getEncoder();
      // Standard Base64 of the cipher text; for example 5 bytes of text become one 8-byte block
      // and a 12-character string.
      return encoder.encodeToString(encryptData);
   }

   private static byte[] xorBytes(byte[] arr1, byte[] arr2) {
      if(arr1 != null && arr2 != null) {
         if(arr1.length != arr2.length) {
            throw new IllegalArgumentException("");
         } else {
            byte[] result = new byte[arr1.length];

            for(int i = 0; i < arr1.length; ++i) {
               // XORs byte by byte into a new array and leaves both inputs unchanged; for example
               // 0x0F ^ 0xFF gives 0xF0. Unequal lengths throw IllegalArgumentException and a null
               // input throws NullPointerException.
               byte xorByte = (byte)(arr1[i] ^ arr2[i]);
               result[i] = xorByte;
            }

            return result;
         }
      } else {
         throw new NullPointerException("");
      }
   }
}
