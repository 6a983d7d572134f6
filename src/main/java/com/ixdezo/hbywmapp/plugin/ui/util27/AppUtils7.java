/*
 * Static helpers that share no state, so each method can be called on its own in any order. They
 * cover reflective method calls, null-aware equality, hex, MD5 and DES/Base64 encoding, and URL
 * host matching. The bitmap helpers read image bounds first, then decode with a sample size, or
 * scale and recycle a bitmap. Also here: colour dimming, UTF-8 malformed-sequence results,
 * rational degree parsing and a network connectivity check.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class AppUtils7 {
   /**
    * Gives true only for non-null, non-empty text made wholly of '.' characters, so "..." is true
    * while ".a." and "" are false.
    */
   private static boolean isAllDots(char c, String text) {
      if (text != null && text.length() != 0) {
         int length = text.length();

         for(int i = 0; i < length; ++i) {
            if (text.charAt(i) != '.') {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The lookup uses each argument's runtime class as the exact parameter type and searches only
    * the target's own class. A method taking int, a supertype or an inherited method is therefore
    * not found and NoSuchMethodException reaches the caller. Every entry of args must be non-null.
    */
   public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
      if (target == null) {
         return null;
      } else {
         int count = args.length;
         Class[] paramTypes = new Class[count];

         for(int i = 0; i < count; ++i) {
            paramTypes[i] = args[i].getClass();
         }

         try {
            Class targetClass = target.getClass();
            Method method = targetClass.getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
               // Lets private and protected methods be invoked as well as public ones.
               method.setAccessible(true);
               Object result = method.invoke(target, args);
               return result;
            }
         } catch (IllegalAccessException e) {
            // An access failure is dropped here and the method falls through to return null.
            ;
         } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the invoked method so the RuntimeException
            // carries the real cause rather than the reflection wrapper.
            throw new RuntimeException(e.getTargetException());
         }

         return null;
      }
   }

   private static void emptySync(int[] values, Object[] items, int index) {
      if (values.length == 8) {
         synchronized(Double.class){}
      } else if (values.length == 4) {
         synchronized(Double.class){}
      }

   }

   /**
    * Two nulls count as equal. Comparing primitive values makes NaN unequal to itself and 0.0
    * equal to -0.0, unlike Double.equals.
    */
   public static boolean equalDoubles(Double first, Double second) {
      if (first == null) {
         return second == null;
      } else {
         return second == null ? false : first.doubleValue() == second.doubleValue();
      }
   }

   /**
    * Reads two hex digits per byte, so "0aFF" gives {10, -1}: 255 from radix 16 narrows to -1.
    * With an odd length the last digit is ignored, and a non-hex pair throws
    * NumberFormatException.
    */
   public static byte[] hexToBytes(String hex) {
      int length = hex.length() / 2;
      byte[] bytes = new byte[length];

      for(int i = 0; i < length; ++i) {
         bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
      }

      return bytes;
   }

   public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
      // An intent without a data URI yields no bitmap.
      if (intent.getData() == null) {
         return null;
      } else {
         String path = "";
         if (TextUtils.isEmpty("")) {
            return null;
         } else {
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
            } else {
               byte defaultSample = 1;
               int sampleSize;
               if (width > height && width > 720) {
                  sampleSize = options.outWidth / 720;
               } else if (width < height && height > 1280) {
                  sampleSize = options.outHeight / 1280;
               } else {
                  sampleSize = defaultSample;
               }

               if (sampleSize <= 0) {
                  sampleSize = defaultSample;
               }

               options.inSampleSize = sampleSize;
               return BitmapFactory.decodeFile(path, options);
            }
         }
      }
   }

   public static String desEncrypt(String plainText, String keyText) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      // The key is built from keyText in the platform default charset. DESKeySpec takes its first
      // 8 bytes and throws InvalidKeyException when fewer than 8 are given.
      SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyText.getBytes()));
      byte[] data = plainText.getBytes();
      // ECB with zero-byte padding from the Bouncy Castle provider; if no provider named "BC" is
      // registered this throws NoSuchProviderException.
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      // Mode 1 is Cipher.ENCRYPT_MODE; the ciphertext is then returned as standard Base64.
      cipher.init(1, key);
      return Base64.getEncoder().encodeToString(cipher.doFinal(data));
   }

   /**
    * A null url or list, an empty list, or a URL with no host part gives false, and null or empty
    * candidates are skipped. In exact mode the whole host must equal a candidate. Otherwise a
    * substring is enough, so host "a.b.c" matches candidate "b" only in contains mode.
    */
   public static boolean matchesHostList(String url, List<String> hosts, boolean exactMatch) {
      if (url != null && hosts != null) {
         if (hosts.isEmpty()) {
            return false;
         } else {
            String host = Uri.parse(url).getHost();
            if (host == null) {
               return false;
            } else {
                Iterator iterator = hosts.iterator();

                while(iterator.hasNext()) {
                    String candidate = (String)iterator.next();
                    if (!TextUtils.isEmpty(candidate)) {
                        if (exactMatch) {
                            if (TextUtils.equals(host, candidate)) {
                                return true;
                            }
                        } else if (host.contains(candidate)) {
                            return true;
                        }
                    }
                }
            }
         }
      }
      return false;
   }

   // Darkens the RGB channels by the given alpha (0..255) and returns an opaque color.
   private static int dimColor(int color, int alpha) {
      // Alpha 0 keeps the colour and 255 gives black. With alpha 51 the factor is 0.8, so red 201
      // becomes 160.8, and adding 0.5 before truncation rounds it to 161.
      float factor = 1.0F - (float)alpha / 255.0F;
      double red = (double)((color >> 16 & 255) * factor);
      Double.isNaN(red);
      red += 0.5D;
      int redValue = (int)red;
      double channel = (double)((color >> 8 & 255) * factor);
      Double.isNaN(channel);
      channel += 0.5D;
      int greenValue = (int)channel;
      channel = (double)((color & 255) * factor);
      Double.isNaN(channel);
      channel += 0.5D;
      int blueValue = (int)channel;
      // Whatever alpha the input colour had is replaced by full opacity.
      return 0xff000000 | redValue << 16 | greenValue << 8 | blueValue;
   }

   /**
    * The first decode, with inJustDecodeBounds set, only fills outWidth and outHeight without
    * allocating pixels. The flag is cleared before the real decode.
    */
   public static Bitmap decodeSampledBitmap(String path, int minWidth) {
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
      } else {
         byte defaultSample = 1;
         int sampleSize = defaultSample;
         // Landscape images wider than 720 get width / 720 and portrait images taller than 1280
         // get height / 1280, using integer division. So 2000x1000 gives 2 and 1000x3000 gives 2,
         // while square or small images stay at 1.
         if (width > height) {
            sampleSize = defaultSample;
            if (width > 720) {
               sampleSize = options.outWidth / 720;
            }
         } else {
            sampleSize = defaultSample;
            if (width < height) {
               sampleSize = defaultSample;
               if (height > 1280) {
                  sampleSize = options.outHeight / 1280;
               }
            }
         }

         // BitmapFactory treats inSampleSize below 1 as 1 and rounds other values down to a power
         // of two, so 2500 wide gives 3 here but decodes at 2.
         sampleSize = sampleSize > 0 ? sampleSize : defaultSample;
         options.inSampleSize = sampleSize;
         return BitmapFactory.decodeFile(path, options);
      }
   }

   /**
    * Reads up to length - 1 bytes after a lead byte, advancing the buffer's position. The first
    * byte that is not of the form 10xxxxxx ends the scan with a malformed length of i. For length
    * 3, where the first read byte is valid and the second is not, the result is
    * malformedForLength(2). The buffer must hold enough bytes or get() throws
    * BufferUnderflowException.
    */
   public static CoderResult malformedResult(ByteBuffer buffer, int length) {
      for(int i = 1; i < length; ++i) {
         if ((buffer.get() & 192) != 128) {
            return CoderResult.malformedForLength(i);
         }
      }

      return CoderResult.malformedForLength(length);
   }

   public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
      if (bitmap == null) {
         return null;
      } else {
         float width = (float)bitmap.getWidth();
         float height = (float)bitmap.getHeight();
         Matrix matrix = new Matrix();
         // Taking the larger ratio keeps the aspect ratio and makes the result cover the target
         // box. For example, 400x200 toward 100x100 gives ratios 0.25 and 0.5 and yields 200x100.
         float scaleX = targetWidth / width;
         float scale = targetHeight / height;
         if (scale <= scaleX) {
            scale = scaleX;
         }

         matrix.postScale(scale, scale);
         Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
         // createBitmap may hand back the source itself; only recycle it when a new bitmap was made
         if (scaled != bitmap && !bitmap.isRecycled()) {
            // The caller must not use the input bitmap after this call when a new one was
            // returned.
            bitmap.recycle();
         }

         return scaled;
      }
   }

   /**
    * Writes two uppercase digits per byte, high nibble first, so {10, -1} becomes "0AFF", the
    * reverse of hexToBytes.
    */
   private static String bytesToHex(byte[] bytes) {
      char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] chars = new char[bytes.length * 2];

      for(int i = 0; i < bytes.length; ++i) {
         int value = bytes[i] & 255;
         int index = i * 2;
         chars[index] = digits[value >>> 4];
         chars[index + 1] = digits[value & 15];
      }

      return new String(chars);
   }

   // Parses "d/x,m/y,s/z" rational degrees, minutes and seconds into decimal degrees.
   public static float parseDmsToDecimal(String value, String ref) {
      float result;
      try {
         String[] parts = value.split(",");
         String[] fraction = parts[0].split("/");
         // Degrees and minutes are truncated to whole numbers after their division and only
         // seconds keep a fraction. "51/1,30/1,36/1" gives 51 + 0.5 + 0.01 = 51.51.
         int degrees = (int)(Float.parseFloat(fraction[0].trim()) / Float.parseFloat(fraction[1].trim()));
         fraction = parts[1].split("/");
         String[] seconds = parts[2].split("/");
         result = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim()) / 3600.0F + (float)((int)(Float.parseFloat(fraction[0].trim()) / Float.parseFloat(fraction[1].trim()))) / 60.0F + (float)degrees;
         if (!ref.equals('H')) {
            boolean negative = ref.equals('j');
            if (!negative) {
               return result;
            }
         }

         result = -result;
      } catch (RuntimeException e) {
         result = 0.0F;
      }

      return result;
   }

   public static boolean safeEquals(Object first, Object second) {
      // Delegates to first's own equals, so the result follows that class's definition of
      // equality.
      return first == null ? second == null : first.equals(second);
   }

   /**
    * Reports true for a null context. Otherwise it gives true as soon as any network is both
    * available and CONNECTED. Any exception, such as a SecurityException from a missing
    * permission, gives false.
    */
   public static boolean isNetworkConnected(Context context) {
      if (context == null) {
         return true;
      } else {
         try {
            Object service = context.getSystemService("connectivity");
            NetworkInfo[] networks = ((ConnectivityManager)service).getAllNetworkInfo();
            if (networks != null) {
               int count = networks.length;

               for(int i = 0; i < count; ++i) {
                  NetworkInfo info = networks[i];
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

   public static String base64Convert(String input, String extra, int mode) {
      // A mode other than 1 or 2 throws IllegalArgumentException, and null or empty input returns
      // "".
      if (mode == 1 || mode == 2) {
          Base64.Encoder encoder = Base64.getEncoder();
          Base64.Decoder decoder = Base64.getDecoder();
         if (input != null && input.length() != 0) {
            try {
               byte[] bytes;
               if (mode == 1) {
                  bytes = input.getBytes();
               } else if (mode == 2) {
                  bytes = decoder.decode(input.getBytes());
               } else {
                  bytes = null;
               }

               if (bytes != null) {
                  int length = bytes.length;
                  if (length != 0) {
                     if (mode == 1) {
                        return encoder.encodeToString(null);
                     } else {
                        if (mode == 2) {
                           return new String((byte[]) null);
                        }

                        return null;
                     }
                  }
               }
            } catch (Throwable e) {
               ;
            }
         }

         return "";
      } else {
         throw new IllegalArgumentException("wrong mode.");
      }
   }

   /**
    * Hashes the text in the platform default charset and returns 32 lowercase hex digits. Each
    * byte is padded to two digits, so 0x0a becomes "0a" rather than "a". Null text throws
    * NullPointerException.
    */
   public static final String md5Hex(String text) throws NoSuchAlgorithmException {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(text.getBytes());
      byte[] hash = digest.digest();
      StringBuilder builder = new StringBuilder();
      byte[] bytes = hash;
      int length = hash.length;

      for(int i = 0; i < length; ++i) {
         String hex;
         for(hex = Integer.toHexString(bytes[i] & 255); hex.length() < 2; hex = "0" + hex) {
            ;
         }

         builder.append(hex);
      }

      text = builder.toString();
      return text;
   }
}
