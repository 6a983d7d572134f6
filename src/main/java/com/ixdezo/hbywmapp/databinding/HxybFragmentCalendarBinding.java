/*
 * Binds the calendar fragment layout: fifteen references under a ConstraintLayout root. They
 * include an action bar, three HXYBDecodeTextView labels, three RelativeLayouts and a
 * LinearLayout, a RecyclerView, an HXYBNetErrorView, an HXYBImageAnim, an HXYBWaveDrawView and two
 * plain Views. inflate builds the tree, and bind resolves each ID in field order. The view found
 * at view_date_tab_new is treated as the root of a second layout: bind hands it to
 * HxybViewCalendarTabNewBinding.bind and stores that nested binding instead of the raw view. Any
 * ID that cannot be found aborts with a NullPointerException naming it.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;
import com.ixdezo.hbywmapp.view.HXYBDecodeTextView;
import com.ixdezo.hbywmapp.view.HXYBNetErrorView;
import com.ixdezo.hbywmapp.view.HXYBWaveDrawView;
import com.ixdezo.hbywmapp.view.anim.HXYBImageAnim;

public final class HxybFragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final HXYBImageAnim animLayout;

  @NonNull
  public final HXYBDecodeTextView emptyTitle;

  @NonNull
  public final HXYBDecodeTextView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final HXYBNetErrorView netErrorLayout;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View statuViewHeight;

  @NonNull
  public final HXYBDecodeTextView tvIbCalendar;

  @NonNull
  public final View viewCalendar;

  /**
   * A binding object, not a View. bind creates it from the view found at view_date_tab_new, so
   * that layout's children are reached through it.
   */
  @NonNull
  public final HxybViewCalendarTabNewBinding viewDateTabNew;

  @NonNull
  public final HXYBWaveDrawView wave4View;

  /**
   * Takes sixteen references, the root plus the fifteen in the order bind finds them; only bind
   * calls it.
   */
  private HxybFragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull HXYBImageAnim animLayout,
      @NonNull HXYBDecodeTextView emptyTitle, @NonNull HXYBDecodeTextView ivFilter,
      @NonNull LinearLayout llFilter, @NonNull HXYBNetErrorView netErrorLayout,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvContent,
      @NonNull View statuViewHeight, @NonNull HXYBDecodeTextView tvIbCalendar,
      @NonNull View viewCalendar, @NonNull HxybViewCalendarTabNewBinding viewDateTabNew,
      @NonNull HXYBWaveDrawView wave4View) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.animLayout = animLayout;
    this.emptyTitle = emptyTitle;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.netErrorLayout = netErrorLayout;
    this.rlEmpty = rlEmpty;
    this.rlFilter = rlFilter;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
    this.statuViewHeight = statuViewHeight;
    this.tvIbCalendar = tvIbCalendar;
    this.viewCalendar = viewCalendar;
    this.viewDateTabNew = viewDateTabNew;
    this.wave4View = wave4View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root, which bind casts. A true
    // attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.hxyb_fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.animLayout;
      HXYBImageAnim animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      HXYBDecodeTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      HXYBDecodeTextView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.net_error_layout;
      HXYBNetErrorView netErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netErrorLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.statu_view_height;
      View statuViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (statuViewHeight == null) {
        break missingId;
      }

      id = R.id.tv_ib_calendar;
      HXYBDecodeTextView tvIbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvIbCalendar == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      View viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // Looked up as a plain View first, so the null check covers this ID itself before the nested
      // bind runs.
      id = R.id.view_date_tab_new;
      View viewDateTabNew = ViewBindings.findChildViewById(rootView, id);
      if (viewDateTabNew == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and skips
      // the missingId exit below, so its message comes from that class rather than this one.
      HxybViewCalendarTabNewBinding binding_viewDateTabNew =
          HxybViewCalendarTabNewBinding.bind(viewDateTabNew);

      // Checked after the nested binding, so a failure inside view_date_tab_new is reported ahead
      // of a missing wave4_view.
      id = R.id.wave4_view;
      HXYBWaveDrawView wave4View = ViewBindings.findChildViewById(rootView, id);
      if (wave4View == null) {
        break missingId;
      }

      // Passes binding_viewDateTabNew, not the raw viewDateTabNew view. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new HxybFragmentCalendarBinding((ConstraintLayout) rootView, actionBar, animLayout,
          emptyTitle, ivFilter, llFilter, netErrorLayout, rlEmpty, rlFilter, rlHead, rvContent,
          statuViewHeight, tvIbCalendar, viewCalendar, binding_viewDateTabNew, wave4View);
    }
    // id holds whichever of the fifteen lookups failed first. For example, a missing rv_content
    // leaves statu_view_height and every later ID unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
