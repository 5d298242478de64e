/*
 * Gives typed access to the three views of the ms_tabs_container layout: an inner LinearLayout, a
 * progress message TextView and a HorizontalScrollView. inflate adds the layout into a required
 * parent and binds that parent as the root. bind throws, naming the resource, at the first view it
 * cannot find.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class MsTabsContainerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout msStepTabsInnerContainer;

  @NonNull
  public final TextView msStepTabsProgressMessage;

  @NonNull
  public final HorizontalScrollView msStepTabsScrollView;

  private MsTabsContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout msStepTabsInnerContainer,
      @NonNull TextView msStepTabsProgressMessage,
      @NonNull HorizontalScrollView msStepTabsScrollView) {
    this.rootView = rootView;
    this.msStepTabsInnerContainer = msStepTabsInnerContainer;
    this.msStepTabsProgressMessage = msStepTabsProgressMessage;
    this.msStepTabsScrollView = msStepTabsScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the inflated views are added to it; a null parent stops
    // here with a message that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the views to parent, and bind then searches beneath parent
    // for them.
    inflater.inflate(R.layout.ms_tabs_container, parent);
    return bind(parent);
  }

  @NonNull
  public static MsTabsContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, so a missing inner container is the one reported even if
    // the other two are also missing.
    missingId: {
      id = R.id.ms_stepTabsInnerContainer;
      LinearLayout msStepTabsInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (msStepTabsInnerContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepTabsProgressMessage;
      TextView msStepTabsProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (msStepTabsProgressMessage == null) {
        break missingId;
      }

      id = R.id.ms_stepTabsScrollView;
      HorizontalScrollView msStepTabsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (msStepTabsScrollView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new MsTabsContainerBinding(rootView, msStepTabsInnerContainer, msStepTabsProgressMessage,
          msStepTabsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
