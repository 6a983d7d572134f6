/*
 * Binds the hxyb_fragment_mgm_4 layout. Both inflate overloads build the view tree and pass its
 * root to bind, which finds nine LinearLayout descendants by id and stores them in final fields
 * next to the NestedScrollView root. The lookups run in a fixed order, and the first one that
 * finds nothing ends the scan with a NullPointerException naming that id, so any binding that is
 * returned has every field set. Code that already holds an inflated root can call bind directly.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybFragmentMgm4Binding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same view handed to bind, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field holds the view found under the id its name mirrors, e.g. llContent12 comes
     * from R.id.ll_content_1_2; bind never stores null in any of them.
     */
    @NonNull
    public final LinearLayout llContent11;

    @NonNull
    public final LinearLayout llContent12;

    @NonNull
    public final LinearLayout llContent21;

    @NonNull
    public final LinearLayout llContent22;

    @NonNull
    public final LinearLayout llContent31;

    @NonNull
    public final LinearLayout llContent32;

    @NonNull
    public final LinearLayout llContentView1;

    @NonNull
    public final LinearLayout llContentView2;

    @NonNull
    public final LinearLayout llContentView3;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check.
     */
    private HxybFragmentMgm4Binding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llContent11,
            @NonNull LinearLayout llContent12, @NonNull LinearLayout llContent21,
            @NonNull LinearLayout llContent22, @NonNull LinearLayout llContent31,
            @NonNull LinearLayout llContent32, @NonNull LinearLayout llContentView1,
            @NonNull LinearLayout llContentView2, @NonNull LinearLayout llContentView3) {
        this.rootView = rootView;
        this.llContent11 = llContent11;
        this.llContent12 = llContent12;
        this.llContent21 = llContent21;
        this.llContent22 = llContent22;
        this.llContent31 = llContent31;
        this.llContent32 = llContent32;
        this.llContentView1 = llContentView1;
        this.llContentView2 = llContentView2;
        this.llContentView3 = llContentView3;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HxybFragmentMgm4Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HxybFragmentMgm4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below because inflating with attachToRoot true would return
        // the parent instead of the root that bind needs.
        View root = inflater.inflate(R.layout.hxyb_fragment_mgm_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HxybFragmentMgm4Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A lookup that returns null breaks out of this labeled block, skips the return and lands
        // on the throw with id still set to the failing lookup. If ll_content_2_1 is absent, the
        // first two lookups pass and the third breaks, so the message names ll_content_2_1 even
        // when later ids are missing too.
        missingId: {
            id = R.id.ll_content_1_1;
            LinearLayout llContent11 = ViewBindings.findChildViewById(rootView, id);
            if (llContent11 == null) {
                break missingId;
            }

            id = R.id.ll_content_1_2;
            LinearLayout llContent12 = ViewBindings.findChildViewById(rootView, id);
            if (llContent12 == null) {
                break missingId;
            }

            id = R.id.ll_content_2_1;
            LinearLayout llContent21 = ViewBindings.findChildViewById(rootView, id);
            if (llContent21 == null) {
                break missingId;
            }

            id = R.id.ll_content_2_2;
            LinearLayout llContent22 = ViewBindings.findChildViewById(rootView, id);
            if (llContent22 == null) {
                break missingId;
            }

            id = R.id.ll_content_3_1;
            LinearLayout llContent31 = ViewBindings.findChildViewById(rootView, id);
            if (llContent31 == null) {
                break missingId;
            }

            id = R.id.ll_content_3_2;
            LinearLayout llContent32 = ViewBindings.findChildViewById(rootView, id);
            if (llContent32 == null) {
                break missingId;
            }

            id = R.id.ll_content_view_1;
            LinearLayout llContentView1 = ViewBindings.findChildViewById(rootView, id);
            if (llContentView1 == null) {
                break missingId;
            }

            id = R.id.ll_content_view_2;
            LinearLayout llContentView2 = ViewBindings.findChildViewById(rootView, id);
            if (llContentView2 == null) {
                break missingId;
            }

            id = R.id.ll_content_view_3;
            LinearLayout llContentView3 = ViewBindings.findChildViewById(rootView, id);
            if (llContentView3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // throws ClassCastException here, after all nine lookups have passed.
            return new HxybFragmentMgm4Binding((NestedScrollView) rootView, llContent11, llContent12,
                    llContent21, llContent22, llContent31, llContent32, llContentView1,
                    llContentView2, llContentView3);
        }
        // getResourceName gives the package:type/entry form, so the message names the exact id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
