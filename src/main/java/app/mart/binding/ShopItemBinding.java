/*
 * Abstract base for a shop card layout. It holds fixed references to the cards, image, ribbon
 * overlays and text views, plus the shopItem that a subclass stores in setShopItem and reads while
 * binding.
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

import app.mart.PlayListSeeAllMartListDisplay;

public abstract class ShopItemBinding extends ViewDataBinding {
    /**
     * Every field except shopItem is final and set once in the constructor.
     */
    @NonNull
    public final CardView cardImage;
    @NonNull
    public final CardView cardShop;
    @NonNull
    public final ImageView imageShop;
    @NonNull
    public final CardView ribbonBottomRightCard;
    @NonNull
    public final ConstraintLayout ribbonLeftLayout;
    @NonNull
    public final ConstraintLayout ribbonRightLayout;
    @NonNull
    public final TextView textClose;
    @NonNull
    public final TextView textDistance;
    @NonNull
    public final TextView textLeftLine1;
    @NonNull
    public final TextView textLeftLine2;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textRating;
    @NonNull
    public final TextView textRightLine1;
    @NonNull
    public final TextView textRightLine2;
    @NonNull
    public final TextView textStatus;
    /**
     * Unset until setShopItem runs; ShopCardBinding2 reads it at the start of executeBindings and
     * treats null as an empty item.
     */
    @Nullable
    protected PlayListSeeAllMartListDisplay shopItem;

    /**
     * Views arrive in this parameter order, which differs from the field order. A subclass must
     * pass them to match, because swapped views of the same type would still compile.
     */
    protected ShopItemBinding(Object bindingComponent, View root, int localFieldCount,
            CardView ribbonBottomRightCard, ConstraintLayout ribbonLeftLayout, ConstraintLayout ribbonRightLayout,
            CardView cardShop, CardView cardImage, ImageView imageShop, TextView textClose,
            TextView textDistance, TextView textLeftLine1, TextView textLeftLine2, TextView textRightLine1,
            TextView textRightLine2, TextView textName, TextView textRating, TextView textStatus) {
        super(bindingComponent, root, localFieldCount);
        this.ribbonBottomRightCard = ribbonBottomRightCard;
        this.ribbonLeftLayout = ribbonLeftLayout;
        this.ribbonRightLayout = ribbonRightLayout;
        this.cardShop = cardShop;
        this.cardImage = cardImage;
        this.imageShop = imageShop;
        this.textClose = textClose;
        this.textDistance = textDistance;
        this.textLeftLine1 = textLeftLine1;
        this.textLeftLine2 = textLeftLine2;
        this.textRightLine1 = textRightLine1;
        this.textRightLine2 = textRightLine2;
        this.textName = textName;
        this.textRating = textRating;
        this.textStatus = textStatus;
    }

    /**
     * ShopCardBinding2 implements this by storing the item, marking it dirty and requesting a
     * rebind; null is accepted.
     */
    public abstract void setShopItem(@Nullable PlayListSeeAllMartListDisplay shopItem);
}
