/*
 * Runs the client's network threads. It connects to a signalling server and, once that works, to a
 * media server; packets read from both go into the incoming queue of MessageQueue, and the
 * outgoing queue is drained onto the signalling socket. Two timer threads add a heartbeat to that
 * outgoing queue every 5 seconds and a ping every second. The shared volatile isRunning flag
 * governs every loop: start sets it before any thread exists, and stop clears it and closes both
 * sockets. An exception inside any loop is logged and ends that thread.
 */
package com.lorranex.cloudgame.game.core;

import CG.PROTO.GSCLIENT;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;

//NetworkManager
//
//功能：数据管理层，所有数据从这作为入口，如发送到MessageQueue，游戏等数据从MessageQueue读取
//
//子线程:
//1.创建连接信令服务器，接收数据，读取出包头，包体，保存在MessageQueue
//2.创建连接媒体服务器，接收数据，读取出包头，包体，保存在MessageQueue
//3.从MessageQueue取出需要发送的信令数据，发送给信令服务器
//4.发送ping数据包
//5.发送heart数据包
//
//关联的类:
//1.MessageQueue
//2.SocketManager
public class NetworkManager {
    private String LOG_TAG="NetworkManager";
    private SocketManager mSignalSocket;
    private SocketManager mMediaSocket;
    /**
     * Every worker thread reads this on each pass; volatile makes a change written by stop on
     * another thread visible without locking.
     */
    private volatile Boolean isRunning=false;
    static  NetworkManager instance=null;

    public static NetworkManager getInstance(){
        if(instance==null)
            instance=new NetworkManager();
        return instance;
    }

    private NetworkManager()
    {

    }

    //服务入口===================================
    public void start(String ip,int port){
        isRunning=true;
        createReadSignalThread(ip,port);
    }

    public void stop(){
        isRunning=false;
        // Closing a socket also makes a read blocked in readFully throw, which is how the reader
        // threads leave their loops. The timer threads leave only after their current sleep ends.
        if(mSignalSocket!=null)
            mSignalSocket.disconnect();
        if(mMediaSocket!=null)
            mMediaSocket.disconnect();
    }


    //信令接收线程，连接成功后启动其余线程，媒体端口为信令端口+100
    private void createReadSignalThread(final String ip,final int port)
    {
        new Thread()
        {
            public void run() {
                // The socket field is assigned before the other threads are created, so the write
                // thread started below finds it already set.
                mSignalSocket=new SocketManager();
                Boolean isConnect=mSignalSocket.connect(ip,port);
                if(isConnect)
                {
                    createSendHeartThread();
                    createSendPingThread();
                    createWriteSignalThread();
                    // The media server is expected 100 ports above the signalling one; for
                    // example, port 9000 gives 9100.
                    createReadMediaThread(ip,port+100);
                }
                else
                {
                    GameController.getInstance().stopGame();
                    return;
                }
                // Each read blocks until one whole packet has arrived, and the packet is queued
                // unchanged.
                while (isRunning) {
                    try {
                        sleep(1);
                        NetworkMessage message=mSignalSocket.read();
                        MessageQueue.getInstance().pushDownMessage(message);
                    } catch (Exception e) {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
                        break;
                    }
                }
            }
        }.start();
    }

    //媒体接收线程
    private void createReadMediaThread(final String ip,final int port)
    {
        new Thread()
        {
            public void run() {
                mMediaSocket=new SocketManager();
                // A failed media connection is only logged. Unlike a signalling failure it does
                // not stop the game, and the other threads keep running.
                Boolean isConnect=mMediaSocket.connect(ip,port);
                if(!isConnect)
                {
                    ComLoggerUtils.getInstance().EShort(LOG_TAG,"connect media failed");
                    return;
                }
                while (isRunning) {
                    try {
                        sleep(1);
                        NetworkMessage message=mMediaSocket.read();
                        // Media packets go into the same incoming queue as signalling packets, not
                        // into the video or audio queue.
                        MessageQueue.getInstance().pushDownMessage(message);
                    } catch (Exception e) {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
                        break;
                    }
                }
            }
        }.start();
    }

    //信令写线程,从发送队列MessageQueue，发送给服务器
    private void createWriteSignalThread()
    {
        new Thread()
        {
            public void run() {
                while (isRunning)
                {
                    try
                    {
                        sleep(1);
                        // popUpMessage returns null on an empty queue, so the loop sleeps about 1
                        // ms and tries again; messages go out in the order they were queued.
                        NetworkMessage message=MessageQueue.getInstance().popUpMessage();
                        if(message!=null)
                            mSignalSocket.send(message);
                    } catch (Exception e)
                    {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
                        break;
                    }
                }
            }
        }.start();
    }

    //heart 信令 包，每5秒一次
    private void createSendHeartThread()
    {
        new Thread()
        {
            public void run() {
                while (isRunning)
                {
                    try
                    {
                        NetworkMessage message=new NetworkMessage();
                        // A heartbeat is a header with link_side 6, major_id 0 and minor_id 0 and
                        // no body, so it is sent as 14 bytes.
                        message.header.link_side=(byte)6;
                        message.header.major_id=(byte)0;
                        message.header.minor_id=(short)0;
                        MessageQueue.getInstance().pushUpMessage(message);
                        sleep(5000);
                    } catch (Exception e)
                    {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
                        break;
                    }
                }
            }
        }.start();
    }

    //ping 信令 包，每秒一次
    private void createSendPingThread()
    {
        new Thread()
        {
            public void run() {
                while (isRunning)
                {
                    try
                    {
                        GSCLIENT.Ping.Builder msg =GSCLIENT.Ping.newBuilder();
                        msg.setClientTimestamp(System.currentTimeMillis());
                        // The ping body is a protobuf Ping carrying the current wall-clock time in
                        // milliseconds and the latency last stored in StatDataManager; it is sent
                        // with minor_id 5.
                        msg.setNetLatency(StatDataManager.getInstance().data.delay);
                        NetworkMessage sendMessage=new NetworkMessage();
                        sendMessage.header.link_side=(byte) 6;
                        sendMessage.header.major_id=(byte)0;
                        sendMessage.header.minor_id=(short)5;
                        sendMessage.body=msg.build().toByteArray();
                        MessageQueue.getInstance().pushUpMessage(sendMessage);
                        sleep(1000);
                    } catch (Exception e)
                    {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
                        break;
                    }
                }
            }
        }.start();
    }
}
