/*
 * Fills the price-detail row from a MartOrderDetailRejectedItemDisplay. setPriceInfo or
 * setVariable stores the object, sets a dirty bit and asks for a rebind. Later, executeBindings
 * takes and clears the dirty bits under the object's lock, reads the product fields and derives
 * the note visibility, the original total and the "x" quantity label. It then writes them into the
 * inherited views. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mart.order.MartOrderDetailRejectedItemDisplay;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class OrderPriceDetailBindingImpl extends OrderPriceDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry ids but no expressions, so they are mapped to slots 6 to 8 of the bindings
     * array. Slots 0 to 5 hold the root and the five bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierQty, 6);
        sViewsWithIds.put(R.id.llPriceLayout, 7);
        sViewsWithIds.put(R.id.barrierPrice, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OrderPriceDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 9 views indexed
        // by slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderPriceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order: descriptionView gets slot
        // 5, priceView 4, changeView 3, quantityView 2 and fractionView 1. The 0 tells the base
        // class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (Barrier) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate these views, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.quantityView.setTag(null);
        this.fractionView.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes all views even if setPriceInfo is
        // never called. With priceInfo still null, that rebind shows the default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning instead of OR-ing drops a pending
                // 0x1, which changes nothing because executeBindings tests both bits with the same
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so a field change never
        // causes a rebind here.
        return false;
    }

    @Override
    public void setPriceInfo(MartOrderDetailRejectedItemDisplay PriceInfo) {
        // The field is written before the locked bit is set. executeBindings reads this.priceInfo
        // only after taking the same lock, so a rebind that sees the bit also sees the new object.
        this.priceInfo = PriceInfo;
        synchronized(this) {
            // Bit 0x1 records a new priceInfo.
            mDirtyFlags |= 0x1L;
        }
        // This is the same variable id that setVariable matches, so listeners for that id learn of
        // the change.
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty word under the lock. A setter call made while views are
        // being written sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceInfoProductNote = null;
        boolean priceInfoProductPriceShowOnOrder = false;
        double priceInfoOriginalProductPrice = 0.0;
        int priceInfoQuantity = 0;
        int priceInfoProductNoteVisibility = 0;
        MartOrderDetailRejectedItemDisplay priceInfo = this.priceInfo;
        double priceInfoProductTotalPrice = 0.0;
        double priceInfoProductPrice = 0.0;
        double priceInfoOriginalTotalPrice = 0.0;
        java.lang.String priceInfoProductName = null;
        boolean priceInfoProductNoteIsEmpty = false;
        java.lang.String priceInfoQuantityText = null;
        java.lang.String priceInfoQuantityLabel = null;

        // Either bit 0x1 (new priceInfo) or bit 0x2 (invalidateAll) triggers a full recompute, so
        // every derived value is refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null priceInfo the locals keep their defaults: prices 0.0, quantity 0,
                // and a null note and name. That yields a visible note view with no text, the
                // original total hidden because 0.0 equals 0.0, and the label "x0".
                if (priceInfo != null) {
                    // read priceInfo.productPrice
                    priceInfoProductPrice = priceInfo.getProductPrice();
                    // read priceInfo.productNote
                    priceInfoProductNote = priceInfo.getProductNote();
                    // read priceInfo.productName
                    priceInfoProductName = priceInfo.getProductName();
                    // read priceInfo.originalProductPrice
                    priceInfoOriginalProductPrice = priceInfo.getOriginalProductPrice();
                    // read priceInfo.quantity
                    priceInfoQuantity = priceInfo.getQuantity();
                    // read priceInfo.productTotalPrice
                    priceInfoProductTotalPrice = priceInfo.getProductTotalPrice();
                }

                // read priceInfo.productNote.equals("")
                priceInfoProductNoteIsEmpty = (priceInfoProductNote) != null ? priceInfoProductNote.equals("") : false;
            // Records which note branch was taken, in the local copy of the flags only;
            // mDirtyFlags itself is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(priceInfoProductNoteIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read priceInfo.originalProductPrice != priceInfo.productPrice
                priceInfoProductPriceShowOnOrder = (priceInfoOriginalProductPrice) != (priceInfoProductPrice);
                // read String.valueOf(priceInfo.quantity)
                priceInfoQuantityText = java.lang.String.valueOf(priceInfoQuantity);
                // read (priceInfo.quantity * priceInfo.originalProductPrice)
                priceInfoOriginalTotalPrice = priceInfoQuantity * priceInfoOriginalProductPrice;
                // an empty note hides its view (View.GONE), otherwise it is visible
                priceInfoProductNoteVisibility = priceInfoProductNoteIsEmpty ? 8 : 0;
                // read ("x") + (String.valueOf(priceInfo.quantity))
                priceInfoQuantityLabel = ("x") + (priceInfoQuantityText);
        }
        // Uses the same mask as the recompute, so all views receive values read from one snapshot
        // of priceInfo.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, priceInfoProductNote);
            // A null note is not treated as empty, so the view stays visible (0). Only an exact ""
            // hides it; a note holding a single space stays visible.
            this.descriptionView.setVisibility(priceInfoProductNoteVisibility);
            // Example: quantity 3, originalProductPrice 40.0 and productPrice 35.0 give a total of
            // 120.0 with the flag true; equal prices give false. The comparison is an exact double
            // inequality.
            OrderViewsKt.setAmountOrHide(this.priceView, priceInfoOriginalTotalPrice, priceInfoProductPriceShowOnOrder);
            // Shows productTotalPrice as read from the object, not a value computed here.
            OrderViewsKt.setAmountText(this.changeView, priceInfoProductTotalPrice);
            // Quantity 3 yields "x3"; quantity 0 yields "x0".
            TextViewBindingAdapter.setText(this.quantityView, priceInfoQuantityLabel);
            TextViewBindingAdapter.setText(this.fractionView, priceInfoProductName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. The cast throws ClassCastException for an object of another
        // type, and any other id returns false without changing any state.
        if (8192000 == variableId) {
            setPriceInfo((MartOrderDetailRejectedItemDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
