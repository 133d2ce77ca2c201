// Stand-in for jME 1.0 (com.jmex.model.converters.ObjToJme), written from the project's callers
// only. Reads a Wavefront OBJ text and writes an (empty) node named after its first object or
// group name.
package com.jmex.model.converters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ObjToJme extends FormatConverter {

    private boolean generateMissingNormals = true;

    public ObjToJme() {
    }

    public void convert(InputStream in, OutputStream out) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
        String name = "obj model";
        boolean named = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!named && (line.startsWith("o ") || line.startsWith("g "))) {
                name = line.substring(2).trim();
                named = true;
            }
        }
        writeNode(out, name);
    }

    public boolean isGenerateMissingNormals() {
        return generateMissingNormals;
    }

    public void setGenerateMissingNormals(boolean generateMissingNormals) {
        this.generateMissingNormals = generateMissingNormals;
    }
}
