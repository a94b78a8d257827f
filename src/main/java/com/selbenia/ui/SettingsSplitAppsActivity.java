/*
 * Sets up the toolbar, a vertical list and its adapter, then observes the split-app table. Each
 * emission of the package list starts a new AppListLoader thread with this activity and that list,
 * so several quick changes can leave more than one loader running at once.
 */
package com.selbenia.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AppListLoader;
import com.BaseActivity;
import com.ClickDispatcher;
import com.Preferences;
import com.SplitAppsAdapter;
import com.selbenia.AndroidApplication;

import java.util.List;

// Installed apps in three sections (listed, regular, system); checking one adds it to the split apps table.
public class SettingsSplitAppsActivity extends BaseActivity {
    public static final int defaultFlags = 0;
    public static final int requestCode = 0;

    public Preferences prefs;
    public View progressView;
    public RecyclerView recyclerView;
    public SplitAppsAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.selbenia.R.layout.activity_split_apps);
        ((Toolbar) findViewById(com.selbenia.R.id.toolbar)).setNavigationOnClickListener(new ClickDispatcher(7, this));
        this.prefs = new Preferences(this, 1);
        this.progressView = findViewById(com.selbenia.R.id.progressView);
        this.recyclerView = findViewById(com.selbenia.R.id.recyclerView);
        // A LinearLayoutManager built from only a context lays items out vertically.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SplitAppsAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // Every change of the table reloads the list off the UI thread.
        AndroidApplication.instance.database.splitAppDao().getSplitApps()
            .observe(this, items -> new Thread(new AppListLoader(this, (List) items, 0)).start());
    }
}
