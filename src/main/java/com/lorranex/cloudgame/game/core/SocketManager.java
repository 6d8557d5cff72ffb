/*
 * Wraps one TCP connection and converts between framed packets on the wire and NetworkMessage
 * objects. Each packet is a 14-byte little-endian header (project flag, layer version, total size,
 * link_side, major_id, minor_id) followed by a body of total size minus 14 bytes. read fills
 * reusable header and body buffers with blocking reads and copies the body out. send builds the
 * header from the message, joins it with the body and writes both in one call. Each byte read or
 * written is added to the byte counter in StatDataManager.
 */
package com.lorranex.cloudgame.game.core;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.MessageHeader;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;
import com.lorranex.cloudgame.game.core.bean.TransLayerHeader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

// socket 管理器
// 功能：连接socket,头部14个字节

//Socket Header 定义（小端）
//4bytes  proj_flag: 项目ID	固定为0x4B505543
//2bytes		trans_layer_ver: 封包版本号  固定填1
//4bytes		pkg_size: 包总大小（包括本包头）
//1bytes		link_side: 连接ID
//1bytes		major_id: 主ID
//2bytes		minor_id: 子ID
//上述和body可以组成一个完整的包
//
//关联的类:
//1.bean/NetworkMessage
//2.StatDataManager
//
public class SocketManager {
    private String LOG_TAG="SocketManager";
    private Socket mSocket;
    /**
     * 14 is the sum of the header fields: 4 + 2 + 4 + 1 + 1 + 2.
     */
    private int HEAD_BUFFER_LENGTH=14;
    /**
     * Starting size of the reusable body buffer, 1 MiB; readPacketBody swaps in a larger array
     * when a packet needs more.
     */
    private int BODY_BUFFER_LENGTH=1024*1024;
    private byte[] mHeadBuffer;//包头
    private byte[] mBodyBuffer;//包体
    private int PROJ_FLAG=0x4B505543;
    private short TRANS_LAYER_VERSION=1;

    public  SocketManager ()
    {
        init();
    }

    private void init()
    {
        mHeadBuffer=new byte[HEAD_BUFFER_LENGTH];
        mBodyBuffer=new byte[BODY_BUFFER_LENGTH];
    }

    //连接Socket
    public boolean connect(String ip,int port)
    {
        try {
            mSocket=new Socket(ip,port);
            // Nagle's algorithm is turned off so small packets such as pings go out at once
            // instead of being held to merge with later data.
            mSocket.setTcpNoDelay(true);
        }catch (Exception e)
        {
            ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
            return false;
        }
        return true;
    }

    //断开Socket
    public  void disconnect()
    {
        mHeadBuffer=null;
        mBodyBuffer=null;
        if(mSocket==null)
            return;
        try {
            mSocket.close();
        }
        catch (Exception e)
        {
            ComLoggerUtils.getInstance().EShort(LOG_TAG,e.toString());
        }
    }

    //接收数据包NetworkMessage，并拆包并（大小端转换），返回NetworkMessage
    public NetworkMessage read() throws IOException
    {
        NetworkMessage message=new NetworkMessage();
        int bodyLength=readPacketHeader(message);
        // A length of zero or less, which a pkg_size of 14 or less gives, means no body is read.
        if(bodyLength>0)
        {
            byte[] resultBody = readPacketBody(bodyLength);
            // The body buffer is reused by the next read, so the bytes are copied into a new array
            // of exact length that belongs to the message.
            message.body= new byte[bodyLength];
            System.arraycopy(resultBody, 0, message.body, 0, bodyLength);
        }
        return message;
    }

    //发送数据包NetworkMessage，转字节（大小端转换），合并包头和包体
    public void send(NetworkMessage message) throws IOException
    {
        byte[] headBuffer=generateHeaderBuffer(message);
        byte[]              bodyBuffer=message.body;
        // A null body is sent as a header alone. For example, a heartbeat goes out as 14 bytes,
        // and a 100-byte body gives a 114-byte write.
        int bodyLen=bodyBuffer!=null?bodyBuffer.length:0;
        byte[] bytes=new byte[HEAD_BUFFER_LENGTH+bodyLen];
        System.arraycopy(headBuffer,0,bytes,0,HEAD_BUFFER_LENGTH);
        if(bodyBuffer!=null)
            System.arraycopy(bodyBuffer,0,bytes,HEAD_BUFFER_LENGTH,bodyLen);
        mSocket.getOutputStream().write(bytes,0,bytes.length);
        StatDataManager.getInstance().data.bytes+=bytes.length;
        String str=String.format("send link_side:%d major_id:%d minor_id:%d pkg_size:%d",
                message.header.link_side,
                message.header.major_id,
                message.header.minor_id,
                message.trans.pkg_size
        );
    }

    //=========================下面是内部实现=========================//

