/*
 * Stand-in for jMonkeyEngine 1.0 (com.jme.animation.AnimationController), written from the
 * MachineLab project's callers only. It is not jME's own code.
 */
package com.jme.animation;

import java.util.ArrayList;

import com.jme.scene.Controller;

/**
 * Plays one of its bone animations (the active one) on a skeleton.
 */
public class AnimationController extends Controller {

    private static final long serialVersionUID = 1L;

    private ArrayList<BoneAnimation> animationSets = new ArrayList<BoneAnimation>();
    private BoneAnimation activeAnimation;
    private Bone skeleton;

    public AnimationController() {
    }

    public void setSkeleton(Bone skeleton) {
        this.skeleton = skeleton;
        for (BoneAnimation animation : animationSets) {
            animation.assignSkeleton(skeleton);
        }
    }

    public void addAnimation(BoneAnimation animation) {
        animationSets.add(animation);
        if (skeleton != null) {
            animation.assignSkeleton(skeleton);
        }
    }

    public void removeAnimation(BoneAnimation animation) {
        animationSets.remove(animation);
        if (activeAnimation == animation) {
            activeAnimation = null;
        }
    }

    public void removeAnimation(int index) {
        removeAnimation(animationSets.get(index));
    }

    public void clearAnimations() {
        animationSets.clear();
        activeAnimation = null;
    }

    public ArrayList<BoneAnimation> getAnimations() {
        return animationSets;
    }

    public BoneAnimation getAnimation(int index) {
        return animationSets.get(index);
    }

    public BoneAnimation getActiveAnimation() {
        return activeAnimation;
    }

    public void setActiveAnimation(BoneAnimation animation) {
        activeAnimation = animation;
        if (animation != null) {
            if (skeleton != null) {
                animation.assignSkeleton(skeleton);
            }
            animation.reset();
        }
    }

    /** Activates the animation with the name; an unknown name leaves none active. */
    public void setActiveAnimation(String name) {
        for (BoneAnimation animation : animationSets) {
            if (animation.getName() != null && animation.getName().equals(name)) {
                setActiveAnimation(animation);
                return;
            }
        }
        activeAnimation = null;
    }

    public void setActiveAnimation(int index) {
        setActiveAnimation(animationSets.get(index));
    }

    public void clearActiveAnimation() {
        activeAnimation = null;
    }

    public void setCurrentFrame(int frame) {
        if (activeAnimation != null) {
            activeAnimation.setCurrentFrame(frame);
        }
    }

    public void update(float time) {
        if (activeAnimation != null && isActive()) {
            activeAnimation.update(time, getRepeatType(), getSpeed());
        }
    }
}
