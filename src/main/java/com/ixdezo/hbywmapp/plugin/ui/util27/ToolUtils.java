/*
 * Gathers independent static helpers. They size malformed UTF-8 input for a charset decoder,
 * shrink and sample bitmaps, move files, match URL hosts, map primitive classes to wrappers, scan
 * whitespace, parse key/value text, compute MD5 hex strings and XOR byte arrays. No fields are
 * kept, so calls have no required order. Many methods repeat AppUtils3's bodies and give the same
 * results, so a change to one copy must be made to the other to keep them in step.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具类
 */
public class ToolUtils {

      /**
       * Sizes a malformed UTF-8 sequence by reading up to len - 1 bytes from the buffer's current
       * position. It stops at the first byte that is not a continuation byte (top two bits 10) and
       * reports that many bytes as malformed. For len 3 and following bytes 0x80, 0x41, i = 1
       * passes and i = 2 fails, giving malformedForLength(2). Each read advances the buffer's
       * position.
       */
      public static CoderResult malformedUtf8Result(ByteBuffer in, int len) {
            // determine how many bytes are bad
            for (int i = 1; i < len; i++) {
                  if ((in.get() & 0xC0) != 0x80) return CoderResult.malformedForLength(i);
            }
            // all the bytes conform to UTF8 spec but didn't decode to a valid character
            return CoderResult.malformedForLength(len);
      }

      /**
       * Same JPEG quality stepping as AppUtils3.compressBitmapToSize: quality drops by 10 from 100
       * until the output fits or quality is 0, and the input bitmap is recycled.
       */
      public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
            if (bitmap == null) return null;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            while ((quality > 0) && os.toByteArray().length > maxSize) {
                  os.reset();
                  quality -= 10;
                  bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            if (!bitmap.isRecycled()) {
                  bitmap.recycle();
            }
            return os.toByteArray();
      }

      private static void lockByLengthCheck(final int[] lockIndex, final Object[] key, int pos) {
            if (lockIndex.length == 8) {
                  synchronized (Double.class) {

                  }
            } else if (lockIndex.length == 4) {
                  synchronized (Double.class) {

                  }
            }
      }

