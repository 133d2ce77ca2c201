// Stand-in for jME 1.0 (com.jmex.model.converters.FormatConverter), written from the project's
// callers only. The base of the model converters: named properties, a command-line style file
// conversion, and the record each converter writes for BinaryImporter to read back.
package com.jmex.model.converters;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import com.jme.scene.Controller;
import com.jme.scene.Node;
import com.jme.scene.Spatial;

public abstract class FormatConverter {

    private HashMap<String, Object> properties = new HashMap<String, Object>();

    /** Reads a model from in and writes it to out in the binary form BinaryImporter reads. */
    public abstract void convert(InputStream in, OutputStream out) throws IOException;

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void clearProperty(String name) {
        properties.remove(name);
    }

    /** args[0] is the model file, args[1] the file to write; problems are printed. */
    public void attemptFileConvert(String[] args) {
        if (args == null || args.length != 2) {
            System.err.println("Usage: " + getClass().getSimpleName() + " <model file> <output file>");
            return;
        }
        try {
            InputStream in = new FileInputStream(args[0]);
            OutputStream out = new FileOutputStream(args[1]);
            try {
                convert(in, out);
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            System.err.println("Unable to convert " + args[0] + ": " + e);
        }
    }

    /** Reads the stream to its end and returns the number of bytes read. */
    protected static long consume(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            total += n;
        }
        return total;
    }

    /**
     * Writes a model node with the given name. The stand-in reads no geometry from model files, so
     * the node it stands for is empty.
     */
    protected static void writeNode(OutputStream out, String name) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeUTF("jME-standin");
        data.writeUTF("com.jme.scene.Node");
        data.writeUTF(name);
        data.flush();
    }

    /** The first controller of the given type on the node or on a node below it, or null. */
    protected static <T extends Controller> T findController(Node node, Class<T> type) {
        for (Controller controller : node.getControllers()) {
            if (type.isInstance(controller)) {
                return type.cast(controller);
            }
        }
        ArrayList<Spatial> children = node.getChildren();
        if (children != null) {
            for (Spatial child : children) {
                if (child instanceof Node) {
                    T found = findController((Node) child, type);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }
}
