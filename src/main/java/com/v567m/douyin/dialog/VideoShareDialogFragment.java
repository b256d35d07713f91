/*
 * Shows a bottom sheet for one video with actions to delete it, download it to the device and
 * report it. onCreateView binds the views, shows the delete row only when the video's uid matches
 * the logged-in user, and routes every click to onClick; onStart then sizes the window. Each
 * server action sends the user's token through CuckooApiUtils and counts a non-null getResult as
 * success. Reporting takes two requests: the reasons are fetched and listed in an AlertDialog, and
 * the chosen one is uploaded.
 */
package com.v567m.douyin.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.v567m.douyin.R;
import com.v567m.douyin.api.CuckooApiUtils;

import java.util.List;

/**
 * 视频的分享弹窗（底部）：删除自己的视频、保存到本地、举报
 */
public class VideoShareDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and nulled again when unbinder is
     * released in onDestroyView.
     */
    @BindView(R.id.cancel_dialog)
    TextView cancelDialog;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_save_local)
    ImageView ivSaveLocal;
    Unbinder unbinder;

    /**
     * The progress dialog and the report list are built on this context rather than on the
     * fragment, so they stay up after the sheet is dismissed.
     */
    private Context context;
    /**
     * The video that all actions act on: its uid decides whether delete is shown, its vid names
     * the requests and the saved file, and its url is downloaded.
     */
    private Video video;

    public VideoShareDialogFragment(Context context, Video video) {
        this.context = context;
        this.video = video;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_video_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the owner of the video may delete it.
        if (String.valueOf(video.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
        cancelDialog.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        ivSaveLocal.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent background, full width and bottom gravity turn the dialog into a sheet
        // along the screen's bottom edge; this is done in onStart because the dialog's window
        // exists by then.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_dialog:
                dismiss();
                break;
            case R.id.iv_delete:
                requestVideoDel();
                break;
            case R.id.iv_save_local:
                saveLocal();
                break;
            case R.id.iv_report:
                requestReportType();
                break;
            default:
                break;
        }
    }

    private void requestVideoDel() {
        CuckooApiUtils.requestVideoDel(String.valueOf(video.getVid()), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult gives null on failure, so only a non-null result counts as a deletion.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    ToastUtil.showShortToast("删除成功");
                    // dismissAllowingStateLoss is used because the answer may arrive after the
                    // host has saved its state, and plain dismiss would throw there.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void saveLocal() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The sheet closes at once; the progress dialog belongs to context, so it stays and the
        // callbacks below keep updating it.
        dismiss();
        // The file is named after the vid, e.g. vid 42 gives "42.mp4".
        CuckooApiUtils.downloadVideoFile(video.getVideo_url(), video.getVid() + ".mp4", new DownloadFileCallBack() {
            @Override
            public void onSuccess(String path) {
                progressDialog.dismiss();
                ToastUtil.showLongToast("视频已保存到：" + path);
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                ToastUtil.showLongToast("下载失败：" + msg);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and the bar's max is 100, so 0.375 shows as 37.
                progressDialog.setProgress((int) (progress.fraction * 100));
            }
        });
    }

    private void requestReportType() {
        CuckooApiUtils.requestVideoType("1", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // A null result or an empty list ends the flow with the sheet still open and no
                // message.
                if (result == null) {
                    return;
                }
                final List<ReportTypeBean> types = JSON.parseArray(result, ReportTypeBean.class);
                if (types == null || types.size() == 0) {
                    return;
                }
                // titles is parallel to types, so the index that the list reports picks the
                // matching bean.
                String[] titles = new String[types.size()];
                for (int i = 0; i < types.size(); i++) {
                    titles[i] = types.get(i).getTitle();
                }
                // The sheet closes before the list opens; the list is built on context, not on
                // this fragment.
                dismissAllowingStateLoss();
                new AlertDialog.Builder(context)
                        .setTitle("举报")
                        .setItems(titles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                uploadVideoReport(types.get(which));
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The chosen reason's id and title go with the video id; the four empty strings fill the
     * remaining request fields.
     */
    private void uploadVideoReport(ReportTypeBean type) {
        // report_type 1: the reported object is a video.
        CuckooApiUtils.uploadVideoReport(type.getId(), "1", type.getTitle(), String.valueOf(video.getVid()),
                "", "", "", "", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The success toast appears only for a non-null result; a failed report
                        // shows nothing here.
                        if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                            ToastUtil.showShortToast("举报成功");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which nulls the view fields.
        unbinder.unbind();
    }

    /**
     * One reason of api/report/index, fields named as its JSON keys.
     */
    public static class ReportTypeBean {
        /**
         * id is sent back as the reason's id when reporting; title is both shown in the list and
         * sent with the report.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
