/*
 * Marker type for presenters, with no methods; it lets models hold any presenter.
 */
package com.brivino.sdk.core.mvp.interfaces;

public interface IBasePresenter {
}
