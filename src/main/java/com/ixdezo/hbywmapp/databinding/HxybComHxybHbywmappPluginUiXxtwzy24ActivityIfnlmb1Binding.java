/*
 * Binds a LinearLayout-rooted layout to its single required TextView, exposed as a public final
 * field next to getRoot. inflate builds the view tree and delegates to bind. bind either returns a
 * fully populated instance or throws a NullPointerException naming the absent ID.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLayofj;

  private HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLayofj) {
    this.rootView = rootView;
    this.tvTextLayofj = tvTextLayofj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_xxtwzy24_activity_ifnlmb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still holding the failed lookup's ID.
    missingId: {
      id = R.id.tv_text_layofj;
      TextView tvTextLayofj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLayofj == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type would raise
      // ClassCastException here.
      return new HxybComHxybHbywmappPluginUiXxtwzy24ActivityIfnlmb1Binding((LinearLayout) rootView,
          tvTextLayofj);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
