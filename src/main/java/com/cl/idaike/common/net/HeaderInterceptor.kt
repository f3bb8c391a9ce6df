package com.cl.idaike.common.net

/**
 * 请求头（token、userId）：与 com.cl.library.network.intcepter.HeaderIntercepor 相同
 */
typealias HeaderInterceptor = com.cl.library.network.intcepter.HeaderIntercepor
