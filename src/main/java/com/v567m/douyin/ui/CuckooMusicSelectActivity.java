/*
 * Lets the user pick background music, either from songs found on the device or from a paged
 * online list of hot tracks or favorites. Picking a local song returns its path under "bgm_path"
 * with result code 200 and closes the screen. The fields page and type are shared state: the
 * header tabs, pull-to-refresh and load-more each set them and then call requestGetMusiclist,
 * whose callbacks fill the shared list and report the load-more state to the adapter. Tapping an
 * online row selects it and arms its collection control, which adds or removes a favorite and
 * updates that row's mf_status in place.
 */
package com.v567m.douyin.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.v567m.douyin.R;
import com.torvavex.douyin.adapter.MusicTypeAdapter;
import com.torvavex.douyin.adapter.MySongAdapt;
import com.torvavex.douyin.adapter.UserMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.bean.Song;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SongUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择音乐
 * <p>
 * Screen for picking background music: a local song from the device, or an online track from
 * the hot or favorites list.
 */

public class CuckooMusicSelectActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled in by ButterKnife.bind in onCreate, through the companion binding class that looks up
     * each id in the inflated layout.
     */
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.local_song_select)
    TextView localSongSelect;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.change_music)
    TextView changeMusic;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancelLayout;
    private MySongAdapt mySongAdapt;
    /**
     * Device songs in ListView order; initSongView replaces this reference on each call, and the
     * click listener reads it at click time.
     */
    private List<Song> songs;
    /**
     * Storage permissions, checked again on each resume.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private UserMusicTableAdapter userMusicTableAdapter;
    /**
     * One-based page of the online list: set to 1 by a tab switch or refresh, raised by load-more,
     * and stepped back by pageFailed.
     */
    private int page = 1;
    /**
     * 0 selects the hot list and 1 the favorites, both for which endpoint is called and for how
     * the collection toggle reads mf_status.
     */
    private int type = 0;
    /**
     * Rows shown by userMusicTableAdapter; list index i sits at adapter position i + 1 because the
     * header takes position 0.
     */
    private List<Music> list = new ArrayList<>();
    /**
     * Category grid inside the header; assigned in getHeadview and filled by getMusicType.
     */
    RecyclerView musictypeRecycleview;
    private MusicTypeAdapter musicTypeAdapter;
    /**
     * At most the first seven categories, shown while the grid is collapsed; typeBeans holds the
     * full list.
     */
    private List<MusicType.DataBean> collapsedTypeBeans = new ArrayList<>();
    private List<MusicType.DataBean> typeBeans = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume rather than once, so the local list can be rebuilt after the user
        // grants access and comes back.
        requestMorePermissions();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        // The layout has its own cancel control, so the shared top bar is hidden.
        getTopBar().setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSongView();
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        userMusicTableAdapter = new UserMusicTableAdapter(CuckooMusicSelectActivity.this, list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        // The header adds adapter position 0, which is why every list index is shifted by one when
        // talking to the adapter.
        userMusicTableAdapter.addHeaderView(getHeadview());
        // -1 is also the value the tab handlers set when a list restarts; onItemClick stores
        // position + 1.
        userMusicTableAdapter.setSelect(-1);
        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemClickListener(this);
        userMusicTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // The two text controls only switch visibility between the local ListView and the online
        // swipe list, so each keeps its data and scroll position.
        localSongSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview.setVisibility(View.VISIBLE);
                dataListSwipe.setVisibility(View.GONE);
            }
        });
        changeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview.setVisibility(View.GONE);
                dataListSwipe.setVisibility(View.VISIBLE);

            }
        });
    }

    private void initSongView() {
        // The empty list is replaced at once by the SongUtils result; the adapter and the click
        // listener both use the new reference.
        songs = new ArrayList<>();
        songs = SongUtils.getMusicData(this);
        mySongAdapt = new MySongAdapt(this, songs);
        listview.setAdapter(mySongAdapt);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Result code 200 with the song path as "bgm_path" is what this screen returns for
                // a local pick.
                Intent intent = new Intent();
                intent.putExtra("bgm_path", songs.get(i).path);
                setResult(200, intent);
                finish();
            }
        });
    }

    private void requestMorePermissions() {
        // Request code 2. Once storage may be read, the local songs are read again.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                initSongView();
            }
        });
    }

    /**
     * Inflated with no parent. The hot tab starts red and favorites black, matching the initial
     * type 0.
     */
    private View getHeadview() {
        View view = LayoutInflater.from(this).inflate(R.layout.music_head_item, null);
        TextView hotmusic = view.findViewById(R.id.tv_hot_music);
        TextView collectmusic = view.findViewById(R.id.tv_collection_music);
        hotmusic.setTextColor(getResources().getColor(R.color.red));
        collectmusic.setTextColor(getResources().getColor(R.color.black));
        musictypeRecycleview = view.findViewById(R.id.rv_music_type);
        hotmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page to 1 makes the response clear the list instead of appending, and
                // the selection is dropped because the rows change.
                type = 0;
                page = 1;
                userMusicTableAdapter.setSelect(-1);
                userMusicTableAdapter.setType(0);
                hotmusic.setTextColor(getResources().getColor(R.color.red));
                collectmusic.setTextColor(getResources().getColor(R.color.black));
                requestGetMusiclist(0);
            }
        });
        collectmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                page = 1;
                userMusicTableAdapter.setSelect(-1);
                userMusicTableAdapter.setType(1);
                hotmusic.setTextColor(getResources().getColor(R.color.black));
                collectmusic.setTextColor(getResources().getColor(R.color.red));
                requestGetMusiclist(1);
            }
        });
        return view;
    }

    /**
     * Both branches handle a reply the same way: stop the refresh spinner, call pageFailed on a
     * null result or error, call loadMoreEnd on an empty page and loadMoreComplete otherwise, then
     * add the rows. Example: on page 2, a reply of 10 tracks grows the list from 10 to 20 and
     * calls loadMoreComplete.
     */
    private void requestGetMusiclist(int type) {
        if (type == 0) {
            CuckooApiUtils.requestMusicLists(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = new CuckooApiResultUtils<>().getResult(response.body());
                    dataListSwipe.setRefreshing(false);
                    if (result != null) {
                        MusicBackBean musicBackBean = MusicBackBean.objectFromData(result);
                        // Page 1 replaces the list, and later pages append to it. The list is left
                        // unchanged when the result is null.
                        if (page == 1)
                            list.clear();
                        if (musicBackBean.getData().size() == 0) {
                            userMusicTableAdapter.loadMoreEnd();
                        } else {
                            userMusicTableAdapter.loadMoreComplete();
                        }
                        list.addAll(musicBackBean.getData());
                        userMusicTableAdapter.notifyDataSetChanged();
                    } else {
                        pageFailed();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dataListSwipe.setRefreshing(false);
                    pageFailed();
                }
            });
        } else {
            CuckooApiUtils.requestMusicFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = new CuckooApiResultUtils<>().getResult(response.body());
                    dataListSwipe.setRefreshing(false);
                    if (result != null) {
                        MusicBackBean musicBackBean = MusicBackBean.objectFromData(result);
                        List<Music> data = musicBackBean.getData();
                        // Every track from the favorites endpoint is marked as collected, so the
                        // toggle in onItemClick offers removal.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setMf_status(1);
                        }
                        if (page == 1)
                            list.clear();
                        if (musicBackBean.getData().size() == 0) {
                            userMusicTableAdapter.loadMoreEnd();
                        } else {
                            userMusicTableAdapter.loadMoreComplete();
                        }
                        list.addAll(data);
                        userMusicTableAdapter.notifyDataSetChanged();
                    } else {
                        pageFailed();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dataListSwipe.setRefreshing(false);
                    pageFailed();
                }
            });
        }
    }

    /** A failed later page is asked for again, not skipped. */
    private void pageFailed() {
        // A failure on page 1 leaves page at 1. Example: page 3 fails, page drops to 2, and the
        // next load-more raises it back to 3.
        if (page > 1) {
            page--;
            userMusicTableAdapter.loadMoreFail();
        }
    }

    /**
     * Loads the category list and shows it in a four-column grid, starting collapsed; the adapter
     * is also given the full category count.
     */
    private void getMusicType() {
        CuckooApiUtils.requestMusicTypelist(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    MusicType musicType = MusicType.objectFromData(response.body());
                    if (musicType.getData().size() == 0)
                        return;
                    typeBeans = musicType.getData();
                    // Example: 12 categories put items 0 to 6 in collapsedTypeBeans while
                    // typeBeans keeps all 12; with 5 categories, all 5 are copied.
                    if (musicType.getData().size() > 7) {
                        for (int i = 0; i < 7; i++) {
                            collapsedTypeBeans.add(musicType.getData().get(i));
                        }
                    } else {
                        for (int i = 0; i < musicType.getData().size(); i++) {
                            collapsedTypeBeans.add(musicType.getData().get(i));
                        }
                    }
                    musictypeRecycleview.setLayoutManager(new GridLayoutManager(CuckooMusicSelectActivity.this, 4));
                    musicTypeAdapter = new MusicTypeAdapter(CuckooMusicSelectActivity.this, collapsedTypeBeans, musicType.getData().size());
                    musictypeRecycleview.setAdapter(musicTypeAdapter);
                    musicTypeAdapter.setOnItemListener(new MusicTypeAdapter.OnItemListener() {
                        @Override
                        public void onClick(int i, MusicType.DataBean dataBean) {
                            // Tapping a category only shows its title in a short toast.
                            ToastUtil.showShortToast(dataBean.getMt_title().toString());
                        }

                        @Override
                        public void onMoreClick() {
                            // Expanding swaps in the full list; collapsing below swaps back to the
                            // first seven.
                            musicTypeAdapter.setDatas(typeBeans);
                            musicTypeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onShouQiClick() {
                            musicTypeAdapter.setDatas(collapsedTypeBeans);
                            musicTypeAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * On success the row is marked collected and only that row is redrawn; a null result or failed
     * request changes nothing and shows no message.
     */
    private void addCollect(String id, final int pos) {
        CuckooApiUtils.requestMusicFavoriteAdd(id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(1);
                    // the header view takes adapter position 0
                    userMusicTableAdapter.notifyItemChanged(pos + 1);
                    ToastUtil.showShortToast("添加收藏成功！");
                }
            }
        });
    }

    /**
     * Mirrors addCollect, clearing mf_status to 0 on success.
     */
    private void cancelCollect(String id, final int pos) {
        CuckooApiUtils.requestMusicFavoriteDelete(id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(0);
                    userMusicTableAdapter.notifyItemChanged(pos + 1);
                    ToastUtil.showShortToast("取消收藏成功！");
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Both requests run asynchronously with no ordering between them; the list starts on type
        // 0, the hot list.
        getMusicType();
        requestGetMusiclist(type);
    }


    @Override
    public void onRefresh() {
        // Reloads page 1 of the current tab, so the reply replaces the list.
        page = 1;
        requestGetMusiclist(this.type);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Selection is stored as an adapter position (header counted), and a full redraw lets the
        // previously selected row lose its highlight.
        userMusicTableAdapter.setSelect(position + 1);
        userMusicTableAdapter.notifyDataSetChanged();
        // The listener is attached to the tapped row's collection control, so a row's control
        // works only after the row has been tapped.
        view.findViewById(R.id.music_sticker_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's place now, not when it was tapped: the view may show another track.
                int listIndex = dataListRecyclerview.getChildAdapterPosition(view) - 1;
                // Both branches send the same request for 0 and 1: a collected track (1) is
                // removed and an uncollected one (0) is added. They differ only for other values,
                // which the hot list treats as uncollected and the favorites list as collected.
                if (type == 0) {
                    if (list.get(listIndex).getMf_status() == 1) {
                        cancelCollect(String.valueOf(list.get(listIndex).getM_id()), listIndex);
                    } else {
                        addCollect(String.valueOf(list.get(listIndex).getM_id()), listIndex);
                    }
                } else {
                    if (list.get(listIndex).getMf_status() == 0) {
                        addCollect(String.valueOf(list.get(listIndex).getM_id()), listIndex);
                    } else {
                        cancelCollect(String.valueOf(list.get(listIndex).getM_id()), listIndex);
                    }
                }


            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // Full pages of 10 are taken to mean more may follow. Example: 20 rows request page 3; 17
        // rows mean the last page was short, so loading ends without a request. An empty list,
        // where 0 % 10 is 0, still asks for the next page.
        if (list.size() % 10 == 0) {
            page++;
            requestGetMusiclist(type);
        } else {
            userMusicTableAdapter.loadMoreEnd();
        }
    }
}
