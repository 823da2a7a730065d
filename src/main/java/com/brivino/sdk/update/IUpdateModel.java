/*
 * Marker type for the update model; it adds nothing to IBaseModel.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.mvp.interfaces.IBaseModel;

public interface IUpdateModel extends IBaseModel {
}
