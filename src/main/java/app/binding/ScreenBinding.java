/*
 * Declares the data-binding holder for the screen layout: an abstract ViewDataBinding whose
 * concrete subclass supplies setViewModel and the binding logic. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component. The constructor receives
 * child views that were already found, including a Guideline and a CoordinatorLayout. viewModel
 * holds the DialogMessageDisplay that subclasses store through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.errors.factories.DialogMessageDisplay;
import res.ids.LayoutIds2;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ScreenBinding extends ViewDataBinding {

    /**
     * Protected so the concrete subclass can write it in setViewModel.
     */
    protected DialogMessageDisplay viewModel;

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
        // possibly null, and it is forwarded unchanged.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. You should call {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ScreenBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast relies on the data-binding mapper returning this type for LayoutIds2.screen;
        // any other mapping fails with ClassCastException.
        return (ScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.screen, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(DialogMessageDisplay viewModel);

    @NonNull
    public final CustomGradientTextView gradientText;

    @NonNull
    public final Button button;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CoordinatorLayout coordinator;

    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomGradientTextView gradientText, Button button, Guideline guideline,
            CoordinatorLayout coordinator, LinearLayout linearLayout, TextView titleText,
            TextView subtitleText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for change
        // notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientText = gradientText;
        this.button = button;
        this.guideline = guideline;
        this.coordinator = coordinator;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
