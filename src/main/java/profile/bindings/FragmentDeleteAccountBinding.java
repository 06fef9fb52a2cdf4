/*
 * Base data binding type for the delete-account fragment layout. It exposes the bound views as
 * final fields and holds the current DeleteAccountViewModel for its subclass. The subclass
 * supplies the views from its bindings array and implements setViewModel. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with the fragment_delete_account layout.
 */
package profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deleteaccount.DeleteAccountViewModel;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText;
import th.in.robinhood.profile.R;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, and null until a view model is set.
   */
  protected DeleteAccountViewModel mViewModel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout csLayout;

  @NonNull
  public final CustomCommonOutlineEditText etReason;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitleContactUs;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * come from that subclass's bindings array.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, ConstraintLayout csLayout, CustomCommonOutlineEditText etReason,
      RecyclerView rvReasonList, TextView tvTitle, TextView tvSubtitle, TextView tvRemark,
      TextView tvTitleContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.csLayout = csLayout;
    this.etReason = etReason;
    this.rvReasonList = rvReasonList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvRemark = tvRemark;
    this.tvTitleContactUs = tvTitleContactUs;
  }

  public abstract void setViewModel(DeleteAccountViewModel viewModel);

  public DeleteAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, then defers to the four-argument
    // form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is passed through to inflateInternal, unlike the view binding classes, which
    // add the root to the parent themselves.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, parent, attachToParent, component);
  }
}
