/*
 * Wraps each backend call the app makes in one OkGo HTTP request. Callers pass ids, a session
 * token and paging values, and get the raw response text back in their own StringCallback. No
 * method parses, caches or checks anything. Each one builds a GET or a POST, attaches its
 * arguments as named parameters and calls execute, which returns at once while the callback gets
 * the result later. The only shared state is OkGo's global client, so every call uses whatever
 * setup OkGo was given elsewhere. The one method that handles its own response is the file
 * download, which saves the body into a folder made by FileUtil and passes success, error and
 * progress on to a DownloadFileCallBack.
 */
package com.v567m.douyin.api;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;

import java.io.File;

/**
 * Has no fields, and every method is static, so it is never instantiated; each call is independent
 * and order between calls is left to the callers' callbacks.
 */
public class CuckooApiUtils {

	//获得七牛的上传图片的 token
	public static void requestGetUploadFileSign(String token, StringCallback stringCallback){
		// GET with the token as its only query parameter; the callback gets the response text as
		// is, so the caller must pull the upload token out of it.
		OkGo.<String>get("http://www.video-api.example/api/tools/qiniuToken")
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获得视频的评论列表
	 */
	public static void requestGetVideoCommentList(String token,String vid,int page, StringCallback stringCallback){
		// The int page goes through OkGo's int overload, which turns it into decimal text; the
		// server decides which number is the first page.
		OkGo.<String>get("http://www.video-api.example/api/comment/lists")
				.params("token",token)
				.params("vid",vid)
				.params("page",page)
				.execute(stringCallback);
	}

	/**
	 * 添加评论
	 */
	public static void requestAddVideoCommon(String uid, String token, String nickname, String vid, String c_content, String at_uid, String at_name, StringCallback stringCallback){
		// Each argument becomes a query parameter; at_uid and at_name are passed through exactly
		// as given, so whether the comment mentions someone depends only on what the caller
		// supplies.
		OkGo.<String>get("http://www.video-api.example/api/comment/add")
				.params("token",token)
				.params("vid",vid)
				.params("uid",uid)
				.params("nickname",nickname)
				.params("c_content",c_content)
				.params("at_uid",at_uid)
				.params("at_name",at_name)
				.execute(stringCallback);
	}


	/**
	 * 删除评论
	 */
	public static void requestCommentDel(String vid, String uid, String c_id, String token, StringCallback stringCallback){
		// The comment is named by c_id together with vid and uid; none of the three is checked
		// here, so any mismatch is only found by the server.
		OkGo.<String>get("http://www.video-api.example/api/comment/del")
				.params("vid",vid)
				.params("uid",uid)
				.params("c_id",c_id)
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获得首页的所有视频
	 */
	public static void requestGetVideoList(int page,String token, StringCallback stringCallback){
		// Home feed paging; unlike the message and discover lists further down, page arrives here
		// as an int.
		OkGo.<String>get("http://www.video-api.example/api/video/videolist")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获得关注页面的信息
	 */
	public static void requestGetTabFollowList(int page,String token, StringCallback stringCallback){
		// Same query shape as the home feed, only the endpoint differs.
		OkGo.<String>get("http://www.video-api.example/api/follow/lists")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}

	//关注用户
	public static void requestFollowUser(String toUid,String token, StringCallback stringCallback){
		// touid is the user to follow; the caller's own identity comes only from the token.
		// cancelFollowUser uses the same touid key.
		OkGo.<String>get("http://www.video-api.example/api/follow/add")
				.params("touid",toUid)
				.params("token",token)
				.execute(stringCallback);
	}
	//vip今日观看了多少视频
	public static void requestWatchVideoCount(String token, StringCallback stringCallback){
		// Read-only counter query; it pairs with requestvipWatchVideoCountAdd, and since both
		// return at once, nothing here orders the two calls.
		OkGo.<String>get("http://www.video-api.example/api/video/vipWatchVideoCount")
				.params("token",token)
				.execute(stringCallback);
	}
	//vip观看视频
	public static void requestvipWatchVideoCountAdd(String token, StringCallback stringCallback){
		// Sends only the token; the server works out whose count to raise from it.
		OkGo.<String>get("http://www.video-api.example/api/video/vipWatchVideoCountAdd")
				.params("token",token)
				.execute(stringCallback);
	}
	//取消关注用户
	public static void cancelFollowUser(String toUid,String token, StringCallback stringCallback){
		// Mirror of requestFollowUser with the same touid and token keys, aimed at the removal
		// endpoint.
		OkGo.<String>get("http://www.video-api.example/api/follow/del")
				.params("touid",toUid)
				.params("token",token)
				.execute(stringCallback);
	}
	//点赞
	public static void requestLike(String vid,String token, StringCallback stringCallback){
		// Same endpoint and parameters as requestLikeAdd further down, so the two methods send
		// identical requests.
		OkGo.<String>get("http://www.video-api.example/api/like/add")
				.params("vid",vid)
				.params("token",token)
				.execute(stringCallback);
	}
	//取消点赞
	public static void requestDleLike(String vid,String token, StringCallback stringCallback){
		// Same endpoint and parameters as requestLikeDel further down.
		OkGo.<String>get("http://www.video-api.example/api/like/del")
				.params("vid",vid)
				.params("token",token)
				.execute(stringCallback);
	}

	//开始直播
	public static void requestStartLive(String token,String title, StringCallback stringCallback){
		// Only title and token are sent; any room id that requestDoCloseLive or
		// requestEnterLiveRoom later needs is only in the response text the callback gets.
		OkGo.<String>get("http://www.video-api.example/api/live/add")
				.params("title",title)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得视频播放者的信息
	public static void requestGetUserInfo(String token,String uid, StringCallback stringCallback){
		// uid names the profile being fetched, while the token identifies the viewer.
		OkGo.<String>get("http://www.video-api.example/api/userinfo/info")
				.params("uid",uid)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得腾讯im的sign
	public static void requestGetIMSign(String token, StringCallback stringCallback){
		// Only the token is sent; the signature comes back inside the raw response text.
		OkGo.<String>get("http://www.video-api.example/api/tools/qcloudsig")
				.params("token",token)
				.execute(stringCallback);
	}
	//获得热播的主播
	public static void requestGetHotLive(String token,int page, StringCallback stringCallback){
		// The Java parameters are token then page, the reverse of requestGetVideoList; swapping
		// them at a call site will not compile, because one is a String and the other an int.
		OkGo.<String>get("http://www.video-api.example/api/live/lists")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}
	/**
	 * 获取银行卡列表
	 * @param page
	 * @param stringCallback
	 */
	public static void get_bank_list(String token, int page, StringCallback stringCallback){
		// Paged list; page is an int converted to text by OkGo.
		OkGo.<String>get("http://www.video-api.example/api/bank/get_bank_list")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获取vip信息
	 * @param token
	 * @param stringCallback
	 */
	public static void get_pay_vip(String token, StringCallback stringCallback){
		// GET with the token only; the VIP offer data comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/vip/pay_vip")
				.params("token",token)
				.execute(stringCallback);
	}
	/**
	 * vip金币支付校验
	 * @param token
	 * @param stringCallback
	 */
	public static void vip_coin_check(String token, String orderid, String pay_psd, StringCallback stringCallback){
		// orderid and the pay password pay_psd travel as query parameters next to the token; the
		// check result is only in the callback's response.
		OkGo.<String>get("http://www.video-api.example/api/pay/vip_coin_check")
				.params("token",token)
				.params("orderid",orderid)
				.params("pay_psd",pay_psd)
				.execute(stringCallback);
	}

	/**
	 * 设置邀请码
	 * @param token
	 * @param stringCallback
	 */
	public static void setUserInvitation(String token, String inviteCode, StringCallback stringCallback){
		// The Java argument is inviteCode, but the key on the wire is invite_code.
		OkGo.<String>get("http://www.video-api.example/api/user/setUserInvitation")
				.params("token",token)
				.params("invite_code",inviteCode)
				.execute(stringCallback);
	}

	/**
	 * 获取支付宝账户列表
	 * @param page
	 * @param stringCallback
	 */
	public static void get_alipay_list(String token, int page, StringCallback stringCallback){
		// Paged list, with the same parameter shape as get_bank_list.
		OkGo.<String>get("http://www.video-api.example/api/alipay/get_alipay_list")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获取银行流水
	 * @param page
	 * @param stringCallback
	 */
	public static void get_bank_transfer_list(String token, int page, StringCallback stringCallback){
		// Paged list, with the same parameter shape as get_bank_list.
		OkGo.<String>get("http://www.video-api.example/api/bank/transfer_list")
				.params("page",page)
				.params("token",token)
				.execute(stringCallback);
	}


	//停止直播
	public static void requestDoCloseLive(String lid,String token, StringCallback stringCallback){
		// lid identifies the room to stop; the token identifies who asks.
		OkGo.<String>get("http://www.video-api.example/api/live/stop")
				.params("lid",lid)
				.params("token",token)
				.execute(stringCallback);
	}

	//进入直播间
	public static void requestEnterLiveRoom(String token,String lid, StringCallback stringCallback){
		// Sends the same lid and token pair as requestDoCloseLive, to the join endpoint.
		OkGo.<String>get("http://www.video-api.example/api/live/member_join")
				.params("lid",lid)
				.params("token",token)
				.execute(stringCallback);
	}

	//获得礼物列表
	public static void requestGetGiftList(String token, StringCallback stringCallback){
		// Token only; the gift catalogue comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/live/giftlist")
				.params("token",token)
				.execute(stringCallback);
	}

	//发送礼物
	public static void requestSendGift(String token,String lid,String to_user_id,int gid, StringCallback stringCallback){
		// gid is an int that OkGo turns into text; lid picks the room and to_user_id the receiver.
		OkGo.<String>get("http://www.video-api.example/api/live/gift_to")
				.params("token",token)
				.params("gid",gid)
				.params("lid",lid)
				.params("to_user_id",to_user_id)
				.execute(stringCallback);
	}

	//获得启动的配置信息
	public static void requestGetInitInfo( StringCallback stringCallback){
		// The only request here with no parameters at all, so it needs no session token;
		// requestInit further down is the one that does send a token.
		OkGo.<String>get("http://www.video-api.example/api/init/index")
				.execute(stringCallback);
	}
	//购买支付
	public static void requestPay(String token,String pt_id,String cr_id, StringCallback stringCallback){
		// pt_id and cr_id are passed through unchecked; any order details come back only in the
		// response.
		OkGo.<String>get("http://www.video-api.example/api/pay/order_add")
				.params("pt_id",pt_id)
				.params("cr_id",cr_id)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得评论的消息
	public static void requestMsgComment(String p,String token, StringCallback stringCallback){
		// Unlike the feed calls, the page arrives here as the String p and is sent under the key
		// page exactly as given, so the caller formats the number.
		OkGo.<String>get("http://www.video-api.example/api/message/comments")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得艾特
	public static void requestMsgAtMe(String p,String token, StringCallback stringCallback){
		// Same String page convention as requestMsgComment.
		OkGo.<String>get("http://www.video-api.example/api/message/atlists")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得点赞
	public static void requestMsgLike(String p,String token, StringCallback stringCallback){
		// Same String page convention as requestMsgComment.
		OkGo.<String>get("http://www.video-api.example/api/message/likes")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}

	//获得粉丝
	public static void requestMsgFans(String p,String token, StringCallback stringCallback){
		// Lists the fans of the user the token belongs to; requestUserMsgFans adds a uid for
		// anyone else.
		OkGo.<String>get("http://www.video-api.example/api/user/fans")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//其他人的粉丝
	public static void requestUserMsgFans(String p,String uid,String token, StringCallback stringCallback){
		// uid picks whose fans to list; the endpoint sits under userinfo, not user.
		OkGo.<String>get("http://www.video-api.example/api/userinfo/fans")
				.params("page",p)
				.params("uid",uid)
				.params("token",token)
				.execute(stringCallback);
	}
	//关注
	public static void requestUserFollow(String p,String token, StringCallback stringCallback){
		// The logged-in user's own follow list, picked only by the token.
		OkGo.<String>get("http://www.video-api.example/api/user/follow")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//其他人的关注
	public static void requestUserFollowByUid(String p,String uid,String token, StringCallback stringCallback){
		// Same as requestUserFollow plus a uid, sent to the userinfo endpoint.
		OkGo.<String>get("http://www.video-api.example/api/userinfo/follow")
				.params("page",p)
				.params("uid",uid)
				.params("token",token)
				.execute(stringCallback);
	}

	//发现页列表
	public static void requestDiscoverLists(String ccsize,String mcsize,String token, StringCallback stringCallback){
		// ccsize and mcsize are sent as strings exactly as given; their meaning is defined by the
		// server.
		OkGo.<String>get("http://www.video-api.example/api/discover/lists")
				.params("ccsize",ccsize)
				.params("mcsize",mcsize)
				.params("token",token)
				.execute(stringCallback);
	}
	//发现的综合
	public static void requestDiscoverComposite(String page,String keyword,String token, StringCallback stringCallback){
		// The five discover searches share this exact parameter shape (page, keyword, token); only
		// the endpoint path differs.
		OkGo.<String>get("http://www.video-api.example/api/discover/composite")
				.params("page",page)
				.params("keyword",keyword)
				.params("token",token)
				.execute(stringCallback);
	}
	//搜索用户
	public static void requestDiscoverUser(String page,String keyword,String token, StringCallback stringCallback){
		// Same shape as requestDiscoverComposite.
		OkGo.<String>get("http://www.video-api.example/api/discover/user")
				.params("page",page)
				.params("keyword",keyword)
				.params("token",token)
				.execute(stringCallback);
	}
	//音乐的搜索
	public static void requestDiscoverMusic(String page,String keyword,String token, StringCallback stringCallback){
		// Same shape as requestDiscoverComposite.
		OkGo.<String>get("http://www.video-api.example/api/discover/music")
				.params("page",page)
				.params("keyword",keyword)
				.params("token",token)
				.execute(stringCallback);
	}
	//挑战
	public static void requestDiscoverChallenge(String page,String keyword,String token, StringCallback stringCallback){
		// Same shape as requestDiscoverComposite.
		OkGo.<String>get("http://www.video-api.example/api/discover/challenge")
				.params("page",page)
				.params("keyword",keyword)
				.params("token",token)
				.execute(stringCallback);
	}
	//视频
	public static void requestDiscoverVideo(String page,String keyword,String token, StringCallback stringCallback){
		// Same shape as requestDiscoverComposite.
		OkGo.<String>get("http://www.video-api.example/api/discover/video")
				.params("page",page)
				.params("keyword",keyword)
				.params("token",token)
				.execute(stringCallback);
	}
	//音乐分类
	public static void requestMusicTypelist(String token, StringCallback stringCallback){
		// Token only; the category list comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/music/typelist")
				.params("token",token)
				.execute(stringCallback);
	}
	//音乐
	public static void requestMusicLists(String p,String token, StringCallback stringCallback){
		// String page passed through unchanged.
		OkGo.<String>get("http://www.video-api.example/api/music/lists")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//获得收藏的音乐
	public static void requestMusicFavorite(String p,String token, StringCallback stringCallback){
		// String page passed through unchanged.
		OkGo.<String>get("http://www.video-api.example/api/music/favorite")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}
	//添加音乐到收藏
	public static void requestMusicFavoriteAdd(String m_id,String token, StringCallback stringCallback){
		// m_id names the track; requestMusicFavoriteDelete uses the same key.
		OkGo.<String>get("http://www.video-api.example/api/music/favorite_add")
				.params("m_id",m_id)
				.params("token",token)
				.execute(stringCallback);
	}
	//从收藏中删除音乐
	public static void requestMusicFavoriteDelete(String m_id,String token, StringCallback stringCallback){
		// Mirror of requestMusicFavoriteAdd.
		OkGo.<String>get("http://www.video-api.example/api/music/favorite_del")
				.params("m_id",m_id)
				.params("token",token)
				.execute(stringCallback);
	}
	//修改城市
	public static void requestUserEditCity(String city,String token, StringCallback stringCallback){
		// Only city is sent to the general edit endpoint; no other profile field is included in
		// this request.
		OkGo.<String>get("http://www.video-api.example/api/user/edit")
				.params("city",city)
				.params("token",token)
				.execute(stringCallback);
	}
	//喜欢视频
	public static void requestLikeAdd(String vid,String token, StringCallback stringCallback){
		// Same request as requestLike.
		OkGo.<String>get("http://www.video-api.example/api/like/add")
				.params("vid",vid)
				.params("token",token)
				.execute(stringCallback);
	}

	//取消喜欢视频
	public static void requestLikeDel(String vid,String token, StringCallback stringCallback){
		// Same request as requestDleLike.
		OkGo.<String>get("http://www.video-api.example/api/like/del")
				.params("vid",vid)
				.params("token",token)
				.execute(stringCallback);
	}

	//喜欢评论
	public static void requestCommentLike(String cid,String token, StringCallback stringCallback){
		// The comment id is sent under the key cid.
		OkGo.<String>get("http://www.video-api.example/api/message/give_like")
				.params("cid",cid)
				.params("token",token)
				.execute(stringCallback);
	}

	//获得个人主页的喜欢信息
	public static void requestUserLikevideo(String cid,String token, StringCallback stringCallback){
		// The argument is named cid and sent under cid, even though this fetches the profile's
		// liked videos.
		OkGo.<String>get("http://www.video-api.example/api/user/likevideo")
				.params("cid",cid)
				.params("token",token)
				.execute(stringCallback);
	}

	//删除视频
	public static void requestVideoDel(String vid,String token, StringCallback stringCallback){
		// Logs the vid under the tag "ly" before the request starts, so the value shows in the log
		// even if the request then fails.
		Log.d("ly","vid:"+vid);
		// vid and token go to the delete endpoint; the result is only in the callback.
		OkGo.<String>get("http://www.video-api.example/api/video/del")
				.params("vid",vid)
				.params("token",token)
				.execute(stringCallback);
	}

	//获得信息
	public static void requestInit(String token, StringCallback stringCallback){
		// Unlike requestGetInitInfo, this one sends the token.
		OkGo.<String>get("http://www.video-api.example/api/init")
				.params("token",token)
				.execute(stringCallback);
	}

	//举报类别
	public static void requestVideoType(String type,String token, StringCallback stringCallback){
		// type picks which set of report categories the server returns.
		OkGo.<String>get("http://www.video-api.example/api/report/index")
				.params("type",type)
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获得实名认证状况
	 */
	public static void requestIsCertification(String token, StringCallback stringCallback){
		// Token only; the status comes back in the raw response.
		OkGo.<String>get("http://www.video-api.example/api/bank/get_is_certification")
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获得是否设置过提现密码
	 */
	public static void requestIsSetupPayPassword(String token, StringCallback stringCallback){
		// Token only; whether a password is set is read from the response by the caller.
		OkGo.<String>get("http://www.video-api.example/api/bank/get_psd")
				.params("token",token)
				.execute(stringCallback);
	}

	//添加实名认证
	public static void addCertification(String token,String user_car,String user_name,StringCallback stringCallback){
		// POST, so OkGo puts the parameters in a form body instead of the query string.
		OkGo.<String>post("https://www.video-api.example/api/bank/add_certification")
				.params("token",token)
				.params("user_car",user_car)
				.params("user_name",user_name)
				.execute(stringCallback);
	}

	//修改提现密码
	public static void changePayPassword(String token,String tel,String password,String code,StringCallback stringCallback){
		// POST form with tel, password and code along with the token.
		OkGo.<String>post("https://www.video-api.example/api/bank/upd_pay_psd")
				.params("token",token)
				.params("tel",tel)
				.params("password",password)
				.params("code",code)
				.execute(stringCallback);
	}

	//获得VIP数据
	public static void requestVipData(String token,StringCallback stringCallback){
		// Token only; the VIP data comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/vip/index")
				.params("token",token)
				.execute(stringCallback);
	}

	//获得余额，等级数据
	public static void requestWalletData(String token,StringCallback stringCallback){
		// Token only; the balance and level data come back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/wallet/gat_wallet")
				.params("token",token)
				.execute(stringCallback);
	}


	//获得银行卡数据列表
	public static void requestBankList(String token,StringCallback stringCallback){
		// Token only, with no paging, unlike get_bank_list above.
		OkGo.<String>get("http://www.video-api.example/api/bank/get_bank")
				.params("token",token)
				.execute(stringCallback);
	}


	//修改银行卡
	public static void requestUpdBank(String token,String member_bank_card_id,StringCallback stringCallback){
		// member_bank_card_id picks the card to change.
		OkGo.<String>get("http://www.video-api.example/api/bank/upd_bank")
				.params("token",token)
				.params("member_bank_card_id",member_bank_card_id)
				.execute(stringCallback);
	}


	//银行收银台
	public static void requestbankWithdrawal(String token,StringCallback stringCallback){
		// Token only; returns the data for the withdrawal screen.
		OkGo.<String>get("http://www.video-api.example/api/bank/bank_withdrawal")
				.params("token",token)
				.execute(stringCallback);
	}

	//银行卡提现
	public static void add_bank_withdrawal(String token, String bank_card, String bank_id, String money, String bank_psd, StringCallback stringCallback){
		// POST form body; money is a String, so formatting and checking the amount happen before
		// this call or on the server.
		OkGo.<String>post("https://www.video-api.example/api/bank/add_bank_withdrawal")
				.params("token",token)
				.params("bank_id",bank_id)
				.params("bank_card",bank_card)
				.params("money",money)
				.params("bank_psd",bank_psd)
				.execute(stringCallback);
	}

	//获得支付宝提现数据
	public static void request_cash_out_alipay_data(String token, StringCallback stringCallback){
		// Token only; the response feeds the withdrawal form.
		OkGo.<String>get("http://www.video-api.example/api/alipay/get_alipay")
				.params("token",token)
				.execute(stringCallback);
	}


	//支付宝提现
	public static void submit_cash_out_alipay(String token, String pay, String pay_name, String money, String bank_psd, StringCallback stringCallback){
		// POST form body; pay and pay_name describe the target account, money and bank_psd are
		// sent as given.
		OkGo.<String>post("https://www.video-api.example/api/alipay/add_alipay_withdrawal")
				.params("token",token)
				.params("pay",pay)
				.params("pay_name",pay_name)
				.params("money",money)
				.params("bank_psd",bank_psd)
				.execute(stringCallback);
	}

	/**
	 * Fetches the bank type list with only the token; the callback gets the raw text.
	 */
	public static void requestBankTypeList(String token, StringCallback stringCallback){
		OkGo.<String>get("http://www.video-api.example/api/bank/bank_type")
				.params("token",token)
				.execute(stringCallback);
	}


	/**
	 * GET with only the token; the counts come back unparsed.
	 */
	public static void requestCommunityData(String token, StringCallback stringCallback){
		OkGo.<String>get("http://www.video-api.example/api/association/count")
				.params("token",token)
				.execute(stringCallback);
	}

	//获得新闻
	public static void requestNewsList(String p,String token, StringCallback stringCallback){
		// String page passed through unchanged under the key page.
		OkGo.<String>get("http://www.video-api.example/api/content/newsList")
				.params("page",p)
				.params("token",token)
				.execute(stringCallback);
	}


	//获得社区列表
	public static void requestCommunityTableData(String token,int page,String type,String levels,String is_vip, StringCallback stringCallback){
		// page is an int; type, levels and is_vip are strings passed through as filters without
		// checks.
		OkGo.<String>get("http://www.video-api.example/api/association/index")
				.params("token",token)
				.params("page",page)
				.params("type",type)
				.params("levels",levels)
				.params("is_vip",is_vip)
				.execute(stringCallback);
	}

	/**
	 * 获取流水列表
	 * @param page
	 * @param stringCallback
	 */
	public static void get_wallet_list(String token, int page, StringCallback stringCallback){
		// Paged list, with token then page.
		OkGo.<String>get("http://www.video-api.example/api/wallet/get_wallet_list")
				.params("token",token)
				.params("page",page)
				.execute(stringCallback);
	}
	/**
	 * 获取消费流水
	 * @param page
	 * @param stringCallback
	 */
	public static void get_consume_list(String token, int page, StringCallback stringCallback){
		// Same shape as get_wallet_list, sent to the consumption endpoint.
		OkGo.<String>get("http://www.video-api.example/api/wallet/get_wallet_consumption")
				.params("token",token)
				.params("page",page)
				.execute(stringCallback);
	}

	/**
	 * 获取金币转通证页面数据
	 * @param stringCallback
	 */
	public static void get_transfer(String token, StringCallback stringCallback){
		// Token only; loads the data for the transfer screen.
		OkGo.<String>get("http://www.video-api.example/api/bank/get_transfer")
				.params("token",token)
				.execute(stringCallback);
	}
	/**
	 * 金币转通证
	 * @param stringCallback
	 */
	public static void add_transfer(String token, String money, String tel, String bank_psd, StringCallback stringCallback){
		// POST form body; money, tel and bank_psd are sent exactly as given.
		OkGo.<String>post("https://www.video-api.example/api/bank/add_transfer")
				.params("token",token)
				.params("money",money)
				.params("tel",tel)
				.params("bank_psd",bank_psd)
				.execute(stringCallback);
	}
	/**
	 * 添加银行卡
	 * @param stringCallback
	 */
	public static void requestBindBank(String token, String bank_id, String bank_number, String bank_psd, StringCallback stringCallback){
		// POST form body; bank_id, bank_number and bank_psd go through unchecked.
		OkGo.<String>post("https://www.video-api.example/api/bank/binding_bank")
				.params("token",token)
				.params("bank_id",bank_id)
				.params("bank_number",bank_number)
				.params("bank_psd",bank_psd)
				.execute(stringCallback);
	}
	/**
	 * 获取奖励列表
	 * @param stringCallback
	 */
	public static void requestBonusTable(String token, StringCallback stringCallback){
		// Token only; the reward list comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/Jilt/index")
				.params("token",token)
				.execute(stringCallback);
	}

	/**
	 * 获取个人信息
	 * @param stringCallback
	 */
	public static void requestUserInfo(String token, StringCallback stringCallback){
		// Token only; the profile comes back as raw text.
		OkGo.<String>get("http://www.video-api.example/api/user/getUserInfo")
				.params("token",token)
				.execute(stringCallback);
	}





	/**
	 * 视频不良反馈
	 * type 举报类别
	 * report_type 举报对象类型
	 * content 内容
	 * vid 视频id
	 * img1--img4 图片
	 */
	public static void uploadVideoReport(String type, String report_type, String content, String vid, String img1, String img2, String img3, String img4, String token, StringCallback stringCallback){
		// isMultipart(true) makes OkGo send every field as multipart/form-data even though each
		// img field is a String, not a File, so the images travel as text parts.
		OkGo.<String>post("http://www.video-api.example/api/report/add")
				.isMultipart(true)
				.params("type", type)
				.params("report_type",report_type)
				.params("content",content)
				.params("vid",vid)
				.params("img1",img1)
				.params("img2",img2)
				.params("img3",img3)
				.params("img4",img4)
				.params("token",token)
				.execute(stringCallback);
	}


	/**
	 * Unlike every other method here, this one consumes the response itself, saving it as a file
	 * and reporting to a DownloadFileCallBack instead of a StringCallback.
	 */
	public static void downloadVideoFile(String url, String name, final DownloadFileCallBack callBack){
		// A new FileUtil is made on each call and used only for createDir.
		FileUtil fileUtil = new FileUtil();
		// A plain GET on the given url with no extra parameters; the FileCallback writes the body
		// into the folder from createDir under the given name.
		OkGo.<File>get(url)
				.execute(new FileCallback(fileUtil.createDir("buguvideo/").getPath(), name) {
					// response.body() is the saved File; its path is logged and then handed on.
					@Override
					public void onSuccess(Response<File> response) {
						LogUtils.d("=======>", "下载成功。path："+response.body().getPath());
						// callBack gets the path as a String, not the File object.
						callBack.onSuccess(response.body().getPath());
					}

					// Called when the download fails; only a text message reaches the caller.
					@Override
					public void onError(Response<File> response) {
						// Only response.message() is passed on, so the caller never sees the
						// underlying exception.
						callBack.onError(response.message());
					}

					// Called again and again while bytes arrive, not just once.
					@Override
					public void downloadProgress(Progress progress) {
						// Each progress update is printed to standard output before being
						// forwarded.
						System.out.println(progress);
						// The same Progress object OkGo supplies is passed through as is.
						callBack.downloadProgress(progress);
					}

				});
	}



}
