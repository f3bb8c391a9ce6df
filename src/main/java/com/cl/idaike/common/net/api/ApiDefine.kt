/*
 * Holds the app's server endpoints as compile-time string constants grouped by feature. Most are
 * relative paths, APIS plus a path, which resolve against BASE_URL, the base URL that
 * RetrofitManager gives to Retrofit. The entries built on BASE_URL are complete https URLs
 * instead. Every member is const, so Kotlin inlines each value where it is used, and callers see a
 * change only after they are recompiled. The object holds no state and needs no call order.
 */
package com.cl.idaike.common.net.api

/**
 * Because every member is const, Java code reads these values as static fields, for example
 * ApiDefine.BASE_URL, without going through the object's INSTANCE.
 */
object ApiDefine {
    /**
     * BASE_URL uses this through a string template, which stays a valid const because DOMAIN is
     * const too. articelCss writes the host out literally, so it does not follow a change here.
     */
    const val DOMAIN = "www.appservice.example"
    /**
     * The trailing slash is required, since Retrofit rejects a base URL whose path does not end in
     * a slash. A relative entry such as LOGIN_BY_PASS_URL is appended after it, giving BASE_URL
     * followed by apis/user/login/userPhoneLogin.
     */
    const val BASE_URL = "https://${DOMAIN}/"
    /**
     * Ends in a slash and has no leading one, so APIS + "user/login/userPhoneLogin" joins into one
     * relative path. Joining two const strings with + is itself a constant expression, which is
     * why the entries below can stay const.
     */
    const val APIS = "apis/"

    // 网络请求
    const val GET_REGIST_CODE_URL = APIS + "order/orderapply/getPhoneValiCode"
    const val LOGIN_BY_PASS_URL = APIS + "user/login/userPhoneLogin" //密码登录
    const val JUDGE_IS_BIND_URL = APIS + "ibroker-api/mycenter/judgeIsBind"//判断微信是否绑定
    const val GET_USER_BIND_INFO_URL = APIS + "user/login/appPhoneBind"//根据手机号获取bind信息

    //其他
    const val URL_WITHDRAW = BASE_URL + "v2/Wap/IdaiCenter/withdraw" //提现
    /**
     * Holds the same full URL as URL_WITHDRAW but is a separate constant, so editing one leaves
     * the other unchanged. If a complete URL like this is given to Retrofit as a request URL, it
     * replaces the base URL instead of being appended to it.
     */
    const val tixian = BASE_URL + "v2/Wap/IdaiCenter/withdraw" //提现
    const val ONKEYLOAN = APIS+"product/loan/recommandAllLoan"
    const val ONKEYCREDIT = APIS+"product/card/recomandAllCard"
    const val ONKEYGOODS = APIS+"product/electricity/recommandElecShop"
    const val GUIDE = BASE_URL + "v2/Wap/Find/guide"
    const val ORDER = BASE_URL + "v2/Wap/Order/appIndex" //订单
    /**
     * Same value as ORDER. The two names are independent, so both must be edited to move the order
     * page.
     */
    const val dingdan = BASE_URL + "v2/Wap/Order/appIndex" //订单
    const val mingxi = BASE_URL + "v2/Wap/IdaiCenter/wageDetail" //收益明细
    const val search = BASE_URL + "v2/Wap/Spread/search" //搜索
    const val PRICELIST = BASE_URL + "v2/App/Idaik/priceList"
    const val LOANAPPLYURL = BASE_URL + "v2/Wap/Spread/loanApply" //贷款申请
    const val NORCREDITAPPLY = BASE_URL + "v2/Wap/Spread/creditApply" //信用卡申请
    const val UNITCREDITAPPLY = BASE_URL + "v2/Wap/Spread/unitCreditApply"

    //APP商品UI相关
    const val HOTOTHER = APIS + "product/home/getOtherModelNew"//热品其他
    const val HOTFLOATING = APIS + "product/home/floatingWindow"//浮窗
    const val HOTGOODS = APIS + "product/home/goodThing"//热品的四个模块
    const val HOTPRODUCTDYNAMICDATA = APIS + "product/home/newCount"//热品的动态模块
    const val HOTPRODUCTMAINDATA = APIS + "product/home/getListNew"//热品的主干模块

    // 微博短链接转换
    const val TRANSLATELINK = "https://api.weibo.com/2/short_url/shorten.json?source=YOUR_WEIBO_APP_KEY"

