/*
 * Marker event with no data, told apart only by its type.
 */
package com;

public final class ConnectionReportEvent extends BaseEvent {
}
