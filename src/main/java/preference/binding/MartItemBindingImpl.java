/*
 * Binds one item row: the heart overlay follows item.isSelected(), and the title shows
 * getPreferenceNameTh() when selected is true or getPreferenceNameEn() otherwise. Each setter sets
 * its own dirty bit and requests a rebind; executeBindings tests masks over those bits so the
 * heart is redrawn only when the item changes or on invalidate, and the title whenever either
 * input changes.
 */
package preference.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.preference.R;
import preference.PreferenceDisplay;

public class MartItemBindingImpl extends MartItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Only the card has an id; root, heart image and title sit in slots 0 to 2 found by tag,
        // which is why mapBindings gets a size of 4.
        viewIds.put(R.id.cvPreferenceMart, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private MartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.heartImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the invalidate bit; it falls inside both masks 0x5 and 0x7, so every view
            // is refreshed.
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
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x2 changes only the title, since the heart mask 0x5 excludes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667712);
        super.requestRebind();
    }

    @Override
    public void setItem(PreferenceDisplay item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new item refreshes both heart and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a setter mid-bind survive to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferenceDisplay item = this.item;
        Boolean selected = this.selected;
        boolean itemIsSelected = false;
        android.graphics.drawable.Drawable heartImageAndroidDrawableForegroundMartWhiteHeartDraw = null;
        java.lang.String itemPreferenceNameEn = null;
        java.lang.String itemPreferenceNameTh = null;
        java.lang.String selectedItemPreferenceName = null;
        boolean selected_ = false;

        // Mask 0x5 is item or invalidate. A null item counts as unselected and yields no overlay.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemIsSelected ? @drawable/foreground_mart_white_heart : null
                heartImageAndroidDrawableForegroundMartWhiteHeartDraw = itemIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(heartImage.getContext(), R.drawable.foreground_mart_white_heart) : null;
        }
        // Mask 0x7 is any input. A null selected unboxes to false; bit 0x10 (selected) or 0x8 (not
        // selected) then records which name the title needs.
        if ((dirtyFlags & 0x7L) != 0) {


                selected_ = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x7L) != 0) {
                if(selected_) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only the name that will be shown is read, and only for a non-null item. Example:
        // selected true with an item present sets 0x10, so getPreferenceNameTh() is called and
        // getPreferenceNameEn() is skipped; with a null item both stay null and the title gets
        // null text.
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x8L) != 0 && item != null) {
                    // read item.getPreferenceNameEn()
                    itemPreferenceNameEn = item.getPreferenceNameEn();
                }
                if ((dirtyFlags & 0x10L) != 0 && item != null) {
                    // read item.getPreferenceNameTh()
                    itemPreferenceNameTh = item.getPreferenceNameTh();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read selected ? item.preferenceNameTh : item.preferenceNameEn
                selectedItemPreferenceName = selected_ ? itemPreferenceNameTh : itemPreferenceNameEn;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 23

            if (getBuildSdkInt() >= 23) {
                this.heartImage.setForeground(heartImageAndroidDrawableForegroundMartWhiteHeartDraw);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on a change of either input or invalidate, after the name choice above is
            // complete.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, selectedItemPreferenceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? item.preferenceNameTh : item.preferenceNameEn
        flag 4 (0x10L): selected ? item.preferenceNameTh : item.preferenceNameEn
        flag 5 (0x20L): item.isSelected() ? @drawable/foreground_mart_white_heart : null
        flag 6 (0x40L): item.isSelected() ? @drawable/foreground_mart_white_heart : null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (7667712 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (7667713 == variableId) {
            setItem((PreferenceDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
