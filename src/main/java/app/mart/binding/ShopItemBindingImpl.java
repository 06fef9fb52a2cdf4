/*
 * Fills ShopItemBinding2's twenty view fields from an inflated layout, with no data variables to
 * bind. mapBindings returns a twenty-slot array: slot 0 is the root, which becomes clRoot, and
 * sViewsWithIds places nineteen ids in slots 1 to 19. The private constructor passes the slots to
 * the base class in parameter order, which differs from slot order. Adding or moving a view
 * therefore means changing both the table and the argument list. invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShopItemBindingImpl extends ShopItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csShop, 1);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.cvShop, 2);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.ivSearch, 3);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csShopImageClose, 4);
        // The view with id csLayoutRibbonOverlayRight lands in slot 5, which the constructor
        // passes as clLayoutRibbonOverlayRight; in the same way, slot 8 feeds
        // clLayoutRibbonOverlayLeft.
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csLayoutRibbonOverlayRight, 5);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayRightLine1, 6);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayRightLine2, 7);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csLayoutRibbonOverlayLeft, 8);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayLeftLine1, 9);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvRibbonOverlayLeftLine2, 10);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.ivArrow, 11);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvName, 12);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvDescription, 13);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvDistance, 14);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvShopRating, 15);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvShopStatus, 16);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.rvMenu, 17);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csShopRecycleViewClose, 18);
        // Slot 19 holds the view with id view2; it is passed last and becomes vDivider.
        sViewsWithIds.put(th.in.robinhood.mart.R.id.view2, 19);
    }

    private long mDirtyFlags = -1L;
    public ShopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen entries in sViewsWithIds, the highest of which is
        // slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: the second and third arguments are slots 8 and 5, and the fourth is slot 1
        // (csShop). The three TextViews after rvMenu are slots 13, 14 and 12, for tvDescription,
        // tvDistance and tvName.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[18]
                , (CardView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[19]
                );
        // clRoot came from slot 0 through the base constructor, so its tag can only be cleared
        // after super returns.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any id is accepted and reported as set; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
