/*
 * Holds the views of one shop result row for data binding, plus the SearchMartItemDisplay they
 * show. The constructor hands the binding component, root and local field count to ViewDataBinding
 * and stores the fourteen views it receives. setShop is abstract. ShopItemBindingImpl implements
 * it by storing the item in shop and marking it dirty, and its binding pass later reads shop to
 * fill the name, distance and rating views.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search.SearchMartItemDisplay;

public abstract class ShopItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout csLayoutContent;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayLeft;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayRight;

    @NonNull
    public final CardView cvShop;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final TextView tvCloseShop;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvRatingScore;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine1;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine2;

    @NonNull
    public final TextView tvRibbonOverlayRightLine1;

    @NonNull
    public final TextView tvRibbonOverlayRightLine2;

    /**
     * ShopItemBindingImpl fills this from the item's shop name. tvShopStatus, tvCloseShop and the
     * ribbon views are held for callers but are not written by that binding pass.
     */
    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopStatus;

    /**
     * Protected so the subclass's binding pass can read it. It stays null until setShop runs.
     */
    protected SearchMartItemDisplay shop;

    protected ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout csLayoutContent, ConstraintLayout csLayoutRibbonOverlayLeft,
            ConstraintLayout csLayoutRibbonOverlayRight, CardView cvShop, ImageView ivShop,
            TextView tvCloseShop, TextView tvDistance, TextView tvRatingScore,
            TextView tvRibbonOverlayLeftLine1, TextView tvRibbonOverlayLeftLine2,
            TextView tvRibbonOverlayRightLine1, TextView tvRibbonOverlayRightLine2,
            TextView tvShopName, TextView tvShopStatus) {
        // ShopItemBindingImpl passes 0 as the local field count, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);

        this.csLayoutContent = csLayoutContent;

        this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;

        this.csLayoutRibbonOverlayRight = csLayoutRibbonOverlayRight;

        this.cvShop = cvShop;

        this.ivShop = ivShop;

        this.tvCloseShop = tvCloseShop;

        this.tvDistance = tvDistance;

        this.tvRatingScore = tvRatingScore;

        this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;

        this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;

        this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;

        this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;

        this.tvShopName = tvShopName;

        this.tvShopStatus = tvShopStatus;
    }

    /**
     * Implementations must keep the item and mark it dirty so the next pass rebinds it.
     */
    public abstract void setShop(SearchMartItemDisplay shop);
}
