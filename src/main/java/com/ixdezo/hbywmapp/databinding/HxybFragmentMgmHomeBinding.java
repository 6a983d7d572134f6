/*
 * Binds the hxyb_fragment_mgm_home layout, exposing its NestedScrollView root twice, through
 * getRoot and through the public nsv field, next to a TabLayout and a ViewPager2 found by id. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;

public final class HxybFragmentMgmHomeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This is the same object as rootView; it is taken from the root itself rather than looked up
     * by id.
     */
    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final TabLayout tlMain;

    @NonNull
    public final ViewPager2 vpMain;

    private HxybFragmentMgmHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView nsv, @NonNull TabLayout tlMain, @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.nsv = nsv;
        this.tlMain = tlMain;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HxybFragmentMgmHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HxybFragmentMgmHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hxyb_fragment_mgm_home, parent, false);
        if (attachToParent) {
            // Attached by hand so that the inflated root, not the parent, is the view that gets
            // bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HxybFragmentMgmHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type throws
            // ClassCastException before either id is checked; the cast in the return repeats it on
            // the same object.
            NestedScrollView nsv = (NestedScrollView) rootView;

            // tl_main is checked before vp_main, so when both are absent the message names
            // tl_main.
            id = R.id.tl_main;
            TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
            if (tlMain == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            return new HxybFragmentMgmHomeBinding((NestedScrollView) rootView, nsv, tlMain,
                    vpMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
