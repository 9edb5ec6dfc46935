/*
 * Feeds a RecyclerView list of details items, each shown as text, audio, video or rich text
 * according to its status string. All items share one inflated layout, and binding makes exactly
 * one of four containers visible. Audio rows share a single MediaPlayer. playHolder, tvTime and
 * musicSeekBar are repointed to whichever row was tapped last, and the adapter itself receives the
 * player's callbacks. A cached audio file is prepared synchronously and started at once; otherwise
 * the URL is streamed with prepareAsync and onPrepared starts playback. A MusicHandler tick once a
 * second moves the seek bar, and the owning screen should call onDestroy to stop playback and
 * release audio focus.
 */
package com.lannovia.milai.ui.find.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.DetailsBean;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.utils.voice.AudioAsyncTask;
import com.lannovia.milai.utils.voice.AudioFocusManager;
import com.lannovia.milai.utils.voice.MusicUtils;
import com.lannovia.milai.utils.voice.VoiceFileUtils;
import com.lannovia.milai.widget.CircleImageView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter registers itself as the completion, prepared, error and buffering listener, so every
 * audio row reports through these four methods.
 */
public class DetailsAdapter extends BaseRecyclerAdapter<DetailsBean.CheatsKitChildrenBean>
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {

    /**
     * Seek bar of the currently playing row; it is replaced each time an audio row is tapped.
     */
    private SeekBar musicSeekBar;
    private MusicHandler musicHandler;
    private TextView tvTime;
    /**
     * Track length in milliseconds, read at each start; seek bar progress is subtracted from it to
     * show the remaining time.
     */
    private int duration;
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    /**
     * Set by onError so that the onCompletion call which follows skips the toast and the
     * completion callback.
     */
    private boolean isError = false;
    /**
     * True once the current player can start; toggle() refuses to start until then.
     */
    private boolean isPrepared = false;
    private AudioFocusManager audioFocusManager;

    /**
     * Row whose audio was started last. It is compared against holders being rebound, and
     * complete() restores its tap-to-play views.
     */
    private com.lannovia.milai.ui.find.adapter.DetailsAdapter.ViewHolder playHolder;
    private Activity context;
    private OnOpenMemberClickListener openMemberClickListener;
    private OnCompleteClick onCompleteClick;

    public interface OnCompleteClick {
        void onComplete();
    }

    public interface OnOpenMemberClickListener {
        void onClick();

        void onBigImageClick(List<String> imgList);
    }

    public DetailsAdapter(List<DetailsBean.CheatsKitChildrenBean> list, Activity context) {
        super(list);
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so progress
        // ticks run on that thread.
        musicHandler = new MusicHandler();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this same layout; rows differ only in which container is made
        // visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_text, parent, false);
        return new com.lannovia.milai.ui.find.adapter.DetailsAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final com.lannovia.milai.ui.find.adapter.DetailsAdapter.ViewHolder viewHolder = (com.lannovia.milai.ui.find.adapter.DetailsAdapter.ViewHolder) holder;
        final DetailsBean.CheatsKitChildrenBean cheatsKitChildrenBean = mDatas.get(position);

        // Recycled holders keep the visibility left by their previous item, so all four containers
        // are hidden before the one for this status is shown.
        viewHolder.rtlText.setVisibility(View.GONE);
        viewHolder.rtlVoicePlay.setVisibility(View.GONE);
        viewHolder.rlVideo.setVisibility(View.GONE);
        viewHolder.rl4.setVisibility(View.GONE);
        // If this holder is the row currently playing, it is about to show another item, so
        // playback is stopped first.
        if (viewHolder == playHolder) {
            complete();
        }

        // Any status other than "1" to "4" leaves all four containers hidden.
        switch (cheatsKitChildrenBean.getStatus()) {
            case "1":   //文字
                viewHolder.rtlText.setVisibility(View.VISIBLE);
                viewHolder.tvDetailsText.setText(cheatsKitChildrenBean.getContent());
                ImageManager.loadUrlImage(viewHolder.imageDetailsText, cheatsKitChildrenBean.getAvatar());
                break;

            case "2":  //音频
                viewHolder.rtlVoicePlay.setVisibility(View.VISIBLE);
                // video_duration holds seconds and is scaled to milliseconds, e.g. "75" becomes
                // 75000 before formatting. A non-numeric value makes Integer.parseInt throw.
                viewHolder.tvVoiceLength.setText(MusicUtils.getTime(Integer.parseInt(cheatsKitChildrenBean.getVideo_duration()) * 1000));
                ImageManager.loadUrlImage(viewHolder.imageDetailsVoice, cheatsKitChildrenBean.getAvatar());
                // The tap stops any other playing row, switches this row to seek bar mode,
                // repoints the shared view fields to it, and only then starts loading the audio.
                viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (playHolder != null) {
                            complete();
                        }
                        viewHolder.image_dot.setVisibility(View.GONE);
                        viewHolder.rl.setVisibility(View.GONE);
                        viewHolder.linearSeek.setVisibility(View.VISIBLE);
                        viewHolder.tvTime.setVisibility(View.VISIBLE);
                        playHolder = viewHolder;
                        tvTime = viewHolder.tvTime;
                        musicSeekBar = viewHolder.musicSeekBar;
                        musicPrepared(cheatsKitChildrenBean.getContent());
                    }
                });
                // The play and stop icons both call toggle(); startMedia and pauseMedia swap which
                // one is visible.
                viewHolder.imagePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggle();
                    }
                });
                viewHolder.imageStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggle();
                    }
                });
                break;

            case "3":  //视频
                viewHolder.rlVideo.setVisibility(View.VISIBLE);
                viewHolder.jcVideo.setUp(cheatsKitChildrenBean.getContent(), "", 0);
                // The tag keyed by the jcVideo id holds the bound bean. The UI-thread check
                // compares it by identity to decide whether the row still shows this item.
                viewHolder.jcVideo.thumbImageView.setTag(R.id.jcVideo, cheatsKitChildrenBean);
                // Grabbing a frame from a remote video blocks on the network, so it runs off the
                // UI thread and posts the bitmap back. If the row has been recycled by then, the
                // bitmap is dropped.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is null when frame retrieval fails, and in that case null is
                        // set on the thumbnail.
                        Bitmap bitmap = createVideoThumbnail(cheatsKitChildrenBean.getContent(), viewHolder.jcVideo.thumbImageView.getMaxWidth(), viewHolder.jcVideo.thumbImageView.getMaxHeight());
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (viewHolder.jcVideo.thumbImageView.getTag(R.id.jcVideo) != cheatsKitChildrenBean) return;
                                viewHolder.jcVideo.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();

                break;

            case "4": //图文
                viewHolder.rl4.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(viewHolder.image_rich_text, cheatsKitChildrenBean.getAvatar());

                // RichText renders the HTML-like content into the TextView, with bind(context)
                // tying it to the activity. Image taps hand every image URL in the content to the
                // listener, if one is set.
                RichText.from(cheatsKitChildrenBean.getContent())
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                if (openMemberClickListener != null){
                                    openMemberClickListener.onBigImageClick(imageUrls);
                                }
                            }
                        })
                        .bind(context)
                        .into(viewHolder.tv_rich_text);
                break;
        }
    }

    // 获取视频文件截图
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        // Returns null whenever setDataSource or getFrameAtTime throws a RuntimeException. The
        // retriever is released in every case.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // The overload taking a header map (passed empty here) accepts a network URL.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }


    private void musicPrepared(String url) {
        // Progress is cleared first so the bar does not show the previous track's position.
        musicSeekBar.setProgress(0);
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null) {
                    // MediaPlayer reports -1 when no duration is available. Otherwise the label
                    // shows the remaining time, e.g. duration 90000 with progress 30000 shows
                    // 60000 ms. This runs on both user drags and one-second ticks.
                    if (mediaPlayer.getDuration() == -1) return;
                    tvTime.setText(MusicUtils.getTime(duration - progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.getDuration() == -1) return;
                    // Seeking happens only when the drag ends, not during it. The start() call
                    // means a drag also resumes a paused player.
                    int progress = seekBar.getProgress();
                    mediaPlayer.seekTo(progress);
                    mediaPlayer.start();
                    tvTime.setText(MusicUtils.getTime(duration - progress));
                }
            }
        });

        try {
            if (mediaPlayer != null) {
                // The previous player is reset and dropped before a fresh one is created for the
                // new track.
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            isPrepared = false;

            if (audioFocusManager != null) {
                audioFocusManager = null;
            }
            // A new focus manager is made for each track. On focus loss its pause callback ends
            // playback completely through complete().
            audioFocusManager = new AudioFocusManager(context);
            audioFocusManager.requestAudioFocus(new AudioFocusManager.AudioListener() {
                @Override
                public void play() {
                    Log.i("===", "===audioFocusManager---play---");
                }

                @Override
                public void pause() {
                    Log.i("===", "===audioFocusManager---pause---");
                    //失去焦点时停止音乐播放
                    if (playHolder != null) {
                        complete();
                    }
                }
            });

            if (musicHandler != null) {
                // Clears any pending tick; startMedia posts a new one when playback begins.
                musicHandler.removeMessages(0);
            }

            VoiceFileUtils voiceFileUtils = new VoiceFileUtils();

            // A non-null result is used as a local data source, and null selects the streaming
            // path.
            String audioCache = voiceFileUtils.exists(url);

            //设置使用扬声器播放
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            //如果音频文件已存在 本地缓存
            if (audioCache != null){
                Log.i("===", "存在缓存");
                Log.i("===", "===缓存===" + audioCache);
                // The cached copy is passed as the data source, so prepare() only reads a local
                // file.
                mediaPlayer.setDataSource(audioCache);
                // prepare() blocks the calling thread, so the player is ready on return. The
                // prepared listener is cleared, playback starts directly, and the secondary
                // progress is filled to the full duration.
                mediaPlayer.prepare();
                isPrepared = true;
                mediaPlayer.setOnPreparedListener(null);
                musicSeekBar.setSecondaryProgress(mediaPlayer.getDuration());
                startMedia();
            }else{
                Log.i("===", "无缓存");
                Log.i("===", "===加载地址===" + url);

                // The background task gets the same URL while the player streams it. prepareAsync
                // returns at once, and onPrepared starts playback later.
                AudioAsyncTask audioAsyncTask = new AudioAsyncTask(voiceFileUtils);
                audioAsyncTask.execute(url);

                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("===", "===musicPreparedException===" + e.toString());
        }
    }

    /**
     * 切换 开始、暂停播放
     */
    public void toggle() {
        // Pauses when playing. Otherwise it starts only if preparation has finished, so taps made
        // while a stream is still preparing do nothing.
        if (isPlaying) {
            pauseMedia();
        } else if (isPrepared) {
            startMedia();
        }
    }

    /**
     * 开始播放
     */
    public void startMedia() {
        // Requires mediaPlayer, playHolder and tvTime to be set, which the row tap and
        // musicPrepared do. The label first shows the full duration; later progress changes
        // rewrite it as remaining time.
        Log.d("===", "start");
        isPlaying = true;
        playHolder.imagePlay.setVisibility(View.GONE);
        playHolder.imageStop.setVisibility(View.VISIBLE);

        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        duration = mediaPlayer.getDuration();
        tvTime.setText(MusicUtils.getTime(duration));
    }

    /**
     * 暂停播放
     */
    public void pauseMedia() {
        // Pausing also gives up audio focus and cancels the tick, so the seek bar freezes at the
        // paused position.
        if (mediaPlayer != null) {
            Log.d("===", "pause");
            isPlaying = false;
            playHolder.imagePlay.setVisibility(View.VISIBLE);
            playHolder.imageStop.setVisibility(View.GONE);
            audioFocusManager.releaseAudioFocus();
            mediaPlayer.pause();
            musicHandler.removeMessages(0);
        }
    }

    /**
     * 停止播放
     */
    public void complete() {
        // Stops and discards the player, ends the tick loop, releases focus, and returns
        // playHolder's row to tap-to-play. Needs playHolder and tvTime non-null, which holds once
        // any audio row has been tapped.
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer = null;
        }
        if (musicHandler != null) {
            musicHandler.removeMessages(0);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseAudioFocus();
        }
        playHolder.linearSeek.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        playHolder.rl.setVisibility(View.VISIBLE);
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {
        // Seek bar units are milliseconds, matching seekTo. For example, 12000 ms into a 90000 ms
        // track sets progress 12000 and max 90000.
        if (mediaPlayer.isPlaying()) {
            int pos = 0;
            int duration = mediaPlayer.getDuration();
            if (duration == -1) return;
            pos = mediaPlayer.getCurrentPosition();
            musicSeekBar.setProgress(pos);
            musicSeekBar.setMax(duration);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mediaPlayer.isPlaying()){
            // Converts buffered percent to milliseconds: a 90000 ms track at 40 percent marks
            // 36000.
            musicSeekBar.setSecondaryProgress(mediaPlayer.getDuration() * percent / 100);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs after natural completion and also after onError, because onError returns false.
        // isError tells the two cases apart and is consumed here.
        complete();
        if (isError) {
            isError = false;
            return;
        }
        ToastUtil.show("播放完成");
        if (onCompleteClick != null){
            onCompleteClick.onComplete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i("===", "===onPrepared===");
        //设置缓冲进度更新监听
        mediaPlayer.setOnBufferingUpdateListener(this);
        isPrepared = true;
        startMedia();
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, final int extra) {
        Log.i("===", "===onError===" + what + ", extra=" + extra);
        isError = true;
        ToastUtil.show("播放地址错误");
        // The player is reset and the row restored to tap-to-play. Returning false makes
        // MediaPlayer call onCompletion next.
        mediaPlayer.reset();
        playHolder.linearSeek.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        playHolder.rl.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * 防止内存泄露
     */
    public void onDestroy() {
        // Same release steps as complete(), but no row views are touched, so it also works when no
        // audio row was ever tapped.
        if (musicHandler != null) {
            musicHandler.removeMessages(0);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer = null;
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseAudioFocus();
        }
    }

    /**
     * Every dispatched message refreshes progress and reschedules message 0 one second later. The
     * loop runs until removeMessages(0) cancels it.
     */
    class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void setCompleteListener(OnCompleteClick onCompleteClick) {
        // Called after a track finishes without error; null disables the callback.
        this.onCompleteClick = onCompleteClick;
    }

    public void setOpenMemberClickListener(OnOpenMemberClickListener openMemberClickListener) {
        this.openMemberClickListener = openMemberClickListener;
    }

    /**
     * One holder type serves all four item kinds; ButterKnife.bind fills its fields from the
     * layout ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jcVideo)
        JzvdStd jcVideo;
        @BindView(R.id.image_detailsText)
        CircleImageView imageDetailsText;
        @BindView(R.id.rtl_text)
        RelativeLayout rtlText;
        @BindView(R.id.image_detailsVoice)
        ImageView imageDetailsVoice;
        @BindView(R.id.image_play)
        ImageView imagePlay;
        @BindView(R.id.rl)
        LinearLayout rl;
        @BindView(R.id.rtl_voicePlay)
        RelativeLayout rtlVoicePlay;
        @BindView(R.id.image_stop)
        ImageView imageStop;
        @BindView(R.id.tv_detailsText)
        TextView tvDetailsText;
        @BindView(R.id.seekbar)
        SeekBar musicSeekBar;
        @BindView(R.id.tv_voiceLength)
        TextView tvVoiceLength;
        @BindView(R.id.image_dot)
        ImageView image_dot;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.image_rich_text)
        ImageView image_rich_text;
        @BindView(R.id.tv_rich_text)
        TextView tv_rich_text;
        @BindView(R.id.rl4)
        RelativeLayout rl4;
        @BindView(R.id.linear_seek)
        LinearLayout linearSeek;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.linear_non_member)
        LinearLayout linear_non_member;
        @BindView(R.id.member)
        Button member;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
