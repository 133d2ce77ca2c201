// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.JMEImporter), written from the project's
// callers only.
package com.jme.util.export;

public interface JMEImporter {

    InputCapsule getCapsule(Savable id);
}
