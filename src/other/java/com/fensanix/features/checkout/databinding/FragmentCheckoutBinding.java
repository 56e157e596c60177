/*
 * Binds the views of the checkout layout to typed, final fields so callers can reach them without
 * doing their own lookups. Callers either use an inflate overload, which inflates
 * fragment_checkout and passes the new root to bind, or call bind on a view they have already
 * inflated. bind looks up each required child by id in a fixed order. Only when every one is found
 * does it pass them all to the private constructor. The first missing view stops the lookup with a
 * NullPointerException that names its id. The object holds no state beyond these references, and
 * getRoot returns the root ConstraintLayout.
 */
package com.fensanix.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.checkout.R;
import com.fensanix.framework.view.PassengerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one final reference per required view of fragment_checkout. Because the constructor is
 * private, bind is the only way to build an instance, so no field can hold null.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the passed root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDiscountCode;

  @NonNull
  public final MaterialButton addPayment;

  /**
   * cardGroup, discountInputGroup and giftGroup are ConstraintLayout Group helpers, which apply
   * visibility to all the views they reference at once.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ProgressBar cardProgress;

  @NonNull
  public final TextView cardSummary;

  @NonNull
  public final MaterialTextView changePayment;

  @NonNull
  public final MaterialButton confirmPurchase;

  @NonNull
  public final AppCompatImageView deleteDiscount;

  @NonNull
  public final ConstraintLayout discountCodeContainer;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final ImageView discountCross;

  @NonNull
  public final TextView discountDescription;

  /**
   * PassengerEditText is a project view type, and the lookup in bind infers it, so the layout
   * element for discount_input must be that class or a subclass of it.
   */
  @NonNull
  public final PassengerEditText discountInput;

  @NonNull
  public final MaterialButton discountInputApply;

  @NonNull
  public final ConstraintLayout discountInputContainer;

  @NonNull
  public final TextView discountInputError;

  @NonNull
  public final Group discountInputGroup;

  @NonNull
  public final TextView discountInputTitle;

  @NonNull
  public final ProgressBar discountProgress;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final Group giftGroup;

  @NonNull
  public final RadioGroup giftOption;

  @NonNull
  public final AppCompatRadioButton giftOptionOther;

  @NonNull
  public final AppCompatRadioButton giftOptionSelf;

  @NonNull
  public final EditText giftRecipient;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ConstraintLayout giftingContainer;

  @NonNull
  public final ImageView lock;

  /**
   * loggedInContainer and loggedOutContainer are both required, so the layout must contain both
   * containers at the same time for bind to succeed.
   */
  @NonNull
  public final FrameLayout loggedInContainer;

  @NonNull
  public final ScrollView loggedOutContainer;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final ConstraintLayout methodsContainer;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView signedoutTicketContainer;

  @NonNull
  public final TextView signedoutTicketPrice;

  @NonNull
  public final TextView signedoutTicketTitle;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ConstraintLayout ticketDetailsContainer;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketPriceOriginal;

  @NonNull
  public final TextView ticketTitle;

  /**
   * Arguments are positional and many share a type, for example the many TextView parameters.
   * Swapping two of the same type still compiles but binds the wrong views, so the parameter order
   * must stay in step with the field list and the argument list in bind.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDiscountCode, @NonNull MaterialButton addPayment,
      @NonNull Group cardGroup, @NonNull ImageView cardIcon, @NonNull ProgressBar cardProgress,
      @NonNull TextView cardSummary, @NonNull MaterialTextView changePayment,
      @NonNull MaterialButton confirmPurchase, @NonNull AppCompatImageView deleteDiscount,
      @NonNull ConstraintLayout discountCodeContainer, @NonNull LinearLayout discountContainer,
      @NonNull ImageView discountCross, @NonNull TextView discountDescription,
      @NonNull PassengerEditText discountInput, @NonNull MaterialButton discountInputApply,
      @NonNull ConstraintLayout discountInputContainer, @NonNull TextView discountInputError,
      @NonNull Group discountInputGroup, @NonNull TextView discountInputTitle,
      @NonNull ProgressBar discountProgress, @NonNull TextView discountTitle,
      @NonNull Group giftGroup, @NonNull RadioGroup giftOption,
      @NonNull AppCompatRadioButton giftOptionOther, @NonNull AppCompatRadioButton giftOptionSelf,
      @NonNull EditText giftRecipient, @NonNull TextView giftTitle,
      @NonNull ConstraintLayout giftingContainer, @NonNull ImageView lock,
      @NonNull FrameLayout loggedInContainer, @NonNull ScrollView loggedOutContainer,
      @NonNull TextView methodTitle, @NonNull ConstraintLayout methodsContainer,
      @NonNull TextView optionsTitle, @NonNull ProgressBar progress,
      @NonNull CardView signedoutTicketContainer, @NonNull TextView signedoutTicketPrice,
      @NonNull TextView signedoutTicketTitle, @NonNull MaterialCheckBox termsCheckbox,
      @NonNull ConstraintLayout termsContainer, @NonNull TextView termsText,
      @NonNull ConstraintLayout ticketDetailsContainer, @NonNull TextView ticketPrice,
      @NonNull TextView ticketPriceOriginal, @NonNull TextView ticketTitle) {
    // No null checks are made here; the non-null guarantee comes from bind, which only calls this
    // constructor after every lookup has succeeded.
    this.rootView = rootView;
    this.addDiscountCode = addDiscountCode;
    this.addPayment = addPayment;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardProgress = cardProgress;
    this.cardSummary = cardSummary;
    this.changePayment = changePayment;
    this.confirmPurchase = confirmPurchase;
    this.deleteDiscount = deleteDiscount;
    this.discountCodeContainer = discountCodeContainer;
    this.discountContainer = discountContainer;
    this.discountCross = discountCross;
    this.discountDescription = discountDescription;
    this.discountInput = discountInput;
    this.discountInputApply = discountInputApply;
    this.discountInputContainer = discountInputContainer;
    this.discountInputError = discountInputError;
    this.discountInputGroup = discountInputGroup;
    this.discountInputTitle = discountInputTitle;
    this.discountProgress = discountProgress;
    this.discountTitle = discountTitle;
    this.giftGroup = giftGroup;
    this.giftOption = giftOption;
    this.giftOptionOther = giftOptionOther;
    this.giftOptionSelf = giftOptionSelf;
    this.giftRecipient = giftRecipient;
    this.giftTitle = giftTitle;
    this.giftingContainer = giftingContainer;
    this.lock = lock;
    this.loggedInContainer = loggedInContainer;
    this.loggedOutContainer = loggedOutContainer;
    this.methodTitle = methodTitle;
    this.methodsContainer = methodsContainer;
    this.optionsTitle = optionsTitle;
    this.progress = progress;
    this.signedoutTicketContainer = signedoutTicketContainer;
    this.signedoutTicketPrice = signedoutTicketPrice;
    this.signedoutTicketTitle = signedoutTicketTitle;
    this.termsCheckbox = termsCheckbox;
    this.termsContainer = termsContainer;
    this.termsText = termsText;
    this.ticketDetailsContainer = ticketDetailsContainer;
    this.ticketPrice = ticketPrice;
    this.ticketPriceOriginal = ticketPriceOriginal;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater has no parent to build the root's layout params from, and
   * the root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to create the root's LayoutParams and does not
    // attach it. The attach step is done below so that inflate and bind stay separate.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // Adds the root before binding, so a lookup failure in bind still leaves the inflated view
      // attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate, but the
   * view passed in must itself be a ConstraintLayout.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id still holding the
    // failed id. Falling through to the end of the block is impossible, because the last statement
    // inside it returns.
    missingId: {
      // id is set before each lookup so that a break reports exactly the view that was not found.
      id = R.id.add_discount_code;
      // findChildViewById is generic and the result type is inferred from the assignment. A view
      // with the right id but an incompatible class therefore fails with ClassCastException here,
      // rather than being reported as missing.
      MaterialButton addDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountCode == null) {
        // If several views are missing, only the first in this lookup order is reported. For
        // example, if both card_icon and lock are absent, the message names card_icon.
        break missingId;
      }

      id = R.id.add_payment;
      MaterialButton addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_progress;
      ProgressBar cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.card_summary;
      TextView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.change_payment;
      MaterialTextView changePayment = ViewBindings.findChildViewById(rootView, id);
      if (changePayment == null) {
        break missingId;
      }

      id = R.id.confirm_purchase;
      MaterialButton confirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (confirmPurchase == null) {
        break missingId;
      }

      id = R.id.delete_discount;
      AppCompatImageView deleteDiscount = ViewBindings.findChildViewById(rootView, id);
      if (deleteDiscount == null) {
        break missingId;
      }

      id = R.id.discount_code_container;
      ConstraintLayout discountCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeContainer == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_cross;
      ImageView discountCross = ViewBindings.findChildViewById(rootView, id);
      if (discountCross == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      // Requires discount_input to be a PassengerEditText; a plain EditText with this id would
      // fail the inferred cast.
      id = R.id.discount_input;
      PassengerEditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }

      id = R.id.discount_input_apply;
      MaterialButton discountInputApply = ViewBindings.findChildViewById(rootView, id);
      if (discountInputApply == null) {
        break missingId;
      }

      id = R.id.discount_input_container;
      ConstraintLayout discountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInputContainer == null) {
        break missingId;
      }

      id = R.id.discount_input_error;
      TextView discountInputError = ViewBindings.findChildViewById(rootView, id);
      if (discountInputError == null) {
        break missingId;
      }

      id = R.id.discount_input_group;
      Group discountInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountInputGroup == null) {
        break missingId;
      }

      id = R.id.discount_input_title;
      TextView discountInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountInputTitle == null) {
        break missingId;
      }

      id = R.id.discount_progress;
      ProgressBar discountProgress = ViewBindings.findChildViewById(rootView, id);
      if (discountProgress == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.gift_group;
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.gift_option;
      RadioGroup giftOption = ViewBindings.findChildViewById(rootView, id);
      if (giftOption == null) {
        break missingId;
      }

      id = R.id.gift_option_other;
      AppCompatRadioButton giftOptionOther = ViewBindings.findChildViewById(rootView, id);
      if (giftOptionOther == null) {
        break missingId;
      }

      id = R.id.gift_option_self;
      AppCompatRadioButton giftOptionSelf = ViewBindings.findChildViewById(rootView, id);
      if (giftOptionSelf == null) {
        break missingId;
      }

      id = R.id.gift_recipient;
      EditText giftRecipient = ViewBindings.findChildViewById(rootView, id);
      if (giftRecipient == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gifting_container;
      ConstraintLayout giftingContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftingContainer == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The logged-in and logged-out containers are looked up like every other view, so the layout
      // must declare both, whichever one the screen shows.
      id = R.id.logged_in_container;
      FrameLayout loggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainer == null) {
        break missingId;
      }

      id = R.id.logged_out_container;
      ScrollView loggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutContainer == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.methods_container;
      ConstraintLayout methodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodsContainer == null) {
        break missingId;
      }

      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_container;
      CardView signedoutTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketContainer == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_price;
      TextView signedoutTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketPrice == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_title;
      TextView signedoutTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketTitle == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      MaterialCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_container;
      ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.ticket_details_container;
      ConstraintLayout ticketDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_price_original;
      TextView ticketPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceOriginal == null) {
        break missingId;
      }

      // This is the last required lookup; past this check, all 45 locals are non-null.
      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a layout that is missing views reports the
      // missing id before a wrong root type could throw ClassCastException.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, addDiscountCode, addPayment,
          cardGroup, cardIcon, cardProgress, cardSummary, changePayment, confirmPurchase,
          deleteDiscount, discountCodeContainer, discountContainer, discountCross,
          discountDescription, discountInput, discountInputApply, discountInputContainer,
          discountInputError, discountInputGroup, discountInputTitle, discountProgress,
          discountTitle, giftGroup, giftOption, giftOptionOther, giftOptionSelf, giftRecipient,
          giftTitle, giftingContainer, lock, loggedInContainer, loggedOutContainer, methodTitle,
          methodsContainer, optionsTitle, progress, signedoutTicketContainer, signedoutTicketPrice,
          signedoutTicketTitle, termsCheckbox, termsContainer, termsText, ticketDetailsContainer,
          ticketPrice, ticketPriceOriginal, ticketTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null contract of the fields, and it
    // carries the name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
