/*
 * A checked exception whose message puts "Bad address: " before the given text.
 */
package com;

public final class SplitException extends Exception {
    public SplitException(String text) {
        super("Bad address: " + text);
    }
}
