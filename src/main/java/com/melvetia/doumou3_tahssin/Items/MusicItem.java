/*
 * Immutable holder for one track's display name plus its song and album strings, all set once in
 * the constructor and read through getters.
 */
package com.melvetia.doumou3_tahssin.Items;

public class MusicItem {
    private final String name;
    private final String song;
    private final String album;

    public MusicItem(String name, String song, String album){
        this.name=name;
        this.song=song;
        this.album=album;
    }

    public String getName() {
        return name;
    }

    public String getSong() {
        return song;
    }

    public String getAlbum() {
        return album;
    }
}
