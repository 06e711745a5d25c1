package com.belvinex.mobmatrixappwall.rest.urls;

/**
 * Holds constants only; the placeholder image is the only one kept here.
 */
public class MyUrls {

    /**
     * Base64 PNG shown while an icon loads and when it fails: a plain grey square.
     */
    public static final String loading = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mPYSyJgGNUwqmH4agAAbew3HwtzIAkAAAAASUVORK5CYII=";
}
