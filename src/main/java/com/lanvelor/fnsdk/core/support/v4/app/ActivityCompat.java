package com.lanvelor.fnsdk.core.support.v4.app;

/**
 * Base for the platform's activity helpers; it holds nothing of its own.
 */
public class ActivityCompat {
}
