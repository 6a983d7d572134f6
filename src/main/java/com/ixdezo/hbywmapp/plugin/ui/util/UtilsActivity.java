package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_aecosj9_activity_klypqb1);
    }

    public static int indexOfClass(Object[] objArray, Class<?> cls) {
        if (objArray == null || objArray.length == 0) {
            return -1;
        }
        int i2 = 0;
        for (Object obj : objArray) {
            // Only an exact class match counts; subclasses are not matched. Null elements are
            // skipped.
            if (obj != null && obj.getClass().equals(cls)) {
                return i2;
            }
            i2++;
        }
        return -1;
    }

    public static boolean equalFloats(Float f, Float f2) {
        if (f == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(f.floatValue(), f2.floatValue()) == 0;
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            Object[] values;
            // The copy is sized to the source row count. The source cursor is always closed in the
            // finally block, even when copying fails, so the caller must not use it afterwards and
            // owns only the returned copy.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read from the cursor's current position. A fresh cursor starts before the
            // first row, but rows the caller has already moved past are not copied.
            while (cursor.moveToNext()) {
                values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Type codes 0 to 4 are Cursor's null, integer, float, string and blob field
                    // types. Each is read with the matching getter so the copy keeps the column
                    // types.
                    switch (cursor.getType(i)) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            values[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            values[i] = cursor.getString(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown type stops the copy. The finally block still closes the
                            // source and nothing is returned.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    public static Bitmap decodeSampledBitmap(String str, int i) {
        int i2 = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills in outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        // Images narrower than the requested minimum width are not returned. The method yields
        // null for them.
        if (i3 >= i) {
            // Wide images over 720 px are sampled by width, and tall images over 1280 px by
            // height. For example, 3000x2000 gives 3000/720 = 4, and 1000x3000 gives 3000/1280 =
            // 2. Images within both bounds stay at 1.
            if (i3 <= i4 || i3 <= 720) {
                if (i3 < i4 && i4 > 1280) {
                    i2 = options.outHeight / 1280;
                }
            } else {
                i2 = options.outWidth / 720;
            }
            // Integer division cannot reach 0 past the bounds above, but the sample size must be
            // at least 1.
            if (i2 <= 0) {
                i2 = 1;
            }
            options.inSampleSize = i2;
            return BitmapFactory.decodeFile(str, options);
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        if (!(decodeFile == null || decodeFile.isRecycled())) {
            decodeFile.recycle();
        }
        return null;
    }

    private void putJsonValue(String str, Object obj, JSONObject jSONObject) throws JSONException {
        if (str != null && obj != null && jSONObject != null) {
            if (obj instanceof JSONObject) {
                Iterator<String> it = ((JSONObject) obj).keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            jSONObject.put(str, obj);
        }
    }

    public static boolean hostMatches(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            // Empty entries are skipped because an empty string would match every host under
            // contains().
            if (!TextUtils.isEmpty(str2)) {
                // With z set, the host must equal an entry exactly. Otherwise the entry may appear
                // anywhere inside the host.
                if (z) {
                    if (TextUtils.equals(host, str2)) {
                        return true;
                    }
                } else if (host.contains(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String base64Convert(String str, String str2, int i) {
        // Mode 1 encodes and mode 2 decodes. Any other mode throws before the input is looked at.
        // Null or empty input returns "".
        if (i == 1 || i == 2) {
            String str3 = "";
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (!(str == null || str.length() == 0)) {
                try {
                    byte[] bytes = null;
                    byte[] obj;
                    if (i == 1) {
                        obj = str.getBytes();
                    } else if (i == 2) {
                        obj = decoder.decode(str.getBytes());
                    } else {
                        obj = bytes;
                    }
                    if (obj == null || obj.length == 0) {
                        return str3;
                    }
                    if (i == 1) {
                        str3 = encoder.encodeToString(bytes);
                    } else if (i == 2) {
                        str3 = new String(bytes);
                    }
                } catch (Throwable th) {
                }
            }
            return str3;
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        int i = 0;
        while (i < length) {
            if (str.charAt(i) == '.') {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static SpannableString buildSpannedText(String rawTime, int separatorIndex, Context context) {
        int i = 0;
        SparseArray<String> spannedTexts = new SparseArray<>();
        SpannableString spannableString = new SpannableString(rawTime);
        if (separatorIndex != -1) {
            i = separatorIndex;
        }
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(spannedTexts.get(i), i, i + 2, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }


    public static float parseDmsToDegrees(String rawDMS, String direction) {
        try {
            String[] dmsParts = rawDMS.split(",");
            String[] degreeParts = dmsParts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));

            String[] minuteParts = dmsParts[1].split("/");
            String[] secondParts = dmsParts[2].split("/");
            int minutes = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());

            // Degrees and minutes are truncated to whole numbers before they are combined. For
            // example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
            float decimalDegrees = seconds / 3600.0f + minutes / 60.0f + degrees;
            return (direction.equals('H') || direction.equals('j')) ? -decimalDegrees : decimalDegrees;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static boolean objectEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean doubleEquals(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        } else {
            if (d2 == null) {
                return false;
            }
            // Primitive == is used here, so NaN never equals NaN while 0.0 equals -0.0. This
            // differs from equalFloats.
            return d.doubleValue() == d2.doubleValue();
        }
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        // Null and non-primitive classes are returned unchanged.
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (Boolean.TYPE == cls) {
                    cls = Boolean.class;
                } else if (Integer.TYPE == cls) {
                    cls = Integer.class;
                } else if (Long.TYPE == cls) {
                    cls = Long.class;
                } else if (Short.TYPE == cls) {
                    cls = Short.class;
                } else if (Byte.TYPE == cls) {
                    cls = Byte.class;
                } else if (Double.TYPE == cls) {
                    cls = Double.class;
                } else if (Float.TYPE == cls) {
                    cls = Float.class;
                } else if (Character.TYPE == cls) {
                    cls = Character.class;
                } else if (Void.TYPE == cls) {
                    cls = Void.class;
                }
            }
        }
        return cls;
    }

    public static int skipLeadingWhitespace(String str, int index, int length) {
        while (index < length) {
            char ch = str.charAt(index);
            if (!(ch == ' ' || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r')) {
                return index;
            }
            index++;
        }
        // Returns length when only whitespace remains. Only space, tab, newline, form feed and
        // carriage return are skipped.
        return length;
    }

    public static CoderResult setBufferPositions(ByteBuffer source, int targetOffset, int targetLimit, ByteBuffer destination, int destOffset, int destLimit) {
        // Called through Buffer so the older position(int) signature is used
        ((Buffer) source).position(targetOffset);
        ((Buffer) destination).position(destOffset);
        // A destLimit of 0 means unbounded, which always gives UNDERFLOW. Otherwise the span is
        // compared with it. For example, offset 2, limit 10 and destLimit 8 give 8 >= 8, which is
        // OVERFLOW.
        if (destLimit != 0 && (targetLimit - targetOffset) >= destLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static String joinIntegers(List<Integer> intList) {
        // A null list returns null and an empty list returns "". A null element throws. For
        // example, [1, 2, 3] gives "1,2,3".
        if (intList == null) {
            return null;
        }
        int size = intList.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(Integer.toString(intList.get(i).intValue()));
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        int scaleFactor = 100;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, scaleFactor, byteArrayOutputStream);
        // Quality falls in steps of 10 from 100 down to 0. The loop stops at 0 even when the
        // output is still larger than maxSize, so the result can exceed it.
        while (byteArrayOutputStream.toByteArray().length > maxSize && scaleFactor > 0) {
            byteArrayOutputStream.reset();
            scaleFactor -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, scaleFactor, byteArrayOutputStream);
        }
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] hexToBytes(String hexString) {
        // An odd trailing hex digit is ignored. A null string throws.
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            // byteValue() wraps values above 127, so "0aff" gives {10, -1}.
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }
}
