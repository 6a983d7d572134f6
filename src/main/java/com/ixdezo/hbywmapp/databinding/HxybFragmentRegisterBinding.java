/*
 * Binds the hxyb_fragment_register layout: a NestedScrollView root holding twenty-three views
 * found by id. These are eight TextViews, one AppCompatButton, two CheckBoxes, seven
 * ConstraintLayouts, three EditTexts and two ImageViews. Both inflate overloads build the tree and
 * pass its root to bind. bind checks the ids one by one in declaration order and throws a
 * NullPointerException naming the first that is missing, so a returned binding has all
 * twenty-three fields set. No listener, text or state is applied here; the binding only hands back
 * references.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybFragmentRegisterBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as a plain TextView although its id starts with btn_. The local in bind takes this
     * type, so an XML element that is not a TextView makes the lookup throw ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final TextView btnPageLogin;

    @NonNull
    public final AppCompatButton btnRegister;

    @NonNull
    public final TextView btnRegisterVerification;

    @NonNull
    public final CheckBox cbRegisterPassword;

    @NonNull
    public final CheckBox checkApprove;

    /**
     * The containers come in three pairs whose ids differ only by the _new suffix: phone,
     * verification and password. Each member of a pair has its own field, so the layout must
     * contain both of them.
     */
    @NonNull
    public final ConstraintLayout clCheck;

    @NonNull
    public final ConstraintLayout clRegisterPassword;

    @NonNull
    public final ConstraintLayout clRegisterPasswordNew;

    @NonNull
    public final ConstraintLayout clRegisterPhone;

    @NonNull
    public final ConstraintLayout clRegisterPhoneNew;

    @NonNull
    public final ConstraintLayout clRegisterVerification;

    @NonNull
    public final ConstraintLayout clRegisterVerificationNew;

    /**
     * The three inputs are returned as found; bind adds no listeners or input filters to them.
     */
    @NonNull
    public final EditText editRegisterPassword;

    @NonNull
    public final EditText editRegisterPhone;

    @NonNull
    public final EditText editRegisterVerification;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvApprove;

    @NonNull
    public final TextView tvLoginTitle1;

    @NonNull
    public final TextView tvRegisterPassword;

    @NonNull
    public final TextView tvRegisterPhone;

    @NonNull
    public final TextView tvRegisterVerification;

    /**
     * Required like every other field. A layout without tv_temp fails bind at the last lookup,
     * even when all twenty-two earlier views are found.
     */
    @NonNull
    public final TextView tvTemp;

    /**
     * Takes the root plus all twenty-three views in the order bind finds them. It is private, so a
     * binding is built only after every argument has passed the null checks in bind.
     */
    private HxybFragmentRegisterBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView btnPageLogin, @NonNull AppCompatButton btnRegister,
            @NonNull TextView btnRegisterVerification, @NonNull CheckBox cbRegisterPassword,
            @NonNull CheckBox checkApprove, @NonNull ConstraintLayout clCheck,
            @NonNull ConstraintLayout clRegisterPassword, @NonNull ConstraintLayout clRegisterPasswordNew,
            @NonNull ConstraintLayout clRegisterPhone, @NonNull ConstraintLayout clRegisterPhoneNew,
            @NonNull ConstraintLayout clRegisterVerification,
            @NonNull ConstraintLayout clRegisterVerificationNew,
            @NonNull EditText editRegisterPassword, @NonNull EditText editRegisterPhone,
            @NonNull EditText editRegisterVerification, @NonNull ImageView ivDelete,
            @NonNull ImageView ivLogo, @NonNull TextView tvApprove,
            @NonNull TextView tvLoginTitle1, @NonNull TextView tvRegisterPassword,
            @NonNull TextView tvRegisterPhone, @NonNull TextView tvRegisterVerification,
            @NonNull TextView tvTemp) {
        this.rootView = rootView;
        this.btnPageLogin = btnPageLogin;
        this.btnRegister = btnRegister;
        this.btnRegisterVerification = btnRegisterVerification;
        this.cbRegisterPassword = cbRegisterPassword;
        this.checkApprove = checkApprove;
        this.clCheck = clCheck;
        this.clRegisterPassword = clRegisterPassword;
        this.clRegisterPasswordNew = clRegisterPasswordNew;
        this.clRegisterPhone = clRegisterPhone;
        this.clRegisterPhoneNew = clRegisterPhoneNew;
        this.clRegisterVerification = clRegisterVerification;
        this.clRegisterVerificationNew = clRegisterVerificationNew;
        this.editRegisterPassword = editRegisterPassword;
        this.editRegisterPhone = editRegisterPhone;
        this.editRegisterVerification = editRegisterVerification;
        this.ivDelete = ivDelete;
        this.ivLogo = ivLogo;
        this.tvApprove = tvApprove;
        this.tvLoginTitle1 = tvLoginTitle1;
        this.tvRegisterPassword = tvRegisterPassword;
        this.tvRegisterPhone = tvRegisterPhone;
        this.tvRegisterVerification = tvRegisterVerification;
        this.tvTemp = tvTemp;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The narrowed return type lets callers use NestedScrollView methods on the root without a
        // cast.
        return rootView;
    }

    @NonNull
    public static HxybFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HxybFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the root itself. When attachToParent is
        // true, the root is added to the parent afterwards, and bind still receives the root
        // rather than the parent.
        View root = inflater.inflate(R.layout.hxyb_fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HxybFragmentRegisterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block straight to the throw below, with id
        // holding the id that failed. For example, if cl_register_phone and tv_temp are both
        // absent, the ninth lookup breaks first, and only cl_register_phone is reported.
        missingId: {
            id = R.id.btn_page_login;
            TextView btnPageLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnPageLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            // The local's declared type decides the cast. The view under btn_register must be an
            // AppCompatButton, or this assignment throws ClassCastException instead of reaching
            // the null check.
            AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_register_verification;
            TextView btnRegisterVerification = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterVerification == null) {
                break missingId;
            }

            id = R.id.cb_register_password;
            CheckBox cbRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbRegisterPassword == null) {
                break missingId;
            }

            id = R.id.check_approve;
            CheckBox checkApprove = ViewBindings.findChildViewById(rootView, id);
            if (checkApprove == null) {
                break missingId;
            }

            id = R.id.cl_check;
            ConstraintLayout clCheck = ViewBindings.findChildViewById(rootView, id);
            if (clCheck == null) {
                break missingId;
            }

            id = R.id.cl_register_password;
            ConstraintLayout clRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterPassword == null) {
                break missingId;
            }

            // Each _new container is looked up separately from its plain partner; finding one does
            // not stand in for the other.
            id = R.id.cl_register_password_new;
            ConstraintLayout clRegisterPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterPasswordNew == null) {
                break missingId;
            }

            id = R.id.cl_register_phone;
            ConstraintLayout clRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterPhone == null) {
                break missingId;
            }

            id = R.id.cl_register_phone_new;
            ConstraintLayout clRegisterPhoneNew = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterPhoneNew == null) {
                break missingId;
            }

            id = R.id.cl_register_verification;
            ConstraintLayout clRegisterVerification = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterVerification == null) {
                break missingId;
            }

            id = R.id.cl_register_verification_new;
            ConstraintLayout clRegisterVerificationNew = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterVerificationNew == null) {
                break missingId;
            }

            id = R.id.edit_register_password;
            EditText editRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPassword == null) {
                break missingId;
            }

            id = R.id.edit_register_phone;
            EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPhone == null) {
                break missingId;
            }

            id = R.id.edit_register_verification;
            EditText editRegisterVerification = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterVerification == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_approve;
            TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
            if (tvApprove == null) {
                break missingId;
            }

            id = R.id.tv_login_title_1;
            TextView tvLoginTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_register_password;
            TextView tvRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterPassword == null) {
                break missingId;
            }

            id = R.id.tv_register_phone;
            TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterPhone == null) {
                break missingId;
            }

            id = R.id.tv_register_verification;
            TextView tvRegisterVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterVerification == null) {
                break missingId;
            }

            // This is the last check; passing it means every field for the constructor is
            // non-null.
            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root; a layout with any other root type fails
            // here with ClassCastException after all twenty-three lookups succeed.
            return new HxybFragmentRegisterBinding((NestedScrollView) rootView, btnPageLogin,
                    btnRegister, btnRegisterVerification, cbRegisterPassword, checkApprove,
                    clCheck, clRegisterPassword, clRegisterPasswordNew, clRegisterPhone,
                    clRegisterPhoneNew, clRegisterVerification, clRegisterVerificationNew,
                    editRegisterPassword, editRegisterPhone, editRegisterVerification, ivDelete,
                    ivLogo, tvApprove, tvLoginTitle1, tvRegisterPassword, tvRegisterPhone,
                    tvRegisterVerification, tvTemp);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which id was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
