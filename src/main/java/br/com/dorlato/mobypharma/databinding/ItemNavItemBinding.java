/*
 * Binds the item_nav_item layout: a RelativeLayout root containing an ImageButton, an ImageView
 * named img, title and subtitle labels, a RelativeLayout wrapping the button, and a LinearLayout
 * group. inflate builds the tree and passes it to bind. bind verifies all six children in order
 * and fails fast on the first absent one. Because the constructor is private, every instance comes
 * from bind with all fields non-null.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemNavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final RelativeLayout layoutBtnAction;

  @NonNull
  public final LinearLayout layoutGroup;

  private ItemNavItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAction, @NonNull ImageView img, @NonNull TextView label,
      @NonNull TextView labelSubtitle, @NonNull RelativeLayout layoutBtnAction,
      @NonNull LinearLayout layoutGroup) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.img = img;
    this.label = label;
    this.labelSubtitle = labelSubtitle;
    this.layoutBtnAction = layoutBtnAction;
    this.layoutGroup = layoutGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. Attaching is done by addView below, so the
    // returned binding wraps the item itself, and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so after a break the throw below names the view
    // that was missing. For example, if btnAction, img and label are found but labelSubtitle is
    // not, the message carries the resource name of R.id.labelSubtitle and the two layouts are not
    // searched.
    missingId: {
      id = R.id.btnAction;
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelSubtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutBtnAction;
      RelativeLayout layoutBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAction == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ItemNavItemBinding((RelativeLayout) rootView, btnAction, img, label, labelSubtitle,
          layoutBtnAction, layoutGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
