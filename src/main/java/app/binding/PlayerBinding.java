/*
 * Binds the player layout: a RelativeLayout root holding a PlayerView, three images, three image
 * buttons, four LinearLayout control groups, a progress bar, a seek bar and four text views.
 * inflate creates the layout and hands the root to bind. bind resolves eighteen children by id one
 * after another and returns an immutable holder only when every one is found. The root is exposed
 * twice: as rootView through getRoot, and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class PlayerBinding {

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds2.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the first missing view in
        // the order below. For example, if both seekBar and errorText are absent, only the seek
        // bar's id is reported.
        int id;
        missingId: {
            id = R.id.playerContent;
            // Unlike the bindings that reuse their root as contentLayout, this one is a separate
            // child found by id under the RelativeLayout root.
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.playerThumbnail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.playerCover;
            ImageView cover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.playButton;
            // Each cast assumes the view type in the layout. A view with this id but of another
            // class throws ClassCastException rather than the missing-view error.
            ImageButton playButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.rewindButton;
            ImageButton rewindButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) {
                break missingId;
            }

            id = R.id.forwardButton;
            ImageButton forwardButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.playerLogo;
            ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The four LinearLayout groups are checked in left, center, right, bottom order, and a
            // missing group stops the lookups at that point.
            id = R.id.leftControls;
            LinearLayout leftControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftControls == null) {
                break missingId;
            }

            id = R.id.centerControls;
            LinearLayout centerControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (centerControls == null) {
                break missingId;
            }

            id = R.id.rightControls;
            LinearLayout rightControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightControls == null) {
                break missingId;
            }

            id = R.id.bottomControls;
            LinearLayout bottomControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomControls == null) {
                break missingId;
            }

            // There is no lookup here: container is the root itself. The cast does not depend on
            // the lookups around it and fails with ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.playerProgress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.playerSeekBar;
            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.positionText;
            TextView positionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.durationText;
            TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.playerTitle;
            // titleText and errorText share the TextView type, so only their ids keep them apart;
            // the casts cannot catch a swapped id.
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.playerView;
            // This is the last lookup, so reaching the return means all eighteen children were
            // found.
            PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, not the field declaration
            // order below. Several arguments share a type, so a swap would still compile.
            return new PlayerBinding((RelativeLayout) rootView, contentLayout, thumbnail, cover,
                    playButton, rewindButton, forwardButton, logo, leftControls, centerControls,
                    rightControls, bottomControls, container, progress, seekBar, positionText,
                    durationText, titleText, errorText, playerView);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same object as container, kept private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A child found by id, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bottomControls;

    /**
     * Points at the root RelativeLayout, the same view getRoot returns.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView positionText;

    /**
     * bind only checks that this view exists; nothing in this class attaches a player to it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final LinearLayout centerControls;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout leftControls;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout rightControls;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Only stores references. Every argument comes from bind, which has already checked each
     * lookup for null.
     */
    private PlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbnail,
            @NonNull ImageView cover, @NonNull ImageButton playButton,
            @NonNull ImageButton rewindButton, @NonNull ImageButton forwardButton,
            @NonNull ImageView logo, @NonNull LinearLayout leftControls,
            @NonNull LinearLayout centerControls, @NonNull LinearLayout rightControls,
            @NonNull LinearLayout bottomControls, @NonNull RelativeLayout container,
            @NonNull ProgressBar progress, @NonNull SeekBar seekBar,
            @NonNull TextView positionText, @NonNull TextView durationText,
            @NonNull TextView titleText, @NonNull TextView errorText,
            @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.cover = cover;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.logo = logo;
        this.leftControls = leftControls;
        this.centerControls = centerControls;
        this.rightControls = rightControls;
        this.bottomControls = bottomControls;
        this.container = container;
        this.progress = progress;
        this.seekBar = seekBar;
        this.positionText = positionText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.errorText = errorText;
        this.playerView = playerView;
    }

    /**
     * Returns the RelativeLayout root, which is identical to container.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
