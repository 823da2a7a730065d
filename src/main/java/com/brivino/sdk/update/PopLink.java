/*
 * Empty holder created once for each popLink entry during parsing.
 */
package com.brivino.sdk.update;

public final class PopLink {
}
