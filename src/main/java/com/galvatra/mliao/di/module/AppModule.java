/*
 * Builds the app-wide singletons: two Retrofit services that parse JSON with Gson and use
 * LiveDataCallAdapterFactory for calls, the Room database, and the message DAO read from that
 * database. Each provider first hands its call to PatchProxy.proxy and runs its own body only when
 * the result is not supported, and ViewModelModule's bindings are included too.
 */
package com.galvatra.mliao.di.module;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.galvatra.mliao.api.CrmService;
import com.galvatra.mliao.api.HostService;
import com.galvatra.mliao.db.MChatDb;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.util.LiveDataCallAdapterFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module(includes = ViewModelModule.class)
public class AppModule {
    /**
     * Passed to every PatchProxy.proxy call below, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Provides
    @Singleton
    CrmService provideCrmService() {
        // The arguments, the receiver (false marks an instance method), and the parameter and
        // return types go to PatchProxy, and if isSupported is true, its result replaces the
        // method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2629,
                new Class[0], CrmService.class);
        if (result.isSupported) {
            return (CrmService) result.result;
        }
        // Uses a default OkHttpClient, so this service keeps OkHttp's stock timeouts, unlike
        // provideHostService.
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().build())
                .baseUrl("https://crm.example:15001")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        return retrofit.create(CrmService.class);
    }

    @Provides
    @Singleton
    HostService provideHostService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2630,
                new Class[0], HostService.class);
        if (result.isSupported) {
            return (HostService) result.result;
        }
        // Connect, read and write are each capped at 1000 ms, so a stalled request fails after one
        // second instead of OkHttp's 10 s default.
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.connectTimeout(1000, TimeUnit.MILLISECONDS);
        okhttpBuilder.readTimeout(1000, TimeUnit.MILLISECONDS);
        okhttpBuilder.writeTimeout(1000, TimeUnit.MILLISECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .baseUrl("https://dns.example:7001")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        return retrofit.create(HostService.class);
    }

    @Provides
    @Singleton
    MChatDb provideMChatDb(Application app) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 2631,
                new Class[]{Application.class}, MChatDb.class);
        if (result.isSupported) {
            return (MChatDb) result.result;
        }
        // allowMainThreadQueries stops Room from throwing on main-thread queries.
        // fallbackToDestructiveMigration wipes and recreates tables when the schema version
        // changes without a Migration, so stored data is lost.
        return Room
                .databaseBuilder(app, MChatDb.class, "mchat.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    MessageDao provideMessageDao(MChatDb db) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 2632,
                new Class[]{MChatDb.class}, MessageDao.class);
        if (result.isSupported) {
            return (MessageDao) result.result;
        }
        return db.fetchMessageDao();
    }
}
