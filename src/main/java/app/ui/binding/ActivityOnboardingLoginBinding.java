/*
 * Binds the onboarding login screen: inflate creates the view tree from its layout and hands it to
 * bind, which looks up nine required children in a fixed order and stores them in public final
 * fields for the screen code. If any lookup returns null, the remaining lookups are skipped and a
 * NullPointerException names the missing id. Nothing is reassigned after construction, so one
 * instance stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomOnboardingHeader;
import th.in.robinhood.R;

/**
 * Holds one reference per required child view; every field is final and set once in the private
 * constructor, which only bind calls.
 */
public final class ActivityOnboardingLoginBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton clearMobileButton;
    @NonNull
    public final ImageView navBackIcon;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ConstraintLayout editTextLayout;
    @NonNull
    public final CustomOnboardingHeader header;
    @NonNull
    public final EditText mobileNoField;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final CustomGradientTextView guestModeText;
    @NonNull
    public final CustomGradientTextView toggleLanguageText;

    /**
     * Private so that an instance exists only after bind has found every child, which keeps the
     * NonNull marks on the fields true.
     */
    private ActivityOnboardingLoginBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageButton clearMobileButton,
                                           @NonNull ImageView navBackIcon,
                                           @NonNull Button nextButton,
                                           @NonNull ConstraintLayout editTextLayout,
                                           @NonNull CustomOnboardingHeader header,
                                           @NonNull EditText mobileNoField,
                                           @NonNull NestedScrollView scrollContainer,
                                           @NonNull CustomGradientTextView guestModeText,
                                           @NonNull CustomGradientTextView toggleLanguageText) {
        this.rootView = rootView;
        this.clearMobileButton = clearMobileButton;
        this.navBackIcon = navBackIcon;
        this.nextButton = nextButton;
        this.editTextLayout = editTextLayout;
        this.header = header;
        this.mobileNoField = mobileNoField;
        this.scrollContainer = scrollContainer;
        this.guestModeText = guestModeText;
        this.toggleLanguageText = toggleLanguageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // The false attach flag makes inflate return the layout's own root rather than the parent,
        // and bind needs that root as the view to search. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_onboarding_login, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A break out of this labeled block jumps straight to the error path below, with id still
        // holding the lookup that failed. The block ends in a return, so control never falls off
        // its end.
        missingId: {
            // Lookups run in this order, so when both btClearMobileNo and btNavBack are absent the
            // message names only btClearMobileNo, the first one tried.
            id = R.id.btClearMobileNo;
            ImageButton clearMobileButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clearMobileButton == null) {
                break missingId;
            }

            id = R.id.btNavBack;
            ImageView navBackIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navBackIcon == null) {
                break missingId;
            }

            id = R.id.btNext;
            Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.csEditTextLayout;
            ConstraintLayout editTextLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout == null) {
                break missingId;
            }

            // If a view with this id exists but is of another type, the cast to the custom header
            // class fails with ClassCastException rather than yielding null.
            id = R.id.customOnboardingHeader;
            CustomOnboardingHeader header = (CustomOnboardingHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.edtMobileNo;
            EditText mobileNoField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mobileNoField == null) {
                break missingId;
            }

            id = R.id.nsContainer;
            NestedScrollView scrollContainer = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.tvGuestMode;
            CustomGradientTextView guestModeText =
                    (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guestModeText == null) {
                break missingId;
            }

            id = R.id.tvToggleLanguage;
            CustomGradientTextView toggleLanguageText =
                    (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toggleLanguageText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; any other root
            // type throws here even when every child was found.
            return new ActivityOnboardingLoginBinding((ConstraintLayout) rootView, clearMobileButton,
                    navBackIcon, nextButton, editTextLayout, header, mobileNoField, scrollContainer,
                    guestModeText, toggleLanguageText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
