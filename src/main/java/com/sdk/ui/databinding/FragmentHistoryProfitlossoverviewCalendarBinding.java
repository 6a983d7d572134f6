/*
 * Binds the fragment_history_profitlossoverview_calendar layout, whose root is a
 * LinearLayoutCompat, to a calendar view and two styled text views. Both inflate overloads lead
 * into bind, which looks up each child by ID inside a labeled block. The first null breaks out
 * with id still naming that child, and a NullPointerException carrying its resource name is
 * thrown. Success needs all three children, and because the root is cast, a different root type
 * throws ClassCastException.
 */
package com.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;

import text.widget.styled.view.StyledTextView;

import kt.gw.com.sdk.ui.tab3_sub_report.custom.FixedNestScrollMaterialCalendarView;

public final class FragmentHistoryProfitlossoverviewCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FixedNestScrollMaterialCalendarView calendarView;

    @NonNull
    public final StyledTextView tvProfitLossDescription;

    @NonNull
    public final StyledTextView tvTotalProfitLoss;

    private FragmentHistoryProfitlossoverviewCalendarBinding(@NonNull LinearLayoutCompat rootView,
                       @NonNull FixedNestScrollMaterialCalendarView calendarView,
                       @NonNull StyledTextView tvProfitLossDescription,
                       @NonNull StyledTextView tvTotalProfitLoss) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.tvProfitLossDescription = tvProfitLossDescription;
        this.tvTotalProfitLoss = tvTotalProfitLoss;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryProfitlossoverviewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's XML layout params are not turned into LayoutParams,
        // so the caller must supply them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryProfitlossoverviewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the layout root itself, which bind requires.
        View root = inflater.inflate(R.layout.fragment_history_profitlossoverview_calendar, parent, false);
        // A true attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryProfitlossoverviewCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarView;
            FixedNestScrollMaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.tvProfitLossDescription;
            StyledTextView tvProfitLossDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitLossDescription == null) {
                break missingId;
            }

            id = R.id.tvTotalProfitLoss;
            StyledTextView tvTotalProfitLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalProfitLoss == null) {
                break missingId;
            }

            // Reached only when all three lookups have succeeded.
            return new FragmentHistoryProfitlossoverviewCalendarBinding((LinearLayoutCompat) rootView, calendarView,
                    tvProfitLossDescription, tvTotalProfitLoss);
        }
        // Runs only after a break, when id holds the first missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
