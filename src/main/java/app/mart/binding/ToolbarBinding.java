/*
 * Abstract data-binding holder for a shop toolbar. It exposes the back, share and favorite
 * controls, the toolbar, its layout and the title text, and keeps the title and merchant variables
 * whose setters the generated subclass supplies.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mart.landing.ShopViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ivShare;

    @NonNull
    public final ImageButton ivFavorite;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stored by the subclass through setTitle.
     */
    protected String title;

    protected ShopViewModel merchant;

    /**
     * Parameter names do not match the fields: view4 fills ivShare and backBtn fills
     * ivFavorite. Only position decides.
     */
    protected ToolbarBinding(Object view, View root, int fieldIndex, ImageView view2, ConstraintLayout view3, ImageButton view4, ImageButton backBtn,
                             Toolbar component0, TextView layout) {
        super(view, root, fieldIndex);
        // The remaining positions map view2 to ivBack, view3 to toolbarLayout and layout to
        // tvTitle.
        this.ivBack = view2;
        this.toolbarLayout = view3;
        this.ivShare = view4;
        this.ivFavorite = backBtn;
        this.toolbar = component0;
        this.tvTitle = layout;
    }

    public abstract void setTitle(String title);

    public abstract void setMerchant(ShopViewModel merchant);
}
