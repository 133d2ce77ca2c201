/*
 * Gives Logo code access to a jME AbstractHeightMap, converting coordinates, heights and scales
 * before forwarding each call to the wrapped map.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.terrain.util.AbstractHeightMap;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class ABSTRACTHEIGHTMAP implements Wrapper {

	AbstractHeightMap abstractheightmap;


	public ABSTRACTHEIGHTMAP(AbstractHeightMap abstractheightmap)
	{
		this.abstractheightmap = abstractheightmap;
	}

    public Object getWrappedObject() {
        return this.abstractheightmap;
    }

	/**
	 * Copied from AbstractHeightMap once, when this class initializes.
	 */
	public static float NORMALIZE_RANGE = AbstractHeightMap.NORMALIZE_RANGE;

	public boolean EQUALS(Object other){
		return abstractheightmap.equals(Unwrap.getWrapped(other));
	}

	public int[] GETHEIGHTMAP(){
		// Returned as the int array the map gives, with no wrapper.
		return abstractheightmap.getHeightMap();
	}

	public float GETINTERPOLATEDHEIGHT(Object x, Object z){
		return abstractheightmap.getInterpolatedHeight(LogoRuntime.toFloat(x),LogoRuntime.toFloat(z));
	}

	public float GETSCALEDHEIGHTATPOINT(Object x, Object z){
		// Both coordinates go through toInt here, so this reads a grid point, whereas
		// GETINTERPOLATEDHEIGHT above accepts float positions between points.
		return abstractheightmap.getScaledHeightAtPoint(LogoRuntime.toInt(x),LogoRuntime.toInt(z));
	}

	public int GETSIZE(){
		return abstractheightmap.getSize();
	}

	public int GETTRUEHEIGHTATPOINT(Object x, Object z){
		return abstractheightmap.getTrueHeightAtPoint(LogoRuntime.toInt(x),LogoRuntime.toInt(z));
	}

	public boolean LOAD(){
		return abstractheightmap.load();
	}

	public boolean SAVE(Object filename){
		// The filename is taken with toString, so a null argument throws NullPointerException
		// before the map is called.
		return abstractheightmap.save(filename.toString());
	}

	public void SETFILTER(Object filterConstant){
		abstractheightmap.setFilter(LogoRuntime.toFloat(filterConstant));
	}

	public void SETHEIGHTATPOINT(Object height, Object x, Object z){
		// The height comes first and the x and z coordinates after it, unlike
		// GETTRUEHEIGHTATPOINT, which takes only x and z and returns the height.
		abstractheightmap.setHeightAtPoint(LogoRuntime.toInt(height),LogoRuntime.toInt(x),LogoRuntime.toInt(z));
	}

	public void SETHEIGHTSCALE(Object heightScale){
		abstractheightmap.setHeightScale(LogoRuntime.toFloat(heightScale));
	}

	public void SETSIZE(Object size){
		abstractheightmap.setSize(LogoRuntime.toInt(size));
	}

	public String toString(){
		return abstractheightmap.toString();
	}

	public void UNLOADHEIGHTMAP(){
		abstractheightmap.unloadHeightMap();
	}


}
