/*
 * Defines three priority levels for tasks: HIGH, NORMAL and LOW.
 */
package com.solvivo.chaoshihotel.utils.ThreadTask;

public enum Priority {
    HIGH,
    NORMAL,
    LOW;
}
