/*
 * Exposes one jME audio track to Logo programs. Each upper-case method converts its Logo
 * arguments: numbers go through LogoRuntime.toFloat or toInt, flags through LogoRuntime.isTrue,
 * and jME objects are pulled out of other wrappers through Unwrap. The call is then forwarded to
 * the wrapped AudioTrack. Results that are jME objects come back inside fresh wrappers such as
 * VECTOR3, AUDIOPLAYER and URL. The int constants are the Logo-side track type codes, and GETTYPE
 * and SETTYPE translate between them and the jME TrackType enum.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.audio.AudioTrack;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class AUDIOTRACK implements Wrapper
{
	/**
	 * The single jME track that every method forwards to; the constructor sets it and nothing in
	 * this class reassigns it.
	 */
	AudioTrack audiotrack;
	
	public AUDIOTRACK(AudioTrack audiotrack)
	{
		this.audiotrack = audiotrack;
		
		// Prints a line to standard output for every track that gets wrapped.
		System.out.println("AUDIOTRACK.AUDIOTRACK() seeting "+audiotrack);
	}
	
	public Object getWrappedObject()
	{
		return audiotrack;
	}
	
	// track type constants exposed to Logo code
	public static int MUSIC = 0;
	public static int ENVIRONMENT = 1;
	public static int POSITIONAL = 2;
	public static int HEADSPACE = 3;
	/**
	 * WAV and OGG reuse the values 0 and 1, the same as MUSIC and ENVIRONMENT, so a format code
	 * cannot be told apart from a track type code by value alone.
	 */
	public static int WAV = 0;
	public static int OGG = 1;
	
	public void TRACK(Object source)
	{
		// The Logo argument is unwrapped to a jME spatial before the track is told to follow it.
		audiotrack.track(	Unwrap.getSpatial(source));
	}
	public void AUTOSETROLLOFF()
	{
		audiotrack.autosetRolloff();
	}
	public void CLEARTRACKSTATELISTENERS()
	{
		audiotrack.clearTrackStateListeners();
	}
	public boolean EQUALS(Object obj)
	{
		// Compares the wrapped tracks rather than the wrappers, so two AUDIOTRACK objects around
		// the same AudioTrack are equal here.
		return audiotrack.equals(Unwrap.getWrapped(obj));
	}
	public void FADEIN(Object fadeTime,Object targetVolume)
	{
		audiotrack.fadeIn(LogoRuntime.toFloat(fadeTime),LogoRuntime.toFloat(targetVolume));
	}
	public void FADEOUT(Object fadeTime)
	{
		audiotrack.fadeOut(LogoRuntime.toFloat(fadeTime));
	}
	public VECTOR3 GETCURRVELOCITY()
	{
		// A new VECTOR3 wrapper is built on every call, so two calls give two distinct wrapper
		// objects.
		return new VECTOR3(audiotrack.getCurrVelocity());
	}
	public float GETCURRENTTIME()
	{
		return audiotrack.getCurrentTime();
	}
	public float GETMAXAUDIBLEDISTANCE()
	{
		return audiotrack.getMaxAudibleDistance();
	}
	public float GETMAXVOLUME()
	{
		return audiotrack.getMaxVolume();
	}
	public float GETMINVOLUME()
	{
		return audiotrack.getMinVolume();
	}
	public float GETPITCH()
	{
		return audiotrack.getPitch();
	}
	public AUDIOPLAYER GETPLAYER()
	{
		return new AUDIOPLAYER(audiotrack.getPlayer());
	}
	public float GETREFERENCEDISTANCE()
	{
		return audiotrack.getReferenceDistance();
	}
	public URL GETRESOURCE()
	{
		return new URL(audiotrack.getResource());
	}
	public float GETROLLOFF()
	{
		return audiotrack.getRolloff();
	}
	public float GETTARGETVOLUME()
	{
		return audiotrack.getTargetVolume();
	}
	public float GETTOTALTIME()
	{
		return audiotrack.getTotalTime();
	}
	public int GETTYPE()
	{
		// Maps the jME enum back to a Logo code by testing each of the four known types; a
		// POSITIONAL track yields 2, and a type matching none of them falls through to MUSIC, 0.
		AudioTrack.TrackType t = audiotrack.getType();
		if (t.equals(AudioTrack.TrackType.ENVIRONMENT)) return ENVIRONMENT;
		if (t.equals(AudioTrack.TrackType.MUSIC)) return MUSIC;
		if (t.equals(AudioTrack.TrackType.HEADSPACE)) return HEADSPACE;
		if (t.equals(AudioTrack.TrackType.POSITIONAL)) return POSITIONAL;
		return MUSIC;
		
	}
	public float GETVOLUME()
	{
		return audiotrack.getVolume();
	}
	public float GETVOLUMECHANGERATE()
	{
		return audiotrack.getVolumeChangeRate();
	}
	public VECTOR3 GETWORLDPOSITION()
	{
		return new VECTOR3(audiotrack.getWorldPosition());
	}
	public int HASHCODE()
	{
		return audiotrack.hashCode();
	}
	public boolean ISACTIVE()
	{
		return audiotrack.isActive();
	}
	public boolean ISENABLED()
	{
		return audiotrack.isEnabled();
	}
	public boolean ISLOOPING()
	{
		return audiotrack.isLooping();
	}
	public boolean ISPLAYING()
	{
		return audiotrack.isPlaying();
	}
	public boolean ISRELATIVE()
	{
		return audiotrack.isRelative();
	}
	public boolean ISSTOPPED()
	{
		return audiotrack.isStopped();
	}
	public boolean ISSTREAMING()
	{
		return audiotrack.isStreaming();
	}
	public void MUTE()
	{
		audiotrack.mute();
	}
	public void PAUSE()
	{
		audiotrack.pause();
	}
	public void PLAY()
	{
		audiotrack.play();
	}
	public void SETCURRVELOCITY(Object velocity)
	{
		audiotrack.setCurrVelocity(Unwrap.getVector3(velocity));
	}
	public void SETENABLED(Object enabled)
	{
		audiotrack.setEnabled(LogoRuntime.isTrue(enabled));
	}
	public void SETLOOPING(Object loop)
	{
		audiotrack.setLooping(LogoRuntime.isTrue(loop));
	}
	public void SETMAXAUDIBLEDISTANCE(Object maxAudibleDistance)
	{
		audiotrack.setMaxAudibleDistance(LogoRuntime.toFloat(maxAudibleDistance));
	}
	public void SETMAXVOLUME(Object maxVolume)
	{
		audiotrack.setMaxVolume(LogoRuntime.toFloat(maxVolume));
	}
	public void SETMINVOLUME(Object minVolume)
	{
		audiotrack.setMinVolume(LogoRuntime.toFloat(minVolume));
	}
	public void SETPITCH(Object pitch)
	{
		audiotrack.setPitch(LogoRuntime.toFloat(pitch));
	}
	public void SETPLAYER(Object player)
	{
		audiotrack.setPlayer(Unwrap.getAudioPlayer(player));
	}
	public void SETREFERENCEDISTANCE(Object refDistance)
	{
		audiotrack.setReferenceDistance(LogoRuntime.toFloat(refDistance));
	}
	public void SETRELATIVE(Object relative)
	{
		audiotrack.setRelative(LogoRuntime.isTrue(relative));
	}
	public void SETRESOURCE(Object location)
	{
		audiotrack.setResource(Unwrap.getURL(location));
	}
	public void SETROLLOFF(Object rolloff)
	{
		audiotrack.setRolloff(LogoRuntime.toFloat(rolloff));
	}
	public void SETTARGETVOLUME(Object targetVolume)
	{
		audiotrack.setTargetVolume(LogoRuntime.toFloat(targetVolume));
	}
	public void SETTYPE(Object type)
	{
		com.jmex.audio.AudioTrack.TrackType t = com.jmex.audio.AudioTrack.TrackType.MUSIC;
		// The comparisons read the current values of the public constants. With the values shown,
		// 1, 2 and 3 select ENVIRONMENT, POSITIONAL and HEADSPACE, and any other integer, such as
		// 0 or 7, keeps the default MUSIC.
		int i = LogoRuntime.toInt(type);
		if (i==ENVIRONMENT) t = com.jmex.audio.AudioTrack.TrackType.ENVIRONMENT;
		else if (i==POSITIONAL) t = com.jmex.audio.AudioTrack.TrackType.POSITIONAL;
		else if (i==HEADSPACE) t = com.jmex.audio.AudioTrack.TrackType.HEADSPACE;
		audiotrack.setType(t);
	}
	public void SETVOLUME(Object volume)
	{
		audiotrack.setVolume(LogoRuntime.toFloat(volume));
	}
	public void SETVOLUMECHANGERATE(Object volumeChangeRate)
	{
		audiotrack.setVolumeChangeRate(LogoRuntime.toFloat(volumeChangeRate));
	}
	public void SETWORLDPOSITION(Object loc)
	{
		audiotrack.setWorldPosition(Unwrap.getVector3(loc));
	}
	/**
	 * Differing arity lets this overload share the name SETWORLDPOSITION; the three coordinates
	 * are converted one by one, with no VECTOR3 involved.
	 */
	public void SETWORLDPOSITION(Object x,Object y,Object z)
	{
		audiotrack.setWorldPosition(LogoRuntime.toFloat(x),LogoRuntime.toFloat(y),LogoRuntime.toFloat(z));
	}
	public void STOP()
	{
		audiotrack.stop();
	}
	@Override
	public String toString()
	{
		return audiotrack.toString();
	}
	public void UNMUTE()
	{
		audiotrack.unmute();
	}
	public void UPDATE(Object tpf)
	{
		audiotrack.update(LogoRuntime.toFloat(tpf));
	}
}
