/*
 * Mutable data holder for one queued game of a user: identifiers, display text, queue number, wait
 * text, level, fast-type values and a room id, with a getter and setter for each. The constructor
 * sets every field except id, which stays 0 until setId is called. Nothing here validates or links
 * the fields.
 */
package com.lorranex.cloudgame.gamequeue.db.entry;

public class GameQueueEntry {

    /**
     * The constructor does not set this, so it starts at 0 and changes only through setId.
     */
    private long id;
    private String gq_user_id;
    private String gq_game_id;
    private String gq_game_name;
    private String gq_game_icon_url;
    /**
     * Numeric queue value kept as a long. The displayed wait text is held separately in
     * gq_game_queue_wait_str, and nothing keeps the two in step.
     */
    private long gq_game_queue_num;
    private String gq_game_queue_wait_str;
    private String gq_game_attr;
    private String gq_room_id;
    private int gq_game_level;
    private int gq_game_fasttype;
    /**
     * Held as a String rather than a number, so callers must format or parse it themselves.
     */
    private String gq_game_fast_show_num;

    /**
     * Several neighbouring parameters share a type, for example gq_game_attr and gq_room_id, or
     * gq_game_level and gq_game_fasttype. Swapping two of them compiles but stores each value in
     * the other's field.
     */
    public GameQueueEntry(String gq_user_id, String gq_game_id, String gq_game_name,
                          String gq_game_icon_url, long gq_game_queue_num,
                          String gq_game_queue_wait_str,String gq_game_attr,String gq_room_id,
                          int gq_game_level,int gq_game_fasttype,String gq_game_fast_show_num) {
        // Values are stored exactly as given. Nulls and any numbers, including negatives, are
        // accepted.
        this.gq_user_id = gq_user_id;
        this.gq_game_id = gq_game_id;
        this.gq_game_name = gq_game_name;
        this.gq_game_icon_url = gq_game_icon_url;
        this.gq_game_queue_num = gq_game_queue_num;
        this.gq_game_queue_wait_str = gq_game_queue_wait_str;
        this.gq_game_attr = gq_game_attr;
        this.gq_room_id = gq_room_id;
        this.gq_game_level = gq_game_level;
        this.gq_game_fasttype = gq_game_fasttype;
        this.gq_game_fast_show_num = gq_game_fast_show_num;
    }

    public String getGq_user_id() {
        return gq_user_id;
    }

    public void setGq_user_id(String gq_user_id) {
        this.gq_user_id = gq_user_id;
    }

    public String getGq_game_id() {
        return gq_game_id;
    }

    public void setGq_game_id(String gq_game_id) {
        this.gq_game_id = gq_game_id;
    }

    public String getGq_game_name() {
        return gq_game_name;
    }

    public void setGq_game_name(String gq_game_name) {
        this.gq_game_name = gq_game_name;
    }

    public String getGq_game_icon_url() {
        return gq_game_icon_url;
    }

    public void setGq_game_icon_url(String gq_game_icon_url) {
        this.gq_game_icon_url = gq_game_icon_url;
    }

    public long getGq_game_queue_num() {
        return gq_game_queue_num;
    }

    public void setGq_game_queue_num(long gq_game_queue_num) {
        this.gq_game_queue_num = gq_game_queue_num;
    }

    public String getGq_game_attr() {
        return gq_game_attr;
    }

    public void setGq_game_attr(String gq_game_attr) {
        this.gq_game_attr = gq_game_attr;
    }

    public long getId() {
        return id;
    }

    /**
     * The only place id changes after construction.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getGq_room_id() {
        return gq_room_id;
    }

    public void setGq_room_id(String gq_room_id) {
        this.gq_room_id = gq_room_id;
    }

    public int getGq_game_level() {
        return gq_game_level;
    }

    public void setGq_game_level(int gq_game_level) {
        this.gq_game_level = gq_game_level;
    }

    public int getGq_game_fasttype() {
        return gq_game_fasttype;
    }

    public void setGq_game_fasttype(int gq_game_fasttype) {
        this.gq_game_fasttype = gq_game_fasttype;
    }

    public String getGq_game_queue_wait_str() {
        return gq_game_queue_wait_str;
    }

    public void setGq_game_queue_wait_str(String gq_game_queue_wait_str) {
        this.gq_game_queue_wait_str = gq_game_queue_wait_str;
    }

    public String getGq_game_fast_show_num() {
        return gq_game_fast_show_num;
    }

    public void setGq_game_fast_show_num(String gq_game_fast_show_num) {
        this.gq_game_fast_show_num = gq_game_fast_show_num;
    }

}
