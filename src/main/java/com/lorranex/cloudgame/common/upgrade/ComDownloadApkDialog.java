/*
 * Shows a progress bar the user cannot drag, with a percentage label, for an APK download, and
 * closes itself at 100 percent. gameLoadingDialog may be called from any thread, because it posts
 * the percent as a message to a Handler tied to the thread that built the dialog, and that Handler
 * updates the views.
 */
package com.lorranex.cloudgame.common.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogKeyListener;

public class ComDownloadApkDialog extends Dialog {
    private View mView;
    private Context mContext;
    private SeekBar downloadProgress;
    private TextView progressValve;
    /**
     * Message code that marks a progress update for the handler.
     */
    private final int PROGRESS_VALUE = 256;

    public ComDownloadApkDialog(Context context) {
        super(context, R.style.ComDialogStyle);
        mContext = context;
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        setOnKeyListener(new AlertDialogKeyListener());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.com_download_apk_layout, null);
        downloadProgress = mView.findViewById(R.id.downloadProgress);
        // 禁止手动拖动进度条
        downloadProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the user from dragging the bar, while setProgress
                // still moves it.
                return true;
            }
        });
        progressValve = mView.findViewById(R.id.progressValve);
        downloadProgress.getThumb().setColorFilter(Color.parseColor("#4A90E2"), PorterDuff.Mode.SRC_ATOP);
        setContentView(mView);
    }

    public void gameLoadingDialog(String progress) {
        if (progress != null) {
            Message msg = new Message();
            msg.what = PROGRESS_VALUE;
            msg.obj = progress;
            handler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the dialog, so the dialog
     * has to be built on a thread that has one, usually the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_VALUE) {
                // msg.obj is the percent as an integer string; for example, "42" sets the bar to
                // 42 and the label to "42%".
                downloadProgress.setProgress(Integer.valueOf(msg.obj.toString()));
                progressValve.setText(msg.obj + "%");
                // Only the exact string "100" closes the dialog, so a download whose length stays
                // unknown leaves it open.
                if (msg.obj.toString().equals("100") && isShowing()) {
                    dismiss();
                }
            }

        }
    };


}
