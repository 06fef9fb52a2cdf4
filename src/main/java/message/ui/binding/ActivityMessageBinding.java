/*
 * Binds the activity_message layout: a ConstraintLayout root that must contain a FrameLayout with
 * id flContainer. inflate builds the view tree and hands it to bind, which looks up the child. A
 * missing view raises a NullPointerException naming the resource. getRoot returns the root for the
 * caller to set as content.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.in.robinhood.message.R;

public final class ActivityMessageBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer)
    {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Always inflates unattached and then adds the view itself. When attachToParent is true,
        // parent must be non-null or addView throws. A non-null parent still lets the inflater
        // give the root matching layout params.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView)
    {

        int id;
        // The id is set before each lookup, so breaking out of this block leaves it pointing at
        // the missing view. The code after the block turns that id into a resource name for the
        // error.
        missingId:
        {
            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null)
            {
                break missingId;
            }

            return new ActivityMessageBinding((ConstraintLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
