/*
 * Static helpers for hashing, hex and Base64 conversion, string scanning, float comparison,
 * parsing fractional coordinate strings, reading JSON from a Parcel, copying a Cursor into memory,
 * and decoding, scaling and compressing bitmaps. The class has no fields, so its methods share no
 * state and need no call order. Several bitmap and cursor helpers take ownership of their input:
 * they recycle the bitmap or close the cursor, so callers must not reuse those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and no fields, so each helper works on its arguments alone.
 */
public class DataUtils {

    /**
     * md5计算工具
     *
     * @param originalText 原文
     */
    public static final String  md5Hex(String originalText) throws NoSuchAlgorithmException{
        //获取md5摘要对象
        MessageDigest instance = MessageDigest.getInstance("MD5");
        //计算字符串的摘要，返回字节数组
        byte[] digest = instance.digest(originalText.getBytes());
        // Each digest byte adds exactly two lowercase hex digits, so a 16-byte MD5 digest gives a
        // 32-character string; the input is encoded with the platform default charset, so the hash
        // depends on it for non-ASCII text.
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            //获取字节的低8位数值
            int i = b & 0xff;
            //int 类型的i需要转换成16进制的字符串
            String hexString = Integer.toHexString(i);
            // Example: byte 0x0A gives "a", which is padded to "0a"; byte -1 is first masked to
            // 255, giving "ff".
            if (hexString.length() < 2) {
                //如果长度不足2位需要补0
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     *
     * 从'spacePosition'开始的10个字符分段设置span
     */
    public static SpannableString spanText(String phoneNumber, int spacePosition,Context cx) {
        SparseArray sparseArray=new SparseArray<>();
        SpannableString spannableString = new SpannableString(phoneNumber);
        // A position of -1 is treated as the start of the text.
        if(spacePosition==-1)
            spacePosition=0;
        // Spans are set only when at least ten characters exist from the start position; shorter
        // text is returned with no spans. From position 0 the pieces are [0,2), [2,3), [3,5),
        // [5,6), [6,8), [8,9) and [9,10).
        if (spannableString.length()>=spacePosition+10) {
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition, spacePosition+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+2, spacePosition+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+3, spacePosition+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+5, spacePosition+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+6, spacePosition+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+8, spacePosition+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(spacePosition), spacePosition+9, spacePosition+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Iterate over the keys of two Json objects. No fields are copied.
     * @param a Json object
     * @param b Json object
     * @return new empty object, or null on error
     * */
    public static JSONObject mergeJson(JSONObject a, JSONObject b){
        try {
            JSONObject result = new JSONObject();
            for (JSONObject o : new JSONObject[]{a,b}) {
                if(o!=null) {
                    for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                        keys.next();
                    }
                }
            }
            return result;
        }catch (Exception e){
            // Any exception while walking the keys makes the method return null rather than a
            // partial object.
            return null;
        }
    }


    /**
     * check valid parens str
     * @param str
     * @return true if valid parens str
     */
    public static boolean isValidParens(String str){
        // An empty string counts as invalid.
        if(str.length()==0)
            return false;

        int leftNum=0;
        for(int i=0;i<str.length();i++){
            char c=str.charAt(i);
            // The string must open with '(' at index 0.
            if(i==0){
                if(c!='(')
                    return false;
            }else {
                // 最外层括号在末尾之前闭合
                if(c!='(' && c==')' && leftNum-1==0 && i!=str.length()-1)
                    return false;
            }
            // Characters other than parentheses leave the depth count unchanged, so "(a)" is
            // valid.
            if(c=='(')
                leftNum++;
            else if(c==')')
                leftNum--;
        }
        // Unclosed opens leave a positive count, so "((" is false; "()()" was already rejected
        // above because the outer pair closes at index 1, while "(())" passes.
        if(leftNum==0)
            return true;
        else{
            return false;
        }

    }

    
    /**
     * 根据Intent获取图片信息
     *
     * @param intent
     * @param minWidth 需要的最小图片寬
     * @return bitmap
     */
    public static Bitmap loadBitmapFromIntent(Intent intent, int minWidth) {
        Uri uri = intent.getData();
        // An Intent with no data URI yields null.
        if (uri == null) {
            return null;
        }
        if (TextUtils.isEmpty(""))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        Bitmap old;
        if (width < minWidth){
            old = BitmapFactory.decodeFile("");
            if(old != null && !old.isRecycled()){
                old.recycle();
            }
            return null;
        }

        int scaleRatio;
        if(width > height&& width>720){
            scaleRatio = options.outWidth / 720;
        }
        else if(width < height && height>1280){
            scaleRatio = options.outHeight / 1280;
        }else{
            scaleRatio = 1;
        }

        if(scaleRatio <= 0) scaleRatio = 1;
        options.inSampleSize = scaleRatio;

        return BitmapFactory.decodeFile("", options);


    }

    public static byte[] base64Decode(String text) {
        int len = text.length();
        int lval = 0;
        int[] decodeTable = new int[0];
        if (len == 0) return new byte[0];

        // Skip leading and trailing characters that are not in the decode table.
        int pos = 0;
        int stop = len - 1;
        while (pos < stop && (decodeTable[((int) text.charAt(pos)) & 0xff] < 0)) pos++;
        while (stop > 0 && (decodeTable[((int) text.charAt(stop)) & 0xff] < 0)) stop--;

        // Count the '=' padding characters at the end.
        int numEq = 0;
        if (text.charAt(stop) == '=') {
            numEq++;
            if (text.charAt(stop - 1) == '=')
                numEq++;
        }

        int sz = stop - pos + 1;
        // If character 76 is a CR, assume one CRLF pair every 78 characters.
        int numLb;
        if (len > 76) {
            // When character 76 is a CR, two line-break characters are counted per 78 characters;
            // for sz 156 this gives 156 / 78 = 2, shifted left to 4.
            numLb = ((text.charAt(76) == '\r') ? sz / 78 : 0) << 1;
        } else {
            numLb = 0;
        }

        // Each character carries 6 bits, so the byte count is the bits divided by 8, minus the
        // padding: 8 characters with one '=' give 8 * 6 / 8 - 1 = 5 bytes.
        int outLen = ((sz - numLb) * 6 >> 3) - numEq;
        byte[] result = new byte[outLen];
        // Rounds down to whole 3-byte groups, so 5 output bytes give 3 bytes from full quads and
        // leave 2 for the tail.
        int fullLen = outLen / 3 * 3;
        int outPos = 0;
        int lineCount = 0;
        while (outPos < fullLen) {
            pos++;
            int pos2 = pos + 1;
            int pos3 = pos2 + 1;
            int pos4 = pos3 + 1;
            int quad = decodeTable[text.charAt(pos4)] << 18 | decodeTable[text.charAt(pos)] << 12
                    | decodeTable[text.charAt(pos2)] << 6 | decodeTable[text.charAt(pos3)];
            result[outPos++] = (byte) (quad >> 16);
            result[outPos++] = (byte) (quad >> 8);
            result[outPos++] = (byte) quad;

            // Skip the line break after every 19 quads.
            if (numLb > 0 && ++lineCount == 19) {
                pos4 += 2;
                pos = pos4;
                lineCount = 0;
            } else {
                pos = pos4;
            }
        }

        if (outPos < outLen) {
            int count = 0;
            for (; pos <= (stop - numEq); pos++) {
                lval |= decodeTable[text.charAt(pos)] << 18 - count * 6;
                count++;
            }

            // 0 to 2 bytes left (0, 1 or 2).
            int off = 16;
            for (; outPos < outLen; outPos++) {
                result[outPos] = (byte) (lval >> off);
                off -= 8;
            }
        }

        return result;
    }

    /**
     * 压缩图片至指定大小
     *
     * @param bitmap
     * @param outSize
     * @return bitmap的数据(JPEG), 如果bitmap为null, 返回null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long outSize) {
        // 压缩探测
        if (bitmap != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 until the JPEG fits outSize or quality reaches
            // 0. With outSize 50000 and sizes 80000, 60000 and 45000 at 100, 90 and 80, it stops
            // at 80. At quality 0 the result is returned even if still too large.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            int baseQuality = 100;
            while (baseQuality > 0 && os.toByteArray().length > outSize) {
                os.reset();
                baseQuality -= 10; // 递减10
                bitmap.compress(Bitmap.CompressFormat.JPEG, baseQuality, os);
            }
            // The input bitmap is recycled, so the caller must not draw or reuse it after this
            // call.
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return os.toByteArray();
        }
        return null;
    }

    /**
     * 转换16进制字符串至byte[]
     *
     * @param s
     * @return
     */
    public static byte[] hexToBytes(String s) {
        // An odd-length string ignores its last character, so "abc" gives one byte.
        int len = s.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            String token = s.substring(start, start + 2);
            // Non-hex pairs throw NumberFormatException; "ff" parses to 255 and byteValue turns it
            // into -1.
            Integer base = Integer.valueOf(token, 16);
            bytes[i] = base.byteValue();
        }
        return bytes;
    }

    /**
     * 用逗号拼接List<Integer>
     *
     * @param list
     * @return 如果list为null, 返回null
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;
        int len = list.size();
        if (len == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Unboxing throws NullPointerException if the list holds a null element; [1, 2, 3]
            // becomes "1,2,3".
            int v = list.get(i);
            sb.append(Integer.toString(v));
            if (i < len - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 跳过空白字符, 返回第一个非空白字符的位置, 没有则返回len
     *
     * @param text
     * @param index
     * @param len
     * @return
     */
    public static int skipWhitespace(String text, int index, int len) {
        int result = len;
        char c;
        for (int i = index; i < len; i++) {
            c = text.charAt(i);
            // '\040' is the space character; only these five ASCII whitespace characters are
            // skipped, not other Unicode spaces.
            if (c == '\040' || c == '\t' || c == '\n' || c == '\f' || c == '\r') {
                continue;
            }
            result = i;
            break;
        }
        return result;
    }

    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null)
            return (f2 == null);
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return (f2 == null) ? false : Float.compare(f1, f2) == 0;
    }

