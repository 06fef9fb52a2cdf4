/*
 * Maps the toolbar's views by id, keeps a dirty bitmask, and on each executeBindings writes the
 * view model's selected balance into tvCoinBalance. setViewModel, invalidateAll and changes to the
 * balance LiveData each set a bit and lead to a rebind. executeBindings clears the mask,
 * re-registers on the current LiveData and updates the text when any bit was set.
 */
package app.coin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.amount.domain.CoinBalanceDisplay;
import coin.TransactionHistoryViewModel;
import th.in.robinhood.R;

/** Binds custom_coin_collapse_toolbar: the balance text follows the view model's selected balance. */
public class CoinDetailBindingImpl extends CoinDetailBinding {

    /**
     * Puts appBarLayout in slot 1 and tvCoinBalance in slot 2 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.tvCoinBalance, 2);
    }
    // 0x1 the balance LiveData, 0x2 the view model, 0x4 a full rebind.
    private long mDirtyFlags = -1L;

    public CoinDetailBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CoinDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, slot 0, which executeBindings uses for
        // the balance LiveData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes the text even before any view model is
        // set; the text is then null.
        invalidateAll();
    }

    @Override
    public void setViewModel(final TransactionHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        // Changed under the same lock that hasPendingBindings and executeBindings take.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(7340032);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 7340032 is accepted; any other id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException.
        if (variableId != 7340032) return false;
        setViewModel((TransactionHistoryViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than ORing into it; 0x4 on its own still passes the 0x7 test in
        // executeBindings.
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only a change in local slot 0 with field id 0 marks the balance dirty; anything else is
        // ignored.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The mask is read and cleared in one locked step, so a change arriving during this pass
        // sets a fresh bit for the next pass.
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0L; }
        LiveData<CoinBalanceDisplay> balance = viewModel != null ? viewModel.getSelectedTransaction() : null;
        // Registration happens on every pass, so a new view model moves the observer to its
        // LiveData, and a null view model leaves slot 0 with nothing observed.
        updateLiveDataRegistration(0, balance);
        CoinBalanceDisplay value = balance != null ? balance.getValue() : null;
        // Any of the three bits triggers the write. For example, after setViewModel the mask is
        // 0x2, and 0x2 & 0x7 = 0x2, so the text updates. A null view model, LiveData or value sets
        // the text to null.
        if ((dirty & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(tvCoinBalance, value != null ? value.getBalanceWithFormatted() : null);
        }
    }
}
