/*
 * Connection and read timeouts in milliseconds, 15 seconds each by default.
 */
package com;

public final class PoolConfig {
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
}
