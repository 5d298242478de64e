/*
 * Binds the five views of the fragment_order_check_payment layout, four TextViews and a
 * LinearLayout named value, to public final fields under a ConstraintLayout root. Callers either
 * inflate the layout, which runs bind on the new root, or call bind on an existing view. bind
 * resolves every id in a fixed order and throws on the first one it cannot find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class FragmentOrderCheckPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payCheckValue;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final TextView textView31;

  /**
   * A view of another class under R.id.value makes the assignment in bind fail with a
   * ClassCastException rather than the null-check path.
   */
  @NonNull
  public final LinearLayout value;

  /**
   * Private, so each instance comes from bind with all five views already checked as non-null.
   */
  private FragmentOrderCheckPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payCheckValue, @NonNull TextView textView21, @NonNull TextView textView211,
      @NonNull TextView textView31, @NonNull LinearLayout value) {
    this.rootView = rootView;
    this.payCheckValue = payCheckValue;
    this.textView21 = textView21;
    this.textView211 = textView211;
    this.textView31 = textView31;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCheckPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCheckPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value returned, so bind receives the layout's own root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_order_check_payment, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCheckPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Lookups run payCheckValue, textView21, textView211, textView31, value; if textView211 is
    // absent, the first two succeeded and id is R.id.textView211 when the break lands below.
    missingId: {
      id = R.id.payCheckValue;
      TextView payCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (payCheckValue == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = ViewBindings.findChildViewById(rootView, id);
      if (textView211 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.value;
      LinearLayout value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentOrderCheckPaymentBinding((ConstraintLayout) rootView, payCheckValue,
          textView21, textView211, textView31, value);
    }
    // The resource name gives the full <package>:id/entry form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
