/*
 * The five main tabs, each pairing a position index, a tab icon drawable and the fragment class
 * shown for that tab.
 */
package com.torvavex.douyin.em;

import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.CuckooIndexTabFragment;
import com.torvavex.douyin.fragment.CuckooTabAttentionFragment;
import com.torvavex.douyin.fragment.CuckooTabMsgFragment;
import com.v567m.douyin.main.attention.view.AttentionPageFragment;
import com.v567m.douyin.main.mine.view.MinePageFragment;

/**
 * The main screen's tabs, in the order of their labels. getResName() is the tab's index, which
 * CuckooMainActivity uses as the tab tag.
 */
public enum MainTab {
    /**
     * The first argument is a position number stored as resName, not a string resource. The values
     * run 0 to 4 in declaration order, so each equals the constant's ordinal().
     */
    HOME(0, R.drawable.tab_home, CuckooIndexTabFragment.class),
    VIP(1, R.drawable.tab_vip, CuckooTabAttentionFragment.class),
    RECORD(2, R.drawable.tab_record, AttentionPageFragment.class),
    MESSAGE(3, R.drawable.tab_msg, CuckooTabMsgFragment.class),
    MINE(4, R.drawable.tab_mine, MinePageFragment.class);

    private final int resName;
    private final int resIcon;
    /**
     * Declared as Class<?>, so the compiler does not require a Fragment subclass here.
     */
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
