package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.errors.factories.DialogMessageDisplay;
import th.in.robinhood.R;
import th.co.selrira.common.view.custom.CustomGradientTextView;

/**
 * The screen layout's binding (absent; written from ScreenBinding and its one caller, dialog.ActionBottomSheet): the
 * dialog message's title, message, cancel and confirm texts on the title, subtitle, gradient link and button.
 */
public class ScreenBindingImpl extends ScreenBinding {

    private DialogMessageDisplay viewModel;
    private long dirtyFlags = 1L;

    public ScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (CustomGradientTextView) root.findViewById(R.id.gradientText),
                (Button) root.findViewById(R.id.button), (Guideline) root.findViewById(R.id.guideline),
                (CoordinatorLayout) root.findViewById(R.id.coordinator), (LinearLayout) root.findViewById(R.id.linearLayout),
                (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.subtitleText));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DialogMessageDisplay viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        DialogMessageDisplay model = viewModel;
        titleText.setText(model == null ? null : model.getTitle());
        subtitleText.setText(model == null ? null : model.getMessage());
        gradientText.setText(model == null ? null : model.getCancelText());
        button.setText(model == null ? null : model.getConfirmText());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
