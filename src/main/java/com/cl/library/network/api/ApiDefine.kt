/*
 * Collects the server endpoints as string constants in one object, so callers refer to paths by
 * name instead of repeating literals. Most entries are paths relative to BASE_URL, written without
 * a leading slash. A few entries are full https addresses for pages that sit outside that base
 * path. HTTPNAME and DOMAIN together give only the bare host root, without the whaleBroker segment
 * that BASE_URL adds. The object holds no state, and nothing here has to be called in any order.
 */
package com.cl.library.network.api

/**
 * Every member is a const val, so the Kotlin compiler copies each value into the code that reads
 * it. Changing a path therefore means rebuilding every module that uses it; otherwise that module
 * keeps the old string. Relative entries must stay free of a leading slash. Under standard URL
 * resolution against BASE_URL, user/api/user/getUserInfo lands under the whaleBroker segment,
 * while /user/api/user/getUserInfo would replace the whole path and drop that segment.
 */
object ApiDefine {

    /**
     * The trailing slash is required for relative resolution. Without it, resolving a relative
     * path replaces the last segment, so whaleBroker would be lost from every request. The
     * absolute entries, such as registProtocol, yinsiProtocol, FEEDBACK and allBusinessCourse,
     * write out the host themselves instead of building it from DOMAIN. A change of host therefore
     * has to be made in each of them, as well as here and in DOMAIN.
     */
    const val BASE_URL="https://www.app-service.example/whaleBroker/"

    // http协议
    const val HTTPNAME = "https://"
    // 服务器域名
    const val DOMAIN = "www.app-service.example"

