package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.EnvironmentalPool;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

/**
 * Wraps a jME EnvironmentalPool. Time and tpf arguments are converted to float before being
 * forwarded.
 */
public class ENVIRONMENTALPOOL implements Wrapper {

	EnvironmentalPool environmentalpool;

	public ENVIRONMENTALPOOL(EnvironmentalPool environmentalpool) {
		this.environmentalpool = environmentalpool;
	}

	public Object getWrappedObject() {
		return environmentalpool;
	}

	/**
	 * Each call builds a new, separate pool with its own track list.
	 */
	public static ENVIRONMENTALPOOL CREATE() {
		return new ENVIRONMENTALPOOL(new EnvironmentalPool());
	}

	public void ADDTRACK(Object track) {
		environmentalpool.addTrack(Unwrap.getAudioTrack(track));
	}

	public void CLEARTRACKS() {
		environmentalpool.clearTracks();
	}

	public boolean EQUALS(Object other) {
		return environmentalpool.equals(Unwrap.getWrapped(other));
	}

	public void FADEOUTALLTRACKS(Object time) {
		environmentalpool.fadeOutAllTracks(LogoRuntime.toFloat(time));
	}

	public void FADEOUTANDCLEAR(Object time) {
		environmentalpool.fadeOutAndClear(LogoRuntime.toFloat(time));
	}

	public float GETCROSSFADEINTIME() {
		return environmentalpool.getCrossfadeinTime();
	}

	public float GETCROSSFADEOUTTIME() {
		return environmentalpool.getCrossfadeoutTime();
	}

	/**
	 * Every call returns a new ARRAYLIST wrapper around whatever list the pool hands back.
	 */
	public ARRAYLIST GETTRACKLIST() {
		return new ARRAYLIST(environmentalpool.getTrackList());
	}

	public int HASHCODE() {
		return environmentalpool.hashCode();
	}

	public void REMOVETRACK(Object track) {
		environmentalpool.removeTrack(Unwrap.getAudioTrack(track));
	}

	public void SETCROSSFADEINTIME(Object time) {
		environmentalpool.setCrossfadeinTime(LogoRuntime.toFloat(time));
	}

	public void SETCROSSFADEOUTTIME(Object time) {
		environmentalpool.setCrossfadeoutTime(LogoRuntime.toFloat(time));
	}

	public void STOPALLTRACKS() {
		environmentalpool.stopAllTracks();
	}

	public String toString() {
		return environmentalpool.toString();
	}

	/**
	 * tpf is converted to float here, the same as the fade and crossfade times.
	 */
	public void UPDATE(Object tpf) {
		environmentalpool.update(LogoRuntime.toFloat(tpf));
	}

}
