// Stand-in for jMonkeyEngine 1.0 (com.jme.input.controls.controller.ActionRepeatController),
// written from the project's callers only. While its game control is pressed it runs the action at
// once and then again every `rate` milliseconds of update time.
package com.jme.input.controls.controller;

import com.jme.input.controls.GameControl;
import com.jme.scene.Controller;

public class ActionRepeatController extends Controller {

    private static final long serialVersionUID = 1L;

    private transient GameControl control;
    private transient Runnable action;
    private long rate;
    private float sinceLast;

    public ActionRepeatController(GameControl control, long rate, Runnable action) {
        this.control = control;
        this.rate = rate;
        this.action = action;
        this.sinceLast = rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public void update(float time) {
        if (!isActive()) {
            return;
        }
        if (control.getValue() > 0) {
            sinceLast += time * 1000;
            if (sinceLast >= rate) {
                sinceLast = 0;
                action.run();
            }
        } else {
            sinceLast = rate;
        }
    }
}
