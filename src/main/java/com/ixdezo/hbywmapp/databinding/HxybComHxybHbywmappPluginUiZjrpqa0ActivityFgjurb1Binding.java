/*
 * Gives typed access to a layout resource whose LinearLayout root contains a required TextView.
 * Both inflate overloads inflate that resource and finish in bind, which verifies the TextView by
 * ID. A missing view ends in a NullPointerException that carries the ID's resource name.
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

public final class HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from bind's lookup and never reassigned.
   */
  @NonNull
  public final TextView tvTextLqaoac;

  private HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLqaoac) {
    this.rootView = rootView;
    this.tvTextLqaoac = tvTextLqaoac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_fgjurb1, parent, false);
    // With attachToParent false the view is returned unattached; with true, parent must not be
    // null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_lqaoac;
      TextView tvTextLqaoac = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLqaoac == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed; the TextView check above
      // does not test that.
      return new HxybComHxybHbywmappPluginUiZjrpqa0ActivityFgjurb1Binding((LinearLayout) rootView,
          tvTextLqaoac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
