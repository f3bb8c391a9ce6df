/*
 * Exposes stored login, profile, verification and tab pop-up settings as properties of one object,
 * each delegated to Preference with a key and a default. Some properties also get explicit
 * getX/setX functions, and JvmName annotations rename the generated accessors so they don't clash
 * with those functions.
 */
package com.cl.library.localdata

// 简单的工具封装--结合 委托属性
object PreferenceWarp {
    var token: String by Preference("token", "")

    /**
     * Reads the key directly through MMKVUtil, not through the userId delegate below; both use
     * MMKVConstant.userId.
     */
    fun getUserId(): String = MMKVUtil.decodeString(MMKVConstant.userId)

    // The old screens read these both as properties and through getX()/setX(); the @JvmName
    // annotations only keep the two forms apart in the class file.
    @get:JvmName("login") @set:JvmName("login")
    var login: Boolean by Preference(MMKVConstant.login, false)
    fun getLogin() = login

    @get:JvmName("userId")
    val userId: String by Preference(MMKVConstant.userId, "")

    @get:JvmName("phone") @set:JvmName("phone")
    var phone: String by Preference(MMKVConstant.phone, "")
    fun getPhone() = phone

    /**
     * Uses the key headImg, which differs from MMKVConstant.header, so loginOut does not reset it.
     */
    @get:JvmName("headImg") @set:JvmName("headImg")
    var headImg: String by Preference("headImg", "")
    fun getHeadImg() = headImg
    fun setHeadImg(value: String) { headImg = value }

    @get:JvmName("username") @set:JvmName("username")
    var username: String by Preference("username", "")
    fun getUsername() = username
    fun setUsername(value: String) { username = value }

    //实名认证 "1"-已认证
    @get:JvmName("verify") @set:JvmName("verify")
    var verify: String by Preference("verify", "0")
    fun getVerify() = verify
    fun setVerify(value: String) { verify = value }

    //微信绑定 "1"-已绑定
    var bindWx: String by Preference("bindWx", "0")
    var wechatNum: String by Preference("wechatNum", "")

    //代理等级
    @get:JvmName("dailiStatueValue") @set:JvmName("dailiStatueValue")
    private var dailiStatue: Int by Preference("dailiStatue", 1)
    /**
     * The property is private and its accessors are renamed, so these two functions are the only
     * outside access; the default level is 1.
     */
    fun getDailiStatue() = dailiStatue
    fun setDailiStatue(value: Int) { dailiStatue = value }

    //新老用户
    private val newUser: String by Preference("isNew", "")
    /**
     * Backed by the isNew key and returns "" when that key was never written.
     */
    fun isNew() = newUser

    // 各 tab 弹窗广告：关闭过的广告 id 及是否不再弹出
    @get:JvmName("HOMEADIDValue") @set:JvmName("HOMEADIDValue")
    private var HOMEADID: String by Preference("HOMEADID", "")
    @get:JvmName("HOMECLOSEADValue") @set:JvmName("HOMECLOSEADValue")
    private var HOMECLOSEAD: Boolean by Preference("HOMECLOSEAD", false)
    /**
     * The home and order pop-up values are private and have only setters, so nothing outside this
     * object reads them back.
     */
    fun setHOMEADID(value: String) { HOMEADID = value }
    fun setHOMECLOSEAD(value: Boolean) { HOMECLOSEAD = value }

    @get:JvmName("FINDADID") @set:JvmName("FINDADID")
    var FINDADID: String by Preference("FINDADID", "")
    @get:JvmName("FINDCLOSEAD") @set:JvmName("FINDCLOSEAD")
    var FINDCLOSEAD: Boolean by Preference("FINDCLOSEAD", false)
    fun setFINDADID(value: String) { FINDADID = value }
    fun setFINDCLOSEAD(value: Boolean) { FINDCLOSEAD = value }

    @get:JvmName("ORDERADIDValue") @set:JvmName("ORDERADIDValue")
    private var ORDERADID: String by Preference("ORDERADID", "")
    @get:JvmName("ORDERCLOSEADValue") @set:JvmName("ORDERCLOSEADValue")
    private var ORDERCLOSEAD: Boolean by Preference("ORDERCLOSEAD", false)
    fun setORDERADID(value: String) { ORDERADID = value }
    fun setORDERCLOSEAD(value: Boolean) { ORDERCLOSEAD = value }

    @get:JvmName("MINEADIDValue") @set:JvmName("MINEADIDValue")
    private var MINEADID: String by Preference("MINEADID", "")
    @get:JvmName("MINECLOSEADValue") @set:JvmName("MINECLOSEADValue")
    private var MINECLOSEAD: Boolean by Preference("MINECLOSEAD", false)
    /**
     * The mine tab is the only pop-up pair that has explicit getter functions as well as setters.
     */
    fun getMINEADID() = MINEADID
    fun getMINECLOSEAD() = MINECLOSEAD
    fun setMINEADID(value: String) { MINEADID = value }
    fun setMINECLOSEAD(value: Boolean) { MINECLOSEAD = value }

    /**
     * No rename is needed, because a val only generates getMONEYTASKFIRST() and no function here
     * has that name.
     */
    val MONEYTASKFIRST: Boolean by Preference("MONEYTASKFIRST", false)

    //新手海报是否已分享
    @get:JvmName("NEWERGUIDEPOST") @set:JvmName("NEWERGUIDEPOST")
    var NEWERGUIDEPOST: Boolean by Preference("NEWERGUIDEPOST", false)
    @get:JvmName("NEWERPRODUCTPOST") @set:JvmName("NEWERPRODUCTPOST")
    var NEWERPRODUCTPOST: Boolean by Preference("NEWERPRODUCTPOST", false)
    fun setNEWERGUIDEPOST(value: Boolean) { NEWERGUIDEPOST = value }
    fun setNEWERPRODUCTPOST(value: Boolean) { NEWERPRODUCTPOST = value }
}
