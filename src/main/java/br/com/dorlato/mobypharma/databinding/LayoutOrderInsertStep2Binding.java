/*
 * Gives typed access to the views of the second order-insert layout, whose root is a ScrollView
 * holding fifteen required children: RecyclerViews, ProgressViews, radio buttons, their
 * RadioGroup, a FrameLayout, a TextView and container layouts. Both inflate overloads turn the
 * layout resource into views and pass the root to bind, and bind can also be called on a view that
 * is already inflated. bind resolves every child once and gives them to the private constructor,
 * so every public field of a returned instance is non-null and is never looked up again.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.rey.material.widget.ProgressView;

public final class LayoutOrderInsertStep2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout btnAddAddress;

  @NonNull
  public final LinearLayout layoutAddresses;

  @NonNull
  public final RelativeLayout layoutLockers;

  @NonNull
  public final RelativeLayout layoutStories;

  @NonNull
  public final RecyclerView listAddresses;

  @NonNull
  public final RecyclerView listLockers;

  @NonNull
  public final RecyclerView listStories;

  @NonNull
  public final ProgressView loadingAddresses;

  @NonNull
  public final ProgressView loadingLockers;

  @NonNull
  public final ProgressView loadingStories;

  @NonNull
  public final RadioButton radioDeliveryHome;

  @NonNull
  public final RadioButton radioDeliveryLocker;

  @NonNull
  public final RadioButton radioDeliveryStore;

  @NonNull
  public final RadioGroup radioGroupDelivery;

  @NonNull
  public final TextView textOptionLocker;

  /**
   * Private so that instances only come from bind, which has already checked each view for null.
   */
  private LayoutOrderInsertStep2Binding(@NonNull ScrollView rootView,
      @NonNull FrameLayout btnAddAddress, @NonNull LinearLayout layoutAddresses,
      @NonNull RelativeLayout layoutLockers, @NonNull RelativeLayout layoutStories,
      @NonNull RecyclerView listAddresses, @NonNull RecyclerView listLockers,
      @NonNull RecyclerView listStories, @NonNull ProgressView loadingAddresses,
      @NonNull ProgressView loadingLockers, @NonNull ProgressView loadingStories,
      @NonNull RadioButton radioDeliveryHome, @NonNull RadioButton radioDeliveryLocker,
      @NonNull RadioButton radioDeliveryStore, @NonNull RadioGroup radioGroupDelivery,
      @NonNull TextView textOptionLocker) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.layoutAddresses = layoutAddresses;
    this.layoutLockers = layoutLockers;
    this.layoutStories = layoutStories;
    this.listAddresses = listAddresses;
    this.listLockers = listLockers;
    this.listStories = listStories;
    this.loadingAddresses = loadingAddresses;
    this.loadingLockers = loadingLockers;
    this.loadingStories = loadingStories;
    this.radioDeliveryHome = radioDeliveryHome;
    this.radioDeliveryLocker = radioDeliveryLocker;
    this.radioDeliveryStore = radioDeliveryStore;
    this.radioGroupDelivery = radioGroupDelivery;
    this.textOptionLocker = textOptionLocker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInsertStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInsertStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent, while the attach decision is left to the next lines.
    View root = inflater.inflate(R.layout.layout_order_insert_step_2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInsertStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error report after the block, so success returns from
    // inside the block and only a failed lookup reaches the code below it.
    missingId: {
      id = R.id.btnAddAddress;
      FrameLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddresses;
      LinearLayout layoutAddresses = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddresses == null) {
        break missingId;
      }

      id = R.id.layoutLockers;
      RelativeLayout layoutLockers = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockers == null) {
        break missingId;
      }

      id = R.id.layoutStories;
      RelativeLayout layoutStories = ViewBindings.findChildViewById(rootView, id);
      if (layoutStories == null) {
        break missingId;
      }

      id = R.id.listAddresses;
      RecyclerView listAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listAddresses == null) {
        break missingId;
      }

      id = R.id.listLockers;
      RecyclerView listLockers = ViewBindings.findChildViewById(rootView, id);
      if (listLockers == null) {
        break missingId;
      }

      id = R.id.listStories;
      RecyclerView listStories = ViewBindings.findChildViewById(rootView, id);
      if (listStories == null) {
        break missingId;
      }

      id = R.id.loadingAddresses;
      ProgressView loadingAddresses = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddresses == null) {
        break missingId;
      }

      id = R.id.loadingLockers;
      ProgressView loadingLockers = ViewBindings.findChildViewById(rootView, id);
      if (loadingLockers == null) {
        break missingId;
      }

      id = R.id.loadingStories;
      ProgressView loadingStories = ViewBindings.findChildViewById(rootView, id);
      if (loadingStories == null) {
        break missingId;
      }

      id = R.id.radioDeliveryHome;
      RadioButton radioDeliveryHome = ViewBindings.findChildViewById(rootView, id);
      if (radioDeliveryHome == null) {
        break missingId;
      }

      id = R.id.radioDeliveryLocker;
      RadioButton radioDeliveryLocker = ViewBindings.findChildViewById(rootView, id);
      if (radioDeliveryLocker == null) {
        break missingId;
      }

      id = R.id.radioDeliveryStore;
      RadioButton radioDeliveryStore = ViewBindings.findChildViewById(rootView, id);
      if (radioDeliveryStore == null) {
        break missingId;
      }

      id = R.id.radioGroupDelivery;
      RadioGroup radioGroupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDelivery == null) {
        break missingId;
      }

      id = R.id.textOptionLocker;
      TextView textOptionLocker = ViewBindings.findChildViewById(rootView, id);
      if (textOptionLocker == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing child is reported before
      // a wrong root type, which throws ClassCastException here.
      return new LayoutOrderInsertStep2Binding((ScrollView) rootView, btnAddAddress,
          layoutAddresses, layoutLockers, layoutStories, listAddresses, listLockers, listStories,
          loadingAddresses, loadingLockers, loadingStories, radioDeliveryHome, radioDeliveryLocker,
          radioDeliveryStore, radioGroupDelivery, textOptionLocker);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable, and it throws Resources.NotFoundException for an id those resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
