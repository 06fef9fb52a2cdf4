/*
 * Binds a TippingViewModel to the tip payment process views, writing six model strings into five
 * of them whenever the model or an invalidate-all request is pending. A long of dirty bits (bit 0
 * for the model, bit 1 for invalidate all) is set under a lock by setModel and invalidateAll, each
 * of which then requests a rebind. executeBindings later takes and clears the bits in one locked
 * step and refreshes all five views together. The model is read as a plain object with no observed
 * fields, so changes inside it reach the views only when setModel or invalidateAll is called
 * again.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.factories.TippingViewModel;
import th.in.robinhood.pelnerix.R;

public class FragmentTipPaymentProcessBindingImpl extends FragmentTipPaymentProcessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id during mapBindings and take slots 6 to 16; slot 0, the
        // root, and slots 1 to 5 carry binding tags instead, which is why the constructor clears
        // six tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.processingAnimation, 7);
        sViewsWithIds.put(R.id.shopAmountText, 8);
        sViewsWithIds.put(R.id.paymentCard, 9);
        sViewsWithIds.put(R.id.cancelText, 10);
        sViewsWithIds.put(R.id.riderAmountText, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.vaSeparator, 13);
        sViewsWithIds.put(R.id.nickNameLayout, 14);
        sViewsWithIds.put(R.id.riderImage, 15);
        sViewsWithIds.put(R.id.shopNameText, 16);
    }

    public FragmentTipPaymentProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root, five tagged views and eleven id views; mapBindings walks
        // the inflated tree once and returns the array the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTipPaymentProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange. The root at
        // slot 0 becomes paymentLayout, slot 3 becomes shopImage, and slots 1, 2, 4 and 5 become
        // the nickname, status, rider name and title text views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.view.View) bindings[13]
            );
        // Each of these six views carried a binding tag only so mapBindings could find it; with
        // the mapping done, the tags are cleared.
        this.shopImage.setTag(null);
        this.paymentLayout.setTag(null);
        this.paymentTitleText.setTag(null);
        this.riderNameText.setTag(null);
        this.processingStatusText.setTag(null);
        this.nickNameText.setTag(null);
        // Stores this binding on the root view so the root can later be traced back to it.
        setRootTag(root);
        // The field initializer has already set all bits to one once super returned; this
        // overwrites them with the invalidate-all bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: invalidate all already causes the same full refresh
                // that a model bit would, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change has been recorded that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered (local field count 0), so no observed change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void setModel(TippingViewModel Model) {
        // The field is written before the bit is set, so any bind that sees the bit also reads the
        // new model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR id of the bound variable
        notifyPropertyChanged(7143424);
        // Schedules a bind instead of running one at once, so several setModel calls before it
        // runs collapse into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the same lock the setters use, so a setModel
            // arriving during the bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRiderName = null;
        java.lang.String modelPaymentType = null;
        java.lang.String modelTipTotalAmount = null;
        java.lang.String modelCardType = null;
        java.lang.String modelShopName = null;
        app.di.factories.TippingViewModel model = this.model;
        java.lang.String modelNickName = null;

        // Mask 0x3 covers both bits. For example, after setModel alone the flags are 0x1, 0x1 &
        // 0x3 = 1, so the model is read and all five views are written.
        long dirtyFlagsAndBR_model = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBR_model != 0) {
            // With a null model all six strings stay null, yet the block below still runs and
            // writes nulls into the views.
            if (model != null) {
                // read model.getRiderName()
                modelRiderName = model.getRiderName();
                // read model.getPaymentType()
                modelPaymentType = model.getPaymentType();
                // read model.getTipTotalAmount()
                modelTipTotalAmount = model.getTipTotalAmount();
                // read model.getCardType()
                modelCardType = model.getCardType();
                // read model.getShopName()
                modelShopName = model.getShopName();
                // read model.getNickName()
                modelNickName = model.getNickName();
            }
        }
        if ((dirtyFlagsAndBR_model) != 0) {
            app.paymentview.PaymentViewUtilsKt.setPaymentIcon(this.shopImage, modelCardType, modelPaymentType);
            // The model's tip total goes to paymentTitleText, its rider name to
            // processingStatusText and its shop name to nickNameText; these pairings, not the view
            // names, decide what each view shows.
            TextViewBindingAdapter.setText(this.paymentTitleText, modelTipTotalAmount);
            // riderNameText's text is built from two values at once, the payment type and the
            // nickname.
            app.paymentview.PaymentViewUtilsKt.setDisplayText(this.riderNameText, modelPaymentType, modelNickName);
            TextViewBindingAdapter.setText(this.processingStatusText, modelRiderName);
            TextViewBindingAdapter.setText(this.nickNameText, modelShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model's variable id is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (7143424 == variableId) {
            setModel((TippingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
