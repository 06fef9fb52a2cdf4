/*
 * Data binding base for the mart order detail layout, holding a button, fifteen included
 * sub-layout bindings and the OrderViewModel variable. The static inflate methods go through
 * ViewDataBinding.inflateInternal with the fragment_my_order_detail_mart layout. The constructor
 * only stores what it is given. Subclasses implement setViewModel.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.in.robinhood.order.R;

public abstract class FragmentMyOrderDetailMartBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final OrderTitleBaseBinding summaryBinding;

    @NonNull
    public final OrderDetailBaseBinding detailBinding;

    @NonNull
    public final OrderHeaderBinding2 priceBinding;

    @NonNull
    public final BasketOrderBinding stateBinding;

    @NonNull
    public final OrderTrackingBinding ratingBinding;

    /**
     * headerBinding, leftBinding and rightBinding share the HeaderBindingBase type, so they can
     * only be told apart by field name.
     */
    @NonNull
    public final HeaderBindingBase headerBinding;

    @NonNull
    public final OrderRowsBindingBase itemBinding;

    @NonNull
    public final OrderItemBaseBinding footerBinding;

    @NonNull
    public final LogisticsSummaryBaseBinding rowBinding;

    @NonNull
    public final OrderSummaryBinding3 sectionBinding;

    @NonNull
    public final OrderSummaryBinding statusBinding;

    @NonNull
    public final HeaderBindingBase leftBinding;

    @NonNull
    public final HeaderBindingBase rightBinding;

    @NonNull
    public final OrderHeaderBaseBinding notesBinding;

    @NonNull
    public final TipTotalBinding toolbarBinding;

    /**
     * Bound variable read by getViewModel; null until assigned, and writable only from subclasses
     * or this package since it is protected.
     */
    protected OrderViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable fields a subclass may
     * register; every other argument is stored as-is.
     */
    protected FragmentMyOrderDetailMartBinding(Object bindingComponent, View view, int localFieldCount,
                                               Button button,
                                               OrderTitleBaseBinding summaryBinding,
                                               OrderDetailBaseBinding detailBinding,
                                               OrderHeaderBinding2 priceBinding,
                                               BasketOrderBinding stateBinding,
                                               OrderTrackingBinding ratingBinding,
                                               HeaderBindingBase headerBinding,
                                               OrderRowsBindingBase itemBinding,
                                               OrderItemBaseBinding footerBinding,
                                               LogisticsSummaryBaseBinding rowBinding,
                                               OrderSummaryBinding3 sectionBinding,
                                               OrderSummaryBinding statusBinding,
                                               HeaderBindingBase leftBinding,
                                               HeaderBindingBase rightBinding,
                                               OrderHeaderBaseBinding notesBinding,
                                               TipTotalBinding toolbarBinding) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.summaryBinding = summaryBinding;
        this.detailBinding = detailBinding;
        this.priceBinding = priceBinding;
        this.stateBinding = stateBinding;
        this.ratingBinding = ratingBinding;
        this.headerBinding = headerBinding;
        this.itemBinding = itemBinding;
        this.footerBinding = footerBinding;
        this.rowBinding = rowBinding;
        this.sectionBinding = sectionBinding;
        this.statusBinding = statusBinding;
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
        this.notesBinding = notesBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Each subclass decides how the new model is stored and which bindings it invalidates.
     */
    public abstract void setViewModel(OrderViewModel viewModel);

    public OrderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMyOrderDetailMartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one has been set.
        return inflateWithBindingComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Path for callers that supply their own component; despite its name, stateBinding is that
     * binding component, passed straight through to inflateInternal along with parent and
     * attachToParent.
     */
    @Deprecated
    @NonNull
    public static FragmentMyOrderDetailMartBinding inflateWithBindingComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object stateBinding) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_order_detail_mart, parent, attachToParent,
                stateBinding);
    }
}
