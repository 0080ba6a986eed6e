package com.galrinix.app.Event;

/**
 * Posted when an item opened from the collection list is collected or un-collected.
 */
public class CollectEvent {

    private String collect;
    private int position;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
