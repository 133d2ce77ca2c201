package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.player.AudioPlayer;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Logo-facing wrapper around a jME AudioPlayer. Numeric settings arrive as Logo values and are
 * converted to the float or long that the player methods take.
 */
public class AUDIOPLAYER implements Wrapper {

    /**
     * Every method delegates to this field, so a null player makes each call throw
     * NullPointerException.
     */
    AudioPlayer audioplayer;

    /**
     * Create an instance of AUDIOPLAYER given an AudioPlayer.
     * @param audioplayer AudioPlayer to use for creation of
     * this AUDIOPLAYER.
     */
    public AUDIOPLAYER(AudioPlayer audioplayer) {
        this.audioplayer = audioplayer;

    }

    /**
     * Get the AudioPlayer that is the wrapped object.
     * @return AudioPlayer that is the wrapped object.
     */
    public Object getWrappedObject() {
        return audioplayer;

    }

    /**
     * Applies the properties of the track to this player.
     */
    public void APPLYTRACKPROPERTIES() {
        audioplayer.applyTrackProperties();

    }

    /**
     * Cleans up this audio player.
     */
    public void CLEANUP() {
        audioplayer.cleanup();

    }

    /**
     * @param other WRAPPED JAVA
     * @see java.lang.Object#equals(java.lang.Object)
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        return ((Object) audioplayer).equals(Unwrap.getWrapped(other));

    }

    /**
     * Returns the bit rate of the audio.
     *
     * @return int
     */
    public int GETBITRATE() {
        return audioplayer.getBitRate();

    }

    /**
     * Returns the number of channels of the audio.
     *
     * @return int
     */
    public int GETCHANNELS() {
        return audioplayer.getChannels();

    }

    /**
     * Returns the current play time.
     *
     * @return float
     */
    public float GETCURRENTTIME() {
        return audioplayer.getCurrentTime();

    }

    /**
     * Returns the bits per sample of the audio.
     *
     * @return int
     */
    public int GETDEPTH() {
        return audioplayer.getDepth();

    }

    /**
     * Returns the length of the audio.
     *
     * @return float
     */
    public float GETLENGTH() {
        return audioplayer.getLength();

    }

    /**
     * Get the max distance for this audio player.
     *
     * @return float
     */
    public float GETMAXDISTANCE() {
        return audioplayer.getMaxDistance();

    }

    /**
     * Get the maximum volume for this audio player.
     *
     * @return float
     */
    public float GETMAXVOLUME() {
        return audioplayer.getMaxVolume();

    }

    /**
     * Get the minimum volume for this audio player.
     *
     * @return float
     */
    public float GETMINVOLUME() {
        return audioplayer.getMinVolume();

    }

    /**
     * The time at which the last pause was set on this AudioPlayer.
     *
     * @return long
     */
    public long GETPAUSETIME() {
        // The time comes back as a long, the same type SETPAUSETIME takes.
        return audioplayer.getPauseTime();

    }

    /**
     * Returns the pitch of the sound for this audio player.
     *
     * @return float
     */
    public float GETPITCH() {
        return audioplayer.getPitch();

    }

    /**
     * Get the reference distance for this audio player.
     *
     * @return float
     */
    public float GETREFDISTANCE() {
        return audioplayer.getRefDistance();

    }

    /**
     * Get the rolloff factor for this audio player.
     *
     * @return float
     */
    public float GETROLLOFF() {
        return audioplayer.getRolloff();

    }

    /**
     * The time at which this AudioPlayer was started.
     *
     * @return long
     */
    public long GETSTARTTIME() {
        return audioplayer.getStartTime();

    }

    /**
     * Returns the track played by this player.
     *
     * @return AUDIOTRACK
     */
    public AUDIOTRACK GETTRACK() {
        // A new AUDIOTRACK wrapper is made on every call, so two calls give two distinct wrapper
        // objects.
        return new AUDIOTRACK(audioplayer.getTrack());

    }

