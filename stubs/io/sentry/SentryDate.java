// Stand-in for the error-reporting SDK's timestamp value.
package io.sentry;

import java.util.Date;

public final class SentryDate {
    public final Date date;

    public SentryDate(Date date) {
        this.date = date;
    }
}
