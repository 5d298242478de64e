/*
 * Binds the views of the third order-insert layout, whose root is a NestedScrollView holding three
 * TextViews, two RecyclerViews and an included view that is wrapped in its own
 * ItemOrderAttachmentNoDataBinding. inflate turns the layout resource into views and hands the
 * root to bind. bind finds each required child in order, stops at the first missing one and
 * otherwise builds the instance through the private constructor.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class LayoutOrderInsertStep3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView confirmOrderObs;

  @NonNull
  public final TextView confirmOrderTitle;

  /**
   * Holds a nested binding rather than a View, and its root is the child found under
   * layout_attachment_no_data.
   */
  @NonNull
  public final ItemOrderAttachmentNoDataBinding layoutAttachmentNoData;

  @NonNull
  public final RecyclerView listAddressesConfirm;

  @NonNull
  public final RecyclerView listAnexosConfirm;

  @NonNull
  public final TextView textDeliveryTypeConfirm;

  private LayoutOrderInsertStep3Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView confirmOrderObs, @NonNull TextView confirmOrderTitle,
      @NonNull ItemOrderAttachmentNoDataBinding layoutAttachmentNoData,
      @NonNull RecyclerView listAddressesConfirm, @NonNull RecyclerView listAnexosConfirm,
      @NonNull TextView textDeliveryTypeConfirm) {
    this.rootView = rootView;
    this.confirmOrderObs = confirmOrderObs;
    this.confirmOrderTitle = confirmOrderTitle;
    this.layoutAttachmentNoData = layoutAttachmentNoData;
    this.listAddressesConfirm = listAddressesConfirm;
    this.listAnexosConfirm = listAnexosConfirm;
    this.textDeliveryTypeConfirm = textDeliveryTypeConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInsertStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInsertStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done explicitly below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_insert_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInsertStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_order_obs;
      TextView confirmOrderObs = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderObs == null) {
        break missingId;
      }

      id = R.id.confirm_order_title;
      TextView confirmOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTitle == null) {
        break missingId;
      }

      id = R.id.layout_attachment_no_data;
      // Fetched as a plain View because its only use is as the root handed to the nested binding.
      View layoutAttachmentNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentNoData == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception it throws propagates
      // directly instead of becoming the missing-id message, and listAddressesConfirm and the
      // later views are then never looked up.
      ItemOrderAttachmentNoDataBinding binding_layoutAttachmentNoData = ItemOrderAttachmentNoDataBinding.bind(layoutAttachmentNoData);

      id = R.id.listAddressesConfirm;
      RecyclerView listAddressesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (listAddressesConfirm == null) {
        break missingId;
      }

      id = R.id.listAnexosConfirm;
      RecyclerView listAnexosConfirm = ViewBindings.findChildViewById(rootView, id);
      if (listAnexosConfirm == null) {
        break missingId;
      }

      id = R.id.text_delivery_type_confirm;
      TextView textDeliveryTypeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTypeConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, but only after all
      // children were found.
      return new LayoutOrderInsertStep3Binding((NestedScrollView) rootView, confirmOrderObs,
          confirmOrderTitle, binding_layoutAttachmentNoData, listAddressesConfirm,
          listAnexosConfirm, textDeliveryTypeConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
