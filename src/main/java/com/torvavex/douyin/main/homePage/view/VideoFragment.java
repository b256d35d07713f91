/*
 * Shows one video of a paged feed and plays it with a TXLivePlayer. newInstance packs a Video into
 * the arguments, initView reads it back, wires the tap handlers and binds a new player to the
 * video view, and initData fills the avatar, cover, counters and like and follow state from it.
 * Playback follows the page: setUserVisibleHint and onResume start it, leaving the page stops it,
 * onPause and onResume pause and resume it, and onPlayEvent moves the progress bar and replays the
 * video at its end. The like and follow network callbacks write into the shared thisVideo and
 * update the views when they succeed.
 */
package com.torvavex.douyin.main.homePage.view;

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

import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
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
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.v567m.douyin.main.homePage.view.VideoViewInterface;

public class VideoFragment extends CuckooBaseFragment implements VideoViewInterface, ITXLivePlayListener {
    /**
     * state is flipped on each single tap and reset to true whenever the page is shown. isLike
     * mirrors the heart icon for onChangeLikeSuccess; initData sets it from the video.
     */
    private boolean state = true, isLike = false;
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

    Unbinder unbinder;
    /**
     * Comes from the arguments and is read without a null check from initView on, so the fragment
     * must be created through newInstance. The like and follow callbacks change its is_likes,
     * follow_num and is_follow, so a later initData shows their latest values.
     */
    private Video thisVideo;
    /**
     * Set by the PLAY_EVT_PLAY_BEGIN event and cleared by stopVideo. onResume uses it to start a
     * shown page whose playback never began.
     */
    private boolean isPlayerBegin = false;
    /**
     * True from the moment the pager reports this page visible until it reports it hidden.
     */
    private boolean hasStarted = false;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    private Context appContext;
    private TXLivePlayer mLivePlayer;

