/*
 * Declares the card banner views that callers reach directly: the CardView, its ConstraintLayout
 * container and the banner ImageView. The concrete subclass fills these final fields once from the
 * views it maps, and there are no variables to bind.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBannerBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBanner;

  protected CardBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout container, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.ivBanner = ivBanner;
  }

}
