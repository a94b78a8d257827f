/*
 * Immutable record of device model, maker, processor count and total RAM.
 */
package com;

public record DeviceData(String model, String manufacturer, int availableProcessors, long totalRam) {
}
