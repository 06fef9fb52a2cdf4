/*
 * Binds the in-app call fragment layout. inflate expands R.layout.fragment_in_app_call and passes
 * its root to bind, which looks up twenty views by id in a fixed order, stops at the first one not
 * found and otherwise builds an immutable holder. The root is stored twice: as the private root
 * returned by getRoot and as the public rootLayout field, both the same FrameLayout object.
 * Callers reach the buttons, texts and layouts through the public final fields; nothing here sets
 * listeners or state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class InAppCallBinding {
    /**
     * Same object as rootLayout; kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Not looked up by id. bind casts the root view itself, so this is the root FrameLayout and
     * not a child.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageButton acceptCallButton;

    @NonNull
    public final ImageButton arrowBackButton;

    @NonNull
    public final ImageButton declineCallButton;

    @NonNull
    public final ImageButton endCallButton;

    @NonNull
    public final ImageButton micButton;

    @NonNull
    public final ImageButton speakerButton;

    @NonNull
    public final ImageView riderImage;

    @NonNull
    public final LinearLayout callingLayout;

    @NonNull
    public final LinearLayout incomingCallLayout;

    @NonNull
    public final RelativeLayout micLayout;

    @NonNull
    public final RelativeLayout speakerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView acceptCallText;

    @NonNull
    public final TextView declineCallText;

    @NonNull
    public final TextView micText;

    @NonNull
    public final TextView riderNameText;

    @NonNull
    public final TextView speakerText;

    @NonNull
    public final TextView timeText;

    /**
     * Found by id tvstatusCall and cast to the custom gradient text class, so a plain TextView
     * under that id makes bind throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final CustomGradientTextView statusText;

    /**
     * Arguments are positional and many share a type (six ImageButtons, six TextViews), so a
     * swapped pair still compiles; the call in bind must list them in exactly this order.
     */
    private InAppCallBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout rootLayout, @NonNull ImageButton acceptCallButton,
            @NonNull ImageButton arrowBackButton, @NonNull ImageButton declineCallButton,
            @NonNull ImageButton endCallButton, @NonNull ImageButton micButton,
            @NonNull ImageButton speakerButton, @NonNull ImageView riderImage,
            @NonNull LinearLayout callingLayout, @NonNull LinearLayout incomingCallLayout,
            @NonNull RelativeLayout micLayout, @NonNull RelativeLayout speakerLayout,
            @NonNull Toolbar toolbar, @NonNull TextView acceptCallText,
            @NonNull TextView declineCallText, @NonNull TextView micText,
            @NonNull TextView riderNameText, @NonNull TextView speakerText,
            @NonNull TextView timeText, @NonNull CustomGradientTextView statusText) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.rootLayout = rootLayout;
        this.acceptCallButton = acceptCallButton;
        this.arrowBackButton = arrowBackButton;
        this.declineCallButton = declineCallButton;
        this.endCallButton = endCallButton;
        this.micButton = micButton;
        this.speakerButton = speakerButton;
        this.riderImage = riderImage;
        this.callingLayout = callingLayout;
        this.incomingCallLayout = incomingCallLayout;
        this.micLayout = micLayout;
        this.speakerLayout = speakerLayout;
        this.toolbar = toolbar;
        this.acceptCallText = acceptCallText;
        this.declineCallText = declineCallText;
        this.micText = micText;
        this.riderNameText = riderNameText;
        this.speakerText = speakerText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static InAppCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is created detached and gets no layout params from a
        // container; attachToParent false keeps the null parent from reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppCallBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent; parent is still passed so the root's layout params come from it. When
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_in_app_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppCallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Order matters only for which id is reported. With both ibMic and tvMic absent, id
            // still holds R.id.ibMic at the break, so the message names ibMic and the later
            // lookups never run.
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so a root that is not a FrameLayout is only
            // detected once constraintLayout3 has been found; the same cast is repeated in the
            // constructor call.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // Each remaining block repeats one pattern: assign id, look it up, break if null.
            // Adding a view means adding a block here, a field, a constructor parameter and an
            // argument in the call below.
            id = R.id.ibAcceptCall;
            ImageButton acceptCallButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (acceptCallButton == null) {
                break missingId;
            }

            id = R.id.ibArrowBack;
            ImageButton arrowBackButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (arrowBackButton == null) {
                break missingId;
            }

            id = R.id.ibDeclineCall;
            ImageButton declineCallButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (declineCallButton == null) {
                break missingId;
            }

            id = R.id.ibEndCall;
            ImageButton endCallButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endCallButton == null) {
                break missingId;
            }

            id = R.id.ibMic;
            ImageButton micButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }

            id = R.id.ibSpeaker;
            ImageButton speakerButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }

            id = R.id.ivRider;
            ImageView riderImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (riderImage == null) {
                break missingId;
            }

            id = R.id.llCalling;
            LinearLayout callingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callingLayout == null) {
                break missingId;
            }

            id = R.id.llIncomingCall;
            LinearLayout incomingCallLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (incomingCallLayout == null) {
                break missingId;
            }

            id = R.id.rltMic;
            RelativeLayout micLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (micLayout == null) {
                break missingId;
            }

            id = R.id.rltSpeaker;
            RelativeLayout speakerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speakerLayout == null) {
                break missingId;
            }

            // Casts to the androidx appcompat Toolbar, not the platform android.widget.Toolbar; a
            // layout using the platform class under this id fails the cast.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAcceptCall;
            TextView acceptCallText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (acceptCallText == null) {
                break missingId;
            }

            id = R.id.tvDeclineCall;
            TextView declineCallText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (declineCallText == null) {
                break missingId;
            }

            id = R.id.tvMic;
            TextView micText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (micText == null) {
                break missingId;
            }

            id = R.id.tvRiderName;
            TextView riderNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (riderNameText == null) {
                break missingId;
            }

            id = R.id.tvSpeaker;
            TextView speakerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speakerText == null) {
                break missingId;
            }

            id = R.id.tvTimeCall;
            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvstatusCall;
            CustomGradientTextView statusText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null, which is what lets every
            // field be marked NonNull.
            return new InAppCallBinding((FrameLayout) rootView, constraintLayout, rootLayout,
                    acceptCallButton, arrowBackButton, declineCallButton, endCallButton, micButton,
                    speakerButton, riderImage, callingLayout, incomingCallLayout, micLayout,
                    speakerLayout, toolbar, acceptCallText, declineCallText, micText, riderNameText,
                    speakerText, timeText, statusText);
        }
        // Reached only by a break. id holds the last id assigned, which is the missing one, and
        // getResourceName yields the package:id/entry form, so a missing tvTimeCall ends the
        // message with id/tvTimeCall. The exception is a NullPointerException even though no null
        // is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
