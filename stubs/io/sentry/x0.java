// Stand-in for the error-reporting SDK's array frame of the JSON tree builder.
package io.sentry;

import java.util.ArrayList;

public final class x0 implements w0 {
    public final ArrayList a = new ArrayList();

    @Override
    public Object getValue() {
        return a;
    }
}
