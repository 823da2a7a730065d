package com.brivino.sdk.support;

import com.brivino.sdk.common.js.BaseJsListener;

/**
 * 客服页面的宿主
 */
public interface SupportJsListener extends BaseJsListener {
}
