/*
 * Binds VideoFragment's annotated fields to views found in the inflated layout and routes clicks
 * on the author avatar and the follow button to the fragment's onClick. The constructor does every
 * lookup at bind time, and a missing or wrongly typed view fails there with a message that names
 * the field. unbind reverses each step: it clears the fields, detaches both listeners and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.v567m.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v567m.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;
import com.torvavex.douyin.main.homePage.view.ScreenLoveLayout;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the avatar's click listener.
   */
  private View ownerImgClick;

  /**
   * Kept only so unbind can remove the follow button's click listener.
   */
  private View ownerFollowClick;

  @UiThread
  public VideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivVideoPause = Utils.findRequiredViewAsType(source, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", ScreenLoveLayout.class);
    target.recoDislike = Utils.findRequiredViewAsType(source, R.id.reco_dislike, "field 'recoDislike'", ImageView.class);
    target.recoLikeNum = Utils.findRequiredViewAsType(source, R.id.reco_like_num, "field 'recoLikeNum'", TextView.class);
    target.recoTalks = Utils.findRequiredViewAsType(source, R.id.reco_talks, "field 'recoTalks'", ImageView.class);
    target.recoTalksNum = Utils.findRequiredViewAsType(source, R.id.reco_talks_num, "field 'recoTalksNum'", TextView.class);
    target.recoSendNum = Utils.findRequiredViewAsType(source, R.id.reco_send_num, "field 'recoSendNum'", TextView.class);
    target.recoSend = Utils.findRequiredViewAsType(source, R.id.reco_send, "field 'recoSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reco_video_owner_img, "field 'reco_video_owner_img' and method 'onClick'");
    target.reco_video_owner_img = Utils.castView(view, R.id.reco_video_owner_img, "field 'reco_video_owner_img'", CircleImageView.class);
    ownerImgClick = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // fast double tap does not send two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.videoOwnerNickName = Utils.findRequiredViewAsType(source, R.id.video_owner_nick_name, "field 'videoOwnerNickName'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reco_video_owner_follow, "field 'reco_video_owner_follow' and method 'onClick'");
    target.reco_video_owner_follow = Utils.castView(view, R.id.reco_video_owner_follow, "field 'reco_video_owner_follow'", LinearLayout.class);
    ownerFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivVideoPause = null;
    target.rlBack = null;
    target.recoDislike = null;
    target.recoLikeNum = null;
    target.recoTalks = null;
    target.recoTalksNum = null;
    target.recoSendNum = null;
    target.recoSend = null;
    target.reco_video_owner_img = null;
    target.videoOwnerNickName = null;
    target.videoTitle = null;
    target.musicName = null;
    target.videoImg = null;
    target.reco_video_owner_follow = null;
    target.pbProgress = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment.
    ownerImgClick.setOnClickListener(null);
    ownerImgClick = null;
    ownerFollowClick.setOnClickListener(null);
    ownerFollowClick = null;

    this.target = null;
  }
}
