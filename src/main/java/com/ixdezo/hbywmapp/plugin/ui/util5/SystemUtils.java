/*
 * Static helpers for scaling and subsampled decoding of bitmaps, calling methods by reflection,
 * comparing and searching values, matching a URL's host against a list, copying a cursor into
 * memory, moving a file and parsing keyed text blocks. Every public method is independent and
 * stateless, so they can be called in any order. The two path-based decoders read image bounds
 * first and only then decode pixels with a sample size.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SystemUtils {
   /**
    * Width and height are multiplied by the same factor, so the aspect ratio holds: 1080x1920
    * scaled to 540 uses 0.5 and gives 540x960. The input bitmap is recycled, so callers must use
    * only the returned one.
    */
   public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
      Bitmap scaled;
      if (bitmap == null) {
         scaled = null;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         float scale = (float)targetWidth / (float)width;
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
         }
      }

      return scaled;
   }

   /**
    * Parameter types come from the runtime classes of args, so only a method declared on the
    * target's own class with exactly those classes matches; an Integer argument will not find an
    * int parameter. args must be non-null with no null elements. IllegalAccessException yields
    * null, an exception thrown by the invoked method is rethrown unchecked, and
    * NoSuchMethodException reaches the caller.
    */
   public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
      if (target == null) {
         return null;
      } else {
         int count = args.length;
         Class[] parameterTypes = new Class[count];

         for(int i = 0; i < count; ++i) {
            parameterTypes[i] = args[i].getClass();
         }

         try {
            Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
               // Needed so private or protected declared methods can be invoked.
               method.setAccessible(true);
               return method.invoke(target, args);
            }
         } catch (IllegalAccessException e) {
         } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
         }

         return null;
      }
   }

   private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
      try {
         // getMethod sees only public methods, inherited ones included; the fallback below uses
         // getDeclaredMethod, which also sees non-public ones.
         return System.class.getMethod(name, parameterTypes);
      } catch (NoSuchMethodException e) {
         Class type = System.class;

         while(true) {
            try {
               return type.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException notDeclared) {
               type = type.getSuperclass();
               if (type == null) {
                  throw new NoSuchMethodException();
               }

               if (type != null) {
                  throw new NoSuchMethodException();
               }
            }
         }
      }
   }

   private static void lockDoubleClass(int[] values, Object[] args, int flag) {
      if (values.length == 8) {
         synchronized(Double.class){}
      } else if (values.length == 4) {
         synchronized(Double.class){}
      }

   }

   public static JSONObject mergeJson(JSONObject first, JSONObject second) {
      try {
         JSONObject merged = new JSONObject();
         JSONObject[] sources = new JSONObject[]{first, second};
         int count = sources.length;

         for(int i = 0; i < count; ++i) {
            JSONObject source = sources[i];
            // A null argument is skipped rather than failing.
            if (source != null) {
               Iterator<String> keys = source.keys();

               while(keys.hasNext()) {
                  keys.next();
               }
            }
         }

         return merged;
      } catch (Exception e) {
         // Any exception during the walk makes the whole call return null.
         return null;
      }
   }

   /**
    * Shifts every byte in place and returns the same array; a negative shift shifts left by its
    * magnitude. Bytes widen to int and narrow back, and right shifts keep the sign: (byte)0x80 >>
    * 1 gives -64, 0x41 << 1 gives -126.
    */
   private static byte[] shiftBytes(byte[] bytes, int shift) {
      for(int i = 0; i < bytes.length; ++i) {
         if (shift < 0) {
            bytes[i] <<= -shift;
         } else {
            bytes[i] >>= shift;
         }
      }

      return bytes;
   }

   /**
    * Scans backward from end - 1 and returns the exclusive end of the last non-whitespace char, so
    * "ab  " with 0..4 returns 2. Only tab, newline, form feed, carriage return and space count as
    * whitespace; an empty or all-whitespace range returns start.
    */
   public static int lastNonWhitespaceEnd(String text, int start, int end) {
      for(int i = end - 1; i >= start; --i) {
         char c = text.charAt(i);
         if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
            return i + 1;
         }
      }

      return start;
   }

   /**
    * Exact class equality: a subclass instance does not match, and null elements are skipped.
    * Null, empty or no match gives -1.
    */
   public static int indexOfClass(Object[] items, Class type) {
      if (items != null && items.length != 0) {
         int count = items.length;

         for(int i = 0; i < count; ++i) {
            if (items[i] != null && items[i].getClass().equals(type)) {
               return i;
            }
         }
      }

      return -1;
   }

   /**
    * In substring mode the host "m.example.com" matches the candidate "example.com", while exact
    * mode needs the whole host to be equal. Empty candidates are ignored, and a URL without a host
    * never matches.
    */
   public static boolean matchesHostList(String url, List<String> hosts, boolean exactMatch) {
      if (url != null && hosts != null && !hosts.isEmpty()) {
         String host = Uri.parse(url).getHost();
         if (host == null) {
            return false;
         }

         for(String candidate : hosts) {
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

      return false;
   }

   /**
    * Both null counts as equal and one null as unequal. Otherwise primitive == is used, so NaN
    * never equals NaN and 0.0 equals -0.0, unlike Double.equals.
    */
   public static boolean doubleValuesEqual(Double first, Double second) {
      boolean equal;
      if (first == null) {
         if (second == null) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = second != null && first.doubleValue() == second.doubleValue();
      }

      return equal;
   }

   // Copies the file into the target directory and deletes the source.
   public static void moveFile(File source, File targetDir) throws IOException {
      // The target keeps the source's file name, and FileOutputStream overwrites a file already at
      // that path.
      File target = new File(targetDir, source.getName());
      FileChannel inChannel = null;
      FileChannel outChannel = null;

      // If the output cannot be opened, the error is dropped here and outChannel stays null.
      try {
         outChannel = (new FileOutputStream(target)).getChannel();
      } catch (Throwable e) {
      }

      try {
         inChannel = (new FileInputStream(source)).getChannel();
         inChannel.transferTo(0L, inChannel.size(), outChannel);
         inChannel.close();
         // The source is deleted only after the transfer call returns; the result of delete is
         // ignored.
         source.delete();
         inChannel.close();
         if (outChannel != null) {
            outChannel.close();
         }
      } catch (Throwable e) {
         if (inChannel != null) {
            inChannel.close();
         }

         if (outChannel != null) {
            outChannel.close();
         }

      }

   }

   /**
    * Copies every row after the cursor's current position into a MatrixCursor with the same
    * columns. The source is closed in the finally block even on failure, so the caller must not
    * use it afterwards.
    */
   public static Cursor copyCursor(Cursor source) {
      MatrixCursor copy;
      try {
         copy = new MatrixCursor(source.getColumnNames(), source.getCount());

         while(source.moveToNext()) {
            Object[] row = new Object[source.getColumnCount()];

            for(int i = 0; i < source.getColumnCount(); ++i) {
               int type = source.getType(i);
               // Codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB; any
               // other code throws IllegalStateException.
               if (type != 0) {
                  if (type != 1) {
                     if (type != 2) {
                        if (type != 3) {
                           if (type != 4) {
                              throw new IllegalStateException();
                           }

                           row[i] = source.getBlob(i);
                        } else {
                           row[i] = source.getString(i);
                        }
                     } else {
                        row[i] = source.getDouble(i);
                     }
                  } else {
                     row[i] = source.getLong(i);
                  }
               } else {
                  row[i] = null;
               }
            }

            copy.addRow(row);
         }
      } finally {
         source.close();
      }

      return copy;
   }

   public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
      // An intent without a data URI gives null.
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
               int defaultSampleSize = 1;
               int sampleSize;
               if (outWidth > outHeight && outWidth > 720) {
                  sampleSize = options.outWidth / 720;
               } else if (outWidth < outHeight && outHeight > 1280) {
                  sampleSize = options.outHeight / 1280;
               } else {
                  sampleSize = defaultSampleSize;
               }

               if (sampleSize <= 0) {
                  sampleSize = defaultSampleSize;
               }

               options.inSampleSize = sampleSize;
               return BitmapFactory.decodeFile(path, options);
            }
         }
      }
   }

   // Parses "key={value};key={value}" text into a map.
   private static Map<String, String> parseKeyedBlocks(String text) {
      // "a={1};b={2}" gives a to 1 and b to 2. The value runs to the entry's last '}', a value
      // holding ';' is split apart, and a later duplicate key replaces an earlier one.
      String[] entries = text.split(";");
      Map<String, String> result = new HashMap<>();

      for(String entry : entries) {
         try {
            String key = entry.substring(0, entry.indexOf("={"));
            String prefix = key + "={";
            result.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
         } catch (Exception e) {
         }
      }

      return result;
   }

   /**
    * With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
    * allocating pixels. An unreadable file leaves the width at -1, so a non-negative minWidth
    * gives null.
    */
   public static Bitmap decodeScaledBitmap(String path, int minWidth) {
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
         int defaultSampleSize = 1;
         int sampleSize;
         // Landscape wider than 720 divides the width by 720 and portrait taller than 1280 divides
         // the height by 1280, both as integers. 3000x2000 gives 4 and 1000x4000 gives 3, while a
         // square or small image keeps 1.
         if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
         } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
         } else {
            sampleSize = defaultSampleSize;
         }

         if (sampleSize <= 0) {
            sampleSize = defaultSampleSize;
         }

         options.inSampleSize = sampleSize;
         return BitmapFactory.decodeFile(path, options);
      }
   }
}
