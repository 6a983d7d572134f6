/*
 * Binds the single recycler view of hxyb_dialog_check_in_mood_select. inflate passes the new root
 * to bind, and bind returns an instance only when rv_mood is found; otherwise it throws.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_dialog_check_in_mood_select: the views the code reads.
 */
public final class HxybDialogCheckInMoodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMood;

  private HxybDialogCheckInMoodSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMood) {
    this.rootView = rootView;
    this.rvMood = rvMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybDialogCheckInMoodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybDialogCheckInMoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout's root that bind expects.
    View root = inflater.inflate(R.layout.hxyb_dialog_check_in_mood_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybDialogCheckInMoodSelectBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the throw is a missing rv_mood.
    missingId: {
      id = R.id.rv_mood;
      RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
      if (rvMood == null) {
        break missingId;
      }

      // rvMood is non-null here; the root must be a LinearLayout, or the cast fails.
      return new HxybDialogCheckInMoodSelectBinding((LinearLayout) rootView, rvMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
