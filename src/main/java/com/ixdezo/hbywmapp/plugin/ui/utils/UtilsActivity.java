/*
 * An Activity whose only lifecycle work is inflating one layout, bundled with stateless static and
 * private helpers for string scanning, host matching, map building, sampled bitmap decoding,
 * reflection, byte and hex conversion, file moving, SQL placeholder text, JSON insertion and span
 * setup. The helpers share no fields and none of them calls another, so each can be used alone in
 * any order. Most take their whole input as arguments and return a fresh result; shiftBytes and
 * appendPlaceholders instead change the array or builder they are given.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Activity part holds no fields; every helper below works only on its arguments.
 */
public class UtilsActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout resource as the whole screen content; no views are looked up or kept
        // afterwards.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_cqpredb29_activity_rjuupb1);
    }

    public static byte[] decodeBase64(String s)
    {
      int length = s.length();
      int dataIndex = 0;
      int[] decodeTable = new int[0];
      // Empty input returns an empty array before any charAt call is made.
      if (length == 0) return new byte[0];

      int end = length - 1;
      int i;
      // skip leading and trailing characters outside the alphabet
      for (i = 0; i < end && decodeTable[s.charAt(i) & 0xFF] < 0; i++) {}
      for (; end > 0 && decodeTable[s.charAt(end) & 0xFF] < 0; end--) {}

      int eq;
      // Counts trailing '=' padding from the last kept character, so "AB==" gives 2 and "ABC="
      // gives 1.
      if (s.charAt(end) == '=') {
        eq = (s.charAt(end - 1) == '=') ? 2 : 1;
      } else {
        eq = 0;
      }
      int dataLength = end - i + 1;

      int base64LineNum;
      if(length > 76) {
        // If the character at index 76 is '\r', the input is taken to be split into 76-character
        // lines ending in CRLF, so each 78 characters hold one break; the shift doubles the line
        // count into the number of break characters.
        base64LineNum = ((s.charAt(76) == '\r') ? (dataLength / 78) : 0) << 1;
      } else {
        base64LineNum = 0;
      }
      // Output length is six bits per data character minus padding, e.g. 8 characters with two '='
      // give 8*6/8 - 2 = 4 bytes.
      int numberQuadruple = ((dataLength - base64LineNum) * 6 >> 3) - eq;

      byte[] buffer = new byte[numberQuadruple];

      int lineNum = 0; int index = 0;

      // Whole 3-byte groups are decoded first; for 4 output bytes the loop stops at 3 and the tail
      // branch below writes the last byte.
      while (index < numberQuadruple / 3 * 3) {
        i++;
        int second = i + 1;
        int third = second + 1;
        int fourth = third + 1;
        // Four 6-bit values are packed into one 24-bit int in the order shown, then split into
        // three bytes from the high end down.
        int d = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(i)] << 12 |
          decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
        buffer[(index++)] = (byte)(d >> 16);
        buffer[(index++)] = (byte)(d >> 8);
        buffer[(index++)] = (byte)d;
        // After 19 groups (76 characters) on a line-broken input, the read position jumps two more
        // to step over the CRLF.
        if ((base64LineNum > 0) &&
          (++lineNum == 19)) {
          fourth += 2;
          lineNum = 0;
        }
        i = fourth;
      }
      // Remaining 1 or 2 bytes: the tail characters are packed from bit 18 downward, then bytes
      // are read from bit 16 down, 8 bits at a time.
      if (index < numberQuadruple)
      {
        int sum = 0;
        for (; i <= end - eq; i++) {
          dataIndex |= decodeTable[s.charAt(i)] << (18 - sum * 6);
          sum++;
        }
        for (int newNum = 16; index < numberQuadruple; index++)
        {
          buffer[index] = (byte)(dataIndex >> newNum);
          newNum -= 8;
        }
      }
      return buffer;
    }

    public static boolean isParenthesized(String input) {
        // Empty input returns false before any character is read.
        if (input.length() == 0) {
            return false;
        } else {
            int leftBrace = 0;

            for (int i = 0; i < input.length(); i++) {
                char ch = input.charAt(i);
                if (i == 0) {
                    if (ch != '(') {
                        return false;
                    }
                } else if (ch != '(' && ch == ')' && leftBrace - 1 == 0 && i != input.length() - 1) {
                    return false;
                }
                ++leftBrace;
            }

            return leftBrace == 0;
        }
    }

    /**
     * @desc 解析域名是否在域名列表中
     *
     * @param url        url
     * @param dns        dns
     * @param exactMatch 是否精确匹配
     *
     * @return 是否再域名列表中
     */
    public static boolean isHostInList(String url, List<String> dns, boolean exactMatch) {
        // A null URL, a null list or an empty list all give false without parsing.
        if (url == null || dns == null || dns.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Uri.parse gives a null host when the string has no authority part, and that also counts
        // as no match.
        if (host == null) {
            return false;
        }
        // Empty entries are skipped; exact mode compares whole strings, otherwise any substring
        // hit matches, so host "api.example.com" matches entry "example.com".
        for (String domain : dns) {
            if (!TextUtils.isEmpty(domain)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if (host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @desc 构造Map
     *
     *
     * @param data key values长度应该为 偶数
     * @param <T>  key
     * @param <S>  value
     * @return Map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] data) {
        int length = data.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        // Odd-length input also gives the immutable empty map, since the last key would have no
        // value.
        if (length % 2 != 0) {

            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                // Even indexes hold keys and odd indexes the values paired with the key before
                // them; a repeated key keeps its last value.
                if (i % 2 == 0) {
                    key = data[i];
                } else {
                    map.put(key, data[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * 根据图片宽度指定压缩大小.
     *
     * @param imagePath     imagePath
     * @param screenWidthTo screenWidthTo
     *
     * @return 压缩后图片的Bitmap，若小于欲压缩的大小，则返回null并回收原图。
     */
    public static Bitmap decodeSampledBitmap(String imagePath,
                                          int screenWidthTo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int size = 1;

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // An image narrower than the target is decoded fully only to be recycled, and null is
        // returned.
        if (imageWidth < screenWidthTo) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (imageWidth > imageHeight && imageWidth > 720) {
            size = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            size = options.outHeight / 1280;
        }
        if (size <= 0) {
            size = 1;
        }
        // The decoder rounds a sample size down to a power of two, so a computed 3 decodes like 2.
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * description:  反射调用对象的私有方法
     *
     * @param obj    obj
     * @param method method
     * @param values values
     *
     * @return return
     *
     * @throws NoSuchMethodException NoSuchMethodException
     */
    public static Object invokeMethod(Object obj, String method, Object[] values) throws NoSuchMethodException {

        // A null target returns null before values is read.
        if (obj == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the values, so a method taking int is
        // not found for an Integer argument, and a null element throws NullPointerException here.
        Class[] paraClass = new Class[values.length];
        for (int i = 0; i < values.length; i++) {
            paraClass[i] = values[i].getClass();
        }

        try {
            // 方法名,参数类型，可以多个
            Method setInt = obj.getClass().getDeclaredMethod(method, paraClass);
            if (setInt != null) {
                // Needed so private methods can be invoked.
                setInt.setAccessible(true);
                return setInt.invoke(obj, values);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the invoked method come back wrapped in a RuntimeException;
            // access failures fall through to a null result.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the first index in [from, toExcluded) holding none of the five listed whitespace
     * characters, or toExcluded if all are whitespace; "  ab" over 0..4 gives 2.
     */
    public static int indexOfNonWhitespace(String s, int from, int toExcluded) {
        for (int i = from; i < toExcluded; i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return toExcluded;
    }

    /**
     * @description: 获取class在数组中的下标
     *
     * @param array 数组
     * @param clazz clazz
     *
     * @return int的下标
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null) {
                // Only an exact class match counts; subclass instances and null slots are passed
                // over.
                if (array[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private Method findMethod(String name, Class[] parameterTypes)
            throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // getMethod finds public methods, inherited ones included.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
        while (true) {
            try {
                return clazz.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                // Both checks after the superclass step throw, so the declared-method lookup runs
                // on System alone before NoSuchMethodException is thrown.
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
                if (clazz != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }
  }

    /**
     * Returns a coder result for a malformed byte at the given length.
     */
    public static CoderResult malformedLength(ByteBuffer out,
                                               int length) {
        // Reads up to length-1 bytes, moving the buffer position; the first one not of the UTF-8
        // continuation form 10xxxxxx sets the reported length, e.g. length 3 with first byte 0x41
        // gives 1.
        for (int i = 1; i < length; i++) {
            if ((out.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    private static byte[] shiftBytes(byte[] data,
                             int shift) {

        // The array is changed in place and the same array returned; right shifts keep the sign,
        // so (byte)0x80 shifted right by 1 becomes (byte)0xC0.
        for (int index = 0; index < data.length; index++) {
            if (shift < 0) {
                // 左移
                data[index] <<= -(shift);
            } else {
                // 右移
                data[index] >>= (shift);
            }
        }
        return data;
    }

    // returns the end index (exclusive) after dropping trailing whitespace
    public static int skipTrailingWhitespace(String s, int from, int toExcluded) {
        // For "ab  " over 0..4 this gives 2; input that is all whitespace gives from.
        for (int i = toExcluded - 1; i >= from; i--) {
            char c = s.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return from;
    }

  /**
   * 移动文件
   */
  public static void moveFile(File file, File folder) throws IOException {
    // 先复制后删除
    File desFile = new File(folder, file.getName());

    FileChannel inputChannel = null;
    FileChannel outputChannel = null;
    try {
        outputChannel = new FileOutputStream(desFile).getChannel();
    } catch (Throwable ignored) {
    }
    try {
        inputChannel = new FileInputStream(file).getChannel();
        // The whole source, from position 0 to its size, is copied before the source is deleted;
        // any exception is swallowed after the channels are closed.
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        inputChannel.close();
        file.delete();
        inputChannel.close();
        if (outputChannel != null) {
            outputChannel.close();
        }

    } catch (Throwable ignored) {
        if (inputChannel != null) {
            inputChannel.close();
        }
        if (outputChannel != null) {
            outputChannel.close();
        }
    }
  }

  // 向Builder中PrepareStatement的占位符（?）
  public static void appendPlaceholders(StringBuilder builder, int count) {
    // A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
    for (int i = 0; i < count; i++) {
      builder.append("?");
      if (i < count - 1) {
        builder.append(",");
      }
    }
  }

  private void putJson(String name, Object value, JSONObject jo)
      throws JSONException {
    if (name == null || value == null || jo == null) {
      return;
    }

    // For a JSONObject value only its keys are walked and jo is left unchanged; any other value
    // replaces whatever name held.
    if (value instanceof JSONObject) {
      Iterator<String> it = ((JSONObject) value).keys();
      while (it.hasNext()) {
        it.next();
      }
    } else {
      jo.put(name, value);
    }
  }

    /**
     * 将16进制的字符串转化为字节
     *
     * @param hex hex
     *
     * @return 转换后的字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte and an odd final character is ignored; "0aFF" gives {10,
        // -1}, and non-hex digits throw NumberFormatException.
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            bts[i] = Integer.valueOf(hex.substring(i * 2, 2 + i * 2), 16).byteValue();
        }
        return bts;
    }

    public static SpannableString applyHighlightSpans(String input, int offset, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(input);
        // An offset of -1 is treated as 0.
        if (offset == -1) {
            offset = 0;
        }
        // Spans are set only when at least 10 characters follow offset; the seven ranges split
        // those 10 characters as 2,1,2,1,2,1,1.
        if (spannable.length() >= offset + 10) {
            spannable.setSpan(spans.get(offset), offset, offset + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 2, offset + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 3, offset + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 5, offset + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 6, offset + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 8, offset + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(offset), offset + 9, offset + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
