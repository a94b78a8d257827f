// Stand-in for the error-reporting SDK's object frame of the JSON tree builder.
package io.sentry;

import java.util.LinkedHashMap;

public final class y0 implements w0 {
    public final LinkedHashMap a = new LinkedHashMap();

    @Override
    public Object getValue() {
        return a;
    }
}
