/*
 * Binds the activity_order_payment_online_successful layout to typed fields: one Button and three
 * TextViews under a ConstraintLayout root. Callers either inflate the layout, which hands the new
 * tree to bind, or pass a tree they already have straight to bind. The private constructor is
 * reached only after bind has found every required child, so a built instance holds no null view.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityOrderPaymentOnlineSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView textHello;

  @NonNull
  public final TextView textOrderReceived;

  @NonNull
  public final TextView textThanks;

  private ActivityOrderPaymentOnlineSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOK, @NonNull TextView textHello, @NonNull TextView textOrderReceived,
      @NonNull TextView textThanks) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.textHello = textHello;
    this.textOrderReceived = textOrderReceived;
    this.textThanks = textThanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentOnlineSuccessfulBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentOnlineSuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root rather than parent.
    // Parent is then used only for layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order_payment_online_successful, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentOnlineSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in order and break out on the first null, leaving id on the view that failed.
    // For example, if text_hello is absent, btnOK is found, id holds R.id.text_hello, and the code
    // after this block reports that name.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.text_hello;
      TextView textHello = ViewBindings.findChildViewById(rootView, id);
      if (textHello == null) {
        break missingId;
      }

      id = R.id.text_order_received;
      TextView textOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (textOrderReceived == null) {
        break missingId;
      }

      id = R.id.text_thanks;
      TextView textThanks = ViewBindings.findChildViewById(rootView, id);
      if (textThanks == null) {
        break missingId;
      }

      return new ActivityOrderPaymentOnlineSuccessfulBinding((ConstraintLayout) rootView, btnOK,
          textHello, textOrderReceived, textThanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
