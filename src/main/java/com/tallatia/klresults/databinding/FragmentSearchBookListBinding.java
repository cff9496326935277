/*
 * Binds the fragment_search_book_list layout to typed fields for its ad banner, result list and
 * lottery code text, so callers can reach those views without looking them up by id. Every inflate
 * overload ends in inflateInternal with that layout id, and bind wraps a view that was already
 * inflated from it. The concrete subclass fills the three fields from the views it has mapped.
 */
package com.tallatia.klresults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.tallatia.klresults.R;

public abstract class FragmentSearchBookListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView lotteryCode;

  /**
   * _localFieldCount is passed on to ViewDataBinding, while the three view arguments arrive
   * already cast from the mapped views array.
   */
  protected FragmentSearchBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView list, TextView lotteryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.list = list;
    this.lotteryCode = lotteryCode;
  }

  @NonNull
  public static FragmentSearchBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so the layout is
    // inflated into root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBookListBinding>inflateInternal(inflater, R.layout.fragment_search_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view stays detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentSearchBookListBinding>inflateInternal(inflater, R.layout.fragment_search_book_list, null, false, component);
  }

  public static FragmentSearchBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_search_book_list, because the cast assumes
    // that the binding found for it is of this type.
    return (FragmentSearchBookListBinding)bind(component, view, R.layout.fragment_search_book_list);
  }
}
