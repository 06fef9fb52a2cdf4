/*
 * Keeps references to the views of a video ad: a container, a card, four images, a controls row, a
 * progress bar, three labels and a VideoAdPlayer. bind runs twelve lookups under the given root in
 * a fixed order, each nested inside the previous one. It throws a NullPointerException naming the
 * first id it cannot find, and only calls the private constructor once all twelve views are found.
 * The root is kept as a plain View with no cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.custom.VideoAdPlayer;
import th.in.robinhood.R;

public final class VideoAdBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final VideoAdPlayer videoPlayer;

    /**
     * The parameter order differs from the field order. The body assigns by name, so only the call
     * in bind has to match this order.
     */
    private VideoAdBinding(@NonNull View rootView, @NonNull ConstraintLayout container, @NonNull CardView cardView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull LinearLayout controlsLayout, @NonNull ProgressBar progressBar, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull VideoAdPlayer videoPlayer) {

        this.rootView = rootView;
        this.container = container;
        this.cardView = cardView;
        this.controlsLayout = controlsLayout;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.progressBar = progressBar;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Looks up the container, card, images one to four, controls layout, progress bar, labels one
     * to three, and finally the player. The container is a child found by id, not the root itself.
     */
    @NonNull
    public static VideoAdBinding bind(@NonNull View rootView) {

        int id = R.id.videoAdContainer;

        ConstraintLayout _container_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_container_ != null) {

            id = R.id.videoAdCard;

            CardView _cardView_ = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_cardView_ != null) {

                id = R.id.videoAdImageOne;

                ImageView _imageOne_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_imageOne_ != null) {

                    id = R.id.videoAdImageTwo;

                    ImageView _imageTwo_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                    if (_imageTwo_ != null) {

                        id = R.id.videoAdImageThree;

                        ImageView _imageThree_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                        if (_imageThree_ != null) {

                            id = R.id.videoAdImageFour;

                            ImageView _imageFour_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                            if (_imageFour_ != null) {

                                id = R.id.videoAdControlsLayout;

                                LinearLayout _controlsLayout_ = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                if (_controlsLayout_ != null) {

                                    id = R.id.videoAdProgressBar;

                                    ProgressBar _progressBar_ = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                    if (_progressBar_ != null) {

                                        id = R.id.videoAdLabelOne;

                                        TextView _labelOne_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                        if (_labelOne_ != null) {

                                            id = R.id.videoAdLabelTwo;

                                            TextView _labelTwo_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                            if (_labelTwo_ != null) {

                                                id = R.id.videoAdLabelThree;

                                                TextView _labelThree_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                                if (_labelThree_ != null) {

                                                    id = R.id.videoAdPlayer;

                                                    // Each cast assumes the view with that id has the
                                                    // expected type. A view of another type under
                                                    // videoAdPlayer throws ClassCastException instead of
                                                    // the missing-view error.
                                                    VideoAdPlayer _videoPlayer_ = (VideoAdPlayer) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                                    if (_videoPlayer_ != null) {

                                                        // Reached only when all twelve lookups returned
                                                        // non-null.
                                                        return new VideoAdBinding(rootView, _container_, _cardView_, _imageOne_, _imageTwo_, _imageThree_, _imageFour_, _controlsLayout_, _progressBar_, _labelOne_, _labelTwo_, _labelThree_, _videoPlayer_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the ten views up to videoAdLabelTwo are found but videoAdLabelThree is
        // not, id holds R.id.videoAdLabelThree and the message names it. videoAdPlayer is never
        // searched in that case.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
