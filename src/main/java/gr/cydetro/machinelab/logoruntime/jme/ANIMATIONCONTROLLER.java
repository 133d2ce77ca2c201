package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.animation.AnimationController;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Logo-facing wrapper around a jME AnimationController. Arguments arrive as plain Objects and are
 * converted with LogoRuntime or Unwrap before being passed on. jME results come back inside new
 * wrapper objects.
 */
public class ANIMATIONCONTROLLER implements Wrapper {

    /**
     * Every method delegates to this field, so if it is null every call except construction throws
     * NullPointerException.
     */
    AnimationController animationcontroller;

    /**
     * Create an instance of ANIMATIONCONTROLLER given an AnimationController.
     * @param animationcontroller AnimationController to use for creation of
     * this ANIMATIONCONTROLLER.
     */
    public ANIMATIONCONTROLLER(AnimationController animationcontroller) {
        this.animationcontroller = animationcontroller;

    }

    /**
     * Get the AnimationController that is the wrapped object.
     * @return AnimationController that is the wrapped object.
     */
    public Object getWrappedObject() {
        return animationcontroller;

    }

    /**
     * Create a new instance of ANIMATIONCONTROLLER.
     *
     * @return ANIMATIONCONTROLLER
     */
    public static ANIMATIONCONTROLLER CREATE() {
        // Builds a fresh controller with the no-argument constructor, so it starts with
        // AnimationController's own defaults.
        return new ANIMATIONCONTROLLER(new AnimationController());

    }

    /**
     * Add an Animation to the collection of available Animations.
     *
     * @param animation BONEANIMATION to add to controller.
     */
    public void ADDANIMATION(Object animation) {
        animationcontroller.addAnimation(Unwrap.getBoneAnimation(animation));

    }

    /**
     * Clear the currently active animation.
     */
    public void CLEARACTIVEANIMATION() {
        animationcontroller.clearActiveAnimation();

    }

    /**
     * Clear all added Animations.
     */
    public void CLEARANIMATIONS() {
        animationcontroller.clearAnimations();

    }

    /**
     * @param other WRAPPED JAVA
     * @see java.lang.Object#equals(java.lang.Object)
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        // The other argument is unwrapped first. Comparing against another wrapper or against the
        // bare controller therefore uses the wrapped object's equals.
        return ((Object) animationcontroller).equals(Unwrap.getWrapped(other));

    }

    /**
     * Get the currently active animation
     *
     * @return BONEANIMATION currently active animation
     */
    public BONEANIMATION GETACTIVEANIMATION() {
        // A new BONEANIMATION is made on every call, so two calls give two distinct wrapper
        // objects.
        return new BONEANIMATION(animationcontroller.getActiveAnimation());

    }

    /**
     * Get an animation by index.
     *
     * @param index int index of animation to get
     * @return BONEANIMATION requested animation
     */
    public BONEANIMATION GETANIMATION(Object index) {
        return new BONEANIMATION(animationcontroller.getAnimation(LogoRuntime.toInt(index)));

    }

    /**
     * Get all added animations.
     *
     * @return ARRAYLIST available animations
     */
    public ARRAYLIST GETANIMATIONS() {
        // ARRAYLIST keeps the reference it is given. Changes made through the returned wrapper act
        // on the very list that getAnimations returned.
        return new ARRAYLIST(animationcontroller.getAnimations());

    }

    /**
     * Give the current control values per active animation.
     *
     * @param values HASHMAP to store values in.
     */
    public void GETCONTROLLERVALUES(Object values) {
        // The HASHMAP argument is the output. The controller writes its values into the caller's
        // map rather than returning a new one.
        animationcontroller.getControllerValues(Unwrap.getHashMap(values));

    }

    /**
     * Get the maximum allowed time value for this animation controller.
     *
     * @return float
     */
    public float GETMAXTIME() {
        return animationcontroller.getMaxTime();

    }

    /**
     * Get the minimum allowed time value for this animation controller.
     *
     * @return float
     */
    public float GETMINTIME() {
        return animationcontroller.getMinTime();

    }

    /**
     * Get the repeat type to use with the animation.
     *
     * @return int
     */
    public int GETREPEATTYPE() {
        return animationcontroller.getRepeatType();

    }

