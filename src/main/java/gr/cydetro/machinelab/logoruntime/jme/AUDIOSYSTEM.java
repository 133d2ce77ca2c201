package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.AudioSystem;
import com.jmex.audio.AudioTrack;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Logo-facing wrapper around the jME AudioSystem. GETSYSTEM hands out one shared instance.
 */
public class AUDIOSYSTEM implements Wrapper {

    AudioSystem audiosystem;
    // Shared wrapper returned by GETSYSTEM.
    static AUDIOSYSTEM instance;

    /**
     * Create an instance of AUDIOSYSTEM given an AudioSystem.
     * @param audiosystem AudioSystem to use for creation of
     * this AUDIOSYSTEM.
     */
    public AUDIOSYSTEM(AudioSystem audiosystem) {
        this.audiosystem = audiosystem;

    }

    /**
     * Get the AudioSystem that is the wrapped object.
     * @return AudioSystem that is the wrapped object.
     */
    public Object getWrappedObject() {
        return audiosystem;

    }

    /**
     * Cleans up the audio system.
     */
    public void CLEANUP() {
        audiosystem.cleanup();

    }

    /**
     * Creates an audio track from the given file name, printing diagnostic
     * information to standard output.
     *
     * @param fileName file name of the audio.
     * @param isPositional boolean
     * @return AUDIOTRACK
     */
    public AUDIOTRACK CREATEAUDIOTRACK(Object fileName, Object isPositional) {
        // fileName.toString runs first, so a null name throws NullPointerException before any
        // track is made. These diagnostic lines go to standard output on every call.
        System.out.println(new StringBuilder("FILE = ").append(fileName.toString()).toString());
        System.out.println(new StringBuilder("Cur dir=").append(System.getProperty("user.dir")).toString());
        AudioTrack at = audiosystem.createAudioTrack(fileName.toString(), LogoRuntime.isTrue(isPositional));
        System.out.println(new StringBuilder("TRACK is ").append(at).toString());
        // The track is wrapped whatever createAudioTrack returned. The printed lines show both the
        // track and its wrapper.
        AUDIOTRACK temp = new AUDIOTRACK(at);
        System.out.println(new StringBuilder("AUDIO TRACK is ").append(temp).toString());
        // Flushed so the messages appear before the track is returned.
        System.out.flush();
        return temp;

    }
    
    /**
     * Creates an audio track from a URL.
     *
     * @param url URL of an audio file
     * @param isPositional boolean
     * @return AUDIOTRACK
     */
    public AUDIOTRACK CREATEAUDIOTRACKU(Object url, Object isPositional) {
        // Unlike CREATEAUDIOTRACK, the URL variant prints nothing.
        return new AUDIOTRACK(audiosystem.createAudioTrack(Unwrap.getURL(url), LogoRuntime.isTrue(isPositional)));

    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     * @param other WRAPPED JAVA
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        return ((Object) audiosystem).equals(Unwrap.getWrapped(other));

    }

    /**
     * Fades out the whole system over the given time and then clears it.
     *
     * @param time float how long to take to fade out.
     */
    public void FADEOUTANDCLEAR(Object time) {
        audiosystem.fadeOutAndClear(LogoRuntime.toFloat(time));

    }

    /**
     * Gets the listener of the audio system.
     *
     * @return EAR
     */
    public EAR GETEAR() {
        return new EAR(audiosystem.getEar());

    }

    /**
     * Gets the environmental pool of the audio system.
     *
     * @return ENVIRONMENTALPOOL
     */
    public ENVIRONMENTALPOOL GETENVIRONMENTALPOOL() {
        return new ENVIRONMENTALPOOL(audiosystem.getEnvironmentalPool());

    }

    /**
     * Gets the music queue of the audio system.
     *
     * @return MUSICTRACKQUEUE
     */
    public MUSICTRACKQUEUE GETMUSICQUEUE() {
        return new MUSICTRACKQUEUE(audiosystem.getMusicQueue());

    }

    /**
     * Returns the shared AUDIOSYSTEM, creating it on first call.
     *
     * @return AUDIOSYSTEM
     */
    public static AUDIOSYSTEM GETSYSTEM() {
        // The first call fixes the wrapped AudioSystem. Later calls return the same wrapper even
        // if AudioSystem.getSystem() would now return another object.
        if (instance == null) {
            instance = new AUDIOSYSTEM(AudioSystem.getSystem());
        }
        // Calls AudioSystem.getSystem() again and prints it on every call, including calls that
        // return the cached wrapper.
        System.out.println(AudioSystem.getSystem());
        return instance;
        
    }

    /**
     * Gets the number of units that represent a meter.
     *
     * @return float
     */
    public float GETUNITSPERMETER() {
        return audiosystem.getUnitsPerMeter();

    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    public int HASHCODE() {
        return ((Object) audiosystem).hashCode();

    }

    /**
     * Returns whether the audio system has been created.
     *
     * @return boolean
     */
    public static boolean ISCREATED() {
        // Static, so it can be asked without a wrapper and before GETSYSTEM has been called.
        return AudioSystem.isCreated();

    }
    
    /**
     * @param factor float
     * @see com.jmex.audio.AudioSystem#setDopplerFactor(float)
     */
    public void SETDOPPLERFACTOR(Object factor) {
        audiosystem.setDopplerFactor(LogoRuntime.toFloat(factor));

    }

    /**
     * @param gain float
     * @see com.jmex.audio.AudioSystem#setMasterGain(float)
     */
    public void SETMASTERGAIN(Object gain) {
        audiosystem.setMasterGain(LogoRuntime.toFloat(gain));

    }

    /**
     * @param speed float
     * @see com.jmex.audio.AudioSystem#setSpeedOfSound(float)
     */
    public void SETSPEEDOFSOUND(Object speed) {
        audiosystem.setSpeedOfSound(LogoRuntime.toFloat(speed));

    }

    /**
     * @param unitsPerMeter float
     * @see com.jmex.audio.AudioSystem#setUnitsPerMeter(float)
     */
    public void SETUNITSPERMETER(Object unitsPerMeter) {
        // Sets how many units count as a meter, the value GETUNITSPERMETER reads back.
        audiosystem.setUnitsPerMeter(LogoRuntime.toFloat(unitsPerMeter));

    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        return ((Object) audiosystem).toString();

    }

    /**
     * Updates the audio system.
     */
    public void UPDATE() {
        audiosystem.update();

    }
    
}
