/*
 * Holds the key and three ints for one saved position, the object LastPositionDao binds to and
 * reads from the LAST_POSITION table.
 */
package com.welnevia.app.kwmzyhsproject.mode;

/**
 * 上次做题位置: the page last shown in a level's chapter practice.
 */
public class LastPosition {
    /**
     * null until inserted; LastPositionDao.updateKeyAfterInsert then stores the assigned row id
     * here.
     */
    private Long id;
    private int level;
    private int chapter;
    private int position;

    public LastPosition() {
    }

    /**
     * The argument order matches the cursor offsets LastPositionDao.readEntity passes in.
     */
    public LastPosition(Long id, int level, int chapter, int position) {
        this.id = id;
        this.level = level;
        this.chapter = chapter;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
