package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils {
   /**
    * Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0F as different from
    * -0.0F, unlike ==.
    */
   public static boolean equalFloats(Float left, Float right) {
      return left == null ? right == null : right != null && Float.compare(left, right) == 0;
   }

   public double parseRatio(String fraction, double fallback) {
      String text = this.toString();
      if (text == null) {
         return fallback;
      } else {
         try {
            int index = text.indexOf("/");
            if (index == -1) {
               return fallback;
            } else {
               double denominator = Double.parseDouble(text.substring(index + 1));
               if (denominator == 0.0) {
                  return fallback;
               } else {
                  double numerator = Double.parseDouble(text.substring(0, index));
                  return numerator / denominator;
               }
            }
         } catch (NumberFormatException e) {
            return fallback;
         }
      }
   }

   /**
    * Appends count question marks separated by commas, e.g. 3 gives "?,?,?". Zero or a negative
    * count appends nothing.
    */
   public static void appendPlaceholders(StringBuilder sql, int count) {
      for (int i = 0; i < count; i++) {
         sql.append("?");
         if (i < count - 1) {
            sql.append(",");
         }
      }
   }

   public static byte[] decodeBase64(String data) {
      int length = data.length();
      int[] decodeTable = new int[0];
      if (length == 0) {
         return new byte[0];
      } else {
         int validStart = 0;
         int validEnd = length - 1;

         while (validStart < validEnd && decodeTable[data.charAt(validStart) & 255] < 0) {
            validStart++;
         }

         while (validEnd > 0 && decodeTable[data.charAt(validEnd) & 255] < 0) {
            validEnd--;
         }

         int padding = 0;
         if (data.charAt(validEnd) == '=') {
            padding = data.charAt(validEnd - 1) == '=' ? 2 : 1;
         }

         int usableLength = validEnd - validStart + 1;
         int lineBreaks = 0;
         if (length > 76) {
            lineBreaks = (data.charAt(76) == '\r' ? usableLength / 78 : 0) << 1;
         }

         int outputLength = ((usableLength - lineBreaks) * 6 >> 3) - padding;
         byte[] output = new byte[outputLength];
         int byteLimit = outputLength / 3 * 3;
         int byteIndex = 0;
         int lineIndex = 0;
         int sourceIndex = validStart;

         while (byteIndex < byteLimit) {
            sourceIndex++;
            int second = sourceIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[data.charAt(fourth)] << 18 | decodeTable[data.charAt(sourceIndex)] << 12
                  | decodeTable[data.charAt(second)] << 6 | decodeTable[data.charAt(third)];
            output[byteIndex++] = (byte)(value >> 16);
            output[byteIndex++] = (byte)(value >> 8);
            output[byteIndex++] = (byte)value;
            sourceIndex = fourth;
            if (lineBreaks > 0 && ++lineIndex == 19) {
               sourceIndex += 2;
               lineIndex = 0;
            }
         }

         if (byteIndex < outputLength) {
            int shift = 0;
            int value = 0;

            while (sourceIndex <= validEnd - padding) {
               value |= decodeTable[data.charAt(sourceIndex)] << 18 - shift * 6;
               shift++;
               sourceIndex++;
            }

            int bitOffset = 16;

            while (byteIndex < outputLength) {
               output[byteIndex] = (byte)(value >> bitOffset);
               bitOffset -= 8;
               byteIndex++;
            }
         }

         return output;
      }
   }

   /**
    * The height is scaled by the same factor, e.g. 1000x500 to width 500 uses scale 0.5 and gives
    * 500x250. The source is recycled here, so the caller must not draw or read it after this call.
    */
   public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
      if (source == null) {
         return null;
      } else {
         int width = source.getWidth();
         int height = source.getHeight();
         float scale = (float)targetWidth / width;
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         Bitmap output = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
         if (!source.isRecycled()) {
            source.recycle();
         }

         return output;
      }
   }

   /**
    * Expects three "num/den" rational parts for degrees, minutes and seconds, e.g.
    * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
    */
   public static float parseDmsCoordinate(String value, String ref) {
      try {
         String[] parts = value.split(",");
         String[] degree = parts[0].split("/");
         // Degrees and minutes are truncated to whole numbers. Only seconds keep their fraction.
         float degrees = (float)((int)(Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim())));
         String[] minute = parts[1].split("/");
         String[] second = parts[2].split("/");
         float minutes = (float)((int)(Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim())));
         float seconds = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
         float result = seconds / 3600.0F + minutes / 60.0F + degrees;
         // A ref of "H" or "j" negates the result. Any other ref keeps it positive.
         return !ref.equals("H") && !ref.equals("j") ? result : -result;
      } catch (RuntimeException e) {
         return 0.0F;
      }
   }

   /**
    * A null or empty value gives false. Otherwise the result is true only if every character is
    * '.'.
    */
   private static boolean isAllDots(char position, String value) {
      if (value != null && value.length() != 0) {
         int length = value.length();

         for (int i = 0; i < length; i++) {
            if (value.charAt(i) != '.') {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The string is encoded with the platform default charset, so the hash of non-ASCII text
    * depends on the device. The result is always 32 lowercase hex characters.
    */
   public static final String md5Hex(String value) throws NoSuchAlgorithmException {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(value.getBytes());
      byte[] bytes = digest.digest();
      StringBuilder builder = new StringBuilder();
      int length = bytes.length;

      for (int i = 0; i < length; i++) {
         int unsignedByte = bytes[i] & 0xFF;

         String string;
         // Pads single-digit bytes, e.g. 0x0a becomes "0a" rather than "a", so every byte takes
         // exactly two characters.
         for (string = Integer.toHexString(unsignedByte); string.length() < 2; string = "0" + string) {
         }

         builder.append(string);
      }

      return builder.toString();
   }

   public static Bitmap decodeSampledBitmap(Intent intent, int minWidth) {
      if (intent.getData() == null) {
         return null;
      } else {
         String path = "";
         if (TextUtils.isEmpty(path)) {
            return null;
         } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if (outWidth < minWidth) {
               Bitmap bitmap = BitmapFactory.decodeFile(path);
               if (bitmap != null && !bitmap.isRecycled()) {
                  bitmap.recycle();
               }

               return null;
            } else {
               // Landscape is sampled down toward 720 wide and portrait toward 1280 tall, e.g.
               // 3000x2000 gives 3000/720 = 4. Square images keep a scale of 1.
               int scale = 1;
               if (outWidth > outHeight && outWidth > 720) {
                  scale = options.outWidth / 720;
               } else if (outWidth < outHeight && outHeight > 1280) {
                  scale = options.outHeight / 1280;
               }

               if (scale <= 0) {
                  scale = 1;
               }

               options.inSampleSize = scale;
               return BitmapFactory.decodeFile(path, options);
            }
         }
      }
   }

   /**
    * Returns the index of the first character that is not tab, newline, form feed, carriage return
    * or space. If the range is all whitespace, it returns length. Other Unicode spaces count as
    * content.
    */
   public static int skipWhitespace(String value, int start, int length) {
      for (int i = start; i < length; i++) {
         char c = value.charAt(i);
         if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
            return i;
         }
      }

      return length;
   }

   /**
    * Darkens the color toward black: alpha 0 leaves it unchanged and alpha 255 gives black. For
    * example, red channel 128 with alpha 128 uses factor ≈0.498 and becomes 64. The result is
    * always fully opaque.
    */
   private static int applyAlphaToColor(int color, int alpha) {
      float percent = 1.0F - alpha / 255.0F;
      double r2 = (color >> 16 & 0xff) * percent;
      double g2 = (color >> 8 & 0xff) * percent;
      double b2 = (color & 0xff) * percent;
      int newRed = (int)(r2 + 0.5);
      int newGreen = (int)(g2 + 0.5);
      int newBlue = (int)(b2 + 0.5);
      return -16777216 | newRed << 16 | newGreen << 8 | newBlue;
   }

   /**
    * Parses "a={x};b={y}" into {a=x, b=y}. Items without "={" or a closing "}" are skipped
    * silently. lastIndexOf keeps nested braces inside the value, and a repeated key overwrites the
    * earlier one.
    */
   private static Map<String, String> parseBlockMap(String value) {
      String[] firstLevel = value.split(";");
      Map<String, String> result = new HashMap<>();

      for (String item : firstLevel) {
         try {
            String key = item.substring(0, item.indexOf("={"));
            String prefix = key + "={";
            int start = item.indexOf(prefix);
            int end = item.lastIndexOf("}");
            String inner = item.substring(start + prefix.length(), end);
            result.put(key, inner);
         } catch (Exception e) {
         }
      }

      return result;
   }

   /**
    * A null list gives null and an empty list gives "". A null element throws NullPointerException
    * when unboxed.
    */
   public static String joinIntegers(List<Integer> values) {
      if (values == null) {
         return null;
      } else {
         int size = values.size();
         if (size == 0) {
            return "";
         } else {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < size; i++) {
               builder.append(Integer.toString(values.get(i)));
               if (i < size - 1) {
                  builder.append(",");
               }
            }

            return builder.toString();
         }
      }
   }

   public static final int averageBottomRowColor(Bitmap bitmap) {
      int y = bitmap.getHeight() - 1;
      int width = bitmap.getWidth();
      int alpha = 0;
      int red = 0;
      int green = 0;
      int blue = 0;

      for (int x = 0; x < width - 1; x++) {
         int color = bitmap.getPixel(x, y);
         alpha += (-16777216 & color) >> 24;
         red += (16711680 & color) >> 16;
         green += (65280 & color) >> 8;
         blue += color & 255;
      }

      // A bitmap of width 0 throws ArithmeticException here.
      return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
   }

   public static byte[] compressToJpegBytes(Bitmap bitmap, long targetBytes) {
      if (bitmap == null) {
         return null;
      } else {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         int quality = 100;

         // Quality steps down 100, 90, ..., 0. At 0 the loop stops even if the output is still
         // larger than targetBytes.
         while (quality > 0 && stream.toByteArray().length > targetBytes) {
            stream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
         }

         // The input bitmap is recycled, so callers must not use it after this call.
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return stream.toByteArray();
      }
   }

   /**
    * Public methods, including inherited ones, are tried first. Then methods declared on System
    * itself are tried, whatever their access.
    */
   private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
      try {
         return System.class.getMethod(methodName, parameterTypes);
      } catch (NoSuchMethodException publicMissing) {
         Class current = System.class;

         // Only the declared methods of System itself are tried before giving up.
         try {
            return current.getDeclaredMethod(methodName, parameterTypes);
         } catch (NoSuchMethodException declaredMissing) {
            throw new NoSuchMethodException();
         }
      }
   }

   /**
    * Changes the array in place and returns the same array. A negative offset shifts left. A
    * positive offset is an arithmetic right shift, so negative bytes stay negative.
    */
   private static byte[] shiftBytes(byte[] bytes, int offset) {
      for (int i = 0; i < bytes.length; i++) {
         if (offset < 0) {
            bytes[i] = (byte)(bytes[i] << -offset);
         } else {
            bytes[i] = (byte)(bytes[i] >> offset);
         }
      }

      return bytes;
   }
}
