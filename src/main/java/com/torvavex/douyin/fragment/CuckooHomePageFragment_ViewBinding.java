/*
 * Looks up the home page fragment's profile, counter, tab and button views inside a source view by
 * resource id and stores each one in the fragment's matching field. Six of those views (the follow
 * button, the send-message button, the add-friend button and the praise, follow and fans labels)
 * are also wired to the fragment's single onClick. Each of those six is kept in a private field so
 * that unbind can later detach its listener. The constructor does all binding at once, and unbind
 * must be called at most once after it, because a second call throws.
 */
package com.torvavex.douyin.fragment;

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

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;
import com.v567m.douyin.fragment.CuckooHomePageFragment;

/**
 * Binding helper for one fragment instance; the target is held until unbind clears it.
 */
public class CuckooHomePageFragment_ViewBinding<T extends CuckooHomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the follow button so unbind can remove its click listener; the other view fields below
   * do the same for their own clickable view.
   */
  private View view2131296394;

  private View view2131297365;

  private View view2131297038;

  private View view2131297583;

  private View view2131297545;

  private View view2131297540;

  /**
   * Must run on the UI thread; every lookup is required, so a missing id or a view of the wrong
   * class makes construction fail instead of leaving a null field.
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
    // Clickable views are found untyped first, so the same View can be cast into the typed field
    // and then receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    view2131296394 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // fragment's onClick, which tells the six views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab_segment, "field 'mainTabSegment'", QMUITabSegment.class);
    target.rlTopMenu = Utils.findRequiredViewAsType(source, R.id.rl_top_menu, "field 'rlTopMenu'", RelativeLayout.class);
    // Same find, cast, store and listen sequence as the follow button, here for the send-message
    // button.
    view = Utils.findRequiredView(source, R.id.sendmessage, "field 'sendmessage' and method 'onClick'");
    target.sendmessage = Utils.castView(view, R.id.sendmessage, "field 'sendmessage'", Button.class);
    view2131297365 = view;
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
    // The add-friend button is an ImageButton, unlike the TextView-based clickable views.
    view = Utils.findRequiredView(source, R.id.mine_btn_add_friend, "field 'mineBtnAddFriend' and method 'onClick'");
    target.mineBtnAddFriend = Utils.castView(view, R.id.mine_btn_add_friend, "field 'mineBtnAddFriend'", ImageButton.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The praise, follow and fans labels below are all clickable TextViews routed to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onClick'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view2131297540 = view;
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
    // Reads the target once; a null value means unbind already ran, so a second call throws
    // instead of silently doing nothing.
    T target = this.target;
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

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;

    // Clearing the target is what makes any later unbind call fail the null check.
    this.target = null;
  }
}
