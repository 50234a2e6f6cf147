/*
 * Shares one factory per Application and builds each view model by reflection through its public
 * constructor that takes an Application. getInstance keeps the cached factory only while its
 * Application is the caller's; any other Application replaces it.
 */
package com.brivofen.kuka.app.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates any view model through its public (Application) constructor. One factory per
 * Application: a new Application (each Robolectric test makes one) gets a new factory.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;

    private AppViewModelFactory(Application application) {
        this.mApplication = application;
    }

    public static AppViewModelFactory getInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        // The volatile field lets this unlocked first check see a fully built factory and skip the
        // lock; the recheck inside the lock stops two threads from both replacing the factory.
        if (INSTANCE == null || INSTANCE.mApplication != application) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null || INSTANCE.mApplication != application) {
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // A missing public (Application) constructor, an abstract class or a throwing
            // constructor all surface as IllegalArgumentException, with the cause kept.
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
