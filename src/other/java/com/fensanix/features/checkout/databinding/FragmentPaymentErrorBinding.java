/*
 * Binds the payment error layout's views to typed fields, in the same way as the checkout binding.
 * The inflate overloads inflate fragment_payment_error and hand the root to bind. bind finds five
 * required children by id, stops at the first missing one, and builds the object only when all
 * five are present.
 */
package com.fensanix.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.checkout.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton viewTickets;

  /**
   * Arguments are positional; keep their order matching the fields and the argument list in bind.
   */
  private FragmentPaymentErrorBinding(@NonNull ScrollView rootView,
      @NonNull CardView contentContainer, @NonNull LinearLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorMessage,
      @NonNull MaterialButton viewTickets) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.viewTickets = viewTickets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching to it is done by the if below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentErrorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // A failed lookup breaks out with id naming the view that was not found; success returns from
    // inside the block.
    missingId: {
      id = R.id.content_container;
      CardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.view_tickets;
      MaterialButton viewTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewTickets == null) {
        break missingId;
      }

      // The root passed to bind must be a ScrollView, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new FragmentPaymentErrorBinding((ScrollView) rootView, contentContainer,
          errorContainer, errorIcon, errorMessage, viewTickets);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
