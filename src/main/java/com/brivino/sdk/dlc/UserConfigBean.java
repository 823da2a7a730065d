package com.brivino.sdk.dlc;

import com.brivino.sdk.core.bean.BaseBean;

// 用户配置查询结果
public final class UserConfigBean extends BaseBean {

}
