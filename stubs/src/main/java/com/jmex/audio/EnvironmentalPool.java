// Stand-in for jME 1.0 audio (com.jmex.audio.EnvironmentalPool), written from the project's
// callers only. A pool of environment tracks updated together; fadeOutAndClear empties it once
// every track has faded out.
package com.jmex.audio;

import java.util.ArrayList;

public class EnvironmentalPool {

    private ArrayList<AudioTrack> tracks = new ArrayList<AudioTrack>();
    private float crossfadeinTime;
    private float crossfadeoutTime;
    private boolean clearWhenStopped;

    public EnvironmentalPool() {
    }

    public void addTrack(AudioTrack track) {
        track.setType(AudioTrack.TrackType.ENVIRONMENT);
        tracks.add(track);
    }

    public void removeTrack(AudioTrack track) {
        tracks.remove(track);
    }

    public void clearTracks() {
        tracks.clear();
    }

    public ArrayList<AudioTrack> getTrackList() {
        return tracks;
    }

    public void fadeOutAllTracks(float time) {
        for (AudioTrack track : tracks) {
            track.fadeOut(time);
        }
    }

    public void fadeOutAndClear(float time) {
        fadeOutAllTracks(time);
        clearWhenStopped = true;
    }

    public void stopAllTracks() {
        for (AudioTrack track : tracks) {
            track.stop();
        }
    }

    public void update(float dt) {
        boolean anyActive = false;
        for (AudioTrack track : tracks) {
            track.update(dt);
            anyActive |= track.isActive();
        }
        if (clearWhenStopped && !anyActive) {
            clearWhenStopped = false;
            tracks.clear();
        }
    }

    public float getCrossfadeinTime() {
        return crossfadeinTime;
    }

    public void setCrossfadeinTime(float time) {
        this.crossfadeinTime = time;
    }

    public float getCrossfadeoutTime() {
        return crossfadeoutTime;
    }

    public void setCrossfadeoutTime(float time) {
        this.crossfadeoutTime = time;
    }
}
