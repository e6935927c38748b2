/*
 * Root Dagger component for the app: built with the Application bound as an instance, it joins the
 * app, activity and service modules and injects BaseApp.
 */
package com.galvatra.mliao.di.component;

import android.app.Application;

import com.galvatra.mliao.di.module.ActivityModule;
import com.galvatra.mliao.di.module.AppModule;
import com.galvatra.mliao.di.module.ServiceModule;
import com.galvatra.mliao.ui.BaseApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityModule.class,
        ServiceModule.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * Binds the Application into the graph, where AppModule.provideMChatDb takes it as its
         * parameter.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(BaseApp mlChatApp);
}
