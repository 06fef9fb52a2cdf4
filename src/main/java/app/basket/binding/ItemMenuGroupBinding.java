/*
 * View-binding holder for the item_menu_group layout. It finds a check box, a radio button, name
 * and price TextViews and a divider under a ConstraintLayout root. inflate builds the tree,
 * attaches it if asked and hands it to bind. bind looks up each view in a fixed order and fails on
 * the first one that is missing.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.basket.R;

public final class ItemMenuGroupBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CheckBox cbMenuItem;

	/**
	 * This is the same object as rootView, because bind passes the root for both.
	 */
	@NonNull
	public final ConstraintLayout menuGroupLayout;

	@NonNull
	public final RadioButton rbMenuItem;

	@NonNull
	public final TextView itemName;

	@NonNull
	public final TextView itemPrice;

	@NonNull
	public final View horizontalLine;

	private ItemMenuGroupBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull CheckBox checkBox,
			@NonNull ConstraintLayout menuGroupLayout,
			@NonNull RadioButton radioButton,
			@NonNull TextView itemName,
			@NonNull TextView itemPrice,
			@NonNull View horizontalLine
	) {
		this.rootView = rootView;
		this.cbMenuItem = checkBox;
		this.menuGroupLayout = menuGroupLayout;
		this.rbMenuItem = radioButton;
		this.itemName = itemName;
		this.itemPrice = itemPrice;
		this.horizontalLine = horizontalLine;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemMenuGroupBinding bind(@NonNull final View view) {
		// id is updated before each lookup so that the exception below names the first view not
		// found; for example, if the radio button is absent, id still holds rbMenuItem when the
		// chain falls through.
		int id = R.id.cbMenuItem;
		final CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		if (checkBox != null) {
			// This cast runs only after the check box is found; a root that is not a
			// ConstraintLayout throws ClassCastException here.
			final ConstraintLayout _this = (ConstraintLayout) view;
			id = R.id.rbMenuItem;
			final RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			if (radioButton != null) {
				id = R.id.tvMenuItemName;
				final TextView itemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
				if (itemName != null) {
					id = R.id.tvMenuItemPrice;
					final TextView itemPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
					if (itemPrice != null) {
						id = R.id.vwHorizontalLine4;
						final View horizontalLine = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
						if (horizontalLine != null) {
							return new ItemMenuGroupBinding(_this, checkBox, _this, radioButton, itemName, itemPrice, horizontalLine);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

		@NonNull
	public static ItemMenuGroupBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
			// Inflates against parent for its layout params but does not attach, so the addView
			// below is the only attach and happens only when asked.
			final View view = inflater.inflate(R.layout.item_menu_group, parent, false);
		if (attachToParent) {
				parent.addView(view);
			}
		return ItemMenuGroupBinding.bind(view);
		}

	}
