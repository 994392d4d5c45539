package com.norralor.loulanreader.model.net;

/**
 * Server paths for every endpoint, held as one multi-declaration of static final Strings that
 * closes with the lone semicolon after REPLY, so a new entry goes before that semicolon with a
 * comma after the previous one. Most values are relative and carry no leading slash, and every
 * non-QQ value ends in a slash. GET_REPLY, GET_THEME, SEND_CODE_FOR_LOGIN, LOGIN_BY_PHONE and
 * GET_COLLECTION begin with "/", and under standard relative-URL resolution that keeps the base
 * host but drops any path the base URL has. GET_QQ_UNION_ID, GET_QQ_INFO and API_PUBLISH_HOST are
 * full absolute URLs, so they do not depend on any base address. Some constants share a value:
 * RANK and HOME_RANKING are both "api/paihang/paihang/", and BOOK_CHAPTER and FORUM_BOOK_DETAIL
 * are both "api/readatt/list/". Editing one of a pair leaves the other unchanged. Each constant's
 * value is the path actually called, whatever its name or trailing note says.
 */
public class ApiConstant {
    /*
     * 接口地址
     */

    public static final String
            // 通用api
            RANK = "api/paihang/paihang/", // 热门排行
            REGISTER = "api/register/register/",// 注册
            QQ_LOGIN = "api/login/qq/", // qq登陆,(仅仅通过qq进行登陆)
            QQ_REGISTER = "api/register/qq/", // qq注册

            LOGIN = "api/login/login/", // 登录
            LOGOUT = "api/login/quit/", // 登出

            SIGN = "api/qiandao/qiandao/", // 每日签到

            HOT_KEY = "api/search/hotkey/", // 搜索热词


            GET_REPLY = "/api/profile/post/", // 获取用户回复

            GET_THEME = "/api/profile/thread/", // 获取用户发帖




            // 首页
            HOME_RANKING = "api/paihang/paihang/", // 热门排行
            EVERYDAY_SIGN = "api/qiandao/my/", // 每日签到
            AI_RECOMMEND = "api/search/ai/", // 智能推荐
            HOME_TAG = "api/tag/hotkey/", // 热门标签


            //搜索
            SEARCH_HISTORY = "api/search/my/", // 搜索记录
            SEARCH = "api/search/search/", // 搜索
            // 书城
            BOOKSTORE_TAB = "api/index/custom/", // tab切换

            SHOW_IMAGE = "api/index/showimg/", // 轮播图

            // 书籍页面
            BOOK_CHAPTER = "api/readatt/list/", // 小说列表
            MY_BOOKCASE = "api/readatt/my/", // 我的书柜
            DELETE_BOOKCASE = "api/readatt/shujiadel/", // 删除书柜
            DELETE_READ_HISTORY = "api/readatt/del/", // 删除阅读历史
            SIGN_TASK_LIST = "api/task/list/", // 签到任务列表
            SIGN_TASK_FINISH = "api/task/finish/", // 任务完成
            SIGN_TASK_COMPLETE = "api/task/update/", // 任务完成信息
            GET_QI_NIU_INFO = "api/qiniu/gettoken/", // 获取七牛云信息


            // 论坛页面
            FORUM = "api/forum/forum/", // 论坛
            FORUM_READ_DETAIL = "api/readatt/view/", // 阅读详情

            FORUM_NOVEL_CLASSIFY = "api/forum/xiaoshuo/", // 小说论坛分类
            FORUM_LIST = "api/thread/thread/", // 帖子列表
            FORUM_CLASSIFY = "api/thread/typedb/", // 帖子分类

            FORUM_POST_DETAIL = "api/read/read/", // 帖子详情
            SAME_AUTHOR_WORKS = "api/author/author/", // 同作者作品
            FORUM_BOOK_DETAIL = "api/readatt/list/", // 帖子小说详情
            FORUM_BOOK_DETAIL_REPLY = "api/read/post/", //  同小说回复
            POST_RELATED = "api/read/related/", // 相关帖子

            // 书籍关联
            POST_BOOK = "api/postnew/post/", // 投稿
            GET_POST_FILES = "api/readatt/pathdb/", // 获取投稿文件
            GET_POST_CLASSIFY = "api/postnew/gettype/", // 获取投稿分类
            CHECK_BOOK_NAME = "api/postnew/check/", // 检查书名


            // 排行版
            RANK_CLASSIFY = "api/paihang/typedb/", // 排行榜分类
            DETAIL_CLASSIFY_WORKS = "api/paihang/type/",  // 详细分类作品


