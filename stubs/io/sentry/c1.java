// Stand-in for the error-reporting SDK's JSON-serializable interface.
package io.sentry;

import java.io.IOException;

public interface c1 {
    void serialize(m1 writer, ILogger logger) throws IOException;
}
