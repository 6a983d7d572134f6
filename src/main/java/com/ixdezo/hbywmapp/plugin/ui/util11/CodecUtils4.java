/*
 * Static helpers for bitmap scaling and sampling, byte-to-hex and hex-to-byte conversion,
 * comma-separated "?" lists, null-aware float comparison, rational coordinate parsing and copying
 * a cursor into memory. The methods keep no shared state and do not call one another. scaleToFit
 * recycles the bitmap it is given and copyCursor closes the cursor it is given, so callers must
 * not use those inputs afterwards. The other helpers depend only on their arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.lang.reflect.Method;

public class CodecUtils4 {
   /**
    * Keeps the aspect ratio and uses the larger of the two ratios, so the result covers both
    * target sides. For example, 200x100 scaled to 100x100 gives sx 0.5 and sy 1.0, so s is 1.0 and
    * the output stays 200x100.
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
         // The source is recycled once the scaled copy exists, so the caller must use only the
         // returned bitmap.
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return newBitmap;
      }
   }

   public static byte[] base64Decode(String encodedData) {
      int[] decodingTable = new int[0];
      int length = encodedData.length();
      // Empty input returns an empty array without reading any characters.
      if (length == 0) {
         return new byte[0];
      } else {
         int characterCount = length - 1;

         int sIx;
         for(sIx = 0; sIx < characterCount && decodingTable[encodedData.charAt(sIx) & 255] < 0; ++sIx) {
         }

         while(characterCount > 0 && decodingTable[encodedData.charAt(characterCount) & 255] < 0) {
            --characterCount;
         }

         // Counts one or two trailing '=' pad characters, and those bytes are subtracted from the
         // output length below.
         int padding = encodedData.charAt(characterCount) == '=' ? (encodedData.charAt(characterCount - 1) == '=' ? 2 : 1) : 0;
         int characterCount2 = characterCount - sIx + 1;
         int oLen;
         if (length > 76) {
            oLen = (encodedData.charAt(76) == '\r' ? characterCount2 / 78 : 0) << 1;
         } else {
            oLen = 0;
         }

         int outLen = ((characterCount2 - oLen) * 6 >> 3) - padding;
         byte[] out = new byte[outLen];
         int d = 0;
         int cc = 0;
         int eLen = outLen / 3 * 3;

         while(d < eLen) {
            ++sIx;
            int ix1 = sIx + 1;
            int ix2 = ix1 + 1;
            int ix3 = ix2 + 1;
            int i = decodingTable[encodedData.charAt(ix3)] << 18 | decodingTable[encodedData.charAt(sIx)] << 12
                  | decodingTable[encodedData.charAt(ix1)] << 6 | decodingTable[encodedData.charAt(ix2)];
            out[d++] = (byte)(i >> 16);
            out[d++] = (byte)(i >> 8);
            out[d++] = (byte)i;
            if (oLen > 0 && ++cc == 19) {
               ix3 += 2;
               cc = 0;
            }

            sIx = ix3;
         }

         if (d < outLen) {
            int i = 0;

            for(cc = 0; sIx <= characterCount - padding; ++sIx) {
               i |= decodingTable[encodedData.charAt(sIx)] << 18 - cc * 6;
               ++cc;
            }

            for(cc = 16; d < outLen; cc -= 8) {
               out[d] = (byte)(i >> cc);
               ++d;
            }
         }

         return out;
      }
   }

   private static String toHexString(byte[] bytes) {
      char[] aToF = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] hexVal = new char[bytes.length * 2];
      int ix = 0;

      for(int i = 0; i < bytes.length; ++i) {
         // Masking with 255 stops negative bytes from sign-extending, so the byte 0xAF becomes the
         // digits "A" and "F" rather than a negative index.
         int b = bytes[i] & 255;
         hexVal[ix++] = aToF[b >>> 4];
         hexVal[ix++] = aToF[b & 15];
      }

      return new String(hexVal);
   }

   public static final int bottomRowAverageColor(Bitmap bmp) {
      // Samples the last pixel row, sums each ARGB channel separately and packs the per-channel
      // averages back into one colour int.
      int y = bmp.getHeight() - 1;
      int width = bmp.getWidth();
      int pixelCount = width - 1;
      int a_sum = 0;
      int r_sum = 0;
      int g_sum = 0;
      int b_sum = 0;

      for(int i = 0; i < pixelCount; ++i) {
         int pixel = bmp.getPixel(i, y);
         a_sum += (pixel & -16777216) >> 24;
         r_sum += (pixel & 16711680) >> 16;
         g_sum += (pixel & '\uff00') >> 8;
         b_sum += pixel & 255;
      }

      int a_avg = a_sum / width;
      int r_avg = r_sum / width;
      int g_avg = g_sum / width;
      int b_avg = b_sum / width;
      return a_avg << 24 | r_avg << 16 | g_avg << 8 | b_avg;
   }

   /**
    * Reads two characters per byte, so for an odd-length string the final character is ignored.
    * Integer.valueOf("FF", 16) is 255, and byteValue turns it into -1. Non-hex pairs throw
    * NumberFormatException.
    */
   public static byte[] hexToBytes(String hexString) {
      byte[] dataBytes = new byte[hexString.length() / 2];

      for(int i = 0; i < dataBytes.length; ++i) {
         String hex = hexString.substring(i * 2, i * 2 + 2);
         dataBytes[i] = Integer.valueOf(hex, 16).byteValue();
      }

      return dataBytes;
   }

   private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
      // Looks up a public method of System first and falls back to a declared one with the same
      // parameter types.
      Class cs = System.class;
      Method m = null;

      try {
         try {
            m = cs.getMethod(methodName, parameterTypes);
         } catch (NoSuchMethodException e) {
            m = cs.getDeclaredMethod(methodName, parameterTypes);
         }

         return m;
      } catch (NoSuchMethodException e) {
         cs = cs.getSuperclass();
         if (cs == null) {
            throw new NoSuchMethodException();
         }

         throw new NoSuchMethodException();
      }
   }

   /**
    * Writes n question marks separated by commas, with no trailing comma, so n = 3 gives "?,?,?".
    * Zero or a negative n appends nothing.
    */
   public static void appendPlaceholders(StringBuilder sb, int n) {
      for(int i = 0; i < n; ++i) {
         sb.append("?");
         if (i < n - 1) {
            sb.append(",");
         }
      }

   }

   /**
    * Two nulls are equal, and a single null is never equal to a value. Float.compare treats NaN as
    * equal to NaN and tells 0.0 apart from -0.0, unlike ==.
    */
   public static boolean floatEquals(Float firVal, Float secVal) {
      if (firVal == null) {
         return secVal == null;
      } else {
         return secVal == null ? false : Float.compare(firVal, secVal) == 0;
      }
   }

   private static boolean isAllDots(char ch, String string) {
      // A null or empty string gives false. Otherwise the result is true only when every character
      // is '.'.
      if (string != null && string.length() != 0) {
         int len = string.length();

         for(int i = 0; i < len; ++i) {
            if (string.charAt(i) != '.') {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   private static byte[] xorBytes(byte[] fir, byte[] sec) {
      // Both arrays must be non-null and of equal length. The result is a new array holding the
      // XOR of each byte pair, and the inputs are left unchanged.
      if (fir != null && sec != null) {
         if (fir.length != sec.length) {
            throw new IllegalArgumentException("");
         } else {
            byte[] result = new byte[fir.length];

            for(int i = 0; i < fir.length; ++i) {
               result[i] = (byte)(fir[i] ^ sec[i]);
            }

            return result;
         }
      } else {
         throw new NullPointerException("");
      }
   }

   // Converts a "deg/div,min/div,sec/div" rational triple into decimal degrees
   public static float parseDmsCoordinate(String coordinate, String ref) {
      float result;
      try {
         // Each of the three comma parts is a numerator/divisor pair. Degrees and minutes are cut
         // to whole numbers, and seconds are divided by 3600. For example, "30/1,15/1,3600/100"
         // gives 30 + 15/60 + 36/3600 = 30.26.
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

   public static Cursor copyCursor(Cursor cursor) {
      try {
         // The row count is only the starting capacity, and rows are added one at a time below.
         MatrixCursor mc = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

         while(true) {
            // Copying starts after the cursor's current position, so a cursor that has already
            // been moved loses the rows before it.
            if (!cursor.moveToNext()) {
               return mc;
            }

            Object[] list = new Object[cursor.getColumnCount()];

            for(int i = 0; i < cursor.getColumnCount(); ++i) {
               // The type codes are the Cursor FIELD_TYPE values: null, integer, float, string and
               // blob. Each cell keeps its native Java type in the copy.
               int type = cursor.getType(i);
               switch(type) {
               case 0:
                  list[i] = null;
                  break;
               case 1:
                  list[i] = cursor.getLong(i);
                  break;
               case 2:
                  list[i] = cursor.getDouble(i);
                  break;
               case 3:
                  list[i] = cursor.getString(i);
                  break;
               case 4:
                  list[i] = cursor.getBlob(i);
                  break;
               default:
                  throw new IllegalStateException();
               }
            }

            mc.addRow(list);
         }
      } finally {
         // The source cursor is closed even when copying throws, so the caller gives up ownership
         // by calling this method.
         cursor.close();
      }
   }
}
