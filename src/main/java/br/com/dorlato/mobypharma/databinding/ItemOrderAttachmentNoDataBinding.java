/*
 * Binds item_order_attachment_no_data, whose LinearLayout root also serves as the swipelayout
 * field, so layoutGroup is the only child looked up. The inflate overloads produce the tree and
 * delegate to bind, which returns the binding or throws naming the absent id.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

/**
 * A view binding class for the layout file <code>res/layout/item_order_attachment_no_data.xml</code>.
 */
public final class ItemOrderAttachmentNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout swipelayout;

  private ItemOrderAttachmentNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGroup, @NonNull LinearLayout swipelayout) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.swipelayout = swipelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAttachmentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAttachmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_attachment_no_data, parent, false);
    // Passing true here requires a non-null parent, since attachment is done by this addView call
    // and not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAttachmentNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so rootView and swipelayout are the same
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout swipelayout = (LinearLayout) rootView;

      return new ItemOrderAttachmentNoDataBinding((LinearLayout) rootView, layoutGroup, swipelayout
          );
    }
    // Reached only when layoutGroup is absent, because that is the block's only break, so the
    // message always names R.id.layoutGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
