/*
 * Binds the list_about_item layout to typed fields, so callers reach its three TextViews without
 * looking up ids. inflate creates the view tree and hands it to bind. bind finds each child by id
 * and fails with an exception naming the first id it cannot find. getRoot returns the inflated
 * root, which must be a RelativeLayout.
 */
package com.fensanix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.framework.R;

public final class ListAboutItemBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout. bind casts it to RelativeLayout, so a layout with a
   * different root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAdditionalInfo;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView highlight;

  private ListAboutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutAdditionalInfo, @NonNull TextView aboutTitle,
      @NonNull TextView highlight) {
    this.rootView = rootView;
    this.aboutAdditionalInfo = aboutAdditionalInfo;
    this.aboutTitle = aboutTitle;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the explicit addView below does the attaching instead. A
    // null parent combined with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.list_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAboutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break out of the block therefore leaves id
    // holding the first missing view, and the lines after the block turn it into an error message.
    missingId: {
      id = R.id.about_additional_info;
      TextView aboutAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.highlight;
      TextView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ListAboutItemBinding((RelativeLayout) rootView, aboutAdditionalInfo, aboutTitle,
          highlight);
    }
    // For example, if the about_title view is absent, id still holds R.id.about_title. Its
    // resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
