/*
 * Wraps the backend routes the app calls in static methods. Each method builds an OkGo GET or POST
 * request, attaches the caller's values as named parameters and starts it asynchronously, so it
 * returns at once and the reply reaches only the supplied callback. Most methods send a token
 * parameter, and the StringCallback receives the raw response body, which the caller must parse.
 * The several POST methods send form fields in the body, and the report upload is forced to
 * multipart. The last method instead downloads a file to local storage and adapts OkGo's file
 * callback to DownloadFileCallBack.
 */
package com.torvavex.douyin.api;

import android.util.Log;

import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * The class has only static methods and no fields, so callers share no client-side state and the
 * order of calls is not enforced here.
 */
public class CuckooApiUtils {
    /**
     * Sends only the token to the tools route, and the callback receives whatever string the
     * server returns.
     */
    public static void requestGetUploadFileSign(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/tools/qiniuToken")
                .params("token", token);
        // execute starts the call asynchronously, so this method returns before the network work
        // ends, and failures arrive through the callback's error path rather than being thrown
        // here.
        request.execute(callback);
    }

    /**
     * page is an int that OkGo turns into decimal text in the query string, so page 2 goes out as
     * page=2 next to the token and vid.
     */
    public static void requestGetVideoCommentList(String token,String vid,int page,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/comment/lists")
                .params("token", token)
                .params("vid", vid)
                .params("page", page);
        request.execute(callback);
    }
    /**
     * content is sent under the key c_content, and atUid and atName go under at_uid and at_name.
     * Because this is a GET, every value, including the comment text, travels URL-encoded in the
     * query string.
     */
    public static void requestAddVideoCommon(String uid,String token,String nickname,String vid,String content,String atUid,String atName,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/comment/add")
                .params("token", token)
                .params("vid", vid)
                .params("uid", uid)
                .params("nickname", nickname)
                .params("c_content", content)
                .params("at_uid", atUid)
                .params("at_name", atName);
        request.execute(callback);
    }

    /**
     * cId is sent under the key c_id together with vid, uid and the token, and the argument order
     * differs from the comment add and list methods above.
     */
    public static void requestCommentDel(String vid,String uid,String cId,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/comment/del")
                .params("vid", vid)
                .params("uid", uid)
                .params("c_id", cId)
                .params("token", token);
        request.execute(callback);
    }



