/*
 * Connects the store contact layout, whose root is a ScrollView, to typed references for its name,
 * address, city and neighbourhood texts, map image, map button and list. inflate builds the tree
 * from the layout resource and passes it to bind. bind checks each required child by id in turn
 * and builds the instance only if all are present; otherwise it throws, naming the first one
 * missing. No nested binding is involved here, unlike the screens that include a loading view.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStoreContactBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Declared as a RecyclerView, so it is driven through a RecyclerView adapter and layout manager,
   * not list-view APIs.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FloatingActionButton mapBtn;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeCity;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeNeighborhood;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ActivityStoreContactBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView listView,
      @NonNull FloatingActionButton mapBtn, @NonNull ImageView mapImage,
      @NonNull TextView storeAddress, @NonNull TextView storeCity, @NonNull TextView storeName,
      @NonNull TextView storeNeighborhood) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.listView = listView;
    this.mapBtn = mapBtn;
    this.mapImage = mapImage;
    this.storeAddress = storeAddress;
    this.storeCity = storeCity;
    this.storeName = storeName;
    this.storeNeighborhood = storeNeighborhood;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attach stays false so the returned view is the layout's
    // ScrollView, which is added to parent below when requested.
    View root = inflater.inflate(R.layout.activity_store_contact, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // A ScrollView holds at most one direct child, so every lookup here is answered from inside
      // that child's subtree.
      id = R.id.linearLayout2;
      // id is overwritten before each lookup, so a break leaves it holding the failing id; with
      // linearLayout2 present and listView absent, the second check breaks and listView is
      // reported.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mapBtn;
      FloatingActionButton mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.storeAddress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeCity;
      TextView storeCity = ViewBindings.findChildViewById(rootView, id);
      if (storeCity == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNeighborhood;
      TextView storeNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (storeNeighborhood == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ScrollView throws
      // ClassCastException at this point.
      return new ActivityStoreContactBinding((ScrollView) rootView, linearLayout2, listView, mapBtn,
          mapImage, storeAddress, storeCity, storeName, storeNeighborhood);
    }
    // getResourceName expands the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
