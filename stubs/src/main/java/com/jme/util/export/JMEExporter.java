// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.JMEExporter), written from the project's
// callers only. No caller makes an exporter; Savable.write takes one.
package com.jme.util.export;

public interface JMEExporter {
}
