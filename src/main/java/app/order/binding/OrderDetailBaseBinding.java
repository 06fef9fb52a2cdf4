/*
 * Holds the views of an order detail screen, including three nested bindings for included layouts,
 * plus an OrderViewModel slot set through setViewModel. A subclass such as OrderDetailBinding
 * resolves everything and passes it to the constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and stores each argument unchanged.
 */
package app.order.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ActivityDetailBinding includeMartAddress;

    @NonNull
    public final RelativeLayout layoutDriverName;

    @NonNull
    public final ChatEntryBinding includeDriverHeader;

    @NonNull
    public final HeaderTextBinding includeDriver;

    @NonNull
    public final LinearLayout layoutDriverContact;

    @NonNull
    public final TextView tvDriverContact;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until setViewModel runs; OrderDetailBinding passes it on to two of the nested bindings.
     */
    protected OrderViewModel viewModel;

    protected OrderDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ActivityDetailBinding includeMartAddress,
                                     RelativeLayout layoutDriverName,
                                     ChatEntryBinding includeDriverHeader,
                                     HeaderTextBinding includeDriver,
                                     LinearLayout layoutDriverContact,
                                     TextView tvDriverContact,
                                     TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.includeMartAddress = includeMartAddress;
        this.layoutDriverName = layoutDriverName;
        this.includeDriverHeader = includeDriverHeader;
        this.includeDriver = includeDriver;
        this.layoutDriverContact = layoutDriverContact;
        this.tvDriverContact = tvDriverContact;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind rather than updating
     * views immediately.
     */
    public abstract void setViewModel(OrderViewModel viewModel);

}
