/*
 * Implements FetchFormDataWorker.Factory by forwarding WorkManager's context and parameters to the
 * delegate factory, which adds the injected FormService and FormDao when it builds each worker.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchFormDataWorker_Factory_Impl implements FetchFormDataWorker.Factory {
  private final FetchFormDataWorker_Factory delegateFactory;

  FetchFormDataWorker_Factory_Impl(FetchFormDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchFormDataWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchFormDataWorker.Factory> create(
      FetchFormDataWorker_Factory delegateFactory) {
    // Wraps a single instance in a Provider, so every get returns the same factory object.
    return InstanceFactory.create(new FetchFormDataWorker_Factory_Impl(delegateFactory));
  }
}