    //APP公共相关-客户
    const val VERIFYNAME = APIS + "user/userBasic/validateRealname"//实名认证
    /**
     * BANKADD and CASHINFO sit under user/userWage/, while BANKUSERINFO just below sits under
     * payment/withdraw/, so the bank-card calls span two path prefixes.
     */
    const val BANKADD = APIS + "user/userWage/bindCard"//添加银行卡
    const val CASHINFO = APIS + "user/userWage/bindCardList"//已绑定银行卡列表
    const val BANKUSERINFO = APIS + "payment/withdraw/getBankcard"//获取银行卡
    const val INCOMELIST = APIS + "user/userWage/wageRecord"//收益记录
    const val VIPPOST = APIS + "product/vip/getVipSharePoster"//vip分享海报
    const val CHANGETOSHORT = APIS + "product/common/changeShortUrl"//短链接转换
    const val RECOMMANDMONEY = APIS + "ibroker-api/reward/rewardDataForUserCenterNew"//邀请有奖页面
    const val RECOMMANDPOST = APIS + "activity/reward/getRewardQrCodeApp"//邀请二维码
    const val CREDITPOST = APIS + "product/card/singleBankPoster"//单张信用卡海报
    const val LOANPOST = APIS + "product/loan/poster"//单张贷款卡海报
    const val GOODSSHAREPOST = APIS + "product/electricity/createPoster"  //采付商品分享海报
    const val PAYTYPE = APIS + "payment/getPayWay" //支付类型
    const val PAY = APIS + "app/purchase/payment"//购物车结算
    const val PAYALI = APIS + "payment/alipay/video/alipayForVideo" //支付宝支付
    const val PAYWEIXIN = APIS + "payment/wxpay/video/wxPayForVideo" //微信支付
    const val PAYWEIXINCALLBACK = APIS + "order/video/videoPaidStatus" //支付状态
    /**
     * This path is relative and resolves under BASE_URL as apis/App/Purchase/payment_results.
     * ABOUT_US_URL below uses the same App/Purchase segment, but as a full URL.
     */
    const val PAYRESULT =
        APIS + "App/Purchase/payment_results"//支付结果
    /**
     * Joined directly to BASE_URL, with neither the apis/ prefix nor the v2/ segment that every
     * other BASE_URL-based entry here carries.
     */
    const val ABOUT_US_URL =
        BASE_URL + "App/Purchase/about" //关于我们
    const val GOODSGUIDE =
        BASE_URL + "v2/Wap/Spread/newGuide" //商品引导
    /**
     * Written with lowercase v2/app, whereas PRICELIST and the protocol pages use v2/App. The two
     * spellings are different strings.
     */
    const val BUYXIEYI = BASE_URL + "v2/app/Purchase/contract"
    const val PINGOULIST = APIS + "product/electricity/getPGProductList" //爱带摊列表

    //提现
    const val WITHDRAWALS_LOG = APIS + "user/userWage/depositList" //提现记录

    //APP商品相关
    const val GOODSCATEGORY = APIS + "product/electricity/getcategoryList" //爱带商品分类
    const val GOODSSECONDCATEGORY = APIS + "product/electricity/getCategoryMsg" //商品二级分类
    const val GOODSDETAILS = APIS + "product/electricity/getProductDetail" //爱带商品详情
    const val GOODSDETAILSLIST = APIS + "product/electricity/sameRecommand" //商品详情推荐列表
    const val GOODSLISTDATA = APIS + "product/electricity/getCommodityList" //爱带商品列表
    const val JINGXUNALIST = APIS + "product/electricity/getSelectList" //爱带商品精选列表
    const val SPLASHADS = APIS + "content/firstPage/getStartPage" //开机广告位
    const val VIDEOPOST = APIS + "product/video/getVideoSharePoster" //课程分享海报

    // 登录注册
    const val USERISREGISTER = APIS + "user/login/checkUserIsRegister" //验证已注册的用户是否符合使用条件
    const val WECHATLOGIN = APIS + "user/login/androidAppWxAuthCallBack" //网页版微信登录(android客户端跳转微信)
    const val BINDWX = APIS + "user/login/androidBindWx" //PC端登录先验证人脸后直接绑定微信
    const val BINDWXPAGE = APIS + "user/userBasic/checkUserIsBindWxPage" //检查用户是否绑定微信
    const val FAECTOFAECBIND = APIS + "user/login/bindUserByFaceToFace" //人脸段绑定微信
    const val UNBINDWX = APIS + "user/login/unBindWx" //取消绑定微信