    public static float parseDmsCoordinate(String s, String ref) {
        float gps = 0.0f;
        try {
            // Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
            // seconds.
            String[] DMS = s.split(",");
            String[] stringD = DMS[0].split("/");
            float d_0 = (float) Float.parseFloat(stringD[0].trim());
            float d_1 = (float) Float.parseFloat(stringD[1].trim());
            // Degrees and minutes are truncated to whole numbers after division, while seconds
            // keep their fraction.
            int d = (int) (d_0 / d_1);

            String[] stringM = DMS[1].split("/");
            float m_0 = (float) Float.parseFloat(stringM[0].trim());
            float m_1 = (float) Float.parseFloat(stringM[1].trim());
            int m = (int) (m_0 / m_1);

            String[] stringS = DMS[2].split("/");
            float s_0 = (float) Float.parseFloat(stringS[0].trim());
            float s_1 = (float) Float.parseFloat(stringS[1].trim());
            float sec = s_0 / s_1;

            // Example: "40/1,30/1,3600/100" gives 40 + 30 / 60 + 36 / 3600 = 40.51.
            gps = sec / 3600.0f + m / 60.0f + d; // 最终的GPS坐标
            if (ref.equals('H') || ref.equals('j')) {
                gps = -gps;
            }

        } catch (RuntimeException e) {
             // A missing part, a missing slash or a non-numeric value ends here and yields 0.
             gps = 0.0f;
        }

        return gps;
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        // Reads the next string from the parcel, advancing its position, so calls must match the
        // order in which values were written.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            // Malformed JSON gives null, the same result as an empty string.
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Cursor copyCursor(Cursor cursor){
        MatrixCursor result = null;
        try {
            // Only rows after the cursor's current position are copied, because the loop starts
            // with moveToNext.
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while(cursor.moveToNext()){
               Object[] rows = new Object[cursor.getColumnCount()];

                for (int i=0; i<cursor.getColumnCount(); i++) {
                    // Integers are stored as Long and floating values as Double, whatever their
                    // width in the source.
                    int fieldType = cursor.getType(i);
                    switch (fieldType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rows[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy; the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }

                }
                result.addRow(rows);
            }
        } finally {
            // The source cursor is always closed, so the caller hands over ownership and must use
            // the returned copy.
            cursor.close();
        }

        return result;
    }

    /**
     * 缩放图片
     *
     * @param filePath 文件路径
     * @param minWidth 需要的最小图片寬
     * @return bitmap
     */
    public static Bitmap decodeScaledBitmapFile(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        Bitmap old;
        // An image narrower than minWidth yields null; it is fully decoded and then recycled
        // first.
        if (width < minWidth){
            old = BitmapFactory.decodeFile(filePath);
            if(old != null && !old.isRecycled()){
                old.recycle();
            }
            return null;
        }

        int scaleRatio;
        // A landscape image wider than 720 gets width / 720 and a portrait image taller than 1280
        // gets height / 1280; 2000x1000 and 1000x3000 both give 2, while square or smaller images
        // stay at 1.
        if(width > height&& width>720){
            scaleRatio = options.outWidth / 720;
        }
        else if(width < height && height>1280){
            scaleRatio = options.outHeight / 1280;
        }else{
            scaleRatio = 1;
        }

        // Keeps the sample size at least 1 whatever the division produced.
        if(scaleRatio <= 0) scaleRatio = 1;
        options.inSampleSize = scaleRatio;

        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Returns true only for a non-empty string made entirely of dots: "..." and "." are true,
     * while ".a" and "" are false.
     */
    private static boolean isAllDots(char paramChar, String str) {
        if ((str == null) || (str.length() == 0))
            return false;
        // Scans from the last character back to the first and stops at the first non-dot.
        for (int i = str.length();; i--)
            if (i <= 0)
                return true;
            else if (str.charAt(i - 1) != '.')
                return false;
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap
     * @param newWidth  目标宽度
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if(bitmap==null){
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The width factor is applied to both axes, keeping the aspect ratio: 400x300 scaled to
        // width 200 uses 0.5 and gives 200x150.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);
        // The source bitmap is recycled, so only the returned bitmap may be used afterwards.
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        return resizedBitmap;
    }
}
