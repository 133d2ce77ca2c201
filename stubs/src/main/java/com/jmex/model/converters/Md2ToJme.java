// Stand-in for jME 1.0 (com.jmex.model.converters.Md2ToJme), written from the project's callers
// only. Reads an MD2 file and writes an (empty) node.
package com.jmex.model.converters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.jme.scene.Node;
import com.jmex.model.animation.KeyframeController;

public class Md2ToJme extends FormatConverter {

    public Md2ToJme() {
    }

    public void convert(InputStream in, OutputStream out) throws IOException {
        consume(in);
        writeNode(out, "md2 model");
    }

    /** The first KeyframeController on the node or below it, or null. */
    public static KeyframeController findController(Node node) {
        return findController(node, KeyframeController.class);
    }
}
