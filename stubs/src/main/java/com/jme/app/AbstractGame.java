// Stand-in for jMonkeyEngine 1.0 (com.jme.app.AbstractGame), written from the project's callers
// only. The base of a game: it keeps the settings-dialog choice; subclasses run the loop.
package com.jme.app;

import java.net.URL;

public abstract class AbstractGame {

    private static final String VERSION = "jME 1.0 (stand-in)";

    protected int dialogBehaviour;
    protected URL dialogIcon;
    protected String dialogIconName;

    public String getVersion() {
        return VERSION;
    }

    public void setDialogBehaviour(int behaviour) {
        this.dialogBehaviour = behaviour;
    }

    public void setDialogBehaviour(int behaviour, URL icon) {
        this.dialogBehaviour = behaviour;
        this.dialogIcon = icon;
    }

    public void setDialogBehaviour(int behaviour, String iconName) {
        this.dialogBehaviour = behaviour;
        this.dialogIconName = iconName;
    }

    /** Runs the game until finish() is called. */
    public abstract void start();

    /** Asks a running game to stop. */
    public abstract void finish();
}
