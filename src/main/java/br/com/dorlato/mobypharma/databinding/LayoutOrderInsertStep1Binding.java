/*
 * Binds the layout_order_insert_step_1 layout, whose root is a NestedScrollView, to final typed
 * fields for an attachment FrameLayout, two TextInputLayout wrappers with their TextInputEditText
 * inputs, and a RecyclerView. inflate builds the tree and passes the root to bind, which looks up
 * six children by id in order and throws a NullPointerException naming the first one missing. The
 * scrollView field is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutOrderInsertStep1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout btnNewAttachment;

  @NonNull
  public final TextInputLayout inputLayoutObs;

  @NonNull
  public final TextInputLayout inputLayoutTitle;

  @NonNull
  public final TextInputEditText inputObs;

  @NonNull
  public final TextInputEditText inputTitle;

  @NonNull
  public final RecyclerView listAnexos;

  /**
   * Same object as rootView, so anything done through this field acts on the whole layout's scroll
   * container.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * rootView and scrollView arrive as the same reference from bind; the constructor stores both
   * without checking.
   */
  private LayoutOrderInsertStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout btnNewAttachment, @NonNull TextInputLayout inputLayoutObs,
      @NonNull TextInputLayout inputLayoutTitle, @NonNull TextInputEditText inputObs,
      @NonNull TextInputEditText inputTitle, @NonNull RecyclerView listAnexos,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnNewAttachment = btnNewAttachment;
    this.inputLayoutObs = inputLayoutObs;
    this.inputLayoutTitle = inputLayoutTitle;
    this.inputObs = inputObs;
    this.inputTitle = inputTitle;
    this.listAnexos = listAnexos;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInsertStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInsertStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so the manual addView
    // below is the single place the root gets attached.
    View root = inflater.inflate(R.layout.layout_order_insert_step_1, parent, false);
    // A true flag with a null parent fails on addView, so callers asking to attach must give a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInsertStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups in a fixed order; e.g. if inputObs is missing, the first three pass, id is left
    // as R.id.inputObs, and inputTitle and listAnexos are never checked.
    missingId: {
      id = R.id.btnNewAttachment;
      FrameLayout btnNewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAttachment == null) {
        break missingId;
      }

      id = R.id.inputLayoutObs;
      TextInputLayout inputLayoutObs = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutObs == null) {
        break missingId;
      }

      id = R.id.inputLayoutTitle;
      TextInputLayout inputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.inputObs;
      TextInputEditText inputObs = ViewBindings.findChildViewById(rootView, id);
      if (inputObs == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.listAnexos;
      RecyclerView listAnexos = ViewBindings.findChildViewById(rootView, id);
      if (listAnexos == null) {
        break missingId;
      }

      // The scroll view is the root, so no lookup is needed and it cannot be reported missing; a
      // root of another type throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Both the root and scrollView arguments are the same cast rootView, so getRoot and
      // scrollView always agree.
      return new LayoutOrderInsertStep1Binding((NestedScrollView) rootView, btnNewAttachment,
          inputLayoutObs, inputLayoutTitle, inputObs, inputTitle, listAnexos, scrollView);
    }
    // id holds the last failed lookup's id, and getResourceName gives its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
