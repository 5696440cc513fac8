package com.caltetor.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * Wraps the database LiveData from {@link #loadFromDb(Object)} so that each value it emits
 * arrives as a SUCCESS resource. loadFromDb is called once, with null.
 */
public abstract class LocalResource<T> {

    public LocalResource() {
    }

    protected abstract LiveData<T> loadFromDb(T item);

    public LiveData<Resource<T>> getAsLiveData() {
        return Transformations.map(loadFromDb(null), Resource::success);
    }
}
