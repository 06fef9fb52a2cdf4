/*
 * Declares the typed view fields and the view-model slot for the fragment_virtual_account_detail
 * layout, which a concrete subclass fills. inflate passes the layout id to inflateInternal, which
 * builds the concrete binding. The subclass constructor hands every mapped view to this
 * constructor, which stores them as given. Pushing a view model into the views is left to the
 * subclass's setViewModel.
 */
package app.virtualaccount.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.virtualaccount.R;
import virtualaccount2.VirtualAccountViewModel;

public abstract class VirtualAccountDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout orderNumberLayout;

    @NonNull
    public final ConstraintLayout paymentTypeLayout;

    @NonNull
    public final ConstraintLayout shopNameLayout;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ListHeaderBinding includeToolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvOrderNumberTitle;

    @NonNull
    public final TextView tvStatusTitle;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvPaymentType;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvPaymentTypeTitle;

    @NonNull
    public final TextView tvTransDate;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvAmountLabel;

    @NonNull
    public final ToolbarBinding includeError;

    @NonNull
    public final RobinPullToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final View divider;

    /**
     * Written by the subclass's setViewModel and read back during its binding pass. Null until a
     * view model is set.
     */
    protected VirtualAccountViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass uses. Every view argument is
     * annotated non-null and stored unchanged in its final field, so the references stay fixed for
     * the binding's lifetime.
     */
    protected VirtualAccountDetailBinding(Object localInjection, View rootView, int localFieldCount,
                @NonNull ConstraintLayout orderNumberLayout, @NonNull ConstraintLayout paymentTypeLayout,
                @NonNull ConstraintLayout shopNameLayout, @NonNull ConstraintLayout statusLayout,
                @NonNull ImageView backgroundImage, @NonNull ListHeaderBinding includeToolbar,
                @NonNull NestedScrollView scrollView, @NonNull TextView tvShopName,
                @NonNull TextView tvOrderNumberTitle, @NonNull TextView tvStatusTitle,
                @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber,
                @NonNull TextView tvPaymentType, @NonNull TextView tvOrderNumber,
                @NonNull TextView tvStatusValue, @NonNull TextView tvPaymentTypeTitle,
                @NonNull TextView tvTransDate, @NonNull TextView tvTotalAmount,
                @NonNull TextView tvAmountLabel, @NonNull ToolbarBinding includeError,
                @NonNull RobinPullToRefreshLayout swipeRefreshLayout, @NonNull View divider) {
        super(localInjection, rootView, localFieldCount);
        this.orderNumberLayout = orderNumberLayout;
        this.paymentTypeLayout = paymentTypeLayout;
        this.shopNameLayout = shopNameLayout;
        this.statusLayout = statusLayout;
        this.backgroundImage = backgroundImage;
        this.includeToolbar = includeToolbar;
        this.scrollView = scrollView;
        this.tvShopName = tvShopName;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.tvStatusTitle = tvStatusTitle;
        this.tvAccountName = tvAccountName;
        this.tvAccountNumber = tvAccountNumber;
        this.tvPaymentType = tvPaymentType;
        this.tvOrderNumber = tvOrderNumber;
        this.tvStatusValue = tvStatusValue;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvTransDate = tvTransDate;
        this.tvTotalAmount = tvTotalAmount;
        this.tvAmountLabel = tvAmountLabel;
        this.includeError = includeError;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.divider = divider;
    }

    /**
     * VirtualAccountDetailBindingImpl implements this by storing the model and requesting a
     * rebind. The views update later, not during the call.
     */
    public abstract void setViewModel(VirtualAccountViewModel viewModel);

    @NonNull
    public static VirtualAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil and delegates to the
        // four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VirtualAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class that data binding maps to
        // fragment_virtual_account_detail. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return (VirtualAccountDetailBinding) inflateInternal(inflater, R.layout.fragment_virtual_account_detail, root, attachToRoot, component);
    }
}
