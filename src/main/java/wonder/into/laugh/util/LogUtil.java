/*
 * Static logging helper with a public DEBUG switch and a native info-level method.
 */
package wonder.into.laugh.util;

import com.s.ma;
import com.s.s;

public class LogUtil {
	
	static {
		s.O0000oO0(2114, LogUtil.class);
		ma.O0000oO0_2114_10(LogUtil.class);
	}
	
	/**
	 * Static, so it is shared across the process and is false until assigned.
	 */
	public static boolean DEBUG;
	
	public static native void i(String tag, String msg);
}
