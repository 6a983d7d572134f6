/*
 * Drives two NothingCar charts made from one Context. The constructor runs native setup on each
 * chart, then gives both the same three marker objects: two KillerComputer markers sharing one
 * two-decimal DecimalFormat, and one ContemporaryRefer. Native methods take data of type
 * partner.CarTouch.ObleTro.ObleTro_2 and return lists, string lists and other objects built from
 * it. The public float and index fields hold state shared across those calls. A static native
 * factory takes the same three arguments as the constructor.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;

import com.app.sdk.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pack.simple.actor.federal.NothingCar;
import pack.simple.ordinary.valuable.ContemporaryRefer;

import potentially.flag.anger.trust.CreationStuff;

import toe.elect.wet.complain.KillerComputer;

public class ObleTro_2 implements pack.criteria.pause.ObleTro.ObleTro_2 {
    public static String METHOD;
    public static String TAG;
    public KillerComputer leftMarker;
    public DecimalFormat valueFormat;
    public NothingCar firstCar;
    public Context mContext;
    public KillerComputer rightMarker;
    public stake.owe.ObleTro.CarTouch.ObleTro_2 chartData;
    public partner.medium.CarTouch.ObleTro.ObleTro_2 leftAxis;
    public partner.medium.CarTouch.ObleTro.ObleTro_2 rightAxis;
    public ContemporaryRefer markerView;
    public NothingCar secondCar;
    public partner.CarTouch.ObleTro.ObleTro_2 highlighter;
    /**
     * Starts at 36.0f, while sum and the three indices below start at zero.
     */
    public float baseValue = 36.0f;
    public float sum = 0.0f;
    public int startIndex = 0;
    public int endIndex = 0;
    public int currentIndex = 0;

    private native List<pack.simple.ObleTro.ObleTro_2> O00oooOo(partner.CarTouch.ObleTro.ObleTro_2 data);

    public native ArrayList<String> OOOooo0(partner.CarTouch.ObleTro.ObleTro_2 data);

    public native pack.simple.ordinary.CarTouch.ObleTro_2 oOoo0o(partner.CarTouch.ObleTro.ObleTro_2 data);

    public native void o000oOO0(partner.CarTouch.ObleTro.ObleTro_2 data, NothingCar car, boolean flag);

    private native void o000oOO0(NothingCar car);

    private native stake.owe.WoundMale.ObleTro.ObleTro_2 o000oOO0(partner.CarTouch.ObleTro.ObleTro_2 data, boolean flag);

    public native toe.significance.forward.CarTouch.ObleTro_2 OO0OOOo(partner.CarTouch.ObleTro.ObleTro_2 data);

    private native String OO0OOOo(long time);

    private native String OOOooo0(long time);

    private native String oOoo0o(long time);

    private native float OOOO0Oo(int i);

    private native void OOooo0O(int i);

    private native void gw();

    private native void gx();

    @Override
    public native void oOO0();

    private native void oo0Oo0o(NothingCar car);

    private native void oo0Oo0o(NothingCar car, boolean flag);

    @Override
    public native void O000oooo(int i);

    @Override
    public native void ooO00Oo(int i);

    @Override
    public native void o000oOO0(CreationStuff first, boolean flag);

    @Override
    public native void o000oOO0(potentially.incorporate.crash.CarTouch.ObleTro_2 source, CreationStuff first, CreationStuff second);

    @Override
    public native void o000oOO0(partner.CarTouch.ObleTro.ObleTro_2 data);

    @Override
    public native void oo0Oo0o(potentially.incorporate.crash.CarTouch.ObleTro_2 source, CreationStuff first, CreationStuff second);

    private native void oooOOooO(potentially.incorporate.crash.CarTouch.ObleTro_2 source, CreationStuff first, CreationStuff second);

    // binds the native implementations of this class
    static {
        s.O0000oO0(1812, ObleTro_2.class);
        ma.O0000oO0_1812_270(ObleTro_2.class);
    }

    public ObleTro_2(Context context, NothingCar firstCar, NothingCar secondCar) {
        this.mContext = context;
        this.firstCar = firstCar;
        this.secondCar = secondCar;
        // Each chart goes through the native single-argument overload before gw() runs and before
        // any marker exists. The second call reads the field, which already holds secondCar.
        o000oOO0(firstCar);
        o000oOO0(this.secondCar);
        gw();
        // Pattern "#0.00" keeps at least one integer digit and exactly two decimals, so 3.14159
        // prints as "3.14" and 0.5 as "0.50".
        this.valueFormat = new DecimalFormat("#0.00");
        // Both KillerComputer markers share this one valueFormat, so changing it changes how
        // values show in both.
        this.leftMarker = new KillerComputer(this.mContext, R.layout.mymarkerview, this.valueFormat);
        this.rightMarker = new KillerComputer(this.mContext, R.layout.mymarkerview, this.valueFormat);
        this.markerView = new ContemporaryRefer(this.mContext, R.layout.mymarkerview);
        // Both charts are given the very same three marker instances, not copies, so what one
        // chart sets on a marker is what the other chart shows.
        this.firstCar.setMarker(this.leftMarker, this.markerView, this.rightMarker);
        this.secondCar.setMarker(this.leftMarker, this.markerView, this.rightMarker);
    }

    /**
     * Static factory with the same parameters as the public constructor; it builds the object
     * natively.
     */
    public static native ObleTro_2 o000oOO0(Context context, NothingCar firstCar, NothingCar secondCar);

    @Override
    public native void oooO0oOO(int i);
}
