/*
 * Binds item_order_delivery: a LinearLayout root holding an image, five TextViews, two inner
 * LinearLayouts and a RadioButton, with the root also published as swipelayout. The inflate
 * overloads produce the tree and delegate to bind. bind looks up nine children in order, stops at
 * the first absent id and throws naming it. If every lookup succeeds, it returns a binding whose
 * fields all point into that one tree.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

/**
 * A view binding class for the layout file <code>res/layout/item_order_delivery.xml</code>.
 */
public final class ItemOrderDeliveryBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot or the swipelayout field, which holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelDescription1;

  @NonNull
  public final TextView labelDescription2;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelSubtitleHighlight;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Not a separate child: bind assigns the root itself here, so changes made through this field
   * affect getRoot's view.
   */
  @NonNull
  public final LinearLayout swipelayout;

  private ItemOrderDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView labelDescription1, @NonNull TextView labelDescription2,
      @NonNull TextView labelSubtitle, @NonNull TextView labelSubtitleHighlight,
      @NonNull TextView labelTitle, @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutLabels, @NonNull RadioButton radioButton,
      @NonNull LinearLayout swipelayout) {
    this.rootView = rootView;
    this.img = img;
    this.labelDescription1 = labelDescription1;
    this.labelDescription2 = labelDescription2;
    this.labelSubtitle = labelSubtitle;
    this.labelSubtitleHighlight = labelSubtitleHighlight;
    this.labelTitle = labelTitle;
    this.layoutGroup = layoutGroup;
    this.layoutLabels = layoutLabels;
    this.radioButton = radioButton;
    this.swipelayout = swipelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attachToParent is honoured by addView below, so a null
    // parent with true throws there.
    View root = inflater.inflate(R.layout.item_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id naming the first absent view. A
    // view found under an id but of another class, such as something that is not a RadioButton
    // under radioButton, fails with ClassCastException on assignment.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.labelDescription1;
      TextView labelDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription1 == null) {
        break missingId;
      }

      id = R.id.labelDescription2;
      TextView labelDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription2 == null) {
        break missingId;
      }

      id = R.id.labelSubtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.labelSubtitleHighlight;
      TextView labelSubtitleHighlight = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitleHighlight == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      LinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so id keeps R.id.radioButton; no break follows,
      // so this cannot mislabel the error. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout swipelayout = (LinearLayout) rootView;

      return new ItemOrderDeliveryBinding((LinearLayout) rootView, img, labelDescription1,
          labelDescription2, labelSubtitle, labelSubtitleHighlight, labelTitle, layoutGroup,
          layoutLabels, radioButton, swipelayout);
    }
    // For example, a tree lacking labelSubtitleHighlight but holding the earlier views breaks with
    // id set to R.id.labelSubtitleHighlight, and this message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
