/*
 * Fills a message section from a DialogMessageDisplay view model: a title, a subtitle, a button
 * and a gradient text. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the model's four
 * strings and writes text and visibility to the views. The private constructor gets the views from
 * mapBindings by index and ends with invalidateAll, so the first bind always runs. Changes inside
 * the model are not observed; only a new setViewModel call or invalidateAll refreshes the views.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import th.co.selrira.common.view.custom.CustomGradientTextView;
import res.ids.StateConstants;
import th.in.robinhood.R;
import app.errors.factories.DialogMessageDisplay;

public class DetailSectionBindingImpl extends ScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The guideline has an id but is not otherwise mapped, so it is registered here to land at
     * index 6 of the bindings array. No layouts are included.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailGuideline, 6);
    }
    
    
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate. executeBindings writes the
     * views when either bit is set.
     */
    private long mDirtyFlags = -1L;
    public DetailSectionBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The 7 is the size of the bindings array, and the private constructor reads indices 0 to
        // 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing changing inside the view model triggers
        // a rebind.
        return false;
    }
    
    @Override
    public void setViewModel(DialogMessageDisplay viewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under STATE_LOADING, the same id that setVariable accepts for this model.
        notifyPropertyChanged(StateConstants.STATE_LOADING);
        super.requestRebind();
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setViewModel made while binding
        // sets fresh bits, and those are handled on the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelButtonText = null;
        String viewModelGradientText = null;
        String viewModelTitleText = null;
        String viewModelSubtitleText = null;
        int buttonVisibility = 0;
        int linearLayoutVisibility = 0;
        boolean buttonTextEmpty = false;
        boolean gradientTextEmpty = false;

        DialogMessageDisplay viewModel = this.viewModel;

        // A null view model leaves all four strings null. TextUtils.isEmpty(null) is true, so both
        // the button and linearLayout are hidden and every text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelButtonText = viewModel.getConfirmText();
                viewModelGradientText = viewModel.getCancelText();
                viewModelSubtitleText = viewModel.getMessage();
                viewModelTitleText = viewModel.getTitle();
            }

            // Visibility follows the text. For example, confirm text "OK" with cancel text ""
            // gives a visible button reading "OK" and a hidden linearLayout.
            buttonTextEmpty = TextUtils.isEmpty(viewModelButtonText);
            gradientTextEmpty = TextUtils.isEmpty(viewModelGradientText);

            if ((dirtyFlags & 0x3L) != 0) {

                if(buttonTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                if(gradientTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // 8 hides the view (GONE), 0 shows it
            buttonVisibility = buttonTextEmpty ? 8 : 0;
            linearLayoutVisibility = gradientTextEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The gradient text shows the cancel text and the button shows the confirm text. Text
            // is set even on views that were just hidden.
            TextViewBindingAdapter.setText(this.gradientText, viewModelGradientText);
            TextViewBindingAdapter.setText(this.button, viewModelButtonText);
            this.button.setVisibility(buttonVisibility);
            this.linearLayout.setVisibility(linearLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, so a pending
                // 0x1 is dropped. 0x2 alone still passes the 0x3 check and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private DetailSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions map to views: 0 is the root coordinator, 1 and 2 are the two text views,
        // 3 is the linear layout, 4 the gradient text, 5 the button and 6 the guideline.
        super(bindingComponent, root, 0
            , (CustomGradientTextView) bindings[4]
            , (Button) bindings[5]
            , (Guideline) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
                );
        // Clears the tag on each bound view, then setRootTag links the root to this binding.
        // invalidateAll comes last so the first bind sees every view assigned.
        this.button.setTag(null);
        this.gradientText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.coordinator.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than STATE_LOADING returns false, which tells the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (StateConstants.STATE_LOADING == variableId) {
            setViewModel((DialogMessageDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
