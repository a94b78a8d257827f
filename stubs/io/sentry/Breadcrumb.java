// Stand-in for the error-reporting SDK's breadcrumb: only its timestamp.
package io.sentry;

import java.util.Date;

public final class Breadcrumb {
    public final Date timestamp;

    public Breadcrumb(Date timestamp) {
        this.timestamp = timestamp;
    }
}
