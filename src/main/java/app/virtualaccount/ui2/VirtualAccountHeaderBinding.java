/*
 * Base holder for the virtual-account header: a ConstraintLayout root, a gradient text and a title
 * text, plus the VirtualAccountViewModel2 whose balance the implementation renders into the
 * gradient text. Data arrives through setViewModel, which the subclass implements.
 */
package app.virtualaccount.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.view.custom.CustomGradientTextView;
import virtualaccount2.VirtualAccountViewModel2;

public abstract class VirtualAccountHeaderBinding extends ViewDataBinding {

    /** The Main ConstraintLayout */
    @NonNull
    public final ConstraintLayout headerContainer;

    /** The Balance TextView */
    @NonNull
    public final CustomGradientTextView gradientTitleText;

    /** The VirtualAccount Header TextView */
    @NonNull
    public final TextView titleText;

    /**
     * Read by the subclass during executeBindings and kept current by setViewModel.
     */
    protected VirtualAccountViewModel2 mViewModel;


    protected VirtualAccountHeaderBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,CustomGradientTextView gradientTitleText,
            TextView titleText) {
        // The caller's rootLayout becomes headerContainer, which the implementation fills from
        // binding slot 0.
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = rootLayout;
        this.gradientTitleText = gradientTitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable VirtualAccountViewModel2 viewModel);
}
