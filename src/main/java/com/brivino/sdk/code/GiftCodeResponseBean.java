package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;

/**
 * 接口响应数据
 */

public final class GiftCodeResponseBean extends BaseBean<Void> {
}
