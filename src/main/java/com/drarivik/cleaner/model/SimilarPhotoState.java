package com.drarivik.cleaner.model;

/**
 * State of the similar-photo scans shared by the notifier and the scanner.
 */
public class SimilarPhotoState {
    /**
     * Built once per process; each process has its own.
     */
    private static final SimilarPhotoState INSTANCE = new SimilarPhotoState();

    public static SimilarPhotoState getInstance() {
        return INSTANCE;
    }
}
