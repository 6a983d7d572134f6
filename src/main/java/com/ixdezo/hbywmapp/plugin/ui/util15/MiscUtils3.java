package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class MiscUtils3 {


    public static Object invokeMethod(Object obj, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }


    public static void moveFile(File sourceFile, File dir) throws IOException {
        File dest = new File(dir, sourceFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable e) {
            // ignore
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap originBitmap, float newWidth, float newHeight) {
        if (originBitmap == null) {
            return null;
        }
        float width = originBitmap.getWidth();
        float height = originBitmap.getHeight();
        Matrix matrix = new Matrix();


        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        float scaleRation = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;


        matrix.postScale(scaleRation, scaleRation);
        Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, (int) width, (int) height, matrix, true);

        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return resizedBitmap;
    }

    public static int trimEndIndex(final String val, final int start, final int end) {
        for (int i = end - 1; i >= start; --i) {
            final char ch = val.charAt(i);
            if (!(ch == '\t' || ch == '\n' || ch == '\u000c' || ch == '\r' || ch == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    public static boolean nullSafeEquals(final Object o1, final Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }


    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");

        if (a.length != b.length)
            throw new IllegalArgumentException("");

        byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; ++i)
            out[i] = (byte) (a[i] ^ b[i]);

        return out;
    }

    public static void appendPlaceholders(StringBuilder appendTo, final int count) {
        for (int i = 0; i < count; ++i) {
            appendTo.append("?");
            if (i < count - 1) appendTo.append(",");
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap originBitmap, int newWidth) {
        if (originBitmap == null) {
            return null;
        }
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleWidth = ((float) newWidth) / width;
        float scaleRation = scaleWidth;
        matrix.postScale(scaleRation, scaleRation);

        Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, true);

        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }

        return resizedBitmap;
    }

    public static float dmsToDegrees(String locationDMS, String locationRef) {
        // process where value is in the form A/B,C/D,E/F
        float degrees = 0;
        try {
            String[] parts = locationDMS.split(",");
            String[] pair;
            pair = parts[0].split("/");
            degrees = (int) (Float.parseFloat(pair[0].trim())
                    / Float.parseFloat(pair[1].trim()));
            pair = parts[1].split("/");
            float minutes = (int) (Float.parseFloat(pair[0].trim())
                    / Float.parseFloat(pair[1].trim()));
            pair = parts[2].split("/");
            float seconds = (float) (Float.parseFloat(pair[0].trim())
                    / Float.parseFloat(pair[1].trim()));
            degrees += (minutes / 60) + (seconds / 3600);

            if (locationRef.equals('H') || locationRef.equals('j'))
                degrees *= -1;
        } catch (final RuntimeException e) {
            return 0;
        }
        return degrees;
    }

    public static byte [] base64Decode(String s) {

        int length = s.length();
        int j = 0;
        int[] base64Alphabet = new int[0];
        if (length == 0)
            return new byte [0];

        int b = length - 1;
        int i;
        // skip characters before first non-negative value
        for (i = 0; i < b && (base64Alphabet[ s.charAt( i ) & 0xff ] < 0 ); i++ )
        { ; }

        // skip any non-base64 characters at the tail of the string.
        for ( ; b > 0 && (base64Alphabet[ s.charAt( b ) & 0xff ] < 0) ; b-- )
        { ; }
        int delta;
        if (s.charAt(b) == '=') {
            if (s.charAt(b-1) == '=') {
                delta = 2;
            } else {
                delta = 1;
            }
        } else {
            delta = 0;
        }

        // count the effective base64 characters.
        int effectiveBase64Characters = b - i + 1;

        // number of extra end-of-line characters
        int extraEOLs = 0;
        if ( s.length() > 76 )
        {
            if ( s.charAt( 76 ) == '\r' )
            {
                extraEOLs = (effectiveBase64Characters / 78) << 1;
            }
        }
        // subtract the = padding
        int bytesNeeded = (6 * (effectiveBase64Characters - extraEOLs) >> 3) - delta;

        // allocate an output byte array of the right length to hold the result.
        byte[] out = new byte[ bytesNeeded ];
        int outputIndex = 0;
        int wholeBytes = bytesNeeded / 3 * 3;
        int groupsInLine = 0;

        // each group below processes 4 characters of encoded base64 into 3 output bytes.
        while ( outputIndex < wholeBytes ) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int fourth = third + 1;

            int group = base64Alphabet[ s.charAt( fourth ) ] << 18 | base64Alphabet[ s.charAt( i ) ] << 12
                    | base64Alphabet[ s.charAt( second ) ] << 6 | base64Alphabet[ s.charAt( third ) ];

            out[ outputIndex++ ] = (byte) ( group >> 16 );
            out[ outputIndex++ ] = (byte) ( group >> 8 );
            out[ outputIndex++ ] = (byte) group;
            if ( extraEOLs > 0 && ++groupsInLine == 19 )
            {
                // skip 2 control chars at end of line.
                i = fourth + 2;
                groupsInLine = 0;
            }
            else
            {
                i = fourth;
            }
        }

        // deal with odd 1 or 2 chars at the end
        if ( outputIndex < bytesNeeded )
        {
            int shiftIndex = 0;
            for ( ; i <= b - delta; i++ )
            {
                j |= base64Alphabet[ s.charAt( i ) ] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            // dole out the leftover bytes
            int shift = 16;
            for ( ; outputIndex < bytesNeeded; outputIndex++ )
            {
                out[ outputIndex ] = (byte) (j >> shift);
                shift -= 8;
            }
        }

        return out;

    }

    private Method findMethod(String methodName, Class[] paramsType) throws NoSuchMethodException {
        Class<?> obj = System.class;
        try {
            return System.class.getMethod(methodName, paramsType);
        } catch (NoSuchMethodException e1) {
            obj = System.class;
            do {
                try {
                    return obj.getDeclaredMethod(methodName, paramsType);
                } catch (NoSuchMethodException e2) {
                    Class<?> superClass = obj.getSuperclass();
                    if (superClass == null || superClass == Object.class) {
                        throw new NoSuchMethodException();
                    }
                    obj = superClass;
                    continue;
                }
            } while (obj != null);

            throw new NoSuchMethodException();
        }
    }


    private static byte[] shiftBytes(byte[] a, int bits) {
        for (int i = 0; i < a.length; ++i) {
            if (bits < 0) {
                a[i] = (byte) (a[i] << -bits);
            } else {
                a[i] = (byte) (a[i] >> bits);
            }
        }
        return a;
    }


    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor ret;
        try {
            ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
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
                        default:
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return ret;
    }

    public static String desEncryptToBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
        byte[] valueBytes = text.getBytes();
        Cipher desCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        desCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] outBytes = desCipher.doFinal(valueBytes);
        String outString = Base64.getEncoder().encodeToString(outBytes);
        return outString;

    }



    public static JSONObject mergeJson(JSONObject o1, JSONObject o2) {
        try {
            JSONObject obj = new JSONObject();
            for (JSONObject object : new JSONObject[]{o1, o2}) {
                if (object != null) {
                    Iterator<String> it = object.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }


    public static boolean isBalancedParens(final String str) {
        if (str.length() == 0) {
            return false;
        }
        int nestedLevel = 0;

        for (int i = 0; i < str.length(); ++i) {
            final char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {

            } else if (ch == ')') {
                if (nestedLevel - 1 == 0) {
                    if (i != str.length() - 1) {
                        return false;
                    }
                }
            }

            ++nestedLevel;
        }

        return nestedLevel == 0;
    }

    private static boolean isOnlyDots(final char symbolName, final String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        for (int i = 0, len = str.length(); i < len; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }


}
