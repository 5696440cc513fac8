/*
 * Declares the application-wide Dagger graph as a single singleton-scoped component. It is
 * assembled from the data, core, app and feature modules listed below, together with Android
 * injection support. The Application is supplied through the builder, which makes it available to
 * the modules' bindings, and the component then injects the application class.
 */
package com.ralrimex.gtacv3.di;

import android.app.Application;

import com.ralrimex.assetone.di.AssetOneActivityBuilderModule;
import com.ralrimex.assetone.di.AssetOneViewModelModule;
import com.ralrimex.form.di.FormActivityBuilderModule;
import com.ralrimex.form.di.FormServiceBuilderModule;
import com.ralrimex.form.di.FormViewModelModule;
import com.ralrimex.gtacv3.Ralrimex;
import com.ralrimex.taskone.di.TaskOneActivityBuilderModule;
import com.ralrimex.taskone.di.TaskOneServiceBuilderModule;
import com.ralrimex.taskone.di.TaskOneViewModelModule;
import com.caltetor.core.di.CoreActivityBuilderModule;
import com.caltetor.core.di.CoreServiceBuilderModule;
import com.caltetor.core.di.CoreViewModelModule;
import com.caltetor.core.di.CoreWorkerModule;
import com.caltetor.data.di.DataModule;
import com.caltetor.data.di.DataWorkerModule;
import com.caltetor.fibreone.di.FibreActivityBuilderModule;
import com.caltetor.fibreone.di.FibreFragmentBuilderModule;
import com.caltetor.qms.di.QmsActivityBuilderModule;
import com.caltetor.qms.di.QmsServiceBuilderModule;
import com.caltetor.qms.di.QmsViewModelModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DataModule.class,
        DataWorkerModule.class,
        CoreWorkerModule.class,
        CoreViewModelModule.class,
        CoreActivityBuilderModule.class,
        CoreServiceBuilderModule.class,
        AppModule.class,
        AndroidInjectionModule.class,
        ActivityBuilderModule.class,
        ServiceBuilderModule.class,
        QmsActivityBuilderModule.class,
        QmsServiceBuilderModule.class,
        QmsViewModelModule.class,
        FormViewModelModule.class,
        FormActivityBuilderModule.class,
        FormServiceBuilderModule.class,
        AssetOneActivityBuilderModule.class,
        AssetOneViewModelModule.class,
        TaskOneActivityBuilderModule.class,
        TaskOneServiceBuilderModule.class,
        TaskOneViewModelModule.class,
        FibreFragmentBuilderModule.class,
                FibreActivityBuilderModule.class
        })
public interface AppComponent {

    // Injects dependencies into the application instance.
    void inject(Ralrimex ralrimex);

    // Creates an instance of AppComponent with its
    // dependencies.
    @Component.Builder
    interface Builder {

        /**
         * Puts the Application passed in here into the graph, so modules can inject it without a
         * provider method.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * The implementation is generated by Dagger, and application must be set before build is
         * called.
         */
        AppComponent build();
    }
}
