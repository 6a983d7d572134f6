/*
 * Binds the fourteen required child views of the hxyb_fragment_forget_password layout, whose root
 * is a NestedScrollView, to typed final fields. inflate builds the tree and passes it to bind.
 * bind looks up each child by ID in a fixed order and either constructs the binding with all of
 * them or throws, naming the first ID it could not find.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;

public final class HxybFragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Typed as TextView even though its name suggests a button. The assignment in bind casts the
   * found view, so the view in the layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnVerification;

  @NonNull
  public final ConstraintLayout clLoginPhoneNew;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVerification;

  @NonNull
  public final ConstraintLayout clVerificationNew;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginTitle1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerification;

  /**
   * Stores references only; null checks and type casts have already happened in bind.
   */
  private HxybFragmentForgetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull AppCompatButton btnNext,
      @NonNull TextView btnVerification, @NonNull ConstraintLayout clLoginPhoneNew,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clVerification,
      @NonNull ConstraintLayout clVerificationNew, @NonNull EditText editPhone,
      @NonNull EditText editVerification, @NonNull ImageView ivDelete, @NonNull ImageView ivLogo,
      @NonNull TextView tvLoginTitle1, @NonNull TextView tvPhone, @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.btnVerification = btnVerification;
    this.clLoginPhoneNew = clLoginPhoneNew;
    this.clPhone = clPhone;
    this.clVerification = clVerification;
    this.clVerificationNew = clVerificationNew;
    this.editPhone = editPhone;
    this.editVerification = editVerification;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.tvLoginTitle1 = tvLoginTitle1;
    this.tvPhone = tvPhone;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView given to bind, so callers can use scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static HxybFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's own layout_ attributes get no LayoutParams until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent. Passing false and adding the view
    // afterwards keeps root as the value handed to bind, while the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.hxyb_fragment_forget_password, parent, false);
    // This branch calls parent.addView, so true is only usable together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup jumps past the return to the error path after the block.
    missingId: {
      // Setting id before each lookup leaves it holding the failing ID when a break occurs.
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      TextView btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.cl_login_phone_new;
      ConstraintLayout clLoginPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhoneNew == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verification;
      ConstraintLayout clVerification = ViewBindings.findChildViewById(rootView, id);
      if (clVerification == null) {
        break missingId;
      }

      id = R.id.cl_verification_new;
      ConstraintLayout clVerificationNew = ViewBindings.findChildViewById(rootView, id);
      if (clVerificationNew == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verification;
      EditText editVerification = ViewBindings.findChildViewById(rootView, id);
      if (editVerification == null) {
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

      id = R.id.tv_login_title_1;
      TextView tvLoginTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a NestedScrollView.
      return new HxybFragmentForgetPasswordBinding((NestedScrollView) rootView, actionBar, btnNext,
          btnVerification, clLoginPhoneNew, clPhone, clVerification, clVerificationNew, editPhone,
          editVerification, ivDelete, ivLogo, tvLoginTitle1, tvPhone, tvVerification);
    }
    // Converts the failing numeric ID to its resource name. For example, a missing iv_logo yields
    // a message ending in id/iv_logo, after the ten lookups before it have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a successfully returned binding always has all
    // fourteen fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
