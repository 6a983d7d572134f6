package counter.male.text;

import com.s.ma;

import com.s.s;


public class TextConverter {

	static {
		// hands this class to the native loader
		s.O0000oO0(63, TextConverter.class);
		ma.O0000oO0_63_10(TextConverter.class);
	}

	
	/**
	 * Throws UnsatisfiedLinkError if called before the native code for this class is linked.
	 */
	public static native String oo0000(String text);

}
