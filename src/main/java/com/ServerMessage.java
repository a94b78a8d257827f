/*
 * A server notice; its text fields default to empty strings and both flags to false.
 */
package com;

public final class ServerMessage {
    public String title = "";
    public String message = "";
    public boolean visible;
    public boolean updateAvailable;
}
