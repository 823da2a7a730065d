package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;

/**
* Presenter
*/


public interface DlcPresenterContract extends IBasePresenter {
    
}
