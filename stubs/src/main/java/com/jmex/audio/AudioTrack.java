// Stand-in for jME 1.0 audio (com.jmex.audio.AudioTrack), written from the project's callers only.
// A sound resource with its player and settings. Nothing is heard; volume fades, world position
// (from a tracked Spatial) and play state are kept and advanced by update().
package com.jmex.audio;

import java.net.URL;
import java.util.ArrayList;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jmex.audio.player.AudioPlayer;

public class AudioTrack {

    public enum TrackType {
        ENVIRONMENT, HEADSPACE, MUSIC, POSITIONAL
    }

    private URL resource;
    private boolean streaming;
    private AudioPlayer player;
    private TrackType type = TrackType.HEADSPACE;
    private boolean enabled = true;
    private boolean looping;
    private boolean relative;
    private float volume = 1;
    private float targetVolume = 1;
    private float volumeChangeRate;
    private float minVolume;
    private float maxVolume = 1;
    private float pitch = 1;
    private float referenceDistance = 1;
    private float maxAudibleDistance = 100;
    private float rolloff = 1;
    private float mutedVolume = -1;
    private boolean stopAtZero;
    private Vector3f worldPosition = new Vector3f();
    private Vector3f currVelocity = new Vector3f();
    private Spatial tracked;
    /**
     * The stub only ever clears this list, since it has no way to add a listener and raises no
     * track events, whereas jME's AudioTrack lets callers register TrackStateListeners and tells
     * them when play starts and stops.
     */
    private ArrayList<Object> trackStateListeners = new ArrayList<Object>();

    public AudioTrack(URL resource, boolean streaming) {
        this.resource = resource;
        this.streaming = streaming;
        setPlayer(new AudioPlayer(this));
    }

    public URL getResource() {
        return resource;
    }

    public void setResource(URL resource) {
        this.resource = resource;
        player.init();
    }

    public boolean isStreaming() {
        return streaming;
    }

    public AudioPlayer getPlayer() {
        return player;
    }

    public void setPlayer(AudioPlayer player) {
        this.player = player;
        player.init();
    }

    public TrackType getType() {
        return type;
    }

    public void setType(TrackType type) {
        this.type = type;
    }

    public void play() {
        if (enabled) {
            player.applyTrackProperties();
            player.play();
        }
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isActive() {
        return player.isActive();
    }

    public boolean isStopped() {
        return player.isStopped();
    }

    public float getCurrentTime() {
        return player.getCurrentTime();
    }

    public float getTotalTime() {
        return player.getLength();
    }

    /** Starts from silence and rises to the target volume over fadeTime seconds. */
    public void fadeIn(float fadeTime, float targetVolume) {
        setVolume(0);
        this.targetVolume = targetVolume;
        this.volumeChangeRate = fadeTime > 0 ? targetVolume / fadeTime : targetVolume;
        stopAtZero = false;
        play();
    }

    /** Falls to silence over fadeTime seconds, then stops. */
    public void fadeOut(float fadeTime) {
        targetVolume = 0;
        volumeChangeRate = fadeTime > 0 ? volume / fadeTime : volume;
        stopAtZero = true;
    }

    public void mute() {
        if (mutedVolume < 0) {
            mutedVolume = volume;
            setVolume(0);
        }
    }

    public void unmute() {
        if (mutedVolume >= 0) {
            setVolume(mutedVolume);
            mutedVolume = -1;
        }
    }

    /** Moves the volume toward the target, follows the tracked Spatial, ends a finished play. */
    public void update(float dt) {
        if (volume != targetVolume && volumeChangeRate > 0) {
            float step = volumeChangeRate * dt;
            if (Math.abs(targetVolume - volume) <= step) {
                setVolume(targetVolume);
            } else {
                setVolume(volume + (targetVolume > volume ? step : -step));
            }
        }
        if (stopAtZero && volume == 0) {
            stopAtZero = false;
            stop();
        }
        if (tracked != null) {
            Vector3f position = tracked.getWorldTranslation();
            if (dt > 0) {
                currVelocity.set(position).subtractLocal(worldPosition).divideLocal(dt);
            }
            worldPosition.set(position);
        }
        if (!looping && isPlaying() && getTotalTime() > 0 && getCurrentTime() >= getTotalTime()) {
            stop();
        }
    }

    public void track(Spatial spatial) {
        this.tracked = spatial;
    }

    /** Rolloff for the inverse-distance model so that the gain is 0.1 at the audible limit. */
    public void autosetRolloff() {
        if (maxAudibleDistance > referenceDistance) {
            setRolloff(9 * referenceDistance / (maxAudibleDistance - referenceDistance));
        }
    }

    public void clearTrackStateListeners() {
        trackStateListeners.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        player.loop(looping);
    }

    public boolean isRelative() {
        return relative;
    }

    public void setRelative(boolean relative) {
        this.relative = relative;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume);
    }

    public float getTargetVolume() {
        return targetVolume;
    }

    public void setTargetVolume(float targetVolume) {
        this.targetVolume = targetVolume;
    }

    public float getVolumeChangeRate() {
        return volumeChangeRate;
    }

    public void setVolumeChangeRate(float rate) {
        this.volumeChangeRate = rate;
    }

    public float getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(float minVolume) {
        this.minVolume = minVolume;
        player.setMinVolume(minVolume);
    }

    public float getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(float maxVolume) {
        this.maxVolume = maxVolume;
        player.setMaxVolume(maxVolume);
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
        player.setPitch(pitch);
    }

    public float getReferenceDistance() {
        return referenceDistance;
    }

    public void setReferenceDistance(float distance) {
        this.referenceDistance = distance;
        player.setReferenceDistance(distance);
    }

    public float getMaxAudibleDistance() {
        return maxAudibleDistance;
    }

    public void setMaxAudibleDistance(float distance) {
        this.maxAudibleDistance = distance;
        player.setMaxAudibleDistance(distance);
    }

    public float getRolloff() {
        return rolloff;
    }

    public void setRolloff(float rolloff) {
        this.rolloff = rolloff;
        player.setRolloff(rolloff);
    }

    public Vector3f getWorldPosition() {
        return worldPosition;
    }

    public void setWorldPosition(Vector3f position) {
        worldPosition.set(position);
    }

    public void setWorldPosition(float x, float y, float z) {
        worldPosition.set(x, y, z);
    }

    public Vector3f getCurrVelocity() {
        return currVelocity;
    }

    public void setCurrVelocity(Vector3f velocity) {
        currVelocity.set(velocity);
    }
}
