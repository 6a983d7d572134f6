package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
    /**
     * Writes two uppercase hex digits per byte, and an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x41,0x42,0x43,0x44,0x45,0x46};
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking keeps the index at 0..255, so byte -1 becomes 255 and gives "FF" instead of
            // a negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    private static byte[] concatBytes(byte[] prefix, byte[] s) {
        byte[] resBytes = new byte[prefix.length + s.length];
        System.arraycopy(prefix, 0, resBytes, 0, prefix.length);
        System.arraycopy(s, 0, resBytes, prefix.length, s.length);
        return resBytes;
    }

    public static JSONArray readJsonArray(Parcel pl) {
        String str = pl.readString();
        // An empty or missing string and malformed JSON both give null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // With no Context, the network is reported as available.
            return true;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo networkInfo1 : networkInfo) {
                        // A network must be both available and CONNECTED to count.
                        if (networkInfo1.isAvailable() && networkInfo1.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception exception) {
                // Any failure while querying counts as no connection.
            }
            return false;
        }
    }


    public double parseRatio(String defaultValue, double parseDouble) {
        // The ratio is read from this object's string form. For "3/4" it gives 0.75, while a
        // missing '/', a zero denominator or a non-number returns parseDouble.
        String ratioValue = this.toString();
        if (ratioValue == null) {
            return parseDouble;
        }
        try {
            int index = ratioValue.indexOf("/");
            if (index == -1) {
                return parseDouble;
            }
            // The denominator is parsed first, so a zero denominator returns before the numerator
            // is parsed.
            double denominator = Double.parseDouble(ratioValue.substring(index + 1));
            if (denominator == 0) {
                return parseDouble;
            }
            double numerator = Double.parseDouble(ratioValue.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return parseDouble;
        }
    }
    private static Map<String, String> parseSectionMap(String sectionStr) {
        String[] secArray = sectionStr.split(";");
        Map<String, String> map = new HashMap<>();
        for (String aSecArray : secArray) {
            try {
                String secName = aSecArray.substring(0, aSecArray.indexOf("={"));
                // For "name={data}" it stores name -> data, cutting at the last '}'. A segment
                // without "={" or '}' throws and is skipped, and a repeated name keeps the later
                // data.
                String data = aSecArray.substring(aSecArray.indexOf(secName + "={") + (secName + "={").length(), aSecArray.lastIndexOf("}"));
                map.put(secName, data);
            } catch (Exception ignored) {
            }
        }
        return map;
    }
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor new_cursor;
        try {
            // Reading goes on from the cursor's current position, so rows already passed are not
            // copied.
            new_cursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        data[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        data[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        data[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        data[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        data[i] = cursor.getBlob(i);
                    } else {
                        // A column type outside the five cursor types stops the copy, and the
                        // source is still closed.
                        throw new IllegalStateException();
                    }
                }
                new_cursor.addRow(data);
            }
        } finally {
            // The source cursor is always closed, on success and on failure, so callers must not
            // use it afterwards.
            cursor.close();
        }
        return new_cursor;
    }

    public static String base64Transform(String data, String anObject, int CODE_TYPE) {
        // Mode 1 encodes the platform-charset bytes to Base64, and mode 2 decodes. Empty input,
        // empty output and any error all give "".
        if(CODE_TYPE != 1 && CODE_TYPE != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            try {
                if (data == null || data.length() == 0) {
                    return "";
                } else {
                    byte[] s = null;
                    if (CODE_TYPE == 1) {
                        s = data.getBytes();
                    } else if (CODE_TYPE == 2) {
                        s = decoder.decode(data.getBytes());
                    }
                    if (s == null || s.length == 0) {
                        return "";
                    }
                    if (CODE_TYPE == 1) {
                        return encoder.encodeToString(s);
                    } else if (CODE_TYPE == 2) {
                        return new String(s);
                    }
                    return null;
                }
            } catch (Throwable t) {
                return "";
            }
        }
    }

    public static boolean objectsEqual(Object proxy, Object other) {
        // Two nulls count as equal. Otherwise proxy's equals decides.
        return proxy == null ? other == null : proxy.equals(other);
    }

    public static void moveFile(File oldFile, File newFile) throws IOException {

        // newFile is treated as a directory, and the file keeps its own name there.
        newFile = new File(newFile, oldFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // If the target cannot be opened, outputChannel stays null and the transfer below goes
            // to the catch block.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {

        }

        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The old file is deleted only after transferTo has returned without throwing.
            oldFile.delete(); //删除旧文件

            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sqlBuilder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; i++) {
            sqlBuilder.append("?");
            if (i < placeholderCount - 1) {
                sqlBuilder.append(",");
            }
        }
    }
    /**
     * Non-primitive classes come back unchanged, and null stays null.
     */
    public static Class<?> wrapPrimitiveType(Class cls) {
        if (cls == null) {
            return null;
        }

        if (!cls.isPrimitive()) {
            return cls;
        }

        if (boolean.class == cls) {
            return Boolean.class;
        } else if (int.class == cls) {
            return Integer.class;
        } else if (long.class == cls) {
            return Long.class;
        } else if (short.class == cls) {
            return Short.class;
        } else if (byte.class == cls) {
            return Byte.class;
        } else if (double.class == cls) {
            return Double.class;
        } else if (float.class == cls) {
            return Float.class;
        } else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }
    public static final java.lang.String md5Hex(String testString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(testString.getBytes());
        byte b[] = md.digest();

        int i;

        StringBuilder buf = new StringBuilder();
        for (byte aB : b) {
            // Sign-extended: negative bytes yield eight hex digits.
            i = aB;
            String str = Integer.toHexString(i);
            // Pads single-digit values, so 0x0A becomes "0a".
            while (str.length() < 2)
                str = "0" + str;
            buf.append(str);
        }

        return buf.toString();
    }
    public static CoderResult checkCoderOverflow(ByteBuffer dst, int dstPos, int dstLimit,
                                                 ByteBuffer src, int srcPos, int srcLimit) {
        ((Buffer) dst).position(dstPos);
        ((Buffer) src).position(srcPos);
        // Both positions are set before the test, so they move even when UNDERFLOW comes back.
        // OVERFLOW needs a nonzero srcLimit and dst room of at least srcLimit; for example,
        // dstLimit 10, dstPos 4 and srcLimit 6 give OVERFLOW.
        if (srcLimit != 0 && dstLimit - dstPos >= srcLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    private static boolean isDotsOnly(char c, String text) {
        // Null or empty text is not treated as dots-only.
        if (text == null || text.length() == 0) {
            return false;
        }
        int length = text.length();
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) != '.') {
                return false;
            }
        }
        return true;
    }

    private static int blendColorAlpha(int color, int alpha) {
        float weight = 1F - alpha / 255F;
        // Mixes the color toward black by alpha/255 and always returns it fully opaque. Each
        // channel is scaled by (1 - alpha/255) and rounded with +0.5; for example, red 200 with
        // alpha 51 gives weight 0.8, so 160.5 becomes 160. Alpha 0 keeps the color and alpha 255
        // gives black.
        return 0xff000000 | ((int) (((0x00ff0000 & color) >> 16) * weight + 0.5) << 16 |
                (int) (((0x0000ff00 & color) >> 8) * weight + 0.5) << 8 |
                (int) ((0x000000ff & color) * weight + 0.5));
    }


}
