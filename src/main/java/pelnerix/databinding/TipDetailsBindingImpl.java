/*
 * Binds a TipPaymentViewModel to the tip payment layout, which includes three layouts with their
 * own bindings: a header, a details section and a total row. The parent keeps five dirty bits, one
 * per included binding, one for its model and one for invalidate all. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all three children. Each executeBindings
 * pass hands the model to the details and total bindings when the model or invalidate-all bit is
 * set, then runs every child's pending bindings in the same pass. This class gives the header
 * binding no model.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipPaymentViewModel;
import th.in.robinhood.pelnerix.BR;
import th.in.robinhood.pelnerix.R;

public class TipDetailsBindingImpl extends FragmentTipPaymentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three includes sit inside the view at slot 1, the LinearLayout kept as mboundView1,
        // and take slots 2, 3 and 4 in listed order: header, details, total.
        sIncludes.setIncludes(
            1
            , new String[] {"item_header_tip_details", "item_tip_details", "item_tip_total_details"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.item_header_tip_details,
                R.layout.item_tip_details, R.layout.item_tip_total_details});
        // Slots 5 to 7 are found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTipSummaryDetails, 5);
        sViewsWithIds.put(R.id.flSelectPayment, 6);
        sViewsWithIds.put(R.id.btPurchase, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public TipDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the LinearLayout, three include bindings and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TipDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves slots 0 to 2 for the included bindings, matching the cases
        // in onFieldChange. Slot 7 becomes payButton, slot 6 paymentContainer, and slot 5, the
        // view with id lyTipSummaryDetails, rootLayout.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (pelnerix.databinding.MenuSectionBindingBase) bindings[3]
            , (pelnerix.databinding.CardHeaderBaseBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (pelnerix.databinding.ItemTipTotalDetailsBinding) bindings[4]
            );
        // The root and the LinearLayout were found by binding tags; both tags are cleared once
        // mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each child, so a child's own rebind request is
        // routed through this binding instead of being scheduled alone.
        setContainedBinding(this.tipDetailsBinding);
        setContainedBinding(this.tipHeaderBinding);
        setContainedBinding(this.tipTotalBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 4 alone, which the 0x18 mask in
                // executeBindings picks up.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so the next pass redraws them completely, not only the
        // values the parent pushes.
        tipHeaderBinding.invalidateAll();
        tipDetailsBinding.invalidateAll();
        tipTotalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each child in turn; a pending child makes the whole
        // binding pending, because executeBindings runs the children too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (tipDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (tipTotalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 2 are the header, details and total bindings. Their bits (0x1, 0x2, 0x4) lie
        // outside the 0x18 mask, so they do not push the model again; they only keep
        // hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((pelnerix.databinding.CardHeaderBaseBinding) object, fieldId);
            case 1 :
                return onChangeDetailsModel((pelnerix.databinding.MenuSectionBindingBase) object, fieldId);
            case 2 :
                return onChangeTotalModel((pelnerix.databinding.ItemTipTotalDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderModel(pelnerix.databinding.CardHeaderBaseBinding HeaderModel, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and sets
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsModel(pelnerix.databinding.MenuSectionBindingBase DetailsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalModel(pelnerix.databinding.ItemTipTotalDetailsBinding TotalModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any LiveData in its layout is observed on the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.tipHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.tipDetailsBinding.setLifecycleOwner(lifecycleOwner);
        this.tipTotalBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(TipPaymentViewModel Model) {
        // The field is written before the bit is set, so a bind that sees the bit reads the new
        // model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // BR id of the bound variable
        notifyPropertyChanged(7143424);
        // Schedules one pass; several setModel calls before it runs share it.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock the setters use, so a change that arrives
        // mid-pass sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.di.factories.TipPaymentViewModel model = this.model;

        // 0x18 is the model bit 0x8 plus invalidate-all 0x10. For example, setModel leaves 0x8,
        // and 0x8 & 0x18 = 8, so both children get the model; flags of only 0x1 give 0 and skip
        // this block.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null model is passed on unchanged; the details binding receives it through
                // setViewModel and the total row through setModel.
                this.tipDetailsBinding.setViewModel(model);
                this.tipTotalBinding.setModel(model);
        }
        // These run outside the if, so each child's pending bits are flushed in this pass even
        // when the parent's model is unchanged; handing the model over first lets the children
        // bind it in the same pass.
        ViewDataBinding.executeBindingsOn(tipHeaderBinding);
        ViewDataBinding.executeBindingsOn(tipDetailsBinding);
        ViewDataBinding.executeBindingsOn(tipTotalBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerModel
        flag 1 (0x2L): detailsModel
        flag 2 (0x4L): totalModel
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model's id is accepted; any other id returns false.
        if (7143424 == variableId) {
            setModel((TipPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
