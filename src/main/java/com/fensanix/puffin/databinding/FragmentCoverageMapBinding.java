/*
 * View binding for the coverage map layout: it inflates the layout and keeps five child views as
 * fields. bind looks each view up in a fixed order and throws at the first one that is missing,
 * naming its id. inflate never lets the inflater attach the view and adds it to the parent by hand
 * when asked, so the parent still shapes the root's layout params.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.mapping.ui.view.PassengerMapView;
import com.fensanix.puffin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCoverageMapBinding implements ViewBinding {
  /**
   * The inflated root. The layout's top view must be a CoordinatorLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView coverageName;

  @NonNull
  public final FloatingActionButton currentLocation;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final PassengerMapView map;

  @NonNull
  public final FrameLayout mapContainer;

  private FragmentCoverageMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView coverageName, @NonNull FloatingActionButton currentLocation,
      @NonNull LinearLayout detailsContainer, @NonNull PassengerMapView map,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.coverageName = coverageName;
    this.currentLocation = currentLocation;
    this.detailsContainer = detailsContainer;
    this.map = map;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the XML gives the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still builds layout params from it.
    View root = inflater.inflate(R.layout.fragment_coverage_map, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverageMapBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a miss it names the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the
    // exception below.
    missingId: {
      id = R.id.coverage_name;
      // The lookup searches the views under the root, not the root itself.
      TextView coverageName = ViewBindings.findChildViewById(rootView, id);
      if (coverageName == null) {
        break missingId;
      }

      id = R.id.current_location;
      FloatingActionButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.map;
      PassengerMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new FragmentCoverageMapBinding((CoordinatorLayout) rootView, coverageName,
          currentLocation, detailsContainer, map, mapContainer);
    }
    // getResourceName gives the full name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