    //版本升级
    const val UPDATEVERSION = APIS + "user/userBasic/getAppVersion" //版本升级
    const val CHANGENICKNAME = APIS + "user/userBasic/changeNickname" //修改昵称
    const val GETUSERPHONE = APIS + "user/userBasic/getUserPhone" //获取当前用户电话

    //个人中心模块/我的相关三个按钮点击
    const val MINEINFO = APIS + "user/userBasic/centerUserInfo" //获取个人中心信息
    const val MSGNOTREAD = APIS + "user/userBasic/msgNotRead" //消息是否有未读
    const val NEWMESSAGE = APIS + "user/userBasic/centerMsg" //个人中心消息
    const val MINEITEMS = APIS + "user/userBasic/getMineItems" //我的模块

    // 个人中心
    const val NEWERNOPOPUP = APIS + "content/firstPage/noPopup" //新人弹窗微信引导后不再弹出
    const val NEWERGUIDEPOST = APIS + "activity/reward/shareRewardPoster" //新人微信引导海报
    const val NEWERGUIDEPRODUCTPOST = APIS + "activity/reward/getSpreadProductWagePoster" //新人商品分享海报
    const val NEWERLOANADD = APIS + "product/loan/saveProductUserReg"//新人贷款填写资料
    const val SETTINGDATA = APIS + "user/userBasic/centerSetInfo" //设置信息
    const val MISSIONPROGRESS = APIS + "content/mission/getMissionProgress" //获取任务进度
    const val RECOMMANDDATA = APIS + "product/common/commonConfig" //常用配置
    const val MEMBERBENEFITDATA = APIS + "product/common/productMaxWage" //会员收益
    const val MINECOMBINEVIDEO = APIS + "product/video/getMyGroup" //我的视频和课程


    //个人设置
    const val UPLOADHEADIMG = APIS + "user/userBasic/uploadImage" //上传头像
    const val UNBINDBANK = APIS + "user/userWage/removeBindCard" //解绑银行卡
    const val CHANGEWXNUM = APIS + "user/userBasic/changeWxNum" //修改微信号
    const val MODIFYUSERPHONE = APIS + "user/userBasic/modifyUserPhone" //修改绑定新手机号
    const val VERIFIYUSEROLDPHONE = APIS + "user/userBasic/verifiyUserOldPhone" //验证用户老手机号
    const val QUERYCOMMUNITY = APIS + "user/customer/queryCommunity" //查询用户图层

    //线索
    const val ORDERPAY = APIS + "order/payment/pay"//线索线下录入

    //采付爱带客
    const val GOODSOTHER = APIS + "app/product/otherListNew" //爱带商品推荐statue=1
    /**
     * Shares product/home/ with the HOT entries above, not the app/product/ prefix of GOODSOTHER
     * beside it.
     */
    const val GOODSFEATURECOUNT = APIS + "product/home/getGoodThingCount" //爱带商品推荐-角标统计

    //采付商品搜索
    const val GOODSSEARCHLIST =
        APIS + "product/search/getHotKeyWordQueryList" //热品搜索词集合
    const val HOTSEARCHKEYWORD =
        APIS + "product/search/getHotSearchKeyList" //热门搜索关键词集合
    const val PRODUCTSEARCHLIST =
        APIS + "product/search/listProductBySearchKeyNew" //查询商品

    //会员相关
    const val ACTIVITYPOST = APIS + "activity/reward/activityPoster"//快递物料
    const val MEMBERVIPS = APIS + "user/member/vipStatus"//会员状态（try）用户vip接口
    const val MERGEPICTURE = APIS + "content/material/mergePicture" //合成一张图片
    const val TOTALXIFEN = APIS + "user/member/wageDetail" //总的喜粉详情
    const val MEMBERVIPURL = APIS + "user/member/vipShareUrl" //会员分享链接

    //注册有礼
    const val MEMBERREGISETENUM = APIS + "ibroker-api/mycenter/getRegistNumWhenTry"//注册人数(try)
    const val MEMBERREGISETETAKE = APIS + "ibroker-api/mycenter/tryFreeVIP"//领取免费会员(try)