    // 获取图形验证码
    const val graphicsCode = "content/api/getVerifyCode"
    // 获取短信验证码
    const val getPhoneValidCode = "content/api/getPhoneValidCode"
    // 获取项目
    const val getSchoolHomeData = "content/api/school/normal/getSchoolHomeData"
    // 校验用户登录状态
    const val userLoginAuth = "user/api/user/userLoginAuth"
    // 查询商家入驻第一级行业分类列表接口
    const val getProductClassifyList = "product/api/product/normal/getProductClassifyList"
    // 查询商家入驻第二级行业分类列表接口
    const val getClassifyProductList = "product/api/product/normal/getClassifyProductList"
    //首页获取优质项目配置分类
    const val getHomeClassifyProductList = "product/api/product/normal/getHotClassifyProductList"
    // 查询所有行业
    const val getAllTrade = "user/api/user/normal/getAllTrade"
    // 注册行业接口
    const val registerForm = "user/api/user/normal/registerForm"
    // 补充注册行业接口
    const val supplyInfo = "user/api/user/normal/supplyInfo"
    // 获取全部项目
    const val getAppHomeData = "content/api/school/normal/getAppHomeData"
    // 获取热门项目大分类类别
    const val getProjectCategoryList = "product/api/product/normal/getHotClassify"
    // 热门项目列表接口
    const val getProjectSortList = "product/api/school/normal/getProjectSortList"
    // 获取运营数据埋点信息接口
    const val buryingPointUrl = "content/api/operateDataPoints"
    // 获取工作台工具
    const val getWorkStationTools = "content/api/school/normal/getWorkStationTools"
    // 用户协议
    const val registProtocol = "https://www.app-service.example/v5/registProtocol"
    // 隐私政策
    const val yinsiProtocol = "https://www.app-service.example/v5/yinsiProtocol"
    // 用户反馈
    const val FEEDBACK = "https://www.app-service.example/v5/feedback"
    //检查用户手机号是否注册
    const val checkUserPhone = "user/api/user/checkUserPhone"
    //获取用户信息，判断用户是否绑定手机号
    const val getUserInfo = "user/api/user/getUserInfo"
    //绑定手机号
    const val bindingPhone = "user/api/user/normal/bindingPhone"
    //更换手机号
    const val updateUserPhone = "user/api/user/updateUserPhone"
    //获取文章一级分类
    const val getArticleCategoryList = "content/api/content/normal/getArticleCategoryList"
    // 查询文章列表接口
    const val getArticleList = "content/api/content/normal/getArticleList"
    // 清除扫码授权登录信息
    const val clearLoginAuth = "user/api/user/clearUserInfo"
    // 首页所有优质项目接口
    const val allBusinessCourse = "https://www.app-service.example/v5/courseList"
    // 独家助理图片地址
    const val wsExclusiveAssistant = "user/api/user/getAssistantQrcode"
    // 活动banner图
    const val wsActivityBannerUrl = "user/api/user/normal/getActiveBanners"
    // 获取常用工具
    const val getUserTools = "user/api/user/getUserTools"
    //查询消息未读数
    const val msgUnreadCount = "user/api/user/msgUnreadCount"
    //用户名片管理接口
    const val getUserBusinessCard = "user/api/user/getUserBusinessCard"
    //修改用户信息
    const val updateUserInfo = "user/api/user/updateUserInfo"
    //微信登录
    const val wxLogin = "user/api/user/normal/wxLogin"
    //团队业绩列表接口
    const val myTeamProductList = "product/api/product/myTeamProductList"
    //我的业绩列表接口
    const val myProductList = "product/api/product/myProductList"
    //项目认领页banner图接口
    const val projectFindBanner = "product/api/product/normal/getProBannerImgs"
    //项目认领接口
    const val productZhanyeList = "product/api/product/normal/productZhanyeList"
    //app更新接口
    const val appVersion = "user/api/app/normal/appVersion"
    //==========获取学院首页下滚动的数据=========
    const val getHomeCourseList = "product/api/college/normal/getHomeCourseList"
    //==========短视频接口=========
    const val getShortVideoList = "product/api/college/normal/getShortVideoList"
    //==========学院行业分类与项目分类=========
    const val getProgramList = "content/api/content/normal/getProgramList"
    //==========学院提交订单接口=========
    const val payForCollege = "order/api/college/payForCollege"
    //==========学院获取支付宝支付结果=========
    const val aliPayCallback = "order/api/college/normal/aliPayCallback"
    //==========学院获取微信支付结果=========
    const val weChatCallback = "order/api/college/normal/weChatCallback"
    //==========app浮窗接口=========
    const val getFloatData = "content/api/school/normal/floatScreen"
    //==========获取用户赚客工具全局配置=========
    const val getCommonConfig = "content/api/school/normal/getCommonConfig"
    //==========群体战报接口=========
    const val platFormCount = "user/api/user/platFormCount"
    //==========首页代理，订单，金额接口=========
    const val platUserInfo = "user/api/user/platUserInfoTwo"
    //===========app启动页=========
    const val getLaunchData = "content/api/school/normal/getLaunchData"
    //===========累计入口=========
    const val agentsCount = "product/api/team/agentsCount"
    //===========代理统计表=========
    const val agentCountList = "product/api/team/agentCountList"
    //===========一键上级接口=========
    const val uplevelUser = "product/api/team/uplevelUser"
    //通讯录工具
    const val getWhaleCircleList = "content/api/whaleCircle/normal/getWhaleCircleList"
    //===========app初始化接口=========
    const val initAll = "user/api/app/normal/initAll"
    //弹窗接口
    const val popup = "user/api/app/normal/popup"
    //===========云冲返现优惠券=========
    const val appCashCouponAlert = "content/api/coupon/normal/getCouponAlertList"
    //===========app首页返现=========
    const val appHomeCashCouponInfo = "content/api/coupon/normal/getUserCashCouponInfo"
    //==========获取下载图标==========
    const val appGetTypeIcon = "content/api/school/normal/getAppIconConfig"
    // ===========获取app缓存清理信息=========
    const val appClearCacheSetInfo = "content/api/school/normal/getAppCacheClearInfo"
    // ===========更新app useapp状态信息=========
    const val appClearCacheUpdateStatus = "content/api/school/normal/updateAppCacheStatus"
    // ===========上传图片=========
    const val uploadImage = "content/api/common/uploadImage"
}
