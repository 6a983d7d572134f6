/*
 * Gives typed access to the views of the wallet fragment layout, so callers do not repeat view
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated root
 * to bind directly. bind looks up eight child ids in turn and builds the object only if every one
 * is found. The first id that is not found stops the lookup with an exception that names it.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.sdk.R;

/**
 * Views of fragment_wallet: balance, interest figures and the transfer/withdraw buttons.
 */
public final class FragmentWalletBinding implements ViewBinding {
    /**
     * getRoot and getRootLayout both return this object; getRoot types it as View to meet the
     * ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout clHintArea;

    @NonNull
    public final TextView tvAssetValue;

    @NonNull
    public final TextView tvGoTransfer;

    @NonNull
    public final TextView tvGoWithdraw;

    @NonNull
    public final TextView tvInterestValue1;

    @NonNull
    public final TextView tvInterestValue2;

    @NonNull
    public final TextView tvInterestValue3;

    /**
     * Despite the tv prefix, this field holds a ProgressBar, and bind looks it up with that type.
     */
    @NonNull
    public final ProgressBar tvWithdrawProgress;

    /**
     * Private, so bind is the only way to get an instance, and every field is set to a view that
     * was found.
     */
    private FragmentWalletBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout clHintArea, @NonNull TextView tvAssetValue, @NonNull TextView tvGoTransfer, @NonNull TextView tvGoWithdraw, @NonNull TextView tvInterestValue1, @NonNull TextView tvInterestValue2, @NonNull TextView tvInterestValue3, @NonNull ProgressBar tvWithdrawProgress) {
        this.rootLayout = rootLayout;
        this.clHintArea = clHintArea;
        this.tvAssetValue = tvAssetValue;
        this.tvGoTransfer = tvGoTransfer;
        this.tvGoWithdraw = tvGoWithdraw;
        this.tvInterestValue1 = tvInterestValue1;
        this.tvInterestValue2 = tvInterestValue2;
        this.tvInterestValue3 = tvInterestValue3;
        this.tvWithdrawProgress = tvWithdrawProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root takes no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with false and adds the view afterwards, so the root passed to bind is
        // the layout itself. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        // After a break, id still holds the view being looked up, which names the first one
        // missing.
        int id;
        // Example: if tv_go_transfer is absent, the first two lookups succeed, id stops at
        // tv_go_transfer and the later ids are never tried.
        missingId: {
            id = R.id.cl_hint_area;
            ConstraintLayout clHintArea = ViewBindings.findChildViewById(rootView, id);
            if (clHintArea == null) {
                break missingId;
            }

            id = R.id.tv_asset_value;
            TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetValue == null) {
                break missingId;
            }

            id = R.id.tv_go_transfer;
            TextView tvGoTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTransfer == null) {
                break missingId;
            }

            id = R.id.tv_go_withdraw;
            TextView tvGoWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvGoWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_interest_value_1;
            TextView tvInterestValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestValue1 == null) {
                break missingId;
            }

            id = R.id.tv_interest_value_2;
            TextView tvInterestValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestValue2 == null) {
                break missingId;
            }

            id = R.id.tv_interest_value_3;
            TextView tvInterestValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestValue3 == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_progress;
            ProgressBar tvWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawProgress == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout; any other type throws
            // ClassCastException.
            return new FragmentWalletBinding((LinearLayout) rootView, clHintArea, tvAssetValue, tvGoTransfer, tvGoWithdraw, tvInterestValue1, tvInterestValue2, tvInterestValue3, tvWithdrawProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
