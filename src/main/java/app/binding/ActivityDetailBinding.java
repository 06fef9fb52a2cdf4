/*
 * Binds the views of the detail screen's MotionLayout layout to typed fields, so callers can reach
 * them without doing their own lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind finds each required child by ID
 * in a fixed order and passes them all to the private constructor. The first child that cannot be
 * found stops the chain and is raised as a NullPointerException that names that ID's resource.
 * Every field is final and set once, so a binding always matches the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

/**
 * Holds references only and does not change the views. If views in the tree are replaced after
 * binding, these fields keep pointing at the old instances.
 */
public final class ActivityDetailBinding {

    /**
     * Container children found under the root by ID; bind succeeds only if each one exists.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout statsLayout;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * bind casts each lookup result to ImageView. A view of another type under the same ID fails
     * with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ImageView iconShare;
    @NonNull
    public final ImageView iconRefresh;
    @NonNull
    public final ImageView iconMenu;
    @NonNull
    public final ImageView iconPlay;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconInfo;
    @NonNull
    public final ImageView iconSettings;
    /**
     * contentLayout is the last lookup made before the root itself is cast to MotionLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * The three text views are the final lookups in bind, so a missing value_text is reported only
     * after every other view was found.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ConstraintLayout appBar;
    @NonNull
    public final ConstraintLayout titleBar;
    /**
     * The same MotionLayout instance as layout, because bind passes the inflated root view for
     * both constructor arguments.
     */
    @NonNull
    private final MotionLayout root;
    @NonNull
    public final MotionLayout layout;

    /**
     * Private, so instances come only from bind, which never passes null. The parameter order
     * differs from the field order, and many neighbouring parameters share a type. Any view added
     * here must match bind's argument list position by position, or a swap will still compile.
     */
    private ActivityDetailBinding(MotionLayout root,
                                  ConstraintLayout appBar,
                                  ConstraintLayout titleBar,
                                  ConstraintLayout header,
                                  ConstraintLayout info,
                                  ConstraintLayout stats,
                                  ConstraintLayout actions2,
                                  ConstraintLayout footer,
                                  ImageView back,
                                  ImageView share,
                                  ImageView refresh,
                                  ImageView menu,
                                  ImageView play,
                                  ImageView close,
                                  ImageView info2,
                                  ImageView settings,
                                  ConstraintLayout content,
                                  MotionLayout layoutRoot,
                                  ConstraintLayout bottom,
                                  TextView title,
                                  TextView subtitle,
                                  TextView value) {
        this.root = root;
        this.appBar = appBar;
        this.titleBar = titleBar;
        this.headerLayout = header;
        this.infoLayout = info;
        this.statsLayout = stats;
        this.actionsLayout = actions2;
        this.footerLayout = footer;
        this.iconBack = back;
        this.iconShare = share;
        this.iconRefresh = refresh;
        this.iconMenu = menu;
        this.iconPlay = play;
        this.iconClose = close;
        this.iconInfo = info2;
        this.iconSettings = settings;
        this.contentLayout = content;
        this.layout = layoutRoot;
        this.bottomLayout = bottom;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = value;
    }

    /**
     * Runs one findChildViewById per required ID, each nested under the previous success, and
     * reuses viewId to remember which ID is being looked up. Example: if app_bar and title_bar are
     * found but header_layout is not, the nested ifs fall through with viewId still equal to
     * R.id.header_layout, and the exception names that ID.
     */
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        int viewId = R.id.app_bar;
        ConstraintLayout appBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (appBar != null) {
            viewId = R.id.title_bar;
            ConstraintLayout titleBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (titleBar != null) {
                viewId = R.id.header_layout;
                ConstraintLayout header = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                if (header != null) {
                    viewId = R.id.info_layout;
                    ConstraintLayout info = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                    if (info != null) {
                        viewId = R.id.stats_layout;
                        ConstraintLayout stats = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                        if (stats != null) {
                            viewId = R.id.actions_layout;
                            ConstraintLayout actions2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                            if (actions2 != null) {
                                viewId = R.id.footer_layout;
                                ConstraintLayout footer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                if (footer != null) {
                                    viewId = R.id.icon_back;
                                    ImageView back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                    if (back != null) {
                                        viewId = R.id.icon_share;
                                        ImageView share = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                        if (share != null) {
                                            viewId = R.id.icon_refresh;
                                            ImageView refresh = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                            if (refresh != null) {
                                                viewId = R.id.icon_menu;
                                                ImageView menu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                if (menu != null) {
                                                    viewId = R.id.icon_play;
                                                    ImageView play = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                    if (play != null) {
                                                        viewId = R.id.icon_close;
                                                        ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                        if (close != null) {
                                                            viewId = R.id.icon_info;
                                                            ImageView info2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                            if (info2 != null) {
                                                                viewId = R.id.icon_settings;
                                                                ImageView settings = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                if (settings != null) {
                                                                    viewId = R.id.content_layout;
                                                                    ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                    if (content != null) {
                                                                        // The root is cast only after content_layout is
                                                                        // found. A root that is not a MotionLayout therefore
                                                                        // throws ClassCastException here instead of being
                                                                        // reported as missing.
                                                                        MotionLayout layoutRoot = (MotionLayout) view;
                                                                        viewId = R.id.bottom_layout;
                                                                        ConstraintLayout bottom = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                        if (bottom != null) {
                                                                            viewId = R.id.title_text;
                                                                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                            if (title != null) {
                                                                                viewId = R.id.subtitle_text;
                                                                                TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                                if (subtitle != null) {
                                                                                    viewId = R.id.value_text;
                                                                                    TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                                                    if (value != null) {
                                                                                        // layoutRoot is passed twice and fills both the
                                                                                        // private root and the public layout field.
                                                                                        return new ActivityDetailBinding(layoutRoot, appBar, titleBar, header, info, stats, actions2, footer, back, share, refresh, menu, play, close, info2, settings, content, layoutRoot, bottom, title, subtitle, value);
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

        // getResourceName turns the numeric ID into a readable name of the form package:type/entry
        // for the message. It throws Resources.NotFoundException if the ID has no name.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Passing parent to inflate with attach set to false lets the layout's root take layout
     * parameters from parent without being attached. Attachment then happens through addView, so
     * bind always receives the inflated root rather than the parent.
     */
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds2.activity_detail, parent, false);

        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException. When it is false, parent may be null.
            parent.addView(view);
        }

        return bind(view);
    }
}
