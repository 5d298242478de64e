/*
 * Wraps the inflated activity_onboarding view tree in one object, with a typed, non-null field for
 * each view that has an id. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the eight views in a fixed order and throws naming the first one it cannot find;
 * otherwise it builds the instance through the private constructor. getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.dorlato.mobypharma.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of activity_onboarding: the looping video behind the page carousel and its
 * indicator, and the register, login and skip buttons.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imgOnboarding;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after every view below has been found, so no field is null.
   */
  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull Button btnSkip, @NonNull ImageView imgOnboarding,
      @NonNull CircleIndicator indicator, @NonNull ImageView logoImg, @NonNull VideoView videoView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSkip = btnSkip;
    this.imgOnboarding = imgOnboarding;
    this.indicator = indicator;
    this.logoImg = logoImg;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater; the container that receives
    // it sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned and bound; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    // Any break jumps past the return to the throw after this block.
    missingId: {
      // Lookups run in alphabetical order of id name, so with btnSkip and videoView both absent
      // the error names btnSkip.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imgOnboarding;
      ImageView imgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding == null) {
        break missingId;
      }

      id = R.id.indicator;
      // CircleIndicator comes from a library, yet it goes through the same lookup; if the view
      // with this id is of another class, the assignment throws ClassCastException.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The declared type is the androidx.viewpager ViewPager, so a ViewPager2 under this id would
      // fail the assignment cast.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, btnLogin, btnRegister,
          btnSkip, imgOnboarding, indicator, logoImg, videoView, viewPager);
    }
    // The name is the full resource name, ending in ":id/" and the entry, for example
    // ":id/btnSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
