/*
 * Groups unrelated static helpers for an Android app: a network check, moving a file through NIO
 * channels, JPEG compression down to a byte limit, width-based bitmap scaling, span styling,
 * Base64 conversion, parsing of name={body} blocks and degree/minute/second coordinates, SQL
 * placeholder building and hex decoding. No state is shared, and each method works only on its
 * arguments. The two bitmap methods recycle the bitmap they are given, so callers must not use
 * that bitmap after passing it in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AndroidUtils {

    /**
     * Shifts every byte in place and returns the same array: a negative digit shifts left by
     * -digit, and a positive one shifts right with sign extension. For example, 0x40 with digit -1
     * becomes 0x80, which is -128 as a byte, and -128 with digit 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] arr, int digit) {
        for (int i = 0; i < arr.length; i++) {
            if (digit < 0) {
                arr[i] = (byte) (arr[i] << -digit);
            } else {
                arr[i] = (byte) (arr[i] >> digit);
            }
        }
        return arr;
    }

    public static boolean isNetworkConnected(Context context) {
        // With no context there is nothing to query, and the method reports connected rather than
        // disconnected.
        if(context == null)
            return true;
        // Returns true at the first network that is both available and in the CONNECTED state. Any
        // exception while querying the service falls through to false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivity.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Joins a then b into a new array, so [1,2] and [3] give [1,2,3]. A null argument throws
     * NullPointerException when its length is read.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] res = new byte[a.length+b.length];
        System.arraycopy(a, 0, res, 0, a.length);
        System.arraycopy(b, 0, res, a.length, b.length);
        return res;
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array XORed byte by
     * byte, so 0x0F and 0xFF give 0xF0.
     */
    private static byte[] xorBytes(byte[] bData1, byte[] bData2)
            throws IllegalArgumentException, NullPointerException{
        if (bData1 == null || bData2 == null) {
            throw new NullPointerException("");
        }

        if (bData1.length != bData2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] bRet = new byte[bData1.length];

        for (int i = 0; i < bData1.length; i++) {
            bRet[i] = (byte) (bData1[i] ^ bData2[i]);
        }

        return bRet;
    }

    /**
     * Takes and releases the Double.class monitor only when start has length 8 or 4. Other lengths
     * do nothing, and header and constraint are not read.
     */
    private static void emptySync(int[] start, Object[] header, int constraint) {

            if(start.length == 8) {
                synchronized (Double.class) {


                }

            } else if(start.length == 4) {
                synchronized (Double.class) {

                }
            }

    }

    public static void moveFile(File curFile, File destDir) throws IOException {//文件管理

        // The copy keeps the source file's name inside destDir and replaces any existing file
        // there.
        File targetFile = new File(destDir, curFile.getName());

        FileChannel inputChannel = null;
        FileChannel targetChannel = null;
        try {
            final FileOutputStream TARGET_STREAM = new FileOutputStream(targetFile);
            targetChannel = TARGET_STREAM.getChannel();
        } catch (Throwable ignored) {

        }

        try {
            final FileInputStream FILE_INPUT_STREAM = new FileInputStream(curFile);
            inputChannel = FILE_INPUT_STREAM.getChannel();

            // Copies the whole source, from position 0 through its current size, into the target
            // channel.
            inputChannel.transferTo(0, inputChannel.size(), targetChannel);//将源文件拷贝到目标文件去

            inputChannel.close();
            // The source is deleted only after transferTo has returned, so a failed copy leaves it
            // in place.
            curFile.delete();

            inputChannel.close();

            if(targetChannel != null)
                targetChannel.close();

        } catch (Throwable ignored) {

            if(inputChannel != null)
                inputChannel.close();

            if(targetChannel != null)
                targetChannel.close();

        }
    }

    /**
     * Encodes as JPEG starting at quality 100 and re-encodes 10 lower each time the result is over
     * limitSize, down to 0, so there are at most 11 encodes. If quality 0 is still too large,
     * those bytes are returned anyway. For example, with a limit of 50,000: 100 gives 120 KB, 90
     * gives 80 KB, and 80 gives 45 KB, so 80 is kept. A null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bm, long limitSize) { //压缩  将图片大小压缩到指定大小


        if(bm != null) {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;

            bm.compress(Bitmap.CompressFormat.JPEG, quality, bos);

            while ((quality > 0) && bos.toByteArray().length > limitSize) {

                // Clearing the stream makes each size check measure only the newest encoding, not
                // all attempts appended together.
                bos.reset();
                quality -= 10;

                bm.compress(Bitmap.CompressFormat.JPEG, quality, bos);

            }

            if (bm.isRecycled() == false) {
                bm.recycle();
            }

            return bos.toByteArray();
        }

        return null;
    }

    /**
     * Applies the single factor newWidth/width to both axes, so the aspect ratio is kept. For
     * example, 400x300 scaled to width 200 uses 0.5 and gives 200x150. A null bitmap returns null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bm, int newWidth){

        if(bm == null) {
            return null;
        }

        final int WIDTH = bm.getWidth();
        final int HEIGHT = bm.getHeight();

        final float SCALE_WIDTH = (float) newWidth / WIDTH;

        final Matrix matrix = new Matrix();
        matrix.postScale(SCALE_WIDTH, SCALE_WIDTH);

        final Bitmap RESIZED_BITMAP = Bitmap.createBitmap(bm, 0, 0, WIDTH, HEIGHT, matrix, true);
        if (bm.isRecycled() == false) {
            bm.recycle();
        }

        return RESIZED_BITMAP;
    }

	public static SpannableString buildSpannableText(String phone, int pos, Context context) {

        SparseArray<ForegroundColorSpan> COLOR_SPANS = new SparseArray<>();

        SpannableString message = new SpannableString(phone);



		// A pos of -1 is treated as the start of the text.
		if(pos == -1) {
            pos = 0;
        }

		// Spans are set only when at least ten characters exist from pos. They cover pos..pos+10
		// in consecutive pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
		if(message.length() >= pos + 10) {
            message.setSpan(COLOR_SPANS.get(pos), pos, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 2, pos + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 3, pos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 5, pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 6, pos + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 8, pos + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(COLOR_SPANS.get(pos), pos + 9, pos + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

		return  message;
	}

    /**
     * Mode 1 encodes and mode 2 decodes, and any other mode throws before the input is checked. A
     * null or empty input, an empty result or any failure while decoding gives an empty string.
     * String and byte conversion use the platform default charset. For example, "hi" encodes to
     * "aGk=".
     */
    public static String base64Convert(String sourceString, String sourceTyep, int mode) {

        final int MODE_ENCODE = 1;
        final int MODE_DECODE = 2;

        if(mode != MODE_ENCODE && mode != MODE_DECODE) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if(sourceString == null || sourceString.length() == 0) {
            return "";
        }

        byte[] sourceData = null;
        try {
            sourceData = mode == MODE_ENCODE ? sourceString.getBytes() : mode == MODE_DECODE ? decoder.decode(sourceString.getBytes()) : null;
            if(sourceData == null || sourceData.length == 0) {
                return  "";
            }

            return mode == MODE_ENCODE ? encoder.encodeToString(sourceData) : mode == MODE_DECODE ? new String(sourceData) : null;
        } catch (Throwable e) {
        }

        return "";
    }

    public static boolean isBalancedParentheses(String source) {

        // A null source throws NullPointerException here, and an empty one is rejected before the
        // loop. The first character must be '(' or the result is false.
        if(source.length() == 0) {//不是有效的格式 为false
            return false;
        }

        final char HEAD = '(';
        final char TAIL = ')';

        int count = 0;

        for(int i = 0; i < source.length(); i++) {
            final char CUR_CHAR = source.charAt(i);
            if(i == 0) {
                if(CUR_CHAR != HEAD) {
                    return false;
                }
            } else if(CUR_CHAR == TAIL && count - 1 == 0 && i != source.length() - 1) {//最后一个有意义结束点
                return false;
            }

            count++;
        }

        return count == 0;
    }

    /**
     * Splits on ';' first, so a body cannot contain ';'. Each piece "name={body}" maps name to the
     * text between "={" and the last '}'. For example, "a={x};b={y}" gives {a=x, b=y}. A piece
     * missing "={" or '}' throws in substring and is skipped. A repeated name keeps its last body.
     */
    private static Map<String, String> parseBlockMap(String model) {

        String[] items = model.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for(String item : items) {

            try {
                String endSegment = "}";
                String serviceName = item.substring(0, item.indexOf("={"));
                blockMap.put(serviceName, item.substring(item.indexOf(serviceName + "={") + (serviceName + "={").length(), item.lastIndexOf(endSegment)));
            } catch (Exception e) {

            }
        }

        return blockMap;
    }

    public static boolean objectEquals(Object one, Object theOther) {

        // Null-safe equality: two nulls are equal, and otherwise the first object's equals
        // decides.
        return one == null ?  theOther == null : one.equals(theOther);
    }

    /**
     * Expects three comma-separated fractions, "num/den", for degrees, minutes and seconds.
     * Degrees and minutes are truncated to whole numbers after dividing, while seconds stay
     * fractional. For example, "40/1,26/1,4608/100" gives 40 + 26/60 + 46.08/3600, about 40.446. A
     * missing part or non-numeric text returns 0.
     */
    public static float parseDmsCoordinate(String strCoordinate, String dms) {
        try {
            String[] coordItem1 = strCoordinate.split(",");
            String[] degreeItem = coordItem1[0].split("/");
            int degree = (int) (Float.parseFloat(degreeItem[0].trim()) / Float.parseFloat(degreeItem[1].trim()));
            String[] minuteItem = coordItem1[1].split("/");
            String[] secondItem = coordItem1[2].split("/");
            float secondValue = (Float.parseFloat(secondItem[0].trim()) / Float.parseFloat(secondItem[1].trim())) / 3600;
            int minute = (int) (Float.parseFloat(minuteItem[0].trim()) / Float.parseFloat(minuteItem[1].trim()));
            float minuteValue = ((float) minute / 60);
            float coordinate = secondValue + minuteValue + degree;
            if (dms.equals('H') || dms.equals('j')) {
                coordinate = -coordinate;
            }
            return coordinate;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Writes COLUMN_COUNT question marks separated by commas, so 3 gives "?,?,?". Zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder queryBuilder, final int COLUMN_COUNT) {
        for(int i = 0; i < COLUMN_COUNT; i++)        {
            queryBuilder.append("?");
            if(i < COLUMN_COUNT - 1)        {

                queryBuilder.append(",");
            }
        }
    }

    /**
     * Reads two hex digits per byte and ignores a trailing odd character. For example, "0AFF"
     * gives [10, -1], because 255 narrows to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }


    // Walks the keys of both objects but copies nothing; always returns an empty object.
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJSON = new JSONObject();

            JSONObject[] objs = new JSONObject[] { json1, json2 };
            for (JSONObject obj : objs) {
                // Null arguments are skipped rather than failing the iteration.
                if(obj == null) continue;
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return mergedJSON;
        } catch (Exception e) {
        }

        return  null;
    }

}
