/*
 * Declares the data-binding base for a basket screen: a confirm button, a content LinearLayout and
 * nested bindings for each included section, plus five variables: a view model, showFee,
 * submitEnabled, editable and promoCode. Subclasses implement the setters and fill the views. The
 * static inflate methods create an instance from the fragment_basket_mart layout through the
 * library's default component.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;

import th.in.robinhood.basket.R;

public abstract class FragmentBasketMartBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    /**
     * Each section field typed as a binding gives access to an included layout and its own
     * variables, so a caller reaches nested views through these fields.
     */
    @NonNull
    public final CoinSectionBindingBase detailSection;

    @NonNull
    public final ItemMenuBindingBase headerSection;

    @NonNull
    public final BasketSectionBinding sectionSection;

    @NonNull
    public final PaymentMethodBinding paymentSection;

    @NonNull
    public final HelpButtonBindingBase bannerSection;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final OrderSummaryBindingBase summarySection;

    @NonNull
    public final PaymentMethodBindingBase feeSection;

    @NonNull
    public final BasketOrderListBindingBase noteSection;

    @NonNull
    public final SwitchRowBindingBase promoSection;

    @NonNull
    public final ItemBasketAddressMartBinding footerSection;

    @NonNull
    public final ItemBasketSummaryMartBinding itemSection;

    @NonNull
    public final ItemBasketSummarySpecialDiscountMartBinding paymentMethodSection;

    /**
     * This is the price block whose views its own binding fills from the view model's basket
     * LiveData.
     */
    @NonNull
    public final BasketMartPriceBinding priceSection;

    /**
     * The Boolean variables are wrapper types, so they can hold null until their setters run.
     */
    protected Boolean showFee;

    protected Boolean submitEnabled;

    protected Boolean editable;

    /**
     * Null until setPromoCode runs.
     */
    protected String promoCode;

    /**
     * Read back through getViewModel; it stays null until setViewModel is called.
     */
    protected BasketMartViewModel mViewModel;

    /**
     * Parameter order differs from field order; the subclass supplies the section bindings by
     * position, so the two sides must change together.
     */
    protected FragmentBasketMartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, ItemMenuBindingBase headerSection,
            ItemBasketAddressMartBinding footerSection, CoinSectionBindingBase detailSection,
            LinearLayout contentLayout, HelpButtonBindingBase bannerSection,
            OrderSummaryBindingBase summarySection, BasketOrderListBindingBase noteSection,
            BasketMartPriceBinding priceSection, PaymentMethodBindingBase feeSection,
            PaymentMethodBinding paymentSection,
            ItemBasketSummarySpecialDiscountMartBinding paymentMethodSection,
            BasketSectionBinding sectionSection, ItemBasketSummaryMartBinding itemSection,
            SwitchRowBindingBase promoSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.detailSection = detailSection;
        this.contentLayout = contentLayout;
        this.bannerSection = bannerSection;
        this.summarySection = summarySection;
        this.noteSection = noteSection;
        this.priceSection = priceSection;
        this.feeSection = feeSection;
        this.paymentSection = paymentSection;
        this.paymentMethodSection = paymentMethodSection;
        this.sectionSection = sectionSection;
        this.itemSection = itemSection;
        this.promoSection = promoSection;
    }

    public abstract void setViewModel(BasketMartViewModel viewModel);

    /**
     * Returns whatever the last setViewModel stored, or null if none was set.
     */
    public BasketMartViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setShowFee(Boolean showFee);

    public abstract void setSubmitEnabled(Boolean submitEnabled);

    public abstract void setEditable(Boolean editable);

    public abstract void setPromoCode(String promoCode);

    @NonNull
    public static FragmentBasketMartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the component DataBindingUtil currently has as default, so binding
        // adapters come from that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBasketMartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns the
        // generated binding for it; the layout must be a data-binding layout for this cast to
        // hold.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basket_mart, root, attachToRoot, component);
    }
}
