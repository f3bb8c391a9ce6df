/*
 * Records each user action twice. Every public event method builds a small string map of
 * attributes and sends it to Baidu Mobile Statistics through baiduStatService. It then posts an
 * access-log record through pvCount. Both calls get the same event id, except in hot_new_,
 * hot_card_ and hot_loan_, which append the position to the access-log id. pvCount gathers device,
 * user and network details itself at the moment of the call and sends them with an asynchronous
 * OkHttp request, so callers get nothing back and never wait. The only shared state is the set of
 * product-type code strings below, which can be changed only inside this object.
 */
package com.cl.idaike.common

import android.os.Build
import com.baidu.mobstat.StatService
import com.cl.idaike.common.net.NetworkUtils
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.AppUtils
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 百度统计事件与访问日志上报
 */
object PVNewLogUtils {

    /**
     * These product-type codes are sent as the productType form field and compared as plain
     * strings. Within this object only GOODS is referenced, by btn_adapter_goods, so it forces
     * productType "4". The private setters mean only this object can reassign them.
     */
    var CARD: String = "1"//信用卡
        private set
    var LOAN: String = "2"//贷款
        private set
    var GOODS: String = "4"//商品
        private set
    var FACE: String = "5"//认证
        private set
    var OTHER: String = "6"//其他
        private set
    var RECOMMANDMONEY: String = "7"//推荐有钱
        private set


    /**
     * The Baidu event carries model, OS release and network state as attributes. pvCount collects
     * these same three values again on its own, so the access log does not depend on this map.
     */
    fun pv_wechat_login() {
        val params = hashMapOf<String, String>()
        params.put("phoneModel", Build.MODEL)
        params.put("systemVersion", "Android " + Build.VERSION.RELEASE)
        params.put("netEnvironment", NetworkUtils.getNetworkState())
        baiduStatService("btn_wechat_old", "微信登录", params)
        // No productType or productId is passed, so pvCount falls back to its defaults and logs
        // productType "0" and productId "0".
        pvCount(activityId = "btn_wechat_old")
    }

    /**
     * Uses the same three device attributes as pv_wechat_login. Only the event id and label
     * differ.
     */
    fun btn_passwad_old() {
        val params = hashMapOf<String, String>()
        params.put("phoneModel", Build.MODEL)
        params.put("systemVersion", "Android " + Build.VERSION.RELEASE)
        params.put("netEnvironment", NetworkUtils.getNetworkState())
        baiduStatService("btn_passwad_old", "账号登录", params)
        pvCount(activityId = "btn_passwad_old")
    }

    /**
     * Has the same shape as the other two login events. Any new login event should keep the Baidu
     * id and the pvCount activityId identical, as these do.
     */
    fun btn_direct_login_old() {
        val params = hashMapOf<String, String>()
        params.put("phoneModel", Build.MODEL)
        params.put("systemVersion", "Android " + Build.VERSION.RELEASE)
        params.put("netEnvironment", NetworkUtils.getNetworkState())
        baiduStatService("btn_direct_login_old", "本机号一键登录", params)
        pvCount(activityId = "btn_direct_login_old")
    }


    //退出登录
    fun btn_out() {
        // The map is empty, so Baidu gets the event with no attributes. The access log still
        // carries all the device and user fields that pvCount adds.
        val params = hashMapOf<String, String>()
        baiduStatService("btn_out", "退出登录", params)
        pvCount(activityId = "btn_out")
    }

    //推广	推广页面顶部tab切换
    fun btn_Extension_tab(productType: String) {
        // productType is non-null here, so it is copied as is into both the Baidu map and the
        // access log.
        val params = HashMap<String, String>()
        params.put("productType", productType)
        baiduStatService("btn_Extension_tab", "推广页面顶部tab切换", params)
        pvCount(productType = productType, activityId = "btn_Extension_tab")
    }

    //推广	推广页面顶部搜索点击
    fun btn_Extension_research() {
        // The map is left empty on purpose so that baiduStatService always gets a map object. Many
        // methods below do the same.
        val params = HashMap<String, String>()

        baiduStatService("btn_Extension_research", "推广页面顶部搜索点击", params)
        pvCount(activityId = "btn_Extension_research")
    }

