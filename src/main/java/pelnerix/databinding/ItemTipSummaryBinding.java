/*
 * Holds the summary row of a tip receipt: a root layout, three gradient text views for amount,
 * total and fee, a note text and a help button, plus the TipDetailViewModel.
 * ItemTipSummaryBindingImpl supplies these views and, of all six, writes data only into feeText.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;
import th.co.selrira.view.custom.CustomGradientTextView;

public abstract class ItemTipSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomGradientTextView amountText;
    @NonNull
    public final CustomGradientTextView totalText;
    @NonNull
    public final CustomGradientTextView feeText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final android.widget.Button btnHelp;
    /**
     * Set by the subclass's setModel; the subclass reads its result LiveData from it.
     */
    protected TipDetailViewModel model;

    /**
     * The three CustomGradientTextView parameters share a type, so their order alone decides which
     * view becomes amountText, totalText or feeText.
     */
    protected ItemTipSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CustomGradientTextView amountText,
        CustomGradientTextView totalText, CustomGradientTextView feeText, TextView noteText,
        android.widget.Button btnHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.noteText = noteText;
        this.btnHelp = btnHelp;
    }

    public abstract void setModel(TipDetailViewModel model);
}
