package stick.quarter.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;


import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统计工具单例，逻辑在本地代码中实现
 */
public class StatisticsTracker {

	/**
	 * Single-thread executor, so tasks submitted here run one at a time in submission order.
	 */
	public ExecutorService executor = Executors.newSingleThreadExecutor();

	public String channel;
	public String appKey;
	public String token;
	public String userId;

	public Context context;

	/**
	 * Final and null, so reading this field never yields a tracker instance.
	 */
	public static final StatisticsTracker empty = null;

	static {
		s.O0000oO0(1952, StatisticsTracker.class);
		ma.O0000oO0_1952_170(StatisticsTracker.class);
	}

	/**
	 * 获取对象
	 */
	public native static StatisticsTracker ig();

	/**
	 * 初始化
	 */
	public native void init(Context context);

	private native String O00O0OO0(String year);

	public native String id();

	public native String ic();

	public native void ih();

	/**
	 * Every synchronized method here locks this instance, so no two of them run at once on one
	 * tracker.
	 */
	synchronized public native void o00ooooO(String alias);

	private native void o0oOOo0O(String alias);

	public synchronized native boolean O0oOoo0(String alias);

	private native void ii();

	synchronized private native String ij();

	synchronized private native void OOOO0O0(String alias);

	private native SimpleDateFormat ie();

	private native SimpleDateFormat if_();

	static native void access$13100(StatisticsTracker tracker, String alias);

	static native void access$13900(StatisticsTracker tracker, String alias);
}
