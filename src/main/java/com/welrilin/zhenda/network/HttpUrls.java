/*
 * Collects request strings as public static final constants: a full API address, a host URL, an
 * article page prefix, one path, and many method names in group.action form, such as user.login or
 * order.create. The part before the dot groups related calls: user, order, posts, goods, cart,
 * bag, pages, coupon, apply, images, aitry, articles, categories and payments. Each is a
 * compile-time constant, so Java copies its value into every class that uses it, and those classes
 * must be recompiled after a value changes.
 */
package com.welrilin.zhenda.network;

public class HttpUrls {
    /**
     * Shares the user.message prefix with NOTICE, NOTICEDETAIL and NOTICEREAD further down.
     */
    public static final String HASNEWNOTICE = "user.messageHasNew"; //是否有新消息
    /**
     * Login methods are spread out: user.ksappLogin, user.dyappLogin and user.zfbLogin here, then
     * USERSMSLOGIN and LOGIN further down.
     */
    public static final String KUAOSHOULOGIN = "user.ksappLogin"; //  快手登陆
    public static final String TIKTOKLOGIN = "user.dyappLogin"; //  抖音登陆
    public static final String ZHIFUBAOLOGIN = "user.zfbLogin"; //  支付宝登录
    public static final String SHARENUMS = "posts.postsForward"; //  分享数
    public static final String SETINVITE = "user.activationinvite"; //  设置填写邀请码
    /**
     * The five size methods from ADDSIZE to SIZELIST, plus SIZESETTING, are all in the user group.
     */
    public static final String ADDSIZE = "user.addUserSize"; //  新增尺码
    public static final String DELSIZE = "user.removeUserSize"; //  删除尺码
    public static final String EDITSIZE = "user.editUserSize"; //  编辑尺码
    public static final String SIZEDEFULT = "user.setDefaultSize"; //  设置默认尺码
    public static final String SIZELIST = "user.getUserSizeList"; //  获取尺码列表
    public static final String SIZESETTING = "user.getSizeSetting";
    public static final String GETNEWUSERCOUPON = "user.newCoupon"; //  领取新人券
    public static final String OPENDOOR = "user.door";
    public static final String SHANGMEN = "order.sendReshipDoor"; //  订单详情  上门取件
    public static final String PREMOTERCANCLE = "user.cancelPromoter"; //   取消推广
    public static final String PREMOTERAPPLY = "user.applyPromoter"; //   申请推广
    public static final String REWARDSORDER = "user.userPrizeBalance"; //   累计奖励
    public static final String BALANCEORDER = "user.balancelist"; //   可提现明细
    /**
     * The only full address that ends in a file name instead of a bare host; the dotted method
     * names carry no host or slash of their own.
     */
    public static final String BASEURL = "https://shop.example/api.html";
    public static final String USERPARAMS = "user.userParams";
    public static final String HISTORYSEARCHDEL = "pages.delSearch"; //     清除搜索历史记录
    public static final String RECOMMENDKEWORDS = "pages.recommendKeys"; //    推荐搜索关键词
    public static final String HISTORYSEARCH = "pages.searchHistory"; //      获取历史搜索记录
    public static final String USERBUYGETPENDINGPOINTS = "user.userBuyGetPendingPoints"; //     可能获得的积分奖励  --商品列表
    public static final String USERCASH = "user.cash"; //  提现
    public static final String USERSMSLOGIN = "user.smslogin"; //  验证码登录
    /**
     * BANKCARDDEFULT through DELCARD form the bank card set, all in the user group; SETDEFAULTCARD
     * and BANKCARDDEFULT values differ by set versus get.
     */
    public static final String BANKCARDDEFULT = "user.getdefaultbankcard"; //  获取默认银行卡
    public static final String BANKCARD = "user.getbankcardlist"; //    银行卡列表
    public static final String ADDBANK = "user.addbankcard"; //     添加银行卡
    public static final String BANKTYPE = "user.getbankcardorganization"; //    获取所属组织
    public static final String SETDEFAULTCARD = "user.setdefaultbankcard"; // 更改默认银行卡
    /**
     * Both yeepay lookups are in user, getyeepayarealist here and yeeBank below; SHIPADDRESS
     * further on uses the different user.getarealist.
     */
    public static final String YIBAOADDRESS = "user.getyeepayarealist"; // 易宝地区列表
    public static final String YIBAOBANKCODE = "user.yeeBank"; // 易宝银联联行号
    public static final String DELCARD = "user.removebankcard"; // 删除银行卡
    public static final String POSTREPORTLIST = "apply.accusationList"; //    获取举报原因列表
    public static final String POSTSEARSHLIST = "posts.searchPostsList"; //    搜索贴子列表
    public static final String RECOMMENDPOSTVIEDEO = "posts.postsList"; //      推荐视频帖子列表
    public static final String POSTREPORT = "apply.accusation"; //   举报帖子
    /**
     * Sits in the order group with the other after-sales values, such as order.aftersalesCancel
     * and order.sendreship.
     */
    public static final String PLATFORMINERVENTION = "order.addIntervention"; //   申请平台介入
    public static final String AFTERSALECANCLE = "order.aftersalesCancel"; //   取消
    public static final String AFTERSALEDETAILSET = "order.sendreship"; //   退货物流
    public static final String KUAIDILIST = "order.logisticsList"; //   快递公司
    /**
     * Its value is VERIFYOLDMOBILE's without the trailing Veri; the two are separate methods.
     */
    public static final String CHANGEMOBILE = "user.editMobile"; //  修改手机号
    public static final String CHANGEINVITE = "user.changeInviteCode"; //  更换绑定邀请码
    public static final String MYINVITE = "user.myinvite"; //  邀请码
    public static final String CHECKPID = "user.checkPid"; //  检测订单号
    public static final String POINTSLIST = "user.pointslist"; //  我的积分
    public static final String TOTALWAITMONEY = "user.userIncome"; //  总待返红利
    public static final String WAITMONEY = "user.userAdvance"; //  红包详情
    /**
     * Lives in the user group, not order, although its value names an order evaluation.
     */
    public static final String WRITEEVALUATE = "user.orderevaluate";
    public static final String VERIFYOLDMOBILE = "user.editMobileVeri";
    /**
     * The only two constants in the coupon group; GETNEWUSERCOUPON above stays in user.
     */
    public static final String COUPONLIST = "coupon.couponList";
    public static final String GETCOUPON = "coupon.getCoupon";
    /**
     * EDITSHIP through SHIPLIST are user-group values that mention ship, except SHIPADDRESS, whose
     * value is user.getarealist.
     */
    public static final String EDITSHIP = "user.editship";
    public static final String DEFULTSHIP = "user.getuserdefaultship";
    public static final String SHIPADDRESS = "user.getarealist";
    public static final String SHIPFORID = "user.getshipdetail";
    public static final String SHIPLIST = "user.getusership";
    /**
     * SHARE and SHAREUSER differ by the _user suffix, the only underscore among the method values.
     */
    public static final String SHARE = "user.share";
    public static final String SHAREUSER = "user.share_user"; //  分享用户
    public static final String AGREE = "articles.getArticleList"; //  获取协议列表
    public static final String NOTICEDETAIL = "user.messageDetail"; //    信息详情
    public static final String NOTICE = "user.messageList"; //    信息列表
    public static final String NOTICEREAD = "user.readAllMessage"; //    已读
    public static final String POSTDETAIL = "posts.postsDetail"; //    帖子详情
    public static final String POSTCOLLECTLIST = "user.postsCollectionList"; //    帖子收藏列表
    /**
     * Same value as GETUSERCOLLECT at the end of the class; editing one leaves the other
     * unchanged.
     */
    public static final String GOODSCOLLECTLIST = "user.goodscollectionlist"; //    商品收藏列表
    public static final String KEFULIST = "user.chatStyle"; //  客服
    public static final String VIDEOUPLOAD = "images.uploadVideo"; //  视频上传
    public static final String IMAGEUPLOAD = "images.upload"; //  图片上传
    public static final String ORDER_CREATEPOINTS = "order.createPoints"; //    积分订单结算
    public static final String USERINFO = "user.userHome"; //      用户首页信息
    public static final String CHECKVERSION = "user.version"; //  版本更新
    public static final String IDCARD = "user.idCardsIdentify"; //  实名认证
    public static final String POSTCOMMENTCHILDLIST = "posts.getCommentDetail"; //  评论详情
    public static final String POSTCOMMENTLIST = "posts.getCommentList"; //  评论列表
    public static final String POSTADDCOMMENT = "posts.addComment"; //  新增评论
    public static final String URL = "https://shop.example";
    public static final String EDITINFO = "user.editinfo"; //    编辑用户信息
    public static final String GETUSERINFO = "user.info"; //   获取用户信息
    /**
     * A path, not a dotted method name; it joins with URL as shown there.
     */
    public static final String SETTING = "/api/common/jshopconf";
    public static final String SENDSMS = "user.sms"; //  发送短信
    public static final String POSTUPLIST = "posts.postsUpList"; //  点赞列表
    public static final String POSTCOLLECT = "user.postsCollection"; //  收藏
    public static final String POSTUP = "posts.userUp"; //  点赞
    public static final String LOGISTICS = "order.logisticbyapi"; //     第三方物流
    public static final String AFTERSALEDETAIL = "order.aftersalesinfo"; //     售后申请详情
    public static final String ATTERSALELIST = "order.aftersaleslist"; //     售后申请列表
    public static final String ATTERSALE = "order.addaftersales"; //     售后申请
    public static final String GOODSCOLLECT = "user.goodscollection"; //     收藏商品
    /**
     * The only value in the payments group.
     */
    public static final String PAYTYPE = "payments.getlist"; //       支付方式列表
    public static final String GOODSSPECDETAIL = "goods.getproductinfo"; //     商品规格详情
    public static final String GOODSCOMMENTTYPE = "goods.goodsCommentCount"; //     商品评论分类列表
    public static final String GOODSCOMMENT = "goods.getgoodscomment"; //      商品评论列表
    public static final String PAY = "user.pay"; //   支付
    /**
     * BAGEDIT, BAGGETLIST, BAGSETNUMS and BAGADD use the bag group, while GETCERT, SETCERTNUMS,
     * EDLCERT, CARTEDIT, GOODSCERTNUMS and GOODSCERTADD use cart.
     */
    public static final String BAGEDIT = "bag.edit"; //   编辑福袋
    /**
     * order.create differs from ORDER_CREATEPOINTS's order.createPoints only by the Points suffix.
     */
    public static final String CREATORDER = "order.create"; //   创建订单
    public static final String ORDERDSHOUHUO = "order.confirm"; //   确认收货
    public static final String ORDERDDELETE = "order.del"; //   删除订单
    public static final String ORDERDCANCLE = "order.cancel"; //   取消订单
    public static final String GETORDERDETAIL = "order.details"; //    订单详情
    public static final String GETORDER = "order.getorderlist"; //    订单列表
    public static final String ORDERNUMS = "order.getorderstatusnum"; //    订单状态数量
    public static final String BAGGETLIST = "bag.getList"; //   福袋列表
    public static final String BAGSETNUMS = "bag.setNums"; //   减少福袋
    public static final String BAGADD = "bag.add"; //   福袋增加
    public static final String GOODSINDEX = "pages.getGoodsPage"; //      商品首页
    public static final String RECOMMENDGOODSLIST = "goods.recommendList"; //   底部推荐商品
    public static final String INDEX = "pages.getIndexPage"; //      首页信息
    public static final String GETCERT = "cart.getlist"; //    获取福袋列表
    public static final String SETCERTNUMS = "cart.setnums"; //    设置福袋商品数量
    public static final String EDLCERT = "cart.del"; //   删除福袋
    public static final String CARTEDIT = "cart.edit"; //   购物车编辑
    public static final String GOODSCERTNUMS = "cart.getnumber"; //   获取购物车商品数量
    public static final String GOODSCERTADD = "cart.add"; //   加入福袋
    public static final String GOODSLIST = "goods.getlist"; //    商品列表
    public static final String GOODSDETAIL = "goods.getdetial"; //    商品详情
    public static final String MAINGOODSLIST = "goods.goodsList"; //    热门商品列表
    public static final String AGREEURL = "https://shop.example/h5/article?id=";//文章详情页
    public static final String LOGIN = "user.login";//登录
    /**
     * AITRYON through AIDELFENSHEN make up the whole aitry group.
     */
    public static final String AITRYON = "aitry.tryoncreate";//创建云图
    public static final String AIUPLOAD = "aitry.uploadPhoto";//上传照片
    public static final String AIFENSHEN = "aitry.getFenshenImage";//分身形象
    public static final String AIDELFENSHEN = "aitry.deleteFenshenImage";//删除分身
    public static final String REVISEPWD = "user.editpwd";//修改密码
    /**
     * The only categories value, just as AGREE is the only articles one.
     */
    public static final String GOODSTYPE = "categories.getallcat";//商品分类
    public static final String FORGETPWD = "user.forgetpwd";//忘记密码
    /**
     * Repeats GOODSCOLLECTLIST's value, so either name yields the same method string.
     */
    public static final String GETUSERCOLLECT = "user.goodscollectionlist";//收藏商品列表
}
