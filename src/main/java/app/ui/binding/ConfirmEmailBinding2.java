/*
 * Binds the confirm-email screen's views to typed fields: header, scroll container, email field
 * with its clear button, field wrapper, error text and next button. Callers use inflate, with or
 * without a parent, or call bind on an existing tree. Both paths end in bind, which resolves each
 * child by id in a fixed order. It then builds the binding through the private constructor, or
 * throws naming the first id not found. The root must be a ConstraintLayout, and getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomOnboardingHeader;
import th.in.robinhood.R;

public final class ConfirmEmailBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btClearTextEmail;

    @NonNull
    public final Button btNext;

    @NonNull
    public final ConstraintLayout csEditTextLayout;

    @NonNull
    public final CustomOnboardingHeader customOnboardingHeader;

    @NonNull
    public final EditText edtConfirmEmail;

    @NonNull
    public final NestedScrollView nsContainer;

    @NonNull
    public final TextView tvErrorValidate;

    /**
     * Private, so the only instances are those bind creates after all seven lookups succeed.
     */
    private ConfirmEmailBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btClearTextEmail, @NonNull Button btNext,
            @NonNull ConstraintLayout csEditTextLayout,
            @NonNull CustomOnboardingHeader customOnboardingHeader,
            @NonNull EditText edtConfirmEmail, @NonNull NestedScrollView nsContainer,
            @NonNull TextView tvErrorValidate) {
        this.rootView = rootView;
        this.btClearTextEmail = btClearTextEmail;
        this.btNext = btNext;
        this.csEditTextLayout = csEditTextLayout;
        this.customOnboardingHeader = customOnboardingHeader;
        this.edtConfirmEmail = edtConfirmEmail;
        this.nsContainer = nsContainer;
        this.tvErrorValidate = tvErrorValidate;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the inflated root gets no LayoutParams from a container, and
     * the caller must add it somewhere itself.
     */
    @NonNull
    public static ConfirmEmailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmEmailBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the view, and attachment is done below only when
        // requested. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_confirm_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmEmailBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, reports its resource name.
        int id;
        // One exit for every failed lookup. Because id is set before each lookup, it identifies
        // the missing view when control breaks out.
        missingId: {
            id = R.id.btClearTextEmail;
            ImageButton btClearTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (btClearTextEmail == null) {
                break missingId;
            }

            id = R.id.btNext;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.csEditTextLayout;
            ConstraintLayout csEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (csEditTextLayout == null) {
                break missingId;
            }

            id = R.id.customOnboardingHeader;
            CustomOnboardingHeader customOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
            if (customOnboardingHeader == null) {
                break missingId;
            }

            id = R.id.edtConfirmEmail;
            EditText edtConfirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmEmail == null) {
                break missingId;
            }

            id = R.id.nsContainer;
            NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsContainer == null) {
                break missingId;
            }

            id = R.id.tvErrorValidate;
            TextView tvErrorValidate = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorValidate == null) {
                break missingId;
            }

            // The root cast runs after all seven lookups. A missing child is therefore reported
            // before a root of the wrong type would raise ClassCastException.
            return new ConfirmEmailBinding2((ConstraintLayout) rootView, btClearTextEmail, btNext,
                    csEditTextLayout, customOnboardingHeader, edtConfirmEmail, nsContainer,
                    tvErrorValidate);
        }
        // Only reached through a break. For example, if edtConfirmEmail is missing, the four
        // earlier lookups succeeded. The message then names edtConfirmEmail, and nsContainer and
        // tvErrorValidate are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
