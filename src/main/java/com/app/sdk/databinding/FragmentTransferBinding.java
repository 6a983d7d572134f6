/*
 * Binds the transfer layout: inflate loads it, and bind finds fourteen required views below the
 * LinearLayout root by id, in field order, before the private constructor stores them. The first
 * missing id stops the binding with an exception that names it, so every field of a returned
 * binding is set. Several fields are named apart from their ids, such as goTransfer for
 * tv_go_transfer and switchIcon for iv_switch.
 */
package com.app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import code.fortune.floor.sometimes.NumberEditText;
import com.app.sdk.R;

/**
 * Views of fragment_transfer. The clickable views keep the ids that TransferFragment.onClick answers
 * (tv_go_transfer, tv_input_all, iv_switch, tv_wallet_auto_set, iv_wallet_auto_set_detail/edit).
 */
public final class FragmentTransferBinding implements ViewBinding {
    /**
     * Private root, handed out through getRoot and getRootLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The view under amount_input must be a NumberEditText, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final NumberEditText amountInput;

    @NonNull
    public final RecyclerView amountList;

    @NonNull
    public final TextView availableUnit;

    @NonNull
    public final TextView availableValue;

    @NonNull
    public final TextView goTransfer;

    @NonNull
    public final TextView inputAll;

    /**
     * The one icon field that keeps the iv_ prefix of its id.
     */
    @NonNull
    public final ImageView ivCleanAmount;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final LinearLayout walletAutoLayout;

    @NonNull
    public final TextView walletAutoSet;

    @NonNull
    public final ImageView walletAutoSetDetailIcon;

    @NonNull
    public final ImageView walletAutoSetEditIcon;

    @NonNull
    public final TextView walletFrom;

    @NonNull
    public final TextView walletTo;

    /**
     * Private; bind is the only caller, and only after every lookup returns a view.
     */
    private FragmentTransferBinding(@NonNull LinearLayout rootLayout, @NonNull NumberEditText amountInput, @NonNull RecyclerView amountList, @NonNull TextView availableUnit, @NonNull TextView availableValue, @NonNull TextView goTransfer, @NonNull TextView inputAll, @NonNull ImageView ivCleanAmount, @NonNull ImageView switchIcon, @NonNull LinearLayout walletAutoLayout, @NonNull TextView walletAutoSet, @NonNull ImageView walletAutoSetDetailIcon, @NonNull ImageView walletAutoSetEditIcon, @NonNull TextView walletFrom, @NonNull TextView walletTo) {
        this.rootLayout = rootLayout;
        this.amountInput = amountInput;
        this.amountList = amountList;
        this.availableUnit = availableUnit;
        this.availableValue = availableValue;
        this.goTransfer = goTransfer;
        this.inputAll = inputAll;
        this.ivCleanAmount = ivCleanAmount;
        this.switchIcon = switchIcon;
        this.walletAutoLayout = walletAutoLayout;
        this.walletAutoSet = walletAutoSet;
        this.walletAutoSetDetailIcon = walletAutoSetDetailIcon;
        this.walletAutoSetEditIcon = walletAutoSetEditIcon;
        this.walletFrom = walletFrom;
        this.walletTo = walletTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same root as getRoot, typed LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are dropped until a caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false; when attachToParent is true the root is added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before looking up, so a break leaves id on the first missing view and
        // skips all later lookups.
        missingId: {
            id = R.id.amount_input;
            // findChildViewById looks inside the root's children rather than at the root, and the
            // result is cast to the declared type on assignment.
            NumberEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.amount_list;
            RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
            if (amountList == null) {
                break missingId;
            }

            id = R.id.available_unit;
            TextView availableUnit = ViewBindings.findChildViewById(rootView, id);
            if (availableUnit == null) {
                break missingId;
            }

            id = R.id.available_value;
            TextView availableValue = ViewBindings.findChildViewById(rootView, id);
            if (availableValue == null) {
                break missingId;
            }

            id = R.id.tv_go_transfer;
            TextView goTransfer = ViewBindings.findChildViewById(rootView, id);
            if (goTransfer == null) {
                break missingId;
            }

            id = R.id.tv_input_all;
            TextView inputAll = ViewBindings.findChildViewById(rootView, id);
            if (inputAll == null) {
                break missingId;
            }

            id = R.id.iv_clean_amount;
            ImageView ivCleanAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivCleanAmount == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            // walletAutoLayout is typed LinearLayout, so the view under wallet_auto_layout must be
            // one too.
            id = R.id.wallet_auto_layout;
            LinearLayout walletAutoLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletAutoLayout == null) {
                break missingId;
            }

            id = R.id.tv_wallet_auto_set;
            TextView walletAutoSet = ViewBindings.findChildViewById(rootView, id);
            if (walletAutoSet == null) {
                break missingId;
            }

            // Both wallet-auto icons are required; a layout with only one of them fails at the one
            // it lacks.
            id = R.id.iv_wallet_auto_set_detail;
            ImageView walletAutoSetDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (walletAutoSetDetailIcon == null) {
                break missingId;
            }

            id = R.id.iv_wallet_auto_set_edit;
            ImageView walletAutoSetEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (walletAutoSetEditIcon == null) {
                break missingId;
            }

            id = R.id.wallet_from;
            TextView walletFrom = ViewBindings.findChildViewById(rootView, id);
            if (walletFrom == null) {
                break missingId;
            }

            // The last lookup; passing it means all fourteen views exist.
            id = R.id.wallet_to;
            TextView walletTo = ViewBindings.findChildViewById(rootView, id);
            if (walletTo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentTransferBinding((LinearLayout) rootView, amountInput, amountList, availableUnit, availableValue, goTransfer, inputAll, ivCleanAmount, switchIcon, walletAutoLayout, walletAutoSet, walletAutoSetDetailIcon, walletAutoSetEditIcon, walletFrom, walletTo);
        }
        // getResourceName gives the full name of the missing id, such as one ending in
        // id/wallet_to, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
