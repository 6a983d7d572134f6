/*
 * Binds the custom_spinner_item layout. inflate always takes a parent and a flag, then bind
 * fetches ivArrow, llItem and tvTitle in that order and stops at the first one that is absent.
 * ivArrow is looked up as a TextView. llItem is a child LinearLayout separate from the root, which
 * bind also casts to LinearLayout.
 */
package com.sdk.ui.databinding;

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

public final class CustomSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView ivArrow;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvTitle;

    private CustomSpinnerItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView ivArrow,
                            @NonNull LinearLayout llItem, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivArrow = ivArrow;
        this.llItem = llItem;
        this.tvTitle = tvTitle;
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
    public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item root rather than the parent, and
        // passing the parent still lets the root's layout params be generated from it.
        View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        // The view is added manually after inflating, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception reports which ID was not found.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            TextView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new CustomSpinnerItemBinding((LinearLayout) rootView, ivArrow, llItem, tvTitle);
        }
        // For a missing tv_title, the message ends with the resource name of R.id.tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
