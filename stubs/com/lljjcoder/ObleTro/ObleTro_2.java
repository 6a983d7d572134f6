package com.lljjcoder.ObleTro;

import com.lljjcoder.CarTouch.ExpensivePipe;
import com.lljjcoder.CarTouch.WoundMale;

/**
 * Stand-in for the CityPicker library's item-click listener under the obfuscated names the code
 * extends (not served by any registry under these names). o000oOO0 receives the picked
 * province, city and district; o0oo0OO0 is called when the pick is cancelled. Both do nothing
 * until a subclass overrides them.
 */
public class ObleTro_2 {

    public void o000oOO0(ExpensivePipe province, com.lljjcoder.CarTouch.ObleTro_2 city, WoundMale district) {
    }

    public void o0oo0OO0() {
    }
}
