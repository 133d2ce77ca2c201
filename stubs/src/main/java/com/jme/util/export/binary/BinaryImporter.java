// Stand-in for jMonkeyEngine 1.0 (com.jme.util.export.binary.BinaryImporter), written from the
// project's callers only. The stand-in model converters (com.jmex.model.converters) write a record
// of three UTF strings: "jME-standin", the class name and the node name. load reads such a record
// into a new empty Node of that name; anything else, or an empty stream, gives an empty Node named
// "".
package com.jme.util.export.binary;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import com.jme.scene.Node;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class BinaryImporter implements JMEImporter {

    private static final String MAGIC = "jME-standin";

    private static BinaryImporter instance;

    private final ArrayList<Savable> loaded = new ArrayList<Savable>();

    public BinaryImporter() {
    }

    public static BinaryImporter getInstance() {
        if (instance == null) {
            instance = new BinaryImporter();
        }
        return instance;
    }

    public Savable load(InputStream is) throws IOException {
        String name = "";
        if (is != null) {
            DataInputStream in = new DataInputStream(is);
            try {
                if (MAGIC.equals(in.readUTF())) {
                    in.readUTF();
                    name = in.readUTF();
                }
            } catch (IOException e) {
                // an empty or foreign stream: nothing more can be read from it
            }
        }
        Node node = new Node(name);
        loaded.add(node);
        return node;
    }

    public Savable load(byte[] data) throws IOException {
        return load(new ByteArrayInputStream(data));
    }

    public Savable load(URL url) throws IOException {
        InputStream is = url.openStream();
        try {
            return load(is);
        } finally {
            is.close();
        }
    }

    /** The id-th object this importer has loaded, or null. */
    public Savable readObject(int id) {
        return id >= 0 && id < loaded.size() ? loaded.get(id) : null;
    }

    /** A capsule for id's fields; the records hold none, so it gives back the defaults. */
    public BinaryInputCapsule getCapsule(Savable id) {
        return new BinaryInputCapsule(this, new BinaryClassObject());
    }
}
