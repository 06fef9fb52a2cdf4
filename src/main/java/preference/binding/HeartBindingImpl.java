/*
 * Draws a foreground overlay on the heart image when the bound item is selected and removes it
 * otherwise. setItem marks bit 0x1 and requests a rebind; executeBindings snapshots the bits,
 * reads item.isSelected() and sets or clears the foreground.
 */
package preference.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.preference.R;
import preference.PreferenceDisplay;

public class HeartBindingImpl extends HeartBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map: both views are located by tag, slot 0 the card and slot 1 the image, so
     * mapBindings gets an array size of 2.
     */
    private static final android.util.SparseIntArray viewIds = null;

    public HeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private HeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.heartImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first bind runs with the item still null, leaving no foreground.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are registered (local field count is 0), so field changes never
        // dirty this binding.
        return false;
    }

    @Override
    public void setItem(PreferenceDisplay item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear the change under the same id that setVariable accepts for
        // the item.
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keeps any bit set by a concurrent setItem for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferenceDisplay item = this.item;
        boolean itemIsSelected = false;
        android.graphics.drawable.Drawable heartImageAndroidDrawableForegroundWhiteHeartDraw = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item counts as unselected. Example: an item whose isSelected() is true
                // loads the white-heart drawable; false or a null item gives null, clearing any
                // previous overlay.
                if (item != null) {
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemIsSelected ? @drawable/foreground_white_heart : null
                heartImageAndroidDrawableForegroundWhiteHeartDraw = itemIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(heartImage.getContext(), R.drawable.foreground_white_heart) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 23

            if(getBuildSdkInt() >= 23) {
                this.heartImage.setForeground(heartImageAndroidDrawableForegroundWhiteHeartDraw);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isSelected() ? @drawable/foreground_white_heart : null
        flag 3 (0x8L): item.isSelected() ? @drawable/foreground_white_heart : null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7667713 == variableId) {
            setItem((PreferenceDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
