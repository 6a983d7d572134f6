/*
 * Binds the fragment_history_profitlossoverview layout, whose LinearLayoutCompat root holds a
 * TabLayout and a ViewPager2 that bind finds by id. Inflation follows the same inflate-then-bind
 * path as the other bindings, and bind throws with the resource name of the first id it cannot
 * find.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sdk.R;
import com.google.android.material.tabs.TabLayout;

public final class ProperlyHome implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout historyTabs;

  @NonNull
  public final ViewPager2 historyPager;

  private ProperlyHome(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout historyTabs,
      @NonNull ViewPager2 historyPager) {
    this.rootView = rootView;
    this.historyTabs = historyTabs;
    this.historyPager = historyPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ProperlyHome inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProperlyHome inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the call return the layout's own root rather than parent, which bind
    // needs; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_history_profitlossoverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProperlyHome bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both ids are missing this one is reported.
      id = R.id.tbHistoryLossOverview;
      TabLayout historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.vpHistoryLossOverview;
      ViewPager2 historyPager = ViewBindings.findChildViewById(rootView, id);
      if (historyPager == null) {
        break missingId;
      }

      // Reached only after both lookups returned views; the cast requires the root to be a
      // LinearLayoutCompat.
      return new ProperlyHome((LinearLayoutCompat) rootView, historyTabs, historyPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
