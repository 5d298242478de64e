/*
 * Wraps the inflated fragment_contact layout, which holds two RecyclerViews and an included
 * loading layout under a FrameLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds the three views in order, binds the include through ViewLoadingBinding
 * and throws naming the first id it cannot find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

/**
 * Holds the views of fragment_contact: the row of social links, the store list and the loading
 * overlay.
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contactListView;

  @NonNull
  public final RecyclerView listView;

  /**
   * A nested binding rather than a View, built by bind from the include found under id
   * viewLoading.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contactListView, @NonNull RecyclerView listView,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.listView = listView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not parent, because attachToRoot is false; parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    missingId: {
      id = R.id.contactListView;
      // contactListView is checked before listView because lookups follow alphabetical id order;
      // if both are missing, contactListView is the one reported.
      RecyclerView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Found as a plain View, since only its presence is checked in this method; its own children
      // are bound by ViewLoadingBinding.bind on the next line.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentContactBinding((FrameLayout) rootView, contactListView, listView,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
