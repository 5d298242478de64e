/*
 * Binds the eight views of a step tab, from icon container, divider and done indicator to number,
 * subtitle, title and their containers. Unlike the other bindings in this package, inflate
 * requires a parent: it inflates the layout into that parent and then binds the parent itself, so
 * getRoot returns the caller's ViewGroup rather than a view created from the layout. bind can also
 * be called on any view that already contains these children, and it stops at the first one it
 * cannot find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class MsStepTabBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever view was bound, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout msIconContainer;

  @NonNull
  public final View msStepDivider;

  @NonNull
  public final ImageView msStepDoneIndicator;

  @NonNull
  public final ImageView msStepIconBackground;

  @NonNull
  public final TextView msStepNumber;

  @NonNull
  public final TextView msStepSubtitle;

  @NonNull
  public final LinearLayout msStepTextContainer;

  @NonNull
  public final TextView msStepTitle;

  private MsStepTabBinding(@NonNull View rootView, @NonNull FrameLayout msIconContainer,
      @NonNull View msStepDivider, @NonNull ImageView msStepDoneIndicator,
      @NonNull ImageView msStepIconBackground, @NonNull TextView msStepNumber,
      @NonNull TextView msStepSubtitle, @NonNull LinearLayout msStepTextContainer,
      @NonNull TextView msStepTitle) {
    this.rootView = rootView;
    this.msIconContainer = msIconContainer;
    this.msStepDivider = msStepDivider;
    this.msStepDoneIndicator = msStepDoneIndicator;
    this.msStepIconBackground = msStepIconBackground;
    this.msStepNumber = msStepNumber;
    this.msStepSubtitle = msStepSubtitle;
    this.msStepTextContainer = msStepTextContainer;
    this.msStepTitle = msStepTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsStepTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and the parent becomes the binding's root, so null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent as children, so the returned
    // view is not needed and parent is what gets searched.
    inflater.inflate(R.layout.ms_step_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static MsStepTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ms_iconContainer;
      FrameLayout msIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (msIconContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepDivider;
      View msStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (msStepDivider == null) {
        break missingId;
      }

      id = R.id.ms_stepDoneIndicator;
      ImageView msStepDoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (msStepDoneIndicator == null) {
        break missingId;
      }

      id = R.id.ms_stepIconBackground;
      ImageView msStepIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (msStepIconBackground == null) {
        break missingId;
      }

      id = R.id.ms_stepNumber;
      TextView msStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (msStepNumber == null) {
        break missingId;
      }

      id = R.id.ms_stepSubtitle;
      TextView msStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (msStepSubtitle == null) {
        break missingId;
      }

      id = R.id.ms_stepTextContainer;
      LinearLayout msStepTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (msStepTextContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepTitle;
      TextView msStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (msStepTitle == null) {
        break missingId;
      }

      // No cast is made, so the root is stored as given, whatever its type.
      return new MsStepTabBinding(rootView, msIconContainer, msStepDivider, msStepDoneIndicator,
          msStepIconBackground, msStepNumber, msStepSubtitle, msStepTextContainer, msStepTitle);
    }
    // Resolves the failed id to its resource name for the message, which fails with
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
