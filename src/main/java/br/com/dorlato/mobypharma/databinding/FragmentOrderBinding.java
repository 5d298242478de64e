/*
 * Holds typed references to the views of the fragment_order layout so callers reach them as fields
 * instead of searching by id. Both inflate overloads create the layout and hand its root to bind.
 * bind finds each required view, wraps the viewLoading child in its own ViewLoadingBinding and
 * builds the holder through the private constructor. Any missing view ends in a
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import br.com.dorlato.mobypharma.view.ui_custom.StandartSwipeRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnErrorAction;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  @NonNull
  public final StandartSwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textBtnErrorAction;

  @NonNull
  public final TextView textError;

  /**
   * Holds a nested binding over the included loading view, not the view itself; the inner views
   * are reached through its fields.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnErrorAction,
      @NonNull LinearLayout layoutError, @NonNull RecyclerView listViewPagamentoOnline,
      @NonNull StandartSwipeRefreshLayout refresh, @NonNull NestedScrollView scrollView,
      @NonNull TextView textBtnErrorAction, @NonNull TextView textError,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnErrorAction = btnErrorAction;
    this.layoutError = layoutError;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.textBtnErrorAction = textBtnErrorAction;
    this.textError = textError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no LayoutParams to build from the root's layout_ attributes,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting LayoutParams, while false keeps the
    // inflated root as the return value; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's id,
    // skipping the return and reaching the error path.
    missingId: {
      id = R.id.btnErrorAction;
      FrameLayout btnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAction == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.listViewPagamentoOnline;
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.refresh;
      StandartSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The raw view serves only as a root for the nested binding, and the field stores what
      // ViewLoadingBinding.bind returns.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentOrderBinding((ConstraintLayout) rootView, btnErrorAction, layoutError,
          listViewPagamentoOnline, refresh, scrollView, textBtnErrorAction, textError,
          binding_viewLoading);
    }
    // getResourceName gives the full name, so a missing textError yields "Missing required view
    // with ID: <package>:id/textError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
