/*
 * Static helpers that work on strings, byte arrays, reflection, bitmaps, files and URL hosts. None
 * of them shares state, since the class has no fields, and the only links between methods are the
 * two host methods at the end, where hostMatches uses hostHasSuffix when not in exact mode.
 * Several bitmap helpers recycle the bitmap passed in, so callers must treat their input as
 * consumed and keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class MediaUtils2 {

    public static boolean isBalancedParentheses(String strA) {
        // An empty string is rejected before the loop, and a null argument throws
        // NullPointerException from length().
        if(strA.length() == 0) {
            return false;
        }

        int nCount = 0;
        for(int index = 0; index < strA.length(); ++index) {
            char cCh = strA.charAt(index);
            // The first character alone is checked against code 40, and any other value there ends
            // the scan at once.
            if(index == 0) {
                if(cCh != 40) {
                    return false;
                }
            } else if(cCh != 40 && cCh == 41 && nCount - 1 == 0 && index != strA.length() - 1) {
                return false;
            }

            ++nCount;
        }

        return nCount == 0;
    }

    private void putJsonValue(String strKey, Object objValue, JSONObject jsonObj) throws JSONException {
        // If any argument is null the call does nothing, and JSONObject.put replaces whatever
        // value the key already held.
        if(strKey != null && objValue != null && jsonObj != null) {
            if(!(objValue instanceof JSONObject)) {
                jsonObj.put(strKey, objValue);
            } else {
                JSONObject objJson = (JSONObject)objValue;
                Iterator objKeys = objJson.keys();

                // 嵌套对象的键只被遍历，不写入
                while(objKeys.hasNext()) {
                    objKeys.next();
                }
            }

        }
    }

    /**
     * Works in place: byteBuffer aliases the caller's array, so the input is changed and the same
     * reference is returned. A negative value shifts left by its magnitude and a positive one
     * shifts right. The byte is promoted to int first, so a right shift keeps the sign: (byte)-128
     * >> 1 gives -64. Left shifts drop high bits on the cast: 0x41 << 1 gives 0x82, stored as
     * -126. A value of 0 leaves every byte as it was.
     */
    private static byte[] shiftBytes(byte[] bytes, int value) {
        byte[] byteBuffer = bytes;

        for(int nIndex = 0; nIndex < byteBuffer.length; ++nIndex) {
            if(value < 0) {
                byteBuffer[nIndex] = (byte)(byteBuffer[nIndex] << -value);
            } else {
                byteBuffer[nIndex] = (byte)(byteBuffer[nIndex] >> value);
            }
        }

        return byteBuffer;
    }

    public static Object invokeMethod(Object objInstance, String strMethodName, Object[] args) throws NoSuchMethodException {
        if(objInstance == null) {
            return null;
        } else {
            // A null args array throws NullPointerException here, and a null element throws at
            // getClass().
            Class[] arrClazz = new Class[args.length];

            for (int i = 0; i < args.length; i++) {
                arrClazz[i] = args[i].getClass();
            }

            try {
                // The lookup uses the exact runtime classes of the arguments and only methods
                // declared on that class itself. A method taking an int, a supertype or an
                // interface, or one that is inherited, is therefore not found, and
                // NoSuchMethodException reaches the caller.
                Method method = objInstance.getClass().getDeclaredMethod(strMethodName, arrClazz);
                if(method == null) {
                    return null;
                }

                method.setAccessible(true);
                return method.invoke(objInstance, args);
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method is rethrown unchecked with that
                // original cause, while access failures just yield null.
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * Expects text like "a={1};b={2}" and yields {a=1, b=2}. For the part "a={1}", the key is
     * everything before the first "={", so "a". The value runs from after "a={" (index 3) to the
     * last "}" (index 4), giving "1". A later duplicate key overwrites an earlier one, and a value
     * containing ";" gets split apart.
     */
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] parts = text.split(";");
        HashMap result = new HashMap();
        String[] arrParts = parts;
        int count = parts.length;

        for(int i = 0; i < count; ++i) {
            try {
                String part = arrParts[i];
                String key = part.substring(0, part.indexOf("={"));
                String prefix = key + "={";
                String value = part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
                ;
            }
        }

        return result;
    }

    /**
     * Returns a new array and leaves both inputs untouched, for example 0x0F ^ 0xFF = 0xF0. Null
     * input throws NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] strA, byte[] strB) {
        if(strA != null && strB != null) {
            if(strA.length != strB.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] content = new byte[strA.length];

                for(int i = 0; i < strA.length; ++i) {
                    content[i] = (byte)(strA[i] ^ strB[i]);
                }

                return content;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static int lastNonWhitespaceIndex(String text, int index, int arrLength) {
        // Scans backwards over [index, arrLength) and returns one past the last character outside
        // the listed set, so the result can serve as an exclusive end. If only the final character
        // is in the set the result is arrLength - 1. If every character is, it is index.
        for(int i = arrLength - 1; i >= index; --i) {
            char ch = text.charAt(i);
            if(ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32) {
                return i + 1;
            }
        }

        return index;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long lSize) {
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int nQuality = 100;
            // Quality steps 100, 90, … down to 0, so there are at most eleven encodings. The loop
            // stops at the first one no larger than lSize; the quality-0 result is returned even
            // if it is still larger.
            while(nQuality > 0 && baos.toByteArray().length > lSize) {
                baos.reset();
                nQuality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, nQuality, baos);
            }

            // The source bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        } else {
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int nMinBitmapWidth) {
        Uri uri = intent.getData();
        if(uri == null) {
            return null;
        } else {
            String sPath = "";
            if(TextUtils.isEmpty(sPath)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The bounds-only pass fills outWidth and outHeight without allocating pixels. The
                // flag is cleared again so that the later decode returns a real bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(sPath, options);
                options.inJustDecodeBounds = false;
                int nBitmapWidth = options.outWidth;
                int nBitmapHeight = options.outHeight;
                if(nBitmapWidth < nMinBitmapWidth) {
                    Bitmap srcBitmap = BitmapFactory.decodeFile(sPath);
                    if(srcBitmap != null && !srcBitmap.isRecycled()) {
                        srcBitmap.recycle();
                    }
                    return null;
                }

                int nMaxBitmapWidth = 720;
                int nMaxBitmapHeight = 1280;
                int nSampleSize = 1;
                // Only the longer side is compared with its limit, using integer division. A
                // 2000×1000 image gives 2000/720 = 2. A square image matches neither branch and
                // keeps a sample size of 1.
                if(nBitmapWidth > nBitmapHeight && nBitmapWidth > nMaxBitmapWidth) {
                    nSampleSize = options.outWidth / nMaxBitmapWidth;
                } else if(nBitmapWidth < nBitmapHeight && nBitmapHeight > nMaxBitmapHeight) {
                    nSampleSize = options.outHeight / nMaxBitmapHeight;
                }

                // Guards against a quotient of 0, although both branches divide a side larger than
                // its limit.
                options.inSampleSize = nSampleSize > 0?nSampleSize:1;
                Bitmap bitmap = BitmapFactory.decodeFile(sPath, options);

                return bitmap;
            }
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float nNewWidth, float nNewHeight) {
        if(bitmap == null) {
            return null;
        } else {
            float width = (float)bitmap.getWidth();
            float height = (float)bitmap.getHeight();
            Matrix matrix = new Matrix();

            float nWidthScale = nNewWidth / width;
            float nHeightScale = nNewHeight / height;
            // Both axes use the larger of the two ratios, which keeps the aspect ratio and makes
            // the result at least as large as the target on both sides. For example, 100×200
            // scaled to 50×50 gives ratios 0.5 and 0.25, so it uses 0.5 and produces 50×100.
            if(nHeightScale > nWidthScale) {
                nWidthScale = nHeightScale;
            }

            matrix.postScale(nWidthScale, nWidthScale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaledBitmap;
        }
    }

    private static String bytesToHex(byte[] pBytes) {
        char[] arrDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] arrResult = new char[pBytes.length * 2];

        for(int i = 0; i < pBytes.length; ++i) {
            // The & 255 masks off sign extension, so -1 becomes 255 and encodes as "FF". Digits
            // are uppercase and the high nibble comes first, so 0x0A gives "0A".
            int nValue = pBytes[i] & 255;
            arrResult[i * 2] = arrDigits[nValue >>> 4];
            arrResult[i * 2 + 1] = arrDigits[nValue & 15];
        }

        return new String(arrResult);
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        // Empty input returns an empty array rather than null.
        if(length == 0) {
            return new byte[0];
        } else {
            int nStart;
            int nEnd = length - 1;
            int base64[] = new int[0];

            // 跳过首尾的非法字符
            for(nStart = 0; nStart < nEnd && base64[s.charAt(nStart) & 255] < 0; ++nStart) {
            }

            while(nEnd > 0 && base64[s.charAt(nEnd) & 255] < 0) {
                --nEnd;
            }

            byte nPad;
            if(s.charAt(nEnd) == 61) {
                if(s.charAt(nEnd - 1) == 61) {
                    nPad = 2;
                } else {
                    nPad = 1;
                }
            } else {
                nPad = 0;
            }

            int nSeparators;
            int nLines;
            if(length > 76) {
                if(s.charAt(76) == 13) {
                    nLines = (nEnd - nStart + 1) / 78;
                } else {
                    nLines = 0;
                }

                nSeparators = nLines << 1;
            } else {
                nSeparators = 0;
            }

            // Each counted character carries 6 bits, so the byte count is (characters -
            // separators) * 6 / 8 minus padding. For example, 8 characters with one pad give 48 /
            // 8 - 1 = 5.
            int nLen = ((nEnd - nStart + 1 - nSeparators) * 6 >> 3) - nPad;
            byte[] arrResult = new byte[nLen];
            int nFullLen = nLen / 3 * 3;
            int nOut = 0;
            int nLineCount = 0;

            // 每4个字符解码为3个字节
            while(nOut < nFullLen) {
                ++nStart;
                int nIdx1 = nStart + 1;
                int nIdx2 = nIdx1 + 1;
                int nIdx3 = nIdx2 + 1;
                int nBits = base64[s.charAt(nIdx3)] << 18 | base64[s.charAt(nStart)] << 12 | base64[s.charAt(nIdx1)] << 6 | base64[s.charAt(nIdx2)];
                arrResult[nOut++] = (byte)(nBits >> 16);
                arrResult[nOut++] = (byte)(nBits >> 8);
                arrResult[nOut++] = (byte)nBits;
                if(nSeparators > 0 && ++nLineCount == 19) {
                    nIdx3 += 2;
                    nStart = nIdx3;
                    nLineCount = 0;
                } else {
                    nStart = nIdx3;
                }
            }

            if(nOut < nLen) {
                int nTail = 0;
                int nCount = 0;

                for(; nStart <= nEnd - nPad; ++nStart) {
                    nTail |= base64[s.charAt(nStart)] << 18 - nCount * 6;
                    ++nCount;
                }

                int nShift = 16;

                for(; nOut < nLen; ++nOut) {
                    arrResult[nOut] = (byte)(nTail >> nShift);
                    nShift -= 8;
                }
            }

            return arrResult;
        }
    }

    public static void moveFile(File src, File dstDir) throws IOException {
        // The destination keeps the source's file name. FileOutputStream truncates any existing
        // file of that name in dstDir.
        File dst = new File(dstDir, src.getName());

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = (new FileOutputStream(dst)).getChannel();
        } catch (Throwable e) {
        }

        try {
            inChannel = (new FileInputStream(src)).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo has returned, so a failure before this
            // point keeps the original in place.
            src.delete();
            inChannel.close();
            if(outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if(inChannel != null) {
                inChannel.close();
            }

            if(outChannel != null) {
                outChannel.close();
            }
        }

    }

    public static String joinIntegers(List<Integer> values) {
        if(values == null) {
            return null;
        } else {
            int size = values.size();
            if(size == 0) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();

                for(int i = 0; i < size; ++i) {
                    // Entries are joined with "," and no trailing comma, so [1, 2, 3] gives
                    // "1,2,3". A null element throws NullPointerException on intValue().
                    builder.append(Integer.toString(((Integer)values.get(i)).intValue()));
                    if(i < size - 1) {
                        builder.append(",");
                    }
                }

                return builder.toString();
            }
        }
    }

    /**
     * Compares without regard to case. ".example.com" matches both "a.example.com" and
     * "example.com". A bare "example.com" matches itself or "x.example.com" but not
     * "badexample.com", because the added dot demands a label boundary.
     */
    private static boolean hostHasSuffix(String host, String postfix) {
        String h = host.toLowerCase();
        String p = postfix.toLowerCase();
        if(p.startsWith(".")) {
            return h.endsWith(p) || h.equals(p.substring(1));
        }
        return h.equals(p) || h.endsWith("." + p);
    }

    public static boolean hostMatches(String pUrl, List<String> pPostfixList, boolean pExactMatch) {
        if(pUrl != null && pPostfixList != null) {
            if(pPostfixList.isEmpty()) {
                return false;
            } else {
                // A string with no authority part, such as a relative path, has a null host and
                // never matches.
                String host = Uri.parse(pUrl).getHost();
                if(host == null) {
                    return false;
                } else {
                    Iterator iterator = pPostfixList.iterator();

                    while(iterator.hasNext()) {
                        String postfix = (String) iterator.next();
                        // Empty entries in the list are skipped. The first entry that matches
                        // returns true, so order affects only how fast the loop ends.
                        if(!TextUtils.isEmpty(postfix)) {
                            if(pExactMatch) {
                                // Exact mode compares case-sensitively through TextUtils.equals,
                                // unlike the lowercase suffix mode.
                                if(TextUtils.equals(host, postfix)) {
                                    return true;
                                }
                            } else if(hostHasSuffix(host, postfix)) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
