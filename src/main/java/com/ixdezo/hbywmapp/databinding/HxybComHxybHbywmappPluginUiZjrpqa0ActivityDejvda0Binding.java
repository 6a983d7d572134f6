/*
 * Provides the root LinearLayout and one required TextView of a layout as final fields. Either
 * inflate overload inflates the layout and passes it to bind, which is also usable on a view
 * inflated elsewhere. bind looks up the TextView by ID and throws a NullPointerException rather
 * than return an instance missing it.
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

public final class HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNcxeye;

  private HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNcxeye) {
    this.rootView = rootView;
    this.tvTextNcxeye = tvTextNcxeye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's top view, because the inflater is told not to attach; passing parent
    // still lets the view's XML layout attributes be resolved.
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_dejvda0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_ncxeye;
      TextView tvTextNcxeye = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNcxeye == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so the constructor never receives null.
      return new HxybComHxybHbywmappPluginUiZjrpqa0ActivityDejvda0Binding((LinearLayout) rootView,
          tvTextNcxeye);
    }
    // id here is R.id.tv_text_ncxeye, the only ID this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
