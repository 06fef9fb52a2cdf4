/*
 * Resolves the product menu item views for ProductMenuItemBinding and does no binding of its own.
 * Nothing is observed; invalidateAll sets one dirty bit and executeBindings only clears it. The
 * root is found by its binding tag and the other eleven views by id.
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

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.mart.R;

public class ProductMenuItemBindingImpl extends ProductMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    private ProductMenuItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot numbers match the viewIds table: slot 0 is the tagged root and slots 1 to 11
        // are the views mapped by id.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[11],
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (CustomGradientTextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[5]
        );
        // Clears the root's binding tag once it is resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit used; it keeps hasPendingBindings true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Returns false because the constructor passes 0 local fields, so no field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass writes nothing to the views; it only resets the flags so the binding reports no
     * pending work.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cvMenu, 1);
        viewIds.put(R.id.ivMenu, 2);
        viewIds.put(R.id.tvDiscountPercentage, 3);
        viewIds.put(R.id.tvName, 4);
        viewIds.put(R.id.tvProductLimit, 5);
        viewIds.put(R.id.llPrice, 6);
        viewIds.put(R.id.tvPrice, 7);
        viewIds.put(R.id.llOriginalPrice, 8);
        viewIds.put(R.id.tvOriginalPrice, 9);
        viewIds.put(R.id.tvPriceClose, 10);
        viewIds.put(R.id.csMenuClose, 11);
    }

    /**
     * mapBindings fills a 12-slot array, matching slot 0 plus the eleven ids.
     */
    public ProductMenuItemBindingImpl(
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
