/*
 * Holds a title and an amount text view for one receipt total row, plus the TipDetailViewModel
 * behind them. TipReceiptShopBindingImpl supplies both views and implements setModel, writing the
 * receipt's shop name into amountText.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;

public abstract class ItemTipReceiptTotalBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    protected TipDetailViewModel model;

    protected ItemTipReceiptTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
    }

    public abstract void setModel(TipDetailViewModel model);
}
