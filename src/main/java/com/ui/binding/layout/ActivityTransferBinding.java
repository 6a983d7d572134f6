/*
 * Binds the activity_transfer layout. inflate creates the view tree and hands it to bind, which
 * finds each required child by id and fails with the missing id's resource name if any child is
 * absent. The resulting object exposes the four views and the root LinearLayout.
 */
package com.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.sdk.R;
import romantic.fourth.elect.effort.CommonTitleBar;

/**
 * Views of activity_transfer: title bar, guide and record buttons, and the fragment container.
 */
public final class ActivityTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final FrameLayout contentFragment;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivRecord;

    private ActivityTransferBinding(@NonNull LinearLayout rootLayout, @NonNull CommonTitleBar commonTitleBar, @NonNull FrameLayout contentFragment, @NonNull ImageView ivGuide, @NonNull ImageView ivRecord) {
        this.rootLayout = rootLayout;
        this.commonTitleBar = commonTitleBar;
        this.contentFragment = contentFragment;
        this.ivGuide = ivGuide;
        this.ivRecord = ivRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same view as getRoot, typed as the LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply; when
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so on a break id still names the view that was
        // not found and the message below can report it.
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.contentFragment;
            FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
            if (contentFragment == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind accepts only a view whose root has that
            // type.
            return new ActivityTransferBinding((LinearLayout) rootView, commonTitleBar, contentFragment, ivGuide, ivRecord);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
