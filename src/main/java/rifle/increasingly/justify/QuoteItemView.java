/*
 * Custom View that draws one quote row onto a Canvas: product name and subname, buy, sell, high
 * and low prices, a percent, a position number, and colors for several parts. Values arrive
 * through setters and are held as strings. Drawing runs through the overridden draw method and
 * private helpers that take a Canvas and positions.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;


public class QuoteItemView extends View {

    public Paint quotePaint;
    /**
     * Every text field starts with a placeholder, "--" or "0", so none is null before its setter
     * is called. The color fields also hold such strings at first.
     */
    public String buyPrice = "--";
    public String sellPrice = "--";
    public String highPrice = "--";
    public String lowPrice = "--";
    public String percent = "0";
    public String positionNumber = "0";
    public String percentColor = "0";
    public String productName = "--";
    public String productSubName = "0";
    public String buyPriceColor = "--";
    public String sellPriceColor = "--";
    public int enable = 0;

     public native void setBuyPrice(String buyPrice);

     public native void setSellPrice(String sellPrice);

     public native void setHightPriceColor(String hightPriceColor);

     public native void setLowPriceColor(String lowPriceColor);

     public native void setPercent(String percent);

     public native void setPositionNumber(String positionNumber);

    public native void commit();

     public native void setPercentColor(String percentColor);

     public native void setProductName(String productName);

     public native void setProductSubName(String productSubName);

     public native void setBuyPriceColor(String buyPriceColor);

     public native void setSellPriceColor(String sellPriceColor);

     public native void setEnable(int enable);

    public QuoteItemView(Context context) {
        super(context);
        // Both constructors call the same private setup, so a view built in code and one inflated
        // from XML with attributes start alike.
        this.oooOOoo();
    }

    public QuoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.oooOOoo();
    }

    private native void oooOOoo();

     @Override
     public native void draw(Canvas canvas);

    private native void oooOo0O(Canvas canvas);

    private native void o000oOO0(Canvas canvas, int y);

    private native void OOOooo0(Canvas canvas, int marginLeft, int marginTop);

    private native void oOoo0o(Canvas canvas, int marginLeft, int marginTop);

    static {
        s.O0000oO0(1541, QuoteItemView.class);
        ma.O0000oO0_1541_210(QuoteItemView.class);
    }
}
