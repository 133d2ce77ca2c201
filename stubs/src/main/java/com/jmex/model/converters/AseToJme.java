// Stand-in for jME 1.0 (com.jmex.model.converters.AseToJme), written from the project's callers
// only. Reads an ASE file and writes an (empty) node.
package com.jmex.model.converters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AseToJme extends FormatConverter {

    public AseToJme() {
    }

    public void convert(InputStream in, OutputStream out) throws IOException {
        consume(in);
        writeNode(out, "ase model");
    }
}
