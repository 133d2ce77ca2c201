// Stand-in for jME 1.0 audio (com.jmex.audio.MusicTrackQueue), written from the project's callers
// only. An ordered play list with a current track; when the current track ends, update() moves on
// as the repeat type says (NONE: to the next until the end, ONE: the same again, ALL: wrap round).
package com.jmex.audio;

import java.util.ArrayList;
import java.util.Collections;

public class MusicTrackQueue {

    public enum RepeatType {
        NONE, ONE, ALL
    }

    private ArrayList<AudioTrack> tracks = new ArrayList<AudioTrack>();
    private int current = -1;
    private RepeatType repeatType = RepeatType.NONE;
    private boolean playing;
    private boolean clearWhenStopped;
    private float crossfadeinTime;
    private float crossfadeoutTime;

    public MusicTrackQueue() {
    }

    public void addTrack(AudioTrack track) {
        track.setType(AudioTrack.TrackType.MUSIC);
        tracks.add(track);
        if (current < 0) {
            current = 0;
        }
    }

    public void removeTrack(AudioTrack track) {
        int index = tracks.indexOf(track);
        if (index >= 0) {
            tracks.remove(index);
            if (index < current || current >= tracks.size()) {
                current--;
            }
            if (current < 0 && !tracks.isEmpty()) {
                current = 0;
            }
        }
    }

    public void clearTracks() {
        stop();
        tracks.clear();
        current = -1;
    }

    public ArrayList<AudioTrack> getTrackList() {
        return tracks;
    }

    public AudioTrack getTrack(int index) {
        return tracks.get(index);
    }

    public AudioTrack getCurrentTrack() {
        return current >= 0 && current < tracks.size() ? tracks.get(current) : null;
    }

    public int getCurrentTrackIndex() {
        return current;
    }

    public void setCurrentTrack(AudioTrack track) {
        setCurrentTrack(tracks.indexOf(track));
    }

    public void setCurrentTrack(int index) {
        setCurrentTrack(index, playing);
    }

    public void setCurrentTrack(int index, boolean play) {
        AudioTrack old = getCurrentTrack();
        if (old != null) {
            old.stop();
        }
        current = index;
        if (play) {
            play();
        }
    }

    /** The index play moves to after the current track, or -1 at the end of a non-repeating list. */
    public int getNextTrack() {
        if (tracks.isEmpty()) {
            return -1;
        }
        if (repeatType == RepeatType.ONE) {
            return current;
        }
        int next = current + 1;
        if (next >= tracks.size()) {
            return repeatType == RepeatType.ALL ? 0 : -1;
        }
        return next;
    }

    public int getPrevTrack() {
        if (tracks.isEmpty()) {
            return -1;
        }
        if (repeatType == RepeatType.ONE) {
            return current;
        }
        int prev = current - 1;
        if (prev < 0) {
            return repeatType == RepeatType.ALL ? tracks.size() - 1 : -1;
        }
        return prev;
    }

    public void nextTrack() {
        int next = current + 1 >= tracks.size() ? 0 : current + 1;
        setCurrentTrack(next, playing);
    }

    public void prevTrack() {
        int prev = current - 1 < 0 ? tracks.size() - 1 : current - 1;
        setCurrentTrack(prev, playing);
    }

    public void randomize() {
        AudioTrack track = getCurrentTrack();
        Collections.shuffle(tracks);
        current = tracks.indexOf(track);
    }

    public void play() {
        AudioTrack track = getCurrentTrack();
        if (track != null) {
            playing = true;
            track.play();
        }
    }

    public void pause() {
        AudioTrack track = getCurrentTrack();
        if (track != null) {
            track.pause();
        }
        playing = false;
    }

    public void stop() {
        AudioTrack track = getCurrentTrack();
        if (track != null) {
            track.stop();
        }
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void fadeOutAndClear(float timeToFade) {
        AudioTrack track = getCurrentTrack();
        if (track != null) {
            track.fadeOut(timeToFade);
        }
        clearWhenStopped = true;
    }

    /**
     * This stub's update() switches tracks only after the current one has stopped, and the
     * crossfade times are only stored, so nothing fades; jME's queue uses those times to fade the
     * old track out and the next one in.
     */
    public void update(float dt) {
        AudioTrack track = getCurrentTrack();
        if (track == null) {
            return;
        }
        track.update(dt);
        if (track.isStopped()) {
            if (clearWhenStopped) {
                clearWhenStopped = false;
                clearTracks();
            } else if (playing) {
                int next = getNextTrack();
                if (next < 0) {
                    playing = false;
                } else {
                    setCurrentTrack(next, true);
                }
            }
        }
    }

    public RepeatType getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(RepeatType repeatType) {
        this.repeatType = repeatType;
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
