/*
 * Binds a layout holding a single LottieAnimationView under a ConstraintLayout root. inflate adds
 * the root to the parent only when asked, then passes it to bind. bind resolves the animation view
 * by id and fails with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class LottieBinding {

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds2.lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lottieAnimation;
            LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The root is cast, so a root of another type throws ClassCastException instead of the
            // missing-view error.
            return new LottieBinding((ConstraintLayout) rootView, animation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null whenever bind returns, because a failed lookup throws before construction.
     */
    @NonNull
    public final LottieAnimationView animation;

    private LottieBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }
}
