/*
 * Holds final references to the seventeen views of the tip payment process screen, plus the
 * TippingViewModel that feeds some of them. The views are eight text views, two images, a Lottie
 * animation, a plain separator view, a scroll view, two constraint layouts, a linear layout and a
 * card view. Instances come from the static inflate methods, which inflate
 * R.layout.fragment_tip_payment_process through the data binding base class.
 * FragmentTipPaymentProcessBindingImpl supplies the constructor arguments from its mapped views
 * and implements setModel, which decides which model value reaches which view.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.di.factories.TippingViewModel;
import th.in.robinhood.pelnerix.R;

public abstract class FragmentTipPaymentProcessBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CardView paymentCard;
    @NonNull
    public final ImageView shopImage;
    @NonNull
    public final ImageView riderImage;
    @NonNull
    public final LinearLayout nickNameLayout;
    @NonNull
    public final ConstraintLayout paymentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView paymentTitleText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView riderNameText;
    @NonNull
    public final TextView shopAmountText;
    @NonNull
    public final TextView riderAmountText;
    @NonNull
    public final TextView processingStatusText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final LottieAnimationView processingAnimation;
    @NonNull
    public final View vaSeparator;
    /**
     * Written by setModel in the subclass and null until then; a null model makes the bound views
     * receive null values.
     */
    protected TippingViewModel model;

    /**
     * The subclass passes its mapped views by position, so argument order is the whole contract.
     * Many parameters share the TextView type, so a swapped pair would still compile but wire the
     * wrong views to these fields.
     */
    protected FragmentTipPaymentProcessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout contentLayout, CardView paymentCard,
        ImageView shopImage, ImageView riderImage, LinearLayout nickNameLayout,
        ConstraintLayout paymentLayout, ScrollView scrollView, TextView paymentTitleText,
        TextView shopNameText, TextView riderNameText, TextView shopAmountText,
        TextView riderAmountText, TextView processingStatusText, TextView cancelText,
        TextView nickNameText, LottieAnimationView processingAnimation, View vaSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.paymentCard = paymentCard;
        this.shopImage = shopImage;
        this.riderImage = riderImage;
        this.nickNameLayout = nickNameLayout;
        this.paymentLayout = paymentLayout;
        this.scrollView = scrollView;
        this.paymentTitleText = paymentTitleText;
        this.shopNameText = shopNameText;
        this.riderNameText = riderNameText;
        this.shopAmountText = shopAmountText;
        this.riderAmountText = riderAmountText;
        this.processingStatusText = processingStatusText;
        this.cancelText = cancelText;
        this.nickNameText = nickNameText;
        this.processingAnimation = processingAnimation;
        this.vaSeparator = vaSeparator;
    }

    /**
     * Storing the model only schedules work; the views change on the next executeBindings pass.
     */
    public abstract void setModel(TippingViewModel model);

    @NonNull
    public static FragmentTipPaymentProcessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTipPaymentProcessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding class created for
        // R.layout.fragment_tip_payment_process extends this type; otherwise it throws
        // ClassCastException.
        return (FragmentTipPaymentProcessBinding)inflateInternal(inflater, R.layout.fragment_tip_payment_process, root, attachToRoot, bindingComponent);
    }
}
