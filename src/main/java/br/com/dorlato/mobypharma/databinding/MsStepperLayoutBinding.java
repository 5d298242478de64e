/*
 * Gives typed access to the views of the ms_stepper_layout layout, which is inflated directly into
 * a parent the caller supplies: the pager, its overlay and progress bar, the previous, next and
 * complete buttons, and the step indicators. inflate adds the layout to the parent and then passes
 * that same parent to bind, so the parent becomes the binding's root. bind looks up ten views one
 * after another beneath that root. It builds the binding only when it finds every one; otherwise
 * it throws, naming the first id it could not find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.dorlato.mobypharma.R;

import com.stepstone.stepper.internal.widget.ColorableProgressBar;
import com.stepstone.stepper.internal.widget.DottedProgressBar;
import com.stepstone.stepper.internal.widget.RightNavigationButton;
import com.stepstone.stepper.internal.widget.TabsContainer;

/**
 * Every field is final and is set only through bind, so a binding never exists with a view
 * missing.
 */
public final class MsStepperLayoutBinding implements ViewBinding {
  /**
   * Holds the view that bind received, which after inflate is the caller's parent and not the top
   * view of the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout msBottomNavigation;

  @NonNull
  public final RightNavigationButton msStepCompleteButton;

  @NonNull
  public final DottedProgressBar msStepDottedProgressBar;

  @NonNull
  public final RightNavigationButton msStepNextButton;

  @NonNull
  public final ViewPager2 msStepPager;

  @NonNull
  public final View msStepPagerOverlay;

  @NonNull
  public final ProgressBar msStepPagerProgressBar;

  @NonNull
  public final Button msStepPrevButton;

  @NonNull
  public final ColorableProgressBar msStepProgressBar;

  @NonNull
  public final TabsContainer msStepTabsContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private MsStepperLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout msBottomNavigation,
      @NonNull RightNavigationButton msStepCompleteButton,
      @NonNull DottedProgressBar msStepDottedProgressBar,
      @NonNull RightNavigationButton msStepNextButton, @NonNull ViewPager2 msStepPager,
      @NonNull View msStepPagerOverlay, @NonNull ProgressBar msStepPagerProgressBar,
      @NonNull Button msStepPrevButton, @NonNull ColorableProgressBar msStepProgressBar,
      @NonNull TabsContainer msStepTabsContainer) {
    this.rootView = rootView;
    this.msBottomNavigation = msBottomNavigation;
    this.msStepCompleteButton = msStepCompleteButton;
    this.msStepDottedProgressBar = msStepDottedProgressBar;
    this.msStepNextButton = msStepNextButton;
    this.msStepPager = msStepPager;
    this.msStepPagerOverlay = msStepPagerOverlay;
    this.msStepPagerProgressBar = msStepPagerProgressBar;
    this.msStepPrevButton = msStepPrevButton;
    this.msStepProgressBar = msStepProgressBar;
    this.msStepTabsContainer = msStepTabsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsStepperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is annotated non-null, because the layout cannot be
    // placed without a parent; a null parent gives a NullPointerException whose message names the
    // parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the two-argument inflate attaches the new views to
    // parent, so no addView call is needed before the lookups.
    inflater.inflate(R.layout.ms_stepper_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MsStepperLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order, so when several views are missing only the first is
    // reported; for example, with both ms_stepPager and ms_stepTabsContainer absent, the message
    // names ms_stepPager and the last five lookups never run.
    missingId: {
      id = R.id.ms_bottomNavigation;
      RelativeLayout msBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (msBottomNavigation == null) {
        break missingId;
      }

      id = R.id.ms_stepCompleteButton;
      RightNavigationButton msStepCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (msStepCompleteButton == null) {
        break missingId;
      }

      id = R.id.ms_stepDottedProgressBar;
      DottedProgressBar msStepDottedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (msStepDottedProgressBar == null) {
        break missingId;
      }

      id = R.id.ms_stepNextButton;
      RightNavigationButton msStepNextButton = ViewBindings.findChildViewById(rootView, id);
      if (msStepNextButton == null) {
        break missingId;
      }

      id = R.id.ms_stepPager;
      ViewPager2 msStepPager = ViewBindings.findChildViewById(rootView, id);
      if (msStepPager == null) {
        break missingId;
      }

      id = R.id.ms_stepPagerOverlay;
      View msStepPagerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (msStepPagerOverlay == null) {
        break missingId;
      }

      id = R.id.ms_stepPagerProgressBar;
      ProgressBar msStepPagerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (msStepPagerProgressBar == null) {
        break missingId;
      }

      id = R.id.ms_stepPrevButton;
      Button msStepPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (msStepPrevButton == null) {
        break missingId;
      }

      id = R.id.ms_stepProgressBar;
      ColorableProgressBar msStepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (msStepProgressBar == null) {
        break missingId;
      }

      id = R.id.ms_stepTabsContainer;
      TabsContainer msStepTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (msStepTabsContainer == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups return a view, so every public field holds
      // a non-null reference.
      return new MsStepperLayoutBinding(rootView, msBottomNavigation, msStepCompleteButton,
          msStepDottedProgressBar, msStepNextButton, msStepPager, msStepPagerOverlay,
          msStepPagerProgressBar, msStepPrevButton, msStepProgressBar, msStepTabsContainer);
    }
    // Turns the numeric id into its full resource name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
