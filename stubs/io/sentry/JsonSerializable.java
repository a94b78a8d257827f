// Stand-in for the error-reporting SDK's JSON-serializable interface.
package io.sentry;

import java.io.IOException;

public interface JsonSerializable {
    void serialize(ObjectWriter writer, ILogger logger) throws IOException;
}
