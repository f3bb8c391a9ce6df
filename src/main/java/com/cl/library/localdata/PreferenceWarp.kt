package com.cl.library.localdata

// 简单的工具封装--结合 委托属性
object PreferenceWarp {
    /**
     * Uses the same key name as MMKVConstant.token, with "" as the default.
     */
    var token: String by Preference("token", "")
}
