/*
 * Declares the views of one menu item row as final fields and holds the MartSearchProductDisplay
 * that the row shows, which the subclass binds in setViewModel. getViewModel returns whatever was
 * last set, or null before any call.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mart.search2.MartSearchProductDisplay;

public abstract class MerchantMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final View coverView;
    @NonNull
    public final ConstraintLayout csLayoutItemMenu;
    @NonNull
    public final CardView cvFoodImage;
    @NonNull
    public final ImageView foodImage;
    @NonNull
    public final LinearLayout llPriceLayout;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvSubLabel;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View view;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel.
     */
    protected MartSearchProductDisplay mViewModel;

    /**
     * The views come in already cast from the subclass's binding array. The subclass fills tvPrice
     * with the original price and tvDiscountPrice with the current price.
     */
    protected MerchantMenuItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View coverView

            , ConstraintLayout csLayoutItemMenu, CardView cvFoodImage, ImageView foodImage, LinearLayout llPriceLayout, TextView tvLabel, TextView tvSubLabel, TextView tvPrice, TextView tvDiscountPrice, TextView tvName

            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.csLayoutItemMenu = csLayoutItemMenu;
        this.cvFoodImage = cvFoodImage;
        this.foodImage = foodImage;
        this.llPriceLayout = llPriceLayout;
        this.tvLabel = tvLabel;
        this.tvSubLabel = tvSubLabel;
        this.tvPrice = tvPrice;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvName = tvName;
        this.view = view;
    }

    @Nullable
    public MartSearchProductDisplay getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable MartSearchProductDisplay viewModel);

}
