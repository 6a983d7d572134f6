/*
 * Connects a layout with a LinearLayout root to its one required TextView. Inflation and binding
 * are split: inflate creates the views and optionally attaches them to a parent. bind then looks
 * up the TextView and fails fast with a NullPointerException naming the ID when the layout lacks
 * it.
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

public final class HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOpktdl;

  private HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextOpktdl) {
    this.rootView = rootView;
    this.tvTextOpktdl = tvTextOpktdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zfahzb1_activity_czujqb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks the failure path: a lookup that returns null breaks to the code after this
    // block.
    missingId: {
      id = R.id.tv_text_opktdl;
      TextView tvTextOpktdl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOpktdl == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiZfahzb1ActivityCzujqb1Binding((LinearLayout) rootView,
          tvTextOpktdl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing view the message reads "Missing required view with ID: " followed by the
    // resource name, for example one ending in id/tv_text_opktdl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
