/*
 * Abstract data-binding holder for a shop card. It holds fifteen view references covering the
 * cards, the two ribbon overlays with their text lines, the closed label, rating, distance and
 * name. It also holds the shop variable that setShop stores for the generated subclass to bind
 * from.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mart.MartLandingListObjectDisplay;

public abstract class ShopCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardLarge;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayLeft;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayRight;

    @NonNull
    public final CardView cardShop;

    @NonNull
    public final CardView cardRibbon;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final TextView tvCloseShop;

    @NonNull
    public final TextView ribbonRightLine2;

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

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView nameText;

    /**
     * Set through setShop; the subclass reads its image, description and name during binding.
     */
    protected MartLandingListObjectDisplay shop;

    /**
     * Fields are filled strictly by position, and several parameter names point at other data.
     * shopData becomes csLayoutRibbonOverlayRight, shopId becomes cardShop, shopTitle becomes
     * ribbonRightLine2, shopAddress becomes tvRibbonOverlayLeftLine2 and component9 becomes
     * nameText. Reordering arguments of the same type therefore swaps views without a compile
     * error.
     */
    protected ShopCardBinding(Object view, View root, int fieldIndex, CardView component0, ConstraintLayout component1, ConstraintLayout shopData, CardView shopId,
                              CardView component2, ImageView component3, TextView component4, TextView shopTitle, TextView component5,
                              TextView component6, TextView shopAddress, TextView component7, TextView component8, TextView distance,
                              TextView component9) {
        super(view, root, fieldIndex);
        this.cardLarge = component0;
        this.csLayoutRibbonOverlayLeft = component1;
        this.csLayoutRibbonOverlayRight = shopData;
        this.cardShop = shopId;
        this.cardRibbon = component2;
        this.ivShop = component3;
        this.tvCloseShop = component4;
        this.ribbonRightLine2 = shopTitle;
        this.tvRatingScore = component5;
        this.tvRibbonOverlayLeftLine1 = component6;
        this.tvRibbonOverlayLeftLine2 = shopAddress;
        this.tvRibbonOverlayRightLine1 = component7;
        this.tvRibbonOverlayRightLine2 = component8;
        this.distanceText = distance;
        this.nameText = component9;
    }

    public abstract void setShop(MartLandingListObjectDisplay shop);
}
