/*
 * Binds the custom loading layout. inflate expands R.layout.custom_loading, and bind requires one
 * Lottie animation view by id and keeps it with the root ConstraintLayout. A missing view makes
 * bind throw with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import th.in.robinhood.R;

public final class LoadingBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout in the constructor call.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView lottieLoadingAnimation;

    private LoadingBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView lottieLoadingAnimation) {
        this.root = root;
        this.lottieLoadingAnimation = lottieLoadingAnimation;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return the layout root. It is added to parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            // The single required child; if absent, id still holds R.id.vLottieLoadingAnimation
            // and the message names it.
            id = R.id.vLottieLoadingAnimation;
            LottieAnimationView lottieLoadingAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lottieLoadingAnimation == null) {
                break missingId;
            }

            return new LoadingBinding((ConstraintLayout) rootView, lottieLoadingAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
