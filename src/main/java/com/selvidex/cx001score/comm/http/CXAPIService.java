/*
 * Declares the app's REST endpoints for Retrofit: each method maps to a path relative to the
 * Retrofit base URL and returns an RxJava Observable of a response bean. GET methods put their
 * arguments in the query string, @FormUrlEncoded POSTs send them as a form body, and updateAvatar
 * uploads one multipart part. Several paths are declared more than once with different result
 * types, constantly/getDetail most of all. The caller must pick the method whose bean matches the
 * payload the server returns for its arguments. With Retrofit's RxJava adapter, no request goes
 * out until the returned Observable is subscribed, and each new subscription sends the request
 * again.
 */
package com.selvidex.cx001score.comm.http;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.datas.bean.FHomeGameBeanModle;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.my.bean.Avatar;
import com.selvidex.cx001score.my.bean.CommInit;
import com.selvidex.cx001score.my.bean.Message;
import com.selvidex.cx001score.my.bean.User;
import com.selvidex.cx001score.my.wallet.bean.WalletDetailBean;
import com.selvidex.cx001score.news.bean.BannerList;
import com.selvidex.cx001score.news.bean.Navigate;
import com.selvidex.cx001score.news.bean.NewsDetail;
import com.selvidex.cx001score.news.bean.NewsList;
import com.selvidex.cx001score.score.basketballdetail.apibean.BGame;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTechDataBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTechStatModelBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTechStat;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTechStatModelBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLive;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLiveModelBean;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BAllSchedule;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BCareSchedule;
import com.selvidex.cx001score.score.footballdetail.model.FootballSquadInfoBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FInfo;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FLineup;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FStatModelBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLiveModelBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.LiveVedio;
import com.selvidex.cx001score.score.footballscore.apibean.FAllSchedule;
import com.selvidex.cx001score.score.footballscore.apibean.FCareSchedule;
import com.selvidex.cx001score.score.footballscore.apibean.FootballGameDetailModel;
import com.selvidex.cx001score.score.model.SportLeagueInfoModel;
import com.selvidex.cx001score.score.model.SportMathchInfoModel;
import com.selvidex.cx001score.score.model.SportTeamInfoModel;
import com.selvidex.cx001score.score.model.apibean.BScoreSchedule;
import com.selvidex.cx001score.score.model.apibean.Choose;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.apibean.FScoreSchedule;
import com.selvidex.cx001score.score.model.bean.Odds;
import com.selvidex.cx001score.score.search.bean.HotSearchModelBean;
import com.selvidex.cx001score.score.search.bean.KeyWordSearchModel;
import com.selvidex.cx001score.score.search.bean.SearchFootballSchedule;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 普通接口服务,定义接口,可以自行修改接口类型
 */

public interface CXAPIService {

    /**资讯接口*/

    // 获取资讯列表
    @GET("report/indexnew")
    Observable<NewsList> getNewsList(@Query("p") int p);

    // 获取轮播
    @GET("report/slidenews")
    Observable<BannerList> getBanner();

    // 获取资讯导航
    @GET("report/navigations")
    Observable<Navigate> getNavigates();

    // 通过分类id获取资讯列表
    @GET("report/catenews")
    Observable<NewsList> getNewsListByCateId(@Query("tag_id") int tag_id,
                                             @Query("p") int p);

    // 获取资讯详情
    @GET("report/substance")
    Observable<NewsDetail> getNewsDetail(@Query("report_id") int report_id, @Query("p") int p);

    // 阅读量
    @GET("report/addclick")
    Observable<CXBaseResponse> readReport(@Query("report_id") int report_id);

    // 资讯评论
    @FormUrlEncoded
    @POST("user/review")
    Observable<CXBaseResponse> commentReport(@FieldMap HashMap<String, String> params);

    // 关注联赛模块
    // 获取联赛关注接口
    @GET("live/favorite")
    Observable<FCareSchedule> getFCarelist(@Query("type") int type);

    /**
     * Same GET live/favorite endpoint as getFCarelist; only the declared result type differs, so
     * the same URL is decoded into BCareSchedule instead of FCareSchedule. Pass the type value
     * whose response matches this bean: Gson fills fields by JSON name and leaves fields absent
     * from the JSON at their defaults, so a mismatch can show up as empty data rather than an
     * error.
     */
    @GET("live/favorite")
    Observable<BCareSchedule> getBCarelist(@Query("type") int type);

    // 用户关注赛事接口
    @FormUrlEncoded
    @POST("user/collection")
    Observable<Collect> collectGame(@Field("type") int type, @Field("game_id") long game_id);

