/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps one relative
 * endpoint path to an RxJava Observable, and all but one of them return a typed BaseResponse. The
 * exception is a single raw file download. All but three calls are form-encoded POSTs whose fields
 * come from a caller-built ArrayMap. Some of these also place user, bank, card, corner, product or
 * type identifiers into the path. Two calls send multipart parts, and one is a GET whose whole URL
 * is supplied by the caller. No state is kept here: Retrofit builds the implementation, and no
 * request is sent until the returned Observable is subscribed.
 */
package com.cl.idaike.common.net.api;

import android.util.ArrayMap;

import com.cl.idaike.bean.AcademyContent;
import com.cl.idaike.bean.AcademyContentBean;
import com.cl.idaike.bean.AcademyStateBean;
import com.cl.idaike.bean.AcademyTypeBean;
import com.cl.idaike.bean.AcademyTypeListBean;
import com.cl.idaike.bean.ActivityPostResponse;
import com.cl.idaike.bean.AliPayResponseData;
import com.cl.idaike.bean.AnnounceResponseData;
import com.cl.idaike.bean.ArticleDetailBean;
import com.cl.idaike.bean.BankNorSingleBean;
import com.cl.idaike.bean.BankUserInfo;
import com.cl.idaike.bean.CashInfoResponseData;
import com.cl.idaike.bean.CommonOneKeyShareBean;
import com.cl.idaike.bean.CouponsListBean;
import com.cl.idaike.bean.CreditDetailBean;
import com.cl.idaike.bean.CreditListBean;
import com.cl.idaike.bean.CreditListResponse;
import com.cl.idaike.bean.CreditNorPost;
import com.cl.idaike.bean.FeatureBannerResponseData;
import com.cl.idaike.bean.FindActivityResponse;
import com.cl.idaike.bean.FindBannerBean;
import com.cl.idaike.bean.FindCourseBean;
import com.cl.idaike.bean.FindSearchHotKeyResponseData;
import com.cl.idaike.bean.FindTabBean;
import com.cl.idaike.bean.GoodsCategoryBean;
import com.cl.idaike.bean.GoodsCategorySecondResponseData;
import com.cl.idaike.bean.GoodsFeatureData;
import com.cl.idaike.bean.GoodsListBean;
import com.cl.idaike.bean.GoodsListResponseData;
import com.cl.idaike.bean.GoodsOrderResponse;
import com.cl.idaike.bean.GoodsPostResponseData;
import com.cl.idaike.bean.GroupPrice;
import com.cl.idaike.bean.HomeTags;
import com.cl.idaike.bean.HotDynamicResponseData;
import com.cl.idaike.bean.HotMainChooseImg;
import com.cl.idaike.bean.HotMainResponseData;
import com.cl.idaike.bean.HotOtherResponse;
import com.cl.idaike.bean.IdcardInfoBean;
import com.cl.idaike.bean.IdcardLinkResponse;
import com.cl.idaike.bean.IdcardProdcutResponse;
import com.cl.idaike.bean.ImResponseData;
import com.cl.idaike.bean.ImageResponseBean;
import com.cl.idaike.bean.IncomeListResponse;
import com.cl.idaike.bean.InviteTraceResponse;
import com.cl.idaike.bean.JiuFuResponseData;
import com.cl.idaike.bean.KouziCommentListResponseData;
import com.cl.idaike.bean.KouziDetailResponseData;
import com.cl.idaike.bean.LabelResponseData;
import com.cl.idaike.bean.LoanCreditOrderResponse;
import com.cl.idaike.bean.LoanDetailBean;
import com.cl.idaike.bean.LoanListBean;
import com.cl.idaike.bean.LoanProvince;
import com.cl.idaike.bean.LoanRecommand;
import com.cl.idaike.bean.LoanTagsBean;
import com.cl.idaike.bean.LoginResponseData;
import com.cl.idaike.bean.MemberBenefitResponseData;
import com.cl.idaike.bean.MemberNewsVipStatus;
import com.cl.idaike.bean.MemberRecommandBean;
import com.cl.idaike.bean.MemberRegisterNumData;
import com.cl.idaike.bean.MemberVIPUrlData;
import com.cl.idaike.bean.MessageResponseData;
import com.cl.idaike.bean.MineCheckPaper;
import com.cl.idaike.bean.MineInfoBean;
import com.cl.idaike.bean.MineItems;
import com.cl.idaike.bean.MineReturn;
import com.cl.idaike.bean.MineShequnBean;
import com.cl.idaike.bean.MineVideoBean;
import com.cl.idaike.bean.MoneyRewardBean;
import com.cl.idaike.bean.MoneyTaskBean;
import com.cl.idaike.bean.NewerGuidePostResponse;
import com.cl.idaike.bean.NormalQuestionResponseData;
import com.cl.idaike.bean.OneKeyRecommnadLoan;
import com.cl.idaike.bean.PayResultData;
import com.cl.idaike.bean.PayTypeResponseData;
import com.cl.idaike.bean.ProductCheckExlpain;
import com.cl.idaike.bean.RearchResultProductBean;
import com.cl.idaike.bean.RecommandMoneyResponse;
import com.cl.idaike.bean.RecommandPostResponse;
import com.cl.idaike.bean.RecommandResponseData;
import com.cl.idaike.bean.RecommandShareBean;
import com.cl.idaike.bean.RecommandTextResponse;
import com.cl.idaike.bean.SettingData;
import com.cl.idaike.bean.SplashAdsResponse;
import com.cl.idaike.bean.SubjectResponse;
import com.cl.idaike.bean.SumSaiResponseData;
import com.cl.idaike.bean.SuperiorUserBean;
import com.cl.idaike.bean.SystemMessageResponse;
import com.cl.idaike.bean.TabPopUpBean;
import com.cl.idaike.bean.ToolsTestResponse;
import com.cl.idaike.bean.TotalXifen;
import com.cl.idaike.bean.TraningSubjectResponse;
import com.cl.idaike.bean.UserWage;
import com.cl.idaike.bean.VersionCheckData;
import com.cl.idaike.bean.VideoAuthBean;
import com.cl.idaike.bean.VideoDetailBean;
import com.cl.idaike.bean.VideoDetailMain;
import com.cl.idaike.bean.VideoMainBean;
import com.cl.idaike.bean.VideoPostBean;
import com.cl.idaike.bean.VideoShareBean;
import com.cl.idaike.bean.WithdrawResponseData;
import com.cl.idaike.common.net.BaseResponse;
import com.cl.idaike.wxapi.WxPayResponseData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    //登录 注册

    // 检测注册
    @FormUrlEncoded
    @POST("apis/user/login/checkUserIsRegister")
    Observable<BaseResponse<String>> userIsRegister(@FieldMap ArrayMap<String, Object> body);


    // 获取验证码
    @FormUrlEncoded
    @POST("apis/order/orderapply/getPhoneValiCode")
    Observable<BaseResponse<String>> getRegistVerifyCode(@FieldMap ArrayMap<String, Object> body);


    // 手机号+密码登录
    @FormUrlEncoded
    @POST("apis/user/login/userPhoneLogin")
    Observable<BaseResponse<LoginResponseData>> loginByPass(@FieldMap ArrayMap<String, Object> body);


    // 微信登录
    @FormUrlEncoded
    @POST("apis/user/login/androidAppWxAuthCallBack")
    Observable<BaseResponse<LoginResponseData>> wechatLogin(@FieldMap ArrayMap<String, Object> body);


    //热门
    // 获取非首页数据
    @FormUrlEncoded
    @POST("apis/product/home/getOtherModelNew")
    Observable<BaseResponse<List<HotOtherResponse>>> hotOthers(@FieldMap ArrayMap<String, Object> body);

    // 热门 寻找产品
    @FormUrlEncoded
    @POST("apis/product/search/listProductBySearchKeyNew")
    Observable<BaseResponse<RearchResultProductBean>> rearchResultProduct(@FieldMap ArrayMap<String, Object> body);

    // 热门 动态部分数据
    @FormUrlEncoded
    @POST("apis/product/home/newCount")
    Observable<BaseResponse<HotDynamicResponseData>> hotproductDynamicData(@FieldMap ArrayMap<String, Object> body);

    // 热门  产品部分数据
    @FormUrlEncoded
    @POST("apis/product/home/getListNew")
    Observable<BaseResponse<HotMainResponseData>> hotproductMaindata(@FieldMap ArrayMap<String, Object> body);

    // 热门 获取热搜关键字
    @FormUrlEncoded
    @POST("apis/product/search/getHotSearchKeyList")
    Observable<BaseResponse<FindSearchHotKeyResponseData>> hotSearchKeyword(@FieldMap ArrayMap<String, Object> body);

    // 热门 更新浮窗数据
    @FormUrlEncoded
    @POST("apis/product/home/floatingWindow")
    Observable<BaseResponse<List<HotMainChooseImg>>> hotFloating(@FieldMap ArrayMap<String, Object> body);

    // 获取消息未读数
    @FormUrlEncoded
    @POST("apis/user/userBasic/msgNotRead")
    Observable<BaseResponse<Integer>> msgNotRead(@FieldMap ArrayMap<String, Object> body);

    // 查询用户绑定信息
    @FormUrlEncoded
    @POST("apis/user/login/appPhoneBind")
    Observable<BaseResponse<LoginResponseData>> getUserBindInfo(@FieldMap ArrayMap<String, Object> body);


    // 获取用户手机号码
    @FormUrlEncoded
    @POST("apis/user/userBasic/getUserPhone")
    Observable<BaseResponse<String>> getUserPhone(@FieldMap ArrayMap<String, Object> body);


    // 设置 修改手机号
    @FormUrlEncoded
    @POST("apis/user/userBasic/modifyUserPhone")
    Observable<BaseResponse<String>> modifyUserphone(@FieldMap ArrayMap<String, Object> body);


    // 设置 验证旧手机号
    @FormUrlEncoded
    @POST("apis/user/userBasic/verifiyUserOldPhone")
    Observable<BaseResponse<String>> verifiyUserOldphone(@FieldMap ArrayMap<String, Object> body);


    // 账单 提现记录
    @FormUrlEncoded
    @POST("apis/user/userWage/depositList")
    Observable<BaseResponse<WithdrawResponseData>> withdrawals_log(@FieldMap ArrayMap<String, Object> body);


    // 账单 账单页面数据
    @FormUrlEncoded
    @POST("apis/user/userWage/getUserWage")
    Observable<BaseResponse<UserWage>> userWage(@FieldMap ArrayMap<String, Object> body);


    // 账单 提现
    @FormUrlEncoded
    @POST("apis/payment/withdraw/withdrawMoney")
    Observable<BaseResponse<String>> widthdrawl2(@FieldMap ArrayMap<String, Object> body);


    // 银行  获取用户绑定了的银行卡列表
    @FormUrlEncoded
    @POST("apis/user/userWage/bindCardList")
    Observable<BaseResponse<List<CashInfoResponseData>>> bankList(@FieldMap ArrayMap<String, Object> body);


    // 银行  删除银行卡
    @FormUrlEncoded
    @POST("apis/user/userWage/removeBindCard")
    Observable<BaseResponse<String>> unbindBank(@FieldMap ArrayMap<String, Object> body);


    // 银行  绑定银行卡
    @FormUrlEncoded
    @POST("apis/user/userWage/bindCard")
    Observable<BaseResponse<String>> bankAdd(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts the caller's form to the userWage automatic path and gets back only a String payload
     * inside BaseResponse. Any structured result stays an untyped string at this level. Like the
     * card calls around it, it has no path variables, so every input travels as a form field.
     */
    @FormUrlEncoded
    @POST("apis/user/userWage/automatic")
    Observable<BaseResponse<String>> verifyBankName(@FieldMap ArrayMap<String, Object> body);


    // 校验真实姓名
    @FormUrlEncoded
    @POST("apis/user/userBasic/validateRealname")
    Observable<BaseResponse<String>> verifyName(@FieldMap ArrayMap<String, Object> body);


    // 库子 库子详情
    @FormUrlEncoded
    @POST("apis/ibroker-api/kouzi/getKouzi")
    Observable<BaseResponse<KouziDetailResponseData>> kouziDetail(@FieldMap ArrayMap<String, Object> body);


    // 库子 库子更新点赞数
    @FormUrlEncoded
    @POST("apis/ibroker-api/kouzi/updateUpvote")
    Observable<BaseResponse<String>> kouziVote(@FieldMap ArrayMap<String, Object> body);


    // 库子 库子添加主评论
    @FormUrlEncoded
    @POST("apis/ibroker-api/kouzi/addEvaluate")
    Observable<BaseResponse<String>> kouziCommentMain(@FieldMap ArrayMap<String, Object> body);


    // 库子 库子添加子评论
    @FormUrlEncoded
    @POST("apis/ibroker-api/kouzi/addEvaluateReply")
    Observable<BaseResponse<String>> kouziCommentSub(@FieldMap ArrayMap<String, Object> body);


    // 库子 库子评论列表
    @FormUrlEncoded
    @POST("apis/ibroker-api/kouzi/listEvaluate")
    Observable<BaseResponse<KouziCommentListResponseData>> kouziCommentList(@FieldMap ArrayMap<String, Object> body);


    // 合并海报
    @FormUrlEncoded
    @POST("apis/content/material/mergePicture")
    Observable<BaseResponse<String>> mergePicture(@FieldMap ArrayMap<String, Object> body);


    // 任务进度
    @FormUrlEncoded
    @POST("apis/content/mission/getMissionProgress/{userId}")
    Observable<BaseResponse<List<MoneyTaskBean>>> missionProgress(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 获取推荐奖励列表
    @FormUrlEncoded
    @POST("apis/ibroker-api/reward/rewardDataForUserCenterNew")
    Observable<BaseResponse<List<MoneyRewardBean>>> recommandMoney(@FieldMap ArrayMap<String, Object> body);


    @FormUrlEncoded
    @POST("apis/user/customer/queryCommunity")
    Observable<BaseResponse<MineShequnBean>> queryCommunity(@FieldMap ArrayMap<String, Object> body);


    // 配置页 获取配置数据
    @FormUrlEncoded
    @POST("apis/user/userBasic/centerSetInfo")
    Observable<BaseResponse<SettingData>> settingData(@FieldMap ArrayMap<String, Object> body);


    // 更新版本
    @FormUrlEncoded
    @POST("apis/user/userBasic/getAppVersion")
    Observable<BaseResponse<VersionCheckData>> updateVersion(@FieldMap ArrayMap<String, Object> body);


    // 推荐海报
    @FormUrlEncoded
    @POST("apis/content/material/recommandPoster")
    Observable<BaseResponse<RecommandPostResponse>> recommandPost(@FieldMap ArrayMap<String, Object> body);


    // 剩余推荐次数
    @FormUrlEncoded
    @POST("apis/user/visit/getRemainCount/{userId}")
    Observable<BaseResponse<MemberRecommandBean>> remainCount(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 问答
    @FormUrlEncoded
    @POST("iBroker/mycenter/welcome")
    Observable<BaseResponse<NormalQuestionResponseData>> imQuestion(@FieldMap ArrayMap<String, Object> body);


    // 生成临时token
    @FormUrlEncoded
    @POST("iBroker/mycenter/instantMessaging")
    Observable<BaseResponse<ImResponseData>> imToken(@FieldMap ArrayMap<String, Object> body);


    // 环信注册
    @FormUrlEncoded
    @POST("apis/user/userBasic/huanXinRegiest")
    Observable<BaseResponse<String>> huanxinRegiest(@FieldMap ArrayMap<String, Object> body);


    // 更新上传头像
    @Multipart
    @POST("apis/user/userBasic/uploadImage")
    Observable<BaseResponse<ImageResponseBean>> uploadUserHead(@QueryMap ArrayMap<String, Object> query, @PartMap ArrayMap<String, RequestBody> body);


    // 获得支付方式
    @FormUrlEncoded
    @POST("apis/payment/getPayWay")
    Observable<BaseResponse<PayTypeResponseData>> buyType(@FieldMap ArrayMap<String, Object> body);


    /**
     * The userId argument replaces the {userId} segment and is URL-encoded. So "42" targets
     * apis/payment/withdraw/getBankcard/42, while a value containing a slash becomes %2F inside
     * one segment rather than a new path level. A null userId makes Retrofit throw before any
     * request is sent.
     */
    @FormUrlEncoded
    @POST("apis/payment/withdraw/getBankcard/{userId}")
    Observable<BaseResponse<BankUserInfo>> bankUserinfo(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 云钱包
    @FormUrlEncoded
    @POST("apis/app/purchase/payment")
    Observable<BaseResponse<String>> payYqb(@FieldMap ArrayMap<String, Object> body);


    // 寻找 获取首页banner
    @FormUrlEncoded
    @POST("apis/content/firstPage/getCarousel")
    Observable<BaseResponse<List<FindBannerBean>>> findBanner(@FieldMap ArrayMap<String, Object> body);


    // 寻找 滚动课程
    @FormUrlEncoded
    @POST("apis/content/firstPage/getNotice")
    Observable<BaseResponse<List<FindCourseBean>>> findCourse(@FieldMap ArrayMap<String, Object> body);


    // 公告详情
    @FormUrlEncoded
    @POST("apis/content/firstPage/getNoticeDetail")
    Observable<BaseResponse<SystemMessageResponse>> noticeDetail(@FieldMap ArrayMap<String, Object> body);


    /**
     * The data is declared as List<FindTabBean>, so the converter registered on the Retrofit
     * instance must be able to build that list from the response. Changing the generic type here
     * changes what it is asked to produce.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getFindTab")
    Observable<BaseResponse<List<FindTabBean>>> findTab(@FieldMap ArrayMap<String, Object> body);


    // 寻找 活动
    @FormUrlEncoded
    @POST("apis/content/firstPage/getExcitingActivities")
    Observable<BaseResponse<FindActivityResponse>> findActivity(@FieldMap ArrayMap<String, Object> body);


    /**
     * Shares the List<CreditListBean> result type with otherProductList further down. The data
     * from both endpoints must therefore fit the same bean; only the path differs.
     */
    @FormUrlEncoded
    @POST("apis/app/product/cardListNew")
    Observable<BaseResponse<List<CreditListBean>>> cardProducts(@FieldMap ArrayMap<String, Object> body);


    // 首页 学院
    @FormUrlEncoded
    @POST("apis/product/column/getHotColumnList")
    Observable<BaseResponse<List<AcademyContentBean>>> academyHot(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns AcademyTypeBean items from getAttribute. It is separate from academyTypeList just
     * below, which posts to another column path and maps to AcademyTypeListBean, so the two cannot
     * be swapped without breaking deserialization.
     */
    @FormUrlEncoded
    @POST("apis/product/column/getAttribute")
    Observable<BaseResponse<List<AcademyTypeBean>>> academyType(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to getNewHotColumnList, not the getHotColumnList path used by academyHot, and maps to
     * a different element type. Keeping the paths distinct matters, because pointing both methods
     * at one path would feed one payload to two unrelated bean types.
     */
    @FormUrlEncoded
    @POST("apis/product/column/getNewHotColumnList")
    Observable<BaseResponse<List<AcademyTypeListBean>>> academyTypeList(@FieldMap ArrayMap<String, Object> body);


    // 获取学院分类数据
    @FormUrlEncoded
    @POST("apis/product/column/getColumnGroupList")
    Observable<BaseResponse<List<AcademyContent>>> academyOther(@FieldMap ArrayMap<String, Object> body);


    // 获得学院会员状态
    @FormUrlEncoded
    @POST("apis/product/vip/getUserState")
    Observable<BaseResponse<AcademyStateBean>> academyStatue(@FieldMap ArrayMap<String, Object> body);


    // 文章详情
    @FormUrlEncoded
    @POST("apis/product/content/detail")
    Observable<BaseResponse<ArticleDetailBean>> articleDetail(@FieldMap ArrayMap<String, Object> body);


    // 绑定微信
    @FormUrlEncoded
    @POST("apis/user/login/androidBindWx")
    Observable<BaseResponse<String>> bindwx(@FieldMap ArrayMap<String, Object> body);


    // 解绑微信
    @FormUrlEncoded
    @POST("apis/user/login/unBindWx")
    Observable<BaseResponse<String>> unbindwx(@FieldMap ArrayMap<String, Object> body);


    // 活动海报
    @FormUrlEncoded
    @POST("apis/activity/reward/activityPoster")
    Observable<BaseResponse<ActivityPostResponse>> activityPost(@FieldMap ArrayMap<String, Object> body);


    /**
     * The result is only a String payload, so the outcome is read from the BaseResponse wrapper
     * rather than from structured data. The path is fixed, so whatever identifies the popup has to
     * be sent in the form map.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/noPopup")
    Observable<BaseResponse<String>> newernoPopup(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns one TabPopUpBean. newerBenefitpop further down posts to the New-suffixed variant of
     * this path and maps to the same bean, so any change to TabPopUpBean affects both calls.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getPopupByUserId")
    Observable<BaseResponse<TabPopUpBean>> tabPopup(@FieldMap ArrayMap<String, Object> body);


    /**
     * This is one of four methods that yield List<CouponsListBean>: couponPop, orderPageCoupon,
     * videoDetailCoupon and myCouponList, each on its own path. Because they share the element
     * type, a field added to CouponsListBean has to suit all four responses.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getCouponPopup")
    Observable<BaseResponse<List<CouponsListBean>>> couponPop(@FieldMap ArrayMap<String, Object> body);


    // 获得产品标签
    @FormUrlEncoded
    @POST("apis/product/loan/corner")
    Observable<BaseResponse<List<LoanTagsBean>>> loanCategory(@FieldMap ArrayMap<String, Object> body);


    // 获得产品标签列表数据
    @FormUrlEncoded
    @POST("apis/app/product/cornerProductsNew/{cornerId}")
    Observable<BaseResponse<List<LoanListBean>>> loanList(@Path("cornerId") String cornerId, @FieldMap ArrayMap<String, Object> body);


    // 获得产品详情
    @FormUrlEncoded
    @POST("apis/product/loan/productDetailNew/{productId}/{type}")
    Observable<BaseResponse<LoanDetailBean>> loanDetail(@Path("productId") String productId, @Path("type") String type, @FieldMap ArrayMap<String, Object> body);


    // 获得提纲
    @FormUrlEncoded
    @POST("apis/product/loan/material")
    Observable<BaseResponse<RecommandTextResponse>> loanMaterial(@FieldMap ArrayMap<String, Object> body);


    // 一键推荐列表数据
    @FormUrlEncoded
    @POST("apis/product/loan/recommandAllLoan/{userId}")
    Observable<BaseResponse<OneKeyRecommnadLoan>> loanOnekey(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 贷款海报
    @FormUrlEncoded
    @POST("apis/product/loan/poster/{bankId}/{userId}")
    Observable<BaseResponse<CreditNorPost>> loanPost(@Path("bankId") String bankId, @Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 新手引导 添加申请
    @FormUrlEncoded
    @POST("apis/product/loan/saveProductUserReg")
    Observable<BaseResponse<String>> newerLoanAdd(@FieldMap ArrayMap<String, Object> body);


    // 新手引导分享
    @FormUrlEncoded
    @POST("apis/activity/reward/shareRewardPoster")
    Observable<BaseResponse<NewerGuidePostResponse>> newerGuidePost(@FieldMap ArrayMap<String, Object> body);


    // 新手引导 推广产品海报
    @FormUrlEncoded
    @POST("apis/activity/reward/getSpreadProductWagePoster")
    Observable<BaseResponse<NewerGuidePostResponse>> newerGuideproductPost(@FieldMap ArrayMap<String, Object> body);


    // 获取首页提示语
    @FormUrlEncoded
    @POST("apis/product/home/getFistPushMoney")
    Observable<BaseResponse<String>> firstPushMoney(@FieldMap ArrayMap<String, Object> body);


    // 获取首页tag标签
    @FormUrlEncoded
    @POST("apis/product/home/tagList")
    Observable<BaseResponse<List<HomeTags>>> homeTags(@FieldMap ArrayMap<String, Object> body);


    // 获取分组列表
    @FormUrlEncoded
    @POST("apis/product/video/group/list")
    Observable<BaseResponse<List<VideoMainBean>>> homeVideoList(@FieldMap ArrayMap<String, Object> body);


    // 好物数量
    @FormUrlEncoded
    @POST("apis/product/home/getGoodThingCount")
    Observable<BaseResponse<GoodsFeatureData>> goodsFeaturecount(@FieldMap ArrayMap<String, Object> body);


    // 产品精选数据
    @FormUrlEncoded
    @POST("apis/product/electricity/getSelectList")
    Observable<BaseResponse<GoodsListResponseData>> jinxuanGoodsList(@FieldMap ArrayMap<String, Object> body);


    // 产品高佣列表
    @FormUrlEncoded
    @POST("apis/product/electricity/getHighCommissionList")
    Observable<BaseResponse<GoodsListResponseData>> gaoyongGoodsList(@FieldMap ArrayMap<String, Object> body);


    // 产品一级分类
    @FormUrlEncoded
    @POST("apis/product/electricity/getcategoryList")
    Observable<BaseResponse<ArrayList<GoodsCategoryBean>>> goodsCategory(@FieldMap ArrayMap<String, Object> body);


    // 产品banner
    @FormUrlEncoded
    @POST("apis/product/electricity/getHomePageImgList")
    Observable<BaseResponse<List<FeatureBannerResponseData>>> featureBanner(@FieldMap ArrayMap<String, Object> body);


    // 拼购商品列表
    @FormUrlEncoded
    @POST("apis/product/electricity/getPGProductList")
    Observable<BaseResponse<GoodsListResponseData>> pingouGoodsList(@FieldMap ArrayMap<String, Object> body);


    // 商品列表
    @FormUrlEncoded
    @POST("apis/product/electricity/getCommodityList")
    Observable<BaseResponse<GoodsListResponseData>> goodsList(@FieldMap ArrayMap<String, Object> body);


    // 字符串转短链接
    @FormUrlEncoded
    @POST("apis/product/common/changeShortUrl")
    Observable<BaseResponse<String>> changeToShort(@FieldMap ArrayMap<String, Object> body);


    // 分组详情-分享
    @FormUrlEncoded
    @POST("apis/product/video/getVideoSharePoster")
    Observable<BaseResponse<VideoPostBean>> videoPost(@FieldMap ArrayMap<String, Object> body);


    // 分组详情-购买数据
    @FormUrlEncoded
    @POST("apis/product/video/getGroupPrice")
    Observable<BaseResponse<GroupPrice>> groupPrice(@FieldMap ArrayMap<String, Object> body);


    /**
     * A single-object detail call on apis/product/video/detail. videolistDetail posts to
     * apis/product/video/group/detail and returns VideoDetailMain instead, so the two detail paths
     * differ only by the group segment and must not be mixed up.
     */
    @FormUrlEncoded
    @POST("apis/product/video/detail")
    Observable<BaseResponse<VideoDetailBean>> videoDetail(@FieldMap ArrayMap<String, Object> body);


    // 视频播放凭证
    @FormUrlEncoded
    @POST("apis/product/video/getVideoPlayAuth")
    Observable<BaseResponse<VideoAuthBean>> videoPlayAuth(@FieldMap ArrayMap<String, Object> body);


    // 知识详情-分享
    @FormUrlEncoded
    @POST("apis/product/content/share/detail")
    Observable<BaseResponse<VideoShareBean>> knowledgeDetailShare(@FieldMap ArrayMap<String, Object> body);


    // 获取订单优惠券
    @FormUrlEncoded
    @POST("apis/content/firstPage/getOrderPageCoupon")
    Observable<BaseResponse<List<CouponsListBean>>> orderPageCoupon(@FieldMap ArrayMap<String, Object> body);


    /**
     * An order list under the orderapply prefix typed as LoanCreditOrderResponse. goodsOrderlist
     * on the same prefix maps to GoodsOrderResponse, so the two order lists are deserialized into
     * separate beans.
     */
    @FormUrlEncoded
    @POST("apis/order/orderapply/customList")
    Observable<BaseResponse<LoanCreditOrderResponse>> customeOrderList(@FieldMap ArrayMap<String, Object> body);


    /**
     * Shares AnnounceResponseData with toutiaoSearch just below. The label-filtered list and the
     * search result come back in the same shape, so both can be handled through one bean type.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getHeadLineListByLabel")
    Observable<BaseResponse<AnnounceResponseData>> toutiaoData(@FieldMap ArrayMap<String, Object> body);


    /**
     * A search variant that posts to searchKouzi yet returns the same AnnounceResponseData as
     * toutiaoData. The path is fixed, so the search term, like every other input here, must go in
     * the form map.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/searchKouzi")
    Observable<BaseResponse<AnnounceResponseData>> toutiaoSearch(@FieldMap ArrayMap<String, Object> body);


    /**
     * Declared with ArrayList rather than List, so callers receive the concrete ArrayList type
     * from the converter. goodsCategory and goodsSecondCategory are declared the same way.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getHeadLineLabels")
    Observable<BaseResponse<ArrayList<LabelResponseData>>> announceLabel(@FieldMap ArrayMap<String, Object> body);


    // 商品详情
    @FormUrlEncoded
    @POST("apis/product/electricity/getProductDetail")
    Observable<BaseResponse<GoodsListResponseData>> goodsDetails(@FieldMap ArrayMap<String, Object> body);


    // 同类推荐
    @FormUrlEncoded
    @POST("apis/product/electricity/sameRecommand")
    Observable<BaseResponse<List<GoodsListBean>>> goodsDetailList(@FieldMap ArrayMap<String, Object> body);


    // 商品二级分类
    @FormUrlEncoded
    @POST("apis/product/electricity/getCategoryMsg")
    Observable<BaseResponse<ArrayList<GoodsCategorySecondResponseData>>> goodsSecondCategory(@FieldMap ArrayMap<String, Object> body);


    // 商品搜索列表
    @FormUrlEncoded
    @POST("apis/product/search/getHotKeyWordQueryList")
    Observable<BaseResponse<GoodsListResponseData>> goodsSearchlist(@FieldMap ArrayMap<String, Object> body);


    // 商品订单列表
    @FormUrlEncoded
    @POST("apis/order/orderapply/elecOrderList")
    Observable<BaseResponse<GoodsOrderResponse>> goodsOrderlist(@FieldMap ArrayMap<String, Object> body);


    /**
     * Overloads the earlier recommandPost(ArrayMap) by adding a leading userId. Java picks the
     * overload from the argument list, and Retrofit parses each reflected Method on its own, so
     * the two keep separate paths and result types. For example, recommandPost("7", map) posts to
     * apis/activity/reward/getRewardQrCodeApp/7 and yields RecommandMoneyResponse.
     */
    @FormUrlEncoded
    @POST("apis/activity/reward/getRewardQrCodeApp/{userId}")
    Observable<BaseResponse<RecommandMoneyResponse>> recommandPost(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    /**
     * The payload is a bare String. Nothing in this interface constrains its content, so an empty
     * or malformed value passes straight through to the caller.
     */
    @FormUrlEncoded
    @POST("apis/order/orderapply/getApplyJumpUrl")
    Observable<BaseResponse<String>> getapplyJumpurl(@FieldMap ArrayMap<String, Object> body);


    // 一键推荐
    @FormUrlEncoded
    @POST("apis/product/electricity/recommandElecShop/{userId}")
    Observable<BaseResponse<OneKeyRecommnadLoan>> goodsOnekey(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 海报
    @FormUrlEncoded
    @POST("apis/product/electricity/createPoster")
    Observable<BaseResponse<GoodsPostResponseData>> goodsPostShare(@FieldMap ArrayMap<String, Object> body);


    @FormUrlEncoded
    @POST("apis/product/card/checkIsSpecial")
    Observable<BaseResponse<String>> checkIsSpecial(@FieldMap ArrayMap<String, Object> body);


    // 获取提纲
    @FormUrlEncoded
    @POST("apis/product/video/group/material")
    Observable<BaseResponse<RecommandTextResponse>> groupMaterial(@FieldMap ArrayMap<String, Object> body);


    // 微信支付
    @FormUrlEncoded
    @POST("apis/payment/wxpay/video/wxPayForVideo")
    Observable<BaseResponse<WxPayResponseData>> payweixin(@FieldMap ArrayMap<String, Object> body);


    // 阿里支付
    @FormUrlEncoded
    @POST("apis/payment/alipay/video/alipayForVideo")
    Observable<BaseResponse<AliPayResponseData>> payAli(@FieldMap ArrayMap<String, Object> body);

    // 微信支付
    @FormUrlEncoded
    @POST("apis/order/payment/pay")
    Observable<BaseResponse<WxPayResponseData>> orderPayWx(@FieldMap ArrayMap<String, Object> body);


    // 支付宝支付
    @FormUrlEncoded
    @POST("apis/order/payment/pay")
    Observable<BaseResponse<AliPayResponseData>> orderPayZfb(@FieldMap ArrayMap<String, Object> body);


    // 支付状态回调接口
    @FormUrlEncoded
    @POST("apis/order/video/videoPaidStatus")
    Observable<BaseResponse<Object>> payStatusCallback(@FieldMap ArrayMap<String, Object> body);


    // 领取课程优惠券
    @FormUrlEncoded
    @POST("apis/product/video/receiveCoupon")
    Observable<BaseResponse<Object>> receiveCoupon(@FieldMap ArrayMap<String, Object> body);


    // 验证云钱包订单
    @FormUrlEncoded
    @POST("apis/App/Purchase/payment_results")
    Observable<BaseResponse<PayResultData>> yqbPayresult(@FieldMap ArrayMap<String, Object> body);


    // 订阅
    @FormUrlEncoded
    @POST("apis/product/video/group/subscribe")
    Observable<BaseResponse<Object>> videoSubscribe(@FieldMap ArrayMap<String, Object> body);


    // 分组详情列表
    @FormUrlEncoded
    @POST("apis/product/video/group/detail")
    Observable<BaseResponse<VideoDetailMain>> videolistDetail(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to jiufuApply under the orderapply prefix and maps the data to JiuFuResponseData. Only
     * the form fields and the fixed path shape what is sent.
     */
    @FormUrlEncoded
    @POST("apis/order/orderapply/jiufuApply")
    Observable<BaseResponse<JiuFuResponseData>> jiuFuResponse(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to getShareLinks under the measure prefix and maps to ToolsTestResponse. idcardLinks
     * further down uses the neighbouring getLinks path with its own IdcardLinkResponse type.
     */
    @FormUrlEncoded
    @POST("apis/content/measure/getShareLinks")
    Observable<BaseResponse<ToolsTestResponse>> toolsTestResponse(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns the same LoginResponseData as loginByPass, wechatLogin and getUserBindInfo. Any
     * change to that bean reaches all four calls.
     */
    @FormUrlEncoded
    @POST("apis/ibroker-api/mycenter/judgeIsBind")
    Observable<BaseResponse<LoginResponseData>> judgeIsBind(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to getBuyPageCoupon, although the method name refers to video detail. It is one of the
     * four List<CouponsListBean> calls.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getBuyPageCoupon")
    Observable<BaseResponse<List<CouponsListBean>>> videoDetailCoupon(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to productMaxWage under the common prefix and maps to MemberBenefitResponseData. The
     * mapping follows the declared return type only, so the converter fills whichever fields of
     * that bean match the data.
     */
    @FormUrlEncoded
    @POST("apis/product/common/productMaxWage")
    Observable<BaseResponse<MemberBenefitResponseData>> memberBenefitData(@FieldMap ArrayMap<String, Object> body);


    // 推荐页面的数据
    @FormUrlEncoded
    @POST("apis/product/common/commonConfig")
    Observable<BaseResponse<RecommandResponseData>> recommandData(@FieldMap ArrayMap<String, Object> body);


    // 分享
    @FormUrlEncoded
    @POST("apis/user/userBasic/rewwardConfig")
    Observable<BaseResponse<RecommandShareBean>> recommandShare(@FieldMap ArrayMap<String, Object> body);


    // 推荐页面的朋友圈、微信等提示文字
    @FormUrlEncoded
    @POST("apis/content/material/imageText")
    Observable<BaseResponse<RecommandTextResponse>> recommandText(@FieldMap ArrayMap<String, Object> body);


    // 启动页广告
    @FormUrlEncoded
    @POST("apis/content/firstPage/getStartPage")
    Observable<BaseResponse<SplashAdsResponse>> splashAds(@FieldMap ArrayMap<String, Object> body);


    // 修改昵称
    @FormUrlEncoded
    @POST("apis/user/userBasic/changeNickname")
    Observable<BaseResponse<String>> changeNickname(@FieldMap ArrayMap<String, Object> body);


    // 修改微信号
    @FormUrlEncoded
    @POST("apis/user/userBasic/changeWxNum")
    Observable<BaseResponse<String>> changeWxnum(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns a String payload from the wage prefix. Like every Observable here it is cold:
     * creating it sends nothing, and each further subscription sends the form again. That matters
     * if the endpoint changes server state.
     */
    @FormUrlEncoded
    @POST("apis/payment/wage/checkFinishMission")
    Observable<BaseResponse<String>> checkFinishMissionone(@FieldMap ArrayMap<String, Object> body);


    // 面对面绑定
    @FormUrlEncoded
    @POST("apis/user/login/bindUserByFaceToFace")
    Observable<BaseResponse<String>> faceToFaceBind(@FieldMap ArrayMap<String, Object> body);


    // 总销粉数量
    @FormUrlEncoded
    @POST("apis/user/member/wageDetail")
    Observable<BaseResponse<TotalXifen>> totalXifen(@FieldMap ArrayMap<String, Object> body);


    @FormUrlEncoded
    @POST("apis/user/visit/getVisitRecords/{userId}")
    Observable<BaseResponse<InviteTraceResponse>> inviteTrace(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    /**
     * The team member count arrives as a String, not a number, so any numeric use requires parsing
     * it. msgNotRead above shows that an Integer payload is available whenever the declared type
     * asks for one.
     */
    @FormUrlEncoded
    @POST("apis/user/team/getCurrentTeamMemberNum")
    Observable<BaseResponse<String>> getCurrentTeamMemberNum(@FieldMap ArrayMap<String, Object> body);

    /**
     * Maps the data to MemberNewsVipStatus. The path is fixed, so the form fields are the only
     * per-call input.
     */
    @FormUrlEncoded
    @POST("apis/user/member/vipStatus")
    Observable<BaseResponse<MemberNewsVipStatus>> memberVipsStatus(@FieldMap ArrayMap<String, Object> body);


    /**
     * The trailing 1 is a literal path segment, not a parameter, so only userId varies.
     * memberVIPUrl("42", map) targets apis/user/member/vipShareUrl/42/1, and changing that literal
     * changes every request this method makes.
     */
    @FormUrlEncoded
    @POST("apis/user/member/vipShareUrl/{userId}/1")
    Observable<BaseResponse<MemberVIPUrlData>> memberVIPUrl(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    /**
     * Shares the mycenter prefix with memberRegisterTake below. The interface imposes no order
     * between the two calls, so any required sequence must be kept by the callers.
     */
    @FormUrlEncoded
    @POST("apis/ibroker-api/mycenter/getRegistNumWhenTry")
    Observable<BaseResponse<MemberRegisterNumData>> memberRegisterNum(@FieldMap ArrayMap<String, Object> body);


    // 领取免费VIP
    @FormUrlEncoded
    @POST("apis/ibroker-api/mycenter/tryFreeVIP")
    Observable<BaseResponse<String>> memberRegisterTake(@FieldMap ArrayMap<String, Object> body);


    // VIP分享海报
    @FormUrlEncoded
    @POST("apis/product/vip/getVipSharePoster")
    Observable<BaseResponse<CommonOneKeyShareBean>> vipPost(@FieldMap ArrayMap<String, Object> body);


    /**
     * Maps the poster response to SumSaiResponseData. vipPost above returns CommonOneKeyShareBean,
     * and each poster call here has its own result type, so one poster bean cannot stand in for
     * another.
     */
    @FormUrlEncoded
    @POST("apis/product/sumsai/getSumsaiPoster")
    Observable<BaseResponse<SumSaiResponseData>> sumsaiQrcode(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns a single MineCheckPaper from the account banner path. The declared generic type, not
     * the path, decides how the data is deserialized.
     */
    @FormUrlEncoded
    @POST("apis/user/account/banner")
    Observable<BaseResponse<MineCheckPaper>> mineBanner(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns a list of MineVideoBean from getMyGroup. Nothing here replaces a missing data list
     * with an empty one, so callers receive whatever the converter produced.
     */
    @FormUrlEncoded
    @POST("apis/product/video/getMyGroup")
    Observable<BaseResponse<List<MineVideoBean>>> mineCombineVideos(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns center user info as MineInfoBean. settingData posts to centerSetInfo on the same
     * userBasic prefix but maps to SettingData, so the two center calls are typed apart.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/centerUserInfo")
    Observable<BaseResponse<MineInfoBean>> mineInfo(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns one MineItems object, not a list, even though the path says getMineItems. The
     * declared type decides the shape the converter expects.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/getMineItems")
    Observable<BaseResponse<MineItems>> mineItem(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns commission return info under the team prefix as MineReturn, with form fields as its
     * only input.
     */
    @FormUrlEncoded
    @POST("apis/user/team/getReturnCommissionInfo")
    Observable<BaseResponse<MineReturn>> mineReturn(@FieldMap ArrayMap<String, Object> body);


    /**
     * The wage record list comes wrapped in IncomeListResponse rather than as a bare List, so the
     * records sit inside that bean. Contrast this with calls such as bankList that return List
     * directly.
     */
    @FormUrlEncoded
    @POST("apis/user/userWage/wageRecord")
    Observable<BaseResponse<IncomeListResponse>> incomeList(@FieldMap ArrayMap<String, Object> body);


    // 上传身份证相关信息
    @FormUrlEncoded
    @POST("apis/content/measure/putIdcardInfo")
    Observable<BaseResponse<Object>> idcardInfoPut(@FieldMap ArrayMap<String, Object> body);


    // 上传风格
    @FormUrlEncoded
    @POST("apis/content/measure/putIdcardStyle")
    Observable<BaseResponse<Object>> idcardStylePut(@FieldMap ArrayMap<String, Object> body);


    /**
     * Fetches IdcardInfoBean from getIdcardInfo. The put calls above declare BaseResponse<Object>,
     * so their data stays untyped, while this call maps its data to a bean.
     */
    @FormUrlEncoded
    @POST("apis/content/measure/getIdcardInfo")
    Observable<BaseResponse<IdcardInfoBean>> idcardInfo(@FieldMap ArrayMap<String, Object> body);


    /**
     * The data is a List<String>. Nothing in this declaration restricts the format of those
     * strings.
     */
    @FormUrlEncoded
    @POST("apis/content/measure/getIdcardBg")
    Observable<BaseResponse<List<String>>> getIdcardBg(@FieldMap ArrayMap<String, Object> body);


    /**
     * Maps to IdcardLinkResponse from getLinks. That path sits beside getShareLinks, which
     * toolsTestResponse maps to ToolsTestResponse, so the two similar paths must not be confused.
     */
    @FormUrlEncoded
    @POST("apis/content/measure/getLinks")
    Observable<BaseResponse<IdcardLinkResponse>> idcardLinks(@FieldMap ArrayMap<String, Object> body);

    /**
     * Returns a list of IdcardProdcutResponse items. The path is fixed, so the search input has to
     * travel as a form field.
     */
    @FormUrlEncoded
    @POST("apis/content/measure/searchProduct")
    Observable<BaseResponse<List<IdcardProdcutResponse>>> idcardProductSearch(@FieldMap ArrayMap<String, Object> body);


    // 上传身份证头像
    @Multipart
    @POST("apis/content/measure/uploadIdcardIcon")
    Observable<BaseResponse<String>> uploadIdcardIcon(@PartMap ArrayMap<String, RequestBody> body);


    /**
     * Returns one SuperiorUserBean from the userBasic prefix. There is no path variable, so
     * whatever selects the user is sent in the form map.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/getMySuperiorUser")
    Observable<BaseResponse<SuperiorUserBean>> getMySuperiorUser(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns message center data as MessageResponseData. The unread count is fetched separately
     * through msgNotRead, which returns a bare Integer.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/centerMsg")
    Observable<BaseResponse<MessageResponseData>> newMessage(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns a String payload from checkUserIsBindWxPage under userBasic. The bindwx and unbindwx
     * calls that change the binding live on the login prefix instead.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/checkUserIsBindWxPage")
    Observable<BaseResponse<String>> bindWxPage(@FieldMap ArrayMap<String, Object> body);


    /**
     * The fourth List<CouponsListBean> call, this one under the userBasic prefix.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/getMyCouponList")
    Observable<BaseResponse<List<CouponsListBean>>> myCouponList(@FieldMap ArrayMap<String, Object> body);


    /**
     * Posts to readMsg and gets a String result. Each subscription resends the request, so whether
     * marking messages read twice is harmless depends on the server.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/readMsg")
    Observable<BaseResponse<String>> readallMessage(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns SystemMessageResponse, the same type noticeDetail uses on the firstPage prefix, so
     * one bean serves both detail calls.
     */
    @FormUrlEncoded
    @POST("apis/user/userBasic/getMsgDetail")
    Observable<BaseResponse<SystemMessageResponse>> sysmsgDetail(@FieldMap ArrayMap<String, Object> body);


    @GET
    Observable<ResponseBody> downloadFile(@Url String path);


    // 贷款所有资料
    @FormUrlEncoded
    @POST("apis/app/product/getStandard")
    Observable<BaseResponse<LoanRecommand>> getStandard(@FieldMap ArrayMap<String, Object> body);


    // 全国城市
    @FormUrlEncoded
    @POST("apis/app/product/getCityDict")
    Observable<BaseResponse<List<LoanProvince>>> getCityDict(@FieldMap ArrayMap<String, Object> body);


    /**
     * Same TabPopUpBean result as tabPopup, fetched from the New-suffixed variant of that path.
     */
    @FormUrlEncoded
    @POST("apis/content/firstPage/getPopupByUserIdNew")
    Observable<BaseResponse<TabPopUpBean>> newerBenefitpop(@FieldMap ArrayMap<String, Object> body);


    /**
     * Returns a list of TraningSubjectResponse from training. trainSubject below shares the
     * trainingClass prefix but returns a single SubjectResponse.
     */
    @FormUrlEncoded
    @POST("apis/content/trainingClass/training")
    Observable<BaseResponse<List<TraningSubjectResponse>>> trainingSubject(@FieldMap ArrayMap<String, Object> body);


    /**
     * A single SubjectResponse from trainSubject. Its inputs travel in the form map, because the
     * path has no variable segment.
     */
    @FormUrlEncoded
    @POST("apis/content/trainingClass/trainSubject")
    Observable<BaseResponse<SubjectResponse>> trainSubject(@FieldMap ArrayMap<String, Object> body);


    /**
     * Uses the same List<CreditListBean> type as cardProducts, but from otherListNew, so both
     * lists must fit one bean definition.
     */
    @FormUrlEncoded
    @POST("apis/app/product/otherListNew")
    Observable<BaseResponse<List<CreditListBean>>> otherProductList(@FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/cardsForBank/{bankId}/0")
    Observable<BaseResponse<BankNorSingleBean>> creditNorSingle(@Path("bankId") String bankId, @FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/cardsForBank/{bankId}/1")
    Observable<BaseResponse<CreditListResponse>> creditList(@Path("bankId") String bankId, @FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/recomandAllCard/{userId}")
    Observable<BaseResponse<OneKeyRecommnadLoan>> creditOnekey(@Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/singleBankPoster/{bankId}/{userId}")
    Observable<BaseResponse<CreditNorPost>> creditPost(@Path("bankId") String bankId, @Path("userId") String userId, @FieldMap ArrayMap<String, Object> body);

    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/cardInfo/{cardId}")
    Observable<BaseResponse<CreditDetailBean>> creditDetail(@Path("cardId") String cardId, @FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/materialRecommand")
    Observable<BaseResponse<RecommandTextResponse>> creditMaterial(@FieldMap ArrayMap<String, Object> body);


    // 销卡部分产品
    @FormUrlEncoded
    @POST("apis/product/card/balanceExplainInNew/{bankId}")
    Observable<BaseResponse<ProductCheckExlpain>> productCheckExplain(@Path("bankId") String bankId, @FieldMap ArrayMap<String, Object> body);

}
