/*
 * Dialog fragment that shows the summary of a connection session and lets the user rate and review
 * the server. onAttach keeps the context, onCreate builds Preferences from it, and onCreateView
 * inflates the layout. onViewCreated then observes the database row for the saved server host,
 * shows elapsed time and traffic read from preferences, and wires the rating bar and buttons.
 * submitReview checks the text, sends a ReviewRequest through the API, then resets and dismisses
 * the dialog, and cancelling also resets it. prefs stays null until onCreate, so nothing that
 * reads it may run earlier.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selbenia.AndroidApplication;
import com.selbenia.R;
import com.selbenia.database.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ConnectionReportFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public final AppDatabase database;
    public Preferences prefs;
    public RatingBar ratingBar;
    public View reviewLayout;
    public TextView reviewText;
    public View serverLayout;
    public View shareLayout;

    public ConnectionReportFragment() {
        // Reads the database from the application singleton during construction, so
        // AndroidApplication.instance must already be set when the fragment is created.
        this.database = AndroidApplication.instance.database;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        TextView sessionTimeText = (TextView) view.findViewById(R.id.sessionTime);
        TextView uploadedText = (TextView) view.findViewById(R.id.sessionUploaded);
        TextView downloadedText = (TextView) view.findViewById(R.id.sessionDownloaded);
        this.serverLayout = view.findViewById(R.id.serverLayout);
        this.shareLayout = view.findViewById(R.id.shareLayout);
        this.reviewLayout = view.findViewById(R.id.reviewLayout);
        ImageView flagImage = (ImageView) view.findViewById(R.id.currentFlag);
        TextView countryText = (TextView) view.findViewById(R.id.currentCounty);
        TextView cityText = (TextView) view.findViewById(R.id.currentCity);
        this.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        this.reviewText = (TextView) view.findViewById(R.id.reviewText);
        ServerHolder serverDao = this.database.serverDao();
        String host = this.prefs.getServerAddress();
        serverDao.getClass();
        // A null host is bound as SQL NULL. In SQL, `host = NULL` matches no row, so the observer
        // then receives no server.
        RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM servers WHERE host = ?");
        if (host == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, host);
        }
        // The LiveData re-runs the query whenever the "servers" table is invalidated, so the shown
        // server details can change while the dialog is open.
        androidx.lifecycle.LiveData liveData = ((RoomDatabase) serverDao.first).invalidationTracker.createLiveData(new String[]{"servers"}, new QueryCallable(serverDao, statement, 0));
        LifecycleHost lifecycleOwner = this.viewLifecycleOwner;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        liveData.observe(lifecycleOwner, new ConnectionObserver(this, flagImage, countryText, cityText));
        this.ratingBar.setOnRatingBarChangeListener(new RatingListener(this));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Preferences preferences = this.prefs;
        preferences.getClass();
        // The stored start time must be an elapsedRealtime value for this difference to mean
        // anything. A missing key reads as 0, so the duration becomes the time since boot.
        long sessionDuration = elapsedRealtime - preferences.sharedPreferences.getLong(AppConstants.SESSION_START, 0L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // Formatting the duration as a UTC time of day prints it as HH:mm:ss. For example,
        // 3,725,000 ms prints "01:01:05". HH wraps at 24, so 90,000,000 ms (25 hours) prints
        // "01:00:00".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        sessionTimeText.setText(simpleDateFormat.format(Long.valueOf(sessionDuration)));
        Preferences preferences2 = this.prefs;
        preferences2.getClass();
        uploadedText.setText(Formatter.formatBytes(preferences2.sharedPreferences.getLong(AppConstants.SESSION_UPLOADED, 0L)));
        Preferences preferences3 = this.prefs;
        preferences3.getClass();
        downloadedText.setText(Formatter.formatBytes(preferences3.sharedPreferences.getLong(AppConstants.SESSION_DOWNLOADED, 0L)));
        // One listener class serves both buttons, told apart by 0 here and 1 on the next line.
        view.findViewById(R.id.btnSendReview).setOnClickListener(new ClickListener(this, 0));
        view.findViewById(R.id.btnShareApp).setOnClickListener(new ClickListener(this, 1));
    }

    public final void resetReview() {
        this.ratingBar.setRating(0.0f);
        this.reviewText.setError(null);
        this.reviewText.setText("");
        // 0 is View.VISIBLE and 8 is View.GONE, so a reset shows the server section and hides the
        // review and share sections.
        this.serverLayout.setVisibility(0);
        this.reviewLayout.setVisibility(8);
        this.shareLayout.setVisibility(8);
    }

    public final void submitReview(String review) {
        // A null or empty review only shows an error and keeps focus on the field, so nothing is
        // sent and the dialog stays open.
        if (TextUtils.isEmpty(review)) {
            this.reviewText.setError(getString(R.string.text_empty_error));
            this.reviewText.requestFocus();
            return;
        }
        // The rating is truncated, so 3.5 stars is sent as 3.
        int rating = (int) this.ratingBar.getRating();
        // The text is prefixed with the server address in brackets, for example "[host] text".
        // enqueue is asynchronous, so the reset and dismiss that follow do not wait for the reply.
        Formatter.api().service().sendReview(new ReviewRequest(this.prefs.getDeviceId(), rating, "[" + this.prefs.getServerAddress() + "] " + review)).enqueue(new ResultCallback(0, this));
        resetReview();
        dismiss();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        resetReview();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the context saved in onAttach, which runs before onCreate in the fragment
        // lifecycle.
        this.prefs = new Preferences(this.context, 1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_connection_report, viewGroup, false);
    }
}
