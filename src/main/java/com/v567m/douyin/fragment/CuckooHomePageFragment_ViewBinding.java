/*
 * Binds the home-page fragment's views into its fields and routes clicks on six of them to its
 * onClick, then undoes both on unbind. The constructor looks each view up by id in the given
 * source view, casts it to the field's type and assigns it straight onto the target, so those
 * fields must stay non-private and keep these types. Views that also carry a click handler are
 * also kept in private fields here, because unbind must clear their listeners after the target's
 * own references are gone. unbind may run once; a second call throws.
 */
package com.v567m.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.v567m.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the same binding serve any subclass of the fragment, since every assignment goes through
 * the fields that subclass inherits.
 */
public class CuckooHomePageFragment_ViewBinding<T extends CuckooHomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds a view whose listener is set by the constructor, so unbind can
   * reach it and remove that listener.
   */
  private View btnFollowView;

  private View sendmessageView;

  private View mineBtnAddFriendView;

  private View tvPraiseView;

  private View tvFollowView;

  private View tvFansView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the Utils lookups
   * throw, with the field description passed alongside in the message.
   */
  @UiThread
  public CuckooHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
    // Looked up as a plain View first so the same instance can both be cast into btn_follow and
    // kept in btnFollowView for the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    btnFollowView = view;
    // All six handlers forward to the one target.onClick, which receives the clicked view and must
    // tell them apart by its id; the debouncing wrapper drops any click that arrives before the
    // re-enable posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab_segment, "field 'mainTabSegment'", QMUITabSegment.class);
    target.rlTopMenu = Utils.findRequiredViewAsType(source, R.id.rl_top_menu, "field 'rlTopMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendmessage, "field 'sendmessage' and method 'onClick'");
    target.sendmessage = Utils.castView(view, R.id.sendmessage, "field 'sendmessage'", Button.class);
    sendmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
    target.userDouyinName = Utils.findRequiredViewAsType(source, R.id.user_douyin_name, "field 'userDouyinName'", TextView.class);
    target.userbirthday = Utils.findRequiredViewAsType(source, R.id.userbirthday, "field 'userbirthday'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_btn_add_friend, "field 'mineBtnAddFriend' and method 'onClick'");
    target.mineBtnAddFriend = Utils.castView(view, R.id.mine_btn_add_friend, "field 'mineBtnAddFriend'", ImageButton.class);
    mineBtnAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onClick'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here rather than touching fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHeadPic = null;
    target.userSignature = null;
    target.userAddress = null;
    target.likeNum = null;
    target.followNum = null;
    target.fnsNum = null;
    target.userConstellation = null;
    target.btn_follow = null;
    target.iv_bg = null;
    target.mainTabSegment = null;
    target.rlTopMenu = null;
    target.sendmessage = null;
    target.mineBgLayout = null;
    target.userDouyinName = null;
    target.userbirthday = null;
    target.userSex = null;
    target.mineBtnAddFriend = null;
    target.tvPraise = null;
    target.tvFollow = null;
    target.tvFans = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which reference
    // the target fragment.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    sendmessageView.setOnClickListener(null);
    sendmessageView = null;
    mineBtnAddFriendView.setOnClickListener(null);
    mineBtnAddFriendView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;

    // Clearing target is what makes the guard above reject a repeat call.
    this.target = null;
  }
}
