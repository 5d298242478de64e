/*
 * Binds the forgot-password screen layout to typed references for a reset button, an email text
 * field, its TextInputLayout, a RelativeLayout container and an included loading view's binding.
 * inflate builds R.layout.activity_forgot_password, attaches it by hand when asked, then calls
 * bind. bind resolves five children by ID in order and constructs the object only once all are
 * present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RelativeLayout containerLogin;

  @NonNull
  public final TextInputEditText inputEmail;

  /**
   * Looked up separately from inputEmail, so each needs its own ID in the layout.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Nested binding made from the child with ID viewLoading; its inner views are reached through
   * this field rather than by ID here.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
      @NonNull RelativeLayout containerLogin, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.containerLogin = containerLogin;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when the caller asks to attach, so the returned View is this
    // layout's root and not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Example: if inputEmail is missing, btnReset and containerLogin were found, id equals
    // R.id.inputEmail at the break, and inputLayoutEmail and viewLoading are never looked up.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      RelativeLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnReset,
          containerLogin, inputEmail, inputLayoutEmail, binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
