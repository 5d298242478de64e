/*
 * Binds item_order_item: a RelativeLayout root with two TextViews and a LinearLayout below it. The
 * inflate overloads produce the tree and call bind, which resolves the three ids in order. It
 * returns the binding, or throws naming the first id it could not find.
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

/**
 * A view binding class for the layout file <code>res/layout/item_order_item.xml</code>.
 */
public final class ItemOrderItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns the concrete layout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LinearLayout layoutItem;

  private ItemOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelDescription, @NonNull TextView labelValue,
      @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.labelDescription = labelDescription;
    this.labelValue = labelValue;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, and the parent only supplies layout params, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every search lets the code after the block report the exact missing
    // view. For example, a tree without labelValue reports R.id.labelValue even though
    // labelDescription was found.
    missingId: {
      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelValue;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast only after all three
      // lookups succeed.
      return new ItemOrderItemBinding((RelativeLayout) rootView, labelDescription, labelValue,
          layoutItem);
    }
    // Reached only through a break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
