/*
 * Binds item_order_message_mobypharma: a RelativeLayout root holding a CircleImageView, two
 * TextViews and two LinearLayouts. The ids carry an M_ prefix with an underscore, while the fields
 * drop it, for example M_img becomes MImg. The inflate overloads build the tree and call bind.
 * bind resolves all five ids in order and returns the binding, or throws naming the first absent
 * one.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file <code>res/layout/item_order_message_mobypharma.xml</code>.
 */
public final class ItemOrderMessageMobypharmaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.M_img, so a layout that renames that id makes bind throw instead of leaving
   * this field unset.
   */
  @NonNull
  public final CircleImageView MImg;

  @NonNull
  public final TextView MLabelDate;

  @NonNull
  public final TextView MLabelMessage;

  @NonNull
  public final LinearLayout MLayoutGroup;

  @NonNull
  public final LinearLayout MLayoutMessage;

  private ItemOrderMessageMobypharmaBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView MImg, @NonNull TextView MLabelDate, @NonNull TextView MLabelMessage,
      @NonNull LinearLayout MLayoutGroup, @NonNull LinearLayout MLayoutMessage) {
    this.rootView = rootView;
    this.MImg = MImg;
    this.MLabelDate = MLabelDate;
    this.MLabelMessage = MLabelMessage;
    this.MLayoutGroup = MLayoutGroup;
    this.MLayoutMessage = MLayoutMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMessageMobypharmaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and the root's layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMessageMobypharmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_message_mobypharma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMessageMobypharmaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order: M_img, M_labelDate, M_labelMessage, M_layoutGroup, then
    // M_layoutMessage. id is set before each one, so when several are absent, the earliest in this
    // order is the one reported.
    missingId: {
      id = R.id.M_img;
      CircleImageView MImg = ViewBindings.findChildViewById(rootView, id);
      if (MImg == null) {
        break missingId;
      }

      id = R.id.M_labelDate;
      TextView MLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (MLabelDate == null) {
        break missingId;
      }

      id = R.id.M_labelMessage;
      TextView MLabelMessage = ViewBindings.findChildViewById(rootView, id);
      if (MLabelMessage == null) {
        break missingId;
      }

      id = R.id.M_layoutGroup;
      LinearLayout MLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (MLayoutGroup == null) {
        break missingId;
      }

      id = R.id.M_layoutMessage;
      LinearLayout MLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (MLayoutMessage == null) {
        break missingId;
      }

      // All five lookups have succeeded by here; the root must still be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ItemOrderMessageMobypharmaBinding((RelativeLayout) rootView, MImg, MLabelDate,
          MLabelMessage, MLayoutGroup, MLayoutMessage);
    }
    // The message uses the resource name and not the number, so a missing M_labelDate reports its
    // full resource name, which lets the layout entry be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
