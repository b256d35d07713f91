/*
 * Queries MediaStore's external audio table and turns every row into a Song with its path, title
 * and artist, returning an empty list when the query yields no cursor.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.torvavex.douyin.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the audio files the device's MediaStore knows.
 */
public class SongUtils {

    public static List<Song> getMusicData(Context context) {
        List<Song> list = new ArrayList<>();
        // A null projection asks for all columns; the three used here are looked up by name below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);
        if (cursor == null) {
            return list;
        }
        int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        while (cursor.moveToNext()) {
            Song song = new Song();
            song.path = cursor.getString(pathColumn);
            // getColumnIndex gives -1 for an absent column; the title then falls back to the file
            // name after the last slash, e.g. "x/y/a.mp3" gives "a.mp3".
            song.song = titleColumn >= 0 ? cursor.getString(titleColumn) : song.path.substring(song.path.lastIndexOf('/') + 1);
            song.singer = artistColumn >= 0 ? cursor.getString(artistColumn) : "";
            list.add(song);
        }
        cursor.close();
        return list;
    }
}
