/*
 * Shows one feed video with a Tencent TXLivePlayer, along with its author, title, music and
 * counters, and reacts to likes, comments, shares and follows. The Video arrives in the arguments
 * bundle. initView wires the listeners and builds the player, initData fills the views, and the
 * player's events drive the progress bar, the cover image and the replay at the end. Playback
 * starts and stops with visibility hints and lifecycle calls, coordinated through hasStarted and
 * isPlayerBegin. Network callbacks update both the shared Video object and the bound views, which
 * become null after onDestroyView. For VIP users each finished video can add to a daily watch
 * count kept in shared preferences.
 */
package com.v567m.douyin.main.homePage.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.WatchVideoCountAddBean;
import com.v567m.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.ui.CuckooMyPageActivity;
import com.torvavex.douyin.ui.CuckooUserPageActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.torvavex.douyin.main.homePage.view.ScreenLoveLayout;
import com.torvavex.douyin.main.homePage.view.ItemListDialogFragment;

/**
 * 单个视频播放的fragment,腾讯cos播放器
 */
public class VideoFragment extends CuckooBaseFragment implements VideoViewInterface, ITXLivePlayListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_video_pause)
    ImageView ivVideoPause;
    @BindView(R.id.rl_back)
    ScreenLoveLayout rlBack;
    @BindView(R.id.reco_dislike)
    ImageView recoDislike;
    @BindView(R.id.reco_like_num)
    TextView recoLikeNum;
    @BindView(R.id.reco_talks)
    ImageView recoTalks;
    @BindView(R.id.reco_talks_num)
    TextView recoTalksNum;
    @BindView(R.id.reco_send_num)
    TextView recoSendNum;
    @BindView(R.id.reco_send)
    ImageView recoSend;
    @BindView(R.id.reco_video_owner_img)
    CircleImageView reco_video_owner_img;
    @BindView(R.id.video_owner_nick_name)
    TextView videoOwnerNickName;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.video_img)
    ImageView videoImg;
    @BindView(R.id.reco_video_owner_follow)
    LinearLayout reco_video_owner_follow;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    Unbinder unbinder;
    /**
     * Video read from the arguments in initView; every handler reads and changes this one object,
     * so counts and flags set by callbacks last as long as the fragment.
     */
    private Video thisVideo;
    private ProgressDialog mDownloadProgressDialog;
    private TXCloudVideoView txCloudVideoView;
    private TXLivePlayer mLivePlayer;
    /**
     * True while this page is the visible one; setUserVisibleHint sets and clears it, and onResume
     * reads it to decide whether to start playback.
     */
    private boolean hasStarted;
    private boolean state = true;
    private Context appContext;
    /**
     * Like state used by the VideoViewInterface callbacks; initData sets it from the video and
     * onChangeLikeSuccess flips it, while the request callbacks in this class track is_likes on
     * the Video instead.
     */
    private boolean isLike = false;
    /**
     * Set when the player reports PLAY_EVT_PLAY_BEGIN and cleared by stopVideo; onResume uses it
     * to tell whether a page that is already shown still needs starting.
     */
    private boolean isPlayerBegin = false;

    /**
     * The way to create this fragment: initView reads the video back under the same key "video",
     * and without it thisVideo stays null and initView throws on its first use.
     */
    public static VideoFragment newInstance(Video video) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            thisVideo = bundle.getParcelable("video");
        }
        // An is_ads value of 2 marks an ad; its title is underlined here and the title click below
        // opens the ad URL, while other values leave the title plain and the click does nothing.
        if (thisVideo.getIs_ads() == 2) {
            videoTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        pbProgress.setProgress(0);
        // Kept for onChangeLikeSuccess, which loads its drawables through this context.
        appContext = MyApplication.getAppContext();
        //点赞和取消点赞切换
        recoDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses by the Video's is_likes, which the like callbacks update on success, so
                // repeated taps alternate add and delete; e.g. is_likes 1 sends a delete, and
                // after it succeeds the next tap sends an add.
                if (thisVideo.getIs_likes() == 1) {
                    requestLikeDel(thisVideo.getVid() + "");
                } else {
                    requestLikeAdd(thisVideo.getVid() + "");
                }
            }
        });
        //标题点击跳转
        videoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisVideo.getIs_ads() == 2) {
                    CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
                }
            }
        });
        //弹出评论页面
        recoTalks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token means the user is logged in; otherwise the login screen opens
                // instead of the comment list.
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    ItemListDialogFragment
                            .newInstance(50, String.valueOf(thisVideo.getVid()))
                            .show(getChildFragmentManager(), ItemListDialogFragment.class.getName());
                } else {
                    Intent i = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(i);
                }
            }
        });
        //底部弹出分享页面
        recoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        //设置按钮点击事件
        rlBack.setMyClickCallBack(new ScreenLoveLayout.MyClickCallBack() {
            @Override
            public void oneClick() {
                // Pauses or resumes by the player's current state, then shows the pause icon only
                // while the player is not playing.
                if (mLivePlayer != null) {
                    if (mLivePlayer.isPlaying()) {
                        mLivePlayer.pause();
                    } else {
                        mLivePlayer.resume();
                    }
                    state = !state;
                    if (ivVideoPause != null) {
                        ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void doubleClick() {
                // A double tap only adds a like; on a video with is_likes 1 it does nothing, so it
                // never removes one.
                if (thisVideo.getIs_likes() == 0) {
                    requestLikeAdd(thisVideo.getVid() + "");
                }
            }
        });

        //模拟加载进度条
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        txCloudVideoView = view.findViewById(R.id.video_view);
        // The player renders into the video_view view, scaled by RENDER_MODE_ADJUST_RESOLUTION,
        // and reports its events to this fragment's onPlayEvent and onNetStatus.
        mLivePlayer = new TXLivePlayer(getContext());
        mLivePlayer.setPlayerView(txCloudVideoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mLivePlayer.setPlayListener(this);
    }

    @Override
    public void initData() {
        // Loads the author avatar, with app_icon as the fallback, and the cover into ivBack, which
        // stays on screen until playback begins.
        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), reco_video_owner_img, R.drawable.app_icon);
        Glide.with(MyApplication.getAppContext()).load(thisVideo.getImg()).into(ivBack);
        //初始化点赞图标
        if (thisVideo.getIs_likes() == 1) {
            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }
        //设置是否显示关注按钮，如果是自己的，不显示，如果已经关注，不显示
        if (String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            reco_video_owner_follow.setVisibility(View.GONE);
        } else if (thisVideo.getIs_follow() == 1) {
            reco_video_owner_follow.setVisibility(View.GONE);
        } else {
            reco_video_owner_follow.setVisibility(View.VISIBLE);
        }
        videoOwnerNickName.setText(thisVideo.getNickname());
        videoTitle.setText(thisVideo.getTitle());
        musicName.setText(thisVideo.getMusic_name());
        // The like counter shows follow_num, the field the like callbacks raise and lower by one.
        recoLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
        recoTalksNum.setText(String.valueOf(thisVideo.getComment_count()));
        recoSendNum.setText(String.valueOf(thisVideo.getShare()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    @OnClick({R.id.reco_video_owner_follow, R.id.reco_video_owner_img})
    public void onClick(View view) {
        // Both bound views need a login token; without one the login screen opens instead of the
        // profile or the follow request.
        switch (view.getId()) {
            case R.id.reco_video_owner_img:
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    clickGoUserHomePage();
                } else {
                    Intent i = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.reco_video_owner_follow:
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    clickFollow();
                } else {
                    Intent i = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            state = true;
            hasStarted = true;
            LogUtils.d("显示画面");
            // A hint that arrives before the view exists (or after it is gone) skips startVideo,
            // and onResume starts the view's player later through hasStarted.
            if (getView() != null) {
                startVideo();
            }
        } else {
            if (hasStarted) {
                hasStarted = false;
                stopVideo();
                LogUtils.d("离开画面");
            }
        }
        // After either branch the pause icon is synced with the player, hidden while playing and
        // shown otherwise; the null checks cover hints that arrive before the player or the bound
        // views exist.
        if (mLivePlayer != null) {
            if (ivVideoPause != null) {
                ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    public void pauseVideo(String reason) {
    }

    /**
     * Plays the video URL as an MP4 VOD stream; it is also used to replay the video after
     * PLAY_EVT_PLAY_END.
     */
    public void startVideo() {
        mLivePlayer.startPlay(thisVideo.getVideo_url(), TXLivePlayer.PLAY_TYPE_VOD_MP4);
    }

    public void stopVideo() {
        // Clearing isPlayerBegin first lets onResume start this page again if it is shown later.
        isPlayerBegin = false;
        mLivePlayer.stopPlay(true);
    }

    //这里做登入判断
    private void showShareDialog() {
        //如果用户已经登入
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            VideoShareDialogFragment fragment = new VideoShareDialogFragment(getActivity(), thisVideo);
            fragment.show(getChildFragmentManager(), "VideoShareDialogFragment");
        } else {
            Intent i = new Intent(getActivity(), UseCodeLoginActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onChangeLikeSuccess() {
        if (isLike) {
            recoDislike.setBackground(ContextCompat.getDrawable(appContext, R.mipmap.icon_home_like_before));
            isLike = false;
        } else {
            recoDislike.setBackground(ContextCompat.getDrawable(appContext, R.mipmap.icon_home_like_after));
            isLike = true;
        }
    }

    @Override
    public void onChangeLikeFailed(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void onDestroyView() {
        // Stops the player and destroys its view before unbinding; after unbind every bound field
        // is null, which is why the follow callback checks its view.
        super.onDestroyView();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
            txCloudVideoView.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first visible page of the feed starts here and the application flag is cleared;
        // so does a shown page whose view came after it was shown (its player has not begun).
        if (hasStarted && (MyApplication.isFirstVideo || !isPlayerBegin)) {
            startVideo();
            MyApplication.isFirstVideo = false;
        }
        if (mLivePlayer != null) {
            // Runs on every resume to undo the pause from onPause, including right after
            // startVideo.
            mLivePlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            // Pairs with the resume in onResume, so a page sent to the background keeps its
            // position.
            mLivePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and destroys the video view when the fragment itself is destroyed.
        mLivePlayer.stopPlay(true);
        txCloudVideoView.onDestroy();
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress and max both come from the event bundle, so the bar's scale follows the
            // reported duration; e.g. progress 12 of duration 30 fills 40% of the bar.
            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            pbProgress.setProgress(progress);
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION); // 总时间
            pbProgress.setMax(duration);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            pbProgress.setMax(duration);
            if (!isPlayerBegin) {
                isPlayerBegin = true;
            }
            // The cover hides only once playback begins, so the thumbnail fills the gap until the
            // first frames appear.
            ivBack.setVisibility(View.GONE);
            ivVideoPause.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            //检测是不是vip，如果是，则监测今天看视频的次数
            if (isVip()) {
                Calendar calendar = Calendar.getInstance();
                if (SharedPerferenceUtil.getDay().equals("")) {
                    // On the first run this stores today's key, so the comparison below does not
                    // reset on an empty value; the day of the year stays below 1000, so keys from
                    // different years never collide.
                    SharedPerferenceUtil.saveDay(String.valueOf((calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR))));
                }
                // The stored day (year * 1000 + day of the year) is compared with today's. When they
                // differ, the stored day is updated and the record is emptied so counting starts
                // over, e.g. stored "2026351" and today 2026352 gives record "".
                if (!SharedPerferenceUtil.getDay().equals(String.valueOf((calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR))))) {
                    SharedPerferenceUtil.saveDay(String.valueOf((calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR))));
                    SharedPerferenceUtil.saveVideoRecord("");
                }
                // The record is a string of ids, each prefixed with '#'; appending '#' gives every
                // id a delimiter on both sides. E.g. record "#12#34" and vid 34 give "#12#34#",
                // which contains "#34#", so the video is not counted again; vid 3 searches for
                // "#3#" and is not found.
                if ((SharedPerferenceUtil.getVideoRecord() + "#").indexOf("#" + String.valueOf(thisVideo.getVid()) + "#") == -1) {
                    // Both stored counts must be numeric strings; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int watchedNum = Integer.parseInt(SharedPerferenceUtil.getvipWatchNumber());
                    int needToWatch = Integer.parseInt(SharedPerferenceUtil.getvipNeedWatchvideoNumber());
                    // Nothing is recorded or sent once the daily count equals the target; e.g.
                    // watched 5 of 5 skips, while 4 of 5 records the id and asks the server to add
                    // one.
                    if (watchedNum != needToWatch) {
                        SharedPerferenceUtil.saveVideoRecord(SharedPerferenceUtil.getVideoRecord() + "#" + thisVideo.getVid());
                        //请求接口添加一个
                        requestvipWatchVideoCountAdd();
                    }
                }
            }
            // Replays the video after every end, whether the user is VIP or not, so each page
            // loops.
            startVideo();
        }
    }

    private void clickGoUserHomePage() {
        // The target user id is stored in the application before either profile activity starts.
        MyApplication.setTouserid(String.valueOf(thisVideo.getUid()));
        //这里需要根据id，判断是不是自己
        if (String.valueOf(thisVideo.getUid())
                .equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            Intent i = new Intent(getActivity(), CuckooMyPageActivity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(getActivity(), CuckooUserPageActivity.class);
            startActivity(i);
        }
    }

    private void clickFollow() {
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid()),
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a non-null parsed result counts as success; setting is_follow keeps
                        // the button hidden on a later initData.
                        if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                            // Null once the view is unbound.
                            if (reco_video_owner_follow != null) {
                                reco_video_owner_follow.setVisibility(View.GONE);
                            }
                            thisVideo.setIs_follow(1);
                        }
                    }
                });
    }


    /**
     * VIP time is stored in seconds and compared in milliseconds; e.g. a stored "100" means VIP
     * until 100000 ms. An empty value means not VIP, and a non-numeric one throws
     * NumberFormatException.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        } else {
            return ((System.currentTimeMillis()) < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000);
        }
    }

    //vip看视频计数
    private void requestvipWatchVideoCountAdd() {
        CuckooApiUtils.requestvipWatchVideoCountAdd(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    WatchVideoCountAddBean bean = WatchVideoCountAddBean.objectFromData(response.body());
                    // On status 200 the server's count replaces the local watched count rather
                    // than adding one to it; the toast reports completion when the count equals
                    // the target and shows the count otherwise, and the posted
                    // WaterVideoNumChangeEvent reaches EventBus subscribers.
                    if (bean.getStatus() == 200) {
                        if (bean.getData().getVipWatchVideoCount() == Integer.parseInt(SharedPerferenceUtil.getvipNeedWatchvideoNumber())) {
                            ToastUtil.showShortToast("今日观看视频任务已完成");
                        } else {
                            ToastUtil.showShortToast("今天已观看了" + bean.getData().getVipWatchVideoCount() + "个视频");
                        }
                        //更改已观看视频个数
                        SharedPerferenceUtil.savevipWatchNumber(String.valueOf(bean.getData().getVipWatchVideoCount()));
                        EventBus.getDefault().post(new WaterVideoNumChangeEvent());
                    }
                }
            }
        });
    }

    /**
     * Needs both a non-null parsed result and status 200 in the body before it marks the video
     * liked, adds one to follow_num and switches the icon; JSON errors are only printed.
     */
    private void requestLikeAdd(String vid) {
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.getInt("status") == 200) {
                            thisVideo.setIs_likes(1);
                            thisVideo.setFollow_num(thisVideo.getFollow_num() + 1);
                            recoLikeNum.setText(thisVideo.getFollow_num() + "");
                            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Mirrors requestLikeAdd: on success it sets is_likes to 0, lowers follow_num by one and shows
     * the unliked icon, e.g. 8 likes become 7.
     */
    private void requestLikeDel(String vid) {
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.getInt("status") == 200) {
                            thisVideo.setIs_likes(0);
                            thisVideo.setFollow_num(thisVideo.getFollow_num() - 1);
                            recoLikeNum.setText(thisVideo.getFollow_num() + "");
                            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
