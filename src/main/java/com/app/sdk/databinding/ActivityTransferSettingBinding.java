/*
 * Binds the views of the transfer setting layout: inflate loads it, and bind finds eighteen
 * required views below the root by id, one after another, before casting the root to LinearLayout.
 * The first view that cannot be found stops the binding with an exception naming its id, so a
 * returned binding never holds a null field.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.sdk.R;
import romantic.fourth.elect.effort.CommonTitleBar;

/**
 * Views of activity_transfer_setting: the three auto-transfer rows (switch, title, value) and the save button.
 */
public final class ActivityTransferSettingBinding implements ViewBinding {
    /**
     * The inflated root, kept private and handed out through getRoot and getRootLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CheckBox cbItemValue1;

    @NonNull
    public final CheckBox cbItemValue2;

    @NonNull
    public final CheckBox cbItemValue3;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final EditText etItemTitle1;

    @NonNull
    public final EditText etItemTitle2;

    @NonNull
    public final EditText etItemTitle3;

    @NonNull
    public final ProgressBar signInProgress;

    @NonNull
    public final TextView tvItemTitle1;

    @NonNull
    public final TextView tvItemTitle2;

    /**
     * Holds the view with id tv_item_title_2_1; the field name drops the underscore between the
     * two digits.
     */
    @NonNull
    public final TextView tvItemTitle21;

    @NonNull
    public final TextView tvItemTitle3;

    @NonNull
    public final TextView tvItemUnit;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final View vGuide1;

    @NonNull
    public final View vGuide2;

    @NonNull
    public final View vGuide3;

    /**
     * Unlike the other three guides this one is typed FrameLayout, so the view with id v_guide_4
     * must be a FrameLayout in the layout.
     */
    @NonNull
    public final FrameLayout vGuide4;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivityTransferSettingBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox cbItemValue1, @NonNull CheckBox cbItemValue2, @NonNull CheckBox cbItemValue3, @NonNull CommonTitleBar commonTitleBar, @NonNull EditText etItemTitle1, @NonNull EditText etItemTitle2, @NonNull EditText etItemTitle3, @NonNull ProgressBar signInProgress, @NonNull TextView tvItemTitle1, @NonNull TextView tvItemTitle2, @NonNull TextView tvItemTitle21, @NonNull TextView tvItemTitle3, @NonNull TextView tvItemUnit, @NonNull TextView tvSubmit, @NonNull View vGuide1, @NonNull View vGuide2, @NonNull View vGuide3, @NonNull FrameLayout vGuide4) {
        this.rootLayout = rootLayout;
        this.cbItemValue1 = cbItemValue1;
        this.cbItemValue2 = cbItemValue2;
        this.cbItemValue3 = cbItemValue3;
        this.commonTitleBar = commonTitleBar;
        this.etItemTitle1 = etItemTitle1;
        this.etItemTitle2 = etItemTitle2;
        this.etItemTitle3 = etItemTitle3;
        this.signInProgress = signInProgress;
        this.tvItemTitle1 = tvItemTitle1;
        this.tvItemTitle2 = tvItemTitle2;
        this.tvItemTitle21 = tvItemTitle21;
        this.tvItemTitle3 = tvItemTitle3;
        this.tvItemUnit = tvItemUnit;
        this.tvSubmit = tvSubmit;
        this.vGuide1 = vGuide1;
        this.vGuide2 = vGuide2;
        this.vGuide3 = vGuide3;
        this.vGuide4 = vGuide4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot, returned with its LinearLayout type.
        return rootLayout;
    }

    @NonNull
    public static ActivityTransferSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the result's root stands alone until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_transfer_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferSettingBinding bind(@NonNull View rootView) {
        int id;
        // Every step records its id before the lookup, so after a break id holds the first view
        // that was not found, and later ids are never looked up.
        missingId: {
            id = R.id.cb_item_value_1;
            // findChildViewById searches inside each child of rootView, not rootView itself, and
            // the result is cast to the declared type on assignment, so a view of another class
            // under this id throws ClassCastException.
            CheckBox cbItemValue1 = ViewBindings.findChildViewById(rootView, id);
            if (cbItemValue1 == null) {
                break missingId;
            }

            id = R.id.cb_item_value_2;
            CheckBox cbItemValue2 = ViewBindings.findChildViewById(rootView, id);
            if (cbItemValue2 == null) {
                break missingId;
            }

            id = R.id.cb_item_value_3;
            CheckBox cbItemValue3 = ViewBindings.findChildViewById(rootView, id);
            if (cbItemValue3 == null) {
                break missingId;
            }

            id = R.id.common_title_bar;
            // The view under common_title_bar must be a CommonTitleBar for this assignment to
            // succeed.
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.et_item_title_1;
            EditText etItemTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (etItemTitle1 == null) {
                break missingId;
            }

            id = R.id.et_item_title_2;
            EditText etItemTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (etItemTitle2 == null) {
                break missingId;
            }

            id = R.id.et_item_title_3;
            EditText etItemTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (etItemTitle3 == null) {
                break missingId;
            }

            // The progress bar is required too; a layout without sign_in_progress fails here even
            // if every other view is present.
            id = R.id.sign_in_progress;
            ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
            if (signInProgress == null) {
                break missingId;
            }

            id = R.id.tv_item_title_1;
            TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_item_title_2;
            TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle2 == null) {
                break missingId;
            }

            // The only id with a second number; missing it fails the binding like any other view.
            id = R.id.tv_item_title_2_1;
            TextView tvItemTitle21 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle21 == null) {
                break missingId;
            }

            id = R.id.tv_item_title_3;
            TextView tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_item_unit;
            TextView tvItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The first three guides are required only as plain View, so any view class may sit
            // under these ids.
            id = R.id.v_guide_1;
            View vGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (vGuide1 == null) {
                break missingId;
            }

            id = R.id.v_guide_2;
            View vGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (vGuide2 == null) {
                break missingId;
            }

            id = R.id.v_guide_3;
            View vGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (vGuide3 == null) {
                break missingId;
            }

            id = R.id.v_guide_4;
            // The last lookup; reaching the return below means all eighteen views were found.
            FrameLayout vGuide4 = ViewBindings.findChildViewById(rootView, id);
            if (vGuide4 == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a LinearLayout; any other type
            // throws ClassCastException.
            return new ActivityTransferSettingBinding((LinearLayout) rootView, cbItemValue1, cbItemValue2, cbItemValue3, commonTitleBar, etItemTitle1, etItemTitle2, etItemTitle3, signInProgress, tvItemTitle1, tvItemTitle2, tvItemTitle21, tvItemTitle3, tvItemUnit, tvSubmit, vGuide1, vGuide2, vGuide3, vGuide4);
        }
        // getResourceName turns the numeric id into its full name, for example one ending in
        // id/tv_submit, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
