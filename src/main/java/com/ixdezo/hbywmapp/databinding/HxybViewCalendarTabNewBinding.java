/*
 * Inflates or wraps the hxyb_view_calendar_tab_new layout and exposes its required child views as
 * final fields typed to their widget classes. Both inflate overloads end in bind, which looks up
 * each child by resource id in a fixed order. Only when every lookup succeeds does bind call the
 * private constructor. The root must be a LinearLayout, because bind casts it to one and getRoot
 * returns it. No state is kept beyond the view references captured at construction, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBWaveDrawView;

public final class HxybViewCalendarTabNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; it is the
   * same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields come in three sets of five (ctvMonthday, ctvWeekday, llDate), numbered 1
   * to 5, plus wave5View; bind fills every one or throws, so none of them is ever null.
   */
  @NonNull
  public final CheckedTextView ctvMonthday1;

  @NonNull
  public final CheckedTextView ctvMonthday2;

  @NonNull
  public final CheckedTextView ctvMonthday3;

  @NonNull
  public final CheckedTextView ctvMonthday4;

  @NonNull
  public final CheckedTextView ctvMonthday5;

  @NonNull
  public final CheckedTextView ctvWeekday1;

  @NonNull
  public final CheckedTextView ctvWeekday2;

  @NonNull
  public final CheckedTextView ctvWeekday3;

  @NonNull
  public final CheckedTextView ctvWeekday4;

  @NonNull
  public final CheckedTextView ctvWeekday5;

  @NonNull
  public final LinearLayout llDate1;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final LinearLayout llDate3;

  @NonNull
  public final LinearLayout llDate4;

  @NonNull
  public final LinearLayout llDate5;

  @NonNull
  public final HXYBWaveDrawView wave5View;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private HxybViewCalendarTabNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvMonthday1, @NonNull CheckedTextView ctvMonthday2,
      @NonNull CheckedTextView ctvMonthday3, @NonNull CheckedTextView ctvMonthday4,
      @NonNull CheckedTextView ctvMonthday5, @NonNull CheckedTextView ctvWeekday1,
      @NonNull CheckedTextView ctvWeekday2, @NonNull CheckedTextView ctvWeekday3,
      @NonNull CheckedTextView ctvWeekday4, @NonNull CheckedTextView ctvWeekday5,
      @NonNull LinearLayout llDate1, @NonNull LinearLayout llDate2, @NonNull LinearLayout llDate3,
      @NonNull LinearLayout llDate4, @NonNull LinearLayout llDate5,
      @NonNull HXYBWaveDrawView wave5View) {
    this.rootView = rootView;
    this.ctvMonthday1 = ctvMonthday1;
    this.ctvMonthday2 = ctvMonthday2;
    this.ctvMonthday3 = ctvMonthday3;
    this.ctvMonthday4 = ctvMonthday4;
    this.ctvMonthday5 = ctvMonthday5;
    this.ctvWeekday1 = ctvWeekday1;
    this.ctvWeekday2 = ctvWeekday2;
    this.ctvWeekday3 = ctvWeekday3;
    this.ctvWeekday4 = ctvWeekday4;
    this.ctvWeekday5 = ctvWeekday5;
    this.llDate1 = llDate1;
    this.llDate2 = llDate2;
    this.llDate3 = llDate3;
    this.llDate4 = llDate4;
    this.llDate5 = llDate5;
    this.wave5View = wave5View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybViewCalendarTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybViewCalendarTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, because with true the
    // inflater would return parent instead of the layout root; parent still supplies layout
    // params, and the add happens below. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hxyb_view_calendar_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybViewCalendarTabNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to the same error path with break; reaching
    // the return inside it means all sixteen children were found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // with ctv_monthday_1 present and ctv_monthday_2 absent, id still holds R.id.ctv_monthday_2
      // at the break.
      id = R.id.ctv_monthday_1;
      CheckedTextView ctvMonthday1 = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonthday1 == null) {
        break missingId;
      }

      id = R.id.ctv_monthday_2;
      CheckedTextView ctvMonthday2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonthday2 == null) {
        break missingId;
      }

      id = R.id.ctv_monthday_3;
      CheckedTextView ctvMonthday3 = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonthday3 == null) {
        break missingId;
      }

      id = R.id.ctv_monthday_4;
      CheckedTextView ctvMonthday4 = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonthday4 == null) {
        break missingId;
      }

      id = R.id.ctv_monthday_5;
      CheckedTextView ctvMonthday5 = ViewBindings.findChildViewById(rootView, id);
      if (ctvMonthday5 == null) {
        break missingId;
      }

      id = R.id.ctv_weekday_1;
      CheckedTextView ctvWeekday1 = ViewBindings.findChildViewById(rootView, id);
      if (ctvWeekday1 == null) {
        break missingId;
      }

      id = R.id.ctv_weekday_2;
      CheckedTextView ctvWeekday2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvWeekday2 == null) {
        break missingId;
      }

      id = R.id.ctv_weekday_3;
      CheckedTextView ctvWeekday3 = ViewBindings.findChildViewById(rootView, id);
      if (ctvWeekday3 == null) {
        break missingId;
      }

      id = R.id.ctv_weekday_4;
      CheckedTextView ctvWeekday4 = ViewBindings.findChildViewById(rootView, id);
      if (ctvWeekday4 == null) {
        break missingId;
      }

      id = R.id.ctv_weekday_5;
      CheckedTextView ctvWeekday5 = ViewBindings.findChildViewById(rootView, id);
      if (ctvWeekday5 == null) {
        break missingId;
      }

      id = R.id.ll_date_1;
      LinearLayout llDate1 = ViewBindings.findChildViewById(rootView, id);
      if (llDate1 == null) {
        break missingId;
      }

      id = R.id.ll_date_2;
      LinearLayout llDate2 = ViewBindings.findChildViewById(rootView, id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.ll_date_3;
      LinearLayout llDate3 = ViewBindings.findChildViewById(rootView, id);
      if (llDate3 == null) {
        break missingId;
      }

      id = R.id.ll_date_4;
      LinearLayout llDate4 = ViewBindings.findChildViewById(rootView, id);
      if (llDate4 == null) {
        break missingId;
      }

      id = R.id.ll_date_5;
      LinearLayout llDate5 = ViewBindings.findChildViewById(rootView, id);
      if (llDate5 == null) {
        break missingId;
      }

      id = R.id.wave5_view;
      HXYBWaveDrawView wave5View = ViewBindings.findChildViewById(rootView, id);
      if (wave5View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new HxybViewCalendarTabNewBinding((LinearLayout) rootView, ctvMonthday1, ctvMonthday2,
          ctvMonthday3, ctvMonthday4, ctvMonthday5, ctvWeekday1, ctvWeekday2, ctvWeekday3,
          ctvWeekday4, ctvWeekday5, llDate1, llDate2, llDate3, llDate4, llDate5, wave5View);
    }
    // Reached only after a break; id still holds the view that failed, and getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
