/*
 * Static helpers for UI code: a connectivity check across all network interfaces, reading a JSON
 * array from a Parcel, reflection helpers that find an element of an exact class or box a
 * primitive type, equality checks that accept null, string scanning and key/value parsing, bitmap
 * scaling and decoding, and turning degree/minute/second rationals into one decimal number. The
 * class has no fields, so calls share no state and need no order. Most helpers return a fallback
 * value such as null, -1, false, 0 or the given default instead of throwing on missing or
 * malformed input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils3 {
   public static boolean isNetworkAvailable(Context context) {
      // A null context gives true, so callers without a context go on as if the device were
      // online.
      if(context == null) {
         return true;
      } else {
         try {
            // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if(info != null) {
               NetworkInfo[] infos = info;
               int count = info.length;

               for(int i = 0; i < count; ++i) {
                  NetworkInfo cInfo = infos[i];
                  // A network counts only if it is both available and in the CONNECTED state; the
                  // first such network ends the loop with true.
                  if(cInfo.isAvailable() && cInfo.getState() == NetworkInfo.State.CONNECTED) {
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

   public static JSONArray readJsonArray(Parcel parcel) {
      // Reading advances the parcel, so this must match the position where the writer stored the
      // string; a null or empty string and malformed JSON both give null.
      String jsonText = parcel.readString();
      if(TextUtils.isEmpty(jsonText)) {
         return null;
      } else {
         try {
            return new JSONArray(jsonText);
         } catch (JSONException e) {
            return null;
         }
      }
   }

   /**
    * Matches the exact runtime class through equals, so subclasses and implementing classes never
    * match; null elements are skipped. For example, [null, "a"] with String.class gives 1, and a
    * null or empty array gives -1.
    */
   public static int indexOfInstance(Object[] objs, Class<?> cls) {
      if(objs != null && objs.length != 0) {
         int index = 0;
         Object[] array = objs;
         int count = objs.length;

         for(int i = 0; i < count; ++i) {
            Object obj = array[i];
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

   public static boolean equalsFloat(Float lhs, Float rhs) {
      // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==; two
      // nulls are equal, one null is not.
      return lhs == null?rhs == null:(rhs == null?false:Float.compare(lhs.floatValue(), rhs.floatValue()) == 0);
   }

   /**
    * Returns a new array with arr1's bytes followed by arr2's; neither input is changed, and a
    * null input throws NullPointerException at .length.
    */
   private static byte[] concatBytes(byte[] arr1, byte[] arr2) {
      byte[] combined = new byte[arr1.length + arr2.length];
      System.arraycopy(arr1, 0, combined, 0, arr1.length);
      System.arraycopy(arr2, 0, combined, arr1.length, arr2.length);
      return combined;
   }

   private static int adjustColorAlpha(int color, int alpha) {
      // Darkens each RGB channel by the factor 1 - alpha/255 and drops the input's own alpha byte.
      // Example: color 0xFF804020 with alpha 128 gives a scale of about 0.498, which turns the
      // channels 128, 64, 32 into 64, 32, 16, so the result is 0xFF402010.
      float scale = 1.0F - (float)alpha / 255.0F;
      int red = color >> 16 & 255;
      int green = color >> 8 & 255;
      int blue = color & 255;
      // Adding 0.5 before the int cast rounds to the nearest value, because the channels are never
      // negative.
      red = (int)((double)(red * scale) + 0.5D);
      green = (int)((double)(green * scale) + 0.5D);
      blue = (int)((double)(blue * scale) + 0.5D);
      // -16777216 is 0xFF000000, so the result is always fully opaque.
      return -16777216 | red << 16 | green << 8 | blue;
   }

   public double parseRatio(String str, double def) {
      String value = this.toString();
      if(value == null) {
         return def;
      } else {
         try {
            // The text before the first '/' is the numerator and the rest is the denominator. No
            // slash, a zero denominator or an unparsable part returns def; for example "3/4" gives
            // 0.75. The denominator is parsed first, so "x/0" returns def without parsing x.
            int index = value.indexOf("/");
            if(index == -1) {
               return def;
            } else {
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

   public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
      if(clazz == null) {
         return null;
      } else if(!clazz.isPrimitive()) {
         return clazz;
      } else {
         // Maps each of the nine primitive classes, void included, to its wrapper; for example
         // int.class gives Integer.class.
         return Boolean.TYPE == clazz?Boolean.class:(Integer.TYPE == clazz?Integer.class:(Long.TYPE == clazz?Long.class:(Short.TYPE == clazz?Short.class:(Byte.TYPE == clazz?Byte.class:(Double.TYPE == clazz?Double.class:(Float.TYPE == clazz?Float.class:(Character.TYPE == clazz?Character.class:(Void.TYPE == clazz?Void.class:clazz))))))));
      }
   }

   // The char parameter is not used; only the string is checked.
   private static boolean isAllDots(char ch, String str) {
      if(str == null || str.length() == 0) {
         return false;
      } else {
         int len = str.length();

         for(int i = 0; i < len; ++i) {
            // 46 is '.', so "..." gives true and ".a" gives false.
            if(str.charAt(i) != 46) {
               return false;
            }
         }

         return true;
      }
   }

   public static int skipWhitespace(String str, int start, int end) {
      while(start < end) {
         char c = str.charAt(start);
         // Skips tab, line feed, form feed, carriage return and space (9, 10, 12, 13, 32);
         // vertical tab is not skipped. If start is already at or past end, start is returned; end
         // must not exceed the string length.
         if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
            return start;
         }

         ++start;
      }

      return end;
   }

   public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
      if(bitmap == null) {
         return null;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         // One scale factor for both axes keeps the aspect ratio; for example 400x300 with
         // targetWidth 200 gives 0.5 and a 200x150 result.
         float scale = (float)targetWidth / (float)width;
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
         // The input is recycled, so the caller must use only the returned bitmap afterwards.
         if(!bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return resizedBitmap;
      }
   }

   public static boolean equalsNullSafe(Object u, Object vl) {
      // Two nulls are equal; otherwise u.equals decides, so its equals rules apply.
      return u == null?vl == null:u.equals(vl);
   }

   public static boolean matchesHost(String url, List<String> matchList, boolean compareByEqual) {
      if(url != null && matchList != null && !matchList.isEmpty()) {
         String host = Uri.parse(url).getHost();
         if(host == null) {
            return false;
         } else {
            Iterator iterator = matchList.iterator();

            while(iterator.hasNext()) {
               String str = (String)iterator.next();
               if(!TextUtils.isEmpty(str)) {
                  // With compareByEqual the host must match an entry exactly; otherwise any
                  // substring match counts, so host "a.b.c" matches entry "b.c". Empty entries are
                  // skipped.
                  if(compareByEqual) {
                     if(TextUtils.equals(host, str)) {
                        return true;
                     }
                  } else if(host.contains(str)) {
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

   private static Map<String, String> parseKeyValueMap(String text) {
      // Each ';'-separated piece must look like key={value}; for example "a={1};b={2}" gives {a=1,
      // b=2}. A value that contains ';' is cut at that point, and null text throws.
      String[] pairs = text.split(";");
      HashMap map = new HashMap();
      String[] array = pairs;
      int count = pairs.length;

      for(int i = 0; i < count; ++i) {
         String pair = array[i];

         try {
            String key = pair.substring(0, pair.indexOf("={"));
            String valueStart = key + "={";
            // The value runs from just after the first "key={" to the last '}'. A piece without
            // "={" or '}' throws here and is skipped, and a later duplicate key overwrites an
            // earlier one.
            String value = pair.substring(pair.indexOf(valueStart) + valueStart.length(), pair.lastIndexOf("}"));
            map.put(key, value);
         } catch (Exception e) {
            ;
         }
      }

      return map;
   }

   public static Bitmap decodeScaledBitmap(Intent data, int minSize) {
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
               // Integer division aims at about 720 px wide for landscape and 1280 px high for
               // portrait; for example a width of 2000 gives 2. Square images keep 1.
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

   public static float parseDmsCoordinate(String coordinateRational, String ref) {
      try {
         String[] parts = coordinateRational.split(",");
         String[] degParts = parts[0].split("/");
         int degrees = (int)(Float.parseFloat(degParts[0].trim()) / Float.parseFloat(degParts[1].trim()));
         String[] minParts = parts[1].split("/");
         int minutes = (int)(Float.parseFloat(minParts[0].trim()) / Float.parseFloat(minParts[1].trim()));
         String[] secArr = parts[2].split("/");
         float seconds = Float.parseFloat(secArr[0].trim()) / Float.parseFloat(secArr[1].trim());
         // Degrees and minutes are truncated to whole numbers and seconds keep their fraction; for
         // example "40/1,30/1,36/1" gives 40 + 0.5 + 0.01 = 40.51.
         float result = seconds / 3600.0F + (float)minutes / 60.0F + degrees;
         if(ref.equals('H') || ref.equals('j')) {
            return -result;
         }

         return result;
      } catch (RuntimeException e) {
         return 0.0F;
      }
   }
}
