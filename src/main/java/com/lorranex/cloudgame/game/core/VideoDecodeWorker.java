/*
 * Decodes video packets from MessageQueue with an Android MediaCodec decoder and draws the frames
 * on a Surface. prepare configures and starts the codec once. start then launches two threads that
 * share the volatile isRunning flag: one moves packet bodies from the video queue into codec input
 * buffers, and the other takes decoded output buffers and releases them for display. stop clears
 * the flags, waits briefly and releases the codec, after which prepare can set it up again.
 */
package com.lorranex.cloudgame.game.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

//解码处理器
// 解码分三步
//1.从缓存获取视频包，填入解码队列（方法putDataToInputBuffer）
//2.从解码队列获取数据（方法render）
//3.将输出缓存渲染显示到surface（方法render）
//因此需要①和②③，两个子线程
//
//单例模式
//
//流程:
//1.prepare设定参数，启动异步解码过程
//2.播放启动线程worker(),读取缓存网络包，并push到解码队列
//3.渲染线程，从解码队列读取解码后的数据，然后再渲染
public class VideoDecodeWorker {

    private String TAG="VideoDecodeWorker";
    private MediaCodec mDecoder;
    private MediaCodec.BufferInfo mBufferInfo;
    private volatile Boolean isRunning=false;
    /**
     * True only after a successful start, so repeated prepare calls do nothing while decoding
     * runs, and a failed attempt can be retried.
     */
    private Boolean isConfigure=false;
    static  VideoDecodeWorker instance=null;

    public static VideoDecodeWorker getInstance()
    {
        if(instance==null)
            instance=new VideoDecodeWorker();
        return  instance;
    }

    private VideoDecodeWorker ()
    {

    }

    public void stop()
    {
        try
        {
            isRunning=false;
            isConfigure=false;
            // The pause gives both threads time to see the cleared flag and leave their loops
            // before the codec they call is released.
            Thread.sleep(100);
            // release() frees the codec in any state, also one that failed
            if(mDecoder!=null)
                mDecoder.release();
            mDecoder=null;
        }
        catch (Exception e)
        {
            ComLoggerUtils.getInstance().EShort(TAG+"5",e.toString());
        }
    }

    private void start()
    {
        isRunning=true;
        try
        {
            mDecoder.start();
            worker();
        }
        catch(Exception e)
        {
            ComLoggerUtils.getInstance().EShort(TAG+"4",e.toString());
            // Clearing the flag here makes prepare leave isConfigure false, so a later prepare can
            // try again.
            isRunning=false;
            mDecoder.release();
            mDecoder=null;
        }
    }

    private void worker()
    {
        //putInputBuffer线程构造
        new Thread()
        {
            public void run() {
                while (isRunning) {
                    try {
                        // Exceptions here are logged and the loop goes on, so one bad packet does
                        // not stop input; the render thread, by contrast, ends on its first
                        // exception.
                        sleep(1);
                        NetworkMessage message = MessageQueue.getInstance().popVideoMessage();
                        if (message != null) {
                            byte[] data = message.body;
                            long time = System.currentTimeMillis();
                            putDataToInputBuffer(data, time);
                        }
                    } catch (Exception e) {
                        ComLoggerUtils.getInstance().EShort(TAG+"2",e.toString());
                    }
                }
            }
        }.start();

        //解码渲染线程构造
        new Thread()
        {
            public void run() {
                while (isRunning) {
                    try {
                        sleep(1);
                        mBufferInfo= new  MediaCodec.BufferInfo();
                        render();
                    } catch (Exception e) {
                        ComLoggerUtils.getInstance().EShort(TAG+"1",e.toString());
                        break;
                    }
                }
            }
        }.start();
    }

    //解码准备，以及设置参数
    public void prepare(int width,int height,String minmeType, Surface surface)
    {
        if(isConfigure)
            return;
        try
        {
            MediaFormat mediaFormat=MediaFormat.createVideoFormat(minmeType,width,height);
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
            mediaFormat.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 1);
            mediaFormat.setInteger("video-lowdelay-mode", 1);
            mDecoder= MediaCodec.createDecoderByType(minmeType);
            // Passing the surface makes the codec draw output buffers straight onto it, which
            // render depends on when it releases a buffer with render set to true.
            mDecoder.configure(mediaFormat, surface, null,  0);
            start();
            isConfigure=isRunning;
        }
        catch(Exception e)
        {
            ComLoggerUtils.getInstance().EShort(TAG+"3",e.toString());
        }
    }

    //putInputBuffer:
    // 将byte数据放入解码器队列，等待解码器解码
    // 需要多线程执行，防止耗时过大阻塞数据流
    private void putDataToInputBuffer(byte[] data, long pts)
    {
        // A timeout of -1 blocks until an input buffer is free, so a slow decoder holds back this
        // feed thread rather than the network reader.
        int index=mDecoder.dequeueInputBuffer(-1);
        if(index>=0)
        {
            // fill the input buffer with the packet data
            ByteBuffer inputBuffer=mDecoder.getInputBuffer(index);
            if(inputBuffer==null)
                ComLoggerUtils.getInstance().EShort(TAG,"InputBuffer is null point");
            else {
                ((Buffer) inputBuffer).clear();
                // An oversized frame is dropped, but the dequeued buffer is still queued back with
                // size 0 so the codec gets the slot back.
                if(data.length>inputBuffer.capacity())
                {
                    mDecoder.queueInputBuffer(index, 0, 0, pts, 0);
                    ComLoggerUtils.getInstance().EShort(TAG,"frame larger than InputBuffer");
                    return;
                }
                inputBuffer.put(data);
                mDecoder.queueInputBuffer(index, 0, data.length, pts, 0);
            }
        }
    }

    //render:
    // 释放输出缓存并渲染到surface（同步）
    // 需要多线程执行，防止耗时问题，阻塞数据流
    private void render()
    {
        // A timeout of 0 returns at once. Negative results, such as no output yet or a format
        // change, are skipped, and the next pass retries about 1 ms later.
        int index=mDecoder.dequeueOutputBuffer(mBufferInfo,0);
        if(index>=0)
        {
            // Passing true draws the buffer on the configured surface and returns it to the codec;
            // each such frame adds one to renderFrames.
            mDecoder.releaseOutputBuffer(index,true);
            StatDataManager.getInstance().data.renderFrames++;
        }
    }
}
