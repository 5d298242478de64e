/*
 * Binds the fragment_profile layout, rooted at a FrameLayout, to typed fields for two
 * CircleImageViews, a RecyclerView, a NestedScrollView and a TextView. The inflate overloads
 * create the layout and pass its root to bind. bind resolves the five ids in order, builds the
 * holder through the private constructor, or throws a NullPointerException naming the first id it
 * could not find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnImgProfile and imgProfile are separate CircleImageViews, each resolved by its own id.
   */
  @NonNull
  public final CircleImageView btnImgProfile;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Uses the same id name as the list in FragmentOrderBinding; each binding searches only under
   * its own root, so the two do not interfere.
   */
  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind with all five views already checked as non-null.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView btnImgProfile, @NonNull CircleImageView imgProfile,
      @NonNull RecyclerView listViewPagamentoOnline, @NonNull NestedScrollView scrollView2,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnImgProfile = btnImgProfile;
    this.imgProfile = imgProfile;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.scrollView2 = scrollView2;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here; false keeps the inflated FrameLayout as the
    // returned view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id set to that view, for example R.id.scrollView2 when only
    // it is missing, so the message names it.
    missingId: {
      id = R.id.btnImgProfile;
      CircleImageView btnImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnImgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.listViewPagamentoOnline;
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, btnImgProfile, imgProfile,
          listViewPagamentoOnline, scrollView2, userName);
    }
    // Resolves the last id tried to its full <package>:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
