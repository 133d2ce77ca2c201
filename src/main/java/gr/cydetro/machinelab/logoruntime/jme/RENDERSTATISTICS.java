/*
 * Lets Logo code read and set the counters of a jME RenderStatistics, either one taken from
 * RENDERER.GETSTATISTICS or a fresh one from CREATE that can be installed with
 * RENDERER.SETSTATISTICS. Each getter returns its counter as a long, and each setter converts its
 * argument with LogoRuntime.toLong before storing it.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.RenderStatistics;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class RENDERSTATISTICS implements Wrapper
{
    RenderStatistics renderstatistics;

    public RENDERSTATISTICS(RenderStatistics o) {
	this.renderstatistics = o;
    }

    public Object getWrappedObject() {
	return renderstatistics;
    }
    
    /**
     * Builds a new statistics object that is tied to no renderer until it is passed to
     * RENDERER.SETSTATISTICS.
     */
    public static RENDERSTATISTICS CREATE() {
	return new RENDERSTATISTICS(new RenderStatistics());
    }
    
    public void CLEARSTATISTICS() {
	renderstatistics.clearStatistics();
    }
    
    public boolean EQUALS(Object o0) {
	return renderstatistics.equals(Unwrap.getWrapped(o0));
    }
    
    public long GETNUMBEROFLINES() {
	return renderstatistics.getNumberOfLines();
    }
    
    public long GETNUMBEROFMESH() {
	return renderstatistics.getNumberOfMesh();
    }
    
    public long GETNUMBEROFPOINTS() {
	return renderstatistics.getNumberOfPoints();
    }
    
    public long GETNUMBEROFQUADS() {
	return renderstatistics.getNumberOfQuads();
    }
    
    public long GETNUMBEROFTRIS() {
	return renderstatistics.getNumberOfTris();
    }
    
    public long GETNUMBEROFVERTS() {
	return renderstatistics.getNumberOfVerts();
    }
    
    public int HASHCODE() {
	return renderstatistics.hashCode();
    }
    
    /**
     * Each setter overwrites one counter directly; for example, SETNUMBEROFTRIS 0 sets only the
     * triangle count, while CLEARSTATISTICS works on the whole object.
     */
    public void SETNUMBEROFLINES(Object o0) {
	renderstatistics.setNumberOfLines(LogoRuntime.toLong(o0));
    }
    
    public void SETNUMBEROFMESH(Object o0) {
	renderstatistics.setNumberOfMesh(LogoRuntime.toLong(o0));
    }
    
    public void SETNUMBEROFPOINTS(Object o0) {
	renderstatistics.setNumberOfPoints(LogoRuntime.toLong(o0));
    }
    
    public void SETNUMBEROFQUADS(Object o0) {
	renderstatistics.setNumberOfQuads(LogoRuntime.toLong(o0));
    }
    
    public void SETNUMBEROFTRIS(Object o0) {
	renderstatistics.setNumberOfTris(LogoRuntime.toLong(o0));
    }
    
    public void SETNUMBEROFVERTS(Object o0) {
	renderstatistics.setNumberOfVerts(LogoRuntime.toLong(o0));
    }
    
    public String toString() {
	return renderstatistics.toString();
    }
}
