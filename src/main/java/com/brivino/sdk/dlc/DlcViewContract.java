package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.interfaces.IBaseView;

/**
* View
*/

public interface DlcViewContract extends IBaseView {

}
