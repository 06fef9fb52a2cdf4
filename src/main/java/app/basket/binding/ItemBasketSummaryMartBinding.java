/*
 * Declares the summary row's views and two inputs, a view model and a nullable total flag, whose
 * setters a subclass implements. ItemBasketSummaryNormalBinding uses both inputs to choose the
 * amount shown in amountView.
 */
package app.basket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBasketSummaryMartBinding extends ViewDataBinding {
    protected app.injection.providers.BasketMartViewModel mViewModel;
    /**
     * May be null; ItemBasketSummaryNormalBinding unboxes null as false.
     */
    protected java.lang.Boolean mTotal;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView titleView;
    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView amountView;
    /**
     * The views are passed in by position, so a subclass must supply them in this order.
     */
    protected ItemBasketSummaryMartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , th.co.selrira.common.view.custom.CustomGradientTextView titleView
        , th.co.selrira.common.view.custom.CustomGradientTextView amountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.amountView = amountView;
    }
    public abstract void setTotal(@Nullable java.lang.Boolean Total);

    public abstract void setViewModel(@Nullable app.injection.providers.BasketMartViewModel ViewModel);
}
