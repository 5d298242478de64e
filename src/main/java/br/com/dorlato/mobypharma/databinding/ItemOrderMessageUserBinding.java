/*
 * Binds the item_order_message_user layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which finds five required children by id and either returns a binding holding
 * them or throws a NullPointerException naming the first one missing. All fields are final and set
 * once in the private constructor, so a binding keeps the views it was built with. Callers reach
 * the children through the public fields and the whole tree through getRoot.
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

public final class ItemOrderMessageUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView UImg;

  @NonNull
  public final TextView ULabelDate;

  @NonNull
  public final TextView ULabelMessage;

  @NonNull
  public final LinearLayout ULayoutGroup;

  @NonNull
  public final LinearLayout ULayoutMessage;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null.
   */
  private ItemOrderMessageUserBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView UImg,
      @NonNull TextView ULabelDate, @NonNull TextView ULabelMessage,
      @NonNull LinearLayout ULayoutGroup, @NonNull LinearLayout ULayoutMessage) {
    this.rootView = rootView;
    this.UImg = UImg;
    this.ULabelDate = ULabelDate;
    this.ULabelMessage = ULabelMessage;
    this.ULayoutGroup = ULayoutGroup;
    this.ULayoutMessage = ULayoutMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_message_user, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMessageUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view it was looking for;
    // e.g. if U_img is found but U_labelDate is not, control lands below with id equal to
    // R.id.U_labelDate.
    missingId: {
      id = R.id.U_img;
      CircleImageView UImg = ViewBindings.findChildViewById(rootView, id);
      if (UImg == null) {
        break missingId;
      }

      id = R.id.U_labelDate;
      TextView ULabelDate = ViewBindings.findChildViewById(rootView, id);
      if (ULabelDate == null) {
        break missingId;
      }

      id = R.id.U_labelMessage;
      TextView ULabelMessage = ViewBindings.findChildViewById(rootView, id);
      if (ULabelMessage == null) {
        break missingId;
      }

      id = R.id.U_layoutGroup;
      LinearLayout ULayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (ULayoutGroup == null) {
        break missingId;
      }

      id = R.id.U_layoutMessage;
      LinearLayout ULayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (ULayoutMessage == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemOrderMessageUserBinding((RelativeLayout) rootView, UImg, ULabelDate,
          ULabelMessage, ULayoutGroup, ULayoutMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
