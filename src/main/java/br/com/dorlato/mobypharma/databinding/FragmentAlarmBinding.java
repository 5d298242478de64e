/*
 * Wraps the inflated fragment_alarm layout, a FrameLayout root holding one RecyclerView. The
 * inflate overloads inflate the layout and pass its root to bind, which finds the list or throws
 * naming its id, then builds the instance; getRoot returns the FrameLayout.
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
 * Holds the alarm list of fragment_alarm.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  /**
   * Private; only bind, having found the list, creates instances.
   */
  private FragmentAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listViewPagamentoOnline) {
    this.rootView = rootView;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root even when a parent is given; attaching, if asked for, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    missingId: {
      id = R.id.listViewPagamentoOnline;
      // The only lookup, so a failure here always names listViewPagamentoOnline; a view of another
      // class under that id throws ClassCastException instead.
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAlarmBinding((FrameLayout) rootView, listViewPagamentoOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
