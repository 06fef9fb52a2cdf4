/*
 * Holds typed references to the required child views of the activity_email_otp layout, whose root
 * must be a ConstraintLayout. Both inflate methods build that layout and hand the new view to
 * bind. bind looks up each of the ten children by ID, casts it to its expected class, and builds
 * the binding only when every lookup succeeds. If any lookup comes back null, bind throws at that
 * view with the ID's resource name, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomKeyBoard;
import th.co.selrira.view.custom.CustomPinView;
import th.in.robinhood.R;

public final class ActivityEmailOtpBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout there. It is not one of the looked-up
     * children and is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout csLayoutHeader;

    @NonNull
    public final CustomKeyBoard customKeyboard;

    @NonNull
    public final CustomPinView customPinView;

    @NonNull
    public final TextView tvCountdownDesc;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvOtpTime;

    @NonNull
    public final CustomGradientTextView tvReOtp;

    @NonNull
    public final TextView tvRef;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters follow the field order.
     */
    private ActivityEmailOtpBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull CustomKeyBoard customKeyBoard,
            @NonNull CustomPinView customPinView, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull CustomGradientTextView customGradientTextView, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = constraintLayout;
        this.csLayoutHeader = constraintLayout2;
        this.customKeyboard = customKeyBoard;
        this.customPinView = customPinView;
        this.tvCountdownDesc = textView;
        this.tvEmail = textView2;
        this.tvErrorMessage = textView3;
        this.tvOtpTime = textView4;
        this.tvReOtp = customGradientTextView;
        this.tvRef = textView5;
        this.tvTitle = textView6;
    }

    /**
     * Runs one nested null check per view in a fixed order. i is reassigned just before each
     * lookup, so on failure it still names the view that was missing. For example, if
     * csLayoutHeader and customKeyboard are found but customPinView is not, i equals
     * R.id.customPinView, the message ends with its resource name, and the seven later lookups
     * never run.
     */
    @NonNull
    public static ActivityEmailOtpBinding bind(@NonNull View view) {
        int i = R.id.csLayoutHeader;
        // findChildViewById returns null when no child of view carries this ID. If a child has the
        // ID but another class, the cast throws ClassCastException instead.
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                R.id.csLayoutHeader);
        if (constraintLayout != null) {
            i = R.id.customKeyboard;
            CustomKeyBoard customKeyBoard = (CustomKeyBoard) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    R.id.customKeyboard);
            if (customKeyBoard != null) {
                i = R.id.customPinView;
                CustomPinView customPinView = (CustomPinView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.customPinView);
                if (customPinView != null) {
                    i = R.id.tvCountdownDesc;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCountdownDesc);
                    if (textView != null) {
                        i = R.id.tvEmail;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvEmail);
                        if (textView2 != null) {
                            i = R.id.tvErrorMessage;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvErrorMessage);
                            if (textView3 != null) {
                                i = R.id.tvOtpTime;
                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvOtpTime);
                                if (textView4 != null) {
                                    i = R.id.tvReOtp;
                                    CustomGradientTextView customGradientTextView = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvReOtp);
                                    if (customGradientTextView != null) {
                                        i = R.id.tvRef;
                                        TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvRef);
                                        if (textView5 != null) {
                                            i = R.id.tvTitle;
                                            TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                                            if (textView6 != null) {
                                                // The root cast happens only here, after all
                                                // children were found. A root of another class
                                                // therefore fails with ClassCastException, not the
                                                // missing-view error.
                                                return new ActivityEmailOtpBinding((ConstraintLayout) view, constraintLayout, customKeyBoard, customPinView, textView, textView2, textView3, textView4, customGradientTextView, textView5, textView6);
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
        // Reached only after a null lookup. getResourceName turns the numeric ID held in i into a
        // readable name for the exception text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityEmailOtpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always receives the layout root rather than viewGroup. A
     * non-null viewGroup still supplies the root's layout parameters. When z is true the root is
     * added afterwards with addView, which requires viewGroup to be non-null.
     */
    @NonNull
    public static ActivityEmailOtpBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_email_otp, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
