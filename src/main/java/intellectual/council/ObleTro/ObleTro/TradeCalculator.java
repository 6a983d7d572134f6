/*
 * Computes trade figures from contract size, price, volume, int leverage, margin rate, a USD rate
 * and a conversion or currency rate, and returns them as maps from string keys to string values.
 * There are two native overload pairs. One pair reads a double from an EditText or a float rate
 * from a TextView, and the other computes a map from the same seven inputs.
 */
package intellectual.council.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.widget.EditText;
import android.widget.TextView;


import java.util.HashMap;

public class TradeCalculator {
    public final String numberPattern;

    static {
        s.O0000oO0(637, TradeCalculator.class);
        ma.O0000oO0_637_50(TradeCalculator.class);
    }

    public TradeCalculator() {
        // The pattern matches one or more digits or dots. A match such as "1.2.3" or "." still
        // does not guarantee the text parses as a number.
        numberPattern = "[0-9\\.]+";
    }

    public native double o000oOO0(EditText editText);

    public native HashMap<String, String> o000oOO0(double contractSize, double currentPrice,
                                                   double volume, int leverage,
                                                   double marginRate, double usdRate,
                                                   double conversionRate);

    public native float oo0Oo0o(TextView rateView);

    public native HashMap<String, String> oo0Oo0o(double contractSize, double currentPrice,
                                                  double volume, int leverage,
                                                  double marginRate, double usdRate,
                                                  double currencyRate);
}
