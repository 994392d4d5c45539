/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation: each method
 * describes one request and returns an RxJava Observable that sends it when subscribed. Most calls
 * post a URL-encoded form built from the caller's parameter map, so the request content is set by
 * that map, not by the method. Replies are decoded into the declared return type, usually a
 * JsonResult wrapper or a PageResult that pairs a list with PageDto paging data. Several endpoints
 * are declared more than once with different result types, and a few calls use absolute URLs or
 * caller-built bodies instead of the base URL and form encoding.
 */
package com.norralor.loulanreader.model.net;

import com.common.net.Api;
import com.common.net.JsonResult;
import com.common.net.PageResult;
import com.norralor.loulanreader.model.bean.QQInfoBean;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.dto.ApiHostDto;
import com.norralor.loulanreader.model.dto.BookDetailDto;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.model.dto.BookListReqposeDto;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.BookReviewDto;
import com.norralor.loulanreader.model.dto.BookSectionDto;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.model.dto.BookstoreTabDto;
import com.norralor.loulanreader.model.dto.ChapterContentDto;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.model.dto.DownloadRecordDto;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;
import com.norralor.loulanreader.model.dto.FeedbackRecordDto;
import com.norralor.loulanreader.model.dto.FeedbackUploadDto;
import com.norralor.loulanreader.model.dto.FontListDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.HotKeywordDto;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PayResultDto;
import com.norralor.loulanreader.model.dto.PostFilesDto;
import com.norralor.loulanreader.model.dto.ProtocolDto;
import com.norralor.loulanreader.model.dto.PublishResultDto;
import com.norralor.loulanreader.model.dto.QiNiuDto;
import com.norralor.loulanreader.model.dto.RankClassifyDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.RechargeCardDto;
import com.norralor.loulanreader.model.dto.SearchResultDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.model.dto.ThemeDto;
import com.norralor.loulanreader.model.dto.UploadBookDto;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.model.dto.UserVipInfoDto;
import com.norralor.loulanreader.model.dto.VipInfoDto;
import com.norralor.loulanreader.model.net.response.BookDetailResult;
import com.norralor.loulanreader.model.net.response.SectionResult;
import com.norralor.loulanreader.ui.reader.bean.OnlineChapterBean;
import com.norralor.loulanreader.utils.pay.PayDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService extends Api {
    /**
     * An absolute URL here replaces the Retrofit base URL, so this request goes to this fixed host
     * whatever base URL is configured.
     */
    @GET("https://app.host.example/api/domain/get/")
    Observable<JsonResult<ApiHostDto>> getApiHost();

    @FormUrlEncoded
    Observable<JsonResult<Object>> test(@Url String url);

    @FormUrlEncoded
    @POST("api/login/quit/")
    Observable<JsonResult<Object>> logout(@FieldMap Map<String, Object> params);

    /**
     * The login, register, QQ, phone, email and code flows, and both forgetPassword calls, all
     * decode into LoginResultDto, so any of these flows yields the same result shape.
     */
    @FormUrlEncoded
    @POST("api/login/login/")
    Observable<JsonResult<LoginResultDto>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/register/register/")
    Observable<JsonResult<LoginResultDto>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/login/qq/")
    Observable<JsonResult<LoginResultDto>> qqLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/register/qq/")
    Observable<JsonResult<LoginResultDto>> qqRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/profile/agreement/")
    Observable<JsonResult<ProtocolDto>> getProtocol(@FieldMap Map<String, Object> params);

    /**
     * Sent to an external OAuth host by absolute URL and decoded straight into QQInfoBean rather
     * than a JsonResult; the int unionid goes into the query string as its decimal text, e.g. 1
     * becomes unionid=1.
     */
    @GET("https://graph.qq.com/oauth2.0/me")
    Observable<QQInfoBean> getQQUnionId(@Query("unionid") int unionid
            , @Query("access_token") String access_token);

    @GET("https://graph.qq.com/user/get_user_info")
    Observable<QQInfoBean> getQQInfo(@Query("oauth_consumer_key") String appId
            , @Query("access_token") String token, @Query("openid") String openid);

    /**
     * A path starting with a slash, as here, in loginByPhone and in the profile post, thread and
     * favor calls, resolves from the host root and drops any path in the base URL; paths without
     * one are appended to the base URL's path. The two forms give the same URL only when the base
     * URL's path is just a slash.
     */
    @FormUrlEncoded
    @POST("/api/sms/phonelogin/")
    Observable<JsonResult<Object>> sendCodeForLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/login/mobile/")
    Observable<JsonResult<LoginResultDto>> loginByPhone(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/sms/phonechange/")
    Observable<JsonResult<Object>> bindPhoneByCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/register/mobile/")
    Observable<JsonResult<LoginResultDto>> phoneRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/register/email/")
    Observable<JsonResult<LoginResultDto>> emailRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/bind/qq/")
    Observable<JsonResult<Object>> bindQq(@FieldMap Map<String, Object> params);

    /**
     * 快捷登录--注册
     */
    @FormUrlEncoded
    @POST("api/sms/register/")
    Observable<JsonResult<LoginResultDto>> registerByCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/search/hotkey/")
    Observable<JsonResult<HotKeywordDto>> hotKey(@FieldMap Map<String, Object> params);

    /**
     * The signature carries no page number, so paging must travel in the parameter map; PageResult
     * holds the item list first and the PageDto paging data second.
     */
    @FormUrlEncoded
    @POST("api/search/search/")
    Observable<PageResult<List<SearchResultDto>, PageDto>> search(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/index/showimg/")
    Observable<JsonResult<List<ShowImageDto>>> showImage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/search/showimg/")
    Observable<JsonResult<List<ShowImageDto>>> communicationBanner(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/search/ai/")
    Observable<PageResult<List<HomePostDto>, PageDto>> getAiRecommend(@FieldMap Map<String, Object> params);

    /**
     * Decodes into the same HotKeywordDto as hotKey, so search history and hot keywords share one
     * model.
     */
    @FormUrlEncoded
    @POST("api/search/my/")
    Observable<JsonResult<HotKeywordDto>> searchHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/tag/hotkey/")
    Observable<JsonResult<HomeTagDto>> homeTag(@FieldMap Map<String, Object> params);

    /**
     * rank, homeRanking and getBookstoreHot post to this same endpoint with the same result type;
     * only the parameter map each caller builds can make their replies differ.
     */
    @FormUrlEncoded
    @POST("api/paihang/paihang/")
    Observable<PageResult<List<RankDto>, PageDto>> rank(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/paihang/paihang/")
    Observable<PageResult<List<RankDto>, PageDto>> homeRanking(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/index/custom/")
    Observable<JsonResult<List<BookstoreTabDto>>> bookstoreTab(@FieldMap Map<String, Object> params);

    /**
     * getBookstoreRecommend, getBookstoreNewPost and getBookstoreAnnouncement share this endpoint
     * and result type, so the three bookstore lists are told apart only by the fields in the map.
     */
    @FormUrlEncoded
    @POST("api/order/order/")
    Observable<PageResult<List<BookPostDto>, PageDto>> getBookstoreRecommend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/order/order/")
    Observable<PageResult<List<BookPostDto>, PageDto>> getBookstoreNewPost(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/order/order/")
    Observable<PageResult<List<BookPostDto>, PageDto>> getBookstoreAnnouncement(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/paihang/paihang/")
    Observable<PageResult<List<RankDto>, PageDto>> getBookstoreHot(@FieldMap Map<String, Object> params);

    /**
     * getPostList, getSectionList and forumList post to this same endpoint but decode the reply
     * three ways: a paged BookPostDto list, a SectionResult and an untyped JsonResult. Retrofit
     * picks the converter per method from its return type, so the three are independent on the
     * client, yet all three depend on the one reply shape the server sends.
     */
    @FormUrlEncoded
    @POST("api/thread/thread/")
    Observable<PageResult<List<BookPostDto>, PageDto>> getPostList(@FieldMap Map<String, Object> params);

    /**
     * Returns BookDetailResult itself rather than a JsonResult, as do forumBookDetailReply,
     * getSectionList, getBookList and getBookListDetail with their own types, so no JsonResult
     * wrapper is applied to these replies.
     */
    @FormUrlEncoded
    @POST("api/read/read/")
    Observable<BookDetailResult> forumPostDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/read/post/")
    Observable<BookReviewDto> forumBookDetailReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/author/author/")
    Observable<PageResult<List<HomePostDto>, PageDto>> getSameAuthorWorks(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/profile/show/")
    Observable<JsonResult<UserInfoDto>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * editUserInfo and resetPassword post forms to this same profile edit endpoint, and
     * updateAvatar sends a caller-built body to it; the server can tell them apart only by the
     * fields sent.
     */
    @FormUrlEncoded
    @POST("api/profile/edit/")
    Observable<JsonResult<Object>> editUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/profile/post/")
    Observable<PageResult<List<ThemeDto>, PageDto>> getReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/profile/thread/")
    Observable<PageResult<List<ThemeDto>, PageDto>> getTheme(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/profile/favor/")
    Observable<PageResult<List<ThemeDto>, PageDto>> getCollection(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/update/check/")
    Observable<JsonResult<CheckUpdateDto>> checkUpdate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/read/related/")
    Observable<JsonResult<List<BookPostDto>>> postRelated(@FieldMap Map<String, Object> params);

    /**
     * forumReadDetail and getChapterContent share this endpoint; the first leaves the payload as
     * Object, the second parses it into ChapterContentDto.
     */
    @FormUrlEncoded
    @POST("api/readatt/view/")
    Observable<JsonResult<Object>> forumReadDetail(@FieldMap Map<String, Object> params);

    /**
     * forumBookDetail, getBookChapter and bookChapter post to this same list endpoint and parse
     * one reply as BookDetailDto, OnlineChapterBean or an untyped Object, so these types must stay
     * in step with one server format.
     */
    @FormUrlEncoded
    @POST("api/readatt/list/")
    Observable<JsonResult<BookDetailDto>> forumBookDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/read/dig/")
    Observable<JsonResult<Object>> doLike(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/pathdb/")
    Observable<JsonResult<PostFilesDto>> getPostFiles(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/font/")
    Observable<JsonResult<List<FontListDto>>> getFontList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/list/")
    Observable<JsonResult<OnlineChapterBean>> getBookChapter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/list/")
    Observable<JsonResult<Object>> bookChapter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/view/")
    Observable<JsonResult<ChapterContentDto>> getChapterContent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/buy/")
    Observable<JsonResult<Object>> buyBook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/shujia/")
    Observable<PageResult<List<BookcaseDto>, PageDto>> getCollections(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/shujiaadd/")
    Observable<JsonResult<Object>> collectBook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/shujiadel/")
    Observable<JsonResult<Object>> deleteBookcase(@FieldMap Map<String, Object> params);

    /**
     * getReadHistory and bookCase share this endpoint: one decodes a paged BookcaseDto list, the
     * other keeps the payload untyped.
     */
    @FormUrlEncoded
    @POST("api/readatt/my/")
    Observable<PageResult<List<BookcaseDto>, PageDto>> getReadHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/my/")
    Observable<JsonResult<Object>> bookCase(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/readatt/del/")
    Observable<JsonResult<Object>> deleteReadHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/thread/thread/")
    Observable<SectionResult> getSectionList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/thread/typedb/")
    Observable<JsonResult<List<TypedbBean>>> getSectionClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/thread/thread/")
    Observable<JsonResult<Object>> forumList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/postnew/gettype/")
    Observable<JsonResult<List<BookSectionDto>>> getPostClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/paihang/type/")
    Observable<PageResult<List<RankDto>, PageDto>> detailClassifyWorks(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/paihang/typedb/")
    Observable<JsonResult<List<RankClassifyDto>>> rankClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/forum/forum/")
    Observable<JsonResult<SectionDto>> forum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/forum/jiaoliu/")
    Observable<JsonResult<SectionDto>> forumCommunicationClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/forum/xiaoshuo/")
    Observable<JsonResult<SectionDto>> forumNovelClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/attach/add/")
    Observable<JsonResult<Object>> fileAdd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/attach/del/")
    Observable<JsonResult<Object>> fileDelete(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/attach/attach/")
    Observable<JsonResult<Object>> fileList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/list/")
    Observable<BookListReqposeDto> getBookList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/del/")
    Observable<JsonResult<Object>> deleteBookList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/show/")
    Observable<BookListDetailDto> getBookListDetail(@FieldMap Map<String, Object> params);

    /**
     * Besides the form map, each element of aids and reasons is sent as its own repeated aids[] or
     * reasons[] field in list order, e.g. aids [7, 9] becomes aids[]=7&aids[]=9; an empty list
     * adds no field, and null elements are skipped, so keep both lists free of nulls if their
     * positions must line up.
     */
    @FormUrlEncoded
    @POST("api/shudan/add/")
    Observable<JsonResult<Object>> createBookList(@FieldMap Map<String, Object> params, @Field("aids[]") List<String> aids, @Field("reasons[]") List<String> reasons);

    /**
     * Encodes aids and reasons the same way as createBookList.
     */
    @FormUrlEncoded
    @POST("api/shudan/edit/")
    Observable<JsonResult<Object>> editBookList(@FieldMap Map<String, Object> params, @Field("aids[]") List<String> aids, @Field("reasons[]") List<String> reasons);

    @FormUrlEncoded
    @POST("api/shudan/shujia/")
    Observable<PageResult<List<BookListBookDto>, PageDto>> createBookListFromBookcase(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/shuku/")
    Observable<PageResult<List<BookListBookDto>, PageDto>> createBookListFromSearchBook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/dig/")
    Observable<JsonResult<Object>> recommendBookList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/shudan/like/")
    Observable<JsonResult<Object>> collectBookList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/qiniu/gettoken/")
    Observable<JsonResult<QiNiuDto>> getQiNiuInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/profile/edit/")
    Observable<JsonResult<Object>> resetPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/sms/password/")
    Observable<JsonResult<Object>> resetPasswordByCode(@FieldMap Map<String, Object> params);

    /**
     * everyDaySign returns an untyped payload; getSignInfo is the sign-in call here that yields a
     * typed SignDto.
     */
    @FormUrlEncoded
    @POST("api/qiandao/qiandao/")
    Observable<JsonResult<Object>> everyDaySign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/qiandao/my/")
    Observable<JsonResult<SignDto>> getSignInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/getpassword/mobile/")
    Observable<JsonResult<LoginResultDto>> forgetPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/getpassword/email/")
    Observable<JsonResult<LoginResultDto>> forgetPasswordEmail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/task/list/")
    Observable<JsonResult<List<SignTaskDto>>> signTaskList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/task/update/")
    Observable<JsonResult<Object>> signTaskComplete(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/task/finish/")
    Observable<JsonResult<Object>> signTaskFinish(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/vip/getcard/")
    Observable<JsonResult<List<RechargeCardDto>>> getRechargeCard(@FieldMap Map<String, Object> params);

    /**
     * Step 1 returns the VIP options as VipInfoDto and step 2 a PayDto, the same payment type
     * recharge returns; nothing here enforces the step order, as the interface keeps no state
     * between calls.
     */
    @FormUrlEncoded
    @POST("api/vip/buyinfo/")
    Observable<JsonResult<List<VipInfoDto>>> getUserBuyVipStep1(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/vip/getorder/")
    Observable<JsonResult<PayDto>> getUserBuyVipStep2(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/vip/info/")
    Observable<JsonResult<UserVipInfoDto>> getUserVipInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/credit/userpay/")
    Observable<JsonResult<PayDto>> recharge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/vip/card/")
    Observable<JsonResult<Object>> exchangeCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/job/buytopic/")
    Observable<JsonResult<Object>> buyTopic(@FieldMap Map<String, Object> params);

    /**
     * Decoded into PayResultDto; it takes only a form map, so which payment it checks is set by
     * the fields the caller sends.
     */
    @FormUrlEncoded
    @POST("api/credit/callback/")
    Observable<JsonResult<PayResultDto>> checkPayResult(@FieldMap Map<String, Object> params);

    @POST("api/gongdan/pic_upload/")
    @Streaming
    Observable<JsonResult<FeedbackUploadDto>> forumWorkUpload(@Body RequestBody file);

    @FormUrlEncoded
    @POST("api/download/check/")
    Observable<JsonResult<Object>> checkDownload(@FieldMap Map<String,Object> params);

    /**
     * postAttach, postBook, updateAvatar and reply follow the same pattern: the caller builds the
     * whole body, such as a multipart form, and Retrofit adds nothing to it.
     */
    @Streaming
    @POST("api/postnew/attach/")
    Observable<JsonResult<Object>> postAttach(@Body RequestBody body);

    @Streaming
    @POST("api/postnew/post/")
    Observable<JsonResult<Object>> postBook(@Body RequestBody body);

    @Streaming
    @POST("api/profile/edit/")
    Observable<JsonResult<Object>> updateAvatar(@Body RequestBody body);

    /**
     * Two post overloads reach the same endpoint with the same result type: this one form-encodes
     * a parameter map, the one below sends a prebuilt body.
     */
    @FormUrlEncoded
    @POST("api/post/new/")
    Observable<JsonResult<PublishResultDto>> post(@FieldMap Map<String, Object> params);

    @Streaming
    @POST("api/post/new/")
    Observable<JsonResult<PublishResultDto>> post(@Body RequestBody body);

    @Streaming
    @POST("api/post/reply/")
    Observable<JsonResult<Object>> reply(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/gongdan/reply/")
    Observable<JsonResult<Object>> gongDanReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/gongdan/view/")
    Observable<JsonResult<Object>> gongDanDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/gongdan/cid/")
    Observable<JsonResult<List<FeedbackClassifyDto>>> getFeedbackClassify(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/gongdan/post/")
    Observable<JsonResult<Object>> sendFeedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/gongdan/my/")
    Observable<PageResult<List<FeedbackRecordDto>, PageDto>> getFeedbackRecord(@FieldMap Map<String,Object> params);


    @FormUrlEncoded
    @POST("api/postnew/check/")
    Observable<JsonResult<Object>> checkBookName(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/postnew/analyse/")
    Observable<JsonResult<UploadBookDto>> analyse(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("api/postnew/attachdel/")
    Observable<JsonResult<Object>> deleteBook(@FieldMap Map<String, Object> params);

    /**
     * checkDownload and downloadFile hit separate endpoints; only downloadFile decodes a
     * DownloadDto, while checkDownload's payload stays untyped.
     */
    @FormUrlEncoded
    @POST("api/download/download/")
    Observable<JsonResult<DownloadDto>> downloadFile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/download/my/")
    Observable<PageResult<List<DownloadRecordDto>, PageDto>> downloadRecord(@FieldMap Map<String, Object> params);
}
