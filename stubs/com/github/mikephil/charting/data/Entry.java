package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (not served by any registry). The code only passes it to
 * MarkerView.refreshContent, so it carries nothing here.
 */
public class Entry {
}
