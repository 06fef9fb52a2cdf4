/*
 * Abstract holder for three views of a row layout, each a final public field: a ConstraintLayout
 * root, an ImageView and a TextView. A subclass looks the views up and passes them through the
 * constructor, which only stores them; _localFieldCount goes straight to ViewDataBinding.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LastSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPrefix;

  @NonNull
  public final TextView tvLastSearchItem;

  protected LastSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivPrefix, TextView tvLastSearchItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivPrefix = ivPrefix;
    this.tvLastSearchItem = tvLastSearchItem;
  }
}
