// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.Savable), written from the project's callers
// only.
package com.jme.util.export;

import java.io.IOException;

public interface Savable {

    void write(JMEExporter ex) throws IOException;

    void read(JMEImporter im) throws IOException;
}
