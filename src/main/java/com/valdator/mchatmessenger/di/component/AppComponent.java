/*
 * Root Dagger graph for the app. Its builder takes the Application through @BindsInstance, so
 * AppModule's database provider can receive it. build() returns a singleton-scoped component whose
 * inject method fills BaseApp's fields.
 */
package com.valdator.mchatmessenger.di.component;

import android.app.Application;

import com.valdator.mchatmessenger.di.module.ActivityModule;
import com.valdator.mchatmessenger.di.module.AppModule;
import com.valdator.mchatmessenger.di.module.ServiceModule;
import com.valdator.mchatmessenger.ui.BaseApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Root Dagger component of the application.
 * <br>
 * <br>
 * <b>IMPORTANT:</b> must reference Android injection module !
 */
@Singleton
@Component(
        modules = {AndroidInjectionModule.class,
                AppModule.class,
                ActivityModule.class,
                ServiceModule.class})
public interface AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(); the generated builder fails in build() if this bound
         * instance was never set.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // Members-injection only: it fills BaseApp's injectable fields from this graph and returns
    // nothing.
    void inject(BaseApp baseApp);
}
