/*
 * Connects the choose-payment-type screen layout to typed, non-null view references. inflate
 * builds R.layout.activity_choose_payment_type and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and builds the object only when every one is found. Two
 * fields hold nested bindings for included layouts, each made by binding the child view found for
 * it. mainLayout is the root itself, not a looked-up child.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityChoosePaymentTypeBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built by ItemEmptyBinding.bind on the child with ID itemEmpty, so that child's own
   * views are reached through this field.
   */
  @NonNull
  public final ItemEmptyBinding itemEmpty;

  @NonNull
  public final LinearLayout layoutPagamentoOnline;

  @NonNull
  public final LinearLayout layoutPagamentoRetirada;

  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  @NonNull
  public final RecyclerView listViewPagamentoRetirada;

  /**
   * Same object as rootView: bind assigns the cast root here without any lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textPagamentoRetirada;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityChoosePaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEmptyBinding itemEmpty, @NonNull LinearLayout layoutPagamentoOnline,
      @NonNull LinearLayout layoutPagamentoRetirada,
      @NonNull RecyclerView listViewPagamentoOnline,
      @NonNull RecyclerView listViewPagamentoRetirada, @NonNull ConstraintLayout mainLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView textPagamentoRetirada,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.itemEmpty = itemEmpty;
    this.layoutPagamentoOnline = layoutPagamentoOnline;
    this.layoutPagamentoRetirada = layoutPagamentoRetirada;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.listViewPagamentoRetirada = listViewPagamentoRetirada;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.textPagamentoRetirada = textPagamentoRetirada;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it; attachment is
    // always false so the layout's own root is returned and then attached by hand below, which
    // means attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePaymentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw below, while a complete pass returns from inside
    // the block. Lookups stop at the first missing view: if layoutPagamentoRetirada is absent,
    // itemEmpty and layoutPagamentoOnline were already found, id still equals
    // R.id.layoutPagamentoRetirada at the break, and the later views are never searched.
    missingId: {
      id = R.id.itemEmpty;
      View itemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemEmpty == null) {
        break missingId;
      }
      ItemEmptyBinding binding_itemEmpty = ItemEmptyBinding.bind(itemEmpty);

      id = R.id.layoutPagamentoOnline;
      LinearLayout layoutPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.layoutPagamentoRetirada;
      LinearLayout layoutPagamentoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagamentoRetirada == null) {
        break missingId;
      }

      id = R.id.listViewPagamentoOnline;
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.listViewPagamentoRetirada;
      RecyclerView listViewPagamentoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoRetirada == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated; a root of another type
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textPagamentoRetirada;
      TextView textPagamentoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (textPagamentoRetirada == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new ActivityChoosePaymentTypeBinding((ConstraintLayout) rootView, binding_itemEmpty,
          layoutPagamentoOnline, layoutPagamentoRetirada, listViewPagamentoOnline,
          listViewPagamentoRetirada, mainLayout, scrollView, textPagamentoRetirada,
          binding_viewLoading);
    }
    // getResourceName turns the failed ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
