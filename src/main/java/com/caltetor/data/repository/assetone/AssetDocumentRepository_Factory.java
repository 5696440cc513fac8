/*
 * Dagger Factory that builds AssetDocumentRepository from two Providers, one for the service and
 * one for the DAO. get() reads both providers and constructs a new repository on every call. The
 * static newInstance builds one directly from ready values, and create wraps the given providers
 * in a new factory.
 */
package com.caltetor.data.repository.assetone;

import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.remote.services.assetone.AssetDocumentsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetDocumentRepository_Factory implements Factory<AssetDocumentRepository> {
  private final Provider<AssetDocumentsService> serviceProvider;

  private final Provider<QMSDao> qmsDaoProvider;

  public AssetDocumentRepository_Factory(Provider<AssetDocumentsService> serviceProvider,
      Provider<QMSDao> qmsDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.qmsDaoProvider = qmsDaoProvider;
  }

  @Override
  public AssetDocumentRepository get() {
    return newInstance(serviceProvider.get(), qmsDaoProvider.get());
  }

  public static AssetDocumentRepository_Factory create(
      Provider<AssetDocumentsService> serviceProvider, Provider<QMSDao> qmsDaoProvider) {
    return new AssetDocumentRepository_Factory(serviceProvider, qmsDaoProvider);
  }

  public static AssetDocumentRepository newInstance(AssetDocumentsService service,
      QMSDao qmsDao) {
    return new AssetDocumentRepository(service, qmsDao);
  }
}
