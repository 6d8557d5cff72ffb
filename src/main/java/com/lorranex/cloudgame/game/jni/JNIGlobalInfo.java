/*
 * Holds the settings of one game session as public mutable fields that callers fill in and then
 * pass as a whole to JZJNIGame.startGame on the native side, or to GameController.startGame
 * through JZJNIGameUtils. No field is checked or defaulted here, so any field left unset stays 0,
 * false or null when it is read. The only behavior is toString, which prints every field for
 * logging.
 */
package com.lorranex.cloudgame.game.jni;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field at its
 * Java default until the caller assigns it.
 */
public class JNIGlobalInfo {


    public String client_type;//客户端类型
    /**
     * These three flags share names and order with the arguments of switchAVC in JZJNIGame and
     * JZJNIGameUtils; calling switchAVC does not update these fields.
     */
    public boolean use_mediacodec;
    public boolean use_ffmpeg;
    public boolean use_audio_hard;

    public String op_token;//运营token

    public String gs_ip;
    public int gs_tcp_port; //gsm分配的游戏端口
    public int gs_udp_port; //gsm分配的游戏端口
    public int game_id;
    public int gamepack_id;
    public int game_mode;
    public int payment_type;
    public int save_id;
    public int serial_id;

    public String uuid;
    public int account_id;
    public String login_token;
    public String nickname;
    public int left_gift_coin;
    public int left_bought_coin;
    public int total_used_coin;
    /**
     * Kept as long, unlike the int counters above, so a millisecond count past Integer.MAX_VALUE
     * fits without overflow (2147483647 ms is about 24.8 days).
     */
    public long left_milliseconds;
    public long deadline_time;


    public int video_width;
    public int video_height;
    public int video_bitrate;
    public int game_fps;
    public int h264_profile;
    public int sound_volume;
    public int speed_limit;

    /**
     * Three bitrate tiers stored beside video_bitrate; nothing in this class relates them to each
     * other, so an order such as low <= mid <= high is not enforced here.
     */
    public int low_bitrate;
    public int mid_bitrate;
    public int high_bitrate;
    public int max_player;
    public int gsm_id;
    public int gs_id;
    public String gsm_token;
    public int is_leftover;
    public String gsm_ip;
    public int gsm_port;

    public int axis_x;
    public int axis_y;
    public int axis_w;
    public int axis_h;

    public int price;

    public String gameName;
    public String gameName_en ;
    public int    gameType;
    public int    ver;
    public int    streamType;
    public int    video_codec;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as 'null' without
        // failing because string concatenation turns null into that text; the label reads
        // GlobalInfo, not the class name, and video_codec is the last entry.
        return "GlobalInfo{" +
                "client_type='" + client_type + '\'' +
                ", use_mediacodec=" + use_mediacodec +
                ", use_ffmpeg=" + use_ffmpeg +
                ", use_audio_hard=" + use_audio_hard +
                ", op_token='" + op_token + '\'' +
                ", gs_ip='" + gs_ip + '\'' +
                ", gs_tcp_port=" + gs_tcp_port +
                ", gs_udp_port=" + gs_udp_port +
                ", game_id=" + game_id +
                ", gamepack_id=" + gamepack_id +
                ", game_mode=" + game_mode +
                ", payment_type=" + payment_type +
                ", save_id=" + save_id +
                ", serial_id=" + serial_id +
                ", uuid='" + uuid + '\'' +
                ", account_id=" + account_id +
                ", login_token='" + login_token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", left_gift_coin=" + left_gift_coin +
                ", left_bought_coin=" + left_bought_coin +
                ", total_used_coin=" + total_used_coin +
                ", left_milliseconds=" + left_milliseconds +
                ", deadline_time=" + deadline_time +
                ", video_width=" + video_width +
                ", video_height=" + video_height +
                ", video_bitrate=" + video_bitrate +
                ", game_fps=" + game_fps +
                ", h264_profile=" + h264_profile +
                ", sound_volume=" + sound_volume +
                ", speed_limit=" + speed_limit +
                ", low_bitrate=" + low_bitrate +
                ", mid_bitrate=" + mid_bitrate +
                ", high_bitrate=" + high_bitrate +
                ", max_player=" + max_player +
                ", gsm_id=" + gsm_id +
                ", gs_id=" + gs_id +
                ", gsm_token='" + gsm_token + '\'' +
                ", is_leftover=" + is_leftover +
                ", gsm_ip='" + gsm_ip + '\'' +
                ", gsm_port=" + gsm_port +
                ", axis_x=" + axis_x +
                ", axis_y=" + axis_y +
                ", axis_w=" + axis_w +
                ", axis_h=" + axis_h +
                ", price=" + price +
                ", gameName='" + gameName + '\'' +
                ", gameName_en='" + gameName_en + '\'' +
                ", gameType=" + gameType +
                ", ver=" + ver +
                ", streamType=" + streamType +
        ", video_codec=" + video_codec +
                '}';
    }
}
