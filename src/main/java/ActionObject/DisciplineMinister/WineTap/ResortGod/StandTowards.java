/*
 * Singleton whose only behavior is its native methods; Java code reaches the native layer through
 * them, and ObleTro_2 calls many of them behind its enabled flag. Both native libraries load when
 * the class initializes, before any of these methods can be called.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import android.content.res.AssetManager;

import java.util.ArrayList;

// JNI bridge; the method names are bound by the native libraries.
public class StandTowards {
    /**
     * Public and static; instance() creates it on the first call.
     */
    public static StandTowards instance = null;

    static {
        // If either library is missing, loadLibrary throws UnsatisfiedLinkError, the class fails
        // to initialize and every later use of the class fails too.
        System.loadLibrary("iconv");
        System.loadLibrary("overemphasized");
    }

    /**
     * Lazily creates the shared object; the class has no instance fields, so all of its behavior
     * lies in its native methods.
     */
    public static StandTowards instance() {
        if (instance == null) {
            instance = new StandTowards();
        }
        return instance;
    }

    public native int O0O000(String str);

    public native int o0O0O00o(int i, int i2, int i3, int i4, int i5);

    public native int O0O0O00(int i, int i2);

    public native int O0OO0(int i);

    public native int O0OO00(int i);

    public native int o0O000O0(String str);

    public native int O0OO000(int i);

    public native int oOOO000O();

    public native int o0O0OOOO(int i);

    /**
     * Receives the login JSON from ObleTro_2.login and two asset database paths; its int result is
     * what login returns to its caller.
     */
    public native int ooOOOoOO(String str, String str2, String str3);

    public native int Oo0OOO(int i, Object obj);

    public native int oO0Oo000(int i, int i2, int i3, int i4, int i5, ArrayList arrayList);

    public native int OOo(int i, int i2, ArrayList arrayList);

    public native int O0O0O0(String str, int i);

    public native int OO00o(int i, String str);

    public native int o0O0O0O0(int i, int i2, int i3, int i4, String str, int i5);

    public native int OO0OO00(int i, int i2, int i3, Object obj);

    public native boolean O0OO0o(String str);

    public native boolean o0OO00oO(String str);

    public native boolean O0OOo0(int i, String str, int i2);

    public native void OO0O0(String str, Object obj, int i);

    public native void OO0O00(String str, Object obj, int i);

    public native void Oo00oO(int i);

    public native void oO00OOO0();

    public native void oO00OOOO();

    public native String OOo0O(String str);

    public native String ooo00O0(int i);

    public native String oOo00O0o(int i);

    public native String oOo00O00(int i);

    public native String O0OO0O0();

    public native String o0O00O0O();

    public native String oOo00000(int i, int i2);

    public native String O0o0oo0();

    public native String O0O0Oo();

    public native void oooOoo(String str, String str2, AssetManager assetManager, String str3);

    /**
     * Called from CarTouch_2.run with the code that ObleTro_2.onReconnect received.
     */
    public native void OOOO0O0(int i);

    public native void oOOO0O00(int i);

    public native void ooOOO000();

    public native void OoO00(int i, int i2, long j, int i3, int i4);

    public native void OO0Oo(int i, int i2, int i3, int i4, int i5, int i6, int i7);

    public native String O0o0o(String str, int i);

    public native void oO00OO0o(int i);

    public native void o0OO0O00(String str, String str2);

    public native void oO0O0OO0(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9);

    public native void OOOO0o(String str);

    public native void OO0o0O(Object obj);

    public native void oO0OO0O0(Object obj, int i);

    public native void ooOOO00o(int i, int i2);

    public native void oooO0oOo(boolean z);

    public native void oo000ooo(int i, int i2);

    public native void oOOO0000(int i, boolean z);

    /**
     * The listener type is freedom.CarTouch.ObleTro.ObleTro_2, not this package's ObleTro_2;
     * registerListener fills it with NegotiateAdd.instance().
     */
    public native void ooOOO0OO(freedom.CarTouch.ObleTro.ObleTro_2 listener);

    public native void oOOO00OO(int i);

    public native void oOOO0O0O(int i);

    public native void oO0Oo0oO(int i);

    public native void Oooo0Oo(boolean z);

    public native void o0o00000(int i, int i2, int i3);

    public native void o0ooo0O0(int i, String str, int i2);

    public native void O0OO0OO(int i, String str, ArrayList<Integer> arrayList);

    /**
     * Takes the int array that ObleTro_2.subscribe unboxes from its list of Integer ids.
     */
    public native void OOOOO0O(int[] iArr);
}
