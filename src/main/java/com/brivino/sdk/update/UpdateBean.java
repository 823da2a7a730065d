/*
 * Update reply envelope; code, parsing and data access come from BaseBean.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.bean.BaseBean;

public final class UpdateBean extends BaseBean {
}
