/*
 * Gives Logo code a jME RenderQueue, either by wrapping an existing queue such as one from
 * RENDERER.GETQUEUE or by making a new one for a renderer through CREATE; each method forwards to
 * one queue call.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.renderer.RenderQueue;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class RENDERQUEUE implements Wrapper
{
    RenderQueue renderqueue;

    public RENDERQUEUE(RenderQueue o) {
	this.renderqueue = o;
    }

    public Object getWrappedObject() {
	return renderqueue;
    }

    public static RENDERQUEUE CREATE(Object o0) {
	return new RENDERQUEUE(new RenderQueue(Unwrap.getRenderer(o0)));
    }

    /**
     * The second argument goes through toInt, so the QUEUE_ constants on RENDERER can be passed as
     * the bucket code.
     */
    public void ADDTOQUEUE(Object o0, Object o1) {
	renderqueue.addToQueue(Unwrap.getSceneElement(o0), LogoRuntime.toInt(o1));
    }

    public void CLEARBUCKETS() {
	renderqueue.clearBuckets();
    }

    public boolean EQUALS(Object o0) {
	return renderqueue.equals(Unwrap.getWrapped(o0));
    }

    public int HASHCODE() {
	return renderqueue.hashCode();
    }

    public boolean ISTWOPASSTRANSPARENCY() {
	return renderqueue.isTwoPassTransparency();
    }

    public void RENDERBUCKETS() {
	renderqueue.renderBuckets();
    }

    public void SETTWOPASSTRANSPARENCY(Object o0) {
	renderqueue.setTwoPassTransparency(LogoRuntime.isTrue(o0));
    }

    public void SWAPBUCKETS() {
	renderqueue.swapBuckets();
    }

    public String toString() {
	return renderqueue.toString();
    }
}