    //推广	推广页面顶部消息点击
    fun btn_Extension_news() {
        val params = HashMap<String, String>()

        baiduStatService("btn_Extension_news", "推广页面顶部消息点击", params)
        pvCount(activityId = "btn_Extension_news")
    }

    //推广 信用卡说明点击
    fun btn_Extension_explain(productId: String?, productName: String?) {
        val params = HashMap<String, String>()
        // The map holds only non-null strings, so a null productId or productName becomes "" for
        // Baidu. pvCount gets the raw nullable values and applies its own fallbacks.
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        baiduStatService("btn_Extension_explain", "信用卡说明点击", params)
        // With productId null, the access log records productId "" rather than the default "0",
        // because a passed null skips the default and hits the elvis fallback.
        pvCount(productId = productId, productName = productName, activityId = "btn_Extension_explain")
    }

    //推广	推广页面商品点击
    fun btn_Extension_product(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        // productType is non-null, so Baidu and the access log see the same value. For example,
        // passing LOAN sends "2" to both.
        params.put("productType", productType)
        baiduStatService("btn_Extension_product", "推广页面商品点击", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_Extension_product")
    }

    //推广	好物商品列表点击
    fun btn_adapter_goods(parentName: String?, productId: String?, productName: String?) {
        val params = HashMap<String, String>()
        // Only parentName goes to Baidu. The product id and name reach only the access log.
        params.put("parentName", parentName ?: "")
        baiduStatService("btn_adapter_goods", "好物商品列表点击", params)
        // productType is fixed to GOODS, so each call logs "4" whatever page the list sits on.
        pvCount(productType = GOODS, productId = productId, productName = productName, activityId = "btn_adapter_goods")
    }

    //推广	一键推广点击
    fun btn_Extension_onekey(productType: String?) {
        val params = HashMap<String, String>()
        // The two sinks differ on null. A null productType becomes "" in the Baidu map but "0" in
        // the access log, because pvCount falls back to "0" for productType.
        params.put("productType", productType ?: "")
        baiduStatService("btn_Extension_onekey", "一键推广点击", params)
        pvCount(productType = productType, activityId = "btn_Extension_onekey")
    }

    //推广	贷款标签点击
    fun btn_Extension_loan(productName: String?) {
        val params = HashMap<String, String>()
        // A null productName is sent to Baidu as "". pvCount also turns a null productName into
        // "".
        params.put("productName", productName ?: "")
        baiduStatService("btn_Extension_loan", "贷款标签点击", params)
        pvCount(productName = productName, activityId = "btn_Extension_loan")
    }

    //推广	好物分类点击
    fun btn_Extension_mall(productName: String?) {
        val params = HashMap<String, String>()
        params.put("productName", productName ?: "")
        baiduStatService("btn_Extension_mall", "好物分类点击", params)
        pvCount(productName = productName, activityId = "btn_Extension_mall")
    }

    //推广	好物今日爆款
    fun btn_Extension_mall_popular() {
        val params = HashMap<String, String>()

        baiduStatService("btn_Extension_mall_popular", "好物今日爆款", params)
        pvCount(activityId = "btn_Extension_mall_popular")
    }

    //推广	好物9块9
    fun btn_Extension_mall_nine() {
        val params = HashMap<String, String>()

        // The event id contains "9.9" even though the method name says nine. Reports should search
        // for "btn_Extension_mall_9.9".
        baiduStatService("btn_Extension_mall_9.9", "好物9块9", params)
        pvCount(activityId = "btn_Extension_mall_9.9")
    }

    //推广	产品详情页
    fun page_details(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        // The three product fields are set in the same order as btn_Extension_product, so a
        // detail-page view and a list click carry the same attributes.
        params.put("productType", productType)
        baiduStatService("page_details", "产品详情页", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "page_details")
    }

    //推广赚工资
    fun btn_invitation_money(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        // Identical in shape to page_details, differing only in id and label.
        baiduStatService("btn_invitation_money", "推广赚工资", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_invitation_money")
    }

    //推广赚工资好物
    fun btn_invitation_money_goods(parentName: String?, productName: String?, productId: String?) {
        // The parameter order here is parentName, productName, productId, unlike btn_adapter_goods
        // (parentName, productId, productName). Positional callers must match each signature.
        val params = HashMap<String, String>()
        params.put("parentName", parentName ?: "")
        baiduStatService("btn_invitation_money_goods", "推广赚工资_好物", params)
        // No productType is passed, so this goods event is logged with productType "0", not GOODS.
        pvCount(productId = productId, productName = productName, activityId = "btn_invitation_money_goods")
    }

    //推广	我要申请
    fun btn_details_apply(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        // Uses the same attribute set as the other detail-page actions, so all of them can be
        // compared side by side.
        baiduStatService("btn_details_apply", "我要申请", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_apply")
    }

    //推广	分享海报
    fun btn_details_share_poster(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        // The share, link, save and copy methods below differ only in id and label. A change to
        // the attribute set should be applied to all four.
        baiduStatService("btn_details_share_poster", "详情页_分享海报", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_share_poster")
    }

    //推广	分享链接
    fun btn_details_share_link(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        baiduStatService("btn_details_share_link", "详情页_分享链接", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_share_link")
    }

    //推广	保存海报
    fun btn_details_save_poster(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        baiduStatService("btn_details_save_poster", "详情页_保存海报", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_save_poster")
    }

    //推广	复制链接
    fun btn_details_copy_link(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        baiduStatService("btn_details_copy_link", "详情页_复制链接", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_copy_link")

    }

    //分享海报_好物
    fun btn_details_share_poster_goods(parentName: String?, productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        params.put("parentName", parentName ?: "")
        // Only parentName goes to Baidu. productId and productName go only to the access log, and
        // productType falls back to "0".
        baiduStatService("btn_details_share_poster_goods", "详情页_分享海报_好物", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_details_share_poster_goods")
    }

    //分享链接_好物
    fun btn_details_share_link_goods(parentName: String?, productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        params.put("parentName", parentName ?: "")
        // Mirrors btn_details_share_poster_goods with a different id.
        baiduStatService("btn_details_share_link_goods", "详情页_分享链接_好物", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_details_share_link_goods")
    }

    //保存海报_好物
    fun btn_details_save_poster_goods(parentName: String?, productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        params.put("parentName", parentName ?: "")
        // Mirrors the other goods detail actions. Arguments are taken as parentName, productName,
        // productId.
        baiduStatService("btn_details_save_poster_goods", "详情页_保存海报_好物", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_details_save_poster_goods")
    }

    //复制链接_好物
    fun btn_details_copy_link_goods(parentName: String?, productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        params.put("parentName", parentName ?: "")
        // Mirrors the other goods detail actions with the copy-link id.
        baiduStatService("btn_details_copy_link_goods", "详情页_复制链接_好物", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_details_copy_link_goods")
    }

    //推广	详情页分享素材
    fun btn_details_share_source(productId: String?, productName: String?, productType: String) {
        val params = HashMap<String, String>()
        params.put("productId", productId ?: "")
        params.put("productName", productName ?: "")
        params.put("productType", productType)
        // Uses the full product attribute set, like the non-goods detail actions.
        baiduStatService("btn_details_share_source", "详情页_分享素材", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "btn_details_share_source")
    }

    //头条 详情点击
    fun btn_toutiao_details(productId: String?) {
        val params = HashMap<String, String>()
        // Baidu gets no attributes at all, so productId is visible only in the access log.
        baiduStatService("btn_toutiao_details", "头条_详情点击", params)
        pvCount(productId = productId, activityId = "btn_toutiao_details")
    }

    //活动 详情点击
    fun btn_activity_details(productId: String?) {
        val params = HashMap<String, String>()
        // As with btn_toutiao_details, productId reaches only the access log. A null id is logged
        // as "".
        baiduStatService("btn_activity_details", "活动_详情点击", params)
        pvCount(productId = productId, activityId = "btn_activity_details")
    }

    //培训课堂 详情点击
    fun btn_class_detials(productId: String?) {
        val params = HashMap<String, String>()
        // The id spells "detials" as written. Queries must use that exact string.
        baiduStatService("btn_class_detials", "培训课堂详情点击", params)
        pvCount(productId = productId, activityId = "btn_class_detials")
    }

    //发现	发现页_轮播图点击
    fun btn_discover_banner(productId: String?) {
        val params = HashMap<String, String>()
        // Banner clicks carry productId only in the access log.
        baiduStatService("btn_discover_banner", "发现页_轮播图点击", params)
        pvCount(productId = productId, activityId = "btn_discover_banner")
    }

    //发现	发现页_邀请好友
    fun btn_discover_invite_friend() {
        val params = HashMap<String, String>()
        // This and the next discover-page buttons send an empty attribute map and only the event
        // id.
        baiduStatService("btn_discover_invite_friend", "发现页_邀请好友", params)
        pvCount(activityId = "btn_discover_invite_friend")
    }

    //发现	发现页_现金任务
    fun btn_discover_money_task() {
        val params = HashMap<String, String>()
        baiduStatService("btn_discover_money_task", "发现页_现金任务", params)
        pvCount(activityId = "btn_discover_money_task")
    }

    //发现	发现页_推广素材
    fun btn_discover_extend_materia() {
        val params = HashMap<String, String>()
        // The id ends in "materia" as written. Queries must use that exact string.
        baiduStatService("btn_discover_extend_materia", "发现页_推广素材", params)
        pvCount(activityId = "btn_discover_extend_materia")
    }

    //发现	发现页_工资表
    fun btn_discover_price_sheet() {
        val params = HashMap<String, String>()
        baiduStatService("btn_discover_price_sheet", "发现页_工资表", params)
        pvCount(activityId = "btn_discover_price_sheet")
    }

    //发现	发现页_进度查询
    fun btn_discover_schedule_query() {
        val params = HashMap<String, String>()
        baiduStatService("btn_discover_schedule_query", "发现页_进度查询", params)
        pvCount(activityId = "btn_discover_schedule_query")
    }

    //发现	发现页_新手指南
    fun newbie_guide() {
        val params = HashMap<String, String>()
        // This is the only discover-page event whose id has no "btn_discover_" prefix.
        baiduStatService("newbie_guide", "发现页_新手指南", params)
        pvCount(activityId = "newbie_guide")
    }

    //发现	发现页_培训课堂
    fun btn_discover_training_class() {
        val params = HashMap<String, String>()
        baiduStatService("btn_discover_training_class", "发现页_培训课堂", params)
        pvCount(activityId = "btn_discover_training_class")
    }

    //发现	发现页_i代公告
    fun btn_discover_notice(productId: String?) {
        val params = HashMap<String, String>()
        // productId is logged only in the access log.
        baiduStatService("btn_discover_notice", "发现页_i代公告点击", params)
        pvCount(productId = productId, activityId = "btn_discover_notice")
    }

    //发现	发现页热门活动_全部活动
    fun btn_activity_all() {
        val params = HashMap<String, String>()
        baiduStatService("btn_activity_all", "发现页热门活动_全部活动按钮点击", params)
        pvCount(activityId = "btn_activity_all")
    }

    //发现	发现页热门活动_活动图片
    fun btn_activity_picture(productId: String?) {
        val params = HashMap<String, String>()
        // The Baidu label here is shorter than the one on the comment above. The id is what ties
        // the two sinks together.
        baiduStatService("btn_activity_picture", "发现页热门活动", params)
        pvCount(productId = productId, activityId = "btn_activity_picture")
    }

    //发现	发现页面头条_分类点击
    fun btn_toutiao_subject(subject: String?) {
        val params = HashMap<String, String>()
        // The subject goes to Baidu under "subject" but to the access log as productName, so the
        // two sinks name this value differently.
        params.put("subject", subject ?: "")
        baiduStatService("btn_toutiao_subject", "发现页面头条_分类点击", params)
        pvCount(productName = subject, activityId = "btn_toutiao_subject")
    }

    //发现	发现页面邀请好友_立即邀请
    fun btn_friend_invite() {
        val params = HashMap<String, String>()

        // Has no attributes. The access log records the defaults productType "0" and productId
        // "0".
        baiduStatService("btn_friend_invite", "发现页面邀请好友_立即邀请", params)
        pvCount(activityId = "btn_friend_invite")
    }

    //发现	发现页面邀请好友_分享
    fun btn_friend_share() {
        val params = HashMap<String, String>()

        baiduStatService("btn_friend_share", "发现页面邀请好友_分享", params)
        pvCount(activityId = "btn_friend_share")
    }

    //发现	素材文案_精美图文
    fun btn_source_img_text() {
        val params = HashMap<String, String>()
        // The four material-tab events below share this empty-map shape.
        baiduStatService("btn_source_img_text", "素材文案_精美图文", params)
        pvCount(activityId = "btn_source_img_text")
    }

    //发现	素材文案_推广海报
    fun btn_source_extend_poster() {
        val params = HashMap<String, String>()
        baiduStatService("btn_source_extend_poster", "素材文案_推广海报", params)
        pvCount(activityId = "btn_source_extend_poster")
    }

    //发现	素材文案_推荐有钱
    fun btn_source_recommend() {
        val params = HashMap<String, String>()
        baiduStatService("btn_source_recommend", "素材文案_推荐有钱", params)
        pvCount(activityId = "btn_source_recommend")
    }

    //发现	素材文案_会员推广
    fun btn_source_vip_extend() {
        val params = HashMap<String, String>()
        baiduStatService("btn_source_vip_extend", "素材文案_会员推广", params)
        pvCount(activityId = "btn_source_vip_extend")
    }

    fun order_news() {
        // Has no attributes. It is tied to the order page only by its id.
        val params = HashMap<String, String>()
        baiduStatService("order_news", "订单页面消息通知", params)
        pvCount(activityId = "order_news")
    }

    //我的	个人中心_总收入
    fun mine_mysalary() {
        val params = HashMap<String, String>()

        // The personal-centre events below all send empty maps. They differ only by id and label.
        baiduStatService("mine_mysalary", "个人中心_总收入", params)
        pvCount(activityId = "mine_mysalary")
    }

    //我的	个人中心_可提现
    fun mine_withdrawals() {
        val params = HashMap<String, String>()

        baiduStatService("mine_withdrawals", "个人中心_可提现", params)
        pvCount(activityId = "mine_withdrawals")
    }

    //我的	个人中心_收支明细
    fun mine_income() {
        val params = HashMap<String, String>()

        baiduStatService("mine_income", "个人中心_收支明细", params)
        pvCount(activityId = "mine_income")
    }

    //我的	个人中心_我的团队
    fun mine_myteam() {
        val params = HashMap<String, String>()

        baiduStatService("mine_myteam", "个人中心_我的团队", params)
        pvCount(activityId = "mine_myteam")
    }

    //我的	个人中心_联系客服
    fun mine_customservice() {
        val params = HashMap<String, String>()

        baiduStatService("mine_customservice", "个人中心_联系客服", params)
        pvCount(activityId = "mine_customservice")
    }

    //我的	个人中心_推荐有钱
    fun mine_recommend() {
        val params = HashMap<String, String>()

        baiduStatService("mine_recommend", "个人中心_推荐有钱", params)
        pvCount(activityId = "mine_recommend")
    }

    //我的	个人中心_信用卡推广
    fun mine_cardspread() {
        val params = HashMap<String, String>()

        baiduStatService("mine_cardspread", "个人中心_信用卡推广", params)
        pvCount(activityId = "mine_cardspread")
    }

    //我的	个人中心_贷款推广
    fun mine_loanspread() {
        val params = HashMap<String, String>()

        baiduStatService("mine_loanspread", "个人中心_贷款推广", params)
        pvCount(activityId = "mine_loanspread")
    }

    //我的	个人中心_电商推广
    fun mine_mallspread() {
        val params = HashMap<String, String>()

        baiduStatService("mine_mallspread", "个人中心_电商推广", params)
        pvCount(activityId = "mine_mallspread")
    }

    //我的	个人中心_消息通知
    fun mine_news() {
        val params = HashMap<String, String>()

        baiduStatService("mine_news", "个人中心_消息通知", params)
        pvCount(activityId = "mine_news")
    }

    //我的	个人中心_设置
    fun mine_setup() {
        val params = HashMap<String, String>()

        baiduStatService("mine_setup", "个人中心_设置", params)
        pvCount(activityId = "mine_setup")
    }

    fun mine_equity() {
        // This and the three membership-page events that follow carry no product data.
        val params = HashMap<String, String>()
        baiduStatService("mine_equity", "个人中心_开通权益点击", params)
        pvCount(activityId = "mine_equity")
    }

    fun mine_equity_kaitong() {
        val params = HashMap<String, String>()
        baiduStatService("mine_equity_kaitong", "个人中心会员页面_开通", params)
        pvCount(activityId = "mine_equity_kaitong")
    }

    fun mine_equity_share() {
        val params = HashMap<String, String>()
        baiduStatService("mine_equity_share", "个人中心会员页面_分享", params)
        pvCount(activityId = "mine_equity_share")
    }

    fun mine_equity_pay() {
        val params = HashMap<String, String>()
        baiduStatService("mine_equity_pay", "个人中心会员页面_立即支付", params)
        pvCount(activityId = "mine_equity_pay")
    }
    //推广
    fun tab_spread() {
        // The bottom-tab events use the tab name as the id. Each switch logs one record to each
        // sink.
        val params = HashMap<String, String>()

        baiduStatService("tab_spread", "推广", params)
        pvCount(activityId = "tab_spread")
    }

    //发现
    fun tab_discover() {
        val params = HashMap<String, String>()

        baiduStatService("tab_discover", "发现", params)
        pvCount(activityId = "tab_discover")
    }

    //订单
    fun tab_order() {
        val params = HashMap<String, String>()

        baiduStatService("tab_order", "订单", params)
        pvCount(activityId = "tab_order")
    }

    //我的	个人中心
    fun tab_mine() {
        val params = HashMap<String, String>()
        baiduStatService("tab_mine", "个人中心", params)
        pvCount(activityId = "tab_mine")
    }

    //搜索按钮点击
    fun btn_research() {
        val params = HashMap<String, String>()
        // Records the button press only. The searchContent field of pvCount is left at its default
        // "" here.
        baiduStatService("btn_research", "搜索按钮点击", params)
        pvCount(activityId = "btn_research")
    }

    //推广	四大页面弹窗
    fun btn_popup(position: String?) {
        val params = HashMap<String, String>()
        // position reaches only Baidu. The access-log record has no position field and shows just
        // the event id.
        params.put("position", position ?: "")
        baiduStatService("btn_popup", "四大页面弹窗", params)
        pvCount(activityId = "btn_popup")
    }

    //推广	现金任务按钮
    fun btn_money_task(task_type: String?) {
        val params = HashMap<String, String>()
        // task_type reaches only Baidu. The access log records only the activityId.
        params.put("task_type", task_type ?: "")
        baiduStatService("btn_money_task", "现金任务按钮", params)
        pvCount(activityId = "btn_money_task")
    }

    //推广 爆款新人首选
    fun hot_new_(position: String?) {
        val params = HashMap<String, String>()
        // Baidu gets the fixed id "hot_new_" with position as an attribute. For example, position
        // "2" gives the Baidu id "hot_new_" with position=2.
        params.put("position", position ?: "")
        baiduStatService("hot_new_", "爆款新人首选", params)
        // The access log puts the position in the id instead. Position "2" gives activityId
        // "hot_new_2", and a null position gives "hot_new_null" because Kotlin string
        // concatenation writes null as "null".
        pvCount(activityId = "hot_new_" + position)
    }

    //推广 首推信用卡
    fun hot_card_(position: String?) {
        val params = HashMap<String, String>()
        // Uses the same split as hot_new_. The fixed id goes to Baidu and the id plus position
        // goes to the access log.
        params.put("position", position ?: "")
        baiduStatService("hot_card_", "首推信用卡", params)
        pvCount(activityId = "hot_card_" + position)
    }

    //推广 首推贷款
    fun hot_loan_(position: String?) {
        val params = HashMap<String, String>()
        params.put("position", position ?: "")
        baiduStatService("hot_loan_", "首推贷款", params)
        // Position "3" is logged as activityId "hot_loan_3", while Baidu still sees "hot_loan_"
        // with position=3.
        pvCount(activityId = "hot_loan_" + position)
    }

    //推广 推荐好物点击
    fun hot_mall(productId: String?, productName: String?, productType: String?) {
        val params = HashMap<String, String>()
        // The map is empty. All three product values reach only the access log, where a null
        // productType becomes "0".
        baiduStatService("hot_mall", "推荐好物点击", params)
        pvCount(productType = productType, productId = productId, productName = productName, activityId = "hot_mall")
    }

    //推广 浮窗点击
    fun hot_float_window() {
        val params = HashMap<String, String>()
        baiduStatService("hot_float_window", "浮窗点击", params)
        pvCount(activityId = "hot_float_window")
    }

    //推广	弹窗点击
    fun btn_guide_window() {
        val params = HashMap<String, String>()
        baiduStatService("btn_guide_window", "弹窗点击", params)
        pvCount(activityId = "btn_guide_window")
    }

    //推广	一键推广_分享海报
    fun btn_Extension_share_poster(productType: String?) {
        val params = HashMap<String, String>()
        // productType reaches only the access log. The four one-key share actions below follow
        // this pattern.
        baiduStatService("btn_Extension_share_poster", "一键推广_分享海报", params)
        pvCount(productType = productType, activityId = "btn_Extension_share_poster")
    }

    //推广	一键推广_分享链接
    fun btn_Extension_share_link(productType: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_Extension_share_link", "一键推广_分享链接", params)
        pvCount(productType = productType, activityId = "btn_Extension_share_link")
    }

    //推广	一键推广_保存海报
    fun btn_Extension_save_poster(productType: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_Extension_save_poster", "一键推广_保存海报", params)
        pvCount(productType = productType, activityId = "btn_Extension_save_poster")
    }

    //推广	一键推广_复制链接
    fun btn_Extension_copy_link(productType: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_Extension_copy_link", "一键推广_复制链接", params)
        pvCount(productType = productType, activityId = "btn_Extension_copy_link")
    }

    //推广	精美图文素材复制文案按钮点击
    fun btn_text_copy(productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        // Note the argument order productName, productId. Both values reach only the access log.
        baiduStatService("btn_text_copy", "精美图文素材复制文案按钮点击", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_text_copy")
    }

    //推广	精美图文素材分享文案按钮点击
    fun btn_text_share(productName: String?, productId: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_text_share", "精美图文素材分享文案按钮点击", params)
        pvCount(productId = productId, productName = productName, activityId = "btn_text_share")
    }

    //推广	推广海报海报保存图片按钮点击
    fun btn_poster_preserve(productId: String?) {
        val params = HashMap<String, String>()
        // productId is logged only in the access log.
        baiduStatService("btn_poster_preserve", "推广海报海报保存图片按钮点击", params)
        pvCount(productId = productId, activityId = "btn_poster_preserve")
    }

    //推广	推广海报海报分享按钮点击
    fun btn_poster_share(productId: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_poster_share", "推广海报海报分享按钮点击", params)
        pvCount(productId = productId, activityId = "btn_poster_share")
    }

    //推广	系统通知消息点击
    fun btn_news_system(productId: String?) {
        val params = HashMap<String, String>()
        // The id says "system" for a message click. productId is logged only in the access log.
        baiduStatService("btn_news_system", "系统通知消息点击", params)
        pvCount(productId = productId, activityId = "btn_news_system")
    }

    //推广	推广工具
    fun btn_discover_extend_toos() {
        val params = HashMap<String, String>()
        // The id ends in "toos" as written. The tool events below are grouped under it by their
        // "推广工具_" labels.
        baiduStatService("btn_discover_extend_toos", "推广工具", params)
        pvCount(activityId = "btn_discover_extend_toos")
    }

    //推广	测贷款
    fun btn_test_loan() {
        val params = HashMap<String, String>()
        baiduStatService("btn_test_loan", "推广工具_测贷款", params)
        pvCount(activityId = "btn_test_loan")
    }

    //推广	测信用卡
    fun btn_test_card() {
        val params = HashMap<String, String>()
        baiduStatService("btn_test_card", "推广工具_测信用卡", params)
        pvCount(activityId = "btn_test_card")
    }

    //推广	定制名片
    fun btn_business_card() {
        val params = HashMap<String, String>()
        baiduStatService("btn_business_card", "推广工具_定制名片", params)
        pvCount(activityId = "btn_business_card")
    }

    //推广	面对面绑定团队成员
    fun btn_relation_members() {
        val params = HashMap<String, String>()
        baiduStatService("btn_relation_members", "推广工具_面对面绑定团队成员", params)
        pvCount(activityId = "btn_relation_members")
    }

    //我的	邀请团队成员
    fun mine_invited_members() {
        val params = HashMap<String, String>()
        // Sits in the personal centre but follows the same empty-map pattern as the tool events.
        baiduStatService("mine_invited_members", "个人中心_邀请团队成员", params)
        pvCount(activityId = "mine_invited_members")
    }

    //发现	视频列表跳转视频详情
    fun btn_video_details(productId: String?) {
        val params = HashMap<String, String>()
        // The video and column events below each pass productId only to the access log.
        baiduStatService("btn_video_details", "视频列表跳转视频详情", params)
        pvCount(productId = productId, activityId = "btn_video_details")
    }

    //发现	点击专栏模块进度专栏详情页
    fun btn_video_group_details(productId: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_video_group_details", "点击专栏模块进度专栏详情页", params)
        pvCount(productId = productId, activityId = "btn_video_group_details")
    }

    //发现	专栏分享按钮点击
    fun btn_video_group_share(productId: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_video_group_share", "专栏分享按钮点击", params)
        pvCount(productId = productId, activityId = "btn_video_group_share")
    }

    //发现	点击进入专栏内容页面
    fun btn_group_content(productId: String?) {
        val params = HashMap<String, String>()
        baiduStatService("btn_group_content", "点击进入专栏内容页面", params)
        pvCount(productId = productId, activityId = "btn_group_content")
    }


    //发现	专栏文章解锁
    fun btn_group_unlock(productId: String?) {
        val params = HashMap<String, String>()
        // A null productId is logged as "", not "0".
        baiduStatService("btn_group_unlock", "专栏文章解锁", params)
        pvCount(productId = productId, activityId = "btn_group_unlock")
    }


    /**
     * Takes the application context from AppUtils, so callers need no Context. The event id, label
     * and the caller's freshly built map go straight to StatService.onEvent, and nothing is copied
     * here.
     */
    fun baiduStatService(id: String, des: String, attributes: HashMap<String, String>) {
        StatService.onEvent(AppUtils.getContext(), id, des, 1, attributes)
    }

    // 上报访问日志，参数为空时按默认值提交
    fun pvCount(productType: String? = "0", productId: String? = "0", productName: String? = "", shareChannel: String? = "", searchContent: String? = "", activityId: String? = "") {
        // A new OkHttpClient is built on every call, so no client or connection pool is shared
        // between records.
        val client = OkHttpClient()
        // Logs the four product fields as they arrive, before any fallback, so nulls appear here
        // as "null".
        LogUtil.i("gdsafasdggdagsaasdgsad", activityId + "    " + productId + "      " + productType + "      " + productName)
        // The elvis fallbacks keep every value non-null before it reaches FormBody.Builder.add.
        // channel is always "1", and userId and isNew are read from preferences at the moment of
        // the call. For example, a call that passes productId = null sends "" while a call that
        // omits it sends "0". productType sends "0" in both cases.
        val body = FormBody.Builder()
                //渠道  android
                .add("channel", "1")
                //用户id
                .add("userId", PreferenceWarp.getUserId())
                //系统版本
                .add("systemVersion", "Android " + Build.VERSION.RELEASE)
                //手机型号
                .add("phoneModel", Build.MODEL)
                //app版本
                .add("appVersion", DevicesUtil.getVersionName())
                //设备id
                .add("equipmentId", DevicesUtil.getDeviceId())
                //网络环境
                .add("netEnvironment", NetworkUtils.getNetworkState())
                //新老用户

                .add("isNew", PreferenceWarp.isNew())
                //产品分类
                .add("productType", productType ?: "0")
                //产品id
                .add("productId", productId ?: "")
                //产品名称
                .add("productName", productName ?: "")
                //分享渠道
                .add("shareChannel", shareChannel ?: "")
                //搜索内容
                .add("searchContent", searchContent ?: "")
                //活动id
                .add("activityId", activityId ?: "")

                .build()


        // The record is POSTed as an application/x-www-form-urlencoded body to a fixed endpoint.
        val request = Request.Builder()
                .url("https://api.example/apis/data/data/accessLog")
                .post(body)
                .build()
        // enqueue returns at once and runs the request on OkHttp's dispatcher thread. Both
        // callbacks also run there, not on the main thread, so no UI work belongs in them.
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // A failed record is only logged. It is not retried or queued, so that event is
                // missing from the access log.
                LogUtil.i("pvcountsgsdags", "onFailure")
            }

            override fun onResponse(call: Call, response: Response) {

                // Any response that arrives counts as success here, because the status code is not
                // checked. An HTTP 500 also logs "success".
                LogUtil.i("pvcountsgsdags", "success")
                // The body is not read. Closing the response releases its connection, so each
                // enqueued call finishes cleanly.
                response.close()
            }
        })
    }
}
