/*
 * Binds the account settings layout to typed fields. inflate builds the view tree from the
 * hxyb_fragment_setting_account layout and hands its root to bind, which looks up seven required
 * children by id and stores them together with the root. Callers either inflate through this class
 * or pass an already inflated root to bind. Either way, every field is non-null once an instance
 * exists, because bind throws instead of returning a partial object. The private constructor only
 * stores references, so bind is the one place that checks the view tree.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;
import com.ixdezo.hbywmapp.view.HXYBAppItem;

public final class HxybFragmentSettingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final CardView card;

  @NonNull
  public final HXYBAppItem itemAccount;

  @NonNull
  public final HXYBAppItem itemForgetPassword;

  @NonNull
  public final HXYBAppItem itemResetPassword;

  @NonNull
  public final HXYBAppItem itemUnregister;

  private HxybFragmentSettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull AppCompatButton btnLogout,
      @NonNull CardView card, @NonNull HXYBAppItem itemAccount,
      @NonNull HXYBAppItem itemForgetPassword, @NonNull HXYBAppItem itemResetPassword,
      @NonNull HXYBAppItem itemUnregister) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnLogout = btnLogout;
    this.card = card;
    this.itemAccount = itemAccount;
    this.itemForgetPassword = itemForgetPassword;
    this.itemResetPassword = itemResetPassword;
    this.itemUnregister = itemUnregister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.hxyb_fragment_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentSettingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first child
    // that was not found, checked in the order action_bar, btn_logout, card, then the four items.
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.item_account;
      HXYBAppItem itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_forget_password;
      HXYBAppItem itemForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemForgetPassword == null) {
        break missingId;
      }

      id = R.id.item_reset_password;
      HXYBAppItem itemResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemResetPassword == null) {
        break missingId;
      }

      id = R.id.item_unregister;
      HXYBAppItem itemUnregister = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregister == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The cast assumes the bound root is
      // a ConstraintLayout; any other root type fails here with ClassCastException.
      return new HxybFragmentSettingAccountBinding((ConstraintLayout) rootView, actionBar,
          btnLogout, card, itemAccount, itemForgetPassword, itemResetPassword, itemUnregister);
    }
    // The label and this local share a name without clashing, since Java keeps labels apart from
    // variables. The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
