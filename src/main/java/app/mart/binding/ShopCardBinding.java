package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mart.TelvoTraListObjectDisplay;

/**
 * Abstract holder for a shop card. The subclass binds one TelvoTraListObjectDisplay into it.
 */
public abstract class ShopCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardLarge;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ConstraintLayout ribbonLayout;

    @NonNull
    public final CardView cardShop;

    @NonNull
    public final CardView cardRibbon;

    @NonNull
    public final ImageView shopImage;

    @NonNull
    public final TextView ribbonRightLine1;

    @NonNull
    public final TextView ribbonRightLine2;

    @NonNull
    public final TextView ribbonLeftLine1;

    @NonNull
    public final TextView ribbonLeftLine2;

    @NonNull
    public final TextView ribbonBottomText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView nameText;

    /**
     * Assigned through setShop, which the subclass implements and which marks the card for
     * rebinding.
     */
    protected TelvoTraListObjectDisplay shop;

    /**
     * Parameter names such as shopId or shopAddress do not describe the views they carry. Each
     * field is fixed by position, and ShopCardBindingImpl passes its casts in that same order.
     */
    protected ShopCardBinding(Object view, View root, int fieldIndex, CardView component0, ConstraintLayout component1, ConstraintLayout shopData, CardView shopId,
                              CardView component2, ImageView component3, TextView component4, TextView shopTitle, TextView component5,
                              TextView component6, TextView shopAddress, TextView component7, TextView component8, TextView distance,
                              TextView component9) {
        super(view, root, fieldIndex);
        this.cardLarge = component0;
        this.overlayLayout = component1;
        this.ribbonLayout = shopData;
        this.cardShop = shopId;
        this.cardRibbon = component2;
        this.shopImage = component3;
        this.ribbonRightLine1 = component4;
        this.ribbonRightLine2 = shopTitle;
        this.ribbonLeftLine1 = component5;
        this.ribbonLeftLine2 = component6;
        this.ribbonBottomText = shopAddress;
        this.closeText = component7;
        this.ratingText = component8;
        this.distanceText = distance;
        this.nameText = component9;
    }

    public abstract void setShop(TelvoTraListObjectDisplay shop);
}
