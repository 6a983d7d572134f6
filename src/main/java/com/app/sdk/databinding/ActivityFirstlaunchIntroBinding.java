/*
 * Binds the views of the first-launch intro layout: inflate loads the layout, and bind looks up
 * five required views below the root by id and casts the root to FrameLayout, throwing if any
 * lookup fails. The private constructor sets the fields once, so a binding always refers to a
 * single inflated tree.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.sdk.R;

/**
 * Views of activity_firstlaunch_intro. The enter button and the start text carry the ids btn_enter and
 * tv_start, the ids that FirstLaunchIntroActivity.onClick answers.
 */
public final class ActivityFirstlaunchIntroBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final LinearLayout defualtLayout;

    @NonNull
    public final View enterButton;

    @NonNull
    public final TextView startText;

    private ActivityFirstlaunchIntroBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView backgroundImage, @NonNull ConstraintLayout backgroundLayout, @NonNull LinearLayout defualtLayout, @NonNull View enterButton, @NonNull TextView startText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.backgroundLayout = backgroundLayout;
        this.defualtLayout = defualtLayout;
        this.enterButton = enterButton;
        this.startText = startText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Returns the same view as getRoot, typed as FrameLayout for callers that need that type.
        return rootLayout;
    }

    @NonNull
    public static ActivityFirstlaunchIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstlaunchIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches on its own; the root is added here only when asked, and then
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_firstlaunch_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstlaunchIntroBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first missing view and skips the rest.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.background_layout;
            ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.defualt_layout;
            LinearLayout defualtLayout = ViewBindings.findChildViewById(rootView, id);
            if (defualtLayout == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            View enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            // A layout whose root is not a FrameLayout fails this cast with a ClassCastException.
            return new ActivityFirstlaunchIntroBinding((FrameLayout) rootView, backgroundImage, backgroundLayout, defualtLayout, enterButton, startText);
        }
        // The message carries the full resource name of the missing id, such as one ending in
        // id/tv_start, rather than just the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
