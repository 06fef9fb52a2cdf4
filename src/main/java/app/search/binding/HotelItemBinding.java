/*
 * Holds the views of one hotel result row for data binding, together with the
 * SearchHotelItemDisplay they show. The constructor passes the binding component, root and local
 * field count up to ViewDataBinding, then stores each view reference it is handed. A subclass
 * supplies the views and implements setContent. HotelItemBindingImpl does this: it keeps the item
 * in content and reads it back during its binding pass to write the hotel name and address texts.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.search.SearchHotelItemDisplay;

public abstract class HotelItemBinding extends ViewDataBinding {
    @NonNull
    public final Chip chipView;

    @NonNull
    public final Chip chipViewSecond;

    @NonNull
    public final ConstraintLayout csLayoutContent;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayLeft;

    @NonNull
    public final ConstraintLayout csLayoutRibbonOverlayRight;

    /**
     * In HotelItemBindingImpl this is the layout's root view, taken from mapped slot 0 rather than
     * found as a child by id.
     */
    @NonNull
    public final ConstraintLayout csLayoutRoot;

    @NonNull
    public final CardView cvAddAccount;

    @NonNull
    public final ImageView ivCloseShop;

    @NonNull
    public final ImageView ivHotel;

    @NonNull
    public final CardView ivHotelCardView;

    @NonNull
    public final RecyclerView rtbHotel;

    @NonNull
    public final TextView tvHotelDistance;

    @NonNull
    public final TextView tvHotelName;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine1;

    @NonNull
    public final TextView tvRibbonOverlayLeftLine2;

    @NonNull
    public final TextView tvRibbonOverlayRightLine1;

    @NonNull
    public final TextView tvRibbonOverlayRightLine2;

    /**
     * Protected so the subclass's binding pass can read the item. It stays null until setContent
     * runs, and a null item still gets bound.
     */
    protected SearchHotelItemDisplay content;

    protected HotelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Chip chipView, Chip chipViewSecond, ConstraintLayout csLayoutRoot,
            ConstraintLayout csLayoutContent, ConstraintLayout csLayoutRibbonOverlayLeft,
            ConstraintLayout csLayoutRibbonOverlayRight, CardView cvAddAccount, ImageView ivCloseShop,
            ImageView ivHotel, CardView ivHotelCardView, RecyclerView rtbHotel, TextView tvHotelName,
            TextView tvHotelDistance, TextView tvRibbonOverlayLeftLine1, TextView tvRibbonOverlayLeftLine2,
            TextView tvRibbonOverlayRightLine1, TextView tvRibbonOverlayRightLine2) {
        // The local field count is the number of observable fields ViewDataBinding tracks for this
        // binding. HotelItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.chipView = chipView;

        this.chipViewSecond = chipViewSecond;

        this.csLayoutRoot = csLayoutRoot;

        this.csLayoutContent = csLayoutContent;

        this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;

        this.csLayoutRibbonOverlayRight = csLayoutRibbonOverlayRight;

        this.cvAddAccount = cvAddAccount;

        this.ivCloseShop = ivCloseShop;

        this.ivHotel = ivHotel;

        this.ivHotelCardView = ivHotelCardView;

        this.rtbHotel = rtbHotel;

        this.tvHotelName = tvHotelName;

        this.tvHotelDistance = tvHotelDistance;

        this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;

        this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;

        this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;

        this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
    }

    /**
     * Implementations must store the item and mark it dirty so that the next binding pass picks it
     * up.
     */
    public abstract void setContent(SearchHotelItemDisplay content);
}
