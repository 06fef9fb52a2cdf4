/*
 * Declares typed references to the views of the fragment_rating data-binding layout: a rating bar,
 * a feedback chip group, a shop card and name, several labels, and the close and submit buttons.
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * then stores views that a subclass has already found. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_rating. The three-argument form supplies
 * the default component from DataBindingUtil.
 */
package app.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import th.in.robinhood.rating.R;

/**
 * The class is abstract. A subclass such as FragmentRatingBindingImpl does the view lookup and the
 * binding lifecycle, while callers work with this type.
 */
public abstract class FragmentRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btRating;

  @NonNull
  public final TextView btRatingAgreement;

  @NonNull
  public final ChipGroup cgFeedbacks;

  @NonNull
  public final ConstraintLayout clShopName;

  @NonNull
  public final CardView cvRatingShop;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivRatingShop;

  /**
   * This ConstraintLayout is passed in separately from the _root View argument, so its field name
   * does not tie it to that argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFeedbackNeeded;

  @NonNull
  public final TextView tvPleaseRatedOrder;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView tvScoringWord;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSuccessfulSubmit;

  protected FragmentRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClose, Button btRating, TextView btRatingAgreement, ChipGroup cgFeedbacks,
      ConstraintLayout clShopName, CardView cvRatingShop, ImageView ivClosePage,
      ImageView ivRatingShop, ConstraintLayout rootView, RatingBar ratingBar,
      TextView tvFeedbackNeeded, TextView tvPleaseRatedOrder, TextView tvRateOrder,
      TextView tvScoringWord, TextView tvShopName, TextView tvSuccessfulSubmit) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to watch for
    // changes. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btRating = btRating;
    this.btRatingAgreement = btRatingAgreement;
    this.cgFeedbacks = cgFeedbacks;
    this.clShopName = clShopName;
    this.cvRatingShop = cvRatingShop;
    this.ivClosePage = ivClosePage;
    this.ivRatingShop = ivRatingShop;
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvFeedbackNeeded = tvFeedbackNeeded;
    this.tvPleaseRatedOrder = tvPleaseRatedOrder;
    this.tvRateOrder = tvRateOrder;
    this.tvScoringWord = tvScoringWord;
    this.tvShopName = tvShopName;
    this.tvSuccessfulSubmit = tvSuccessfulSubmit;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever DataBindingComponent the app registered, or null if
    // none was set, and the overload below receives that value.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the layout and itself honours attachToParent. It returns the
    // binding registered for this layout ID, typed as FragmentRatingBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rating, parent, attachToParent, component);
  }
}