    // 取消关注赛事接口
    @FormUrlEncoded
    @POST("user/delction")
    Observable<Collect> delctionGame(@Field("type") int type, @Field("game_id") long game_id);

    // 将关注的赛事全部取消
    @POST("user/delall")
    Observable<CXBaseResponse> delctionAllGame();

    // 赛程接口模块
    // 赛事筛选
    @GET("live/fchoose")
    Observable<Choose> getFChoose(@Query("type") int type, @Query("mode") int mode, @Query("date") String date);

    /**
     * Basketball twin of getFChoose on live/bchoose with the same three query parameters. The int
     * arguments are always sent, 0 included. Retrofit percent-encodes date as given, and a null
     * date is dropped from the query string entirely rather than sent as an empty value.
     */
    @GET("live/bchoose")
    Observable<Choose> getBChoose(@Query("type") int type, @Query("mode") int mode, @Query("date") String date);

    // 比分直播列表
    // 足球
    @GET("live/fschedule")
    Observable<FScoreSchedule> getFSchedule(@Query("type") int type, @Query("date") String date,
                                            @Query("p") int p,
                                            @Query("com_ids") String com_ids);

    // 足球全部接口

    @GET("live/fschedule")
    Observable<FAllSchedule> getFAllLiveSchedule(@Query("com_ids") String com_ids, @Query("p") int p);

    // 篮球全部接口

    @GET("live/bschedule")
    Observable<BAllSchedule> getBAllLiveSchedule(@Query("com_ids") String com_ids, @Query("p") int p);
    // 篮球
    @GET("live/bschedule")
    Observable<BScoreSchedule> getBLiveSched(@Query("type") int type,
                                            @Query("date") String date,
                                            @Query("p") int p,
                                            @Query("com_ids") String com_ids);

    // 足球&篮球直播页面赔率接口
    @GET("game/fodds")
    Observable<Odds> getFOdds(@Query("game_id") long game_id);

    /**
     * Basketball odds on game/bodds, decoded into the same Odds bean as getFOdds, so both replies
     * must fit that bean's fields. The long game_id is written as decimal text, so an id above the
     * int range, such as 3000000000, goes out intact as game_id=3000000000.
     */
    @GET("game/bodds")
    Observable<Odds> getBOdds(@Query("game_id") long game_id);

    // 足球&篮球开始直播接口
    @GET("live/flive")
    Observable<LiveVedio> getFLiveUrl(@Query("game_id") long game_id);

    /**
     * Goes to live/faction rather than live/flive, yet decodes into the same LiveVedio bean as
     * getFLiveUrl and getBActionUrl. All three replies must therefore carry the fields that bean
     * reads. The long id is sent as a query value, just as in the other game endpoints.
     */
    @GET("live/faction")
    Observable<LiveVedio> getFActionUrl(@Query("game_id") long game_id);

    /**
     * Basketball counterpart of getFActionUrl on live/baction. This interface has no basketball
     * version of getFLiveUrl, only this action endpoint.
     */
    @GET("live/baction")
    Observable<LiveVedio> getBActionUrl(@Query("game_id") long game_id);

    // 足球&篮球直播页面情报接口
    @GET("game/freport")
    Observable<FInfo> getFReport(@Query("game_id") long game_id);

    /**
     * Basketball report from game/breport, decoded into FInfo, the same bean the football
     * getFReport uses. Gson ignores any JSON fields in this reply that FInfo does not declare.
     */
    @GET("game/breport")
    Observable<FInfo> getBReport(@Query("game_id") long game_id);

    // 足球直播页面阵容接口
    @GET("game/flineup")
    Observable<FLineup> getFLineup(@Query("game_id") long game_id);

    // 篮球技术统计接口
    @GET("game/bplayer_stats")
    Observable<BTechStat> getBTechStat(@Query("game_id") long game_id);

    // 篮球文字直播接口
    @GET("game/blive_text")
    Observable<BTextLive> getBLiveText(@Query("game_id") long game_id);

    // 钱包明细接口
    @POST("user/finance")
    @FormUrlEncoded
    Observable<WalletDetailBean> sendFinanceRequest(@Field("page") int page);

    // 单场赛事接口
    @GET("game/fgames")
    Observable<FGames> getFGames(@Query("game_id") long game_id);

    // 单场篮球赛事接口
    @GET("game/bgames")
    Observable<BGame> getBGames(@Query("game_id") long game_id);

