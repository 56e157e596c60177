/*
 * Builds CheckoutStatePresenter instances for dependency injection. The factory holds three
 * providers, and each get() call pulls one value from every provider and hands them to the
 * presenter's constructor through newInstance. The two create overloads accept either javax.inject
 * or Dagger providers, and the javax ones are adapted first so that one constructor serves both.
 */
package com.fensanix.features.checkout.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class CheckoutStatePresenter_Factory implements Factory<CheckoutStatePresenter> {
  /**
   * Supplies the map from ConfigFeatureKey to Boolean that is passed to the presenter as its
   * features argument.
   */
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<PaymentMethodPresenter> paymentMethodPresenterProvider;

  private final Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider;

  public CheckoutStatePresenter_Factory(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PaymentMethodPresenter> paymentMethodPresenterProvider,
      Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    this.featuresProvider = featuresProvider;
    this.paymentMethodPresenterProvider = paymentMethodPresenterProvider;
    this.purchaseButtonPresenterProvider = purchaseButtonPresenterProvider;
  }

  @Override
  public CheckoutStatePresenter get() {
    // Each call queries all three providers again. Whether two presenters share the same flag map
    // or child presenters therefore depends on how the providers are scoped, not on this factory.
    return newInstance(featuresProvider.get(), paymentMethodPresenterProvider.get(), purchaseButtonPresenterProvider.get());
  }

  public static CheckoutStatePresenter_Factory create(
      javax.inject.Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      javax.inject.Provider<PaymentMethodPresenter> paymentMethodPresenterProvider,
      javax.inject.Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the single constructor,
    // which only takes Dagger providers, can be reused.
    return new CheckoutStatePresenter_Factory(Providers.asDaggerProvider(featuresProvider), Providers.asDaggerProvider(paymentMethodPresenterProvider), Providers.asDaggerProvider(purchaseButtonPresenterProvider));
  }

  public static CheckoutStatePresenter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PaymentMethodPresenter> paymentMethodPresenterProvider,
      Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    return new CheckoutStatePresenter_Factory(featuresProvider, paymentMethodPresenterProvider, purchaseButtonPresenterProvider);
  }

  /**
   * This is static so that code already holding concrete values can build a presenter without any
   * providers. Its argument order must match the CheckoutStatePresenter constructor.
   */
  public static CheckoutStatePresenter newInstance(Map<ConfigFeatureKey, Boolean> features,
      PaymentMethodPresenter paymentMethodPresenter, PurchaseButtonPresenter purchaseButtonPresenter) {
    return new CheckoutStatePresenter(features, paymentMethodPresenter, purchaseButtonPresenter);
  }
}
