package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (not served by any registry). The code only passes it
 * to MarkerView.refreshContent, so it carries nothing here.
 */
public class Highlight {
}
