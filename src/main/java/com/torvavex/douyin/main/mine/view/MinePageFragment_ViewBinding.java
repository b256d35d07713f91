/*
 * Finds the views of the profile page layout under a given root, stores 22 of them in the
 * fragment's fields and sends clicks from ten of them to the fragment's one onClick method. The
 * constructor does all the lookups, and each required id must be present with the expected type.
 * The View fields below exist only so that unbind can detach the listeners it set. unbind nulls
 * the fragment's fields, then the listeners, then the target, so a second call throws instead of
 * running twice.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MinePageFragment, so the same binder also serves subclasses of that fragment.
 */
public class MinePageFragment_ViewBinding<T extends MinePageFragment> implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind checks it for null before doing anything and clears
   * it last.
   */
  protected T target;

  /**
   * Each of these ten views keeps a click listener that captures the target, so unbind needs a
   * reference to it. Three of them (more button, game icon, wallet row) have no matching field on
   * the fragment.
   */
  private View tvLikeView;

  private View tvFollowView;

  private View tvFansView;

  private View tvEditView;

  private View rlSettingView;

  private View llCommunityView;

  private View tvIsvipView;

  private View mineBtnMoreView;

  private View ivGameView;

  private View llWalletView;

  @UiThread
  public MinePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. It names both the field and
    // the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    // castView checks the found view against TextView. A layout that swaps the widget type fails
    // here rather than later in the fragment.
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the fragment must
        // tell the views apart by the id of p0.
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
    // Views without a click binding are found and type-checked in one call, and this binder keeps
    // no reference to them.
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.mviewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mviewPager'", ViewPager.class);
    target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
    target.mineUserNickname = Utils.findRequiredViewAsType(source, R.id.mine_user_nickname, "field 'mineUserNickname'", TextView.class);
    target.userDouyinNo = Utils.findRequiredViewAsType(source, R.id.user_douyin_no, "field 'userDouyinNo'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab_segment, "field 'mainTabSegment'", QMUITabSegment.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_wallet is only stored as a field. The clickable wallet view is the separate ll_wallet id
    // bound further down.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    llCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isvip, "field 'tvIsvip' and method 'onClick'");
    target.tvIsvip = Utils.castView(view, R.id.tv_isvip, "field 'tvIsvip'", TextView.class);
    tvIsvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a method is bound here and no field is set, so the fragment cannot reach this view
    // through its own fields.
    view = Utils.findRequiredView(source, R.id.mine_btn_more, "method 'onClick'");
    mineBtnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
    ivGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletView = view;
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
    // A second unbind lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLike = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.userSex = null;
    target.mviewPager = null;
    target.mineBgLayout = null;
    target.userHeadPic = null;
    target.mineUserNickname = null;
    target.userDouyinNo = null;
    target.userSignature = null;
    target.userBirthday = null;
    target.userAddress = null;
    target.likeNum = null;
    target.followNum = null;
    target.fnsNum = null;
    target.userConstellation = null;
    target.mainTabSegment = null;
    target.tvEdit = null;
    target.rlWallet = null;
    target.rlSetting = null;
    target.llCommunity = null;
    target.tvIsvip = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // hold the fragment once this ends.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    tvIsvipView.setOnClickListener(null);
    tvIsvipView = null;
    mineBtnMoreView.setOnClickListener(null);
    mineBtnMoreView = null;
    ivGameView.setOnClickListener(null);
    ivGameView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;

    // Cleared last, so that a failure in the steps above leaves target set.
    this.target = null;
  }
}
