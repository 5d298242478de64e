/*
 * Connects the remove-account layout to typed, non-null references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up each required child by id and
 * passes them to the private constructor, which stores them in final fields. Both ways of getting
 * a binding end in bind, and bind throws an exception naming the first view it cannot find. The
 * nested loading view is wrapped in its own ViewLoadingBinding rather than held as a plain view.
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

public final class ActivityRemoveAccountBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same ConstraintLayout object that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout containerLogin;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView textRemoveAccount;

  @NonNull
  public final TextView textRemoveAccountConfirm;

  /**
   * Holds a binding for the included loading view, not the view itself, so that view's children
   * are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so every instance comes from bind, which has already rejected any null lookup before
   * calling here.
   */
  private ActivityRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull RelativeLayout containerLogin,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputEditText inputPassword,
      @NonNull TextView textRemoveAccount, @NonNull TextView textRemoveAccountConfirm,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerLogin = containerLogin;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.textRemoveAccount = textRemoveAccount;
    this.textRemoveAccountConfirm = textRemoveAccountConfirm;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, but attaching is left false
    // so the call returns the layout's own root instead of parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first id not found;
      // with btnCancel present and btnConfirm absent, the second check breaks and the message
      // names btnConfirm, while later views are never looked up.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      RelativeLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.text_remove_account;
      TextView textRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveAccount == null) {
        break missingId;
      }

      id = R.id.text_remove_account_confirm;
      TextView textRemoveAccountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveAccountConfirm == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Reached only once the included view was found, so ViewLoadingBinding.bind is never handed
      // null here.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, and only after every child lookup has succeeded.
      return new ActivityRemoveAccountBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          containerLogin, inputLayoutPassword, inputPassword, textRemoveAccount,
          textRemoveAccountConfirm, binding_viewLoading);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // something like :id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
