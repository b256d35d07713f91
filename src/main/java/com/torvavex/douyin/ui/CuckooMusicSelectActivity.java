/*
 * Lets the user pick background music from tracks on the device or from server lists, and lets
 * them favorite server tracks. Device tracks come from SongUtils into a ListView, and choosing one
 * returns its path with result code 200 and closes the screen. Server tracks are paged into list
 * by requestGetMusiclist. The type field picks the hot list (0) or the favorites list (1), and
 * page, type and list are shared by refresh, load-more and the two header tabs. The header also
 * holds a grid of music types that switches between at most seven entries and all of them. Two
 * text buttons swap which list is visible.
 */
package com.torvavex.douyin.ui;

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

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MusicTypeAdapter;
import com.torvavex.douyin.adapter.MySongAdapt;
import com.torvavex.douyin.adapter.UserMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.bean.Song;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SongUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMusicSelectActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener
        ,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.local_song_select)
    TextView localSongSelect;
    @BindView(R.id.change_music)
    TextView changeMusic;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancelLayout;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Storage permissions checked on each resume; once they are held, the device song list is
     * built again.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int page = 1;
    private int type=0;//0  热门，1  收藏
    private List<Music> list = new ArrayList<>();
    private UserMusicTableAdapter userMusicTableAdapter;
    /**
     * Found inside the header view by getHeadview, so it exists only once the header has been
     * built.
     */
    RecyclerView musictypeRecycleview;
    /**
     * At most the first 7 types, shown while the grid is collapsed.
     */
    private List<MusicType.DataBean> collapsedTypeBeans = new ArrayList<>();
    /**
     * Every type, shown while the grid is expanded.
     */
    private List<MusicType.DataBean> typeBeans = new ArrayList<>();
    private MusicTypeAdapter musicTypeAdapter;
    private MySongAdapt mySongAdapt;
    private List<Song> songs;
    private int pos;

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
    protected void onResume() {
        super.onResume();
        // Each resume re-checks the permissions and, if they are held, rebuilds the device song
        // list.
        requestMorePermissions();
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initSongView();

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        userMusicTableAdapter=new UserMusicTableAdapter(this,list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        // A header row sits above the tracks, so adapter row r holds list index r - 1; the collect
        // code below depends on that offset.
        userMusicTableAdapter.addHeaderView(getHeadview());
        // -1 means no row is highlighted.
        userMusicTableAdapter.setSelect(-1);
        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemClickListener(this);
        userMusicTableAdapter.setOnLoadMoreListener(this,dataListRecyclerview);


        localSongSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the device songs in place of the server lists; changeMusic switches back.
                listview.setVisibility(View.VISIBLE);
                dataListSwipe.setVisibility(View.GONE);
            }
        });
        changeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.setVisibility(View.GONE);
                dataListSwipe.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    private void initSongView(){
        songs=new ArrayList<>();
        songs= SongUtils.getMusicData(this);
        mySongAdapt = new MySongAdapt(this,songs);
        listview.setAdapter(mySongAdapt);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen file path goes back under the bgm_path extra with result code 200.
                Intent intent=new Intent();
                intent.putExtra("bgm_path",songs.get(position).path);
                setResult(200,intent);
                finish();
            }
        });
    }
    private void requestMorePermissions() {
        // initSongView runs again only from the has-permission callback.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                initSongView();

            }
        });
    }
    private View getHeadview() {
        // Inflated with no parent; initView then adds it through addHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.music_head_item, null);
        TextView hotmusic = view.findViewById(R.id.tv_hot_music);
        TextView collectmusic = view.findViewById(R.id.tv_collection_music);
        // Hot starts highlighted to match the initial type of 0.
        hotmusic.setTextColor(getResources().getColor(R.color.red));
        collectmusic.setTextColor(getResources().getColor(R.color.black));
        musictypeRecycleview = view.findViewById(R.id.rv_music_type);
        hotmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets page and the highlight, so the new tab's first page clears
                // the previous tab's tracks when it arrives.
                type=0;
                page=1;
                userMusicTableAdapter.setSelect(-1);
                userMusicTableAdapter.setType(0);
                hotmusic.setTextColor(getResources().getColor(R.color.red));
                collectmusic.setTextColor(getResources().getColor(R.color.black));
                requestGetMusiclist(0);
            }
        });
        collectmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                page=1;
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
     * Both branches handle pages the same way. They differ in the endpoint called and in the
     * favorites branch marking every track as collected. The parameter shadows the field, and
     * callers pass the field or the matching constant.
     */
    private void requestGetMusiclist(int type) {
        if (type==0){
            CuckooApiUtils.requestMusicLists(String.valueOf(page),CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String result = new CuckooApiResultUtils<>().getResult(response.body());
                    dataListSwipe.setRefreshing(false);
                    if (result!=null){
                        MusicBackBean bean=MusicBackBean.objectFromData(result);
                        // Page 1 replaces the list; later pages append to it.
                        if (page==1){
                            list.clear();
                        }
                        // An empty page ends load-more; if that page is page 1, the list is simply
                        // left empty, since this screen has no empty layout.
                        if (bean.getData().size()==0){
                            userMusicTableAdapter.loadMoreEnd();
                        }else {
                            userMusicTableAdapter.loadMoreComplete();
                        }

                        list.addAll(bean.getData());
                        userMusicTableAdapter.notifyDataSetChanged();
                        // Turns load-more off when the first page does not fill the screen.
                        if (page==1) userMusicTableAdapter.disableLoadMoreIfNotFullPage();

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
        }else {
            CuckooApiUtils.requestMusicFavorite(String.valueOf(page),CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String result = new CuckooApiResultUtils<>().getResult(response.body());
                    dataListSwipe.setRefreshing(false);
                    if (result!=null){
                        MusicBackBean bean=MusicBackBean.objectFromData(result);
                        List<Music> data = bean.getData();
                        // Everything from the favorites endpoint is already collected, so each
                        // track gets status 1, the value addCollect sets and the collect toggle
                        // reads.
                        for (int i = 0; i <data.size() ; i++) {
                            data.get(i).setMf_status(1);
                        }
                        if (page==1){
                            list.clear();
                        }
                        if (bean.getData().size()==0){
                            userMusicTableAdapter.loadMoreEnd();
                        }else {
                            userMusicTableAdapter.loadMoreComplete();
                        }

                        list.addAll(data);
                        userMusicTableAdapter.notifyDataSetChanged();
                        if (page==1) userMusicTableAdapter.disableLoadMoreIfNotFullPage();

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
        // A failed first page leaves page at 1 and the footer untouched.
        if (page > 1) {
            page--;
            userMusicTableAdapter.loadMoreFail();
        }
    }

    private void getMusicType() {

        CuckooApiUtils.requestMusicTypelist(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    MusicType musicType = MusicType.objectFromData(response.body());
                    // With no types the grid never gets an adapter.
                    if (musicType.getData().size() == 0) {
                        return;
                    }
                    // typeBeans holds every type for the expanded grid, and collapsedTypeBeans
                    // holds at most the first 7 for the collapsed grid. For example, 12 types give
                    // 7 collapsed and 12 expanded. collapsedTypeBeans is only ever appended to, so
                    // this relies on running once, from initData.
                    typeBeans = musicType.getData();
                    //获取前7个数据，并显示更多
                    if (musicType.getData().size() > 7) {
                        for (int i = 0; i < 7; i++) {
                            collapsedTypeBeans.add(musicType.getData().get(i));
                        }

                    } else {
                        for (int i = 0; i < musicType.getData().size(); i++) {
                            collapsedTypeBeans.add(musicType.getData().get(i));
                        }

                    }
                    // With 4 columns, the 7 collapsed types take two rows.
                    musictypeRecycleview.setLayoutManager(new GridLayoutManager(CuckooMusicSelectActivity.this, 4));
                    // The grid starts on the collapsed list.
                    musicTypeAdapter = new MusicTypeAdapter(CuckooMusicSelectActivity.this, collapsedTypeBeans, musicType.getData().size());
                    musictypeRecycleview.setAdapter(musicTypeAdapter);
                    musicTypeAdapter.setOnItemListener(new MusicTypeAdapter.OnItemListener() {
                        @Override
                        public void onClick(int position, MusicType.DataBean dataBean) {
                            ToastUtil.showShortToast(dataBean.getMt_title().toString());
                        }

                        @Override
                        public void onMoreClick() {
                            // Expanding and collapsing swap the adapter's data between the two
                            // lists and redraw the whole grid.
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
     * On success the track's status is set and only its row is redrawn, at pos + 1 because of the
     * header; a null result changes nothing. cancelCollect below does the same with status 0.
     */
    private void addCollect(String mId, int pos) {
        CuckooApiUtils.requestMusicFavoriteAdd(mId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(1);
                    userMusicTableAdapter.notifyItemChanged(pos+1);
                    ToastUtil.showShortToast("添加收藏成功！");

                }
            }
        });
    }

    private void cancelCollect(String mId, int pos) {
        CuckooApiUtils.requestMusicFavoriteDelete(mId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(0);
                    userMusicTableAdapter.notifyItemChanged(pos+1);
                    ToastUtil.showShortToast("取消收藏成功！");

                }
            }
        });
    }

    @Override
    protected void initData() {
        // The type grid and the first page of the current list load separately, and their
        // responses may arrive in either order.
        getMusicType();
        requestGetMusiclist(type);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 of whichever list the current tab shows.
        page = 1;
        requestGetMusiclist(type);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position counts data rows only, so adding 1 gives the adapter row below the header; the
        // whole list is redrawn to move the highlight.
        userMusicTableAdapter.setSelect(position + 1);
        userMusicTableAdapter.notifyDataSetChanged();
        // Each tap installs the collect handler on this row's view again, replacing any earlier
        // one.
        view.findViewById(R.id.music_sticker_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's place now, not when it was tapped: the view may show another track.
                int listIndex = dataListRecyclerview.getChildAdapterPosition(view) - 1;
                // The branches differ only for a status other than 0 or 1, which the hot tab
                // treats as not collected and the favorites tab as collected.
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
        // Pages are taken to hold 10 tracks. For example, 30 tracks ask for page 4, while 27 end
        // load-more. An empty list asks for page 2, since 0 % 10 is 0.
        if (list.size()%10==0){
            page++;
            requestGetMusiclist(type);
        }else {
            userMusicTableAdapter.loadMoreEnd();
        }

    }
}
