/*
 * Wires the merchant list fragment layout, which may span several root views, to a ShopViewModel
 * and forwards that model to the included toolbar binding as its merchant. setViewModel marks bit
 * 0x2 dirty and requests a rebind. The next executeBindings copies the model into the toolbar when
 * bit 0x2 or the full-invalidate bit 0x4 is set, and runs the toolbar's own pending bindings on
 * every pass. The toolbar is registered as a contained binding, and invalidation, pending-binding
 * checks and the lifecycle owner are passed on to it.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mart.landing.ShopViewModel;
import th.in.robinhood.mart.R;

public class FragmentMerchantListBindingImpl extends FragmentMerchantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts tIncludes;

    static {
        // Six slots are mapped; slot 1, the collapsing toolbar, holds one include, the toolbar
        // layout, whose binding goes into slot 2.
        tIncludes = new ViewDataBinding.IncludedLayouts(6);

        tIncludes.setIncludes(1,
                new String[]{"custom_order_menu_details_mart_shop_toolbar"},
                new int[]{2},
                new int[]{R.layout.custom_order_menu_details_mart_shop_toolbar});
    }

    @Nullable
    private static final SparseIntArray tViewsWithIds;

    static {
        // Views with ids fill slots 3 to 5; slots 0 and 1 are the app bar and the collapsing
        // toolbar.
        tViewsWithIds = new SparseIntArray();

        tViewsWithIds.put(R.id.tvSearchBox, 3);
        tViewsWithIds.put(R.id.tabHeader, 4);
        tViewsWithIds.put(R.id.ivShadowToolbar, 5);
    }

    /**
     * Bit 0x1 means the toolbar binding changed, 0x2 that the view model was set, and 0x4 a full
     * invalidation; -1 marks everything dirty until the constructor's invalidateAll.
     */
    private long tDirtyFlags = -1L;

    public FragmentMerchantListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, tIncludes, tViewsWithIds));
    }

    private FragmentMerchantListBindingImpl(DataBindingComponent bindingComponent,
                                            View[] roots,
                                            Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, roots[0],
                1,
                (AppBarLayout) bindings[0],
                (CollapsingToolbarLayout) bindings[1],
                (ImageView) bindings[5],
                (RestaurantDetailBinding) bindings[2],
                (TabLayout) bindings[4],
                (TextView) bindings[3]
        );

        this.appBarLayout.setTag(null);

        this.collapsingToolbar.setTag(null);

        // Registering the included binding routes a rebind request from the toolbar through this
        // binding.
        setContainedBinding(toolbarBinding);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            tDirtyFlags = 0x4l;
        }

        // The toolbar is invalidated too, so its next execution rebinds all of its own views.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (tDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarBinding((RestaurantDetailBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true tells the caller a rebind is needed; any field id other than 0 is ignored.
     */
    private boolean onChangeToolbarBinding(RestaurantDetailBinding toolbarBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                tDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observations follow this binding's lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            tDirtyFlags |= 0x2l;
        }
        // Uses the same id that setVariable accepts, telling registered listeners the model
        // changed.
        notifyPropertyChanged(7602185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during execution sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = tDirtyFlags;
            tDirtyFlags = 0;
        }

        ShopViewModel viewModel = this.viewModel;
        // Mask 0x6 covers the view-model bit 0x2 and the invalidate bit 0x4. For example, after
        // only a toolbar change (0x1) the merchant is not set again, but the toolbar's bindings
        // still run below.
        if ((dirtyFlags & 0x6l) != 0) {
            this.toolbarBinding.setMerchant(viewModel);
        }

        // Runs the toolbar's pending bindings on every execution, whatever this binding's flags
        // held.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (7602185 == variableId) {
            setViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
