/*
 * Fills the shop card's title, subtitle and displacement text from a MartLandingListObjectDisplay
 * and leaves the other mapped views to whoever holds the binding. setViewModel stores the model,
 * sets dirty bit 0x1, announces the change and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads
 * three strings from the model, formats one with the km unit resource and writes all three to
 * their text views.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mart.MartLandingListObjectDisplay;

public class ItemMartShopLandingBindingImpl extends ItemMartShopLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts tIncludes = null;
    @Nullable
    private static final SparseIntArray tViewsWithIds;

    static {
        // There are fifteen slots: 0 is the root, 1 to 3 are the displacement, subtitle and title
        // texts, and 4 to 14 are the views with the ids listed here.
        tViewsWithIds = new SparseIntArray();

        tViewsWithIds.put(th.in.robinhood.mart.R.id.cvLargeCarousel, 4);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.cvShop, 5);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.imageView, 6);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.csLayoutRibbonOverlayRight, 7);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayRightLine1, 8);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayRightLine2, 9);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.csLayoutRibbonOverlayLeft, 10);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayLeftLine1, 11);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayLeftLine2, 12);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.tvCloseShop, 13);
        tViewsWithIds.put(th.in.robinhood.mart.R.id.csLayoutContent, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means a model was set and 0x2 a full invalidation; -1 marks everything dirty until
     * the constructor's invalidateAll.
     */
    private long tDirtyFlags = -1L;

    public ItemMartShopLandingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, tIncludes, tViewsWithIds));
    }

    private ItemMartShopLandingBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, not in slot order.
        // For example, slot 14 (csLayoutContent) comes first and slot 3 (tvShopTitle) last.
        super(bindingComponent, root,
                0,
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[7],
                (CardView) bindings[4],
                (CardView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags are cleared only on the root and on the three text views this binding writes to.
        this.tvDisplacement.setTag(null);

        this.tvShopSubtitle.setTag(null);

        this.tvShopTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            tDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (tDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable MartLandingListObjectDisplay viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            tDirtyFlags |= 0x1l;
        }
        // Uses the same id that setVariable accepts, telling registered listeners the model
        // changed.
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during execution sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = tDirtyFlags;
            tDirtyFlags = 0;
        }

        java.lang.String viewModelImage = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelName = null;

        MartLandingListObjectDisplay viewModel = this.viewModel;
        if ((dirtyFlags & 0x3l) != 0) {
            // With a null model all three strings start as null, and the subtitle and title are
            // cleared.
            if (viewModel != null) {
                viewModelImage = viewModel.getImage();
                viewModelDescription = viewModel.getDescription();
                viewModelName = viewModel.getName();
            }
            // distance text with the kilometre unit
            viewModelImage = String.format(
                    tvDisplacement.getResources().getString(th.in.robinhood.mart.R.string.mart_displacement_unit_km),
                    viewModelImage
            );
        }
        // Text views change only when bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.tvDisplacement, viewModelImage);
            TextViewBindingAdapter.setText(this.tvShopSubtitle, viewModelDescription);
            TextViewBindingAdapter.setText(this.tvShopTitle, viewModelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (7602180 == variableId) {
            setViewModel((MartLandingListObjectDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
