// Stand-in for the error-reporting SDK's current-time provider.
package io.sentry.transport;

import io.sentry.f2;
import io.sentry.g2;

import java.util.Date;

public final class o implements g2 {
    @Override
    public f2 p() {
        return new f2(new Date());
    }
}
