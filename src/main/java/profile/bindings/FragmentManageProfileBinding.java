/*
 * Holds typed references to the views of the manage-profile fragment layout, found once by id so
 * callers avoid repeated lookups. inflate creates the layout without attaching it, adds it to the
 * parent when asked, and hands the root to bind. bind looks up each of the sixteen child ids in a
 * fixed order and stops at the first one that is missing, reporting that id's resource name in a
 * NullPointerException. Only when all sixteen are found does it build the binding through the
 * private constructor.
 */
package profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText;
import th.co.selrira.common.view.custom.edittext.CustomEmailOutlineEditText;
import th.in.robinhood.profile.R;

public final class FragmentManageProfileBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ConstraintLayout csLayoutProfile;

  /**
   * The name, last name, birth date and phone number fields share CustomCommonOutlineEditText,
   * while etEmail has its own CustomEmailOutlineEditText type.
   */
  @NonNull
  public final CustomCommonOutlineEditText etBirthDate;

  @NonNull
  public final CustomEmailOutlineEditText etEmail;

  @NonNull
  public final CustomCommonOutlineEditText etLastName;

  @NonNull
  public final CustomCommonOutlineEditText etName;

  @NonNull
  public final CustomCommonOutlineEditText etPhoneNumber;

  /**
   * Both image fields are CircleImageView views found by id under the root.
   */
  @NonNull
  public final CircleImageView ivBgEdit;

  @NonNull
  public final CircleImageView ivImgProfile;

  @NonNull
  public final LinearLayoutCompat llValidateError;

  /**
   * radioGender and its three buttons are bound as separate fields, and bind looks up each one by
   * its own id.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final TextView tvEmailValidate;

  @NonNull
  public final TextView tvGenderTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentManageProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull ConstraintLayout csLayoutProfile, @NonNull CustomCommonOutlineEditText etBirthDate,
      @NonNull CustomEmailOutlineEditText etEmail, @NonNull CustomCommonOutlineEditText etLastName,
      @NonNull CustomCommonOutlineEditText etName,
      @NonNull CustomCommonOutlineEditText etPhoneNumber, @NonNull CircleImageView ivBgEdit,
      @NonNull CircleImageView ivImgProfile, @NonNull LinearLayoutCompat llValidateError,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioOther,
      @NonNull TextView tvEmailValidate, @NonNull TextView tvGenderTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.csLayoutProfile = csLayoutProfile;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBgEdit = ivBgEdit;
    this.ivImgProfile = ivImgProfile;
    this.llValidateError = llValidateError;
    this.radioFemale = radioFemale;
    this.radioGender = radioGender;
    this.radioMale = radioMale;
    this.radioOther = radioOther;
    this.tvEmailValidate = tvEmailValidate;
    this.tvGenderTitle = tvGenderTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the view is added by
    // hand next, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, which is the one reported if the search fails.
    int id;
    // Each lookup can break out of this labeled block early; reaching the return inside means all
    // sixteen views were found.
    missingId: {
      id = R.id.btSave;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      Button btSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // For example, if btSave is found but csLayoutProfile is not, the break leaves id at
      // R.id.csLayoutProfile, and the views after it are never looked up.
      id = R.id.csLayoutProfile;
      ConstraintLayout csLayoutProfile = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutProfile == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      CustomCommonOutlineEditText etBirthDate = (CustomCommonOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEmailOutlineEditText etEmail = (CustomEmailOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomCommonOutlineEditText etLastName = (CustomCommonOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomCommonOutlineEditText etName = (CustomCommonOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      CustomCommonOutlineEditText etPhoneNumber = (CustomCommonOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBgEdit;
      CircleImageView ivBgEdit = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBgEdit == null) {
        break missingId;
      }

      id = R.id.ivImgProfile;
      CircleImageView ivImgProfile = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImgProfile == null) {
        break missingId;
      }

      id = R.id.llValidateError;
      LinearLayoutCompat llValidateError = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llValidateError == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGender;
      RadioGroup radioGender = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.tvEmailValidate;
      TextView tvEmailValidate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValidate == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type throws even when
      // every child exists.
      return new FragmentManageProfileBinding((ConstraintLayout) rootView, btSave, csLayoutProfile,
          etBirthDate, etEmail, etLastName, etName, etPhoneNumber, ivBgEdit, ivImgProfile,
          llValidateError, radioFemale, radioGender, radioMale, radioOther, tvEmailValidate,
          tvGenderTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
