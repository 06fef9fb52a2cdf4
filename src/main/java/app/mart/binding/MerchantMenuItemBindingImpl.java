/*
 * Fills one product row from a MartSearchProductDisplay: image, name, capacity, discount label,
 * original and current price, price colour and the row's availability. The display object is not
 * observed. setViewModel sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads each getter once, unboxes nullable values to zero or false, derives two
 * discount flags and hands the results to the MartViewBinderKt helpers and TextViewBindingAdapter.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.MartViewBinderKt;
import mart.search2.MartSearchProductDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.in.robinhood.mart.R;

public class MerchantMenuItemBindingImpl extends MerchantMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The root is kept here because it receives the availability binding but is not one of the
     * base class's fields.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    private MerchantMenuItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes 0 observable local fields, so changes inside the display object appear only after
        // setViewModel or invalidateAll.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[11]
                ,
                (ConstraintLayout) bindings[7],
                (CardView) bindings[8],
                (ImageView) bindings[1],
                (LinearLayout) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6]

                ,
                (View) bindings[10]
        );
        // Views 0 to 6 were found by binding tag and their tags are cleared; views 7 to 11 were
        // found by id.
        this.foodImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel.setTag(null);
        this.tvSubLabel.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 matches the 0x3 mask in executeBindings, forcing a full read of the display object on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.csLayoutItemMenu, 7);
        viewIds.put(R.id.cvFoodImage, 8);
        viewIds.put(R.id.llPriceLayout, 9);
        viewIds.put(R.id.view, 10);
        viewIds.put(R.id.coverView, 11);
    }

    public MerchantMenuItemBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        12,
                        sIncludes,
                        viewIds
                )
        );
    }

    /**
     * Bit 0x1 also matches 0x3, so any new display object, including null, rebinds every view of
     * the row.
     */
    @Override
    public void setViewModel(@Nullable MartSearchProductDisplay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MartSearchProductDisplay viewModel = mViewModel;
        boolean viewModelOffline = false;
        Double viewModelProductPrice = null;
        String viewModelProductName;
        String viewModelProductPhoto;
        String viewModelProductStatus;
        String viewModelProductCapacity;
        double viewModelProductPriceValue;
        int viewModelPercentDiscountPriceValue;
        double viewModelOriginalProductPriceValue;
        boolean hasPercentDiscount;
        boolean isPriceLowerThanOriginal;

        // Both bits lead to the same full recomputation. When neither is set, the else branch only
        // gives the locals values and the write block below is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {
            Integer viewModelPercentDiscountPrice;
            Double viewModelOriginalProductPrice;
            Boolean viewModelOfflineValue;

            if (viewModel != null) {
                // read viewModel.productPrice
                viewModelProductPrice = viewModel.getProductPrice();
                // read viewModel.productName
                viewModelProductName = viewModel.getProductName();
                // read viewModel.productPhoto
                viewModelProductPhoto = viewModel.getProductPhoto();
                // read viewModel.percentDiscountPrice
                viewModelPercentDiscountPrice = viewModel.getPercentDiscountPrice();
                // read viewModel.productStatus
                viewModelProductStatus = viewModel.getProductStatus();
                // read viewModel.productCapacity
                viewModelProductCapacity = viewModel.getProductCapacity();
                // read viewModel.originalProductPrice
                viewModelOriginalProductPrice = viewModel.getOriginalProductPrice();
                // read viewModel.offline
                viewModelOfflineValue = viewModel.isOffline();
            } else {
                // With a null display object every value becomes null, which the unboxing below
                // turns into 0, 0.0 or false.
                viewModelOfflineValue = null;
                viewModelProductName = null;
                viewModelProductPhoto = null;
                viewModelPercentDiscountPrice = null;
                viewModelProductStatus = null;
                viewModelProductCapacity = null;
                viewModelOriginalProductPrice = null;
            }
            // safeUnbox turns null numbers into 0 so the comparisons below cannot throw. Example:
            // a null percentDiscountPrice gives 0, so hasPercentDiscount is false.
            viewModelProductPriceValue = safeUnbox(viewModelProductPrice);
            viewModelPercentDiscountPriceValue = safeUnbox(viewModelPercentDiscountPrice);
            viewModelOriginalProductPriceValue = safeUnbox(viewModelOriginalProductPrice);
            boolean viewModelOfflineUnboxed = safeUnbox(viewModelOfflineValue);

            // read viewModel.percentDiscountPrice > 0
            hasPercentDiscount = viewModelPercentDiscountPriceValue > 0;
            // read viewModel.productPrice < viewModel.originalProductPrice
            isPriceLowerThanOriginal = viewModelProductPriceValue < viewModelOriginalProductPriceValue;
            viewModelOffline = viewModelOfflineUnboxed;
        } else {
            viewModelProductPriceValue = 0.0;
            isPriceLowerThanOriginal = false;
            hasPercentDiscount = false;
            viewModelProductName = null;
            viewModelProductPhoto = null;
            viewModelProductStatus = null;
            viewModelProductCapacity = null;
            viewModelOriginalProductPriceValue = 0.0;
            viewModelPercentDiscountPriceValue = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MartViewBinderKt.loadMenuImage(this.foodImage, viewModelProductPhoto);
            // Availability goes to the private root layout from the status string and the offline
            // flag; the flag is false for a null display object or a null isOffline().
            MartViewBinderKt.setProductAvailability(this.rootLayout, viewModelProductStatus, viewModelOffline);
            MartViewBinderKt.setDiscountLabel(this.tvLabel, viewModelPercentDiscountPriceValue, viewModelProductPhoto);
            TextViewBindingAdapter.setText(this.tvSubLabel, viewModelProductCapacity);
            // Example: productPrice 80.0 with originalProductPrice 100.0 gives
            // isPriceLowerThanOriginal true. A null productPrice with an original of 100.0 also
            // gives true, because null unboxes to 0.0.
            MartViewBinderKt.setPriceText(this.tvPrice, viewModelOriginalProductPriceValue, hasPercentDiscount, isPriceLowerThanOriginal);
            MartViewBinderKt.setPrice(this.tvDiscountPrice, viewModelProductPriceValue);
            MartViewBinderKt.setPriceColor(this.tvDiscountPrice, hasPercentDiscount, isPriceLowerThanOriginal);
            TextViewBindingAdapter.setText(this.tvName, viewModelProductName);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses id 7602180, not the view-model id the screen bindings accept, so an id meant for
        // those bindings returns false here.
        if (7602180 == variableId) {
            setViewModel((MartSearchProductDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
