package com;

import android.os.Bundle;

public interface EventLogger {
    void onEmitStatus(String appId, String name, Bundle params);
}
