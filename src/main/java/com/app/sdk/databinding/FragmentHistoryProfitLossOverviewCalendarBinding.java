/*
 * Binds the month calendar layout: a FixedNestScrollMaterialCalendarView and a TextView under a
 * LinearLayout root. bind looks them up by id in that order, throws naming the first id it cannot
 * find, and only then builds the binding through the private constructor.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.sdk.R;
import kt.gw.com.sdk.ui.tab3_sub_report.custom.FixedNestScrollMaterialCalendarView;

/**
 * Views of fragment_history_profit_loss_overview_calendar: the month calendar and the month total line.
 */
public final class FragmentHistoryProfitLossOverviewCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The field is typed by that calendar view class, so the view under the calendarView id must
     * be that class or a subclass of it.
     */
    @NonNull
    public final FixedNestScrollMaterialCalendarView calendarView;

    @NonNull
    public final TextView monthTotalView;

    private FragmentHistoryProfitLossOverviewCalendarBinding(@NonNull LinearLayout rootLayout, @NonNull FixedNestScrollMaterialCalendarView calendarView, @NonNull TextView monthTotalView) {
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
        this.monthTotalView = monthTotalView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; with attachToParent true the parent must not be null,
        // since the root is added to it by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_history_profit_loss_overview_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryProfitLossOverviewCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is written in camel case, unlike the underscore ids elsewhere, so its R
            // field is calendarView.
            id = R.id.calendarView;
            FixedNestScrollMaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.month_total_view;
            TextView monthTotalView = ViewBindings.findChildViewById(rootView, id);
            if (monthTotalView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
            // throws.
            return new FragmentHistoryProfitLossOverviewCalendarBinding((LinearLayout) rootView, calendarView, monthTotalView);
        }
        // Resolves the missing id to its full resource name, such as one ending in
        // id/month_total_view, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
