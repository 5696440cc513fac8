package com.caltetor.data.di;

import dagger.Module;

/**
 * The data workers' factories are bound in CoreWorkerModule, together with the core ones (one map
 * per graph; binding a key twice would fail), so this module binds nothing of its own.
 */
@Module
public abstract class DataWorkerModule {
}