    //会员分享领取标签
    const val INVITETRACE = APIS + "user/visit/getVisitRecords" //领取信息
    const val REMAINCOUNT = APIS + "user/visit/getRemainCount" //剩余次数

    //喜分领取提示
    const val FISTPUSHMONEY = APIS + "product/home/getFistPushMoney" //喜分提示

    //test首页领取贷款测评
    const val TESTSHARELINK = APIS + "content/measure/getShareLinks" //测试贷款分享链接

    //太公会相关
    const val TRAINSUBJECT = APIS + "content/trainingClass/trainSubject" //太公会课程主题

    //用户消息
    const val READALLMESSAGE = APIS + "user/userBasic/readMsg" //消息全部已读
    const val SYSMSGDETAIL = APIS + "user/userBasic/getMsgDetail" //消息详情

    //海报共用一个接口
    const val RECOMMANDPOSTER = APIS + "content/material/recommandPoster" //推荐海报
    const val SUMSAIPOST = APIS + "product/sumsai/getSumsaiPoster" //海报
    /**
     * Paired with SUMSAIPOST but placed under ibroker-api/ rather than product/, so the two
     * requests go to different path prefixes.
     */
    const val SUMSAIQRCODE = APIS + "ibroker-api/sumsai/getSumsaiQrCode" //二维码

    // 判断是否是特定卡类型
    const val CHECKISSPECIAL = APIS + "product/card/checkIsSpecial"


//借款/信用卡相关-引流
    const val MIMEBANNER = APIS + "user/account/banner" //我的幻灯片
    const val FEARUREBANNER = APIS + "product/electricity/getHomePageImgList" //商品宣传广告图


    //贷款
    const val LOANDETAIL = APIS + "product/loan/productDetailNew"//贷款详情
    /**
     * Placed under app/product/, unlike LOANDETAIL, LOANTAGS and LOANMATERIAL, which use
     * product/loan/. CARDLIST below follows the same app/product/ pattern.
     */
    const val LOANLIST = APIS + "app/product/cornerProductsNew"//贷款列表
    const val LOANTAGS = APIS + "product/loan/corner"//贷款标签
    const val LOANMATERIAL = APIS + "product/loan/material" //贷款文案
    const val JIUFUAPPLY = APIS + "order/orderapply/jiufuApply"
    const val GETAPPLYJUMPURL = APIS + "order/orderapply/getApplyJumpUrl" //获取申请跳转地址


    //信用卡
    const val CARDLIST = APIS + "app/product/cardListNew"//信用卡列表
    const val CREDITDETAIL = APIS + "product/card/cardInfo" //信用卡详情
    const val CREDITLIST = APIS + "product/card/cardsForBank" //分行信用卡
    const val CREDITMATERIAL = APIS + "product/card/materialRecommand" //信用卡文案
    const val PRODUCTCHECKEXPLAIN = APIS + "product/card/balanceExplainInNew" //信用卡测评
    /**
     * The query string is part of the constant and stops at flag=, so the caller appends only the
     * value. For example, CASHVERIFYCODE2 + "1" gives apis/order/orderapply/getVerifyCode?flag=1.
     */
    const val CASHVERIFYCODE2 = APIS + "order/orderapply/getVerifyCode?flag="//提交报名的验证码


    //好会
    const val MINERETURN = APIS + "user/team/getReturnCommissionInfo"//返佣信息

    //身份信息相关
    const val IDCARDINFO = APIS + "content/measure/getIdcardInfo" //用户获取身份信息【关联信息】
    const val UPLOADIDCARDICON = APIS + "content/measure/uploadIdcardIcon"  //用户上传身份证ICON到OSS
    const val PUTIDCARDINFO = APIS + "content/measure/putIdcardInfo" //用户保存身份证信息
    const val PUTIDCARDSTYLE = APIS + "content/measure/putIdcardStyle" //保存关联样式
    const val GETIDCARDBG = APIS + "content/measure/getIdcardBg" //获取身份证背景
    const val IDCARDLINKS = APIS + "content/measure/getLinks" //用户涟漪列表
    const val IDCARDSEARCHPRODUCT = APIS + "content/measure/searchProduct" //用户营销全网商品

