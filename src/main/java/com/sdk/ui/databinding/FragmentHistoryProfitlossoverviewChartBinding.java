/*
 * Binds the fragment_history_profitlossoverview_chart layout to an ImageView, a line chart, a
 * spinner and a total text view. The single-argument inflate calls the three-argument bind
 * overload, which inflates and then calls bind(View); the two bind overloads differ only in
 * parameter types. bind(View) looks up the four children in order and throws NullPointerException
 * naming the first missing ID. It builds the binding only once all four are found.
 */
package com.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;
import com.github.mikephil.charting.charts.LineChart;

import text.widget.styled.view.StyledTextView;

public final class FragmentHistoryProfitlossoverviewChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final StyledTextView tvTotal;

    private FragmentHistoryProfitlossoverviewChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivEmpty,
                            @NonNull LineChart lineChart, @NonNull Spinner spinner,
                            @NonNull StyledTextView tvTotal) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.lineChart = lineChart;
        this.spinner = spinner;
        this.tvTotal = tvTotal;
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
    public static FragmentHistoryProfitlossoverviewChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to bind(LayoutInflater, ViewGroup, boolean), not bind(View), because of the
        // argument count.
        return bind(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryProfitlossoverviewChartBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot false makes the return value the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_history_profitlossoverview_chart, parent, false);
        // Needs a non-null parent when true, or it throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryProfitlossoverviewChartBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that a break leaves it on the missing view.
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tv_total;
            StyledTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new FragmentHistoryProfitlossoverviewChartBinding((LinearLayoutCompat) rootView, ivEmpty, lineChart, spinner,
                    tvTotal);
        }
        // A missing spinner, for example, yields a message ending in R.id.spinner's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
