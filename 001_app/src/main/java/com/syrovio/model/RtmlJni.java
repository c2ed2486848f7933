/*
 * Exposes native RTML processing. Tagging runs against the database pointer read through
 * DatabaseJni on each call, while linkify and paragraph-notifier insertion are static and work
 * only on the byte arrays they are given.
 */
package com.syrovio.model;

/**
 * Provides JNI hooks for RTML processing.
 */
public class RtmlJni {
    private final DatabaseJni database;

    public RtmlJni(DatabaseJni db) {
        this.database = db;
    }

    public byte[] applyTags(byte[] items, byte[] piece, int thumbnail_size,
                            int change_by, boolean on_ui_thread) {
        return Tags(database.getDatabasePtr(), items,
                               piece, thumbnail_size, change_by, on_ui_thread);
    }

    private native byte[] Tags(long dbPtr, byte[] items, byte[] piece,
                                                               int thumb_size, int change_by, boolean main_thread);
    public static native byte[] Linkify(byte[] items, byte[] piece);
    public static native byte[] InsertParagraphNotifiersRtml(byte[] items, byte[] piece, int forcedParagraphStyle);
}
