/*
 * Gives typed, ready-made access to the views of the activity_alarm_insert layout, so activity
 * code reads fields instead of looking up ids again and again. Both inflate overloads turn the
 * layout into a view tree and hand its root to bind. bind finds each required id under that root
 * in a fixed order. It then either passes every view to the private constructor or throws an
 * exception naming the first id it could not find. The nested loading view is wrapped in its own
 * ViewLoadingBinding, and the root view itself fills both rootView and mainLayout.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable once built: every field is final and set exactly once by the private constructor,
 * which only bind calls after all of its lookups succeed, so no field of a returned instance is
 * ever null.
 */
public final class ActivityAlarmInsertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundImageCapsule;

  @NonNull
  public final FrameLayout backgroundImageDrops;

  @NonNull
  public final FrameLayout backgroundImageSyrup;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText inputFirstHour;

  @NonNull
  public final TextInputEditText inputInitDate;

  @NonNull
  public final TextInputEditText inputInitHour;

  @NonNull
  public final TextInputLayout inputLayoutFirstHour;

  @NonNull
  public final TextInputLayout inputLayoutInitDate;

  @NonNull
  public final TextInputLayout inputLayoutInitHour;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutSecondHour;

  @NonNull
  public final TextInputLayout inputLayoutThirdHour;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputSecondHour;

  @NonNull
  public final TextInputEditText inputThirdHour;

  @NonNull
  public final TextView labelSpiDuration;

  @NonNull
  public final TextView labelSpiTakeEvery;

  @NonNull
  public final LinearLayout layoutSpiDuration;

  @NonNull
  public final LinearLayout layoutSpiTakeEvery;

  /**
   * This is the very same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout optionTypeCapsule;

  @NonNull
  public final LinearLayout optionTypeDrops;

  @NonNull
  public final LinearLayout optionTypeSyrup;

  @NonNull
  public final RadioButton radioCapsule;

  @NonNull
  public final RadioButton radioDrops;

  /**
   * The group and the three radio buttons are found by separate id lookups; this class does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioSyrup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerDuration;

  @NonNull
  public final Spinner spinnerInterval;

  @NonNull
  public final TextView textCapsule;

  @NonNull
  public final TextView textDrops;

  @NonNull
  public final TextView textSyrup;

  /**
   * A nested binding rather than a raw view: bind finds the included view and hands it to
   * ViewLoadingBinding.bind, so the loading views are reached through this object.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Parameter order must match the call at the end of bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile while wiring the wrong views.
   */
  private ActivityAlarmInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundImageCapsule, @NonNull FrameLayout backgroundImageDrops,
      @NonNull FrameLayout backgroundImageSyrup, @NonNull Button btnSave,
      @NonNull TextInputEditText inputFirstHour, @NonNull TextInputEditText inputInitDate,
      @NonNull TextInputEditText inputInitHour, @NonNull TextInputLayout inputLayoutFirstHour,
      @NonNull TextInputLayout inputLayoutInitDate, @NonNull TextInputLayout inputLayoutInitHour,
      @NonNull TextInputLayout inputLayoutName, @NonNull TextInputLayout inputLayoutSecondHour,
      @NonNull TextInputLayout inputLayoutThirdHour, @NonNull TextInputEditText inputName,
      @NonNull TextInputEditText inputSecondHour, @NonNull TextInputEditText inputThirdHour,
      @NonNull TextView labelSpiDuration, @NonNull TextView labelSpiTakeEvery,
      @NonNull LinearLayout layoutSpiDuration, @NonNull LinearLayout layoutSpiTakeEvery,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout optionTypeCapsule,
      @NonNull LinearLayout optionTypeDrops, @NonNull LinearLayout optionTypeSyrup,
      @NonNull RadioButton radioCapsule, @NonNull RadioButton radioDrops,
      @NonNull RadioGroup radioGroupType, @NonNull RadioButton radioSyrup,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerDuration,
      @NonNull Spinner spinnerInterval, @NonNull TextView textCapsule, @NonNull TextView textDrops,
      @NonNull TextView textSyrup, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.backgroundImageCapsule = backgroundImageCapsule;
    this.backgroundImageDrops = backgroundImageDrops;
    this.backgroundImageSyrup = backgroundImageSyrup;
    this.btnSave = btnSave;
    this.inputFirstHour = inputFirstHour;
    this.inputInitDate = inputInitDate;
    this.inputInitHour = inputInitHour;
    this.inputLayoutFirstHour = inputLayoutFirstHour;
    this.inputLayoutInitDate = inputLayoutInitDate;
    this.inputLayoutInitHour = inputLayoutInitHour;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutSecondHour = inputLayoutSecondHour;
    this.inputLayoutThirdHour = inputLayoutThirdHour;
    this.inputName = inputName;
    this.inputSecondHour = inputSecondHour;
    this.inputThirdHour = inputThirdHour;
    this.labelSpiDuration = labelSpiDuration;
    this.labelSpiTakeEvery = labelSpiTakeEvery;
    this.layoutSpiDuration = layoutSpiDuration;
    this.layoutSpiTakeEvery = layoutSpiTakeEvery;
    this.mainLayout = mainLayout;
    this.optionTypeCapsule = optionTypeCapsule;
    this.optionTypeDrops = optionTypeDrops;
    this.optionTypeSyrup = optionTypeSyrup;
    this.radioCapsule = radioCapsule;
    this.radioDrops = radioDrops;
    this.radioGroupType = radioGroupType;
    this.radioSyrup = radioSyrup;
    this.scrollView = scrollView;
    this.spinnerDuration = spinnerDuration;
    this.spinnerInterval = spinnerInterval;
    this.textCapsule = textCapsule;
    this.textDrops = textDrops;
    this.textSyrup = textSyrup;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view that bind received, the same object that mainLayout holds.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against, so
    // the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. The parent is still passed so that the root's layout parameters can be
    // built for it.
    View root = inflater.inflate(R.layout.activity_alarm_insert, parent, false);
    // Passing attachToParent as true requires a non-null parent, since the root is added to it
    // here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, never on the parent, so the id lookups start from
    // this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmInsertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; 'id' then holds the id that was not found.
    int id;
    // Lookups run in declaration order and stop at the first failure. For example, if both btnSave
    // and inputName are absent, the break happens at btnSave, so the exception names btnSave and
    // inputName is never checked.
    missingId: {
      id = R.id.backgroundImageCapsule;
      // findChildViewById searches below rootView for the id; its generic result is cast on
      // assignment, so a view whose class does not match the declared type fails here with a
      // ClassCastException rather than returning null.
      FrameLayout backgroundImageCapsule = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageCapsule == null) {
        break missingId;
      }

      id = R.id.backgroundImageDrops;
      FrameLayout backgroundImageDrops = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageDrops == null) {
        break missingId;
      }

      id = R.id.backgroundImageSyrup;
      FrameLayout backgroundImageSyrup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageSyrup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputFirstHour;
      TextInputEditText inputFirstHour = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstHour == null) {
        break missingId;
      }

      id = R.id.inputInitDate;
      TextInputEditText inputInitDate = ViewBindings.findChildViewById(rootView, id);
      if (inputInitDate == null) {
        break missingId;
      }

      id = R.id.inputInitHour;
      TextInputEditText inputInitHour = ViewBindings.findChildViewById(rootView, id);
      if (inputInitHour == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirstHour;
      TextInputLayout inputLayoutFirstHour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstHour == null) {
        break missingId;
      }

      id = R.id.inputLayoutInitDate;
      TextInputLayout inputLayoutInitDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInitDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutInitHour;
      TextInputLayout inputLayoutInitHour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInitHour == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutSecondHour;
      TextInputLayout inputLayoutSecondHour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecondHour == null) {
        break missingId;
      }

      id = R.id.inputLayoutThirdHour;
      TextInputLayout inputLayoutThirdHour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutThirdHour == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputSecondHour;
      TextInputEditText inputSecondHour = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondHour == null) {
        break missingId;
      }

      id = R.id.inputThirdHour;
      TextInputEditText inputThirdHour = ViewBindings.findChildViewById(rootView, id);
      if (inputThirdHour == null) {
        break missingId;
      }

      id = R.id.labelSpiDuration;
      TextView labelSpiDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiDuration == null) {
        break missingId;
      }

      id = R.id.labelSpiTakeEvery;
      TextView labelSpiTakeEvery = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiTakeEvery == null) {
        break missingId;
      }

      id = R.id.layoutSpiDuration;
      LinearLayout layoutSpiDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiDuration == null) {
        break missingId;
      }

      id = R.id.layoutSpiTakeEvery;
      LinearLayout layoutSpiTakeEvery = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiTakeEvery == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root that is not a ConstraintLayout
      // throws a ClassCastException at this point, after the earlier lookups have already
      // succeeded.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.optionTypeCapsule;
      LinearLayout optionTypeCapsule = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeCapsule == null) {
        break missingId;
      }

      id = R.id.optionTypeDrops;
      LinearLayout optionTypeDrops = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeDrops == null) {
        break missingId;
      }

      id = R.id.optionTypeSyrup;
      LinearLayout optionTypeSyrup = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeSyrup == null) {
        break missingId;
      }

      id = R.id.radioCapsule;
      RadioButton radioCapsule = ViewBindings.findChildViewById(rootView, id);
      if (radioCapsule == null) {
        break missingId;
      }

      id = R.id.radioDrops;
      RadioButton radioDrops = ViewBindings.findChildViewById(rootView, id);
      if (radioDrops == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radioSyrup;
      RadioButton radioSyrup = ViewBindings.findChildViewById(rootView, id);
      if (radioSyrup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerDuration;
      Spinner spinnerDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDuration == null) {
        break missingId;
      }

      id = R.id.spinnerInterval;
      Spinner spinnerInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterval == null) {
        break missingId;
      }

      id = R.id.textCapsule;
      TextView textCapsule = ViewBindings.findChildViewById(rootView, id);
      if (textCapsule == null) {
        break missingId;
      }

      id = R.id.textDrops;
      TextView textDrops = ViewBindings.findChildViewById(rootView, id);
      if (textDrops == null) {
        break missingId;
      }

      id = R.id.textSyrup;
      TextView textSyrup = ViewBindings.findChildViewById(rootView, id);
      if (textSyrup == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Fetched as a plain View because its children are bound by ViewLoadingBinding.bind below,
      // and any failure to find them comes from that call.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast again for the rootView argument, so rootView and mainLayout end up as the
      // same object.
      return new ActivityAlarmInsertBinding((ConstraintLayout) rootView, backgroundImageCapsule,
          backgroundImageDrops, backgroundImageSyrup, btnSave, inputFirstHour, inputInitDate,
          inputInitHour, inputLayoutFirstHour, inputLayoutInitDate, inputLayoutInitHour,
          inputLayoutName, inputLayoutSecondHour, inputLayoutThirdHour, inputName, inputSecondHour,
          inputThirdHour, labelSpiDuration, labelSpiTakeEvery, layoutSpiDuration,
          layoutSpiTakeEvery, mainLayout, optionTypeCapsule, optionTypeDrops, optionTypeSyrup,
          radioCapsule, radioDrops, radioGroupType, radioSyrup, scrollView, spinnerDuration,
          spinnerInterval, textCapsule, textDrops, textSyrup, binding_viewLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable; a missing btnSave, for instance, yields a message ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
