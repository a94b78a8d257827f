// Stand-in for the error-reporting SDK's timestamp value.
package io.sentry;

import java.util.Date;

public final class f2 {
    public final Date date;

    public f2(Date date) {
        this.date = date;
    }
}
