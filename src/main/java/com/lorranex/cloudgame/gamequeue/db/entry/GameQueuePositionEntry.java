/*
 * Mutable record of a point as float x and y plus an int direction. It also has an id that the
 * constructor leaves at 0 and that only setId changes.
 */
package com.lorranex.cloudgame.gamequeue.db.entry;

public class GameQueuePositionEntry {

    private long id;
    private float gq_position_x;
    private float gq_position_y;
    private int gq_position_dir;

    /**
     * Stores the three values as given, with no range check on the coordinates or the direction.
     */
    public GameQueuePositionEntry(float x, float y, int dir) {
        this.gq_position_x = x;
        this.gq_position_y = y;
        this.gq_position_dir = dir;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getGq_position_x() {
        return gq_position_x;
    }

    public void setGq_position_x(float gq_position_x) {
        this.gq_position_x = gq_position_x;
    }

    public float getGq_position_y() {
        return gq_position_y;
    }

    public void setGq_position_y(float gq_position_y) {
        this.gq_position_y = gq_position_y;
    }

    public int getGq_position_dir() {
        return gq_position_dir;
    }

    public void setGq_position_dir(int gq_position_dir) {
        this.gq_position_dir = gq_position_dir;
    }

}
