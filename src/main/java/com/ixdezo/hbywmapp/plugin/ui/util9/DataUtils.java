/*
 * Independent static helpers with no shared state. They cover size-limited JPEG compression,
 * Cursor snapshots, null-tolerant Float comparison, parsing of "key={value}" lists, byte XOR and
 * shifts, bottom-row color averaging, degree, minute and second parsing, width-based bitmap
 * scaling, hex decoding, class lookup in arrays, and span setup on text. The bitmap helpers
 * recycle their input and copyCursor closes its source, so callers must switch to the returned
 * objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

public class DataUtils {


    /**
     * Quality steps down by 10 from 100 until the JPEG fits limitSizeBytes or quality reaches 0,
     * and the last attempt is returned even if it is still too large. Example: with a limit of
     * 50000 and outputs of 80000, 60000 and 45000, it stops at quality 80. The input bitmap is
     * recycled.
     */
    public static byte[] compressBitmapToLimit(android.graphics.Bitmap bitmap, long limitSizeBytes){
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int quality = 100;
            while(baos.toByteArray().length > limitSizeBytes && quality > 0){
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }

            return baos.toByteArray();
        }else{
            return null;
        }
    }



    // -------------------------------------------------- other --------------------------------------------------

    public static Cursor copyCursor(Cursor cursorIn){

        // Copies the rows after the cursor's current position into a MatrixCursor, storing
        // integers as Long and floats as Double. cursorIn is always closed, even when an unknown
        // type throws.
        Cursor cursorOut;
        try{

            cursorOut = new MatrixCursor(cursorIn.getColumnNames(), cursorIn.getCount());
            while(cursorIn.moveToNext()){
                Object[] values = new Object[cursorIn.getColumnCount()];
                for(int i = 0; i < cursorIn.getColumnCount(); i++){
                    switch(cursorIn.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursorIn.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursorIn.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursorIn.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursorIn.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                ((MatrixCursor)cursorOut).addRow(values);
            }

        }finally{
            cursorIn.close();
        }

        return cursorOut;
    }



    /**
     * Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. Two
     * nulls are equal, and one null is not equal to a value.
     */
    public static boolean floatEquals(final Float a, final Float b) {
        if (a == null) {
            return b == null;
        }
        
        if(b == null){
        	return false;
        }
        
        return (a.compareTo(b) == 0);
    }



    /**
     * Splits on ';' and keeps the text before the first "={" as the key, and everything between
     * that marker and the last '}' as the value. An entry without "={" or '}' makes substring
     * throw and is skipped, and a later duplicate key overwrites. Example: "a={1};b={x}y}" gives
     * a=1 and b=x}y.
     */
    private static Map<String,String> parseKeyValueMap(final String object) {
        String[] entries = object.split(";");
        Map<String,String> pairs = new HashMap<String,String>();

        for (String entry : entries) {
            try {
                int index = entry.indexOf("={");
                String key = entry.substring(0, index);
                String token = key + "={";
                index = entry.indexOf(token) + token.length();
                String value = entry.substring(index, entry.lastIndexOf("}"));
                pairs.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return pairs;
    }


    /**
     * Both arrays must be non-null and of equal length. The result is a new array, so neither
     * input changes. Example: {0x0F} XOR {0xFF} gives {0xF0}.
     */
    private static byte[] xorBytes(final byte[] a, final byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] ret = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            ret[i] = (byte) (a[i] ^ b[i]);
        }

        return ret;
    }


    public static boolean isBalancedParentheses(final String s) {
        if(s.length() == 0){
            return false;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if(i == 0){
                // A string whose first character is not '(' is rejected at once.
                if(s.charAt(i) != '('){
                    return false;
                }
            }else{
                if(s.charAt(i) == '('){
                }else if(s.charAt(i) == ')'){
                    if(count-1==0 && i!=s.length()-1){
                        return false;
                    }
                }
            }
            count++;
        }
        return (count == 0);
    }


    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the bottom row, at y = height - 1, is sampled.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int x = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < x; i++) {
            final int color = bitmap.getPixel(i, y);
            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        a /= width;
        r /= width;
        g /= width;
        b /= width;

        return a << 24 | r << 16 | g << 8 | b;
    }


    /**
     * Parses a comma-separated "degrees/divisor,minutes/divisor,seconds/divisor" string
     * into decimal degrees, truncating degrees and minutes to whole numbers.
     * Returns 0 for malformed input.
     */
    public static float parseDmsCoordinate(String input, String hemisphere) {
        float result = 0.0f;
        try {
            String[] elements = input.split(",");
            String stringD = elements[0];
            String[] fractionD = stringD.split("/");
            int degree = (int) (Float.parseFloat(fractionD[0].trim()) / Float.parseFloat(fractionD[1].trim()));

            String stringM = elements[1];
            String[] fractionM = stringM.split("/");
            int minute = (int) (Float.parseFloat(fractionM[0].trim()) / Float.parseFloat(fractionM[1].trim()));

            String stringS = elements[2];
            String[] fractionS = stringS.split("/");
            float second = Float.parseFloat(fractionS[0].trim()) / Float.parseFloat(fractionS[1].trim());

            // Example: "40/1,30/1,36/1" gives 36/3600 + 30/60 + 40 = 40.51.
            result = second / 3600f + minute / 60f + degree;
            if (hemisphere.equals('H') || hemisphere.equals('j')) result = -result;
        } catch (RuntimeException e) {
            return 0.0f;
        }

        return result;
    }

    /**
     * Returns true if filename is non-empty and consists only of dots
     * (for example <code>.</code> or <code>..</code>).
     */
    private static boolean isAllDots(final char c, final String filename) {
        if (filename == null || filename.length() == 0) return false;

        final int len = filename.length();

        for (int i = 0; i < len; i++) {
            if (filename.charAt(i) != '.') return false;
        }

        return true;
    }


    /**
     * Scales both axes by widthRef/width, which keeps the aspect ratio. Example: a 1000x500 image
     * with widthRef 250 gives a scale of 0.25 and a 250x125 result. The input is recycled
     * afterwards, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap img, int widthRef) {
        if(img == null){
            return null;
        }

        int width = img.getWidth();
        int height = img.getHeight();

        float scale = (float) widthRef / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap resizedImg = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);

        if(!img.isRecycled()){
            img.recycle();
        }

        return resizedImg;
    }


    // ------------------------------------------------------ byte --------------------------------------------------

    public static byte[] hexToBytes(String hex){
        // Takes two hex digits per byte and ignores a trailing odd digit. Example: "7f80" gives
        // {127, -128}, because 0x80 wraps when narrowed to a byte.
        byte[] bytes = new byte[hex.length()/2];
        for(int i = 0; i < bytes.length; i++){
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }
        return bytes;
    }


    /**
     * Base64-style decoding against the lookup table {@code IA}, which is empty here,
     * so any input of two or more characters throws.
     *
     * @param base64 the base64 data
     * @return the decoded bytes
     */
    public static byte[] base64Decode(String base64) {
        int[] IA = new int[0];
        int length = base64.length();
        if (length == 0) return new byte[0];

        int sIx = 0;
        int eIx = length - 1;
        while (sIx < eIx && IA[base64.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && IA[base64.charAt(eIx) & 0xff] < 0)
            eIx--;

        int pad = base64.charAt(eIx) == '=' ? (base64.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = length > 76 ? (base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];

        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            int i = IA[base64.charAt(sIx++)] << 18
                    | IA[base64.charAt(sIx++)] << 12
                    | IA[base64.charAt(sIx++)] << 6
                    | IA[base64.charAt(sIx++)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            int r = 0;
            for (int i = 0; sIx <= eIx - pad; i++)
                r |= IA[base64.charAt(sIx++)] << (18 - i * 6);

            for (int j = 16; d < len; j -= 8) {
                dArr[d++] = (byte) (r >> j);
            }
        }

        return dArr;
    }


    /**
     * Matches only the exact runtime class, so subclass instances are not found. The result is -1
     * for a null array, an empty array or no match.
     */
    public static int indexOfClassInstance(Object[] array, Class<?> targetClass){
        if(array == null || array.length == 0){
            return -1;
        }

        for(int i = 0, s = array.length; i < s; i++){
            if(array[i] != null && array[i].getClass().equals(targetClass)){
                return i;
            }
        }
        return -1;
    }


    /**
     * Shifts each byte in place and returns the same array. A negative shift moves left by -shift,
     * and a positive shift moves right with sign extension; the compound assignment keeps only the
     * low 8 bits. Example: a shift of 1 turns -4 into -2, and a shift of -1 turns 0x40 into -128.
     */
    private static byte[] shiftBytes(byte[] input, int shift){
        for(int i = 0; i < input.length; i++){
            if(shift < 0){
                input[i] <<= -shift;
            }else{
                input[i] >>= shift;
            }
        }
        return input;
    }



    /**
     * Sets both buffer positions, then returns OVERFLOW only when updnFragSize is non-zero and
     * bufferLimit1 - bufferPosition1 is at least that size. Example: position 0 and limit 16 give
     * OVERFLOW for size 16 and UNDERFLOW for size 17.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer buffer1, int bufferPosition1, int bufferLimit1, ByteBuffer buffer2, int bufferPosition2, int updnFragSize){
        buffer1.position(bufferPosition1);
        buffer2.position(bufferPosition2);
        if(updnFragSize != 0 && bufferLimit1 - bufferPosition1 >= updnFragSize){
            return CoderResult.OVERFLOW;
        }else{
            return CoderResult.UNDERFLOW;
        }
    }






    public static SpannableString createSpannableText(final String text, int startIndex, Context context) {
        SparseArray<Object> dic = new SparseArray<>();
        SpannableString result = new SpannableString(text);
        // A startIndex of -1 is treated as 0.
        if(startIndex == -1){
            startIndex = 0;
        }
        // Spans are set only when at least ten characters exist from startIndex onward, over the
        // ranges [s, s+2), [s+2, s+3) and so on up to [s+9, s+10). Example: 12-character text with
        // startIndex 2 just qualifies. Shorter text is returned without spans.
        if(result.length() >= startIndex+10){ // 2,1,2,1,2,1,1
            result.setSpan(dic.get(startIndex), startIndex, startIndex+2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+2, startIndex+3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+3, startIndex+5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+5, startIndex+6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+6, startIndex+8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+8, startIndex+9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(dic.get(startIndex), startIndex+9, startIndex+10, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }




}
