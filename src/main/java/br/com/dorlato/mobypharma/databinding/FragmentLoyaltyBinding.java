/*
 * Wraps the inflated fragment_loyalty layout in one object, with a typed, non-null field for each
 * of its nine views with ids. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each view under the root in a fixed order, stops at the first absent one and throws
 * naming it; otherwise it builds the instance. Nothing else is held, and getRoot returns the
 * FrameLayout root.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.view.ui_custom.StandartSwipeRefreshLayout;

/**
 * Holds the views of fragment_loyalty: the balance, statement button and gift list of the content
 * panel, and the error panel with its action button, both inside the pull-to-refresh.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout although named as a button; its label is the separate
   * textBtnErrorAction field.
   */
  @NonNull
  public final FrameLayout btnErrorAction;

  @NonNull
  public final Button btnExtract;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RecyclerView listViewLoyalty;

  /**
   * Typed as the app's StandartSwipeRefreshLayout, so any view under this id that is not one fails
   * the cast in bind.
   */
  @NonNull
  public final StandartSwipeRefreshLayout refresh;

  @NonNull
  public final TextView textBtnErrorAction;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSaldo;

  /**
   * Private; bind calls it only after all nine lookups succeed, so every field is non-null.
   */
  private FragmentLoyaltyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnErrorAction,
      @NonNull Button btnExtract, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutError, @NonNull RecyclerView listViewLoyalty,
      @NonNull StandartSwipeRefreshLayout refresh, @NonNull TextView textBtnErrorAction,
      @NonNull TextView textError, @NonNull TextView textSaldo) {
    this.rootView = rootView;
    this.btnErrorAction = btnErrorAction;
    this.btnExtract = btnExtract;
    this.layoutContent = layoutContent;
    this.layoutError = layoutError;
    this.listViewLoyalty = listViewLoyalty;
    this.refresh = refresh;
    this.textBtnErrorAction = textBtnErrorAction;
    this.textError = textError;
    this.textSaldo = textSaldo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned for binding; with attachToParent true
    // the next line adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    // A break from any lookup skips the return and reaches the throw after this block.
    missingId: {
      // Lookups follow alphabetical id order, starting with btnErrorAction; with both textError
      // and layoutContent absent, layoutContent is reported since it comes first.
      id = R.id.btnErrorAction;
      FrameLayout btnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAction == null) {
        break missingId;
      }

      id = R.id.btnExtract;
      Button btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.listViewLoyalty;
      RecyclerView listViewLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (listViewLoyalty == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The generic lookup casts at this assignment, so a view of the wrong class under refresh
      // throws ClassCastException, not the missing-view NullPointerException.
      StandartSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textBtnErrorAction;
      TextView textBtnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (textBtnErrorAction == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textSaldo;
      TextView textSaldo = ViewBindings.findChildViewById(rootView, id);
      if (textSaldo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentLoyaltyBinding((FrameLayout) rootView, btnErrorAction, btnExtract,
          layoutContent, layoutError, listViewLoyalty, refresh, textBtnErrorAction, textError,
          textSaldo);
    }
    // Gives the full resource name, ending for example in ":id/textSaldo" when that last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
