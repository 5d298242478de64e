/*
 * Binds the item_credit_card layout, exposing an ImageView, a LinearLayout, a RadioButton and a
 * TextView under a FrameLayout root. inflate inflates the layout and passes it to bind. bind looks
 * up the four children in a fixed order and throws a NullPointerException naming the first absent
 * one; otherwise it returns a binding with every field set.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemCreditCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textCreditCard;

  private ItemCreditCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCreditCard,
      @NonNull LinearLayout layoutGroup, @NonNull RadioButton radioButton,
      @NonNull TextView textCreditCard) {
    this.rootView = rootView;
    this.imgCreditCard = imgCreditCard;
    this.layoutGroup = layoutGroup;
    this.radioButton = radioButton;
    this.textCreditCard = textCreditCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent, so the root's layout_ attributes are dropped at inflation. Use
   * the three-argument form when the item's layout params must be built against its container.
   */
  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at a break it holds the id of the child that
    // failed. If textCreditCard alone is missing, the first three lookups succeed and the message
    // names textCreditCard.
    missingId: {
      id = R.id.imgCreditCard;
      ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textCreditCard;
      TextView textCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (textCreditCard == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root element; a different root type throws
      // ClassCastException.
      return new ItemCreditCardBinding((FrameLayout) rootView, imgCreditCard, layoutGroup,
          radioButton, textCreditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
