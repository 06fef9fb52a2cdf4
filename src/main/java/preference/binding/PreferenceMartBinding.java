/*
 * Declares typed handles for the views of a screen with an app bar, toolbar, header texts and a
 * list, plus a CartViewModel variable that the concrete subclass observes. The constructor takes
 * the views already resolved by the subclass and stores them; getViewModel returns the last value
 * passed to setViewModel.
 */
package preference.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.factory.CartViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PreferenceMartBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView martList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View gradientView;

  /**
   * Written only by the subclass setter; may be null, in which case the subclass reads no LiveData
   * from it.
   */
  protected CartViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected PreferenceMartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView headerImage, Button backButton, CoordinatorLayout coordinator,
      ConstraintLayout content, RecyclerView martList, Toolbar toolbar, TextView titleText,
      TextView questionText, TextView subtitleText, View gradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.backButton = backButton;
    this.coordinator = coordinator;
    this.content = content;
    this.martList = martList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.questionText = questionText;
    this.subtitleText = subtitleText;
    this.gradientView = gradientView;
  }

  public abstract void setViewModel(CartViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public CartViewModel getViewModel() {
    return viewModel;
  }

}
