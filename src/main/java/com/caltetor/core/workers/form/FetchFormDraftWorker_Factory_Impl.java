/*
 * Implements FetchFormDraftWorker.Factory by forwarding WorkManager's context and parameters to
 * the delegate factory, which supplies FormService and FormDao when it builds each worker.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchFormDraftWorker_Factory_Impl implements FetchFormDraftWorker.Factory {
  private final FetchFormDraftWorker_Factory delegateFactory;

  FetchFormDraftWorker_Factory_Impl(FetchFormDraftWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchFormDraftWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchFormDraftWorker.Factory> create(
      FetchFormDraftWorker_Factory delegateFactory) {
    // Returns a Provider around one shared instance, so every get yields the same factory.
    return InstanceFactory.create(new FetchFormDraftWorker_Factory_Impl(delegateFactory));
  }
}
