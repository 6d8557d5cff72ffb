/*
 * Mutable bean with plain getters and setters and no checks: any string field may be null, and
 * checked starts false until setChecked is called.
 */
package com.lorranex.cloudgame.game.model;

import com.lorranex.cloudgame.common.base.BaseModelEntry;

/**
 * A feedback label: its type (what is sent), title, status, and whether the player ticked it.
 */
public class GameFeedbackLabelModel extends BaseModelEntry {
    private String type;
    private String title;
    private String status;
    /**
     * Defaults to false, so a label starts unticked until setChecked(true).
     */
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
