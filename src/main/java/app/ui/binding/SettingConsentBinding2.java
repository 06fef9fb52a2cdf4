/*
 * Binds the setting-consent layout: a gradient switch and an included section that gets its own
 * ReadMoreAndLinkBinding. bind first finds the included section's root by id and binds it, then
 * looks up the switch. The holder is built only when both steps succeed. Anything thrown by the
 * nested bind propagates out of this method unchanged, before the switch is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientSwitchView;
import th.in.robinhood.R;

public final class SettingConsentBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReadMoreAndLinkBinding seeMoreAndLinkSection;

  @NonNull
  public final CustomGradientSwitchView settingConsentSwitch;

  private SettingConsentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ReadMoreAndLinkBinding seeMoreAndLinkSection,
      @NonNull CustomGradientSwitchView settingConsentSwitch) {
    this.rootView = rootView;
    this.seeMoreAndLinkSection = seeMoreAndLinkSection;
    this.settingConsentSwitch = settingConsentSwitch;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SettingConsentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConsentBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConsentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is found through the id of its root view; its inner views are resolved
      // by ReadMoreAndLinkBinding.bind, not here.
      id = R.id.seeMoreAndLinkSection;
      View seeMoreAndLinkSection = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAndLinkSection == null) {
        break missingId;
      }
      // Runs before the switch lookup, so a failure inside the included section is reported even
      // when the switch is also absent.
      ReadMoreAndLinkBinding binding_seeMoreAndLinkSection = ReadMoreAndLinkBinding.bind(seeMoreAndLinkSection);

      // The view with id settingConsentSection is kept in the field settingConsentSwitch, so
      // searches by either name must account for both.
      id = R.id.settingConsentSection;
      CustomGradientSwitchView settingConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingConsentSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point; a root of another type throws
      // ClassCastException.
      return new SettingConsentBinding2((ConstraintLayout) rootView, binding_seeMoreAndLinkSection,
          settingConsentSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
