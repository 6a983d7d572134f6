package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
 /**
  * Shifts every byte in place and returns the same array. A right shift works on the sign-extended
  * int, so negative bytes stay negative.
  */
 private static byte[] shiftBytes(byte[] bytes, int shift) {
  for(int i = 0; i < bytes.length; ++i) {
   if (shift < 0) {
    bytes[i] = (byte)(bytes[i] << -shift);
   } else {
    bytes[i] = (byte)(bytes[i] >> shift);
   }
  }

  return bytes;
 }

 /**
  * Returns a new array. Both inputs must be non-null and of equal length, or an exception is
  * thrown.
  */
 private static byte[] xorBytes(byte[] first, byte[] second) {
  if (first == null || second == null) {
   throw new NullPointerException("");
  }
  if (first.length != second.length) {
   throw new IllegalArgumentException("");
  }
  byte[] result = new byte[first.length];
  for (int i = 0; i < first.length; i++) {
   result[i] = (byte) (first[i] ^ second[i]);
  }
  return result;
 }

 /**
  * The source cursor is always closed, even when copying fails. Copying starts from the cursor's
  * current position, so rows already passed are not copied.
  */
 public static Cursor copyCursor(Cursor cursor) {
  try {
   MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
   while(cursor.moveToNext()) {
    Object[] values = new Object[cursor.getColumnCount()];
    for (int i = 0; i < cursor.getColumnCount(); i++) {
     switch (cursor.getType(i)) {
      case Cursor.FIELD_TYPE_NULL:
       values[i] = null;
       break;
      case Cursor.FIELD_TYPE_INTEGER:
       values[i] = cursor.getLong(i);
       break;
      case Cursor.FIELD_TYPE_FLOAT:
       values[i] = cursor.getDouble(i);
       break;
      case Cursor.FIELD_TYPE_STRING:
       values[i] = cursor.getString(i);
       break;
      case Cursor.FIELD_TYPE_BLOB:
       values[i] = cursor.getBlob(i);
       break;
      // Any column type outside the five Cursor field types stops the copy.
      default:
       throw new IllegalStateException();
     }
    }
    matrixCursor.addRow(values);
   }
   return matrixCursor;
  } finally {
   cursor.close();
  }
 }

 /**
  * Only an exact class match counts, so subclass instances are not found. Null elements are
  * skipped, and -1 means no match.
  */
 public static int indexOfClass(Object[] objects, Class clazz) {
  if (objects != null && objects.length != 0) {
   int length = objects.length;

   for(int i = 0; i < length; ++i) {
    if (objects[i] != null && objects[i].getClass().equals(clazz)) {
     return i;
    }
   }

   return -1;
  } else {
   return -1;
  }
 }

 public static boolean isNetworkAvailable(Context context) {
  // With no context to check, the network is treated as available.
  if (context == null) {
   return true;
  } else {
   try {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
    if (networkInfos != null) {
     int length = networkInfos.length;

     for(int i = 0; i < length; ++i) {
      // A network counts only when it is both available and connected.
      if (networkInfos[i].isAvailable() && networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
       return true;
      }
     }

     return false;
    }
   } catch (Exception e) {
   }

   return false;
  }
 }

 /**
  * Exactly one string is read from the parcel in every case. An empty or malformed string gives
  * null.
  */
 public static JSONArray readJsonArray(Parcel parcel) {
  String jsonStr = parcel.readString();
  if (TextUtils.isEmpty(jsonStr)) {
   return null;
  } else {
   try {
    return new JSONArray(jsonStr);
   } catch (JSONException e) {
    return null;
   }
  }
 }

 public static boolean objectsEqual(Object first, Object second) {
  return first == null?second == null:first.equals(second);
 }

 /**
  * Parses "key={value};key={value}", for example "a={1};b={2}" to {a=1, b=2}. A value ends at its
  * last '}' and cannot contain ';'. Entries without "={" or '}' are dropped silently.
  */
 private static Map<String, String> parseBlockMap(String text) {
  String[] entries = text.split(";");
  HashMap map = new HashMap();
  String[] entryArray = entries;
  int length = entries.length;

  for(int i = 0; i < length; ++i) {
   try {
    String entry = entryArray[i];
    String key = entry.substring(0, entry.indexOf("={"));
    String prefix = key + "={";
    String value = entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}"));
    map.put(key, value);
   } catch (Exception e) {
   }
  }

  return map;
 }

 /**
  * Takes two hex digits per byte, so "0aff" gives {0x0a, (byte)0xff}. A trailing odd digit is
  * ignored.
  */
 public static byte[] hexStringToBytes(String hex) {
  int len = (hex.length() / 2);
  byte[] result = new byte[len];
  for (int i = 0; i < len; i++) {
   int pos = i * 2;
   result[i] = (byte) (Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue());
  }
  return result;
 }

 /**
  * Any failure gives null instead of throwing.
  */
 public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException  {
  byte[] result = null;
  try {
   byte[] pBts = data.getBytes("UTF-8");
   Cipher cipher = Cipher.getInstance("RC4");
   SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
   cipher.init(Cipher.ENCRYPT_MODE, keySpec);
   result = cipher.update(pBts);
  }catch(Throwable e) {
   String errorMessage = e.getMessage();
  }

  return result;
 }

 public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
  BitmapFactory.Options options = new BitmapFactory.Options();
  // The first pass reads only the image size and decodes no pixels.
  options.inJustDecodeBounds = true;
  Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
  options.inJustDecodeBounds = false;
  final int width = options.outWidth;
  final int height = options.outHeight;
  final int MaxWidth = 720;
  final int MaxHeight = 1280;
  if(width < minWidth) {
   bmp = BitmapFactory.decodeFile(filePath);
   if (bmp != null && !bmp.isRecycled()) {
    bmp.recycle();
   }
   bmp = null;
   return null;
  }
  int size = 1;
  if (width > height && width > MaxWidth) {
   //缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
   size = options.outWidth / MaxWidth;
  } else if (width < height && height > MaxHeight) {
   //如果高度高的话根据高度固定大小缩放
   size = options.outHeight / MaxHeight;
  }
  // Integer division gives the sample size. For example, a 2000x1000 image gives 2000/720 = 2.
  // Values below 1 fall back to 1.
  options.inSampleSize = size > 0 ? size : 1;
  bmp = BitmapFactory.decodeFile(filePath, options);
  return bmp;
 }

 public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight)
 {
  if (bitmap == null) {
   return null;
  }
  float origWidth = bitmap.getWidth();
  float origHeight = bitmap.getHeight();

  Matrix matrix = new Matrix();

  float widthScale = maxWidth / origWidth;
  float heightScale = maxHeight / origHeight;
  // The larger factor is used, so the result covers the box. For example, 100x200 into 50x50 gives
  // factors 0.5 and 0.25, so 0.5 is used and the result is 50x100.
  float scaleFactor = heightScale > widthScale ? heightScale : widthScale;

  matrix.postScale(scaleFactor, scaleFactor);
  Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)origWidth, (int)origHeight, matrix, true);
  // The input bitmap is recycled, so callers must not use it after this call.
  if (!bitmap.isRecycled()){
   bitmap.recycle();
  }
  return fitBitmap;
 }

 public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
 {
  if (bitmap == null) {
   return null;
  }
  int origWidth = bitmap.getWidth();
  int origHeight = bitmap.getHeight();
  // The same factor is applied to both axes, which keeps the aspect ratio. The input bitmap is
  // recycled.
  float widthScale = (float)width / origWidth;

  Matrix matrix = new Matrix();
  matrix.postScale(widthScale, widthScale);
  Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, origWidth, origHeight, matrix, true);
  if (!bitmap.isRecycled()){
   bitmap.recycle();
  }
  return fitBitmap;
 }

 public static boolean isBalanced(String str) {
  // An empty string, or one not starting with '(', is reported as false.
  if(str.length() == 0) {
   return false;
  }
  int rightCount = 0;
  for(int i = 0; i < str.length(); i++) {
   char a = str.charAt(i);
   if(i == 0) {
    if(a != '(') {
     return false;
    }
   }else {
    if(a == '(') {

    }else if(a == ')') {
     int left = rightCount - 1;
     if(left == 0) {
      if(i != str.length() - 1) {
       return false;
      }
     }
    }
   }
   rightCount++;
  }
  return rightCount == 0;
 }
}
