/*
 * Gives typed, final references to the views of the hxyb_fragment_login layout, whose root is a
 * NestedScrollView. inflate creates the view tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind looks each child up by id in the same order as the
 * fields, stops at the first null, and either returns an instance with every reference set or
 * throws a NullPointerException naming that id. Nothing here reads or changes what the views show
 * or hold; that is left to callers.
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

public final class HxybFragmentLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field here refers to the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnLogin is typed AppCompatButton and btnPageRegister TextView; bind casts each found view to
   * its declared type, so the layout must use matching classes or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnPageRegister;

  @NonNull
  public final CheckBox cbLoginPassword;

  @NonNull
  public final CheckBox checkApprove;

  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final ConstraintLayout clLoginPassword;

  @NonNull
  public final ConstraintLayout clLoginPasswordNew;

  @NonNull
  public final ConstraintLayout clLoginPhone;

  @NonNull
  public final ConstraintLayout clLoginPhoneNew;

  /**
   * The binding holds the EditText views, not their contents, so entered text has to be read from
   * them at the moment it is needed.
   */
  @NonNull
  public final EditText editLoginPassword;

  @NonNull
  public final EditText editLoginPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvLoginTitle1;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so instances come only from bind; many parameters share a type, so their order here
   * must match bind's argument list, since a swap would compile and silently link the wrong views.
   */
  private HxybFragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextView btnPageRegister,
      @NonNull CheckBox cbLoginPassword, @NonNull CheckBox checkApprove,
      @NonNull ConstraintLayout clCheck, @NonNull ConstraintLayout clLoginPassword,
      @NonNull ConstraintLayout clLoginPasswordNew, @NonNull ConstraintLayout clLoginPhone,
      @NonNull ConstraintLayout clLoginPhoneNew, @NonNull EditText editLoginPassword,
      @NonNull EditText editLoginPhone, @NonNull ImageView ivDelete, @NonNull ImageView ivLogo,
      @NonNull TextView tvApprove, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginPassword, @NonNull TextView tvLoginPhone,
      @NonNull TextView tvLoginTitle1, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPageRegister = btnPageRegister;
    this.cbLoginPassword = cbLoginPassword;
    this.checkApprove = checkApprove;
    this.clCheck = clCheck;
    this.clLoginPassword = clLoginPassword;
    this.clLoginPasswordNew = clLoginPasswordNew;
    this.clLoginPhone = clLoginPhone;
    this.clLoginPhoneNew = clLoginPhoneNew;
    this.editLoginPassword = editLoginPassword;
    this.editLoginPhone = editLoginPhone;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.tvApprove = tvApprove;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginPassword = tvLoginPassword;
    this.tvLoginPhone = tvLoginPhone;
    this.tvLoginTitle1 = tvLoginTitle1;
    this.tvTemp = tvTemp;
  }

  /**
   * Returns the root typed as NestedScrollView rather than the plain View of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout parameters are applied while inflating, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflated root comes back; when true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.hxyb_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static HxybFragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, from btn_login to tv_temp; the first null ends the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById returns null when no view under rootView has this id, which takes the
      // break path.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_page_register;
      TextView btnPageRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnPageRegister == null) {
        break missingId;
      }

      id = R.id.cb_login_password;
      CheckBox cbLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPassword == null) {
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

      id = R.id.cl_login_password;
      ConstraintLayout clLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPassword == null) {
        break missingId;
      }

      id = R.id.cl_login_password_new;
      ConstraintLayout clLoginPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPasswordNew == null) {
        break missingId;
      }

      id = R.id.cl_login_phone;
      ConstraintLayout clLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhone == null) {
        break missingId;
      }

      id = R.id.cl_login_phone_new;
      ConstraintLayout clLoginPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhoneNew == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      EditText editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      EditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_title_1;
      TextView tvLoginTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a layout with all ids present but
      // another root type throws ClassCastException here rather than the missing-view exception.
      return new HxybFragmentLoginBinding((NestedScrollView) rootView, btnLogin, btnPageRegister,
          cbLoginPassword, checkApprove, clCheck, clLoginPassword, clLoginPasswordNew, clLoginPhone,
          clLoginPhoneNew, editLoginPassword, editLoginPhone, ivDelete, ivLogo, tvApprove,
          tvForgetPassword, tvLoginPassword, tvLoginPhone, tvLoginTitle1, tvTemp);
    }
    // For example, with iv_delete absent, the block exits at its check and the message names
    // iv_delete even if iv_logo or later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
