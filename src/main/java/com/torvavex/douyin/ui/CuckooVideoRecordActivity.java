package com.torvavex.douyin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.v567m.douyin.ui.CuckooMusicSelectActivity;

/**
 * Video recording. The camera is a device, so the preview is a plain placeholder. The music
 * button picks background music and shows the path returned as "bgm_path".
 */
public class CuckooVideoRecordActivity extends CuckooBaseActivity {
    private static final int REQUEST_MUSIC = 1;
    private TextView tvBgmPath;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("拍摄");
        getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBgmPath = findViewById(R.id.tv_bgm_path);
        findViewById(R.id.btn_select_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CuckooVideoRecordActivity.this, CuckooMusicSelectActivity.class), REQUEST_MUSIC);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CuckooMusicSelectActivity answers with result code 200 and the extra "bgm_path".
        if (requestCode == REQUEST_MUSIC && resultCode == 200 && data != null) {
            tvBgmPath.setText(data.getStringExtra("bgm_path"));
        }
    }
}