    /**
     * Get the speed multiplier to be applied to the time value.
     *
     * @return float
     */
    public float GETSPEED() {
        return animationcontroller.getSpeed();

    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    public int HASHCODE() {
        // Delegates to the wrapped controller so that HASHCODE agrees with EQUALS.
        return ((Object) animationcontroller).hashCode();

    }

    /**
     * Check if the AnimationController is currently active.
     *
     * @return boolean
     */
    public boolean ISACTIVE() {
        return animationcontroller.isActive();

    }

    /**
     * @see java.lang.Object#notify()
     */
    public void NOTIFY() {
        synchronized (animationcontroller) {
            ((Object) animationcontroller).notify();
        }

    }

    /**
     * @see java.lang.Object#notifyAll()
     */
    public void NOTIFYALL() {
        synchronized (animationcontroller) {
            ((Object) animationcontroller).notifyAll();
        }

    }

    /**
     * @param importer JMEIMPORTER
     * @see com.jme.util.export.Savable#read(JMEImporter)
     */
    public void READ(Object importer) {
        // An IOException is rethrown as an unchecked exception, so a Logo caller sees that the
        // read failed.
        try {
            animationcontroller.read(Unwrap.getJMEImporter(importer));
        } catch (IOException e) {
            throw new RuntimeException(e);

        }

    }

    /**
     * Remove an Animation from the collection of available Animations.
     *
     * @param animation BONEANIMATION to remove from controller.
     */
    public void REMOVEANIMATION(Object animation) {
        animationcontroller.removeAnimation(Unwrap.getBoneAnimation(animation));

    }

    /**
     * Remove an animation by index.
     *
     * @param index int index of animation to remove.
     */
    public void REMOVEANIMATIONI(Object index) {
        animationcontroller.removeAnimation(LogoRuntime.toInt(index));

    }

    /**
     * Set whether this controller is active.
     *
     * @param active boolean
     */
    public void SETACTIVE(Object active) {
        animationcontroller.setActive(LogoRuntime.isTrue(active));

    }

    /**
     * Set which animation to make active by its name.
     *
     * @param name String name of animation to set as active.
     */
    public void SETACTIVEANIMATIONT(Object name) {
        // Any object is accepted and turned into a name with toString. A null argument throws
        // NullPointerException before the controller is reached.
        animationcontroller.setActiveAnimation(name.toString());

    }

    /**
     * Set which animation to make active.
     *
     * @param animation BONEANIMATION to set as active.
     */
    public void SETACTIVEANIMATION(Object animation) {
        animationcontroller.setActiveAnimation(Unwrap.getBoneAnimation(animation));

    }

    /**
     * Set which animation to make active by its index.
     *
     * @param index int index of animation to set as active.
     */
    public void SETACTIVEANIMATIONI(Object index) {
        animationcontroller.setActiveAnimation(LogoRuntime.toInt(index));

    }

    /**
     * Set the control values per active animation.
     *
     * @param values HASHMAP to get values from.
     */
    public void SETCONTROLLERVALUES(Object values) {
        animationcontroller.setControllerValues(Unwrap.getHashMap(values));

    }

    /**
     * Set the current frame for the active animation.
     *
     * @param frame int current frame.
     */
    public void SETCURRENTFRAME(Object frame) {
        animationcontroller.setCurrentFrame(LogoRuntime.toInt(frame));

    }

    /**
     * Set the maximum allowed time value for this animation controller.
     *
     * @param time float
     */
    public void SETMAXTIME(Object time) {
        animationcontroller.setMaxTime(LogoRuntime.toFloat(time));

    }

    /**
     * Set the minimum allowed time value for this animation controller.
     *
     * @param time float
     */
    public void SETMINTIME(Object time) {
        animationcontroller.setMinTime(LogoRuntime.toFloat(time));

    }

    /**
     * Set the repeat type to use with the animations.
     *
     * @param type int
     */
    public void SETREPEATTYPE(Object type) {
        animationcontroller.setRepeatType(LogoRuntime.toInt(type));

    }

    /**
     * Set the skeleton of bones to apply the animation to.
     *
     * @param skeleton BONE
     */
    public void SETSKELETON(Object skeleton) {
        animationcontroller.setSkeleton(Unwrap.getBone(skeleton));

    }

    /**
     * Set the speed multiplier to be applied to the time value.
     *
     * @param speed float to set for controller
     */
    public void SETSPEED(Object speed) {
        animationcontroller.setSpeed(LogoRuntime.toFloat(speed));

    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        return ((Object) animationcontroller).toString();

    }

    /**
     * Update this animation controller by the given time value.
     *
     * @param time float
     */
    public void UPDATE(Object time) {
        animationcontroller.update(LogoRuntime.toFloat(time));

    }

    /**
     * @param exporter JMEEXPORTER
     * @see com.jme.util.export.Savable#write(JMEExporter)
     */
    public void WRITE(Object exporter) {
        // As in READ, an IOException here is rethrown as an unchecked exception.
        try {
            animationcontroller.write(Unwrap.getJMEExporter(exporter));
        } catch (IOException e) {
            throw new RuntimeException(e);

        }

    }

}