    /**
     * Get the volume value for this audio player.
     *
     * @return float
     */
    public float GETVOLUME() {
        return audioplayer.getVolume();

    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    public int HASHCODE() {
        return ((Object) audioplayer).hashCode();

    }

    /**
     * Initializes this audio player.
     */
    public void INIT() {
        // INIT, PLAY, PAUSE and STOP each forward a single call. This wrapper enforces no order
        // between them.
        audioplayer.init();

    }

    /**
     * Returns whether this audio player is active.
     *
     * @return boolean
     */
    public boolean ISACTIVE() {
        return audioplayer.isActive();

    }

    /**
     * Returns whether the player is in loop mode or not, that is, if it should
     * repeat once it has ended.
     *
     * @return boolean
     */
    public boolean ISLOOP() {
        return audioplayer.isLoop();

    }

    /**
     * Returns whether this player is currently playing.
     *
     * @return boolean
     */
    public boolean ISPLAYING() {
        return audioplayer.isPlaying();

    }

    /**
     * Returns whether this player is currently stopped.
     *
     * @return boolean
     */
    public boolean ISSTOPPED() {
        return audioplayer.isStopped();

    }

    /**
     * Sets whether this player loops when the track is completed.
     *
     * @param loop boolean
     */
    public void LOOP(Object loop) {
        audioplayer.loop(LogoRuntime.isTrue(loop));

    }

    /**
     * Pause this player.
     */
    public void PAUSE() {
        audioplayer.pause();

    }

    /**
     * Start playing the audio track.
     */
    public void PLAY() {
        audioplayer.play();

    }

    /**
     * Set the maximum distance at which this player can be heard.
     *
     * @param distance float
     */
    public void SETMAXAUDIBLEDISTANCE(Object distance) {
        // Forwards to setMaxAudibleDistance, a different player method from the one SETMAXDISTANCE
        // calls. The two are kept as separate commands.
        audioplayer.setMaxAudibleDistance(LogoRuntime.toFloat(distance));

    }

    /**
     * Set the max distance for this audio player.
     *
     * @param distance float
     */
    public void SETMAXDISTANCE(Object distance) {
        audioplayer.setMaxDistance(LogoRuntime.toFloat(distance));

    }

    /**
     * Set the maximum volume for this audio player.
     *
     * @param volume float
     */
    public void SETMAXVOLUME(Object volume) {
        audioplayer.setMaxVolume(LogoRuntime.toFloat(volume));

    }

    /**
     * Set the minimum volume for this audio player.
     *
     * @param volume float
     */
    public void SETMINVOLUME(Object volume) {
        audioplayer.setMinVolume(LogoRuntime.toFloat(volume));

    }

    /**
     * Set the time at which the last pause was set on this AudioPlayer.
     *
     * @param time long
     */
    public void SETPAUSETIME(Object time) {
        // Converted with toLong, not toFloat. A float holds integers exactly only up to
        // 16,777,216, so a larger time such as 16,777,217 would be rounded.
        audioplayer.setPauseTime(LogoRuntime.toLong(time));

    }

    /**
     * Sets the pitch of the sound.
     *
     * @param pitch float value
     */
    public void SETPITCH(Object pitch) {
        audioplayer.setPitch(LogoRuntime.toFloat(pitch));

    }

    /**
     * Set the reference distance for this audio player.
     *
     * @see #SETREFERENCEDISTANCE(Object)
     * @param distance float
     */
    public void SETREFDISTANCE(Object distance) {
        // Calls setRefDistance, while SETREFERENCEDISTANCE calls setReferenceDistance. Both names
        // are kept because each maps to its own player method.
        audioplayer.setRefDistance(LogoRuntime.toFloat(distance));

    }

    /**
     * Set the reference distance for this audio player.
     *
     * @param distance float value
     */
    public void SETREFERENCEDISTANCE(Object distance) {
        audioplayer.setReferenceDistance(LogoRuntime.toFloat(distance));

    }

    /**
     * Set the rolloff factor for this audio player.
     *
     * @param rolloff float value
     */
    public void SETROLLOFF(Object rolloff) {
        audioplayer.setRolloff(LogoRuntime.toFloat(rolloff));

    }

    /**
     * Set the time at which this AudioPlayer was started.
     *
     * @param time long
     */
    public void SETSTARTTIME(Object time) {
        // Converted with toLong for the same reason as in SETPAUSETIME.
        audioplayer.setStartTime(LogoRuntime.toLong(time));

    }

    /**
     * Set the volume of this audio player.
     *
     * @see #GETVOLUME()
     * @see #SETMINVOLUME(Object)
     * @see #SETMAXVOLUME(Object)
     * @param volume float value
     */
    public void SETVOLUME(Object volume) {
        // The value is passed on as given. This wrapper does not clamp it to the minimum or
        // maximum volume.
        audioplayer.setVolume(LogoRuntime.toFloat(volume));

    }

    /**
     * Stops this audio player.
     */
    public void STOP() {
        audioplayer.stop();

    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        // Printing the wrapper shows the wrapped player's text.
        return ((Object) audioplayer).toString();

    }

    /**
     * Updates the placement of the track.
     */
    public void UPDATETRACKPLACEMENT() {
        audioplayer.updateTrackPlacement();

    }

}
