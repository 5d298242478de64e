/*
 * Holds typed references to the views of the order message layout, so callers need not look each
 * one up by ID. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. Bind looks up each required child by ID in a fixed order, wraps the included
 * loading view in its own binding, and then calls the private constructor. If any child is absent,
 * bind throws a NullPointerException naming that resource, so an instance only exists with every
 * public field filled.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOrderMessageBinding implements ViewBinding {
  /**
   * Bind casts whatever view it receives to ConstraintLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSendMessage;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final TextInputEditText inputMessage;

  @NonNull
  public final FrameLayout layoutButtonSend;

  @NonNull
  public final TextView layoutMessageBlocked;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  @NonNull
  public final ProgressBar loadingSendMessage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a binding for a nested view rather than the view itself; bind builds it from the child
   * found under R.id.viewLoading.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityOrderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSendMessage, @NonNull TextInputLayout inputLayoutMessage,
      @NonNull TextInputEditText inputMessage, @NonNull FrameLayout layoutButtonSend,
      @NonNull TextView layoutMessageBlocked, @NonNull LinearLayout layoutSendMessage,
      @NonNull RecyclerView listViewPagamentoOnline, @NonNull ProgressBar loadingSendMessage,
      @NonNull NestedScrollView scrollView, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.imgSendMessage = imgSendMessage;
    this.inputLayoutMessage = inputLayoutMessage;
    this.inputMessage = inputMessage;
    this.layoutButtonSend = layoutButtonSend;
    this.layoutMessageBlocked = layoutMessageBlocked;
    this.layoutSendMessage = layoutSendMessage;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.loadingSendMessage = loadingSendMessage;
    this.scrollView = scrollView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, because inflating with attach set
    // to true would return the parent instead of the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this labeled block straight to the error path, and id still holds
    // the last ID tried. For example, if imgSendMessage is found but inputLayoutMessage is not,
    // the block exits with id equal to R.id.inputLayoutMessage, and that name appears in the
    // message.
    missingId: {
      id = R.id.imgSendMessage;
      ImageView imgSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSendMessage == null) {
        break missingId;
      }

      id = R.id.inputLayoutMessage;
      TextInputLayout inputLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessage == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layoutButtonSend;
      FrameLayout layoutButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSend == null) {
        break missingId;
      }

      id = R.id.layoutMessageBlocked;
      TextView layoutMessageBlocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageBlocked == null) {
        break missingId;
      }

      id = R.id.layoutSendMessage;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.listViewPagamentoOnline;
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.loadingSendMessage;
      ProgressBar loadingSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingSendMessage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The included view is bound by its own binding class before the outer object is built;
      // anything ViewLoadingBinding.bind throws propagates out of this method.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // This point is reached only when all ten lookups succeed.
      return new ActivityOrderMessageBinding((ConstraintLayout) rootView, imgSendMessage,
          inputLayoutMessage, inputMessage, layoutButtonSend, layoutMessageBlocked,
          layoutSendMessage, listViewPagamentoOnline, loadingSendMessage, scrollView,
          binding_viewLoading);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
