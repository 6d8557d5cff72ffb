/*
 * Plays 16-bit stereo PCM at 44100 Hz pushed from native code through one shared AudioTrack in
 * streaming mode. initAudioPlayer builds the track and then registers this object with
 * JZJNIGameUtils, so native audio arrives through jniAudioTrackCallback and is written straight
 * into the track. The play, pause and stop methods first read the track's play state and act only
 * when that state allows it. actionAudioRelease unregisters the callback, releases the track and
 * clears the field, so the next initAudioPlayer call builds a new track.
 */
package com.lorranex.cloudgame.game.gameUtils;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.jni.JZJNIGameUtils;

/**
 * 音频处理
 */
public class JZJNIAudioTrackPlayerUtils implements InJZJNIAudioTrackCallback {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile JZJNIAudioTrackPlayerUtils mJZJNIAudioTrackPlayerUtils;
    /**
     * Null before a successful init, after a failed init and after release; the callback and every
     * control method check for this before using it.
     */
    private AudioTrack mAudioTrack;

    private JZJNIAudioTrackPlayerUtils() {
        ComLoggerUtils.getInstance().EShort("tag_jni", "-------------------JZJNIAudioTrackPlayerUtils -------------------");
    }

    public static JZJNIAudioTrackPlayerUtils getInstance() {
        if (mJZJNIAudioTrackPlayerUtils == null) {
            synchronized (JZJNIAudioTrackPlayerUtils.class) {
                if (mJZJNIAudioTrackPlayerUtils == null) {
                    mJZJNIAudioTrackPlayerUtils = new JZJNIAudioTrackPlayerUtils();
                }
            }
        }
        return mJZJNIAudioTrackPlayerUtils;
    }

    /**
     * Returns 1 when a new track is built and -1 if building it throws. If a track already exists
     * it returns that track's getState value, such as AudioTrack.STATE_INITIALIZED, and builds
     * nothing.
     */
    public int initAudioPlayer() {
        if (mAudioTrack == null) {
            try {
                final int sampleRate = 44100;
                final int Channel = AudioFormat.CHANNEL_OUT_STEREO;
                // The smallest buffer the platform accepts for this rate, layout and encoding is
                // used as the track's buffer size.
                int audioTrackBufSize = AudioTrack.getMinBufferSize(sampleRate, Channel, AudioFormat.ENCODING_PCM_16BIT);

                AudioAttributes.Builder audioAB = new AudioAttributes.Builder();
                audioAB.setUsage(AudioAttributes.USAGE_MEDIA);
                audioAB.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

                AudioFormat.Builder audioFB = new AudioFormat.Builder();
                audioFB.setSampleRate(sampleRate);
                audioFB.setChannelMask(Channel);
                audioFB.setEncoding(AudioFormat.ENCODING_PCM_16BIT);

                mAudioTrack = new AudioTrack(audioAB.build(), audioFB.build(), audioTrackBufSize,
                        AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);

                // Registered only after mAudioTrack is assigned, so the first native callback
                // already finds a track to write to.
                JZJNIGameUtils.getInstance().setJNIAudioTrackCallback(this);
            } catch (Exception ignored) {
                // Clearing the field lets a later call try to build the track again.
                mAudioTrack = null;
                return -1;
            }
            return 1;
        }
        return getAudioTrackStatus();
    }

    private int getAudioTrackStatus() {
        if (mAudioTrack == null) {
            return -1;
        }
        return mAudioTrack.getState();
    }

    /**
     * Returns -1 when there is no initialized track or the query throws. -1 matches no PLAYSTATE
     * constant, so callers then do nothing.
     */
    private int getAudioPlayerStatue() {
        int audioPlayerStatue = -1;
        try {
            if (getAudioTrackStatus() == AudioTrack.STATE_INITIALIZED) {
                audioPlayerStatue = mAudioTrack.getPlayState();
            }
        } catch (Exception ignored) {
        }
        return audioPlayerStatue;
    }

    /**
     * Returns 1 when the track is playing afterwards, either because it already was or because
     * play() was started from stopped or paused. Returns -1 otherwise.
     */
    public int actionAudioPlay() {
        int audioReturnCode = -1;
        try {
            int audioPlayerStatue = getAudioPlayerStatue();
            if (audioPlayerStatue == AudioTrack.PLAYSTATE_STOPPED) {
                mAudioTrack.play();
                audioReturnCode = 1;
            } else if (audioPlayerStatue == AudioTrack.PLAYSTATE_PAUSED) {
                mAudioTrack.play();
                audioReturnCode = 1;
            } else if (audioPlayerStatue == AudioTrack.PLAYSTATE_PLAYING) {
                audioReturnCode = 1;
            }
        } catch (Exception ignored) {
        }
        return audioReturnCode;
    }

    public void actionAudioPause() {
        if (getAudioPlayerStatue() == AudioTrack.PLAYSTATE_PLAYING && mAudioTrack != null) {
            // flush discards audio that was written but not yet played, so the track resumes from
            // newly written data and not from the backlog.
            mAudioTrack.flush();
            mAudioTrack.pause();
        }
    }

    public void actionAudioStop() {
        try {
            int audioPlayerStatue = getAudioPlayerStatue();
            if (audioPlayerStatue == AudioTrack.PLAYSTATE_PAUSED || audioPlayerStatue == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.flush();
                mAudioTrack.stop();
            }
        } catch (Exception ignored) {
        }
    }

    public void actionAudioRelease() {
        try {
            // Unregistering first means no native writes arrive while the track is being stopped
            // and released.
            JZJNIGameUtils.getInstance().releaseJNIAudioTrackDecodeCallback();
            int audioPlayerStatue = getAudioPlayerStatue();
            if (audioPlayerStatue == AudioTrack.PLAYSTATE_STOPPED || audioPlayerStatue == AudioTrack.PLAYSTATE_PAUSED) {
                mAudioTrack.release();
            } else if (audioPlayerStatue == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.flush();
                mAudioTrack.stop();
                mAudioTrack.release();
            } else if (mAudioTrack != null) {
                mAudioTrack.release();
            }
        } catch (Exception ignored) {
        }
        // Cleared even when release threw, so the callback drops data and the next init builds a
        // fresh track.
        mAudioTrack = null;
        System.gc();
    }

    @Override
    public void jniAudioTrackCallback(byte[] audioData) {
        // Null or empty buffers are dropped, and so is any data that arrives before init or after
        // release. In streaming mode, write blocks the calling thread until all bytes are queued.
        if (audioData != null && audioData.length > 0 && mAudioTrack != null) {
            try {
                mAudioTrack.write(audioData, 0, audioData.length);
            } catch (Exception exception) {
                ComLoggerUtils.getInstance().EShort("tag_audioTrack", "------Exception---：" + exception.getMessage());
            }
        }
    }
}
