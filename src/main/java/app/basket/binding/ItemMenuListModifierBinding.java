/*
 * View-binding holder for item_menu_list_modifier. Under a ConstraintLayout root it holds a
 * RecyclerView for a group's items, TextViews for the group's name and condition, and a
 * CustomGradientTextView for the required marker. bind resolves the four children by id and
 * returns a holder only if every one exists. inflate creates the tree, attaches it to parent only
 * when asked and delegates to bind.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.basket.R;

public final class ItemMenuListModifierBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView menuGroupItemList;

	@NonNull
	public final TextView groupItemCondition;

	@NonNull
	public final TextView groupItemName;

	@NonNull
	public final CustomGradientTextView groupItemRequired;

	private ItemMenuListModifierBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView menuGroupItemList,
			@NonNull TextView groupItemCondition,
			@NonNull TextView groupItemName,
			@NonNull CustomGradientTextView groupItemRequired
	) {
		this.rootView = rootView;
		this.menuGroupItemList = menuGroupItemList;
		this.groupItemCondition = groupItemCondition;
		this.groupItemName = groupItemName;
		this.groupItemRequired = groupItemRequired;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemMenuListModifierBinding bind(@NonNull final View view) {
		// Lookups run list, condition, name, required; id tracks the current one so a missing view
		// is reported by its own id.
		int id = R.id.rvMenuGroupItemList;
		final RecyclerView menuGroupItemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		if (menuGroupItemList != null) {
			id = R.id.tvGroupItemCondition;
			final TextView groupItemCondition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			if (groupItemCondition != null) {
				id = R.id.tvGroupItemName;
				final TextView groupItemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
				if (groupItemName != null) {
					id = R.id.tvGroupItemRequired;
					final CustomGradientTextView groupItemRequired = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
					if (groupItemRequired != null) {
						// The root is cast only after all four children are found.
						return new ItemMenuListModifierBinding((ConstraintLayout) view, menuGroupItemList, groupItemCondition, groupItemName, groupItemRequired);
					}
				}
			}
		}
		// Reached when any lookup returns null, and names that id's resource in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

		@NonNull
	public static ItemMenuListModifierBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
			// Parent is passed for layout params while attach stays false; the caller's flag
			// decides the addView below.
			final View view = inflater.inflate(R.layout.item_menu_list_modifier, parent, false);
		if (attachToParent) {
				parent.addView(view);
			}
		return ItemMenuListModifierBinding.bind(view);
		}

	}
