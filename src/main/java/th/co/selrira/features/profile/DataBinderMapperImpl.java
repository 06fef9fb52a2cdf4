/*
 * Maps the profile module's two data-bound layouts, the delete-account form and its reason row, to
 * their binding classes. A binding is built only when both the layout id and the root's
 * "layout/<name>_0" tag match. Any other pairing gives null rather than an exception.
 */
package th.co.selrira.features.profile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import profile.bindings.DeleteReasonBindingImpl;
import profile.bindings.FragmentDeleteAccountBindingImpl;
import th.in.robinhood.profile.R;

/**
 * The profile module's data-binding mapper (the generated one is not in the tree): the delete-account
 * form and its reason rows, by the "layout/<name>_0" tag on each root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_delete_account && "layout/fragment_delete_account_0".equals(tag)) {
      return new FragmentDeleteAccountBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_delete_account_reason && "layout/item_delete_account_reason_0".equals(tag)) {
      return new DeleteReasonBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; otherwise only the first view is bound, through the
    // single-view method.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag-to-id lookup is not supported here: every tag maps to 0.
    return 0;
  }
}
