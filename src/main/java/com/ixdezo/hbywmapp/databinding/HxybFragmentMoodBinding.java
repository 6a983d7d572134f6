/*
 * Binds the hxyb_fragment_mood layout, gathering a FrameLayout, two LinearLayouts, a RecyclerView
 * and a TextView below a NestedScrollView root. Both inflate overloads hand the new root to bind.
 * bind looks up the five views by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing, so a returned binding never holds a null field.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybFragmentMoodBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llMood;

    /**
     * bind only locates this RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvMood;

    @NonNull
    public final TextView tvHint;

    private HxybFragmentMoodBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout llDetail,
            @NonNull LinearLayout llMood, @NonNull RecyclerView rvMood, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.llDetail = llDetail;
        this.llMood = llMood;
        this.rvMood = rvMood;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HxybFragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HxybFragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attachToParent is true, so the value returned
        // is the layout's own root and can be passed to bind.
        View root = inflater.inflate(R.layout.hxyb_fragment_mood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HxybFragmentMoodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The order of the lookups decides which id the error names. If both ll_mood and tv_hint
        // are absent, the scan stops at ll_mood, the third lookup, and reports that id.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_mood;
            LinearLayout llMood = ViewBindings.findChildViewById(rootView, id);
            if (llMood == null) {
                break missingId;
            }

            id = R.id.rv_mood;
            RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
            if (rvMood == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException after
            // all five lookups have succeeded.
            return new HxybFragmentMoodBinding((NestedScrollView) rootView, frameLayout, llDetail,
                    llMood, rvMood, tvHint);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
