/*
 * Connects the sign-in layout to typed, non-null references for its entry fields, buttons and
 * loading overlay. inflate builds the view tree and passes it to bind. bind finds each child by id
 * in a fixed order and, only when all are present, builds the instance through the private
 * constructor. A missing child ends the lookup at once and raises an exception that names it, so a
 * binding is either complete or never returned.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Not public; callers reach the same object through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnResetPwd;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final RelativeLayout containerLogin;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPwd;

  @NonNull
  public final TextInputEditText inputPwd;

  /**
   * A nested binding for the included loading view; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView btnResetPwd, @NonNull Button btnSignUp,
      @NonNull RelativeLayout containerLogin, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPwd,
      @NonNull TextInputEditText inputPwd, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnResetPwd = btnResetPwd;
    this.btnSignUp = btnSignUp;
    this.containerLogin = containerLogin;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPwd = inputLayoutPwd;
    this.inputPwd = inputPwd;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; attach stays false so the
    // inflater returns the layout root, which is then added by hand if requested.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so a break leaves it
      // holding the failing id; if btnEnter through containerLogin exist but inputEmail does not,
      // the fifth check breaks and inputEmail is named.
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnResetPwd;
      TextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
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

      id = R.id.inputLayoutPwd;
      TextInputLayout inputLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPwd == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      TextInputEditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never sees null.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The cast to ConstraintLayout comes after all lookups, so a wrong root type throws
      // ClassCastException only when every child was found.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnEnter, btnResetPwd,
          btnSignUp, containerLogin, inputEmail, inputLayoutEmail, inputLayoutPwd, inputPwd,
          binding_viewLoading);
    }
    // getResourceName gives a package:type/entry string, so the message names the missing id in
    // full rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
