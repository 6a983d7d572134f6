/*
 * Declares the search screen's binding: public fields for the views the layout's ids resolve to,
 * plus a bindable view-model slot whose setter a subclass supplies. Every static inflate overload
 * reaches ViewDataBinding.inflateInternal with the hxyb_fragment_search layout id. Every bind
 * overload reaches the inherited bind with that same id. When no component is given, both use
 * DataBindingUtil's default component, and the result is typed as this class. The fields cover
 * five sets of container, rank, picture, title and price views, six tag text views, a search box,
 * a result list and an empty-state layout.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.viewmodel.HXYBSearchViewModel;

public abstract class HxybFragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  @NonNull
  public final ImageView ivPic5;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRank2;

  @NonNull
  public final ImageView ivRank3;

  @NonNull
  public final ImageView ivRank4;

  @NonNull
  public final ImageView ivRank5;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrice5;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRank2;

  @NonNull
  public final TextView tvRank3;

  @NonNull
  public final TextView tvRank4;

  @NonNull
  public final TextView tvRank5;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Current view model, read by getViewModelLayout and by the subclass when it rebinds; the
   * subclass's setViewModelLayout stores it here and then schedules a rebind.
   */
  @Bindable
  protected HXYBSearchViewModel mViewModelLayout;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * passes 1. The view arguments arrive already cast from the subclass's bindings array and are
   * stored as given.
   */
  protected HxybFragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      ConstraintLayout cl5, ConstraintLayout clSearchResult, EditText etSearch, Flow flow,
      ImageView ivBack, ImageView ivCancel, ImageView ivPic, ImageView ivPic2, ImageView ivPic3,
      ImageView ivPic4, ImageView ivPic5, ImageView ivRank, ImageView ivRank2, ImageView ivRank3,
      ImageView ivRank4, ImageView ivRank5, LinearLayout llEmpty, RecyclerView rvSearch,
      TextView tag1, TextView tag2, TextView tag3, TextView tag4, TextView tag5, TextView tag6,
      TextView tvPrice, TextView tvPrice2, TextView tvPrice3, TextView tvPrice4, TextView tvPrice5,
      TextView tvRank, TextView tvRank2, TextView tvRank3, TextView tvRank4, TextView tvRank5,
      TextView tvTips, TextView tvTips2, TextView tvTitle, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4, TextView tvTitle5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.clSearchResult = clSearchResult;
    this.etSearch = etSearch;
    this.flow = flow;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivPic = ivPic;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.ivPic5 = ivPic5;
    this.ivRank = ivRank;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.ivRank4 = ivRank4;
    this.ivRank5 = ivRank5;
    this.llEmpty = llEmpty;
    this.rvSearch = rvSearch;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvRank = tvRank;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvRank4 = tvRank4;
    this.tvRank5 = tvRank5;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  /**
   * Abstract so the subclass can mark the change dirty and schedule a rebind as well as store the
   * value. Null is accepted, and the subclass then binds as if the search list had no value.
   */
  public abstract void setViewModelLayout(@Nullable HXYBSearchViewModel viewModelLayout);

  /**
   * Returns the last stored model, or null before one is set, whether or not pending bindings have
   * run yet.
   */
  @Nullable
  public HXYBSearchViewModel getViewModelLayout() {
    return mViewModelLayout;
  }

  @NonNull
  public static HxybFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null, and
    // delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HxybFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root (attaching if asked) and returns the binding
    // created for that layout id, typed here as this class.
    return ViewDataBinding.<HxybFragmentSearchBinding>inflateInternal(inflater, R.layout.hxyb_fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static HxybFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing null and false to the three-argument form: nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HxybFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached.
    return ViewDataBinding.<HxybFragmentSearchBinding>inflateInternal(inflater, R.layout.hxyb_fragment_search, null, false, component);
  }

  public static HxybFragmentSearchBinding bind(@NonNull View view) {
    // Uses the current default component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HxybFragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) returns the base ViewDataBinding type, so the cast
    // narrows it to this class for callers.
    return (HxybFragmentSearchBinding)bind(component, view, R.layout.hxyb_fragment_search);
  }
}
