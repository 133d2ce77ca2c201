// Stand-in for jME 1.0 (com.jmex.model.converters.Md3ToJme), written from the project's callers
// only. Reads an MD3 file and writes an (empty) node; each conversion makes a new keyframe
// controller for the model's animation, which getController returns.
package com.jmex.model.converters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.jme.scene.Node;
import com.jmex.model.animation.KeyframeController;

public class Md3ToJme extends FormatConverter {

    private KeyframeController controller;

    public Md3ToJme() {
    }

    public void convert(InputStream in, OutputStream out) throws IOException {
        consume(in);
        controller = new KeyframeController();
        writeNode(out, "md3 model");
    }

    public KeyframeController getController() {
        return controller;
    }

    /** The first KeyframeController on the node or below it, or null. */
    public static KeyframeController findController(Node node) {
        return findController(node, KeyframeController.class);
    }
}
