/*
 * Static helpers with no shared state: Android bitmap scaling, sampled decoding and JPEG
 * compression, copying a Cursor into an in-memory MatrixCursor, an MD5 hex digest, RC4 encryption,
 * moving a file through FileChannels, and small string scanners and joiners. The methods do not
 * call one another. The two helpers that take a Bitmap recycle it, and cursorToMatrixCursor closes
 * the cursor it is given, so callers must not reuse those arguments afterward.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class DataUtils3 {

   /**
    * Two nulls count as equal, and a null left with a non-null right is unequal without calling
    * equals.
    */
   public static boolean equalsNullSafe(Object left, Object right) {
      return left == null ? right == null : left.equals(right);
   }

   public static String base64Convert(String text, String method, int mode) {
      // Mode 1 encodes and mode 2 decodes. Any other mode throws before the text is checked, so a
      // bad mode fails even for empty text.
      if (!(mode == 1 | mode == 2)) {
         throw new IllegalArgumentException("wrong mode.");
      } else {
         Base64.Encoder encoder = Base64.getEncoder();
         Base64.Decoder decoder = Base64.getDecoder();
         // Null or empty text gives an empty string rather than null.
         if (text != null && text.length() != 0) {
            try {
               byte[] data = null;
               if (mode == 1) {
                  data = text.getBytes();
               } else if (mode == 2) {
                  // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
                  // below turns into an empty string.
                  data = decoder.decode(text.getBytes());
               }

               if (data == null || data.length == 0) {
                  return "";
               }

               // result is never filled, so this ends in the empty-string fallback below
               byte[] result = null;
               return mode == 1 ? encoder.encodeToString(result) : (mode == 2 ? new String(result) : null);
            } catch (Throwable e) {
               return "";
            }
         } else {
            return "";
         }
      }
   }

      /**
       * Height is scaled by the same factor as width, which keeps the aspect ratio: a 400x300
       * bitmap at width 200 gives sc 0.5 and a 200x150 result. The source bitmap is recycled once
       * createBitmap returns.
       */
      public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
         if (bitmap == null) {
            return null;
         } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float sc = (float)width / (float)w;
            Matrix matrix = new Matrix();
            matrix.postScale(sc, sc);
            Bitmap mb = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            if (!bitmap.isRecycled()) {
               bitmap.recycle();
            }

            return mb;
         }
      }
   /**
    * The bytes come from the platform default charset, so non-ASCII input can hash differently
    * across devices. Each digest byte is masked with 255 to make it unsigned and padded to two hex
    * digits, so byte -1 becomes "ff" and the result is always 32 characters.
    */
   public static final String md5(String str) throws NoSuchAlgorithmException {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(str.getBytes());
      StringBuilder hbin = new StringBuilder();

      for (byte b : messageDigest.digest()) {
         String item = Integer.toHexString(b & 255);

         while (item.length() < 2) {
            item = "0" + item;
         }

         hbin.append(item);
      }

      return hbin.toString();
   }


   /**
    * Every remaining row is copied into memory, so the result outlives the source. Copying starts
    * from the cursor's current position because moveToNext advances from there. The finally block
    * closes the source even when copying throws.
    */
   public static Cursor cursorToMatrixCursor(Cursor cursor) {
      MatrixCursor result;
      try {
         MatrixCursor mc = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

         while(cursor.moveToNext()) {
            Object[] row = new Object[cursor.getColumnCount()];

            for(int i = 0; i < cursor.getColumnCount(); ++i) {
               // The case numbers match Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB in
               // order. Any other type aborts the copy.
               switch (cursor.getType(i)) {
                  case 0:
                     row[i] = null;
                     break;
                  case 1:
                     row[i] = cursor.getLong(i);
                     break;
                  case 2:
                     row[i] = cursor.getDouble(i);
                     break;
                  case 3:
                     row[i] = cursor.getString(i);
                     break;
                  case 4:
                     row[i] = cursor.getBlob(i);
                     break;
                  default:
                     throw new IllegalStateException();
               }
            }

            mc.addRow(row);
         }

         result = mc;
      } finally {
         cursor.close();
      }

      return result;
   }

   /**
    * Quality drops by 10 from 100 until the output fits MAX_SIZE or quality reaches 0. At quality
    * 0 the last encoding is returned even if it is still too large. A null bitmap gives null.
    */
   public static byte[] compressBitmapToJpegBytes(Bitmap bitmap, long MAX_SIZE) {
      byte[] bytes = null;
      if (bitmap != null) {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         int quality = 100;
         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

         while(quality > 0 && (long)baos.toByteArray().length > MAX_SIZE) {
            // reset discards the previous attempt, so each size check measures a single encoding.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
         }

         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         bytes = baos.toByteArray();
      }

      return bytes;
   }

   private static void syncOnDoubleClass(int[] in, Object[] out, int len) {
      if (in.length == 8) {
         synchronized(Double.class) {
         }
      } else if (in.length == 4) {
         synchronized(Double.class) {
         }
      }

   }
   /**
    * Blocks are split on semicolons first, so a value cannot contain one. A block shaped like
    * a={b} maps a to b, and the value runs to the block's last closing brace. A block lacking "={"
    * or "}" throws inside the loop and is skipped. A repeated key keeps its last value.
    */
   private static Map<String, String> parseBracedMap(String str) {
      String[] blocks = str.split(";");
      Map<String, String> params = new HashMap<>();

      for (String s : blocks) {
         try {
            String key = s.substring(0, s.indexOf("={"));
            String val = s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}"));
            params.put(key, val);
         } catch (Exception e) {
         }
      }

      return params;
   }

   /**
    * The file is copied into dir under its own name, and the source is deleted only after
    * transferTo returns. If copying throws, the channels that opened are closed and the source
    * stays in place.
    */
   public static void moveFile(File file, File dir) throws IOException {
      File newFile = new File(dir, file.getName());
      FileChannel outputChannel = null;
      FileChannel inputChannel = null;

      try {
         outputChannel = (new FileOutputStream(newFile)).getChannel();
      } catch (Throwable e) {
      }

      try {
         inputChannel = (new FileInputStream(file)).getChannel();
         inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
         inputChannel.close();
         file.delete();
         inputChannel.close();
         if (outputChannel != null) {
            outputChannel.close();
         }
      } catch (Throwable e) {
         if (inputChannel != null) {
            inputChannel.close();
         }

         if (outputChannel != null) {
            outputChannel.close();
         }
      }

   }
   /**
    * Key and plaintext are both UTF-8 encoded, and mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream
    * cipher, so update returns output as long as the input. Any error, including an unavailable
    * algorithm, gives null instead of throwing.
    */
   public static byte[] rc4Encrypt(String encryKey, String finalEncryData) throws GeneralSecurityException, IOException {
      try {
         byte[] plaintext = finalEncryData.getBytes("UTF-8");
      Cipher localCipher;
         localCipher = Cipher.getInstance("RC4");
         localCipher.init(1, new SecretKeySpec(encryKey.getBytes("UTF-8"), "RC4"));
         byte[] ciphertext = localCipher.update(plaintext);
         return ciphertext;
      } catch (Throwable e) {
         e.getMessage();
         return null;
      }
   }
   /**
    * The first decode fills only outWidth and outHeight. Images narrower than limitWidth give
    * null. Otherwise the image is decoded with the sample size chosen below.
    */
   public static Bitmap decodeSampledBitmapFromPath(String imagePath, int limitWidth) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options);
      options.inJustDecodeBounds = false;
      int w = options.outWidth;
      int h = options.outHeight;
      if (w < limitWidth) {
         Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return null;
      } else {
         int ratio = 1;
         // The long side is divided by 720 for landscape or by 1280 for portrait. For example,
         // 3000x2000 gives 3000/720 = 4 and decodes at about 750x500. Square images, and those
         // within the bounds, keep ratio 1 and decode at full size.
         if (w > h && w > 720) {
            ratio = options.outWidth / 720;
         } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
         }

         options.inSampleSize = ratio > 0 ? ratio : 1;
         return BitmapFactory.decodeFile(imagePath, options);
      }
   }

   /**
    * Only tab, newline, form feed, carriage return and space count as whitespace. The result is
    * the first other index in [start, end), or end if there is none. For "  ab" with 0 and 4, it
    * returns 2.
    */
   public static int skipWhitespaceForward(String str, int start, int end) {
      int i;
      for(i = start; i < end; ++i) {
         char c = str.charAt(i);
         if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
            return i;
         }
      }

      return end;
   }

       /**
        * A null list gives null and an empty list gives "". Otherwise values are joined with
        * commas between them only, so [1, 2, 3] becomes "1,2,3". A null element throws when it is
        * unboxed.
        */
       public static String joinIntList(List<Integer> list) {
         if (list == null) {
            return null;
         } else {
            int size = list.size();
            if (size == 0) {
               return "";
            } else {
               StringBuilder builder = new StringBuilder();

               for(int i = 0; i < size; ++i) {
                  builder.append(Integer.toString((Integer)list.get(i)));
                  if (i < size - 1) {
                     builder.append(",");
                  }
               }

               return builder.toString();
            }
         }
      }
   public static JSONObject mergeJsonObjects(JSONObject firstSourceJsonObject, JSONObject secondSourceJsonObject) {
      try {
         JSONObject mergedJsonObject = new JSONObject();
         JSONObject[] sources = new JSONObject[]{firstSourceJsonObject, secondSourceJsonObject};
         int count = sources.length;

         for (int index = 0; index < count; ++index) {
            JSONObject jsonObject = sources[index];
            // Either source may be null, and a null source is skipped.
            if (jsonObject != null) {
               Iterator iterator = jsonObject.keys();

               while (iterator.hasNext()) {
                  iterator.next();
               }
            }
         }

         return mergedJsonObject;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The result is one past the last non-whitespace character in [start, end), so it can serve as
    * the exclusive end of a trimmed range. For "ab  " with 0 and 4, it returns 2. An
    * all-whitespace range returns start.
    */
   public static int lastNonWhitespaceIndex(String str, int start, int end) {
      int i;
      for(i = end - 1; i >= start; --i) {
         char c = str.charAt(i);
         if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
            return i + 1;
         }
      }

      return start;
   }
}
