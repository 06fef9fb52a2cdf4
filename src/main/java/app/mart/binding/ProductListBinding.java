/*
 * Abstract data-binding holder for a list screen. It exposes the retry button, root, RecyclerView,
 * shimmer placeholder and empty text, and keeps the listener and viewState variables whose
 * abstract setters a generated subclass supplies.
 */
package app.mart.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.CarouselType;
import app.home.model.LoadState;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set through setListener; getListener returns it as stored, which is null until it is set.
     */
    protected LoadState listener;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected CarouselType viewState;

    public LoadState getListener() {
        return listener;
    }

    /**
     * Assignment is positional: button becomes retryButton, layout becomes recyclerView,
     * frameLayout becomes shimmerLayout and product becomes emptyText.
     */
    protected ProductListBinding(Object view, View root, int fieldIndex, Button button, ConstraintLayout component0, RecyclerView layout,
                                 ShimmerFrameLayout frameLayout, TextView product) {
        super(view, root, fieldIndex);
        this.retryButton = button;
        this.rootLayout = component0;
        this.recyclerView = layout;
        this.shimmerLayout = frameLayout;
        this.emptyText = product;
    }

    public abstract void setListener(LoadState listener);

    public abstract void setViewState(CarouselType viewState);
}