    //题目相关
    const val CHECKFINISHMISSIONONE =
        APIS + "payment/wage/checkFinishMission"  //判断题目是否做完（全做完再提现）

    //在线咨询
    const val KOUZIDETAILURL = APIS + "App/Find/kzDetail/id/" //口子的url
    /**
     * IMTOKEN and IMQUESTION omit APIS, so against BASE_URL they resolve to iBroker/mycenter/
     * directly under the host root, not under apis/ like the entries around them.
     */
    const val IMTOKEN =
        "iBroker/mycenter/instantMessaging" //获取融云信息
    const val IMQUESTION =
        "iBroker/mycenter/welcome" //欢迎语


    //首页
    const val FINDBANNER = APIS + "content/firstPage/getCarousel" //轮播
    const val FINDACTIVITY = APIS + "content/firstPage/getExcitingActivities" //精彩活动
    const val FINDCOURSE = APIS + "content/firstPage/getNotice" //微课通知
    const val NOTICEDETAIL = APIS + "content/firstPage/getNoticeDetail" //通知详情

    const val FINDTAB = APIS + "content/firstPage/getFindTab" //热榜滑动选项卡

    //首页（新人引导）
    const val NEWERBENEFITPOP = APIS + "content/firstPage/getPopupByUserIdNew"
    const val orderPageCoupon = APIS + "content/firstPage/getOrderPageCoupon"   //订单页优惠券弹窗
    /**
     * Differs from NEWERBENEFITPOP only by lacking the trailing New, so the two names reach
     * separate server paths and are easy to swap by mistake.
     */
    const val TABPOPUP = APIS + "content/firstPage/getPopupByUserId"


    //采付买客热品
    const val HOMETAGS = APIS + "product/home/tagList" //买客热品标签

    //课程
    const val TOUTIAODATA = APIS + "content/firstPage/getHeadLineListByLabel" //课程列表
    const val TOUTIAOSEARCH = APIS + "content/firstPage/searchKouzi" //头条搜索

    /**
     * A full URL directly under v2/, without the Wap, App or app segment that the other BASE_URL
     * entries use after v2/.
     */
    const val QUEAYCARD = BASE_URL + "v2/queryCards"
    const val couponPop = APIS + "content/firstPage/getCouponPopup"
    const val CUSTOMORDERLIST = APIS + "order/orderapply/customList"//新爱带客订单列表
    const val GOODSORDERLIST = APIS + "order/orderapply/elecOrderList"//商品订单列表
    const val GAOYONGLIST = APIS + "product/electricity/getHighCommissionList"//高赞精选

    /**
     * Spells apis/ literally instead of using APIS. The value matches the APIS form today, but a
     * change to APIS would not reach this entry.
     */
    const val PVCOUNTNEW = "apis/data/data/accessLog"//统计
    const val USERWAGE = APIS + "user/userWage/getUserWage"//用户收益
    const val VERIFYBANKNAME = APIS + "user/userWage/automatic" //检测银行卡是否在黑名单（并验证是否需要千言验证）

    const val TRAINDETAIL = BASE_URL + "v2/Wap/Find/trainDetail" //课程详情
    const val VERIFYXIEYI =
        BASE_URL + "v2/App/protocol/authRule" //用户授权服务协议
    /**
     * Ends in userId/, so a user id must be appended. Used bare, the request ends at an empty path
     * segment after userId/.
     */
    const val VERIFYXIEYI2 = BASE_URL + "v2/App/Protocol/withdrawProtocol/userId/" //信用卡协议
    const val VERIFYXIEYIUSER = BASE_URL + "v2/App/Protocol/useRule" //用户服务协议
    const val HISTORYTEAM =
        BASE_URL + "v2/Wap/IdaiCenter/historyTeam" //历史訪客
    const val UPGRADEEXPLAIN =
        BASE_URL + "v2/Wap/IdaiCenter/upgradeExplain" //升级规则
    /**
     * Repeats UPGRADEEXPLAIN's value under a second name, so both constants must be changed
     * together to keep them equal.
     */
    const val upgradeExplain =
        BASE_URL + "v2/Wap/IdaiCenter/upgradeExplain" //升级规则
    const val TEAMAWARDRULE =
        BASE_URL + "v2/Wap/IdaiCenter/teamAwardRule" // 团队奖励规则
    const val MYTEAMURL =
        BASE_URL + "v2/Wap/IdaiCenter/myTeamNew" //我的团队