    private TXCloudVideoView txCloudVideoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The key "video" must match the one initView reads.
     */
    public static VideoFragment newInstance(Video video) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            thisVideo = bundle.getParcelable("video");
        }
        // An is_ads value of 2 marks an ad. Its title is underlined here, and the title click
        // handler below opens ads_url only in that case.
        if (thisVideo.getIs_ads() == 2) {
            videoTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        pbProgress.setProgress(0);
        appContext = MyApplication.getAppContext();
        // The heart decides between add and delete from the video's is_likes, not from isLike.
        // Each request changes the count only after the server answers with status 200.
        recoDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisVideo.getIs_likes() == 1) {
                    requestLikeDel(String.valueOf(thisVideo.getVid()));
                } else {
                    requestLikeAdd(String.valueOf(thisVideo.getVid()));
                }
            }
        });
        videoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisVideo.getIs_ads() == 2) {
                    CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
                }
            }
        });
        recoTalks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments need a login token. Without one, the code login screen opens instead.
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    ItemListDialogFragment bottomSheetDialogFragment = ItemListDialogFragment.newInstance(50,String.valueOf(thisVideo.getVid()));
                    bottomSheetDialogFragment.show(getChildFragmentManager(), ItemListDialogFragment.class.getName());

                } else {
                    Intent intent = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        recoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // ScreenLoveLayout reports single and double taps apart. A single tap toggles pause and
        // resume and shows the pause icon only while not playing. A double tap can only add a
        // like, so double-tapping a liked video does nothing.
        rlBack.setMyClickCallBack(new ScreenLoveLayout.MyClickCallBack() {
            @Override
            public void oneClick() {
                if (mLivePlayer != null) {
                    if (mLivePlayer.isPlaying()) {
                        mLivePlayer.pause();
                    } else {
                        mLivePlayer.resume();
                    }
                    state = !state;
                    if (ivVideoPause != null)
                        ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void doubleClick() {
                if (thisVideo.getIs_likes() == 0) {
                    requestLikeAdd(String.valueOf(thisVideo.getVid()));
                }
            }
        });
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);

        // The player is created once per view and attached to this view before any startPlay.
        // onDestroyView releases the view; onDestroy stops the last player.
        txCloudVideoView = rootView.findViewById(R.id.video_view);// 视频画面
        // 创建 player 对象
        mLivePlayer = new TXLivePlayer(getContext());
        // 关键 player 对象与界面 view
        mLivePlayer.setPlayerView(txCloudVideoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // Player events are delivered to onPlayEvent of this fragment.
        mLivePlayer.setPlayListener(this);

    }

    @Override
    public void initData() {
        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), reco_video_owner_img, R.drawable.app_icon);
        Glide.with(MyApplication.getAppContext()).load(thisVideo.getImg()).into(ivBack);
        // An is_likes value of 1 means the viewer already likes the video. Any other value shows
        // the empty heart.
        if (thisVideo.getIs_likes() == 1) {
            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }
        // The follow button is hidden on the viewer's own video or when is_follow is 1. The
        // numeric uid is turned into a string to compare it with the stored user uid.
        if (String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            reco_video_owner_follow.setVisibility(View.GONE);
        } else {
            if (thisVideo.getIs_follow() == 1) {
                reco_video_owner_follow.setVisibility(View.GONE);
            } else {
                reco_video_owner_follow.setVisibility(View.VISIBLE);
            }
        }
        videoOwnerNickName.setText(thisVideo.getNickname());
        videoTitle.setText(thisVideo.getTitle());
        musicName.setText(thisVideo.getMusic_name());
        // The heart counter shows follow_num, and the like handlers change that value by one.
        recoLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
        recoTalksNum.setText(String.valueOf(thisVideo.getComment_count()));
        recoSendNum.setText(String.valueOf(thisVideo.getShare()));
    }

    @Override
    @OnClick({R.id.reco_video_owner_img, R.id.reco_video_owner_follow})
    public void onClick(View v) {
        // ButterKnife routes the avatar and follow button here through the binding class. Both
        // paths need a login token and otherwise open the code login screen.
        switch (v.getId()) {
            case R.id.reco_video_owner_img:
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    clickGoUserHomePage();
                } else {
                    Intent intent = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.reco_video_owner_follow:
                if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    clickFollow();
                } else {
                    Intent intent = new Intent(getActivity(), UseCodeLoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    /**
     * The pager may call this before the view exists; the player of that view is then started in
     * onResume. hasStarted makes sure stopVideo runs only for a page that was actually shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each show resets the single-tap toggle flag to its default.
            state = true;
            hasStarted = true;
            LogUtils.d("显示画面");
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
        // Syncs the pause icon with the player after a start or stop. It is skipped when the view
        // does not exist yet.
        if (mLivePlayer != null && ivVideoPause != null)
            ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
    }

    public void pauseVideo(String videoId) {
    }

    public void startVideo() {
        // Starts the video URL as an on-demand MP4. onPlayEvent calls it again after the end event
        // to loop the video.
        mLivePlayer.startPlay(thisVideo.getVideo_url(), TXLivePlayer.PLAY_TYPE_VOD_MP4);
    }

    public void stopVideo() {
        // Clearing the flag makes onResume treat the page as not yet begun if it is shown again.
        isPlayerBegin = false;
        mLivePlayer.stopPlay(true);
    }

    private void showShareDialog() {
        // Sharing needs a login token, just as comments do.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            VideoShareDialogFragment fragment = new VideoShareDialogFragment(getActivity(), thisVideo);
            fragment.show(getChildFragmentManager(), "VideoShareDialogFragment");

        } else {
            Intent intent = new Intent(getActivity(), UseCodeLoginActivity.class);
            startActivity(intent);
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
    public void onChangeLikeFailed(String errorMessage) {
        ToastUtil.showLongToast(errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated view. The Unbinder
        // is kept so that onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLivePlayer != null) {
            // stopPlay(false) stops playback but keeps the player object, which onDestroy stops
            // once more.
            mLivePlayer.stopPlay(false);
            txCloudVideoView.onDestroy();
        }
        // After unbinding, every bound view field is null. Network callbacks that arrive later
        // must check for null, as clickFollow does.
        unbinder.unbind();
    }

    //-----------------------------------------视频播放-----------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts here only for a page that was already shown. The
        // MyApplication.isFirstVideo flag is shared across the app, so it starts the first video
        // of the feed once and is then cleared.
        if (hasStarted) {
            // The first video, or a shown page whose player has not begun (its view came after
            // it was shown).
            if (MyApplication.isFirstVideo || !isPlayerBegin) {
                startVideo();
                MyApplication.isFirstVideo = false;
            }
        }
        if (mLivePlayer != null) {
            // Runs on every resume, shown or not, to undo the pause made in onPause.
            mLivePlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
        txCloudVideoView.onDestroy();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // The progress event carries both position and duration. The bar's maximum is refreshed on
        // each event, so progress and max always share the event's units.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            pbProgress.setProgress(progress);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            pbProgress.setMax(duration);

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The begin event hides the cover image and the pause icon once playback starts, and
            // it records that playback began.
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            pbProgress.setMax(duration);

            if (!isPlayerBegin) {
                isPlayerBegin = true;
            }
            ivBack.setVisibility(View.GONE);
            ivVideoPause.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // VIP viewers get each video counted once per day, then playback loops
            if (isVip()) {
                // The day is stored as year * 1000 + day of the year, e.g. "2026352". A new day is
                // detected as any change in that number. The change also clears the watched record.
                Calendar ca = Calendar.getInstance();
                // On the first run, today is stored so that the comparison below does not count it
                // as a new day.
                if (SharedPerferenceUtil.getDay().equals("")) {
                    int day = (ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR));
                    SharedPerferenceUtil.saveDay(String.valueOf(day));
                }
                if (!SharedPerferenceUtil.getDay().equals(String.valueOf((ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR))))) {
                    int day = (ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR));
                    SharedPerferenceUtil.saveDay(String.valueOf(day));
                    SharedPerferenceUtil.saveVideoRecord("");
                }
                // The record is a "#"-joined list of ids, such as "#12#345". Adding a trailing "#"
                // and searching for "#id#" matches only whole ids. For "#12#345#", id 34 finds
                // nothing, while id 12 matches "#12#".
                if ((SharedPerferenceUtil.getVideoRecord() + "#").indexOf("#" + thisVideo.getVid() + "#") == -1) {
                    // The id is saved before the request is sent, so each video triggers at most
                    // one count request per day, whatever the server answers.
                    SharedPerferenceUtil.saveVideoRecord(SharedPerferenceUtil.getVideoRecord() + "#" + thisVideo.getVid());
                    requestvipWatchVideoCountAdd();
                }
            }
            // Loops the video for every viewer, VIP or not.
            startVideo();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    //-----------------------------------------事件处理-----------------------------------------------

    private ProgressDialog mDownloadProgressDialog;

    private void clickGoUserHomePage() {
        // Stores the owner's uid in MyApplication before opening a profile. The viewer's own page
        // opens when the uids match as strings, and the user page opens otherwise.
        MyApplication.setTouserid(String.valueOf(thisVideo.getUid()));
        if (String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()))
            startActivity(new Intent(getActivity(), CuckooMyPageActivity.class));
        else
            startActivity(new Intent(getActivity(), CuckooUserPageActivity.class));
    }

    private void clickFollow() {
        // Only a non-null parsed result counts as success. Setting is_follow to 1 keeps the button
        // hidden when initData runs again.
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid()), CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                        String result = resultUtils.getResult(response.body());
                        if (result != null) {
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
     * The VIP end time is stored as a string of seconds and multiplied by 1000 to compare it with
     * the millisecond clock. A stored 100 becomes 100000 ms. An empty value means no VIP.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        } else {
            long vipTime = Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000;
            long nowTime = System.currentTimeMillis();
            if (nowTime < vipTime) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * vip当日每观看一个影片,就接口通知后台给vip加一个计数
     */
    private void requestvipWatchVideoCountAdd() {

        CuckooApiUtils.requestvipWatchVideoCountAdd(CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WatchVideoCountAddBean watchVideoCountAddBean = WatchVideoCountAddBean.objectFromData(response.body());
                        // Only a status of 200 counts. When the new count equals the required
                        // number exactly, a task-complete toast is shown; otherwise the count is
                        // shown. Either way the count is saved and a WaterVideoNumChangeEvent is
                        // posted for subscribers.
                        if (watchVideoCountAddBean.getStatus() == 200) {
                            if (watchVideoCountAddBean.getData().getVipWatchVideoCount() ==
                                    Integer.parseInt(SharedPerferenceUtil.getvipNeedWatchvideoNumber())) {
                                ToastUtil.showShortToast("今日观看视频任务已完成");
                            } else {
                                ToastUtil.showShortToast("今天已观看了" + String.valueOf(watchVideoCountAddBean.getData().getVipWatchVideoCount()) + "个" + "视频");
                            }
                            SharedPerferenceUtil.savevipWatchNumber(watchVideoCountAddBean.getData().getVipWatchVideoCount() + "");
                            EventBus.getDefault().post(new WaterVideoNumChangeEvent());

                        }
                    }
                });
    }

    private void requestLikeAdd(String vid) {

        // On status 200, the video is marked liked, the count goes up by one, and the icon
        // changes. Any other status leaves everything unchanged, and JSON errors are only printed.
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == 200) {
                                thisVideo.setIs_likes(1);
                                thisVideo.setFollow_num(thisVideo.getFollow_num() + 1);
                                recoLikeNum.setText("" + thisVideo.getFollow_num());
                                recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestLikeDel(String vid) {

        // This mirrors requestLikeAdd. On status 200, it clears is_likes, lowers the count by one,
        // and shows the empty heart.
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == 200) {
                                thisVideo.setIs_likes(0);
                                thisVideo.setFollow_num(thisVideo.getFollow_num() - 1);
                                recoLikeNum.setText("" + thisVideo.getFollow_num());
                                recoDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
