/*
 * Gives typed access to the four views of the fragment_order_cash_payment layout: a
 * TextInputLayout, a TextInputEditText and two TextViews under a ConstraintLayout root. The
 * inflate overloads create the layout and pass its root to bind. bind checks each view by id
 * before building the holder through the private constructor, so a returned binding never holds a
 * null field.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrderCashPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * inputCashValue and inputLayoutCashValue are looked up separately by id; bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText inputCashValue;

  @NonNull
  public final TextInputLayout inputLayoutCashValue;

  @NonNull
  public final TextView labelExchange;

  @NonNull
  public final TextView textView2;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentOrderCashPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputCashValue, @NonNull TextInputLayout inputLayoutCashValue,
      @NonNull TextView labelExchange, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.inputCashValue = inputCashValue;
    this.inputLayoutCashValue = inputLayoutCashValue;
    this.labelExchange = labelExchange;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent LayoutParams and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds LayoutParams from the parent but never attaches; the addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_cash_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCashPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A missing view breaks here with id holding its id, for example R.id.labelExchange when
    // labelExchange is absent, skipping the return.
    missingId: {
      id = R.id.inputCashValue;
      TextInputEditText inputCashValue = ViewBindings.findChildViewById(rootView, id);
      if (inputCashValue == null) {
        break missingId;
      }

      id = R.id.inputLayoutCashValue;
      TextInputLayout inputLayoutCashValue = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCashValue == null) {
        break missingId;
      }

      id = R.id.labelExchange;
      TextView labelExchange = ViewBindings.findChildViewById(rootView, id);
      if (labelExchange == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentOrderCashPaymentBinding((ConstraintLayout) rootView, inputCashValue,
          inputLayoutCashValue, labelExchange, textView2);
    }
    // The message carries the full resource name, such as <package>:id/textView2, resolved from
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