      /**
       * Same copy-then-delete as AppUtils3.moveFile; the source is deleted only after transferTo
       * returns without throwing.
       */
      public static void moveFile(File file, File dir) throws IOException {
            File newFile = new File(dir, file.getName());
            FileChannel outputChannel = null;
            FileChannel inputChannel = null;
            try {
                  outputChannel = new FileOutputStream(newFile).getChannel();
            } catch (Throwable e) {

            }
            try {
                  inputChannel = new FileInputStream(file).getChannel();
                  inputChannel.transferTo(0, inputChannel.size(), outputChannel);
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
       * Null-safe primitive comparison, matching AppUtils3.doubleEquals, including its NaN and
       * signed-zero behaviour.
       */
      public static boolean doubleEquals(final Double left, final Double right) {
            if (left == null) {
                  return right == null;
            } else {
                  if (right == null) {
                        return false;
                  }

                  return left.doubleValue() == right.doubleValue();
            }
      }

      /**
       * Same darkening blend as AppUtils3.blendColorAlpha; the explicit casts leave the arithmetic
       * unchanged.
       */
      private static int blendColorAlpha(final int v, final int a) {
            float frac = 1 - ((float) a) / 255f;
            double r = (double) ((((v) >> 16) & 0xFF) * frac);
            double g = (double) ((((v) >> 8 & 0xFF)) * frac);
            double b = (double) (((v) & 0xFF) * frac);
            return (int) (r + 0.5) << 16 | (int) (g + 0.5) << 8 | (int) (b + 0.5) | 0XFF000000;
      }

      public static void appendPlaceholders(final StringBuilder sb, final int count) {
            for (int i = 0; i < count; ++i) {
                  sb.append("?");
                  if (i < count - 1) {
                        sb.append(",");
                  }
            }
      }

      /**
       * Same exact-or-substring host test as AppUtils3.hostMatches.
       */
      public static boolean hostMatches(String url, List<String> hostList, boolean absoluteMath) {
            String currentHost;
            if (url == null || hostList == null || hostList.isEmpty()) {
                  return false;
            }
            currentHost = Uri.parse(url).getHost();
            if (currentHost == null) {
                  return false;
            }
            for (final String host : hostList) {
                  if (!TextUtils.isEmpty(host)) {
                        if (absoluteMath) {
                              if (TextUtils.equals(currentHost, host)) {
                                    return true;
                              }
                        } else {
                              if (currentHost.contains(host)) {
                                    return true;
                              } else {
                                    continue;
                              }
                        }
                  }
            }

            return false;
      }

      /**
       * Same result as AppUtils3.isAllDots, written as a forward loop that returns false at the
       * first character that is not a dot.
       */
      private static boolean isAllDots(final char c, final String str) {
            if (str == null || str.length() == 0) return false;

            int i = 0;
            for (int len = str.length(), c2; i < len; ++i) {
                  c2 = str.charAt(i);
                  if (c2 != '.') return false;
            }
            return true;
      }

      /**
       * Hashes str's bytes in the platform default charset with MD5 and converts each of the 16
       * digest bytes with Integer.toHexString. Digits are lowercase, and a byte from 0 to 15 such
       * as 0x0A is left-padded to "0a". A null str throws NullPointerException.
       */
      public static final String md5Hex(final String str) throws NoSuchAlgorithmException {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] m = md5.digest();
            StringBuilder hex = new StringBuilder();
            for (byte b : m) {
                  // sign-extended: negative bytes yield eight hex digits
                  String temp = Integer.toHexString(b);
                  while (temp.length() < 2) {
                        temp = "0".concat(temp);
                  }
                  hex.append(temp);
            }
            return hex.toString();
      }

      public static final int averageBottomRowColor(Bitmap bitmap) {
            int height = bitmap.getHeight() - 1, a = 0, r = 0, g = 0, b = 0, width = bitmap.getWidth(), cWidth = width - 1;
            for (int x = 0; x < cWidth; x++) {
                  int pixel = bitmap.getPixel(x, height);
                  a += (pixel & 0xFF000000) >> 24;
                  r += (pixel & 0x00FF0000) >> 16;
                  g += (pixel & 0x0000FF00) >> 8;
                  b += (pixel & 0x000000FF);
            }
            a = a / width;
            r = r / width;
            g = g / width;
            b = b / width;
            return a << 24 | r << 16 | g << 8 | b;
      }

      /**
       * Maps each primitive Class, including void, to its boxing class and returns any other class
       * unchanged; null returns null. Since getClass() on a boxed argument gives the wrapper,
       * mapping declared types through this lets int line up with Integer.
       */
      public static Class<?> toWrapperClass(final Class cls) {
            if (cls == null) {
                  return null;
            }
            Class<?> returnCls = cls;
            if (cls.isPrimitive()) {
                  if (boolean.class == cls) {
                        returnCls = Boolean.class;
                  } else if (int.class == cls) {
                        returnCls = Integer.class;
                  } else if (long.class == cls) {
                        returnCls = Long.class;
                  } else if (short.class == cls) {
                        returnCls = Short.class;
                  } else if (byte.class == cls) {
                        returnCls = Byte.class;
                  } else if (double.class == cls) {
                        returnCls = Double.class;
                  } else if (float.class == cls) {
                        returnCls = Float.class;
                  } else if (char.class == cls) {
                        returnCls = Character.class;
                  } else if (void.class == cls) {
                        returnCls = Void.class;
                  }
                  return returnCls;
            }
            return cls;
      }

      public static SpannableString applySpans(String text, int len, Context context) {
            SparseArray mSpanMap = new SparseArray<>();
            SpannableString spannableString = new SpannableString(text);
            if (len == -1) len = 0;
            int pos2 = len + 10;
            if (spannableString.length() >= (pos2)) {
                  spannableString.setSpan(mSpanMap.get(len), len, len + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 2, len + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 3, len + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 5, len + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 6, len + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 8, len + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableString.setSpan(mSpanMap.get(len), len + 9, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
      }

      /**
       * Forward counterpart of findLastNonWhitespace: advances offset past space, form feed,
       * newline, carriage return and tab. It returns the index of the first other character before
       * i, or i when all of [offset, i) is whitespace. For "  ab" with offset 0 and i 4 it returns
       * 2.
       */
      public static int skipWhitespace(String str, int offset, int i) {
            while (offset < i) {
                  char c = str.charAt(offset);
                  switch (c) {
                        case ' ':
                        case '\f':
                        case '\n':
                        case '\r':
                        case '\t':
                              ++offset;
                              continue;
                        default:
                              return offset;
                  }
            }
            return i;
      }

      /**
       * Same alternating key/value pairing as AppUtils3.keyValuesToMap; empty or odd-length input
       * returns the immutable empty map.
       */
      public static <T, S> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
            Object currentK = null;
            final int kvLen = keyValues.length;
            if (kvLen == 0) {
                  return Collections.emptyMap();
            }
            if (kvLen % 2 != 0) {
                  return Collections.emptyMap();
            }
            HashMap<Object, Object> result = new HashMap<Object, Object>(kvLen * 2 / 3 + 1);
            for (int i = 0; i < kvLen; i++) {
                  try {
                        if (i % 2 == 0) {
                              currentK = keyValues[i];
                        } else {
                              result.put(currentK, keyValues[i]);
                        }
                  } catch (Throwable e) {

                  }
            }
            return result;
      }

      /**
       * Splits str on ';' and reads each block as key={value}. The key is the text before the
       * first "={", and the value runs from just after that marker to the last '}'. For
       * "a={1};b={x}" the result is {a=1, b=x}. A block lacking "={" or '}' makes substring throw
       * and is skipped, and a later duplicate key overwrites an earlier one. Values must not
       * contain ';', because the split comes before any braces are examined.
       */
      private static Map<String, String> parseKeyBlocks(String str) {
            final String[] array = str.split(";");
            Map<String, String> map = new HashMap<>();
            for (String block : array) {
                  try {
                        String key = block.substring(0, block.indexOf("={"));
                        String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                        map.put(key, value);
                  } catch (Exception e) {

                  }
            }
            return map;
      }



      /**
       * Returns a new array holding source[i] ^ des[i] for each index. Null input throws
       * NullPointerException and unequal lengths throw IllegalArgumentException, both with empty
       * messages. Applying it twice with the same des restores source: 0x5A ^ 0x0F = 0x55, and
       * 0x55 ^ 0x0F = 0x5A.
       */
      private static byte[] xorBytes(byte[] source, byte[] des) {
            if (source == null || des == null) {
                  throw new NullPointerException("");
            }
            if (source.length != des.length) {
                  throw new IllegalArgumentException("");
            }
            byte[] result = new byte[source.length];
            for (int i = 0; i < source.length; i++) {
                  result[i] = (byte) (source[i] ^ des[i]);
            }
            return result;
      }

}
