/*
 * Value class describing one listed product, with balance type and product status carried as coded
 * strings.
 */
package com.cl.library.network.api

/**
 * Only balanceType can be reassigned; it, the three lists, commission and both amount labels are
 * nullable, so readers must handle absence.
 */
data class TuiProjectListBean(
    val id: Int,
    val childClassif: Int,
    val productName: String,
    val logo: String, // url
    val scheme: String,
    val customerDesc: String,
    val brokerDesc: String,
    var balanceType: String?, // 0-周结；1-月结
    val upStatus: Int,
    val productStatus: String, // 0-未开始；1-上架；2-下架；3-停止入驻；4-预告上架
    val labelList: List<ProductLableBean>?,
    val productLabelList: List<ProductLableBean>?,
    val showList: List<ProductShowBean>?, // 跳转信息
    val pclassif: String,
    val commission: CommissionObj?,
    val perAmount: ProductLableBean?,// 人均成交/元
    val highestAmount: ProductLableBean?, // 累计最高结佣/万
)
