/*
 * Inflates or wraps the hxyb_view_pop_calendar layout, whose root is a RelativeLayout, and exposes
 * four required children, including a MaterialCalendarView. Both inflate overloads end in bind,
 * which resolves each child by id in order and builds the binding only when all four are found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBDecodeTextView;
import com.ixdezo.hbywmapp.view.HXYBWaveDrawView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class HxybViewPopCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final HXYBDecodeTextView titleView;

  @NonNull
  public final HXYBWaveDrawView wave6View;

  private HxybViewPopCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull MaterialCalendarView calendarView,
      @NonNull HXYBDecodeTextView titleView, @NonNull HXYBWaveDrawView wave6View) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.calendarView = calendarView;
    this.titleView = titleView;
    this.wave6View = wave6View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybViewPopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybViewPopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than parent,
    // which bind needs; parent, when given, only supplies layout params. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hxyb_view_pop_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybViewPopCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the error path below, with id
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      HXYBDecodeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wave6_view;
      HXYBWaveDrawView wave6View = ViewBindings.findChildViewById(rootView, id);
      if (wave6View == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new HxybViewPopCalendarBinding((RelativeLayout) rootView, btnCancel, calendarView,
          titleView, wave6View);
    }
    // Because lookups run in order, a layout missing both calendarView and title_view reports
    // calendarView, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
