/*
 * Exposes the item_favorite_mart layout as typed view fields, with the same field set as
 * ItemFavoriteBinding. inflate reads the layout resource and passes the new tree to bind, which
 * casts the root to ConstraintLayout and searches for seventeen children one after another. A
 * missing child stops the search at once and raises a NullPointerException carrying that child's
 * resource name; only a tree with every id present yields a binding. The instance holds nothing
 * but final view references, so each one belongs to exactly the tree it was bound from.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.favorite.R;

/**
 * The private constructor means instances exist only through bind; each field is assigned once
 * there and stays fixed.
 */
public final class ItemFavoriteMartBinding {
    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayLeft;
    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayRight;
    @NonNull
    public final CardView cvShop;
    @NonNull
    public final ImageView ivCloseShop;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivShopImage;
    @NonNull
    public final ImageView ivStarIcon;
    /**
     * Holds the same object as rootView, since bind hands the root in twice; this public field and
     * getRoot therefore return one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout rootView;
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
    public final TextView tvShopDetail;
    @NonNull
    public final TextView tvShopDistance;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopStatus;
    /**
     * Declared as plain View, so the separator id may sit on any widget class and still satisfy
     * bind.
     */
    @NonNull
    public final View vwSeparator;

    /**
     * The order is fixed: root twice, the left and right ribbon overlays, the card, four image
     * views, nine text views matching the field order and finally the separator; two same-typed
     * arguments in swapped places would compile yet point fields at the wrong views.
     */
    private ItemFavoriteMartBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull View view) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.csLayoutRibbonOverlayLeft = constraintLayout3;
        this.csLayoutRibbonOverlayRight = constraintLayout4;
        this.cvShop = cardView;
        this.ivCloseShop = imageView;
        this.ivFavorite = imageView2;
        this.ivShopImage = imageView3;
        this.ivStarIcon = imageView4;
        this.tvRatingScore = textView;
        this.tvRibbonOverlayLeftLine1 = textView2;
        this.tvRibbonOverlayLeftLine2 = textView3;
        this.tvRibbonOverlayRightLine1 = textView4;
        this.tvRibbonOverlayRightLine2 = textView5;
        this.tvShopDetail = textView6;
        this.tvShopDistance = textView7;
        this.tvShopName = textView8;
        this.tvShopStatus = textView9;
        this.vwSeparator = view;
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout with all seventeen ids somewhere beneath
     * it, whether it came from inflate or was inflated elsewhere.
     */
    @NonNull
    public static ItemFavoriteMartBinding bind(@NonNull View view) {
        // Casting first means a root of the wrong type throws ClassCastException before any lookup
        // runs, and the missing-view message is never produced.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the id of the view looked up last, reported if it is missing
        int i = R.id.csLayoutRibbonOverlayLeft;
        // Every later lookup is nested inside the non-null branch of the previous one, so the
        // first failure skips all remaining searches.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.csLayoutRibbonOverlayLeft);
        if (constraintLayout2 != null) {
            i = R.id.csLayoutRibbonOverlayRight;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.csLayoutRibbonOverlayRight);
            if (constraintLayout3 != null) {
                i = R.id.cvShop;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvShop);
                if (cardView != null) {
                    i = R.id.ivCloseShop;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCloseShop);
                    if (imageView != null) {
                        i = R.id.ivFavorite;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFavorite);
                        if (imageView2 != null) {
                            i = R.id.ivShopImage;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShopImage);
                            if (imageView3 != null) {
                                i = R.id.ivStarIcon;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStarIcon);
                                if (imageView4 != null) {
                                    i = R.id.tvRatingScore;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvRatingScore);
                                    if (textView != null) {
                                        i = R.id.tvRibbonOverlayLeftLine1;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRibbonOverlayLeftLine1);
                                        if (textView2 != null) {
                                            i = R.id.tvRibbonOverlayLeftLine2;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRibbonOverlayLeftLine2);
                                            if (textView3 != null) {
                                                i = R.id.tvRibbonOverlayRightLine1;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRibbonOverlayRightLine1);
                                                if (textView4 != null) {
                                                    i = R.id.tvRibbonOverlayRightLine2;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRibbonOverlayRightLine2);
                                                    if (textView5 != null) {
                                                        i = R.id.tvShopDetail;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvShopDetail);
                                                        if (textView6 != null) {
                                                            // Example: if tvShopDistance alone is missing, i was
                                                            // just set to its id, so the exception names
                                                            // tvShopDistance and the three lookups after it
                                                            // never run.
                                                            i = R.id.tvShopDistance;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvShopDistance);
                                                            if (textView7 != null) {
                                                                i = R.id.tvShopName;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvShopName);
                                                                if (textView8 != null) {
                                                                    i = R.id.tvShopStatus;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvShopStatus);
                                                                    if (textView9 != null) {
                                                                        i = R.id.vwSeparator;
                                                                        // No cast is needed because the separator field is
                                                                        // typed as View.
                                                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.vwSeparator);
                                                                        if (findChildViewById != null) {
                                                                            // constraintLayout fills both the first and second
                                                                            // parameter, so rootView and rootLayout end up the
                                                                            // same object.
                                                                            return new ItemFavoriteMartBinding(constraintLayout, constraintLayout, constraintLayout2, constraintLayout3, cardView, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, findChildViewById);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here with i holding the id just tried; getResourceName
        // converts it into a readable name, and since the throw is unconditional no half-filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup supplies layout parameters for the inflated root even without attaching, and it
     * may be null whenever z is false.
     */
    @NonNull
    public static ItemFavoriteMartBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches, so bind can check the tree before it joins a parent; when z is
        // true the view is added afterwards, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_favorite_mart, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
