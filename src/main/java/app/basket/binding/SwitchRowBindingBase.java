/*
 * Declares what a switch row binding shares with its subclass: the nullable view model and checked
 * value, written through the abstract setters, and the four views the subclass constructor
 * supplies from its mapped array. Nothing here reacts to changes; in the subclass shown, the
 * setters record the change, mark a dirty bit and request a rebind.
 */
package app.basket.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class SwitchRowBindingBase extends ViewDataBinding {
	@Nullable
	protected BasketMartViewModel mViewModel;
	/**
	 * Null is allowed; the subclass unboxes it to false before use.
	 */
	@Nullable
	protected Boolean mChecked;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final SwitchCompat switchView;
	@NonNull
	public final CustomGradientTextView primaryText;
	@NonNull
	public final CustomGradientTextView secondaryText;

	protected SwitchRowBindingBase(Object bindingComponent, View root, int localFieldCount
			, ImageView icon
			, SwitchCompat switchView
			, CustomGradientTextView primaryText
			, CustomGradientTextView secondaryText
	) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.switchView = switchView;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public abstract void setChecked(@Nullable Boolean checked);

	public abstract void setViewModel(@Nullable BasketMartViewModel viewModel);
}
