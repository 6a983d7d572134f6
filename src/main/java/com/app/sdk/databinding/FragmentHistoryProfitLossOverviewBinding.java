/*
 * Binds the history overview layout, whose LinearLayout root holds a TabLayout and a ViewPager2.
 * bind finds both by id below the root and throws with the missing id's name if either is absent.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.sdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_history_profit_loss_overview: the calendar/chart tabs and their pager.
 */
public final class FragmentHistoryProfitLossOverviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ViewPager2 historyPager;

    @NonNull
    public final TabLayout historyTabs;

    private FragmentHistoryProfitLossOverviewBinding(@NonNull LinearLayout rootLayout, @NonNull ViewPager2 historyPager, @NonNull TabLayout historyTabs) {
        this.rootLayout = rootLayout;
        this.historyPager = historyPager;
        this.historyTabs = historyTabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the root already returned by getRoot, keeping its LinearLayout type.
        return rootLayout;
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the parent, if any, only supplies layout params unless
        // attachToParent adds the root to it below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history_profit_loss_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, and the pager is looked up before the tabs, so
            // a layout lacking both reports history_pager.
            id = R.id.history_pager;
            ViewPager2 historyPager = ViewBindings.findChildViewById(rootView, id);
            if (historyPager == null) {
                break missingId;
            }

            id = R.id.history_tabs;
            TabLayout historyTabs = ViewBindings.findChildViewById(rootView, id);
            if (historyTabs == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast.
            return new FragmentHistoryProfitLossOverviewBinding((LinearLayout) rootView, historyPager, historyTabs);
        }
        // The full resource name makes the exception point at the missing view, for example one
        // ending in id/history_tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
