/*
 * Builds CheckoutUiPresenter instances for dependency injection from two providers: the
 * feature-flag map and a PurchaseButtonPresenter. Each get() fetches a value from both providers
 * and passes them through newInstance. The create overloads accept javax.inject or Dagger
 * providers, adapting the former.
 */
package com.fensanix.features.checkout.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class CheckoutUiPresenter_Factory implements Factory<CheckoutUiPresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider;

  public CheckoutUiPresenter_Factory(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    this.featuresProvider = featuresProvider;
    this.purchaseButtonPresenterProvider = purchaseButtonPresenterProvider;
  }

  @Override
  public CheckoutUiPresenter get() {
    // Both providers are queried on every call, so sharing of the flag map or button presenter
    // between instances is decided by provider scoping.
    return newInstance(featuresProvider.get(), purchaseButtonPresenterProvider.get());
  }

  public static CheckoutUiPresenter_Factory create(
      javax.inject.Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      javax.inject.Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    // Converts both javax.inject providers into Dagger providers before construction, because the
    // constructor only accepts the Dagger type.
    return new CheckoutUiPresenter_Factory(Providers.asDaggerProvider(featuresProvider), Providers.asDaggerProvider(purchaseButtonPresenterProvider));
  }

  public static CheckoutUiPresenter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PurchaseButtonPresenter> purchaseButtonPresenterProvider) {
    return new CheckoutUiPresenter_Factory(featuresProvider, purchaseButtonPresenterProvider);
  }

  /**
   * Static entry point for callers that already have the two values; the argument order follows
   * the presenter constructor.
   */
  public static CheckoutUiPresenter newInstance(Map<ConfigFeatureKey, Boolean> features,
      PurchaseButtonPresenter purchaseButtonPresenter) {
    return new CheckoutUiPresenter(features, purchaseButtonPresenter);
  }
}
