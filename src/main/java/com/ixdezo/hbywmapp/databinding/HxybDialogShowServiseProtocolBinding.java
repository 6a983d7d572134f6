/*
 * Wraps hxyb_dialog_show_servise_protocol so callers get its agree and decline buttons, check box
 * and content text as typed fields. inflate builds the view tree and calls bind. bind resolves the
 * four children and builds the object only when all exist. Callers wire the check box and buttons
 * through the fields and show the view from getRoot.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_dialog_show_servise_protocol: the privacy and service terms text, a check box and the agree / decline buttons.
 */
public final class HxybDialogShowServiseProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAgree;

  @NonNull
  public final TextView btNoAgree;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvContent;

  private HxybDialogShowServiseProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView btAgree, @NonNull TextView btNoAgree, @NonNull CheckBox checkBox, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btNoAgree = btNoAgree;
    this.checkBox = checkBox;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybDialogShowServiseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybDialogShowServiseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind is handed the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.hxyb_dialog_show_servise_protocol, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybDialogShowServiseProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw, with id left at that view. For example,
    // if check_box is absent, both buttons are found first and the exception names check_box.
    missingId: {
      id = R.id.bt_agree;
      TextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_no_agree;
      TextView btNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (btNoAgree == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only once the two buttons, the check box and the content text are found; the cast
      // throws unless the root is a LinearLayout.
      return new HxybDialogShowServiseProtocolBinding((LinearLayout) rootView, btAgree, btNoAgree, checkBox, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
