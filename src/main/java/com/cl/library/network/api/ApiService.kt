/*
 * Declares the Retrofit endpoints the app calls, one abstract method per server path, so Retrofit
 * builds the implementation and each relative path is resolved against the base URL of the
 * Retrofit instance that creates it. Nearly every method is a form-encoded POST. The caller fills
 * an ArrayMap whose entries are sent as form fields, and gets back a BaseResponse wrapper around
 * the typed payload. As suspend functions they must run inside a coroutine, and they throw rather
 * than return when the HTTP call fails. Two methods break the pattern: the image upload is
 * multipart, and downloadFile is a plain GET to a full URL that returns an RxJava Observable of
 * the raw body. getCommonConfig and getCommonConfigAny post to the same path but parse the same
 * reply into different payload types.
 */
package com.cl.library.network.api

import android.util.ArrayMap
import com.cl.library.network.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * retrofit网络接口
 */
interface ApiService {
    //上传图片,固定参数走query,图片走part
    @Multipart
    @POST("content/api/common/uploadImage")
      suspend fun uploadImage(@QueryMap map: ArrayMap<String, Any?>, @PartMap mapFile: ArrayMap<String, RequestBody>): BaseResponse<String>


    //用户登录,动态参数
    @FormUrlEncoded
    @POST("user/api/user/userLoginAuth")
     suspend fun userLoginAuth(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    //预处理接口
    @FormUrlEncoded
    @POST("user/api/app/normal/initAll")
    suspend fun initAll(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Int>

    //绑定手机号
    @FormUrlEncoded
    @POST("user/api/user/normal/bindingPhone")
    suspend fun bindingPhone(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<LoginState>

    //微信登录
    @FormUrlEncoded
    @POST("user/api/user/normal/wxLogin")
    suspend fun wxLogin(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<LoginState>

    //获取专属助理二维码
    @FormUrlEncoded
    @POST("user/api/user/getAssistantQrcode")
    suspend fun exclusiveAssistant(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<String>

    //填充信息
    @FormUrlEncoded
    @POST("user/api/user/normal/supplyInfo")
    suspend fun supplyInfo(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<LoginState>

    //注册表单
    @FormUrlEncoded
    @POST("user/api/user/normal/registerForm")
    suspend fun registerForm(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Int>

    //获取验证码
    @FormUrlEncoded
    @POST("content/api/getPhoneValidCode")
    suspend fun getPhoneValidCode(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    //检测用户手机号
    @FormUrlEncoded
    @POST("user/api/user/checkUserPhone")
     suspend fun checkUserPhone(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    //修改用户手机号
    @FormUrlEncoded
    @POST("user/api/user/updateUserPhone")
     suspend fun updateUserPhone(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    //获取弹窗信息
    @FormUrlEncoded
    @POST("user/api/app/normal/popup")
     suspend fun popup(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<PopInfo>>

    //清除登录数据
    @FormUrlEncoded
    @POST("user/api/user/clearUserInfo")
     suspend fun clearLoginAuth(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    //获取资讯文章列表
    @FormUrlEncoded
    @POST("content/api/content/normal/getArticleList")
    suspend fun getArticleList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<ArticleListBean>>

    //获取项目列表
    @FormUrlEncoded
    @POST("product/api/product/normal/getClassifyProductList")
    suspend fun getClassifyProductList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<TuiProjectListBean>>

    //获取热点项目列表
    @FormUrlEncoded
    @POST("product/api/product/normal/getHotClassifyProductList")
    suspend fun getHomeClassifyProductList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<TuiProjectListBean>>

    //获取首页课程列表
    @FormUrlEncoded
    @POST("product/api/college/normal/getHomeCourseList")
    suspend fun getHomeCourseList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<CourseBean>>

    //获取首页短视频列表
    @FormUrlEncoded
    @POST("product/api/college/normal/getShortVideoList")
    suspend fun getShortVideoList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<ShortVideoPage>

    //获取方案列表
    @FormUrlEncoded
    @POST("content/api/content/normal/getProgramList")
    suspend fun getProgramList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<XindaiListBean>>

    //获取鲸圈列表
    @FormUrlEncoded
    @POST("content/api/whaleCircle/normal/getWhaleCircleList")
    suspend fun getWhaleCircleList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<WhaleCirclePage>

    //我收藏的项目
    @FormUrlEncoded
    @POST("product/api/product/myProductList")
    suspend fun myProductList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<MyFavorProductBean>>

    //我推荐的项目
    @FormUrlEncoded
    @POST("product/api/product/myTeamProductList")
    suspend fun myTeamProductList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<MyFavorProductBean>>

    //工作台桌面项
    @FormUrlEncoded
    @POST("content/api/school/normal/getWorkStationTools")
    suspend fun getWorkStationTools(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProfileTab>>

    //获取首页数据
    @FormUrlEncoded
    @POST("content/api/school/normal/getAppHomeData")
    suspend fun getAppHomeData(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<HomeMainData>

    //获取学院首页数据
    @FormUrlEncoded
    @POST("content/api/school/normal/getSchoolHomeData")
    suspend fun getSchoolHomeData(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<AcademyInfoBean>

    //获取资讯类目
    @FormUrlEncoded
    @POST("content/api/content/normal/getArticleCategoryList")
    suspend fun getArticleCategoryList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<KeyValue>>

    //获取热门项目类目列表
    @FormUrlEncoded
    @POST("product/api/product/normal/getHotClassify")
    suspend fun getProjectCategoryList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<KeyValue>>

    //获取项目分类列表
    @FormUrlEncoded
    @POST("product/api/product/normal/getProductClassifyList")
    suspend fun getProductClassifyList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProjectTypeBean>>

    //获取项目排序列表信息
    @FormUrlEncoded
    @POST("product/api/school/normal/getProjectSortList")
    suspend fun getProjectSortList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<KeyValue>>

    //获取用户名片
    @FormUrlEncoded
    @POST("user/api/user/getUserBusinessCard")
    suspend fun getUserBusinessCard(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<CardBean>

    //获取通用配置
    @FormUrlEncoded
    @POST("content/api/school/normal/getCommonConfig")
    suspend fun getCommonConfig(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<CommonScheme>

    //获取通用配置,按团队浮窗数据解析
    @FormUrlEncoded
    @POST("content/api/school/normal/getCommonConfig")
    suspend fun getCommonConfigAny(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<MyTeamFloatData>

    //获取悬浮窗数据
    @FormUrlEncoded
    @POST("content/api/school/normal/floatScreen")
    suspend fun getFloatData(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<HomeLiveInfo>

    //获取用户信息
    @FormUrlEncoded
    @POST("user/api/user/getUserInfo")
    suspend fun getUserInfo(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<UserInfo>

    //获取消息未读数量
    @FormUrlEncoded
    @POST("user/api/user/msgUnreadCount")
    suspend fun msgUnreadCount(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<CardBean>
    //获取我的页面项
    @FormUrlEncoded
    @POST("user/api/user/getUserTools")
    suspend fun getUserTools(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProfileTabBean>>
    //更新用户信息
    @FormUrlEncoded
    @POST("user/api/user/updateUserInfo")
    suspend fun updateUserInfo(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<String>
    //更新分享平台信息
    @FormUrlEncoded
    @POST("user/api/user/platUserInfoTwo")
    suspend fun platUserInfo(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PlateInfo>
    //获取表单内容
    @FormUrlEncoded
    @POST("user/api/user/platFormCount")
    suspend fun platFormCount(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProfileFormBean>>

    //获取版本信息
    @FormUrlEncoded
    @POST("user/api/app/normal/appVersion")
    suspend fun appVersion(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<VersionInfo>



    //获取全部行业列表
    @FormUrlEncoded
    @POST("user/api/user/normal/getAllTrade")
    suspend fun getAllTrade(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<KeyValue>>
    //获取应用图标配置
    @FormUrlEncoded
    @POST("content/api/school/normal/getAppIconConfig")
    suspend fun appGetTypeIcon(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<TabBean>>
     //项目轮播图
    @FormUrlEncoded
    @POST("product/api/product/normal/getProBannerImgs")
    suspend fun projectFindBanner(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProFindBanner>>

    // 展业项目列表
    @FormUrlEncoded
    @POST("product/api/product/normal/productZhanyeList")
    suspend fun productZhanyeList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<ProductZhanyeList>>

    // 团队代理统计
    @FormUrlEncoded
    @POST("product/api/team/agentsCount")
    suspend fun agentsCount(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<AgentCount>
    // 团队代理统计列表
    @FormUrlEncoded
    @POST("product/api/team/agentCountList")
    suspend fun agentCountList(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<PageBean<AgentListBean>>
    // 用户升级信息
    @FormUrlEncoded
    @POST("product/api/team/uplevelUser")
    suspend fun uplevelUser(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<UpLevelBean>

    // 启动帧信息获取
    @FormUrlEncoded
    @POST("content/api/school/normal/getLaunchData")
    suspend fun getLaunchData(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<LaunchAds>>

    //下载文件
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("content/api/coupon/normal/getUserCashCouponInfo")  //用户红包信息
    suspend fun appHomeCashCouponInfo(@FieldMap map: ArrayMap<String, Any?>):  BaseResponse<UserCashCouponInfo>

    @FormUrlEncoded
    @POST("content/api/coupon/normal/getCouponAlertList")
    suspend fun appCashCouponAlert(@FieldMap map: ArrayMap<String, Any?>):  BaseResponse<List<AppAlertCoupon>>  //用户优惠券弹窗列表

    /**
     * This call writes the prompt status back to the server, while appClearCacheSetInfo below
     * reads it. Its payload type is Any, so callers can only rely on the BaseResponse wrapper
     * itself and not on any particular payload shape. The usual order is to read the info first,
     * show the prompt, and then call this to record the user's choice.
     */
    @FormUrlEncoded
    @POST("content/api/school/normal/updateAppCacheStatus")  //更新用户清除缓存提示状态
    suspend fun appClearCacheUpdateStatus(@FieldMap map: ArrayMap<String, Any?>):  BaseResponse<Any>

    /**
     * The reply is parsed into AppCacheModel, which holds a version string, a device name and an
     * integer status. Whether the cache-clear prompt is shown depends on how the caller reads
     * those three values. This method only fetches them and does not change any state on the
     * server.
     */
    @FormUrlEncoded
    @POST("content/api/school/normal/getAppCacheClearInfo")//查询用户清除缓存提示信息
    suspend fun appClearCacheSetInfo(@FieldMap map: ArrayMap<String, Any?>):  BaseResponse<AppCacheModel>

    /**
     * The result is a list of WSActivityBanner items taken from the wrapper. An empty list means
     * there are no active banners. Like the other form posts, any filter values have to go in the
     * map, because the method takes no other parameters.
     */
    @FormUrlEncoded
    @POST("user/api/user/normal/getActiveBanners")//活动的banner图
    suspend fun wsActivityBannerUrl(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<List<WSActivityBanner>>


    /**
     * The payload is typed as Any, so whatever the server returns for a payment order is handed to
     * the caller without a fixed structure. The caller has to inspect or cast it before passing it
     * to a payment SDK. Its path sits under order/api/college, without the normal segment that the
     * two callback paths below include.
     */
    @FormUrlEncoded
    @POST("order/api/college/payForCollege")
    suspend fun payForCollege(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    /**
     * This is the Alipay-side counterpart of weChatCallback. It posts to its own path under
     * order/api/college/normal, which is separate from the path used to create the order. Only the
     * BaseResponse wrapper is meaningful here, because the payload is Any. It is meant to be
     * called after payForCollege, once the payment SDK has reported back.
     */
    @FormUrlEncoded
    @POST("order/api/college/normal/aliPayCallback")
    suspend fun aliPayCallback(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    /**
     * This mirrors aliPayCallback but posts to the WeChat path. Callers should pick whichever of
     * the two matches the payment channel that was actually used. Sending the result to the wrong
     * one posts to a different server path with the same form fields.
     */
    @FormUrlEncoded
    @POST("order/api/college/normal/weChatCallback")
    suspend fun weChatCallback(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

    /**
     * This call reports operation data points through the same form-field map as the other
     * methods. Its payload is typed as Any, so callers can only look at the wrapper's fields and
     * cannot depend on any returned content.
     */
    @FormUrlEncoded
    @POST("content/api/operateDataPoints")
    suspend fun buryingPoint(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<Any>

}
