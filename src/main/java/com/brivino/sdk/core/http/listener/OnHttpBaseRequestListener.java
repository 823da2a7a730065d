package com.brivino.sdk.core.http.listener;

/**
 * Listener type of the base request runnables. It adds no callback of its own: a plain
 * OnHttpRequestListener reaches those runnables through PostListenerAdapter/GetListenerAdapter.
 */
public interface OnHttpBaseRequestListener extends OnHttpRequestListener {
}
