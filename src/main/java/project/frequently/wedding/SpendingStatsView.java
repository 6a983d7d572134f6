/*
 * Declares what a spending stats screen offers to its presenter: binding a presenter, status and
 * progress updates, tab selection, a summary of date, week and income and expense counts, and the
 * item list.
 */
package project.frequently.wedding;

import java.util.ArrayList;

import toe.significance.grandfather.myself.SpendingItem;

public interface SpendingStatsView {
    boolean isSelectionEnabled();
    void invalidate();
    void bindParticipant(stick.CarTouch.ObleTro.StatsPresenter presenter);
    void setStatus(int status);
    /**
     * The two counts arrive as ready-formatted strings, so any number formatting happens before
     * this call.
     */
    void showSummary(String date, String week, String incomeCount, String expenseCount);
    void setTabIndex(int index);
    /**
     * Takes the concrete ArrayList type, so callers holding another List implementation must copy
     * into an ArrayList first.
     */
    void showSpendingList(ArrayList<SpendingItem> list);
    void setProgress(int progress);
}
