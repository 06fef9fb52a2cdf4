/*
 * Holds typed references to the views of a card-entry form, together with an EditCardDetailDisplay
 * model. A concrete subclass finds the views in the inflated layout and passes them to the
 * constructor. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then stores each view in a final field. The model lives in mViewModel.
 * getViewModel reads it back, while setViewModel is left abstract so the subclass can mark its
 * bindings dirty and schedule a rebind.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAddPaymentBinding extends ViewDataBinding {

    /**
     * Last model given to the subclass's setViewModel. It is null until that call, and
     * getViewModel then returns null.
     */
    protected app.basket.response.EditCardDetailDisplay mViewModel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBody;
    @NonNull
    public final EditText etCardNumber;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivCardIcon;
    @NonNull
    public final ImageView ivCardBrand;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout llFormFields;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvHint;

    protected AbstractAddPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        , androidx.constraintlayout.widget.ConstraintLayout layoutBody
        , EditText etCardNumber
        , FrameLayout flContainer
        , ImageView ivCardIcon
        , ImageView ivCardBrand
        , ImageView ivClear
        , LinearLayout llFormFields
        , LinearLayout llBottom
        , TextView tvTitle
        , TextView tvHint
    ) {
        // The superclass call has to come first. Each view field is final, so it is assigned
        // exactly once here and keeps that view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.etCardNumber = etCardNumber;
        this.flContainer = flContainer;
        this.ivCardIcon = ivCardIcon;
        this.ivCardBrand = ivCardBrand;
        this.ivClear = ivClear;
        this.llFormFields = llFormFields;
        this.llBottom = llBottom;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }
    public app.basket.response.EditCardDetailDisplay getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations store the value in mViewModel so that getViewModel and the binding pass both
     * see it.
     */
    public abstract void setViewModel(app.basket.response.EditCardDetailDisplay ViewModel);
}
