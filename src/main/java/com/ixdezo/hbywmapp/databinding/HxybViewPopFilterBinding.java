/*
 * Inflates or wraps the hxyb_view_pop_filter layout and exposes fifteen required children as typed
 * final fields: eight HXYBDecodeCheckBox views, two LinearLayouts, a RecyclerView, three
 * HXYBDecodeTextView views and one HXYBWaveDrawView. Callers obtain an instance through either
 * inflate overload or through bind on an existing view. bind checks each id in a fixed order and
 * calls the private constructor only when all are present. The root is cast to RelativeLayout, so
 * the layout's top-level element must be one. The binding holds only view references and no other
 * state.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBDecodeCheckBox;
import com.ixdezo.hbywmapp.view.HXYBDecodeTextView;
import com.ixdezo.hbywmapp.view.HXYBWaveDrawView;

public final class HxybViewPopFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cbImportance1 to cbImportance3 and the two cbStatus fields are separate views with separate
   * ids; the binding imposes no rule on how many may be checked at once.
   */
  @NonNull
  public final HXYBDecodeCheckBox cbData;

  @NonNull
  public final HXYBDecodeCheckBox cbEvent;

  @NonNull
  public final HXYBDecodeCheckBox cbImportance1;

  @NonNull
  public final HXYBDecodeCheckBox cbImportance2;

  @NonNull
  public final HXYBDecodeCheckBox cbImportance3;

  @NonNull
  public final HXYBDecodeCheckBox cbStatusPrivate;

  @NonNull
  public final HXYBDecodeCheckBox cbStatusPublic;

  /**
   * Despite its cb prefix this field is a LinearLayout, not a check box; bind looks it up as that
   * type.
   */
  @NonNull
  public final LinearLayout cbTypeLine;

  @NonNull
  public final HXYBDecodeCheckBox cbVacation;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Only the RecyclerView itself is bound; giving it an adapter and a layout manager is left to
   * the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rcvCountry;

  @NonNull
  public final HXYBDecodeTextView tvConfirm;

  @NonNull
  public final HXYBDecodeTextView tvReset;

  @NonNull
  public final HXYBDecodeTextView tvType;

  @NonNull
  public final HXYBWaveDrawView wave2View;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * is non-null.
   */
  private HxybViewPopFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull HXYBDecodeCheckBox cbData, @NonNull HXYBDecodeCheckBox cbEvent,
      @NonNull HXYBDecodeCheckBox cbImportance1, @NonNull HXYBDecodeCheckBox cbImportance2,
      @NonNull HXYBDecodeCheckBox cbImportance3, @NonNull HXYBDecodeCheckBox cbStatusPrivate,
      @NonNull HXYBDecodeCheckBox cbStatusPublic, @NonNull LinearLayout cbTypeLine,
      @NonNull HXYBDecodeCheckBox cbVacation, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rcvCountry, @NonNull HXYBDecodeTextView tvConfirm,
      @NonNull HXYBDecodeTextView tvReset, @NonNull HXYBDecodeTextView tvType,
      @NonNull HXYBWaveDrawView wave2View) {
    this.rootView = rootView;
    this.cbData = cbData;
    this.cbEvent = cbEvent;
    this.cbImportance1 = cbImportance1;
    this.cbImportance2 = cbImportance2;
    this.cbImportance3 = cbImportance3;
    this.cbStatusPrivate = cbStatusPrivate;
    this.cbStatusPublic = cbStatusPublic;
    this.cbTypeLine = cbTypeLine;
    this.cbVacation = cbVacation;
    this.llAction = llAction;
    this.rcvCountry = rcvCountry;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvType = tvType;
    this.wave2View = wave2View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybViewPopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybViewPopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; passing true would return parent,
    // and bind would then search the wrong tree. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hxyb_view_pop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybViewPopFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the single error path after this block, so falling through to
    // the return means all fifteen children were found.
    missingId: {
      // Order matters for error reporting: if cb_event and tv_reset were both absent, id would
      // hold R.id.cb_event at the break, and only that name would appear in the exception.
      id = R.id.cb_data;
      HXYBDecodeCheckBox cbData = ViewBindings.findChildViewById(rootView, id);
      if (cbData == null) {
        break missingId;
      }

      id = R.id.cb_event;
      HXYBDecodeCheckBox cbEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbEvent == null) {
        break missingId;
      }

      id = R.id.cb_importance_1;
      HXYBDecodeCheckBox cbImportance1 = ViewBindings.findChildViewById(rootView, id);
      if (cbImportance1 == null) {
        break missingId;
      }

      id = R.id.cb_importance_2;
      HXYBDecodeCheckBox cbImportance2 = ViewBindings.findChildViewById(rootView, id);
      if (cbImportance2 == null) {
        break missingId;
      }

      id = R.id.cb_importance_3;
      HXYBDecodeCheckBox cbImportance3 = ViewBindings.findChildViewById(rootView, id);
      if (cbImportance3 == null) {
        break missingId;
      }

      id = R.id.cb_status_private;
      HXYBDecodeCheckBox cbStatusPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusPrivate == null) {
        break missingId;
      }

      id = R.id.cb_status_public;
      HXYBDecodeCheckBox cbStatusPublic = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusPublic == null) {
        break missingId;
      }

      id = R.id.cb_type_line;
      LinearLayout cbTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeLine == null) {
        break missingId;
      }

      id = R.id.cb_vacation;
      HXYBDecodeCheckBox cbVacation = ViewBindings.findChildViewById(rootView, id);
      if (cbVacation == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rcv_country;
      RecyclerView rcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountry == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      HXYBDecodeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      HXYBDecodeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_type;
      HXYBDecodeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wave2_view;
      HXYBWaveDrawView wave2View = ViewBindings.findChildViewById(rootView, id);
      if (wave2View == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout, even
      // though every child lookup passed.
      return new HxybViewPopFilterBinding((RelativeLayout) rootView, cbData, cbEvent, cbImportance1,
          cbImportance2, cbImportance3, cbStatusPrivate, cbStatusPublic, cbTypeLine, cbVacation,
          llAction, rcvCountry, tvConfirm, tvReset, tvType, wave2View);
    }
    // id still holds the first id that returned null, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
