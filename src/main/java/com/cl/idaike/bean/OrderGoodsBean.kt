package com.cl.idaike.bean

/**
 * 确认订单列表实体类
 */
data class OrderGoodsBean(
        val type: Int = 0,//购买的类型
        val commissionRate: String? = "", //佣金比例
        val orderId: String? = "", //订单ID
        val createTime: String? ="", //创建时间
        val commissionTotal: String? ="",//产品佣金
        val totalPrice: String? ="", //订单总价格
        val status: String? ="",
        val skuName: String? ="",//商品名称
        val imgUrl: String? ="",//商品图片地址
        val count: String? =""//购买数量
)
