/*
 * Listens to one media session and calls MediaPlaybackController.refreshSnapshot whenever its
 * playback state or metadata changes; when the session is destroyed, it passes null instead.
 */
package com.eltatec.app.data.media;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

public final class MediaPlaybackController$switchToController$cb$1
extends MediaController.Callback {
    /**
     * The controller passed at construction; both change handlers refresh from it.
     */
    final MediaController $next;

    public MediaPlaybackController$switchToController$cb$1(MediaController mediaController) {
        this.$next = mediaController;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState playbackState) {
        MediaPlaybackController.INSTANCE.refreshSnapshot(this.$next);
    }

    @Override
    public void onMetadataChanged(MediaMetadata mediaMetadata) {
        MediaPlaybackController.INSTANCE.refreshSnapshot(this.$next);
    }

    @Override
    public void onSessionDestroyed() {
        MediaPlaybackController.INSTANCE.refreshSnapshot(null);
    }
}
