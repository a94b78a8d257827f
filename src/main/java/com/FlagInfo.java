package com;

// A server row: the API's server list entry and a row of the servers table.
public final class FlagInfo {
    public String host;
    public String name;
    public String label;
    public String iso;
    public String country;
    public String city;
    public int load;
    public boolean vip;
    public boolean vipAccess;
    public boolean nearly;
    public boolean available;
}
