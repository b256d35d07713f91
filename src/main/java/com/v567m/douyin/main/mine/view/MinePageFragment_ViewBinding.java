/*
 * Wires a MinePageFragment to its layout. The constructor looks up each view by id in the source
 * view and stores it in the fragment's matching field. For the clickable views, it also sets a
 * listener that passes the clicked view to the fragment's single onClick method. unbind undoes all
 * of this once: it nulls the fragment's fields, removes the listeners and drops the target, so a
 * second call throws. The view fields keep each clickable view so its listener can be removed
 * later.
 */
package com.v567m.douyin.main.mine.view;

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

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.v567m.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MinePageFragment_ViewBinding<T extends MinePageFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the tv_like view so unbind can remove the click listener set on it; each of the view
   * fields below does the same for its own clickable view.
   */
  private View view2131231148;

  private View view2131231067;

  private View view2131231155;

  private View view2131231146;

  private View view2131231093;

  private View view2131231166;

  private View view2131231507;

  /**
   * This field and the next two hold views that get a click listener but have no field in the
   * fragment, so these are the only references unbind has to them.
   */
  private View view2131231487;

  private View view2131231078;

  private View view2131231132;

  /**
   * If source lacks any id below, findRequiredView throws IllegalStateException naming the field
   * or method from the description string, and castView throws if the view has another type, so
   * the layout must hold every id with a matching type.
   */
  @UiThread
  public MinePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is read for the field cast and for the listener
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131231148 = view;
    // DebouncingOnClickListener calls doClick and then ignores further clicks on these listeners
    // until the main thread has run its re-enable post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onClick has to tell them apart from the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to mainTabSegment are only stored and get no listener, so unbind only
    // nulls their fields.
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
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlWallet is only stored; the clickable wallet view is ll_wallet, which is bound further down
    // with no field.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isvip, "field 'tvIsvip' and method 'onClick'");
    target.tvIsvip = Utils.castView(view, R.id.tv_isvip, "field 'tvIsvip'", TextView.class);
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is set here; the description names just the method, so a missing id is
    // reported against onClick.
    view = Utils.findRequiredView(source, R.id.mine_btn_more, "method 'onClick'");
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then listeners are removed, then the target is cleared; no view is
   * changed beyond setOnClickListener(null).
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check throws a clear error before the null view
    // fields below could fail.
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

    // Removing the listener drops the view's reference to the anonymous listener, which captured
    // the fragment, and then the field itself is cleared.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;

    // Cleared last so the check at the top catches a repeated call.
    this.target = null;
  }
}