    // 意见反馈接口
    @FormUrlEncoded
    @POST("sp/feedback")
    Observable<CXBaseResponse> feedback(@Field("contact") String contact,
                                        @Field("info") String info);

    // 本地账号登录
    @FormUrlEncoded
    @POST("account/login")
    Observable<User> login(@Field("phone") String phone, @Field("password") String password);

    // 获取app初始化信息
    @GET("common/init")
    Observable<CommInit> init();

    /**
     * 发送请求，返回 真实数据
     * @param type
     * @param task
     * @param gameId
     * @return
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<FTextLiveModelBean> sendFtextLive(@Field("type") String type,
                                                 @Field("task") String task,
                                                 @Field("game_id") String gameId);
    /**
     * Form POST to constantly/getComList with two String fields. Retrofit form-encodes each value,
     * so characters such as commas or spaces in com_ids are percent-escaped on the wire. A null
     * argument leaves that field out of the body instead of sending it empty, so passing an empty
     * string and passing null are not the same request.
     */
    @POST("constantly/getComList")
    @FormUrlEncoded
    Observable<SportLeagueInfoModel> sendGetComListRequest(
            @Field("type") String type,
            @Field("com_ids") String com_ids);
    /**
     * One of six methods posting to constantly/getDetail with the same type, task and game_id
     * fields; the others are sendFtextLive, sendFLiveDetail, sendFteamState, sendTechStateRequest
     * and sendTeamTechStateRequest. The reply's shape depends on type and task, while the method
     * only fixes the bean. Each method must therefore be called with the values whose reply
     * matches its own bean. game_id is a String here, unlike the long ids on the game/ GET
     * endpoints, so callers holding a long must convert it first.
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<BTextLiveModelBean> sendBTextLiveRequest(@Field("type") String type,
                                                 @Field("task") String task,
                                                 @Field("game_id") String gameId);

    /**
     * 发球队信息请求
     * @param type
     * @param team_ids
     * @return
     */
    @POST("constantly/getTeamList")
    @FormUrlEncoded
    Observable<SportTeamInfoModel> sendGetTeamListRequest(
            @Field("type") String type,
            @Field("team_ids") String team_ids);

    /**
     * 赛程接口
     * @param type
     * @return
     */
    @POST("constantly/getGameList")
    @FormUrlEncoded
    Observable<SportMathchInfoModel> sendGetGameListRequest(@Field("type") String type);

    /**
     * Another constantly/getDetail POST, decoded into FootballGameDetailModel. getFootDetail
     * returns the same bean but fetches by GET from live/fDetail with game_id in the query string,
     * so there are two routes to one model. A change to that bean affects both.
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<FootballGameDetailModel> sendFLiveDetail(@Field("type") String type,
                                                        @Field("task") String task,
                                                        @Field("game_id") String gameId);

    /**
     * 发送阵容请求
     * @param gameId
     * @return
     */
    @POST("game/flineup")
    @FormUrlEncoded
    Observable<FootballSquadInfoBean> sendFlieupRequest(@Field("game_id") String gameId);

    /**
     * 发送请求，返回 足球技术统计 真实数据
     * @param type
     * @param task
     * @param gameId
     * @return
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<FStatModelBean> sendFteamState(@Field("type") String type,
                                              @Field("task") String task,
                                              @Field("game_id") String gameId);


    /**
     * 发送请求，返回 篮球技术统计 真实数据
     * @param type
     * @param task
     * @param gameId
     * @return
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<BTechStatModelBean> sendTechStateRequest(@Field("type") String type,
                                                        @Field("task") String task,
                                                        @Field("game_id") String gameId);
    /**
     * 发送请求，返回篮球球队技术统计真实数据
     * @param type
     * @param task
     * @param gameId
     * @return
     */
    @POST("constantly/getDetail")
    @FormUrlEncoded
    Observable<BTeamTechStatModelBean> sendTeamTechStateRequest(@Field("type") String type,
                                                        @Field("task") String task,
                                                        @Field("game_id") String gameId);


    /**
     * GET game/bstat with the id as a long query value, decoded into BTeamTechDataBean. This route
     * is separate from sendTeamTechStateRequest, which posts to constantly/getDetail and returns
     * BTeamTechStatModelBean. The two beans are distinct types, so code that switches between them
     * must change its data handling as well.
     */
    @GET("game/bstat")
    Observable<BTeamTechDataBean> getBStat(@Query("game_id") long gameId);



