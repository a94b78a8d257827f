// Stand-in for the error-reporting SDK's breadcrumb: only its timestamp r.
package io.sentry;

import java.util.Date;

public final class f {
    public final Date r;

    public f(Date r) {
        this.r = r;
    }
}
