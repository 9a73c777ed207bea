package com.eltatec.app.data.community;

/** Sync state values for community rows. */
public final class CommunityModelsKt {
    /**
     * The numbers themselves are the stored codes, so each must stay distinct.
     */
    public static final int SYNC_PENDING_PUSH = 0;
    public static final int SYNC_SYNCED      = 1;
    public static final int SYNC_PULL_ONLY   = 2;
}