    /**
     * The argument order is page then token, while requestGetHotLive takes token then page, so
     * swapping the two fails to compile only because their types differ.
     */
    public static void requestGetVideoList(int page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/video/videolist")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Takes the same page and token as requestGetVideoList and differs only in the route, so the
     * reply format depends on the follow route.
     */
    public static void requestGetTabFollowList(int page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/follow/lists")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }
    /**
     * Sends the target user id under touid, and cancelFollowUser below sends the identical
     * parameters to the matching del route.
     */
    public static  void requestFollowUser(String touid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/follow/add")
                .params("touid", touid)
                .params("token", token);
        request.execute(callback);
    }


    //获取vip观看视频的次数
    public static  void requestWatchVideoCount(String token,StringCallback callback){
        // Takes only the token, so the server must identify the user from it alone.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/video/vipWatchVideoCount")
                .params("token", token);
        request.execute(callback);
    }

    //更新vip观看视频的次数
    public static  void requestvipWatchVideoCountAdd(String token,StringCallback callback){
        // Has the same parameter shape as requestWatchVideoCount, and only the route differs, so
        // the compiler cannot catch a mix-up between the two.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/video/vipWatchVideoCountAdd")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * It mirrors requestFollowUser with the same touid and token, and it differs only in the
     * route.
     */
    public static  void cancelFollowUser(String touid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/follow/del")
                .params("touid", touid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Sends the video id under vid. requestLikeAdd further down builds exactly the same request.
     */
    public static  void requestLike(String vid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/like/add")
                .params("vid", vid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Builds exactly the same request as requestLikeDel further down.
     */
    public static  void requestDleLike(String vid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/like/del")
                .params("vid", vid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * title is passed as given, and any encoding of special characters is left to OkGo's
     * query-string building.
     */
    public static  void requestStartLive(String token,String title,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/add")
                .params("title", title)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Looks up the user named by uid. requestUserInfo further down takes only the token and uses a
     * different route.
     */
    public static  void requestGetUserInfo(String token,String uid,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/userinfo/info")
                .params("uid", uid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Takes only the token, and the callback receives the raw reply string.
     */
    public static  void requestGetIMSign(String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/tools/qcloudsig")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * The signature puts the token before page, the reverse of requestGetVideoList, and page is an
     * int, so it is sent as its decimal text.
     */
    public static void requestGetHotLive(String token,int page,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/lists")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * This is a paged list, and the page int becomes query text as in the other int-paged methods.
     */
    public static void get_bank_list(String token, int page, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/get_bank_list")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Sends only the token, and what the route returns is left to the caller to parse.
     */
    public static void get_pay_vip(String token,  StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/vip/pay_vip")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * orderid and payPsd are forwarded unchanged under orderid and pay_psd.
     */
    public static void vip_coin_check(String token, String orderid, String payPsd, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/pay/vip_coin_check")
                .params("token", token)
                .params("orderid", orderid)
                .params("pay_psd", payPsd);
        request.execute(callback);
    }

    /**
     * inviteCode is sent under the snake_case key invite_code.
     */
    public static void setUserInvitation(String token, String inviteCode, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/setUserInvitation")
                .params("token", token)
                .params("invite_code", inviteCode);
        request.execute(callback);
    }

    //获取用户绑定的是支付宝
    public static void get_alipay_list(String token, int page, StringCallback callback) {
        // Paged by an int page in the same way as get_bank_list, and it differs only in the route.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/alipay/get_alipay_list")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    //获取用户提现银行卡转钱明细
    public static void get_bank_transfer_list(String token, int page, StringCallback callback) {
        // Has the same parameter shape as get_bank_list and get_alipay_list, with only the route
        // different.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/transfer_list")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    //关闭直播接口

    public static  void requestDoCloseLive(String lid,String token,StringCallback callback){

        // lid is forwarded unchanged. requestEnterLiveRoom below takes the same two values but in
        // the order token then lid.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/stop")
                .params("lid", lid)
                .params("token", token);
        request.execute(callback);
    }

    public static  void requestEnterLiveRoom(String token,String lid,StringCallback callback){
        // The arguments come in token then lid order, while requestDoCloseLive takes lid first,
        // and both are Strings, so swapping them compiles without complaint.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/member_join")
                .params("lid", lid)
                .params("token", token);
        request.execute(callback);
    }

    public static  void requestGetGiftList(String token,StringCallback callback){
        // Takes only the token, and no paging is sent.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/giftlist")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * gid is an int and goes out as decimal text, while lid and toUserId are Strings, with
     * toUserId sent under to_user_id.
     */
    public static  void requestSendGift(String token,String lid,String toUserId,int gid,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/live/gift_to")
                .params("token", token)
                .params("gid", gid)
                .params("lid", lid)
                .params("to_user_id", toUserId);
        request.execute(callback);
    }

    public static  void requestGetInitInfo(StringCallback callback){
        // This is the only request here that sends no parameters at all, not even the token.
        // requestInit further down uses a different route and does send the token.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/init/index");
        request.execute(callback);
    }

    /**
     * ptId and crId are sent under pt_id and cr_id, and the token is added last.
     */
    public static  void requestPay(String token,String ptId,String crId,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/pay/order_add")
                .params("pt_id", ptId)
                .params("cr_id", crId)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Unlike the int-paged methods, page is a String here and is sent verbatim, so the caller must
     * pass an already formatted number such as "1".
     */
    public  static  void requestMsgComment(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/message/comments")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same String page and token as requestMsgComment, with only the route different.
     */
    public  static  void requestMsgAtMe(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/message/atlists")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same shape as requestMsgComment, so only the route selects which message list is
     * returned.
     */
    public  static  void  requestMsgLike(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/message/likes")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Covers the caller's own fans. requestUserMsgFans adds a uid and uses the userinfo route for
     * another user.
     */
    public static void  requestMsgFans(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/fans")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * uid goes between page and token, and all three are Strings.
     */
    public static void  requestUserMsgFans(String page,String uid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/userinfo/fans")
                .params("page", page)
                .params("uid", uid)
                .params("token", token);
        request.execute(callback);
    }
    /**
     * Has the same String page and token as requestMsgFans, but it goes to the follow route of the
     * user path.
     */
    public static void requestUserFollow(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/follow")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }
    /**
     * Is the uid-based counterpart of requestUserFollow on the userinfo path, like
     * requestUserMsgFans.
     */
    public static void requestUserFollowByUid(String page,String uid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/userinfo/follow")
                .params("page", page)
                .params("uid", uid)
                .params("token", token);
        request.execute(callback);
    }

    //----------发现
    public static  void requestDiscoverLists(String ccsize,String mcsize,String token,StringCallback callback){
        // ccsize and mcsize are Strings that are sent verbatim under their own names, and no page
        // is sent.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/lists")
                .params("ccsize", ccsize)
                .params("mcsize", mcsize)
                .params("token", token);
        request.execute(callback);
    }
    /**
     * The discover methods from here down to requestDiscoverVideo take the same String page,
     * keyword and token, and only the route after discover differs.
     */
    public static  void requestDiscoverComposite(String page,String keyword,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/composite")
                .params("page", page)
                .params("keyword", keyword)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same parameters as requestDiscoverComposite, sent to the user route.
     */
    public static  void requestDiscoverUser(String page,String keyword,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/user")
                .params("page", page)
                .params("keyword", keyword)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same parameters as requestDiscoverComposite, sent to the music route.
     */
    public static  void requestDiscoverMusic(String page,String keyword,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/music")
                .params("page", page)
                .params("keyword", keyword)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same parameters as requestDiscoverComposite, sent to the challenge route.
     */
    public static  void requestDiscoverChallenge(String page,String keyword,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/challenge")
                .params("page", page)
                .params("keyword", keyword)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same parameters as requestDiscoverComposite, sent to the video route.
     */
    public static  void requestDiscoverVideo(String page,String keyword,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/discover/video")
                .params("page", page)
                .params("keyword", keyword)
                .params("token", token);
        request.execute(callback);
    }

    //-----------发布视频之配乐

    public static  void requestMusicTypelist(String token,StringCallback callback){
        // Takes only the token, and the list is not paged.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/music/typelist")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Sends a String page, so the caller formats the number, as with the message methods.
     */
    public static  void requestMusicLists(String page,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/music/lists")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    //获取收藏的音乐列表
    public static  void requestMusicFavorite(String page,String token,StringCallback callback){
        // Has the same String page and token shape as requestMusicLists.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/music/favorite")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * mId is sent under m_id. requestMusicFavoriteDelete sends the same key to the del route.
     */
    public static  void requestMusicFavoriteAdd(String mId,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/music/favorite_add")
                .params("m_id", mId)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * It mirrors requestMusicFavoriteAdd with the same m_id and token.
     */
    public static  void requestMusicFavoriteDelete(String mId,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/music/favorite_del")
                .params("m_id", mId)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Sends only city to the edit route, so no other profile field is included in this request.
     */
    public static  void requestUserEditCity(String city,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/edit")
                .params("city", city)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Builds exactly the same request as requestLike, using the same route and parameters.
     */
    public static  void requestLikeAdd(String vid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/like/add")
                .params("vid", vid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Builds exactly the same request as requestDleLike.
     */
    public static  void requestLikeDel(String vid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/like/del")
                .params("vid", vid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * cid is sent under the key cid on the message path.
     */
    public static  void requestCommentLike(String cid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/message/give_like")
                .params("cid", cid)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * The first argument is sent under the key cid, even though this route sits on the user path.
     */
    public static  void requestUserLikevideo(String cid,String token,StringCallback callback){
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/likevideo")
                .params("cid", cid)
                .params("token", token);
        request.execute(callback);
    }


    /**
     * vid is written to the debug log under tag ly before the request is built.
     */
    public static  void requestVideoDel(String vid,String token,StringCallback callback){
        Log.d("ly","vid:"+vid);
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/video/del")
                .params("vid", vid)
                .params("token", token);
        request.execute(callback);
    }

    public static  void requestInit(String token,StringCallback callback){
        // Unlike requestGetInitInfo, this sends the token and uses a different route.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/init")
                .params("token", token);
        request.execute(callback);
    }

    public static  void requestVideoType(String type,String token,StringCallback callback){
        // type is forwarded verbatim to the report index route, together with the token.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/report/index")
                .params("type", type)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Takes only the token, and parsing the reply is left to the callback.
     */
    public static void requestIsCertification(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/get_is_certification")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Has the same shape as requestIsCertification, with a different route.
     */
    public static void requestIsSetupPayPassword(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/get_psd")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * This is a POST over https, so OkGo sends the token, user_car and user_name as form fields in
     * the body rather than in the query string.
     */
    public static void addCertification(String token, String userCar, String userName, StringCallback callback) {
        PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/bank/add_certification")
                .params("token", token)
                .params("user_car", userCar)
                .params("user_name", userName);
        request.execute(callback);
    }

    /**
     * This is a POST, so tel, password and code travel as form fields, and they are sent under
     * exactly those names.
     */
    public static void changePayPassword(String token, String tel, String password, String code, StringCallback callback) {
        PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/bank/upd_pay_psd")
                .params("token", token)
                .params("tel", tel)
                .params("password", password)
                .params("code", code);
        request.execute(callback);
    }

    /**
     * Takes only the token.
     */
    public static void requestVipData(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/vip/index")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Takes only the token and calls the gat_wallet route by that exact name.
     */
    public static void requestWalletData(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/wallet/gat_wallet")
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Takes only the token, and the list is not paged, unlike get_bank_list.
     */
    public static void requestBankList(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/get_bank")
                .params("token", token);
        request.execute(callback);
    }

    public static void requestUpdBank(String token,String memberBankCardId, StringCallback callback) {
        // memberBankCardId is sent under member_bank_card_id.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/upd_bank")
                .params("token", token)
                .params("member_bank_card_id",memberBankCardId);
        request.execute(callback);

    }

    /**
     * Takes only the token and is a GET, while the withdrawal submit below is a POST.
     */
    public static void requestbankWithdrawal(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/bank_withdrawal")
                .params("token", token);
        request.execute(callback);
    }

    //提交银行卡提现
    public static void add_bank_withdrawal(String token, String bankCard, String bankId, String money, String bankPsd, StringCallback callback) {
        // The signature takes bankCard before bankId, but requestBindBank takes bankId first, so
        // argument order must be checked per method. money is sent as the caller's String,
        // unchanged.
        PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/bank/add_bank_withdrawal")
                .params("token", token)
                .params("bank_id", bankId)
                .params("bank_card", bankCard)
                .params("money", money)
                .params("bank_psd", bankPsd);
        request.execute(callback);
    }

    /**
     * Takes only the token and uses the GET route of the alipay path.
     */
    public static void request_cash_out_alipay_data(String token, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/alipay/get_alipay")
                .params("token", token);
        request.execute(callback);
    }

    //提交支付宝提现
    public static void submit_cash_out_alipay(String token, String pay, String payName, String money, String bankPsd, StringCallback callback) {
        // pay and payName go under pay and pay_name. The password travels in bank_psd, the same
        // key that the bank withdrawal uses.
        PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/alipay/add_alipay_withdrawal")
                .params("token", token)
                .params("pay", pay)
                .params("pay_name", payName)
                .params("money", money)
                .params("bank_psd", bankPsd);
        request.execute(callback);
    }

    public static void requestBankTypeList(String token, StringCallback callback) {
        // Takes only the token.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/bank_type")
                .params("token", token);
        request.execute(callback);
    }

    public static void requestCommunityData(String token, StringCallback callback) {
        // Takes only the token.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/association/count")
                .params("token", token);
        request.execute(callback);
    }

    public static void requestNewsList(String page,String token,StringCallback callback){
        // Sends a String page, in the same way as the message methods.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/content/newsList")
                .params("page", page)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * page is an int, while type, levels and isVip are Strings sent verbatim, with isVip under
     * is_vip.
     */
    public static void requestCommunityTableData(String token, int page, String type, String levels, String isVip, StringCallback callback) {
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/association/index")
                .params("token", token)
                .params("page", page)
                .params("type", type)
                .params("levels", levels)
                .params("is_vip", isVip);
        request.execute(callback);
    }

    //个人钱包明细
    public static void get_wallet_list(String token, int page, StringCallback callback) {
        // Puts the token before the int page, matching get_consume_list below.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/wallet/get_wallet_list")
                .params("token", token)
                .params("page", page);
        request.execute(callback);
    }

    //获取个人消费明细
    public static void get_consume_list(String token, int page, StringCallback callback) {
        // Has the same shape as get_wallet_list but uses the consumption route.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/wallet/get_wallet_consumption")
                .params("token", token)
                .params("page", page);
        request.execute(callback);
    }

    //获取用户默认积分转账信息
    public static void get_transfer(String token, StringCallback callback) {
        // Takes only the token, and the reply is handed to the caller unparsed.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/bank/get_transfer")
                .params("token", token);
        request.execute(callback);
    }

    //提交积分转账
    public static void add_transfer(String token, String money, String tel, String bankPsd, StringCallback callback) {
        // money and tel are Strings posted as given, so a value such as "10.50" reaches the server
        // unchanged.
        PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/bank/add_transfer")
                .params("token", token)
                .params("money", money)
                .params("tel", tel)
                .params("bank_psd", bankPsd);
        request.execute(callback);
    }

    public static void requestBindBank(String token, String bankId, String bankNumber, String bankPsd, StringCallback callback) {
     // This is a POST with the fields bank_id, bank_number and bank_psd, and it puts bankId first
     // in the signature, unlike add_bank_withdrawal.
     PostRequest request = OkGo.<String>post("https://api.shortvideo.example/api/bank/binding_bank")
             .params("token", token)
             .params("bank_id", bankId)
             .params("bank_number", bankNumber)
             .params("bank_psd", bankPsd);
     request.execute(callback);
    }


    public static void requestBonusTable(String token, StringCallback callback) {
        // Takes only the token and calls the Jilt route exactly as it is written.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/Jilt/index")
                .params("token", token);
        request.execute(callback);
    }

    public static void requestUserInfo(String token, StringCallback callback) {
        // Takes only the token, unlike requestGetUserInfo, which also needs a uid and uses another
        // route.
        GetRequest request = OkGo.<String>get("http://api.shortvideo.example/api/user/getUserInfo")
                .params("token", token);
        request.execute(callback);
    }

    public static void uploadVideoReport(String type, String reportType, String content, String vid, String img1, String img2, String img3, String img4, String token, StringCallback callback) {
        // isMultipart(true) forces a multipart/form-data body. img1 to img4 are plain Strings, so
        // they go out as text fields rather than file parts.
        PostRequest request = OkGo.<String>post("http://api.shortvideo.example/api/report/add")
                .isMultipart(true)
                .params("type", type)
                .params("report_type", reportType)
                .params("content", content)
                .params("vid", vid)
                .params("img1", img1)
                .params("img2", img2)
                .params("img3", img3)
                .params("img4", img4)
                .params("token", token);
        request.execute(callback);
    }

    /**
     * Resolves the destination directory, starts an asynchronous download of url and relays
     * success, error and progress to callBack.
     */
    public static void downloadVideoFile(String url, String fileName, DownloadFileCallBack callBack) {
        // A new FileUtil is created on each call, and the directory that createDir returns becomes
        // the download target.
        FileUtil fileUtil = new FileUtil();
        // FileCallback writes the response body into that directory under fileName.
        OkGo.<File>get(url).execute(new FileCallback(fileUtil.createDir("buguvideo/").getPath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                // response.body() is the File that was written, and its path is logged before it
                // is forwarded.
                LogUtils.d("=======>", "下载成功。path：" + response.body().getPath());
                // The caller receives only the path string, not the File object.
                callBack.onSuccess(response.body().getPath());
            }

            @Override
            public void onError(Response<File> response) {
                // Only the response message is forwarded, so callBack never sees the HTTP code or
                // the exception.
                callBack.onError(response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Each progress update is printed to standard output and then passed on as the
                // same Progress object.
                System.out.println(progress);
                callBack.downloadProgress(progress);
            }
        });
    }

}