    const val HUANXINREGIEST = APIS + "user/userBasic/huanXinRegiest" //环信注册
    const val RECOMMANDTEXT = APIS + "content/material/imageText"//客服大群(try)


    //优惠券
    const val RECOMMANDSHARE = APIS + "user/userBasic/rewwardConfig" //优惠券分享
    const val ANNOUNCELABEL = APIS + "content/firstPage/getHeadLineLabels" //头条标签


    const val TRAININGSUBJECT = APIS + "content/trainingClass/training" //开课picker搜索条件
    const val WIDTHDRAWL2 = APIS + "payment/withdraw/withdrawMoney"   //提交提现申请


    const val mineMessage = BASE_URL + "v2/Wap/IdaiCenter/inform" //消息页面
    const val INFORMDETAIL = BASE_URL + "v2/Wap/Find/informDetail" //消息详情
    /**
     * Same value as INFORMDETAIL. The lowercase and uppercase names are separate constants.
     */
    const val informDetail = BASE_URL + "v2/Wap/Find/informDetail" //消息详情
    const val couponList = BASE_URL + "v2/Wap/Spread/couponList"//爱带优惠券详情

    // 口子相关
    const val KOUZIDETAIL = APIS + "ibroker-api/kouzi/getKouzi"  //获取口子详情（在线融云客服使用）
    const val KOUZIVOTE = APIS + "ibroker-api/kouzi/updateUpvote"  //口子点赞
 const val KOUZICOMMENTMAIN = APIS + "ibroker-api/kouzi/addEvaluate"  // 口子一级评论
 const val KOUZICOMMENTSUB = APIS + "ibroker-api/kouzi/addEvaluateReply" // 口子二级评论
 const val KOUZICOMMENTLIST = APIS + "ibroker-api/kouzi/listEvaluate"  // 口子评论获取


    const val academyHot =
        APIS + "product/column/getHotColumnList" // 太公会课程(首页获取热门专栏)

    const val academyType =
        APIS + "product/column/getAttribute" // 太公会课程(获取太公会其他课程属性数据)

    const val academyOther =
        APIS + "product/column/getColumnGroupList" // 太公会课程(根据分组ID获取太公会热门专栏)

    const val academyStatue =
        APIS + "product/vip/getUserState"    //会员状态

    const val academyTypeList =
        APIS + "product/column/getNewHotColumnList"  //课程分类

    const val getCityDict =
        APIS + "app/product/getCityDict"             //学生城市
    const val getStandard =
        APIS + "app/product/getStandard"             //考试标准
    const val homevideolist = APIS + "product/video/group/list" //首页视频分类和列表
    const val videolistDetail = APIS + "product/video/group/detail" //课程列表详情
    const val articleDetail = APIS + "product/content/detail" //课程详情
    const val videoDetail = APIS + "product/video/detail" //视频课程详情
    /**
     * A literal absolute URL rather than one built from BASE_URL, so changing DOMAIN or BASE_URL
     * leaves this address as it is.
     */
    const val articelCss =
        "https://www.appservice.example//v2/static/css/appReset.css" //文章样式表
    /**
     * From here to videoPlayAuth, each path spells apis/ literally instead of using APIS. These
     * entries resolve like the APIS-built ones only while APIS stays apis/.
     */
    const val myCouponList = "apis/user/userBasic/getMyCouponList"            //我的优惠券列表
    const val getMySuperiorUser = "apis/user/userBasic/getMySuperiorUser"  //获取上级用户
    const val getCurrentTeamMemberNum = "apis/user/team/getCurrentTeamMemberNum"  //获取当前团队成员数量
    const val videoDetailCoupon = "apis/content/firstPage/getBuyPageCoupon"   //视频课程详情页优惠券弹窗
    const val receiveCoupon = "apis/product/video/receiveCoupon"            //视频课程详情页优惠券领取
    const val videoSubscribe = "apis/product/video/group/subscribe"          //关注
    const val knowledgeDetailShare = "apis/product/content/share/detail"       //内容分享详情
    const val groupPrice = "apis/product/video/getGroupPrice"          //课程价格
    const val groupMaterial = "apis/product/video/group/material"          //爱课课程分享文案
    const val videoPlayAuth = "apis/product/video/getVideoPlayAuth"     //获取视频播放凭证
}
