/*
 * Pairs a Toolbar with a caption TextView found under a given root. bind looks up the toolbar and
 * then the caption, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ToolbarWithCaptionBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView captionText;

    private ToolbarWithCaptionBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView captionText) {

        this.rootView = rootView;
        this.toolbar = toolbar;
        this.captionText = captionText;
    }

    @NonNull
    public static ToolbarWithCaptionBinding bind(@NonNull View rootView) {

        // The root is stored as a plain View with no cast, so any root type works as long as both
        // children are under it.
        int id = R.id.captionToolbar;

        Toolbar _toolbar_ = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_toolbar_ != null) {

            id = R.id.captionToolbarText;

            TextView _captionText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_captionText_ != null) {

                return new ToolbarWithCaptionBinding(rootView, _toolbar_, _captionText_);
            }
        }

        // If the toolbar is missing, the caption lookup is skipped and the message names
        // captionToolbar.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
