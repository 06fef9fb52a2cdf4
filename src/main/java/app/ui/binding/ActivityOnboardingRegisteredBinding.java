/*
 * Holds direct references to the views of an onboarding registration layout: three name and
 * birth-date edit texts, an email edit text, three radio buttons and their group, two text views,
 * two containers, a separator and a button. Callers get an instance from inflate, which creates
 * the view tree and passes it to bind, or they call bind on a tree they already have. bind looks
 * up each required view under the root and either builds the binding with all of them or throws,
 * so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText;
import th.co.selrira.common.view.custom.edittext.CustomEmailOutlineEditText;
import th.co.selrira.view.custom.CustomTextViewPartWithLink;
import th.in.robinhood.R;

/**
 * Fields never change after construction, and only bind calls the private constructor.
 */
public final class ActivityOnboardingRegisteredBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ConstraintLayout csLayoutInputText;

  @NonNull
  public final CustomCommonOutlineEditText edBirthDate;

  @NonNull
  public final CustomEmailOutlineEditText edEmail;

  @NonNull
  public final CustomCommonOutlineEditText edFirstName;

  @NonNull
  public final CustomCommonOutlineEditText edLastName;

  @NonNull
  public final LinearLayout llLayoutEditText;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final CustomTextViewPartWithLink tvSeeMore;

  @NonNull
  public final View vSeparator;

  /**
   * Receives views that bind has already checked for null; it does no lookups or checks of its
   * own.
   */
  private ActivityOnboardingRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNext, @NonNull ConstraintLayout csLayoutInputText,
      @NonNull CustomCommonOutlineEditText edBirthDate,
      @NonNull CustomEmailOutlineEditText edEmail,
      @NonNull CustomCommonOutlineEditText edFirstName,
      @NonNull CustomCommonOutlineEditText edLastName, @NonNull LinearLayout llLayoutEditText,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioOther,
      @NonNull TextView tvGenderTitle, @NonNull CustomTextViewPartWithLink tvSeeMore,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.csLayoutInputText = csLayoutInputText;
    this.edBirthDate = edBirthDate;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.llLayoutEditText = llLayoutEditText;
    this.radioFemale = radioFemale;
    this.radioGender = radioGender;
    this.radioMale = radioMale;
    this.radioOther = radioOther;
    this.tvGenderTitle = tvGenderTitle;
    this.tvSeeMore = tvSeeMore;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOnboardingRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // returned view as this layout's root; attaching through the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_onboarding_registered, parent, false);
    // Attachment happens here instead, so bind runs on the same root whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each field's view among the descendants of rootView in a fixed order and throws
   * NullPointerException naming the first one absent. For example, if btNext, csLayoutInputText
   * and edBirthDate are found but edEmail is not, the message ends with the resource name of
   * R.id.edEmail.
   */
  @NonNull
  public static ActivityOnboardingRegisteredBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the ID that
    // failed.
    int id;
    // Any break jumps past the return to the error path below; reaching the return means all
    // fourteen child lookups succeeded.
    missingId: {
      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.csLayoutInputText;
      ConstraintLayout csLayoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutInputText == null) {
        break missingId;
      }

      id = R.id.edBirthDate;
      CustomCommonOutlineEditText edBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edBirthDate == null) {
        break missingId;
      }

      id = R.id.edEmail;
      CustomEmailOutlineEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      CustomCommonOutlineEditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      CustomCommonOutlineEditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.llLayoutEditText;
      LinearLayout llLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutEditText == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      CustomTextViewPartWithLink tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child is found.
      return new ActivityOnboardingRegisteredBinding((ConstraintLayout) rootView, btNext,
          csLayoutInputText, edBirthDate, edEmail, edFirstName, edLastName, llLayoutEditText,
          radioFemale, radioGender, radioMale, radioOther, tvGenderTitle, tvSeeMore, vSeparator);
    }
    // Turns the numeric ID into its resource name for a readable message; this only runs after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
