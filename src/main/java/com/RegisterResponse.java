package com;

import java.util.List;

// The API's answer about a device: its registration and the servers it may use.
public final class RegisterResponse {
    public String deviceId;
    public String userId;
    public String userName;
    public List<FlagInfo> servers;
}