    //读取包头并转值，返回包体长度
    private int readPacketHeader(NetworkMessage message) throws IOException
    {
        // readFully blocks until all 14 bytes arrive, or throws EOFException if the stream ends
        // first, so a partly received header is never parsed.
        Arrays.fill(mHeadBuffer, (byte) 0);
        InputStream is = mSocket.getInputStream();
        DataInputStream ds = new DataInputStream(is);
        long start=System.currentTimeMillis();
        ds.readFully(mHeadBuffer, 0, HEAD_BUFFER_LENGTH);
        StatDataManager.getInstance().data.bytes+=HEAD_BUFFER_LENGTH;
        long end=System.currentTimeMillis();
        int duration=(int)(end-start);
        TransLayerHeader trans=message.trans;
        MessageHeader header=message.header;
        // Offsets follow the layout: flag at 0, version at 4, total size at 6, link_side at 10,
        // major_id at 11 and minor_id at 12. For example, size bytes 0x20 0 0 0 give pkg_size 32
        // and a body of 18 bytes.
        trans.proj_flag=getInt(mHeadBuffer,0);
        trans.trans_layer_ver=getShort(mHeadBuffer,4);
        trans.pkg_size=getInt(mHeadBuffer,6);
        header.link_side=mHeadBuffer[10];
        header.major_id=mHeadBuffer[11];
        header.minor_id=getShort(mHeadBuffer,12);

        int packetSize=trans.pkg_size-HEAD_BUFFER_LENGTH;
        String str=String.format("recieve link_side:%d major_id:%d minor_id:%d pkg_size:%d d %d",
                header.link_side,
                header.major_id,
                header.minor_id,
                trans.pkg_size,
                duration
                );
        // A header-only packet returns 0. A pkg_size below 14 returns a negative length, which
        // read also treats as no body.
        if(trans.pkg_size==HEAD_BUFFER_LENGTH)
            return 0;
        return packetSize;
    }

    //读取包体
    private byte[] readPacketBody(int bodyLen) throws IOException
    {
        InputStream is = mSocket.getInputStream();
        DataInputStream ds = new DataInputStream(is);
        long start=System.currentTimeMillis();
        // The buffer only grows. A 2 MiB packet replaces it with a 2 MiB array, and later, smaller
        // packets keep using that array.
        if(bodyLen>mBodyBuffer.length)
            mBodyBuffer=new byte[bodyLen];
        ds.readFully(mBodyBuffer, 0, bodyLen);
        StatDataManager.getInstance().data.bytes+=bodyLen;
        long end=System.currentTimeMillis();
        return mBodyBuffer;
    }

    private byte[] generateHeaderBuffer(NetworkMessage message)
    {
        byte[] buffer=new byte[HEAD_BUFFER_LENGTH];
        int bodyLen=0;
        if(message.body!=null && message.body.length>0)
            bodyLen=message.body.length;
        TransLayerHeader trans=message.trans;
        MessageHeader header=message.header;
        // Flag, version and pkg_size are also written back into message.trans, so afterwards the
        // message holds the values that were sent.
        trans.proj_flag=PROJ_FLAG;
        trans.trans_layer_ver=TRANS_LAYER_VERSION;
        trans.pkg_size=HEAD_BUFFER_LENGTH+bodyLen;
        putInt(buffer,trans.proj_flag,0);
        putShort(buffer,trans.trans_layer_ver,4);
        putInt(buffer,trans.pkg_size,6);
        buffer[10]=(byte)header.link_side;
        buffer[11]=(byte)header.major_id;
        putShort(buffer,header.minor_id,12);
        return buffer;
    }

    //short 转字节（小端）=========================================
    public  static void putShort(byte b[], short s,int index) {
        // Little-endian order puts the low byte first; for example, 0x1234 is stored as 0x34 then
        // 0x12.
        b[index + 1] = (byte) (s >> 8);
        b[index] = (byte) (s );
    }
    //字节转short========================================
    public static short getShort(byte[] b,int index) {
        // The low byte is masked with 0xff so its sign bit cannot spread into the high byte. Bits
        // that the high byte spreads past bit 15 are cut off by the cast to short; bytes 0x34 0x12
        // give 0x1234.
        return (short) (((b[index+1] << 8) | b[index] & 0xff));
    }
    //int 转字节
    public static void putInt(byte[] buf,int s,int index) {
        buf[index+3] = (byte) (s >> 24);
        buf[index+2] = (byte) (s >> 16);
        buf[index+1] = (byte) (s >> 8);
        buf[index] = (byte) (s );
    }
    //字节转int
    public static int getInt(byte[] buf, int index)
    {
        // Each byte is masked with 0xff before shifting so a negative byte adds no extra bits;
        // bytes 0x0E 0 0 0 give 14.
        return (int) (((buf[index + 3]&0xff)<< 24) | ((buf[index + 2]&0xff) << 16) | ((buf[index + 1]&0xff) << 8) | (buf[index]&0xff ));
    }
}
