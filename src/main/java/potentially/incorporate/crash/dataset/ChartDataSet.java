/*
 * Declares the contract for a data set of chart entries of type T. It covers reading, adding,
 * removing and finding entries by index or by entry, the value range and per-index values, stacked
 * values per entry, a DataSetConfig, and label text and style settings.
 */
package potentially.incorporate.crash.dataset;

import android.graphics.Typeface;

import java.util.List;

/**
 * T must extend ChartEntry, so the get, add, remove and index methods share one entry type per
 * implementation.
 */
public interface ChartDataSet<T extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> {
    T getEntry(int index);
    List<T> getEntriesFrom(int fromIndex);

    boolean addEntry(T e);
    T insertEntry(int index, partner.chart.core.dataset.AbstractDataSet.SearchMode e);
    boolean removeEntry(T e);
    T findEntry(int index);
    int indexOf(T e);

    List<Integer> getIndexes();
    int getCount();
    boolean isEnabled();
    float getMinValue();
    float getMaxValue();
    float getValueAt(int index);
    int getIndexAt(int yPixel);
    int getMode();

    void setRange(int low, int high);
    void clear();

    curious.settings.value.DataSetConfig getConfig();
    void setConfig(curious.settings.value.DataSetConfig config);

    float[] getValues(int stackIndex);
    int getStackCount(int index);
    boolean isStacked();

    String getLabel();
    partner.medium.axis.value.ValueAxis.AxisSide getLabelConfig();
    float getTextSize();
    Typeface getTypeface();
    boolean isHighlighted();
    boolean isAnimated();
}
