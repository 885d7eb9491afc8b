// Stands in for Fast Android Networking's com.androidnetworking.common.Priority (not served).
package com.androidnetworking.common;

/**
 * Lacks the library's LOW and IMMEDIATE.
 */
public enum Priority {
    MEDIUM,
    HIGH
}
