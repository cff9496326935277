/*
 * Binds the fragment_serachlist_list layout to typed fields for its result list and its lottery
 * code text. Each inflate overload reaches inflateInternal with that layout id, and the overloads
 * that take no component pass the default binding component. bind wraps a view already inflated
 * from the layout, and the subclass supplies the two views.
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

import com.tallatia.klresults.R;

public abstract class FragmentSerachlistListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView lotteryCode;

  /**
   * Both views arrive already cast from the mapped views array, and _localFieldCount goes on
   * unchanged to ViewDataBinding.
   */
  protected FragmentSerachlistListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView lotteryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.lotteryCode = lotteryCode;
  }

  @NonNull
  public static FragmentSerachlistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the layout is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerachlistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerachlistListBinding>inflateInternal(inflater, R.layout.fragment_serachlist_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerachlistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerachlistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root with no parent layout params.
    return ViewDataBinding.<FragmentSerachlistListBinding>inflateInternal(inflater, R.layout.fragment_serachlist_list, null, false, component);
  }

  public static FragmentSerachlistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerachlistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_serachlist_list.
    return (FragmentSerachlistListBinding)bind(component, view, R.layout.fragment_serachlist_list);
  }
}
