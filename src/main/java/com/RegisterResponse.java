package com;

import java.util.List;

// The API's answer about a device: its registration, its settings and the servers it may use.
public final class RegisterResponse {
    public String deviceId;
    public String userId;
    public String userName;
    public boolean needEmail;
    public int connectionMode;
    public boolean statsEnabled;
    public String profile;
    public List<FlagInfo> servers;
}
