/*
 * Pairs a Toolbar with a TextView exposed as subtitleText, both found under a given root. bind
 * looks up the toolbar and then the text, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ToolbarWithSubtitleBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    private ToolbarWithSubtitleBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView subtitleText) {

        this.rootView = rootView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ToolbarWithSubtitleBinding bind(@NonNull View rootView) {

        // Uses the headingToolbar and headingToolbarText ids. The text view found under the second
        // id is stored as subtitleText.
        int id = R.id.headingToolbar;

        Toolbar _toolbar_ = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_toolbar_ != null) {

            id = R.id.headingToolbarText;

            TextView _subtitleText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_subtitleText_ != null) {

                return new ToolbarWithSubtitleBinding(rootView, _toolbar_, _subtitleText_);
            }
        }

        // The message names whichever of the two ids failed; a missing toolbar means the text is
        // never searched.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
