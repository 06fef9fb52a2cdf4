/*
 * Abstract holder for five views of a layout, each a final public field: a ConstraintLayout, a
 * CustomCommonSearch, an ImageView, a RecyclerView and a TextView. The constructor only stores
 * what it is given, so the subclass decides which looked-up view fills which field. The layout's
 * root is not among these fields.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.CustomCommonSearch;

public abstract class SearchContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csSearchError;

  @NonNull
  public final CustomCommonSearch customSearch;

  @NonNull
  public final ImageView ivSearchError;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearchErrorTitle;

  protected SearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csSearchError, CustomCommonSearch customSearch, ImageView ivSearchError,
      RecyclerView rvSearch, TextView tvSearchErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSearchError = csSearchError;
    this.customSearch = customSearch;
    this.ivSearchError = ivSearchError;
    this.rvSearch = rvSearch;
    this.tvSearchErrorTitle = tvSearchErrorTitle;
  }
}
