/*
 * Connects the sign-up layout, a long form with profile image, text fields, a gender spinner and a
 * loading overlay, to typed, non-null references. inflate builds the view tree and passes it to
 * bind. bind walks each required id in turn, takes the root itself as mainLayout, wraps the
 * included loading view in its own binding, and then calls the private constructor. The first
 * absent child stops bind and raises an exception naming that id. A returned binding therefore
 * always has every field filled, and the root is the same ConstraintLayout that mainLayout points
 * to.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLayout, because both come from casting the
   * view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with imgProfile, so swapping the two in the constructor call would still
   * compile but wire each field to the other view.
   */
  @NonNull
  public final CircleImageView btnImgProfile;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextInputEditText inputBirthDate;

  @NonNull
  public final TextInputEditText inputCPF;

  @NonNull
  public final TextInputEditText inputConfirmPwd;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutBirthDate;

  @NonNull
  public final TextInputLayout inputLayoutCPF;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPwd;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutPwd;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputPwd;

  @NonNull
  public final TextView labelTitleSubject;

  @NonNull
  public final LinearLayout layoutSpiSubject;

  /**
   * Not looked up by id: it is the layout root, so bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final Spinner spinnerGender;

  /**
   * Holds a binding for the included loading view rather than the raw view.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * The argument order must match the call in bind exactly; many neighbouring parameters share a
   * type, such as the TextInputEditText and TextInputLayout runs, so a misordered call still
   * compiles but points fields at the wrong views.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView btnImgProfile, @NonNull Button btnSave,
      @NonNull CircleImageView imgProfile, @NonNull TextInputEditText inputBirthDate,
      @NonNull TextInputEditText inputCPF, @NonNull TextInputEditText inputConfirmPwd,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutBirthDate,
      @NonNull TextInputLayout inputLayoutCPF, @NonNull TextInputLayout inputLayoutConfirmPwd,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull TextInputLayout inputLayoutPwd,
      @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputPhone,
      @NonNull TextInputEditText inputPwd, @NonNull TextView labelTitleSubject,
      @NonNull LinearLayout layoutSpiSubject, @NonNull ConstraintLayout mainLayout,
      @NonNull NestedScrollView scrollView2, @NonNull Spinner spinnerGender,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnImgProfile = btnImgProfile;
    this.btnSave = btnSave;
    this.imgProfile = imgProfile;
    this.inputBirthDate = inputBirthDate;
    this.inputCPF = inputCPF;
    this.inputConfirmPwd = inputConfirmPwd;
    this.inputEmail = inputEmail;
    this.inputLayoutBirthDate = inputLayoutBirthDate;
    this.inputLayoutCPF = inputLayoutCPF;
    this.inputLayoutConfirmPwd = inputLayoutConfirmPwd;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutPwd = inputLayoutPwd;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.labelTitleSubject = labelTitleSubject;
    this.layoutSpiSubject = layoutSpiSubject;
    this.mainLayout = mainLayout;
    this.scrollView2 = scrollView2;
    this.spinnerGender = spinnerGender;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent while still
    // returning the layout's own root; attaching, if asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // Each lookup first writes its id into id, so after a break id names the first view that is
      // absent; with btnImgProfile and btnSave present but imgProfile absent, the third check
      // breaks and imgProfile is reported, and no later id is tried.
      id = R.id.btnImgProfile;
      // ViewBindings.findChildViewById searches only the views under rootView and never rootView
      // itself, which is why the root is handled separately below.
      CircleImageView btnImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnImgProfile == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.inputBirthDate;
      TextInputEditText inputBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDate == null) {
        break missingId;
      }

      id = R.id.inputCPF;
      TextInputEditText inputCPF = ViewBindings.findChildViewById(rootView, id);
      if (inputCPF == null) {
        break missingId;
      }

      id = R.id.inputConfirmPwd;
      TextInputEditText inputConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPwd == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutBirthDate;
      TextInputLayout inputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutCPF;
      TextInputLayout inputLayoutCPF = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCPF == null) {
        break missingId;
      }

      id = R.id.inputLayoutConfirmPwd;
      TextInputLayout inputLayoutConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmPwd == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.inputLayoutPwd;
      TextInputLayout inputLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPwd == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      TextInputEditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.labelTitleSubject;
      TextView labelTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleSubject == null) {
        break missingId;
      }

      id = R.id.layoutSpiSubject;
      LinearLayout layoutSpiSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiSubject == null) {
        break missingId;
      }

      // Taken by cast because the root's own id is not reachable through findChildViewById; if the
      // root is not a ConstraintLayout, this throws ClassCastException here, before scrollView2
      // and the later views are even looked up.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Reached only after the included view was found, so the nested bind is never given null.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // rootView is cast again for the root field, so rootView and mainLayout end up referring to
      // the same object.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, btnImgProfile, btnSave,
          imgProfile, inputBirthDate, inputCPF, inputConfirmPwd, inputEmail, inputLayoutBirthDate,
          inputLayoutCPF, inputLayoutConfirmPwd, inputLayoutEmail, inputLayoutName,
          inputLayoutPhone, inputLayoutPwd, inputName, inputPhone, inputPwd, labelTitleSubject,
          layoutSpiSubject, mainLayout, scrollView2, spinnerGender, binding_viewLoading);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message,
    // so the report names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates out of bind and out of inflate, so a layout
    // missing any required view fails on the first attempt to bind it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
