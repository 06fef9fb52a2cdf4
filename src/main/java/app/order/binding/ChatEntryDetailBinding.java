/*
 * Binds a chat-entry row to an OrderViewModel by observing the model's basket LiveData. When that
 * LiveData emits, the model is replaced or everything is invalidated, it rereads the driver from
 * the current detail. It then pushes the driver image and name, plus the whole detail, into the
 * avatar, title and subtitle views. Dirty bits in mDirtyFlags are guarded by the instance lock:
 * setViewModel, onFieldChange and invalidateAll set them, and executeBindings consumes them in one
 * pass.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class ChatEntryDetailBinding extends ChatEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the chat entry view into slot 4, so mapBindings finds it by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chatEntryView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 that the view model was replaced, and 0x4 a
     * full refresh. The initial value sets every bit until the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChatEntryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a five-slot array. Slot 0 is the root
        // LinearLayout, slots 1 to 3 are the tagged avatar, title and subtitle views, and slot 4
        // is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatEntryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (th.co.selrira.view.custom.ChatEntryView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial bits give way to the single
                // full-refresh bit, which still falls inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel ViewModel) {
        // The model is stored before its dirty bit is set, so the next executeBindings reads the
        // new model and re-registers slot 0 on its LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, matching the localFieldCount of 1 given to the base
        // constructor. Reports for any other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetail((androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true so a rebind follows; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock. A change reported while the
            // views are being updated therefore sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderDetailDriverImage = null;
        app.mart.order.MartDriverDisplay viewModelOrderDetailDriver = null;
        java.lang.String viewModelOrderDetailDriverName = null;
        app.factories.composite.OrderViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> viewModelOrderDetail = null;
        app.mart.order.MartMyOrderDetailDisplay viewModelOrderDetailGetValue = null;

        // Every bit leads to the same full reread. For example, after setViewModel only 0x2 is
        // set, 0x2 & 0x7 is 2, and the driver is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getBasketLiveData();
                }
                // Replaces any earlier slot 0 registration. With a null model, null is passed and
                // nothing is observed.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                // Each link is null-checked, so a missing value or driver leaves the image and
                // name null. The views are then still updated with those nulls.
                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().driver
                    viewModelOrderDetailDriver = viewModelOrderDetailGetValue.getDriver();
                }


                if (viewModelOrderDetailDriver != null) {
                    // read viewModel.orderDetail.getValue().driver.image
                    viewModelOrderDetailDriverImage = viewModelOrderDetailDriver.getImage();
                    // read viewModel.orderDetail.getValue().driver.name
                    viewModelOrderDetailDriverName = viewModelOrderDetailDriver.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            OrderViewsKt.loadRiderImage(this.avatarImage, viewModelOrderDetailDriverImage);
            TextViewBindingAdapter.setText(this.titleText, viewModelOrderDetailDriverName);
            OrderViewsKt.setRatingButton(this.subtitleText, viewModelOrderDetailGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the model untouched and returns false.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
