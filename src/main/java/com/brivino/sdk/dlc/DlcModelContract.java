package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.interfaces.IBaseModel;

/**
* Model
*/
public interface DlcModelContract extends IBaseModel {

}
