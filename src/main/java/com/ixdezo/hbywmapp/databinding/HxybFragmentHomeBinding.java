/*
 * Holds direct, typed references to the views of the hxyb_fragment_home layout so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree from the layout and hands its root to bind, or from bind directly when the tree already
 * exists. bind looks up each required child by id in a fixed order and either returns a fully
 * populated instance or throws on the first id it cannot find, so no field is ever null. The root
 * must be a NestedScrollView, and it is kept both as the private root and as the public nsv field.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybFragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as nsv.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once in the constructor from a view that bind has already
   * found, so none is null after construction.
   */
  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivAdd4;

  @NonNull
  public final ImageView ivCheckInMood;

  @NonNull
  public final ImageView ivHintPop;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  /**
   * The RecyclerViews here and below are only located, not given adapters or layout managers;
   * callers must set those up before any items can show.
   */
  @NonNull
  public final RecyclerView listDateView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContent2;

  /**
   * Not a child found by id but the root itself, so this is the same reference as rootView.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvMemo1;

  @NonNull
  public final RecyclerView rvMemo2;

  @NonNull
  public final RecyclerView rvMemo3;

  @NonNull
  public final RecyclerView rvMemo4;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvYears;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * Private so that instances come only from bind, which checks every view first; several
   * parameters share a type, so a change in order here or in bind's argument list would still
   * compile but link the wrong views.
   */
  private HxybFragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView adBanner,
      @NonNull ImageView ivAdd1, @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3,
      @NonNull ImageView ivAdd4, @NonNull ImageView ivCheckInMood, @NonNull ImageView ivHintPop,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4, @NonNull RecyclerView listDateView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContent2, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvMemo1, @NonNull RecyclerView rvMemo2, @NonNull RecyclerView rvMemo3,
      @NonNull RecyclerView rvMemo4, @NonNull TextView tvDays, @NonNull TextView tvMonths,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvYears, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivAdd4 = ivAdd4;
    this.ivCheckInMood = ivCheckInMood;
    this.ivHintPop = ivHintPop;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.listDateView = listDateView;
    this.llContent = llContent;
    this.llContent2 = llContent2;
    this.nsv = nsv;
    this.rvMemo1 = rvMemo1;
    this.rvMemo2 = rvMemo2;
    this.rvMemo3 = rvMemo3;
    this.rvMemo4 = rvMemo4;
    this.tvDays = tvDays;
    this.tvMonths = tvMonths;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvYears = tvYears;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  /**
   * Returns the root typed as NestedScrollView, narrowing the plain View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a parent's layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static HxybFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static HxybFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout parameters during
    // inflation while the inflated root, not the parent, is what LayoutInflater returns and what
    // bind receives.
    View root = inflater.inflate(R.layout.hxyb_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static HxybFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is left with break as soon as a lookup returns null; falling out of it
    // means id still holds that view's id, which the code after the block reports, and reaching
    // the return inside the block is the only way to get an instance.
    missingId: {
      id = R.id.ad_banner;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view of another type under this id fails the cast with ClassCastException instead.
      ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.iv_add_1;
      ImageView ivAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add_2;
      ImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add_3;
      ImageView ivAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_add_4;
      ImageView ivAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd4 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_mood;
      ImageView ivCheckInMood = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInMood == null) {
        break missingId;
      }

      id = R.id.iv_hint_pop;
      ImageView ivHintPop = ViewBindings.findChildViewById(rootView, id);
      if (ivHintPop == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.list_date_view;
      RecyclerView listDateView = ViewBindings.findChildViewById(rootView, id);
      if (listDateView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused and cast, so id keeps the previous value,
      // and a root of another type throws ClassCastException rather than the missing-view
      // exception.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rv_memo_1;
      RecyclerView rvMemo1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMemo1 == null) {
        break missingId;
      }

      id = R.id.rv_memo_2;
      RecyclerView rvMemo2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMemo2 == null) {
        break missingId;
      }

      id = R.id.rv_memo_3;
      RecyclerView rvMemo3 = ViewBindings.findChildViewById(rootView, id);
      if (rvMemo3 == null) {
        break missingId;
      }

      id = R.id.rv_memo_4;
      RecyclerView rvMemo4 = ViewBindings.findChildViewById(rootView, id);
      if (rvMemo4 == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast root and nsv are the same object,
      // passed twice.
      return new HxybFragmentHomeBinding((NestedScrollView) rootView, adBanner, ivAdd1, ivAdd2,
          ivAdd3, ivAdd4, ivCheckInMood, ivHintPop, ivIcon1, ivIcon2, ivIcon3, ivIcon4,
          listDateView, llContent, llContent2, nsv, rvMemo1, rvMemo2, rvMemo3, rvMemo4, tvDays,
          tvMonths, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvYears, vLine1, vLine2, vLine3,
          vLine4);
    }
    // getResourceName gives the full package:type/entry name, for example
    // "com.ixdezo.hbywmapp:id/tv_days". It throws Resources.NotFoundException if the id does not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_days is absent, the break at its check leaves id as R.id.tv_days and the
    // message ends with its full name; when several views are missing, only the first in check
    // order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
