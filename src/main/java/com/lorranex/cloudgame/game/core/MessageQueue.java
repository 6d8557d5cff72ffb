/*
 * Holds five process-wide FIFO queues that pass data between threads: incoming network messages,
 * outgoing messages, video messages, audio messages and raw PCM byte arrays. Producers call a push
 * method and consumers call the matching pop. A pop returns null at once when its queue is empty
 * rather than waiting. Every caller reaches the queues through the single instance from
 * getInstance, and clear empties all five together.
 */
package com.lorranex.cloudgame.game.core;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageQueue {
    private String TAG="MessageQueue";
    /**
     * Each queue is an unbounded ConcurrentLinkedQueue, so push and pop can run on different
     * threads without extra locking and offer never fails for lack of space.
     */
    private Queue<NetworkMessage> mDownMessage=new ConcurrentLinkedQueue<NetworkMessage>();
    private Queue<NetworkMessage> mUpMessage=new ConcurrentLinkedQueue<NetworkMessage>();
    private Queue<NetworkMessage> mVideoMessage=new ConcurrentLinkedQueue<NetworkMessage>();
    private Queue<NetworkMessage> mAudioMessage=new ConcurrentLinkedQueue<NetworkMessage>();
    private Queue<byte[]> mPCMMessage=new ConcurrentLinkedQueue<byte[]>();

    static  MessageQueue instance=null;

    private MessageQueue()
    {

    }


    //输入 消息到接收队列=============================================================================
    public void pushDownMessage(NetworkMessage message)
    {
        mDownMessage.offer(message);
    }
    public NetworkMessage popDownMessage(){
        return mDownMessage.poll();
    }

    //发送消息到发送队列=============================================================================
    public void pushUpMessage(NetworkMessage message)
    {
        mUpMessage.offer(message);
    }
    public  NetworkMessage popUpMessage(){
        return mUpMessage.poll();
    }

    //输入 消息到视频队列===========================================================================
    public void pushVideoMessage(NetworkMessage message)
    {
        mVideoMessage.offer(message);
    }
    //获取视频消息
    public NetworkMessage popVideoMessage(){
        return mVideoMessage.poll();
    }

    //输入 消息到音频队列================================================================================
    public void pushAudioMessage(NetworkMessage message)
    {
        mAudioMessage.offer(message);
    }
    //获取音频消息
    public NetworkMessage popAudioMessage(){
        return mAudioMessage.poll();
    }

    //输入 PCM数据到PCM队列================================================================================
    public void pushPCMMessage(byte[] message)
    {
        mPCMMessage.offer(message);
    }
    //获取PCM数据，积压5个及以上时先清空队列
    public byte[] popPCMMessage(){
        ComLoggerUtils.getInstance().EShort(TAG,"audio buffer count:"+mPCMMessage.size());
        // Playback is kept near real time by dropping backlog. With 5 or more arrays waiting, all
        // of them are discarded, so this call then returns null unless another thread pushed in
        // between. With 4 or fewer waiting, the oldest one is returned.
        if(mPCMMessage.size()>=5)
        {
            ComLoggerUtils.getInstance().EShort(TAG,"audio buffer clear:"+mPCMMessage.size());
            mPCMMessage.clear();
        }
        return mPCMMessage.poll();
    }

    //清空数据
    public void clear ()
    {
        mDownMessage.clear();
        mUpMessage.clear();
        mVideoMessage.clear();
        mAudioMessage.clear();
        mPCMMessage.clear();
    }

    //单例
    public static MessageQueue getInstance()
    {
        // Lazily creates the shared instance on first call; the private constructor makes this the
        // only way to obtain one.
        if(instance==null)
            instance=new MessageQueue();
        return instance;
    }
}
