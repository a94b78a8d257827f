package com.selbenia.tv;

import android.os.Bundle;

import com.BaseActivity;
import com.ClickDispatcher;
import com.selbenia.R;

/** The TV home screen: one server card that connects and disconnects. */
public class TvMainActivity extends BaseActivity {
    public TvServerCardFragment serverCard;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tv);
        this.serverCard = new TvServerCardFragment(this, findViewById(R.id.tvServerCard));
        findViewById(R.id.tvConnect).setOnClickListener(new ClickDispatcher(4, this));
        // Registers the device and loads the servers, as the phone home screen does on resume.
        this.serverCard.sendServiceCommand("yDNvGq");
    }

    @Override
    public final void onDestroy() {
        if (this.serverCard.connectionManager.first == this.serverCard) {
            this.serverCard.connectionManager.first = null;
        }
        super.onDestroy();
    }
}
