/*
 * Gives typed access to the five required child views of the fragment_menu_modifier layout, whose
 * root must be a ConstraintLayout. Either inflate method builds that layout and passes it to bind.
 * bind looks each child up in a fixed order and throws a NullPointerException naming the first
 * missing ID, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

public final class FragmentMenuModifierBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btBasket;

    @NonNull
    public final ConstraintLayout clBasket;

    @NonNull
    public final ConstraintLayout csLayoutMenuModifier;

    @NonNull
    public final CustomStateLayout customStateNotFound;

    @NonNull
    public final RecyclerView rvMenuModifyList;

    private FragmentMenuModifierBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Button button, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3, @NonNull CustomStateLayout customStateLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.btBasket = button;
        this.clBasket = constraintLayout2;
        this.csLayoutMenuModifier = constraintLayout3;
        this.customStateNotFound = customStateLayout;
        this.rvMenuModifyList = recyclerView;
    }

    @NonNull
    public static FragmentMenuModifierBinding bind(@NonNull View view) {
        // i records the ID being searched before each lookup. For example, if btBasket and
        // clBasket exist but csLayoutMenuModifier does not, the exception names
        // csLayoutMenuModifier and the last two lookups are skipped.
        int i = R.id.btBasket;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btBasket);
        if (button != null) {
            i = R.id.clBasket;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clBasket);
            if (constraintLayout != null) {
                i = R.id.csLayoutMenuModifier;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.csLayoutMenuModifier);
                if (constraintLayout2 != null) {
                    i = R.id.customStateNotFound;
                    CustomStateLayout customStateLayout = (CustomStateLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.customStateNotFound);
                    if (customStateLayout != null) {
                        i = R.id.rvMenuModifyList;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                R.id.rvMenuModifyList);
                        if (recyclerView != null) {
                            // The root is cast to ConstraintLayout only here, so a root of another
                            // class throws ClassCastException after all five children were found.
                            return new FragmentMenuModifierBinding((ConstraintLayout) view, button, constraintLayout, constraintLayout2, customStateLayout, recyclerView);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName converts the ID in i to its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentMenuModifierBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, so the root's layout attributes are not resolved
        // against any parent, and the caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMenuModifierBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the returned view is the layout root. When z is true
        // the root is added to viewGroup afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_menu_modifier, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
