/*
 * Binds the activity_home_more layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the title bar and then the recycler view by ID and fails fast if either
 * is absent. The root must be a LinearLayout because bind casts it. The fields are final and set
 * once in the private constructor, so instances come only from bind.
 */
package com.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;

import romantic.fourth.elect.effort.CommonTitleBar;

public final class ActivityHomeMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final RecyclerView rvHomeMore;

    private ActivityHomeMoreBinding(@NonNull LinearLayout rootLayout, @NonNull CommonTitleBar commonTitleBar,
                                 @NonNull RecyclerView rvHomeMore) {
        this.rootLayout = rootLayout;
        this.commonTitleBar = commonTitleBar;
        this.rvHomeMore = rvHomeMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, and bind needs that root; the view is added by hand afterwards.
        View root = inflater.inflate(R.layout.activity_home_more, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeMoreBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first missing
        // view.
        int id;
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.rvHomemore;
            RecyclerView rvHomeMore = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeMore == null) {
                break missingId;
            }

            return new ActivityHomeMoreBinding((LinearLayout) rootView, commonTitleBar, rvHomeMore
                    );
        }
        // getResourceName returns the name in package:type/entry form, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
