/*
 * Binds one layout, a LinearLayout with a required TextView, to typed fields. Either inflate
 * overload inflates the resource and ends in bind, which can also wrap an already inflated view.
 * bind either returns an instance with both fields set or throws, naming the missing ID.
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

public final class HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its ID anywhere below the root, not necessarily as a direct child.
   */
  @NonNull
  public final TextView tvTextRrlnvf;

  private HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRrlnvf) {
    this.rootView = rootView;
    this.tvTextRrlnvf = tvTextRrlnvf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no parent: the view comes back detached, with no layout parameters resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_ancbfc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the throw below report which ID was not found.
      id = R.id.tv_text_rrlnvf;
      TextView tvTextRrlnvf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRrlnvf == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding((LinearLayout) rootView,
          tvTextRrlnvf);
    }
    // The name lookup runs only on the failure path, after a break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
