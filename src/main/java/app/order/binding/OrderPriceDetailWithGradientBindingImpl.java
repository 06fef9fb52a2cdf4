/*
 * Fills a price-detail row from a MartOrderDetailItemDisplay, using views and a viewModel field
 * inherited from OrderSummaryBinding2. setViewModel or setVariable stores the object, sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the object's
 * lock, derives the note visibility, the original total, a discount flag and the "x" quantity
 * label, and writes them to the views. The discount flag also colours the tertiary amount, and the
 * quantity label goes into a CustomGradientTextView.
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
import app.mart.order.MartOrderDetailItemDisplay;
import order.view.OrderViewsKt;
import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

/**
 * tvPrimary, tvSecondary, tvTertiary, gradientStatus, tvFooter and viewModel all come from
 * OrderSummaryBinding2.
 */
public class OrderPriceDetailWithGradientBindingImpl extends OrderSummaryBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions are mapped to slots 6 to 8. Slots 0 to 5 hold the root
        // and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierQty, 6);
        sViewsWithIds.put(R.id.llPriceLayout, 7);
        sViewsWithIds.put(R.id.barrierPrice, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OrderPriceDetailWithGradientBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root once and returns 9 views indexed by slot for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderPriceDetailWithGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order. Slot 2 must hold a
        // CustomGradientTextView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (Barrier) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CustomGradientTextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to locate these views, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.tvTertiary.setTag(null);
        this.gradientStatus.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets all views even before setViewModel;
        // with a null viewModel it shows the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It overwrites a pending 0x1, which is harmless
                // because both bits pass the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(MartOrderDetailItemDisplay ViewModel) {
        // Written before the locked bit is set; executeBindings reads viewModel only after taking
        // the same lock.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the id that setVariable matches.
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setViewModel call during binding sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductNote = null;
        boolean viewModelProductPriceShowOnOrder = false;
        double viewModelOriginalProductPrice = 0.0;
        int viewModelQuantity = 0;
        int viewModelProductNoteVisibility = 0;
        MartOrderDetailItemDisplay viewModel = this.viewModel;
        double viewModelProductTotalPrice = 0.0;
        double viewModelProductPrice = 0.0;
        double viewModelOriginalTotalPrice = 0.0;
        java.lang.String viewModelProductName = null;
        boolean viewModelProductNoteIsEmpty = false;
        java.lang.String viewModelQuantityText = null;
        java.lang.String viewModelQuantityLabel = null;

        // Bit 0x1 or 0x2 triggers a recompute of all derived values at once.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null viewModel leaves prices at 0.0, quantity at 0, and the note and name
                // null. The result is a visible note view with no text, no original total, no
                // discount colour and the label "x0".
                if (viewModel != null) {
                    // read viewModel.productPrice
                    viewModelProductPrice = viewModel.getProductPrice();
                    // read viewModel.productNote
                    viewModelProductNote = viewModel.getProductNote();
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                    // read viewModel.originalProductPrice
                    viewModelOriginalProductPrice = viewModel.getOriginalProductPrice();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                    // read viewModel.productTotalPrice
                    viewModelProductTotalPrice = viewModel.getProductTotalPrice();
                }

                // read viewModel.productNote.equals("")
                viewModelProductNoteIsEmpty = (viewModelProductNote) != null ? viewModelProductNote.equals("") : false;
            // Only the local flag copy gains bit 0x4 or 0x8; mDirtyFlags is unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelProductNoteIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.originalProductPrice != viewModel.productPrice
                viewModelProductPriceShowOnOrder = (viewModelOriginalProductPrice) != (viewModelProductPrice);
                // read String.valueOf(viewModel.quantity)
                viewModelQuantityText = java.lang.String.valueOf(viewModelQuantity);
                // read (viewModel.quantity * viewModel.originalProductPrice)
                viewModelOriginalTotalPrice = viewModelQuantity * viewModelOriginalProductPrice;
                // an empty note hides its view (View.GONE), otherwise it is visible
                viewModelProductNoteVisibility = viewModelProductNoteIsEmpty ? 8 : 0;
                // read ("x") + (String.valueOf(viewModel.quantity))
                viewModelQuantityLabel = ("x") + (viewModelQuantityText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null note counts as not empty and stays visible; only an exact "" hides tvPrimary.
            TextViewBindingAdapter.setText(this.tvPrimary, viewModelProductNote);
            this.tvPrimary.setVisibility(viewModelProductNoteVisibility);
            // Example: quantity 2, original 50.0 and price 45.0 give 100.0 with the flag true;
            // equal prices give false and hide the amount.
            OrderViewsKt.setAmountOrHide(this.tvSecondary, viewModelOriginalTotalPrice, viewModelProductPriceShowOnOrder);
            OrderViewsKt.setAmountText(this.tvTertiary, viewModelProductTotalPrice);
            // The discount colour and the original-total visibility come from the same flag, so a
            // reduced price always shows both together.
            OrderViewsKt.setDiscountColor(this.tvTertiary, viewModelProductPriceShowOnOrder);
            // Quantity 2 yields "x2".
            TextViewBindingAdapter.setText(this.gradientStatus, viewModelQuantityLabel);
            TextViewBindingAdapter.setText(this.tvFooter, viewModelProductName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. The cast throws ClassCastException for an object that is not
        // a MartOrderDetailItemDisplay.
        if (8192000 == variableId) {
            setViewModel((MartOrderDetailItemDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
