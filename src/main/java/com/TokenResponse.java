/*
 * A mutable holder for one token string, null until it is set.
 */
package com;

public final class TokenResponse {
    public String token;
}
