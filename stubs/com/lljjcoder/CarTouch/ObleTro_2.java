package com.lljjcoder.CarTouch;

/**
 * Stand-in for the CityPicker library's city bean under the obfuscated name the code uses (not
 * served by any registry under this name). The code only passes it on, so it carries nothing
 * here.
 */
public class ObleTro_2 {
}