    /**
     * 发送聊天消息
     * @param type
     * @param user_id
     * @param groupId
     * @param sClientId
     * @param msg
     * @param token
     * @return
     */
    @POST("socket/chat")
    @FormUrlEncoded
    Observable<CXBaseResponse> speakMessage(@Field("type") String type,
                                            @Field("user_id") int user_id,
                                            @Field("group_id") long groupId,
                                            @Field("client_id") String sClientId,
                                            @Field("message") String msg,
                                            @Field("token") String token);


    /**
     * 直播聊天初始化
     * @param type 类型(1 足球;2 篮球)
     * @param login_token
     * @param game_id  赛事id
     * @param client_id
     * @return
     */
    @POST("socket")
    @FormUrlEncoded
    Observable<CXBaseResponse> sendRequestSocket(@Field("type") String type,
                                            @Field("token") String login_token,
                                            @Field("game_id") long game_id,
                                            @Field("client_id") String client_id);




    /**
     * 检查第三方账号是否已绑定
     * @param client_id 第三方ID
     * @return
     */
    @POST("account/isbang")
    @FormUrlEncoded
    Observable<CXBaseResponse> checkBind(@Field("openid") String client_id);
    /**
     * 确认手机号是否存在并登录
     * @param phone 手机号码
     * @param code
     * @param openid 第三方ID
     * @return
     */
    @POST("account/isexist")
    @FormUrlEncoded
    Observable<User> checkAcctExist(@Field("phone") String phone,
                                    @Field("code") String code,
                                    @Field("openid") String openid);

    /**
     *
     * @param code
     * @param agree
     * @param phone 手机号码
     * @param password
     * @param openid
     * @return
     */
    @POST("account/register")
    @FormUrlEncoded
    Observable<CXBaseResponse> register3(@Field("code") String code,
                                        @Field("agree") int agree,
                                        @Field("phone") String phone,
                                        @Field("password") String password,
                                         @Field("openid") String openid);

    /**
     * 注册
     * @param code
     * @param agree
     * @param phone 手机号码
     * @param password
     * @return
     */
    @POST("account/register")
    @FormUrlEncoded
    Observable<CXBaseResponse> register(@Field("code") String code,
                                        @Field("agree") int agree,
                                        @Field("phone") String phone,
                                        @Field("password") String password);


    /**
     * 忘记密码
     * @param phone 手机号码
     * @return
     */
    @POST("account/forgetpwd")
    @FormUrlEncoded
    Observable<CXBaseResponse> forgetpwd(@Field("phone") String phone);


    /**
     * 重置密码
     * @param phone
     * @param code
     * @param pwd
     * @param cfmpwd
     * @return
     */
    @POST("account/resetpwd")
    @FormUrlEncoded
    Observable<CXBaseResponse> resetPwd(@Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("password") String pwd,
                                        @Field("confirmpwd") String cfmpwd);
    /**
     * 第三方登录
     * @param type
     * @param openID
     * @param icon
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("account/openid")
    Observable<User> loginByUM(@Field("type") String type,
                       @Field("openid") String openID,
                                      @Field("avatar") String icon,
                                      @Field("username") String nickName);


    /**
     * 登出
     * @param loginToken
     * @return
     */
    @POST("account/logout")
    @FormUrlEncoded
    Observable<CXBaseResponse> logout(@Field("login_token") String loginToken);


    /**
     * 获取手机验证码
     * @param phone
     * @return
     */
    @POST("common/sendcode")
    @FormUrlEncoded
    Observable<CXBaseResponse> getPhoneCode(@Field("phone") String phone);

     /**
      * Form POST to user/bandphone with phone, password and code. Unlike logout or speakMessage,
      * this signature has no token field, so the request parameters do not name the account being
      * changed. Retrofit drops any null argument from the form body rather than sending it empty.
      */
     @POST("user/bandphone")
    @FormUrlEncoded
    Observable<CXBaseResponse> bandphone(@Field("phone") String phone,
                               @Field("password") String password,
                               @Field("code") String code);

    /**
     * 首页活动弹窗接口
     * @return
     */
    @GET("init/activity")
    Observable<ActivityInfoBeanModel> activity();

    /**
     * GET data/getSeasonDetail with an int season_id. Because the parameter is a primitive it is
     * always present, and 0 is sent as season_id=0 rather than omitted.
     */
    @GET("data/getSeasonDetail")
    Observable<LeagueDataModle> getSeasonDetail(@Query("season_id") int season_id);

    /**
     * Parameterless GET to data/getHotSearch. Every call requests the identical URL, so results
     * differ only by what the server returns at that moment.
     */
    @GET("data/getHotSearch")
    Observable<HotSearchModelBean> getFHotSearchData();

