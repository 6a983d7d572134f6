package team.damage.ObleTro;

import com.s.ma;

import com.s.s;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;


import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SpanTextBuilder {
	public SpannableStringBuilder builder = new SpannableStringBuilder();
	/**
	 * Foreground and background spans each have an active map and a pending map, both keyed by
	 * Integer.
	 */
	public Map<Integer, ForegroundColorSpan> foregroundSpansById = new HashMap<>();
	public Map<Integer, ForegroundColorSpan> pendingForegroundSpans = new HashMap<>();
	public Map<Integer, BackgroundColorSpan> backgroundSpansById = new HashMap<>();
	public Map<Integer, BackgroundColorSpan> pendingBackgroundSpans = new HashMap<>();
	/**
	 * Items follow the same active and pending split, kept as linked lists.
	 */
	public List<code.story.ObleTro.ObleTro.TextSpanItem> activeItems = new LinkedList<>();
	public List<code.story.ObleTro.ObleTro.TextSpanItem> pendingItems = new LinkedList<>();
	public String plainText;

	static {
		s.O0000oO0(1956, SpanTextBuilder.class);
		ma.O0000oO0_1956_50(SpanTextBuilder.class);
	}

	/**
	 * reset is the constructor's only step, so a new builder starts in the same state reset
	 * leaves.
	 */
	public SpanTextBuilder() {
		reset();
	}

	public native SpannableStringBuilder ik();

	public native void oooOoOOo(
			String content);

	public native void o00O000o(String content,
									 int indentSpaceCount);

	public native void reset();
}
