/*
 * Declares the twelve views of a product menu item layout as final fields. It has no variables and
 * no inflate helpers; its subclass resolves the views from the layout.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ProductMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout csMenuClose;
    @NonNull
    public final CardView cvMenu;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final LinearLayout llOriginalPrice;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final TextView tvDiscountPercentage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginalPrice;
    /**
     * Typed as CustomGradientTextView, so the subclass casts slot 7 to that class; the layout's
     * view class and this type must agree.
     */
    @NonNull
    public final CustomGradientTextView tvPrice;
    @NonNull
    public final TextView tvPriceClose;
    @NonNull
    public final TextView tvProductLimit;

    /**
     * The subclass follows this parameter order when casting its binding array; rootLayout is slot
     * 0 there.
     */
    protected ProductMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout csMenuClose
        , CardView cvMenu
        , ImageView ivMenu
        , LinearLayout llOriginalPrice
        , LinearLayout llPrice
        , TextView tvDiscountPercentage
        , TextView tvName
        , TextView tvOriginalPrice
        , CustomGradientTextView tvPrice
        , TextView tvPriceClose
        , TextView tvProductLimit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.csMenuClose = csMenuClose;
        this.cvMenu = cvMenu;
        this.ivMenu = ivMenu;
        this.llOriginalPrice = llOriginalPrice;
        this.llPrice = llPrice;
        this.tvDiscountPercentage = tvDiscountPercentage;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvPriceClose = tvPriceClose;
        this.tvProductLimit = tvProductLimit;
    }
}
