/*
 * Declares the views of a shop card on the mart landing list, together with a
 * MartLandingListObjectDisplay model. The views are a content layout, left and right
 * ribbon-overlay layouts with two text lines each, two card views, an image and several text
 * views. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps each view as given. setViewModel is abstract, so a subclass stores the
 * model and decides which views it fills.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mart.MartLandingListObjectDisplay;

public abstract class ItemMartShopLandingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout csLayoutContent;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayLeft;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayRight;

    @NonNull
    public final CardView cvLargeCarousel;

    @NonNull
    public final CardView cvShop;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvCloseShop;

    @NonNull
    public final TextView tvDisplacement;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine1;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine2;

    @NonNull
    public final TextView tvRibbonOverlayRightLine1;

    @NonNull
    public final TextView tvRibbonOverlayRightLine2;

    @NonNull
    public final TextView tvShopSubtitle;

    @NonNull
    public final TextView tvShopTitle;

    /**
     * Written by the subclass's setViewModel; it may be null.
     */
    protected MartLandingListObjectDisplay viewModel;

    /**
     * Fourteen views follow the local field count in alphabetical order of their names. Many share
     * a type, so a subclass must match this order exactly or views land in the wrong fields.
     */
    protected ItemMartShopLandingBinding(Object _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         ConstraintLayout csLayoutContent,
                                         ConstraintLayout csLayoutRibbonOverlayLeft,
                                         ConstraintLayout csLayoutRibbonOverlayRight,
                                         CardView cvLargeCarousel,
                                         CardView cvShop,
                                         ImageView imageView,
                                         TextView tvCloseShop,
                                         TextView tvDisplacement,
                                         TextView tvRibbonOverlayLeftLine1,
                                         TextView tvRibbonOverlayLeftLine2,
                                         TextView tvRibbonOverlayRightLine1,
                                         TextView tvRibbonOverlayRightLine2,
                                         TextView tvShopSubtitle,
                                         TextView tvShopTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.csLayoutContent = csLayoutContent;

        // Each ribbon overlay pairs a layout with two text lines, held in the Line1 and Line2
        // fields.
        this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;
        this.csLayoutRibbonOverlayRight = csLayoutRibbonOverlayRight;

        this.cvLargeCarousel = cvLargeCarousel;
        this.cvShop = cvShop;

        this.imageView = imageView;

        this.tvCloseShop = tvCloseShop;

        this.tvDisplacement = tvDisplacement;

        this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
        this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;

        this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
        this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;

        this.tvShopSubtitle = tvShopSubtitle;

        this.tvShopTitle = tvShopTitle;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MartLandingListObjectDisplay viewModel);

}
