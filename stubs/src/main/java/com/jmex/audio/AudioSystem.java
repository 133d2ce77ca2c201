// Stand-in for jME 1.0 audio (com.jmex.audio.AudioSystem), written from the project's callers only.
// The one audio system: it makes tracks, holds the ear, the environmental pool and the music queue
// and keeps the global settings. No sound device is opened.
package com.jmex.audio;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class AudioSystem {

    private static AudioSystem system;

    private Ear ear = new Ear();
    private EnvironmentalPool environmentalPool = new EnvironmentalPool();
    private MusicTrackQueue musicQueue = new MusicTrackQueue();
    private float unitsPerMeter = 10;
    private float dopplerFactor = 1;
    private float masterGain = 1;
    private float speedOfSound = 343.3f;
    private long lastUpdate;

    protected AudioSystem() {
    }

    public static AudioSystem getSystem() {
        if (system == null) {
            system = new AudioSystem();
        }
        return system;
    }

    public static boolean isCreated() {
        return system != null;
    }

    /**
     * A track for a class-path resource or, failing that, a file of that name; null when neither
     * names something that can be given as a URL.
     */
    public AudioTrack createAudioTrack(String resource, boolean isPositional) {
        URL url = AudioSystem.class.getClassLoader().getResource(resource);
        if (url == null) {
            try {
                url = new File(resource).toURI().toURL();
            } catch (MalformedURLException e) {
                return null;
            }
        }
        return createAudioTrack(url, isPositional);
    }

    public AudioTrack createAudioTrack(URL resource, boolean isPositional) {
        AudioTrack track = new AudioTrack(resource, false);
        track.setType(isPositional ? AudioTrack.TrackType.POSITIONAL : AudioTrack.TrackType.HEADSPACE);
        return track;
    }

    public Ear getEar() {
        return ear;
    }

    public EnvironmentalPool getEnvironmentalPool() {
        return environmentalPool;
    }

    public MusicTrackQueue getMusicQueue() {
        return musicQueue;
    }

    /** Advances the ear, the pool and the queue by the time since the last update. */
    public void update() {
        long now = System.currentTimeMillis();
        float dt = lastUpdate == 0 ? 0 : (now - lastUpdate) / 1000f;
        lastUpdate = now;
        ear.update(dt);
        environmentalPool.update(dt);
        musicQueue.update(dt);
    }

    public void fadeOutAndClear(float time) {
        environmentalPool.fadeOutAndClear(time);
        musicQueue.fadeOutAndClear(time);
    }

    public void cleanup() {
        environmentalPool.stopAllTracks();
        environmentalPool.clearTracks();
        musicQueue.clearTracks();
        system = null;
    }

    public float getUnitsPerMeter() {
        return unitsPerMeter;
    }

    public void setUnitsPerMeter(float unitsPerMeter) {
        this.unitsPerMeter = unitsPerMeter;
    }

    public void setDopplerFactor(float factor) {
        this.dopplerFactor = factor;
    }

    public void setMasterGain(float gain) {
        this.masterGain = gain;
    }

    public void setSpeedOfSound(float speed) {
        this.speedOfSound = speed;
    }
}
