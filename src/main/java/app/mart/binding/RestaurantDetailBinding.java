/*
 * Abstract data-binding holder for a shop detail header. It holds sixteen view references, all set
 * once by the constructor, plus the merchant variable that the generated subclass stores through
 * setMerchant and binds from.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mart.landing.ShopViewModel;
import th.co.selrira.view.custom.CustomGradientTextView;

public abstract class RestaurantDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView etaText;

    @NonNull
    public final TextView feeText;

    /**
     * This field and tvRestaurantDetail use the fully qualified CustomGradientTextView, a different
     * class from the imported one used by ratingText. The casts in the subclass must match each
     * slot's type.
     */
    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView footerRatingText;

    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView tvRestaurantDetail;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final CustomGradientTextView ratingText;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the view model passed to setMerchant; the subclass reads its shop LiveData during
     * binding.
     */
    protected ShopViewModel merchant;

    /**
     * Parameter names say nothing about the target field, because assignment is positional. For
     * example, title2 becomes deliveryText, phoneNumber becomes hoursText, distance becomes
     * feeText, component7 becomes tvRestaurantDetail and component10 becomes footerRatingText.
     * Reordering arguments of the same type therefore swaps views without a compile error.
     */
    protected RestaurantDetailBinding(Object view, View root, int fieldIndex, ConstraintLayout component0, ConstraintLayout component1, View view2,
                                      ImageView view3, LinearLayout component3, TextView component4, CustomGradientTextView view5, TextView component5,
                                      TextView title2, TextView component6, TextView phoneNumber, th.co.selrira.common.view.custom.CustomGradientTextView component7,
                                      TextView component8, TextView component9, TextView distance, th.co.selrira.common.view.custom.CustomGradientTextView component10) {
        super(view, root, fieldIndex);
        this.infoLayout = component0;
        this.contentLayout = component1;
        this.divider = view2;
        this.logoImage = view3;
        this.priceLayout = component3;
        this.titleText = component4;
        this.ratingText = view5;
        this.addressText = component5;
        this.deliveryText = title2;
        this.distanceText = component6;
        this.hoursText = phoneNumber;
        this.tvRestaurantDetail = component7;
        this.priceText = component8;
        this.etaText = component9;
        this.feeText = distance;
        this.footerRatingText = component10;
    }

    public abstract void setMerchant(ShopViewModel merchant);
}
