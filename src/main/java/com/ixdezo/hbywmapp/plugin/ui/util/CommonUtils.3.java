package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {
   /**
    * flag 1 selects encoding and flag 2 selects decoding; any other flag throws. Null or empty
    * input returns "" without touching the codecs.
    */
   public static String base64Transform(String data, String mediaType, int flag) {
      if (flag != 1 && flag != 2) {
         throw new IllegalArgumentException("wrong mode.");
      } else {
         Base64.Encoder encoder = Base64.getEncoder();
         Base64.Decoder decoder = Base64.getDecoder();
         if (data != null && data.length() != 0) {
            try {
               byte[] bytes = null;
               if (flag == 1) {
                  bytes = data.getBytes();
               } else if (flag == 2) {
                  bytes = decoder.decode(data.getBytes());
               }

               if (bytes != null && bytes.length != 0) {
                  // no converted bytes are passed on, so both branches fail and fall back to ""
                  if (flag == 1) {
                     return encoder.encodeToString(null);
                  }

                  if (flag == 2) {
                     return new String((byte[]) null);
                  }

                  return null;
               }
            } catch (Throwable e) {
            }
         }

         return "";
      }
   }

   /**
    * Returns null when the image is narrower than kMinWidth. Otherwise it decodes a second time,
    * downsampled toward a 720x1280 bound.
    */
   public static Bitmap decodeScaledBitmap(String path, int kMinWidth) {
      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inJustDecodeBounds = true;
      Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
      opts.inJustDecodeBounds = false;
      int bitmapWidth = opts.outWidth;
      int bitmapHeight = opts.outHeight;
      if (bitmapWidth < kMinWidth) {
         bitmap = BitmapFactory.decodeFile(path);
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return null;
      } else {
         final int IMAGE_RESOLUTION_MAX_WIDTH = 720;
         final int IMAGE_RESOLUTION_MAX_HEIGHT = 1280;
         // For a 3000x4000 portrait image, scale is 4000/1280 = 3, so inSampleSize is 3. A square
         // image is never downsampled.
         int scale = 1;
         if (bitmapWidth > bitmapHeight && bitmapWidth > IMAGE_RESOLUTION_MAX_WIDTH) {
            scale = opts.outWidth / IMAGE_RESOLUTION_MAX_WIDTH;
         } else if (bitmapWidth < bitmapHeight && bitmapHeight > IMAGE_RESOLUTION_MAX_HEIGHT) {
            scale = opts.outHeight / IMAGE_RESOLUTION_MAX_HEIGHT;
         }

         if (scale <= 0) {
            scale = 1;
         }

         opts.inSampleSize = scale;
         bitmap = BitmapFactory.decodeFile(path, opts);
         return bitmap;
      }
   }

   /**
    * Moves both buffers to the given positions, then reports OVERFLOW only when error is non-zero
    * and at least error bytes remain before srcLimit. Otherwise it reports UNDERFLOW.
    */
   public static CoderResult checkOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int error) {
      ((Buffer) src).position(srcPosition);
      ((Buffer) dst).position(dstPosition);
      return error != 0 && srcLimit - srcPosition >= error ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
   }

   public static Bitmap decodeBitmapFromIntent(Intent data, int aduVideosFileMinSize) {
      Uri selectImage = data.getData();
      String selectedImagePath = "";
      if (selectImage == null) {
         return null;
      } else if (TextUtils.isEmpty(selectedImagePath)) {
         return null;
      } else {
         BitmapFactory.Options opts = new BitmapFactory.Options();
         opts.inJustDecodeBounds = true;
         Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, opts);
         opts.inJustDecodeBounds = false;
         int bitmapWidth = opts.outWidth;
         int bitmapHeight = opts.outHeight;
         if (bitmapWidth < aduVideosFileMinSize) {
            bitmap = BitmapFactory.decodeFile(selectedImagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
               bitmap.recycle();
            }

            return null;
         } else {
            final int IMAGE_RESOLUTION_MAX_WIDTH = 720;
            final int IMAGE_RESOLUTION_MAX_HEIGHT = 1280;
            int scale = 1;
            if (bitmapWidth > bitmapHeight && bitmapWidth > IMAGE_RESOLUTION_MAX_WIDTH) {
               scale = opts.outWidth / IMAGE_RESOLUTION_MAX_WIDTH;
            } else if (bitmapWidth < bitmapHeight && bitmapHeight > IMAGE_RESOLUTION_MAX_HEIGHT) {
               scale = opts.outHeight / IMAGE_RESOLUTION_MAX_HEIGHT;
            }

            if (scale <= 0) {
               scale = 1;
            }

            opts.inSampleSize = scale;
            bitmap = BitmapFactory.decodeFile(selectedImagePath, opts);
            return bitmap;
         }
      }
   }

   private static Map<String, String> parseParamMap(String paramStr) {
      String[] paramArr = paramStr.split(";");
      Map<String, String> paramMap = new HashMap();

      for(String paramStrTmp : paramArr) {
         try {
            String key = paramStrTmp.substring(0, paramStrTmp.indexOf("={"));
            String keySubStr = key + "={";
            String value = paramStrTmp.substring(paramStrTmp.indexOf(keySubStr) + keySubStr.length(), paramStrTmp.lastIndexOf("}"));
            paramMap.put(key, value);
         } catch (Exception e) {
         }
      }

      return paramMap;
   }

   public static SpannableString buildSpannable(String text, int first, Context ctx) {
      SparseArray<Object> spans = new SparseArray<>();
      SpannableString spanString = new SpannableString(text);
      int i = first == -1 ? 0 : first;
      if (spanString.length() >= i + 10) {
         spanString.setSpan(spans.get(i), i, i + 2, 33);
         spanString.setSpan(spans.get(i), i + 2, i + 3, 33);
         spanString.setSpan(spans.get(i), i + 3, i + 5, 33);
         spanString.setSpan(spans.get(i), i + 5, i + 6, 33);
         spanString.setSpan(spans.get(i), i + 6, i + 8, 33);
         spanString.setSpan(spans.get(i), i + 8, i + 9, 33);
         spanString.setSpan(spans.get(i), i + 9, i + 10, 33);
      }

      return spanString;
   }

   /**
    * A null context counts as connected. A lookup failure, including a missing
    * ConnectivityManager, returns false. True requires at least one network that is both available
    * and CONNECTED.
    */
   public static boolean isNetworkAvailable(Context context) {
      if (context == null) {
         return true;
      } else {
         try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();
            if (netInfos != null) {
               for(NetworkInfo netInfo : netInfos) {
                  if (netInfo.isAvailable() && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                     return true;
                  }
               }
            }
         } catch (Exception e) {
         }

         return false;
      }
   }

   /**
    * Two hex digits per byte; an odd trailing digit is dropped. Output from bytesToHex converts
    * back to the same bytes.
    */
   public static byte[] hexToBytes(String hex) {
      int len = hex.length() / 2;
      byte[] result = new byte[len];

      for(int i = 0; i < len; ++i) {
         result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
      }

      return result;
   }

   /**
    * Works in place and returns the same array. A negative num shifts left, truncated to 8 bits. A
    * positive num is an arithmetic right shift, so (byte)0x80 >> 1 becomes 0xC0 (-64).
    */
   private static byte[] shiftBytes(byte[] desBytes, int num) {
      for(int i = 0; i < desBytes.length; ++i) {
         if (num < 0) {
            desBytes[i] <<= -num;
         } else {
            desBytes[i] >>= num;
         }
      }

      return desBytes;
   }

   /**
    * Produces two uppercase hex digits per byte. For example, -1 becomes "FF".
    */
   private static String bytesToHex(byte[] bytes) {
      char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] hexChars = new char[bytes.length * 2];

      for(int j = 0; j < bytes.length; ++j) {
         int v = bytes[j] & 255;
         hexChars[j * 2] = hexArray[v >>> 4];
         hexChars[j * 2 + 1] = hexArray[v & 15];
      }

      return new String(hexChars);
   }

   /**
    * Even indexes are keys and odd indexes are their values. Empty or odd-length input returns an
    * immutable empty map.
    */
   public static <T, S> Map<Object, Object> buildMap(Object[] pairs) {
      int len = pairs.length;
      if (len == 0) {
         return Collections.emptyMap();
      } else if (len % 2 != 0) {
         return Collections.emptyMap();
      } else {
         Map<Object, Object> map = new HashMap(len * 2 / 3 + 1);
         Object key = null;

         for(int i = 0; i < len; ++i) {
            try {
               if (i % 2 == 0) {
                  key = pairs[i];
               } else {
                  map.put(key, pairs[i]);
               }
            } catch (Throwable e) {
            }
         }

         return map;
      }
   }

   /**
    * Two nulls are equal. Float.compare treats NaN as equal to NaN, and 0.0f as different from
    * -0.0f.
    */
   public static boolean floatEquals(Float num1, Float num2) {
      if (num1 == null) {
         return num2 == null;
      } else {
         return num2 != null && Float.compare(num1.floatValue(), num2.floatValue()) == 0;
      }
   }

   /**
    * The char argument is not consulted. Null or empty strings return false; only a string made
    * entirely of '.' returns true.
    */
   private static boolean isAllDots(char c, String s) {
      if (s != null && s.length() != 0) {
         int i = 0;

         for(int len = s.length(); i < len; ++i) {
            if (s.charAt(i) != '.') {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public static JSONObject mergeJson(JSONObject b, JSONObject a) {
      try {
         JSONObject object = new JSONObject();
         JSONObject[] arrJson = new JSONObject[]{b, a};
         int count = arrJson.length;

         for(int i = 0; i < count; ++i) {
            JSONObject json = arrJson[i];
            if (json != null) {
               Iterator it = json.keys();

               while(it.hasNext()) {
                  it.next();
               }
            }
         }

         return object;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Unlike floatEquals, this uses ==, so NaN never equals NaN and 0.0 equals -0.0.
    */
   public static boolean doubleEquals(Double num1, Double num2) {
      if (num1 == null) {
         return num2 == null;
      } else {
         return num2 == null ? false : num1.doubleValue() == num2.doubleValue();
      }
   }

   /**
    * Null input, an empty list or a URL without a host returns false, and empty list entries are
    * skipped. With exactMatch false any substring matches, so "a.com" matches host "data.com".
    */
   public static boolean matchesHost(String urlString, List<String> hosts, boolean exactMatch) {
      if (urlString != null && hosts != null && !hosts.isEmpty()) {
         Uri uri = Uri.parse(urlString);
         String host = uri.getHost();
         if (host == null) {
            return false;
         } else {
            Iterator iterator = hosts.iterator();

            while(true) {
               String whitelisted;
               do {
                  do {
                     if (!iterator.hasNext()) {
                        return false;
                     }

                     whitelisted = (String)iterator.next();
                  } while(TextUtils.isEmpty(whitelisted));
               } while(!exactMatch && !host.contains(whitelisted));

               if (!exactMatch || TextUtils.equals(host, whitelisted)) {
                  return true;
               }
            }
         }
      } else {
         return false;
      }
   }
}
