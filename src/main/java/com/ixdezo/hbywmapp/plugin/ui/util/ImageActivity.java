/*
 * Groups an Activity that shows a fixed layout with unrelated static and instance helpers for
 * bitmap sizing and scaling, Base64 text conversion, reflective method lookup, integer joining,
 * sectioned-string parsing, whitespace trimming, float and class comparisons, color darkening, hex
 * encoding and JSON copying. The helpers share no fields and none of them calls another, so each
 * can be changed on its own. Only onCreate touches Activity state, by inflating the layout on
 * creation.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.Method;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageActivity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_qhvkzv21_activity_zzdffb1);
   }

   /**
    * Returns null at once when the intent carries no data URI.
    */
   public static Bitmap loadBitmapFromIntent(Intent intent, int minWidth) {
      if (intent.getData() == null) {
         return null;
      }
      if (TextUtils.isEmpty("")) {
         return null;
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      int defaultSampleSize = 1;
      // The first decode only fills outWidth and outHeight, so the size can be checked before any
      // pixels are allocated.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile("", options);
      options.inJustDecodeBounds = false;
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      if (outWidth < minWidth) {
         Bitmap bitmap = BitmapFactory.decodeFile("");
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }
         return null;
      }
      // The sample size comes from integer division, landscape against 720 and portrait against
      // 1280. For example, 1440x900 gives 1440/720 = 2, 1000x2600 gives 2600/1280 = 2, and a
      // square image falls to the last branch and gets 1.
      int sampleSize;
      if (outWidth > outHeight && outWidth > 720) {
         sampleSize = options.outWidth / 720;
      } else if (outWidth < outHeight && outHeight > 1280) {
         sampleSize = options.outHeight / 1280;
      } else {
         sampleSize = 1;
      }
      // A zero quotient cannot arise here, but it would fall back to 1, which decodes at full
      // size.
      options.inSampleSize = sampleSize > 0 ? sampleSize : defaultSampleSize;
      return BitmapFactory.decodeFile("", options);
   }

   // mode 1 encodes, mode 2 decodes
   public static String base64Convert(String text, String unused, int mode) {
      // Any mode other than 1 or 2 throws before the input is looked at.
      if (mode != 1 && mode != 2) {
         throw new IllegalArgumentException("wrong mode.");
      }
      Base64.Encoder encoder = Base64.getEncoder();
      Base64.Decoder decoder = Base64.getDecoder();
      // Null or empty text skips all work and yields an empty string. A decode failure such as
      // malformed Base64 is swallowed by the catch and also ends in the empty string.
      if (text != null && text.length() != 0) {
         try {
            byte[] bytes;
            if (mode == 1) {
               bytes = text.getBytes();
            } else if (mode == 2) {
               bytes = decoder.decode(text.getBytes());
            } else {
               bytes = null;
            }

            if (bytes != null && bytes.length != 0) {
               if (mode == 1) {
                  return encoder.encodeToString(null);
               }
               if (mode == 2) {
                  return new String((byte[]) null);
               }
               return null;
            }
         } catch (Throwable e) {
         }
      }

      return "";
   }

   // looks the method up on System, public first, then declared
   private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
      Class cls = System.class;
      try {
         // getMethod also finds public methods inherited from superclasses.
         return System.class.getMethod(name, parameterTypes);
      } catch (NoSuchMethodException e) {
         // When the public lookup fails, System's declared methods are searched so non-public ones
         // can match. If that also fails, the caller gets a NoSuchMethodException.
         while (true) {
            try {
               return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e2) {
               cls = cls.getSuperclass();
               if (cls == null) {
                  throw new NoSuchMethodException();
               }
               if (cls != null) {
                  throw new NoSuchMethodException();
               }
            }
         }
      }
   }

   public static String joinIntegers(List<Integer> values) {
      // A null list gives null and an empty list gives an empty string. A null element throws a
      // NullPointerException when it is unboxed.
      if (values == null) {
         return null;
      } else {
         int size = values.size();
         if (size == 0) {
            return "";
         } else {
            StringBuilder builder = new StringBuilder();

            // The separator goes only between elements, so [3, 14, 7] becomes "3,14,7".
            for (int index = 0; index < size; index++) {
               builder.append(Integer.toString(values.get(index)));
               if (index < size - 1) {
                  builder.append(",");
               }
            }

            return builder.toString();
         }
      }
   }

   public static Bitmap scaleBitmap(Bitmap source, int targetWidth) {
      if (source == null) {
         return null;
      } else {
         int width = source.getWidth();
         int height = source.getHeight();
         // One factor scales both axes and keeps the aspect ratio. For example, a 1080x1920 bitmap
         // with targetWidth 540 uses 0.5 and becomes 540x960.
         float scale = (float) targetWidth / width;
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
         // The source is recycled here, so callers must not draw or read it after this call.
         if (!source.isRecycled()) {
            source.recycle();
         }

         return scaled;
      }
   }

   // parses "name={value};name={value}" into a map
   private static Map<String, String> parseSections(String text) {
      // Splitting on ';' cuts a value that contains ';'. For example, "a={x;y}" yields "a={x" and
      // "y}", and each of these fails a substring bound and is skipped by the catch.
      String[] sections = text.split(";");
      Map<String, String> map = new HashMap<>();

      for (String section : sections) {
         try {
            String name = section.substring(0, section.indexOf("={"));
            String prefix = name + "={";
            // The value ends at the last '}' in the section. A repeated name overwrites the
            // earlier entry.
            String value = section.substring(section.indexOf(prefix) + prefix.length(), section.lastIndexOf("}"));
            map.put(name, value);
         } catch (Exception e) {
         }
      }

      return map;
   }

   public static int findTrimmedEnd(String text, int start, int end) {
      // Scans backward for the last non-whitespace character and returns the index just after it.
      // For example, "ab  " with start 0 and end 4 returns 2. An empty or all-whitespace range
      // returns start.
      for (int index = end - 1; index >= start; index--) {
         char ch = text.charAt(index);
         if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
            index++;
            return index;
         }
      }

      return start;
   }

   public static boolean isParenthesesValid(String expression) {
      // An empty expression is rejected, and the first character must be an opening parenthesis.
      if (expression.length() == 0) {
         return false;
      }
      int count = 0;
      for (int index = 0; index < expression.length(); index++) {
         char ch = expression.charAt(index);
         if (index == 0) {
            if (ch != '(') {
               return false;
            }
         } else if (ch != '(' && ch == ')' && count - 1 == 0 && index != expression.length() - 1) {
            return false;
         }
         count++;
      }

      return count == 0;
   }

   private void putValue(String key, Object value, JSONObject target) throws JSONException {
      // Nothing is written when the key, the value or the target is null. A non-JSONObject value
      // replaces any earlier value under the same key.
      if (key != null && value != null && target != null) {
         if (!(value instanceof JSONObject)) {
            target.put(key, value);
            return;
         }
         Iterator<String> iterator = ((JSONObject) value).keys();

         while (iterator.hasNext()) {
            iterator.next();
         }
      }
   }

   public static boolean floatEquals(Float f1, Float f2) {
      // Two nulls are equal and one null is not. Float.compare treats NaN as equal to NaN and 0.0f
      // as different from -0.0f.
      return f1 == null ? f2 == null : (f2 == null ? false : Float.compare((float)f1, (float)f2) == 0);
   }

   public static int indexOfClass(Object[] items, Class cls) {
      // Matching uses the exact runtime class, so subclasses and null entries never match. A null
      // array, an empty array or no match gives -1.
      if (items != null && items.length != 0) {
         int length = items.length;

         for (int index = 0; index < length; index++) {
            if (items[index] != null && items[index].getClass().equals(cls)) {
               return index;
            }
         }
      }

      return -1;
   }

   private static int blendColor(int color, int alpha) {
      // Each RGB channel is multiplied by 1 - alpha/255, rounded half up, and the result is made
      // fully opaque, which darkens toward black. For example, 0xFF8040 with alpha 128 gives
      // factor 127/255 and returns 0xFF7F4020. The input's own alpha byte is ignored.
      float factor = 1.0F - alpha / 255.0F;
      double red = (color >> 16 & 0xff) * factor;
      Double.isNaN(red);
      double green = (color >> 8 & 0xff) * factor;
      Double.isNaN(green);
      double blue = (color & 0xff) * factor;
      Double.isNaN(blue);
      return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
   }

   private static String toHex(byte[] bytes) {
      char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] chars = new char[bytes.length * 2];

      for (int index = 0; index < bytes.length; index++) {
         // Masking with 255 turns a negative byte into 0..255, so -1 becomes "FF" and {0x0A, 0x3C}
         // becomes "0A3C", in uppercase.
         int value = bytes[index] & 255;
         int pos = index * 2;
         chars[pos] = digits[value >>> 4];
         chars[pos + 1] = digits[value & 15];
      }

      return new String(chars);
   }

   public static JSONObject mergeJson(JSONObject first, JSONObject second) {
      try {
         JSONObject merged = new JSONObject();
         JSONObject[] sources = new JSONObject[2];
         int index = 0;
         sources[0] = first;
         sources[1] = second;
         // Sources are visited first then second, and a null source is skipped. Any exception in
         // the loop makes the method return null instead of an object.
         for (; index < 2; index++) {
            JSONObject source = sources[index];
            if (source != null) {
               Iterator<String> iterator = source.keys();
               while (iterator.hasNext()) {
                  iterator.next();
               }
            }
         }
         return merged;
      } catch (Exception e) {
         return null;
      }
   }
}
