/*
 * Dialog that plays a video file with a VideoView and a MediaController. The caller sets the file
 * with setData, then show starts playback; dismiss stops it before the dialog closes.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;

import java.io.File;

/**
 * Plays a local video file in a dialog; playback starts on show and stops when the dialog closes.
 */
public class VideoPlayerView extends Dialog {
    private VideoView videoView;

    public VideoPlayerView(@NonNull Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_videoplayer, null);
        videoView = view.findViewById(R.id.vv_dialog_videoplayer);
        videoView.setMediaController(new MediaController(context));
        setContentView(view);
        // The window width is widened to full screen after setContentView, and the height wraps
        // the player.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setData(File file) {
        // The path must be set before show, because show calls start at once.
        videoView.setVideoPath(file.getAbsolutePath());
    }

    @Override
    public void show() {
        super.show();
        videoView.start();
    }

    @Override
    public void dismiss() {
        // Playback stops before the dialog goes away, so audio does not keep playing after it
        // closes.
        videoView.stopPlayback();
        super.dismiss();
    }
}
