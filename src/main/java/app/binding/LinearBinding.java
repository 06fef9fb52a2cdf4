/*
 * Wraps an existing LinearLayout root that has no children to look up. bind rejects null and
 * exposes the same view as both rootView and linearContent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearBinding {

    @NonNull
    public static LinearBinding bind(@NonNull View rootView) {
        // The explicit check makes null fail with a named message before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when rootView is not a LinearLayout.
        LinearLayout linearContent = (LinearLayout) rootView;

        return new LinearBinding((LinearLayout) rootView, linearContent);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearContent;

    private LinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearContent) {
        this.rootView = rootView;
        this.linearContent = linearContent;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
