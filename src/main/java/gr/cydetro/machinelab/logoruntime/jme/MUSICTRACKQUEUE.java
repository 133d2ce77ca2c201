/*
 * Exposes a jME MusicTrackQueue to Logo code. Tracks are added, removed and selected either as
 * unwrapped audio tracks or by index, and playback is started, paused, stepped and updated through
 * the queue. Tracks and the track list come back inside AUDIOTRACK and ARRAYLIST wrappers. The
 * repeat mode crosses into Logo as the integers NONE, ONE and ALL, which GETREPEATTYPE and
 * SETREPEATTYPE translate to and from the RepeatType enum.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.MusicTrackQueue;
import com.jmex.audio.MusicTrackQueue.RepeatType;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class MUSICTRACKQUEUE implements Wrapper{
    
    MusicTrackQueue musictrackqueue;
    
    /**
     * Integer codes 0, 1 and 2 standing for RepeatType.NONE, ONE and ALL in GETREPEATTYPE and
     * SETREPEATTYPE.
     */
    public static int NONE = 0,ONE = 1,ALL = 2;
    
    public MUSICTRACKQUEUE(MusicTrackQueue musictrackqueue){
        this.musictrackqueue = musictrackqueue;
    }
    
    public Object getWrappedObject() {
        return musictrackqueue;
    }
    
    public static MUSICTRACKQUEUE CREATE(){
        return new MUSICTRACKQUEUE(new MusicTrackQueue());
    }
    
    public void ADDTRACK(Object track){
        musictrackqueue.addTrack(Unwrap.getAudioTrack(track));
    }
    
    public void CLEARTRACKS(){
        musictrackqueue.clearTracks();
    }
    
    public boolean EQUALS(Object obj){
        return musictrackqueue.equals(Unwrap.getWrapped(obj));
    }
    
    public void FADEOUTANDCLEAR(Object timeToFade){
        musictrackqueue.fadeOutAndClear(LogoRuntime.toFloat(timeToFade));
    }
    
    public float GETCROSSFADEINTIME(){
        return musictrackqueue.getCrossfadeinTime();
    }
    
    public float GETCROSSFADEOUTTIME(){
        return musictrackqueue.getCrossfadeoutTime();
    }
    
    public AUDIOTRACK GETCURRENTTRACK(){
        return new AUDIOTRACK(musictrackqueue.getCurrentTrack());
    }
    
    public int GETCURRENTTRACKINDEX(){
        return musictrackqueue.getCurrentTrackIndex();
    }
    
    /**
     * Returns an index rather than a track; GETTRACK turns an index into an AUDIOTRACK.
     */
    public int GETNEXTTRACK(){
        return musictrackqueue.getNextTrack();
    }
    
    public int GETPREVTRACK(){
        return musictrackqueue.getPrevTrack();
    }
    
    // Maps the queue's repeat type to the NONE/ONE/ALL constants
    public int GETREPEATTYPE(){
        RepeatType r = musictrackqueue.getRepeatType();
        if(r.equals(RepeatType.NONE))
            return NONE;
        if(r.equals(RepeatType.ALL))
            return ALL;
        if(r.equals(RepeatType.ONE))
            return ONE;
        // Reached only when the enum holds a value other than NONE, ALL or ONE, which is reported
        // as NONE.
        return NONE;
    }
    
    public AUDIOTRACK GETTRACK(Object index){
        return new AUDIOTRACK(musictrackqueue.getTrack(LogoRuntime.toInt(index)));
    }
    
    public ARRAYLIST GETTRACKLIST(){
        return new ARRAYLIST(musictrackqueue.getTrackList());
    }
    
    public int HASHCODE(){
        return musictrackqueue.hashCode();
    }
    
    public boolean ISPLAYING(){
        return musictrackqueue.isPlaying();
    }
    
    public void NEXTTRACK(){
        musictrackqueue.nextTrack();
    }
    
    /**
     * Object.notify needs the caller to hold the queue's monitor, so it is taken here.
     */
    public void NOTIFY(){
        synchronized (musictrackqueue) {
            musictrackqueue.notify();
        }
    }
    
    /**
     * Takes the same monitor as NOTIFY, since notifyAll without it throws
     * IllegalMonitorStateException.
     */
    public void NOTIFYALL(){
        synchronized (musictrackqueue) {
            musictrackqueue.notifyAll();
        }
    }
    
    public void PAUSE(){
        musictrackqueue.pause();
    }
    
    public void PLAY(){
        musictrackqueue.play();
    }
    
    public void PREVTRACK(){
        musictrackqueue.prevTrack();
    }
    
    public void RANDOMIZE(){
        musictrackqueue.randomize();
    }
    
    public void REMOVETRACK(Object track){
        musictrackqueue.removeTrack(Unwrap.getAudioTrack(track));
    }
    
    public void SETCROSSFADEINTIME(Object time){
        musictrackqueue.setCrossfadeinTime(LogoRuntime.toFloat(time));
    }
    
    public void SETCROSSFADEOUTTIME(Object time){
        musictrackqueue.setCrossfadeoutTime(LogoRuntime.toFloat(time));
    }
    
    public void SETCURRENTTRACK(Object track){
        musictrackqueue.setCurrentTrack(Unwrap.getAudioTrack(track));
    }
    
    public void SETCURRENTTRACKI(Object index){
        musictrackqueue.setCurrentTrack(LogoRuntime.toInt(index));
    }
    
    /**
     * play is read with LogoRuntime.isTrue and passed to the queue along with the index.
     */
    public void SETCURRENTTRACK(Object index,Object play){
        musictrackqueue.setCurrentTrack(LogoRuntime.toInt(index), LogoRuntime.isTrue(play));
    }
    
    /**
     * Any code other than ONE or ALL, such as 0, 5 or -1, leaves r at RepeatType.NONE; 2 selects
     * ALL and 1 selects ONE.
     */
    public void SETREPEATTYPE(Object type){
        int i = LogoRuntime.toInt(type);
        RepeatType r = RepeatType.NONE;
        if(i == ONE)
            r = RepeatType.ONE;
        else if(i == ALL)
            r = RepeatType.ALL;
        musictrackqueue.setRepeatType(r);
    }
    
    public void STOP(){
        musictrackqueue.stop();
    }
    
    public String toString(){
        return musictrackqueue.toString();
    }
    
    /**
     * time is converted with LogoRuntime.toFloat before it reaches the queue's update.
     */
    public void UPDATE(Object time){
        musictrackqueue.update(LogoRuntime.toFloat(time));
    }
}
