/*
 * Binds the fragment_menu_list_modifier layout: inflate creates the tree from a LayoutInflater and
 * optionally adds it to a parent. bind then finds seven child views by ID (a button, three
 * ConstraintLayouts, a RecyclerView and two TextViews) and stores them in final fields along with
 * the root. Callers read the public fields to reach those views, and reach the root through
 * getRoot. A binding exists only when every child was found and the root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * One instance per bound tree; fields are set once in the private constructor and never change.
 */
public final class MenuListModifierBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btAddModifyItem;

    @NonNull
    public final ConstraintLayout csMenuListModifierTitle;

    @NonNull
    public final ConstraintLayout csMenuModifyList;

    @NonNull
    public final ConstraintLayout csSectionButton;

    /**
     * A view of another class under this ID would make the assignment in bind throw
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final RecyclerView rvMenuModifyList;

    @NonNull
    public final TextView tvMenuListModifierPrice;

    @NonNull
    public final TextView tvMenuListModifierTitle;

    private MenuListModifierBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btAddModifyItem,
            @NonNull ConstraintLayout csMenuListModifierTitle,
            @NonNull ConstraintLayout csMenuModifyList,
            @NonNull ConstraintLayout csSectionButton,
            @NonNull RecyclerView rvMenuModifyList,
            @NonNull TextView tvMenuListModifierPrice,
            @NonNull TextView tvMenuListModifierTitle) {
        this.rootView = rootView;
        this.btAddModifyItem = btAddModifyItem;
        this.csMenuListModifierTitle = csMenuListModifierTitle;
        this.csMenuModifyList = csMenuModifyList;
        this.csSectionButton = csSectionButton;
        this.rvMenuModifyList = rvMenuModifyList;
        this.tvMenuListModifierPrice = tvMenuListModifierPrice;
        this.tvMenuListModifierTitle = tvMenuListModifierTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Same object bind was given, so the binding and the caller share one view tree.
        return rootView;
    }

    @NonNull
    public static MenuListModifierBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive the layout root instead of parent; parent
        // still supplies layout parameters when non-null. Because addView is called on parent,
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_menu_list_modifier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuListModifierBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Checks run in field order, so if both csMenuModifyList and rvMenuModifyList are absent
        // only csMenuModifyList is reported, because the break after it skips every later lookup.
        missingId: {
            id = R.id.btAddModifyItem;
            Button btAddModifyItem = ViewBindings.findChildViewById(rootView, id);
            if (btAddModifyItem == null) {
                break missingId;
            }

            id = R.id.csMenuListModifierTitle;
            ConstraintLayout csMenuListModifierTitle = ViewBindings.findChildViewById(rootView, id);
            if (csMenuListModifierTitle == null) {
                break missingId;
            }

            id = R.id.csMenuModifyList;
            ConstraintLayout csMenuModifyList = ViewBindings.findChildViewById(rootView, id);
            if (csMenuModifyList == null) {
                break missingId;
            }

            id = R.id.csSectionButton;
            ConstraintLayout csSectionButton = ViewBindings.findChildViewById(rootView, id);
            if (csSectionButton == null) {
                break missingId;
            }

            id = R.id.rvMenuModifyList;
            RecyclerView rvMenuModifyList = ViewBindings.findChildViewById(rootView, id);
            if (rvMenuModifyList == null) {
                break missingId;
            }

            id = R.id.tvMenuListModifierPrice;
            TextView tvMenuListModifierPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuListModifierPrice == null) {
                break missingId;
            }

            id = R.id.tvMenuListModifierTitle;
            TextView tvMenuListModifierTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuListModifierTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views; the cast on rootView
            // can still fail if the root is not a ConstraintLayout.
            return new MenuListModifierBinding((ConstraintLayout) rootView, btAddModifyItem,
                    csMenuListModifierTitle, csMenuModifyList, csSectionButton, rvMenuModifyList,
                    tvMenuListModifierPrice, tvMenuListModifierTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
