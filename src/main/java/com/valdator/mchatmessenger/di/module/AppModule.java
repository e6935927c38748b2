/*
 * Supplies app-wide singletons: two Retrofit services over OkHttp with Gson, a Room database in
 * mchat.db, and its message DAO. It also includes ViewModelModule. The DAO needs the database, and
 * the database needs the Application bound in AppComponent's builder.
 */
package com.valdator.mchatmessenger.di.module;

import android.app.Application;
import android.text.TextUtils;

import androidx.room.Room;

import com.valdator.mchatmessenger.api.CrmService;
import com.valdator.mchatmessenger.api.HostService;
import com.valdator.mchatmessenger.db.MChatDb;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.util.LiveDataCallAdapterFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Main application module in charge of its providers.
 */
@dagger.Module(includes = ViewModelModule.class)
public class AppModule {

    @Singleton @Provides
    CrmService provideCrmService() {
        return new Retrofit.Builder()
                .client(new OkHttpClient.Builder().build())
                .baseUrl("https://" + getDefaultHost() + ":15001")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(CrmService.class);
    }

    // Host part of the first "host:port" entry in the host list.
    private String getDefaultHost() {
        String hosts = "msg-a.example:5222,orders.example:8560,msg-b.example:5222,msg-c.example:5222";
        if (TextUtils.isEmpty(hosts)) {
            return "";
        }
        // The split uses colons, not commas, so arys[0] is the text before the first colon, here
        // msg-a.example. If there is no colon, the array has one element and the whole string is
        // returned.
        String[] arys = hosts.split(":");
        if(arys == null || arys.length < 2) {
            return hosts;
        }
        return arys[0];
    }

    @Singleton @Provides
    HostService provideHostService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after one second, unlike the CRM client, which
        // keeps OkHttp's defaults.
        builder.connectTimeout(1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(1000, TimeUnit.MILLISECONDS);
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("https://lookup.example:7001")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(HostService.class);
    }

    @Singleton @Provides
    MChatDb provideMChatDb(Application app) {
        // allowMainThreadQueries lets DAO calls run on the UI thread. On a schema version change
        // with no migration, fallbackToDestructiveMigration drops and recreates the tables, so
        // stored rows are lost.
        return  Room.databaseBuilder(app
                , MChatDb.class, "mchat.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    @Singleton @Provides
    MessageDao provideMessageDao(MChatDb db) {
        return db.fetchMessageDao();
    }
}