            // 书单
            CREATE_BOOK_LIST = "api/shudan/add/", // 创建书单
            CREATE_BOOK_LIST_FROM_SEARCH_BOOK = "api/shudan/shuku/", // 搜索书籍创建书单
            CREATE_BOOK_LIST_FROM_BOOKCASE = "api/shudan/shujia/", // 书柜创建书单
            GET_BOOK_LIST = "api/shudan/list/", // 获取书单列表
            EDIT_BOOK_LIST = "api/shudan/edit/", // 编辑书单
            RECOMMEND_BOOK_LIST = "api/shudan/dig/", // 推荐书单
            GET_BOOK_LIST_DETAIL = "api/shudan/show/", // 获取书单详情
            COLLECT_BOOK_LIST = "api/shudan/like/", // 收藏书单
            MY_COLLECTION = "api/readatt/shujia/", // 我的收藏
            DELETE_BOOK_LIST = "api/shudan/del/", // 删除书单列表


            // 书籍关联
            COLLECT_BOOK = "api/readatt/shujiaadd/", // 收藏


            // 文件与购买
            FILE_LIST = "api/attach/attach/", // 文件列表
            FILE_ADD = "api/attach/add/", // 文件添加
            FILE_DELETE = "api/attach/del/", // 文件删除
            ORDER_BOOK = "api/order/order/", // 下单
            BUY_BOOK = "api/readatt/buy/", // 购买书籍

            // 工单
            GONG_DAN_POST = "api/gongdan/post/", // 工单发帖
            FEEDBACK_CLASSIFY = "api/gongdan/cid/", // 工单分类
            FEEDBACK_RECORD = "api/gongdan/my/", // 工单记录
            GONG_DAN_REPLY = "api/gongdan/reply/", // 工单回复
            GONG_DAN_DETAIL = "api/gongdan/view/", // 工单详情
            FORUM_WORK_UPLOAD = "api/gongdan/pic_upload/", // 工单上传

            // 下载
            CHECK_DOWNLOAD = "api/download/check/", // 检查下载
            DOWNLOAD_FILE = "api/download/download/", // 下载文件
            DOWNLOAD_RECORD = "api/download/my/", // 下载记录

            //注册登陆修改密码
            EMAIL_REGISTER = "api/register/email/", // 邮箱注册
            PHONE_REGISTER = "api/register/mobile/", // 手机注册
            FORGET_PASSWORD_EMAIL = "api/getpassword/email/", // 忘记密码,邮件找回
            FORGET_PASSWORD = "api/getpassword/mobile/",// 忘记密码,手机号找回
            REGISTER_BY_CODE = "api/sms/register/", // 手机号验证码注册
            BIND_PHONE_BY_CODE = "api/sms/phonechange/", // 手机号验证码绑定
            RESET_PASSWORD_BY_CODE = "api/sms/password/", // 手机号验证码重置密码
            SEND_CODE_FOR_LOGIN = "/api/sms/phonelogin/", // 登陆验证码
            LOGIN_BY_PHONE = "/api/login/mobile/", // 验证码登陆

            //个人中心
            GET_QQ_UNION_ID = "https://graph.qq.com/oauth2.0/me", // 获取qq unionId
            BIND_QQ = "api/bind/qq/", // 绑定qq
            GET_QQ_INFO = "https://graph.qq.com/user/get_user_info", //获取qq信息
            GET_PROTOCOL = "api/profile/agreement/", // 获取协议
            GET_USER_INFO = "api/profile/show/", // 获取用户信息
            GET_USER_VIP_INFO = "api/vip/info/", // 获取VIP信息
            EDIT_USER_INFO = "api/profile/edit/", // 修改用户信息
            GET_RECHARGE_CARD = "api/vip/getcard/", // 充值卡列表
            EXCHANGE_CARD = "api/vip/card/", // 兑换充值卡
            GET_USER_BUY_VIP_STEP1 = "api/vip/buyinfo/", // 购买vip步骤一
            GET_USER_BUY_VIP_STEP2 = "api/vip/getorder/", // 购买vip步骤二
            RECHARGE = "api/credit/userpay/", // 充值
            GET_COLLECTION = "/api/profile/favor/", // 获取收藏
            BUY_TOPIC = "api/job/buytopic/", // 购买主题
            DELETE_BOOK = "api/postnew/attachdel/", // 删除投稿
            CHECK_UPDATE = "api/update/check/", // 检查更新
            API_PUBLISH_HOST = "https://api-host.example/api/domain/get/", // 获取api接口域名
            GET_FONT_LIST = "api/readatt/font/", // 获取字体列表
            COMMUNICATION_BANNER = "api/search/showimg/", // 交流大厅Banner图
            FORUM_COMMUNICATION_CLASSIFY = "api/forum/jiaoliu/", // 交流大厅分类

            CHECK_PAY_RESULT = "api/credit/callback/", // 检查支付结果
            ANALYSE = "api/postnew/analyse/", // 投稿分析
            DIG = "api/read/dig/", // 点赞
            POST = "api/post/new/", // 发帖
            POST_ATTACH = "api/postnew/attach/", // 投稿附件
            REPLY = "api/post/reply/" // 回复
    ;


}
