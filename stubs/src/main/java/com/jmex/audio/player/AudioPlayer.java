// Stand-in for jME 1.0 audio (com.jmex.audio.player.AudioPlayer), written from the project's
// callers only. There is no sound device: a player keeps its settings and its play/pause/stop state
// and clock. init() reads the format of a WAV resource (channels, depth, bit rate, length).
package com.jmex.audio.player;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.jmex.audio.AudioTrack;

/**
 * Unlike jME, where AudioPlayer is abstract and its OpenAL subclasses play the track, this stub is
 * concrete and makes no sound: play, pause and stop only change the state flags and the clock that
 * getCurrentTime reads.
 */
public class AudioPlayer {

    private AudioTrack track;
    private boolean playing;
    private boolean paused;
    private boolean loop;
    private long startTime;
    private long pauseTime;
    private float volume = 1;
    private float minVolume;
    private float maxVolume = 1;
    private float pitch = 1;
    private float maxDistance;
    private float refDistance;
    private float rolloff;
    private int bitRate;
    private int channels;
    private int depth;
    private float length;

    public AudioPlayer(AudioTrack track) {
        this.track = track;
    }

    public AudioTrack getTrack() {
        return track;
    }

    /** Reads the format from the track's resource when it is a RIFF/WAVE file. */
    public void init() {
        if (track == null || track.getResource() == null) {
            return;
        }
        try {
            InputStream in = track.getResource().openStream();
            try {
                readWave(new DataInputStream(in));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // not readable: the format stays unknown (zeros)
        }
    }

    private void readWave(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        // Only a WAV header is read in this stub: an Ogg or any other file returns here, so
        // channels, depth, bit rate and length stay zero, whereas jME's players also load Ogg
        // Vorbis data.
        if (!"RIFF".equals(new String(id, "ISO-8859-1"))) {
            return;
        }
        in.readInt();
        in.readFully(id);
        if (!"WAVE".equals(new String(id, "ISO-8859-1"))) {
            return;
        }
        int sampleRate = 0;
        while (true) {
            in.readFully(id);
            String chunk = new String(id, "ISO-8859-1");
            int size = Integer.reverseBytes(in.readInt());
            if ("fmt ".equals(chunk)) {
                in.readShort();
                channels = Short.reverseBytes(in.readShort());
                sampleRate = Integer.reverseBytes(in.readInt());
                in.readInt();
                in.readShort();
                depth = Short.reverseBytes(in.readShort());
                bitRate = sampleRate * channels * depth;
                in.skipBytes(size - 16);
            } else if ("data".equals(chunk)) {
                if (bitRate > 0) {
                    length = size * 8f / bitRate;
                }
                return;
            } else {
                in.skipBytes(size);
            }
        }
    }

    /** Copies the track's settings into the player. */
    public void applyTrackProperties() {
        volume = track.getVolume();
        minVolume = track.getMinVolume();
        maxVolume = track.getMaxVolume();
        pitch = track.getPitch();
        loop = track.isLooping();
        rolloff = track.getRolloff();
        refDistance = track.getReferenceDistance();
        maxDistance = track.getMaxAudibleDistance();
    }

    /** Nothing to place: there is no sound device. */
    public void updateTrackPlacement() {
    }

    public void play() {
        long now = System.currentTimeMillis();
        if (paused) {
            startTime += now - pauseTime;
        } else if (!playing) {
            startTime = now;
        }
        playing = true;
        paused = false;
    }

    public void pause() {
        if (playing) {
            pauseTime = System.currentTimeMillis();
            playing = false;
            paused = true;
        }
    }

    public void stop() {
        playing = false;
        paused = false;
    }

    public void cleanup() {
        stop();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isActive() {
        return playing || paused;
    }

    public boolean isStopped() {
        return !playing && !paused;
    }

    public void loop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /** Seconds played, wrapped at the length when looping. */
    public float getCurrentTime() {
        if (isStopped()) {
            return 0;
        }
        long end = playing ? System.currentTimeMillis() : pauseTime;
        float time = (end - startTime) / 1000f;
        if (loop && length > 0) {
            time %= length;
        }
        return time;
    }

    public float getLength() {
        return length;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getDepth() {
        return depth;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long time) {
        this.pauseTime = time;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(float volume) {
        this.minVolume = volume;
    }

    public float getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(float volume) {
        this.maxVolume = volume;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float distance) {
        this.maxDistance = distance;
    }

    public void setMaxAudibleDistance(float distance) {
        this.maxDistance = distance;
    }

    public float getRefDistance() {
        return refDistance;
    }

    public void setRefDistance(float distance) {
        this.refDistance = distance;
    }

    public void setReferenceDistance(float distance) {
        this.refDistance = distance;
    }

    public float getRolloff() {
        return rolloff;
    }

    public void setRolloff(float rolloff) {
        this.rolloff = rolloff;
    }
}
