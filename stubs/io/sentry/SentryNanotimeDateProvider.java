// Stand-in for the error-reporting SDK's current-time provider.
package io.sentry;

import java.util.Date;

public final class SentryNanotimeDateProvider implements SentryDateProvider {
    @Override
    public SentryDate now() {
        return new SentryDate(new Date());
    }
}
