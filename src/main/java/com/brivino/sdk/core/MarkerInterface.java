/*
 * Declares no members, so it serves only as a type that classes can implement.
 */
package com.brivino.sdk.core;

public interface MarkerInterface {
}
