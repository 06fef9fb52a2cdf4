/*
 * Keeps references to two images and a gradient text under a LinearLayout root. bind finds the
 * left image, the right image and then the gradient text, and throws on the first that is missing.
 * inflate builds LayoutIds2.imageGradient and binds the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ImageGradientBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomGradientTextView gradientText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * Private; reached only from bind once all three views are non-null.
     */
    private ImageGradientBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull CustomGradientTextView gradientText) {

        this.rootView = rootView;
        this.gradientText = gradientText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public static ImageGradientBinding bind(@NonNull View rootView) {

        int id = R.id.imageGradientLeftImage;

        ImageView _leftImage_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_leftImage_ != null) {

            id = R.id.imageGradientRightImage;

            ImageView _rightImage_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_rightImage_ != null) {

                id = R.id.imageGradientText;

                CustomGradientTextView _gradientText_ = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_gradientText_ != null) {

                    // The root is cast to LinearLayout only after all three children are found. A
                    // root of another type fails here with ClassCastException.
                    return new ImageGradientBinding((LinearLayout) rootView, _leftImage_, _rightImage_, _gradientText_);
                }
            }
        }

        // id is updated before each lookup. If the left image exists but the right does not, the
        // message names imageGradientRightImage and the gradient text is never searched.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ImageGradientBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {

        // Inflated detached so bind receives the layout root. A true attachToRoot then adds it to
        // viewGroup, which must be non-null.
        View view = inflater.inflate(LayoutIds2.imageGradient, viewGroup, false);

        if (attachToRoot) {

            viewGroup.addView(view);
        }

        return ImageGradientBinding.bind(view);
    }
}
