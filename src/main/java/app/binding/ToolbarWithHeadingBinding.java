/*
 * Pairs a Toolbar with a heading TextView found under a given root. bind looks up the toolbar and
 * then the text, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ToolbarWithHeadingBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView headingText;

    private ToolbarWithHeadingBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView headingText) {

        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headingText = headingText;
    }

    @NonNull
    public static ToolbarWithHeadingBinding bind(@NonNull View rootView) {

        // The root is kept uncast as a plain View. Only the two child views need the expected
        // types.
        int id = R.id.headingToolbar;

        Toolbar _toolbar_ = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_toolbar_ != null) {

            id = R.id.headingToolbarText;

            TextView _headingText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_headingText_ != null) {

                return new ToolbarWithHeadingBinding(rootView, _toolbar_, _headingText_);
            }
        }

        // If the toolbar is found but the text is not, id is headingToolbarText, so that is the
        // name the message reports.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
