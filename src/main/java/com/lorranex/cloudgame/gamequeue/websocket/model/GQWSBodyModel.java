/*
 * Holds one queue websocket message body: game id, allocation duration, player id, queue position
 * and a wait text, with a getter and setter for each. The numeric fields default to 0 when never
 * set.
 */
package com.lorranex.cloudgame.gamequeue.websocket.model;

public class GQWSBodyModel {
    private long game_id;
    private long alloc_gp_duration;
    private String player_id;
    private int position;
    private String wait_str;
    
    public long getGame_id() {
        return game_id;
    }
    
    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }
    
    public long getAlloc_gp_duration() {
        return alloc_gp_duration;
    }
    
    public void setAlloc_gp_duration(long alloc_gp_duration) {
        this.alloc_gp_duration = alloc_gp_duration;
    }
    
    public String getPlayer_id() {
        return player_id;
    }
    
    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public String getWait_str() {
        // Returns an empty string in place of null and stores it, so callers never receive null
        // from this getter.
        if(wait_str == null) wait_str = "";
        return wait_str;
    }
    
    public void setWait_str(String wait_str) {
        this.wait_str = wait_str;
    }
}
