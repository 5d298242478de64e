/*
 * Wraps the inflated fragment_news layout under a FrameLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the four views in alphabetical id order, binds
 * the loading include through ViewLoadingBinding and throws naming the first id it cannot find;
 * otherwise it builds the instance.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.view.ui_custom.StandartSwipeRefreshLayout;

/**
 * Holds the views of fragment_news: the news list inside a scroll view inside the
 * pull-to-refresh, and the loading overlay.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The id name is shared with the alarm fragment's list; each binding searches only under its own
   * root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  @NonNull
  public final StandartSwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding built by bind from the view found under id viewLoadingNews, not that View
   * itself.
   */
  @NonNull
  public final ViewLoadingBinding viewLoadingNews;

  private FragmentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listViewPagamentoOnline, @NonNull StandartSwipeRefreshLayout refresh,
      @NonNull NestedScrollView scrollView, @NonNull ViewLoadingBinding viewLoadingNews) {
    this.rootView = rootView;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.viewLoadingNews = viewLoadingNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned and bound; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    missingId: {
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

      id = R.id.viewLoadingNews;
      // Looked up as a plain View: only its presence is checked here, and its children are bound
      // by ViewLoadingBinding.bind below.
      View viewLoadingNews = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingNews == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoadingNews = ViewLoadingBinding.bind(viewLoadingNews);

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentNewsBinding((FrameLayout) rootView, listViewPagamentoOnline, refresh,
          scrollView, binding_viewLoadingNews);
    }
    // Reached only by a break, with id set to the lookup that failed; if both refresh and
    // scrollView are missing, the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
