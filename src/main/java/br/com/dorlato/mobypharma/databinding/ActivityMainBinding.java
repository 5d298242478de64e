/*
 * Wraps the inflated activity_main view tree in one object, with a typed, non-null field for each
 * view that has an id, so callers reach views without repeated findViewById calls. Both inflate
 * overloads inflate the layout and pass its root to bind. bind can also be called on its own with
 * a root inflated elsewhere. bind looks up each view under the root in a fixed order, stops at the
 * first one that is absent and throws naming it. Only when every view is found does it call the
 * private constructor, and getRoot then returns the top of the tree.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_main: the tab strip and pager, the add-order button with its column
 * of four options (each a label and a small button) and the alarm button.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores the very same root object here and in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabAddOrderBarcode;

  @NonNull
  public final FloatingActionButton fabAddOrderCamera;

  @NonNull
  public final FloatingActionButton fabAddOrderGallery;

  @NonNull
  public final FloatingActionButton fabAddOrderText;

  @NonNull
  public final FloatingActionButton fabAlarm;

  @NonNull
  public final LinearLayout fabOptions;

  @NonNull
  public final LinearLayout layoutFabAdd;

  @NonNull
  public final LinearLayout layoutFabAddOrderBarcode;

  @NonNull
  public final LinearLayout layoutFabAddOrderCamera;

  @NonNull
  public final LinearLayout layoutFabAddOrderGallery;

  @NonNull
  public final LinearLayout layoutFabAddOrderText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textAddOrderBarcode;

  @NonNull
  public final TextView textAddOrderCamera;

  @NonNull
  public final TextView textAddOrderGallery;

  @NonNull
  public final TextView textAddOrderText;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null; the fields are final and so never hold null afterwards.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabAddOrderBarcode,
      @NonNull FloatingActionButton fabAddOrderCamera,
      @NonNull FloatingActionButton fabAddOrderGallery,
      @NonNull FloatingActionButton fabAddOrderText, @NonNull FloatingActionButton fabAlarm,
      @NonNull LinearLayout fabOptions, @NonNull LinearLayout layoutFabAdd,
      @NonNull LinearLayout layoutFabAddOrderBarcode, @NonNull LinearLayout layoutFabAddOrderCamera,
      @NonNull LinearLayout layoutFabAddOrderGallery, @NonNull LinearLayout layoutFabAddOrderText,
      @NonNull TabLayout tabs, @NonNull TextView textAddOrderBarcode,
      @NonNull TextView textAddOrderCamera, @NonNull TextView textAddOrderGallery,
      @NonNull TextView textAddOrderText, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAdd = fabAdd;
    this.fabAddOrderBarcode = fabAddOrderBarcode;
    this.fabAddOrderCamera = fabAddOrderCamera;
    this.fabAddOrderGallery = fabAddOrderGallery;
    this.fabAddOrderText = fabAddOrderText;
    this.fabAlarm = fabAlarm;
    this.fabOptions = fabOptions;
    this.layoutFabAdd = layoutFabAdd;
    this.layoutFabAddOrderBarcode = layoutFabAddOrderBarcode;
    this.layoutFabAddOrderCamera = layoutFabAddOrderCamera;
    this.layoutFabAddOrderGallery = layoutFabAddOrderGallery;
    this.layoutFabAddOrderText = layoutFabAddOrderText;
    this.tabs = tabs;
    this.textAddOrderBarcode = textAddOrderBarcode;
    this.textAddOrderCamera = textAddOrderCamera;
    this.textAddOrderGallery = textAddOrderGallery;
    this.textAddOrderText = textAddOrderText;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast; it is the same object as the public coordinatorLayout field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no LayoutParams for the root and ignores its
    // layout_width and layout_height; whatever container later receives the root sets its size, as
    // setContentView does for an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is named in the error.
    int id;
    // Every break leaves this labelled block and falls through to the throw below; the block
    // itself ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups go in alphabetical order of id name, and the first absent one decides the error:
      // if both fabAlarm and tabs are missing, fabAlarm is reported because it is checked first.
      id = R.id.fabAdd;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this id but of another class throws ClassCastException rather than taking the
      // missing-view path.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabAddOrderBarcode;
      FloatingActionButton fabAddOrderBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrderBarcode == null) {
        break missingId;
      }

      id = R.id.fabAddOrderCamera;
      FloatingActionButton fabAddOrderCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrderCamera == null) {
        break missingId;
      }

      id = R.id.fabAddOrderGallery;
      FloatingActionButton fabAddOrderGallery = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrderGallery == null) {
        break missingId;
      }

      id = R.id.fabAddOrderText;
      FloatingActionButton fabAddOrderText = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrderText == null) {
        break missingId;
      }

      id = R.id.fabAlarm;
      FloatingActionButton fabAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fabAlarm == null) {
        break missingId;
      }

      id = R.id.fabOptions;
      LinearLayout fabOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabOptions == null) {
        break missingId;
      }

      id = R.id.layoutFabAdd;
      LinearLayout layoutFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabAdd == null) {
        break missingId;
      }

      id = R.id.layoutFabAddOrderBarcode;
      LinearLayout layoutFabAddOrderBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabAddOrderBarcode == null) {
        break missingId;
      }

      id = R.id.layoutFabAddOrderCamera;
      LinearLayout layoutFabAddOrderCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabAddOrderCamera == null) {
        break missingId;
      }

      id = R.id.layoutFabAddOrderGallery;
      LinearLayout layoutFabAddOrderGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabAddOrderGallery == null) {
        break missingId;
      }

      id = R.id.layoutFabAddOrderText;
      LinearLayout layoutFabAddOrderText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabAddOrderText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textAddOrderBarcode;
      TextView textAddOrderBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textAddOrderBarcode == null) {
        break missingId;
      }

      id = R.id.textAddOrderCamera;
      TextView textAddOrderCamera = ViewBindings.findChildViewById(rootView, id);
      if (textAddOrderCamera == null) {
        break missingId;
      }

      id = R.id.textAddOrderGallery;
      TextView textAddOrderGallery = ViewBindings.findChildViewById(rootView, id);
      if (textAddOrderGallery == null) {
        break missingId;
      }

      id = R.id.textAddOrderText;
      TextView textAddOrderText = ViewBindings.findChildViewById(rootView, id);
      if (textAddOrderText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, and the same object fills both rootView
      // and coordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, coordinatorLayout, fabAdd,
          fabAddOrderBarcode, fabAddOrderCamera, fabAddOrderGallery, fabAddOrderText, fabAlarm,
          fabOptions, layoutFabAdd, layoutFabAddOrderBarcode, layoutFabAddOrderCamera,
          layoutFabAddOrderGallery, layoutFabAddOrderText, tabs, textAddOrderBarcode,
          textAddOrderCamera, textAddOrderGallery, textAddOrderText, viewpager);
    }
    // getResourceName gives the full package:type/entry form, so a missing fabAlarm yields a
    // message ending in ":id/fabAlarm".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so a caller that wants to handle
    // this case must catch that type; a ClassCastException from a view of the wrong class is
    // separate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
