package com.syrovio.quip;

import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.ImageDownloader;
import app.fetch.ServerConfig;
import com.syrovio.docs.App;

/**
 * This is just a home for utility objects that you should generally have one copy of during the
 * lifetime of the application.
 */
public abstract class Statics {

    ////////////////////////////////////////////////////////////////////////////
    // Downloader

    private static final Downloader DOWNLOADER =
            new Downloader(App.get(), ServerConfig.getCurrent());

    /**
     * DOWNLOADER is built when this class first loads, so App.get() and ServerConfig.getCurrent() must be
     * usable by then.
     */
    public static Downloader downloader() { return DOWNLOADER; }

    ////////////////////////////////////////////////////////////////////////////
    // Image downloader

    private static final ImageDownloader IMAGE_DOWNLOADER =
            new ImageDownloader(downloader());

    /**
     * Static fields initialize in textual order. IMAGE_DOWNLOADER must stay below DOWNLOADER, or
     * downloader() would return null while it is being built.
     */
    public static ImageDownloader imageDownloader() { return IMAGE_DOWNLOADER; }
}
