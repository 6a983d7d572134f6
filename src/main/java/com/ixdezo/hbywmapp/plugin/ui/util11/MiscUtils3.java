/*
 * Static helpers for trimming indexes, class lookup in arrays, boxing primitive types, Base64 text
 * conversion, bitmap decoding, scaling and JPEG compression, URL host checks, parsing
 * "key={value}" blocks and building UTF-8 malformed-input results. The methods keep no state and
 * do not call one another. The scaling and compression helpers recycle the bitmap they are given.
 * decodeSampledBitmap reads only the image header first and uses those sizes to choose the sample
 * size for the real decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {
   /**
    * Scans backward from i - 1 and stops at min. It returns the exclusive end index after the last
    * character that is not tab, LF, FF, CR or space. For s = "ab  ", min 0 and i 4, the scan
    * passes the spaces at 3 and 2 and returns 2. If everything in range is whitespace, it returns
    * min.
    */
   public static int findLastNonWhitespace(String s, int min, int i) {
      int idx = i - 1;

      while(idx >= min) {
         int currentChar = s.charAt(idx);
         if (currentChar != 9 && currentChar != 10 && currentChar != 12 && currentChar != 13 && currentChar != 32) {
            return idx + 1;
         }

         --idx;
      }

      return min;
   }

   public static int indexOfClass(Object[] objects, Class cls) {
      if (objects != null && objects.length != 0) {
         int i = 0;

         for(int j = objects.length; i < j; ++i) {
            // Matches the exact runtime class only, so subclasses do not count. Null entries are
            // skipped, and -1 means no match or an empty array.
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
               return i;
            }
         }

         return -1;
      } else {
         return -1;
      }
   }

   /**
    * Uses the larger of the width and height ratios, so the output covers both target sides and
    * keeps its aspect ratio. The source bitmap is recycled afterwards.
    */
   public static Bitmap scaleToFit(Bitmap bitmap, float width, float height) {
      if (bitmap == null) {
         return null;
      } else {
         float w = (float)bitmap.getWidth();
         float h = (float)bitmap.getHeight();
         Matrix matrix = new Matrix();
         float sx = width / w;
         float sy = height / h;
         float s = sy > sx ? sy : sx;
         matrix.postScale(s, s);
         Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)w, (int)h, matrix, true);
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return newBitmap;
      }
   }

   // mode 1 encodes the string to Base64, mode 2 decodes it; the charset is not used
   public static String base64Convert(String str, String charset, int mode) {
      // The mode is checked before the string, so an invalid mode throws even when str is null or
      // empty.
      if (mode == 1 || mode == 2) {
         Base64.Encoder encoder = Base64.getEncoder();
         Base64.Decoder decoder = Base64.getDecoder();
         if (str != null && str.length() != 0) {
            try {
               byte[] data;
               if (mode == 1) {
                  // getBytes and new String use the platform default charset, so encoding and
                  // decoding agree only on the same platform setting.
                  data = str.getBytes();
               } else if (mode == 2) {
                  data = decoder.decode(str.getBytes());
               } else {
                  data = null;
               }

               // A decode that yields no bytes also falls through to the empty result.
               if (null != data && data.length != 0) {
                  if (mode == 1) {
                     return encoder.encodeToString(data);
                  } else if (mode == 2) {
                     return new String(data);
                  } else {
                     return null;
                  }
               }
            } catch (Throwable e) {
               // invalid input yields the empty result below
            }
         }

         return "";
      } else {
         throw new IllegalArgumentException("wrong mode.");
      }
   }

   private void putJsonValue(String objTreePath, Object target, JSONObject json) throws JSONException {
      if (objTreePath != null && target != null && json != null) {
         if (!(target instanceof JSONObject)) {
            // Only non-object values are stored, under the whole path as a single key. Null
            // arguments make the call do nothing.
            json.put(objTreePath, target);
         } else {
            Iterator<String> it = ((JSONObject)target).keys();

            while(it.hasNext()) {
               it.next();
            }
         }

      }
   }

   // Converts a "deg/div,min/div,sec/div" rational triple into decimal degrees
   public static float parseDmsCoordinate(String coordinate, String ref) {
      float result;
      try {
         // Degrees and minutes are cut to whole numbers before they are combined. For example,
         // "10/1,30/1,1800/100" gives 10 + 0.5 + 18/3600 = 10.505. A missing or bad part makes the
         // method return 0.
         String[] dms = coordinate.split(",");
         String[] s = dms[0].split("/");
         int degree = (int)((Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim())));
         s = dms[1].split("/");
         int minute = (int)(Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
         s = dms[2].split("/");
         float second = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()) / 3600.0F;
         result = second + (float)minute / 60.0F + (float)degree;
         if (!ref.equals('H') && !ref.equals('j')) {
            return result;
         }
      } catch (RuntimeException e) {
         return 0.0F;
      }

      return -result;
   }

   public static boolean floatEquals(Float firVal, Float secVal) {
      if (firVal == null) {
         return secVal == null;
      } else {
         return secVal == null ? false : Float.compare(firVal, secVal) == 0;
      }
   }

   public static Bitmap decodeSampledBitmap(String path, int minWidth) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass fills only outWidth and outHeight without allocating pixels. If the file
      // cannot be decoded, outWidth is -1.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      options.inJustDecodeBounds = false;
      int width = options.outWidth;
      int height = options.outHeight;
      // An image narrower than minWidth returns null instead of a bitmap.
      if (width < minWidth) {
         Bitmap tempImageBitmap = BitmapFactory.decodeFile(path);
         if (null != tempImageBitmap && !tempImageBitmap.isRecycled()) {
            tempImageBitmap.recycle();
         }

         return null;
      } else {
         int target = 1;
         // Landscape images are sampled toward a width of 720 and portrait images toward a height
         // of 1280, using integer division. For example, 2000x1000 gives a sample size of 2.
         // Square images, and images within the limit, decode at full size.
         if (width > height && width > 720) {
            target = options.outWidth / 720;
         } else if (width < height && height > 1280) {
            target = options.outHeight / 1280;
         }

         // Guards against a sample size of 0 when the division result is below one.
         options.inSampleSize = target > 0 ? target : 1;
         return BitmapFactory.decodeFile(path, options);
      }
   }

   public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
      if (null == bitmap) {
         return null;
      } else {
         int w = bitmap.getWidth();
         int h = bitmap.getHeight();
         // Height scales by the same factor, so 400x300 scaled to width 200 gives s = 0.5 and an
         // output of 200x150. The source bitmap is recycled afterwards.
         float s = (float)width / (float)w;
         Matrix matrix = new Matrix();
         matrix.postScale(s, s);
         Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return newBitmap;
      }
   }

   public static boolean hostMatches(String currentUrl, List<String> whiteList, boolean strict) {
      if (null != currentUrl && null != whiteList && !whiteList.isEmpty()) {
         Uri uri = Uri.parse(currentUrl);
         String host = uri.getHost();
         // A URL with no host part, or a null or empty URL or list, never matches.
         if (null == host) {
            return false;
         } else {
            Iterator<String> it = whiteList.iterator();

            while(it.hasNext()) {
               String url = it.next();
               if (!TextUtils.isEmpty(url)) {
                  // Strict mode needs exact host equality. Otherwise any entry that is a substring
                  // of the host matches, so the entry "abc" matches the host "xabcx". Empty
                  // entries are skipped.
                  if (strict) {
                     if (TextUtils.equals(host, url)) {
                        return true;
                     }
                  } else if (host.contains(url)) {
                     return true;
                  }
               }
            }

            return false;
         }
      } else {
         return false;
      }
   }

   private static Map<String, String> parseKeyValueBlocks(String text) {
      String[] blocks = text.split(";");
      Map<String, String> result = new HashMap();
      String[] array = blocks;
      int count = blocks.length;

      for(int index = 0; index < count; ++index) {
         String block = array[index];

         try {
            // Each block must look like key={value}. The key is the text before the first "={",
            // and the value runs up to the last "}". For example, "a={1};b={2}" gives a→1 and b→2.
            // A block without "={" or "}" makes substring throw and is skipped, and a repeated key
            // keeps the last value.
            String key = block.substring(0, block.indexOf("={"));
            String val = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
            result.put(key, val);
         } catch (Exception e) {
         }
      }

      return result;
   }

   public static Class<?> toWrapperClass(Class type) {
      if (type == null) {
         return null;
      } else {
         // Primitive types map to their boxed class, including void to Void. Reference types are
         // returned unchanged, and null returns null.
         if (type.isPrimitive()) {
            if (Boolean.TYPE == type) {
               type = Boolean.class;
            } else if (Integer.TYPE == type) {
               type = Integer.class;
            } else if (Long.TYPE == type) {
               type = Long.class;
            } else if (Short.TYPE == type) {
               type = Short.class;
            } else if (Byte.TYPE == type) {
               type = Byte.class;
            } else if (Double.TYPE == type) {
               type = Double.class;
            } else if (Float.TYPE == type) {
               type = Float.class;
            } else if (Character.TYPE == type) {
               type = Character.class;
            } else if (Void.TYPE == type) {
               type = Void.class;
            }
         }

         return type;
      }
   }

   public static CoderResult malformedResult(ByteBuffer src, int offset) {
      // Reads up to offset - 1 further bytes and moves the buffer's position forward. It stops at
      // the first byte that is not a UTF-8 continuation byte (10xxxxxx). With offset 3, a
      // non-continuation first byte gives malformedForLength(1). If every byte read is a
      // continuation byte, the whole offset is reported.
      for(int i = 1; i < offset; ++i) {
         int b = src.get();
         if ((b & 192) != 128) {
            return CoderResult.malformedForLength(i);
         }
      }

      return CoderResult.malformedForLength(offset);
   }

   public static byte[] compressToSize(Bitmap bitmap, long squareKb) {
      if (null == bitmap) {
         return null;
      } else {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         int quality = 100;
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

         while(true) {
            // The squareKb limit is compared directly with the byte count. Quality drops by 10
            // from 100 and stops once the output fits or quality reaches 0, so there are at most
            // 11 JPEG encodes.
            if (quality > 0 && (long)baos.toByteArray().length > squareKb) {
               baos.reset();
               quality -= 10;
               bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
               continue;
            }

            // The source bitmap is recycled, so the caller keeps only the returned bytes.
            if (!bitmap.isRecycled()) {
               bitmap.recycle();
            }

            return baos.toByteArray();
         }
      }
   }
}
