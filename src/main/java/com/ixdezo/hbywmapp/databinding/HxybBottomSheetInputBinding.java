/*
 * Holds the text field, save button and close button of hxyb_bottom_sheet_input. Either inflate
 * overload reads the layout and hands its root to bind. bind resolves each child by id and builds
 * the object only if none is missing, so every field is non-null. getRoot returns the view to
 * place in the sheet.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_bottom_sheet_input: the views the code reads.
 */
public final class HxybBottomSheetInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnClose;

  private HxybBottomSheetInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull TextView btnSave, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.btnSave = btnSave;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built without attaching so that bind receives its root and not the parent;
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.hxyb_bottom_sheet_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybBottomSheetInputBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the throw below. id then holds that child's id, so the
    // exception reads, for example, the name of R.id.btn_save when only the save button is absent.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires the layout's root to be a
      // LinearLayout.
      return new HxybBottomSheetInputBinding((LinearLayout) rootView, etInput, btnSave, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
