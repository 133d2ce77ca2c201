// Stand-in for jME 1.0 (com.jmex.model.converters.MaxToJme), written from the project's callers
// only. Reads a 3DS file and writes an (empty) node.
package com.jmex.model.converters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.jme.animation.SpatialTransformer;
import com.jme.scene.Node;

public class MaxToJme extends FormatConverter {

    public MaxToJme() {
    }

    public void convert(InputStream in, OutputStream out) throws IOException {
        consume(in);
        writeNode(out, "3ds model");
    }

    /** The first SpatialTransformer on the node or below it, or null. */
    public static SpatialTransformer findController(Node node) {
        return findController(node, SpatialTransformer.class);
    }
}
