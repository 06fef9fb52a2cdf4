/*
 * Base holder for the virtual-account app bar: an AppBarLayout root, its CollapsingToolbarLayout
 * and three texts, plus the VirtualAccountViewModel2 from which the implementation reads the
 * balance. Callers bind data by calling setViewModel, and the abstract method leaves flag handling
 * and rebinding to the subclass.
 */
package app.virtualaccount.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import virtualaccount2.VirtualAccountViewModel2;

public abstract class VirtualAccountAppBarBinding extends ViewDataBinding {

    /** The Balance Amount TextView */
    @NonNull
    public final TextView balanceText;

    /** The Currency Amount(THB) TextView */
    @NonNull
    public final TextView currencyText;

    /** The VirtualAccount Header TextView */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Read by the implementation's executeBindings; in the shown code it is assigned only by
     * setViewModel, which also raises the dirty flag.
     */
    protected VirtualAccountViewModel2 mViewModel;


    /**
     * Parameter order differs from field order: appBar and collapsingToolbar come before the three
     * texts.
     */
    protected VirtualAccountAppBarBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            TextView balanceText,
            TextView currencyText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable VirtualAccountViewModel2 viewModel);
}