    /**
     * Form POST to data/searchGame. name is a String and is dropped from the body when null. type
     * and id are primitives and are always sent, so a caller without an id still sends id=0 rather
     * than leaving it out.
     */
    @POST("data/searchGame")
    @FormUrlEncoded
    Observable<SearchFootballSchedule> getFSearchGameData(@Field("name") String name,@Field("type") int type, @Field("id") int id);


    /**
     * GET data/searchMatch with the raw keyword. Retrofit percent-encodes the value as UTF-8, so a
     * keyword with spaces or non-ASCII text, such as Chinese characters, reaches the server
     * encoded. A null keyword drops the parameter entirely.
     */
    @GET("data/searchMatch")
    Observable<KeyWordSearchModel> getFSearchMatchData(@Query("keyword") String keyword);

    /**
     * 首页初始化赛程
     * @return
     */
    @GET("data/getZoneCountryComs")
    Observable<FHomeGameBeanModle> getInitHomeData();

    /**
     * 获取足球详情
     * @return
     */
    @GET("live/fDetail")
    Observable<FootballGameDetailModel> getFootDetail(@Query("game_id") String game_id);



    /******************************* 用户中心 ******************************************************/


    /**
     * 用户更新头像接口
     * @return
     */
    @Multipart
    @POST("user/setavatar")
    Observable<Avatar> updateAvatar(@Part MultipartBody.Part file);


    /**
     * 用户更新昵称
     * @param nickname
     * @return
     */
    @POST("user/changenickname")
    @FormUrlEncoded
    Observable<CXBaseResponse> updateNickname(@Field("nickname")String nickname);


    /**
     * 性别修改
     * @param sex
     * @return
     */
    @POST("user/changesex")
    @FormUrlEncoded
    Observable<CXBaseResponse> updateSex(@Field("sex")int sex);


    /**
     * 签名修改
     * @param sign
     * @return
     */
    @POST("user/changesign")
    @FormUrlEncoded
    Observable<CXBaseResponse> updateSign(@Field("sign")String sign);


    /**
     * 修改手机号接口
     * @param phone
     * @param newPhone
     * @param code
     * @return
     */
    @POST("user/changephone")
    @FormUrlEncoded
    Observable<CXBaseResponse> updatePhone(@Field("phone")String phone,
                                           @Field("newphone")String newPhone,
                                           @Field("code")String code);

    /**
     * 删除所有消息
     * @return
     */
    @GET("user/clearmsg")
    Observable<CXBaseResponse> clearAllMsg();

    /**
     * 删除单条消息
     * @param msgId
     * @return
     */
    @POST("user/delmsg")
    @FormUrlEncoded
    Observable<CXBaseResponse> deleteSingleMsg(@Field("id")String msgId);


    /**
     * 点赞
     * @param msgId 消息id
     * @param type
     * @return
     */
    @POST("user/reviewrecord")
    @FormUrlEncoded
    Observable<CXBaseResponse> dianZan(@Field("review_id")String msgId, @Field("type")String type);


    /**
     * 举报
     * @param msgId
     * @param info
     * @return
     */
    @POST("user/reviewwarning")
    @FormUrlEncoded
    Observable<CXBaseResponse> jubao(@Field("review_id")String msgId, @Field("info")String info);



    /**
     * 提现接口
     * @param money 提现金额
     * @param real_name 用户的姓名
     * @param account
     * @return
     */
    @POST("user/withdraw")
    @FormUrlEncoded
    Observable<CXBaseResponse> withdraw(@Field("money")double money,
                                        @Field("real_name")String real_name,
                                        @Field("account")String account);


    /**
     * 获取消息列表
     * @param page
     * @return
     */
    @GET("user/getmsg")
    Observable<Message> getMyMsg(@Query("p") String page);


    /**
     * 第三方绑定
     * @param type
     * @param client_id
     * @param userNickname
     * @return
     */
    @POST("user/relation")
    @FormUrlEncoded
    Observable<CXBaseResponse> relation(@Field("type")String type,
                                          @Field("openid")String client_id,
                                          @Field("username")String userNickname);

    /**
     * 第三方解除绑定
     * @param type
     * @return
     */
    @POST("user/relieveopenid")
    @FormUrlEncoded
    Observable<CXBaseResponse> relieveopenid(@Field("type") String type);


    /**
     * 获取关于我们信息
     * @return
     */
    @GET("sp/about")
    Observable<CXBaseResponse> getAboutUs();

}
