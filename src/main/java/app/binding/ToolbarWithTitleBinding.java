/*
 * Pairs a Toolbar with a title TextView found under a given root. bind looks up the toolbar and
 * then the title, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ToolbarWithTitleBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    private ToolbarWithTitleBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText) {

        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolbarWithTitleBinding bind(@NonNull View rootView) {

        // The root is stored without a cast, so any view can be the root as long as both children
        // are under it.
        int id = R.id.titleToolbar;

        Toolbar _toolbar_ = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_toolbar_ != null) {

            id = R.id.titleToolbarText;

            TextView _titleText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_titleText_ != null) {

                return new ToolbarWithTitleBinding(rootView, _toolbar_, _titleText_);
            }
        }

        // If titleToolbar is absent, the title lookup never runs and the message names
        // titleToolbar.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
