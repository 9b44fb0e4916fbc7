/*
 * Inflates the blens_activity_food_library layout, or wraps a view already inflated from it, and
 * exposes typed references to twenty descendant views, among them an EditText, a FrameLayout, two
 * RecyclerViews and a Material TabLayout, next to the ConstraintLayout root. Both inflate
 * overloads hand the new root to bind, the only caller of the private constructor, so a returned
 * binding never holds a null field. bind resolves the views one at a time in a fixed order and
 * throws on the first id it cannot find, naming that id in the message.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.google.android.material.tabs.TabLayout;

public final class BlensActivityFoodLibraryBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consSearch;

  @NonNull
  public final ConstraintLayout consSearchDialog;

  @NonNull
  public final ConstraintLayout consSearchErr;

  @NonNull
  public final ConstraintLayout consSearchHistory;

  @NonNull
  public final ConstraintLayout consSearchResult;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameFood;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchHistoryDelete;

  @NonNull
  public final ImageView ivSearching;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Typed with the Material Components class, so the layout must declare that class or a subclass
   * at tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchErr;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the twenty views in the same order as the field declarations and bind passes them in
   * that order, so adding a view means changing the field list, this signature and the call in
   * bind together.
   */
  private BlensActivityFoodLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSearch, @NonNull ConstraintLayout consSearchDialog,
      @NonNull ConstraintLayout consSearchErr, @NonNull ConstraintLayout consSearchHistory,
      @NonNull ConstraintLayout consSearchResult, @NonNull ConstraintLayout consTop,
      @NonNull EditText etSearch, @NonNull FrameLayout frameFood, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchHistoryDelete,
      @NonNull ImageView ivSearching, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchResult, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvSearchCancel, @NonNull TextView tvSearchErr,
      @NonNull TextView tvSearchHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consSearch = consSearch;
    this.consSearchDialog = consSearchDialog;
    this.consSearchErr = consSearchErr;
    this.consSearchHistory = consSearchHistory;
    this.consSearchResult = consSearchResult;
    this.consTop = consTop;
    this.etSearch = etSearch;
    this.frameFood = frameFood;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.ivSearching = ivSearching;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchErr = tvSearchErr;
    this.tvSearchHistory = tvSearchHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlensActivityFoodLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlensActivityFoodLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by the addView below
    // so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.blens_activity_food_library, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlensActivityFoodLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the failing resource; for
    // example, if the six ConstraintLayouts are found but et_search is not, id is R.id.et_search
    // at the break and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.cons_search;
      ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
      if (consSearch == null) {
        break missingId;
      }

      id = R.id.cons_search_dialog;
      ConstraintLayout consSearchDialog = ViewBindings.findChildViewById(rootView, id);
      if (consSearchDialog == null) {
        break missingId;
      }

      id = R.id.cons_search_err;
      ConstraintLayout consSearchErr = ViewBindings.findChildViewById(rootView, id);
      if (consSearchErr == null) {
        break missingId;
      }

      id = R.id.cons_search_history;
      ConstraintLayout consSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (consSearchHistory == null) {
        break missingId;
      }

      id = R.id.cons_search_result;
      ConstraintLayout consSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (consSearchResult == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The generic lookup is checked against EditText only at this assignment, so a view of
      // another class at et_search throws ClassCastException here rather than the missing-view
      // exception below.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_food;
      FrameLayout frameFood = ViewBindings.findChildViewById(rootView, id);
      if (frameFood == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_history_delete;
      ImageView ivSearchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // As with the EditText, a view at tab_layout that is not a TabLayout fails this assignment
      // with ClassCastException instead of reaching the labelled break.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_err;
      TextView tvSearchErr = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchErr == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all twenty children were found.
      return new BlensActivityFoodLibraryBinding((ConstraintLayout) rootView, consSearch,
          consSearchDialog, consSearchErr, consSearchHistory, consSearchResult, consTop, etSearch,
          frameFood, ivBack, ivSearch, ivSearchHistoryDelete, ivSearching, rvSearchHistory,
          rvSearchResult, tabLayout, tvNoData, tvSearchCancel, tvSearchErr, tvSearchHistory,
          tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, so a missing et_search yields a
    // message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
