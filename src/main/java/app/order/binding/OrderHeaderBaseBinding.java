/*
 * Holds the icons, containers and text views of an order header as public final fields, together
 * with an OrderViewModel slot that a subclass fills through setViewModel. The constructor passes
 * the binding component, root and observed-field count to ViewDataBinding and stores each resolved
 * view unchanged.
 */
package app.order.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeftIcon;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutBody;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvPrice;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected OrderViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same name; localFieldCount tells
     * ViewDataBinding how many observed sources the subclass will register.
     */
    protected OrderHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageView ivLeftIcon,
                                     ImageView ivRightIcon,
                                     LinearLayout layoutContent,
                                     ConstraintLayout layoutHeader,
                                     ConstraintLayout layoutBody,
                                     TextView tvTitle,
                                     TextView tvSubtitle,
                                     TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPrice = tvPrice;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
