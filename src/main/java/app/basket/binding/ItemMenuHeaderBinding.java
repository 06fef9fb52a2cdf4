/*
 * View-binding holder for the item_menu_header layout. Under a ConstraintLayout root it gives
 * typed access to a menu image and six TextViews: name, description, price, original price,
 * discount percentage and product limit. inflate creates the tree without attaching it, adds it to
 * parent only on request, then calls bind. bind resolves the seven children in nested order and
 * either builds the holder or throws.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.basket.R;

public final class ItemMenuHeaderBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView menuImage;

	@NonNull
	public final TextView discountPercentage;

	@NonNull
	public final TextView menuDesc;

	@NonNull
	public final TextView menuName;

	@NonNull
	public final TextView menuPrice;

	@NonNull
	public final TextView originalPrice;

	@NonNull
	public final TextView productLimit;

	private ItemMenuHeaderBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ImageView menuImage,
			@NonNull TextView discountPercentage,
			@NonNull TextView menuDesc,
			@NonNull TextView menuName,
			@NonNull TextView menuPrice,
			@NonNull TextView originalPrice,
			@NonNull TextView productLimit
	) {
		this.rootView = rootView;
		this.menuImage = menuImage;
		this.discountPercentage = discountPercentage;
		this.menuDesc = menuDesc;
		this.menuName = menuName;
		this.menuPrice = menuPrice;
		this.originalPrice = originalPrice;
		this.productLimit = productLimit;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemMenuHeaderBinding bind(@NonNull final View view) {
		// Lookups run in this order: ivMenu, tvDiscountPercentage, tvMenuDesc, tvMenuName,
		// tvMenuPrice, tvOriginalPrice, tvProductLimit. id keeps the last one tried, so the
		// message names the first missing view.
		int id = R.id.ivMenu;
		final ImageView menuImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		if (menuImage != null) {
			id = R.id.tvDiscountPercentage;
			final TextView discountPercentage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			if (discountPercentage != null) {
				id = R.id.tvMenuDesc;
				final TextView menuDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
				if (menuDesc != null) {
					id = R.id.tvMenuName;
					final TextView menuName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
					if (menuName != null) {
						id = R.id.tvMenuPrice;
						final TextView menuPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
						if (menuPrice != null) {
							id = R.id.tvOriginalPrice;
							final TextView originalPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
							if (originalPrice != null) {
								id = R.id.tvProductLimit;
								final TextView productLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
								if (productLimit != null) {
									// Reached only when all seven views were found; the root is
									// cast here and must be a ConstraintLayout.
									return new ItemMenuHeaderBinding((ConstraintLayout) view, menuImage, discountPercentage, menuDesc, menuName, menuPrice, originalPrice, productLimit);
								}
							}
						}
					}
				}
			}
		}
		// Reached when any lookup returned null; for example, a layout without tvMenuPrice yields
		// a message ending in that id's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

		@NonNull
	public static ItemMenuHeaderBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
			// Passing false here keeps inflate from adding the view; the check below does the
			// attach, so the view is never added twice.
			final View view = inflater.inflate(R.layout.item_menu_header, parent, false);
		if (attachToParent) {
				parent.addView(view);
			}
		return ItemMenuHeaderBinding.bind(view);
		}

	}
