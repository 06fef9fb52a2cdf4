/*
 * Binds an error-state block made of a ConstraintLayout holding an icon ImageView and two
 * TextViews. It is used as a nested binding, for example from FragmentMessageBinding, so it has
 * only bind and no inflate. bind checks the three children in order and throws a
 * NullPointerException naming the first missing one.
 */
package message.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.in.robinhood.message.R;

public final class SystemErrorStateBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivSystemErrorIcon;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView title;

    private SystemErrorStateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView ivSystemErrorIcon,
            @NonNull TextView body,
            @NonNull TextView title)
    {
        this.rootView = rootView;
        this.container = container;
        this.ivSystemErrorIcon = ivSystemErrorIcon;
        this.body = body;
        this.title = title;
    }

    @NonNull
    public static SystemErrorStateBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The root is cast before any child lookup, so a root that is not a ConstraintLayout
            // throws a ClassCastException before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run icon, body, title; only the first missing one is reported.
            id = R.id.ivSystemErrorIcon;
            ImageView ivSystemErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSystemErrorIcon == null)
            {
                break missingId;
            }

            id = R.id.tvฺBody;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null)
            {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            // rootView is cast again for the first parameter, giving the same instance as
            // container.
            return new SystemErrorStateBinding((ConstraintLayout) rootView, container, ivSystemErrorIcon,
                    body, title);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
