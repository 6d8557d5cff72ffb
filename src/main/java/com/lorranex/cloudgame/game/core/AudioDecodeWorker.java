/*
 * Decodes AAC audio taken from MessageQueue with a MediaCodec and plays the resulting PCM through
 * a stereo 44100 Hz AudioTrack. prepare configures the codec once and calls start, which starts
 * the codec, opens the track and launches two threads. One thread pops audio messages, parses each
 * as a GameAudioData protobuf and queues every ADTS frame into the codec. The other drains decoded
 * output into the track. Both loop while isRunning is true, and stop clears it, waits 100 ms, then
 * releases the codec and track.
 */
package com.lorranex.cloudgame.game.core;

import CG.PROTO.GSCLIENT;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.protobuf.ByteString;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AudioDecodeWorker {

    private String TAG = "AudioDecodeWorker";

    /**
     * Makes repeated prepare calls do nothing once decoding is running. stop clears it so a later
     * prepare builds a new codec.
     */
    private Boolean isConfigure = false;
    /**
     * Both worker threads poll this flag without locking; volatile makes stop's write visible to
     * them.
     */
    private volatile Boolean isRunning = false;

    private MediaCodec mDecoder;

    /**
     * Shared by the codec format and the AudioTrack, so decoded PCM plays at the rate the decoder
     * was configured for.
     */
    private static  final  int SampleRate=44100;

    private AudioTrack mAudioTrack;

    private AudioDecodeWorker() {
    }

    private static AudioDecodeWorker instance = null;

    public static AudioDecodeWorker getInstance() {
        if (instance == null) {
            instance = new AudioDecodeWorker();
        }
        return instance;
    }

    public void stop()
    {
        try{
            isRunning =false;
            isConfigure = false;

            // Each worker loop sleeps 1 ms per pass, so this pause gives the loops time to see
            // isRunning false before the codec is released.
            Thread.sleep(100);
            if (mDecoder != null) {
                mDecoder.release();
            }
            mDecoder = null;
            releaseAudioTrack();
        }catch (Exception e)
        {
            ComLoggerUtils.getInstance().EShort(TAG +"5",e.toString());
        }

    }

    private  void initAudioTrack()
    {
        // Releasing any previous track first keeps a second start from leaving an old track open.
        if(mAudioTrack!=null)
        {
            releaseAudioTrack();
        }
        // The track is created with exactly this minimum size, which keeps the buffered audio, and
        // so playback delay, as small as the platform allows for 16-bit stereo.
        int minBufferSize = android.media.AudioTrack.getMinBufferSize(
                SampleRate,
                AudioFormat.CHANNEL_OUT_FRONT_LEFT | AudioFormat.CHANNEL_OUT_FRONT_RIGHT,//双声道
                android.media.AudioFormat.ENCODING_PCM_16BIT);

        AudioAttributes attributes=new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setFlags(AudioAttributes.FLAG_LOW_LATENCY )
                .build();

        android.media.AudioFormat audioFormat = new android.media.AudioFormat.Builder()
                .setSampleRate(SampleRate)
                .setChannelMask(AudioFormat.CHANNEL_OUT_FRONT_LEFT | AudioFormat.CHANNEL_OUT_FRONT_RIGHT)
                .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT)
                .build();

        // MODE_STREAM lets render write PCM in pieces as it is decoded. play is called at once so
        // each write is heard immediately.
        mAudioTrack = new AudioTrack(attributes, audioFormat, minBufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
        mAudioTrack.play();
    }

    /**
     * Synchronized on this, the same lock render holds while writing, so the track is not stopped
     * or released in the middle of a write.
     */
    private synchronized void releaseAudioTrack() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    public void pause()
    {
        if (mAudioTrack !=null)
        {
            // Only the volume changes; decoding and writes keep running, so resume brings sound
            // back at the current position.
            mAudioTrack.setVolume(0);
        }
    }

    public void resume()
    {
        if (mAudioTrack !=null)
        {
            mAudioTrack.setVolume(1);
        }
    }

    /**
     * 开始解码队列
     */
    private void start() {
        // Set before the threads start so their while loops don't exit on the first check.
        isRunning = true;
        try {
            mDecoder.start();
            initAudioTrack();
            worker();
        }catch (Exception e)
        {
            // Releasing the codec and clearing isRunning here leaves isConfigure false in prepare,
            // so a later prepare can try again.
            ComLoggerUtils.getInstance().EShort(TAG +"4", e.toString());
            isRunning = false;
            mDecoder.release();
            mDecoder = null;
        }
    }

    //解码线程
    private void worker()
    {
        // Feeder thread: polls the audio queue about once a millisecond. A failed parse or codec
        // call is logged and the loop goes on to the next message.
        new Thread()
        {
            public void run()
            {
                while (isRunning)
                {
                    try{
                        Thread.sleep(1);
                        NetworkMessage message = MessageQueue.getInstance().popAudioMessage();
                        if(message!=null)
                        {
                            byte[] aacData =message.body;
                            parseAudioData(aacData);
                        }
                    }catch (Exception e)
                    {
                        ComLoggerUtils.getInstance().EShort(TAG +"2",e.toString());
                    }
                }
            }

        }.start();

        //渲染线程
        new Thread()
        {
            // Drain thread: unlike the feeder, any exception breaks this loop and ends the thread,
            // so output stops until start runs again.
            public void run()
            {
                while (isRunning)
                {
                    try{

                        Thread.sleep(1);
                        render();

                    }catch (Exception e)
                    {
                        ComLoggerUtils.getInstance().EShort(TAG +"1",e.toString());
                        break;
                    }
                }
            }

        }.start();
    }


    /**
     * 解析AAC数据,一帧一帧的喂给硬解码器
     * @param buf
     * @throws IOException
     */
    private void parseAudioData(byte[] buf) throws IOException {

        // Each message body is one GameAudioData protobuf holding a list of byte chunks. A chunk
        // can hold several ADTS frames, which putDataToInputBuffer splits apart.
        GSCLIENT.GameAudioData audioData = GSCLIENT.GameAudioData.parseFrom(buf);

        // 这里可以一边提取一边喂给解码器
        int frames = audioData.getAudioDataCount();
        for (int i=0;i<frames;i++)
        {
            ByteString  frame = audioData.getAudioData(i);
            putDataToInputBuffer(frame.toByteArray());
        }
    }

    /**
     * 准备解码器
     */
    public void prepare() {
        if (isConfigure) {
            return;
        }
       try
       {
           // Stereo AAC at SampleRate. csd-0 supplies the codec-specific data read at configure
           // time, because the frames queued later have their 7-byte ADTS headers removed.
           MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm",  SampleRate, 2);
           byte[] csd = new byte[] { (byte)0x12, (byte)0x10 };

           format.setByteBuffer("csd-0", ByteBuffer.wrap(csd));
           mDecoder = MediaCodec.createDecoderByType("audio/mp4a-latm");
           mDecoder.configure(format, null, null, 0);
           start();
           // A failure in createDecoderByType, configure or start leaves this false, so a later
           // call tries again.
           isConfigure = isRunning;
       }catch (Exception e)
       {
           ComLoggerUtils.getInstance().EShort(TAG + "3", e.toString());
       }

    }


    /**
     * Splits data into ADTS frames and queues each frame body into the codec with presentation
     * time 0. The loop stops at the first short or malformed frame, which drops the rest of the
     * chunk.
     */
    private void putDataToInputBuffer(byte[] data) throws IOException {
        InputStream inStream = null;
        int len;
        inStream = new ByteArrayInputStream(data);
        // 每次一读的缓存
        byte[] buf = new byte[2048];

        len = readAACFrame(inStream, buf);
        while (len > 0)
        {
            // A timeout of -1 blocks until an input buffer frees up. If a negative index came back
            // anyway, the loop would retry the same frame without reading on.
            int inputBufferIndex = mDecoder.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = mDecoder.getInputBuffer(inputBufferIndex);
                if (null == inputBuffer) {
                    ComLoggerUtils.getInstance().EShort(TAG, "InputBuffer is null point" );
                    break;
                }
                inputBuffer.clear();
                inputBuffer.put(buf, 0, len);
                mDecoder.queueInputBuffer(inputBufferIndex, 0, len, 0, 0);
                ComLoggerUtils.getInstance().EShort(TAG, "putDataToInputBuffer " + inputBufferIndex);
                len = readAACFrame(inStream, buf);
            }
        }
    }


    /**
     * Reads one 7-byte header, builds the 13-bit frame length from bytes 3 to 5, then reads the
     * body into outBuffer. It returns the body length, or -1 on a short read or a bad length.
     * Example: buf[3]&3=0, buf[4]=0x2E, buf[5]=0xA0 gives 0 + (46<<3) + (160>>5) = 368 + 5 = 373
     * total, so 366 body bytes.
     */
    private int readAACFrame(InputStream inStream, byte[] outBuffer)
            throws IOException {
        byte[] buf = new byte[7];
        int samplingRateIndex = 0;
        int profile = 0;
        int chanCfg = 0;
        int bufferLen = 0;
        int i = 0;
        // Fewer than 7 header bytes means the chunk is used up, which ends the caller's loop.
        if (inStream.read(buf, 0, buf.length) < buf.length) {// 读取头
            return -1;
        }

        // ADTS 帧长度(含7字节头)
        profile = buf[3]&3;
        profile <<= 11;
        i |= profile;
        samplingRateIndex = buf[4]&0XFF;
        samplingRateIndex <<= 3;
        i |= samplingRateIndex;
        chanCfg = buf[5]&224;
        chanCfg >>= 5;
        i |= chanCfg;
        bufferLen = i - 7;
        // A length under 7 can't even cover the header, and one above outBuffer's size wouldn't
        // fit the body.
        if (i < 7 || outBuffer.length < i) {// 异常数据
            return -1;
        }
        // A read shorter than the body means a truncated last frame, which is reported as -1
        // rather than queued in part.
        int bytes = inStream.read(outBuffer, 0, bufferLen);
        if(bytes<bufferLen)
        {
            return  -1;
        }
        return bufferLen;
    }


    /**
     * Blocks until one decoded buffer is ready, copies its PCM, writes it to the track under the
     * lock releaseAudioTrack uses, and then hands the buffer back to the codec.
     */
    private void render()
    {
        MediaCodec.BufferInfo  bufferInfo =new MediaCodec.BufferInfo();

        int outputBufferIndex = mDecoder.dequeueOutputBuffer(bufferInfo, -1);
        byte[] mPcmData;
        if (outputBufferIndex >= 0)
        {

            ByteBuffer outputBuffer = mDecoder.getOutputBuffer(outputBufferIndex);
            if (outputBuffer !=null) {
                mPcmData = new byte[bufferInfo.size];
                outputBuffer.get(mPcmData, 0, bufferInfo.size);
                // If stop has already released the track, this PCM is dropped, but the codec
                // buffer below is still returned.
                synchronized (this) {
                    if (mAudioTrack != null) {
                        mAudioTrack.write(mPcmData, 0, bufferInfo.size);
                    }
                }
            }
            mDecoder.releaseOutputBuffer(outputBufferIndex, false);  // 将数据释放到 丢到解码之前的buffer 等待复用
            ComLoggerUtils.getInstance().EShort(TAG, "render success " + outputBufferIndex);
        }
        else
        {
            // INFO_TRY_AGAIN_LATER is routine and not logged. Other negative codes, such as
            // INFO_OUTPUT_FORMAT_CHANGED, are logged and otherwise ignored.
            if (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER)
            {
                ComLoggerUtils.getInstance().EShort(TAG,"render failed " + outputBufferIndex);
            }

        }
    }

}
