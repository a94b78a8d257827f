/*
 * Publishes the running Application in a static field and creates the shared server holder and
 * database in onCreate, which runs before any activity or service is created.
 */
package com.selbenia;

import android.app.Application;

import com.ServerHolder;
import com.selbenia.database.AppDatabase;

public class AndroidApplication extends Application {
    public static AndroidApplication instance;
    public ServerHolder serverHolder;
    public AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        serverHolder = new ServerHolder(13);
        database = new AppDatabase(this);
    }
}
