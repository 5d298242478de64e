/*
 * Binds the item_loyalty_summary layout, a LinearLayout root holding amount, code, date and
 * description labels, a CircleImageView, and two plain Views named view and view7. inflate
 * produces the views, and bind resolves all seven children in declaration order. A single call
 * therefore either yields a binding with every field set or throws, naming the first missing ID.
 * Nothing is looked up again after construction, so the fields keep pointing at the same views.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLoyaltySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final CircleImageView signImage;

  @NonNull
  public final View view;

  @NonNull
  public final View view7;

  private ItemLoyaltySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView codeLabel, @NonNull TextView dateLabel, @NonNull TextView descLabel,
      @NonNull CircleImageView signImage, @NonNull View view, @NonNull View view7) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.codeLabel = codeLabel;
    this.dateLabel = dateLabel;
    this.descLabel = descLabel;
    this.signImage = signImage;
    this.view = view;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only supplies layout params and the
    // item is added afterwards, so bind always receives the item root. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_loyalty_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltySummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the failure path reports it. For example, with the four
    // labels and signImage found but view missing, the message ends in the resource name for
    // R.id.view, and view7 is never searched.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.signImage;
      CircleImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.view;
      // view and view7 are typed as plain View, so any widget carrying these IDs satisfies the
      // check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemLoyaltySummaryBinding((LinearLayout) rootView, amountLabel, codeLabel,
          dateLabel, descLabel, signImage, view, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
