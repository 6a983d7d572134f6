/*
 * Gives typed access to the reset-password screen's views. inflate loads the layout and hands its
 * root to bind, which looks up fourteen child views by id. Only after every lookup succeeds does
 * bind build an instance whose fields hold those views, so callers can use each public field
 * without null checks. getRoot returns the scrolling container, which must be the layout's top
 * view.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;

public final class HxybFragmentResetPasswordBinding implements ViewBinding {

    /**
     * Top view of the inflated layout, kept private and exposed through getRoot with the narrower
     * NestedScrollView type.
     */
    private final NestedScrollView rootView;

    public final HXYBAppActionBar actionBar;

    public final AppCompatButton btnDone;

    public final CheckBox cbNewPassword;

    public final CheckBox cbNewPasswordAgain;

    public final ConstraintLayout clNewPassword;

    public final ConstraintLayout clNewPasswordAgain;

    public final ConstraintLayout clNewPasswordAgainNew;

    public final ConstraintLayout clNewPasswordNew;

    public final EditText editNewPassword;

    public final EditText editNewPasswordAgain;

    public final ImageView ivLogo;

    public final TextView tvLoginTitle1;

    public final TextView tvNewPassword;

    public final TextView tvNewPasswordAgain;

    /**
     * Private, so instances come only from bind, which passes views it has already checked are
     * non-null.
     */
    private HxybFragmentResetPasswordBinding(NestedScrollView rootView,
            HXYBAppActionBar actionBar, AppCompatButton btnDone, CheckBox cbNewPassword,
            CheckBox cbNewPasswordAgain, ConstraintLayout clNewPassword,
            ConstraintLayout clNewPasswordAgain, ConstraintLayout clNewPasswordAgainNew,
            ConstraintLayout clNewPasswordNew, EditText editNewPassword,
            EditText editNewPasswordAgain, ImageView ivLogo, TextView tvLoginTitle1,
            TextView tvNewPassword, TextView tvNewPasswordAgain) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnDone = btnDone;
        this.cbNewPassword = cbNewPassword;
        this.cbNewPasswordAgain = cbNewPasswordAgain;
        this.clNewPassword = clNewPassword;
        this.clNewPasswordAgain = clNewPasswordAgain;
        this.clNewPasswordAgainNew = clNewPasswordAgainNew;
        this.clNewPasswordNew = clNewPasswordNew;
        this.editNewPassword = editNewPassword;
        this.editNewPasswordAgain = editNewPasswordAgain;
        this.ivLogo = ivLogo;
        this.tvLoginTitle1 = tvLoginTitle1;
        this.tvNewPassword = tvNewPassword;
        this.tvNewPasswordAgain = tvNewPasswordAgain;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static HxybFragmentResetPasswordBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment; LayoutInflater then has no container to resolve the root's
        // layout parameters against.
        return inflate(inflater, null, false);
    }

    public static HxybFragmentResetPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand afterwards, so
        // root is the inflated view rather than the parent. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.hxyb_fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view still throws even though root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Looks up the required ids in a fixed order under rootView and stops at the first one that is
     * absent.
     */
    public static HxybFragmentResetPasswordBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path. id is
        // assigned before each lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.action_bar;
            HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.btn_done;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.cb_new_password;
            CheckBox cbNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbNewPassword == null) {
                break missingId;
            }
            id = R.id.cb_new_password_again;
            CheckBox cbNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (cbNewPasswordAgain == null) {
                break missingId;
            }
            id = R.id.cl_new_password;
            ConstraintLayout clNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (clNewPassword == null) {
                break missingId;
            }
            id = R.id.cl_new_password_again;
            ConstraintLayout clNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (clNewPasswordAgain == null) {
                break missingId;
            }
            id = R.id.cl_new_password_again_new;
            ConstraintLayout clNewPasswordAgainNew = ViewBindings.findChildViewById(rootView, id);
            if (clNewPasswordAgainNew == null) {
                break missingId;
            }
            id = R.id.cl_new_password_new;
            ConstraintLayout clNewPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (clNewPasswordNew == null) {
                break missingId;
            }
            id = R.id.edit_new_password;
            EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (editNewPassword == null) {
                break missingId;
            }
            id = R.id.edit_new_password_again;
            EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (editNewPasswordAgain == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.tv_login_title_1;
            TextView tvLoginTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle1 == null) {
                break missingId;
            }
            id = R.id.tv_new_password;
            TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPassword == null) {
                break missingId;
            }
            id = R.id.tv_new_password_again;
            TextView tvNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPasswordAgain == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a NestedScrollView.
            return new HxybFragmentResetPasswordBinding((NestedScrollView) rootView, actionBar,
                    btnDone, cbNewPassword, cbNewPasswordAgain, clNewPassword, clNewPasswordAgain,
                    clNewPasswordAgainNew, clNewPasswordNew, editNewPassword, editNewPasswordAgain,
                    ivLogo, tvLoginTitle1, tvNewPassword, tvNewPasswordAgain);
        }
        // Example: if nothing has R.id.btn_done, id still holds that value, getResourceName gives
        // its package:id/btn_done form, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
