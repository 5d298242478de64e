/*
 * Binds the activity_order_payment_pickup layout to typed fields under a ConstraintLayout root:
 * two FrameLayouts, a LinearLayout, three TextViews and a nested ViewLoadingBinding. Either
 * inflate path ends in bind, which resolves each child by id in a fixed order and builds the
 * object only when none is missing. The viewLoading child is found as a plain View and then passed
 * to ViewLoadingBinding.bind, so its inner views are resolved by that class rather than here.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityOrderPaymentPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnFinish;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final FrameLayout pickupTypeView;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textValorTotal;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityOrderPaymentPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnFinish, @NonNull LinearLayout linearLayout4,
      @NonNull FrameLayout pickupTypeView, @NonNull TextView textOrderNumber,
      @NonNull TextView textValorTotal, @NonNull TextView textView,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.linearLayout4 = linearLayout4;
    this.pickupTypeView = pickupTypeView;
    this.textOrderNumber = textOrderNumber;
    this.textValorTotal = textValorTotal;
    this.textView = textView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Parent, if given, only informs
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_payment_pickup, parent, false);
    // A true attachToParent needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still naming that view, so the seven checks report only
    // the first gap. For example, with textValorTotal absent, id is R.id.textValorTotal, and
    // textView and viewLoading are never looked up.
    missingId: {
      id = R.id.btnFinish;
      FrameLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pickupTypeView;
      FrameLayout pickupTypeView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeView == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textValorTotal;
      TextView textValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (textValorTotal == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs only once the viewLoading child is confirmed non-null, so ViewLoadingBinding.bind
      // never receives null from here.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The cast assumes the layout root is a ConstraintLayout, matching the type getRoot returns;
      // any other root fails here with ClassCastException.
      return new ActivityOrderPaymentPickupBinding((ConstraintLayout) rootView, btnFinish,
          linearLayout4, pickupTypeView, textOrderNumber, textValorTotal, textView,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
