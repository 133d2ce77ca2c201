// Stand-in for jMonkeyEngine 1.0 (com.jme.util.TextureKey), written from the project's callers
// only. Names a texture image: its location, flip and image type; the key of TextureManager's
// cache.
package com.jme.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import com.jme.util.export.InputCapsule;
import com.jme.util.export.JMEExporter;
import com.jme.util.export.JMEImporter;
import com.jme.util.export.Savable;

public class TextureKey implements Savable {

    private URL location;
    private boolean flipped;
    private int imageType;
    private String fileType;
    private int code = Integer.MAX_VALUE;

    public TextureKey() {
    }

    public TextureKey(URL location, boolean flipped, int imageType) {
        this.location = location;
        this.flipped = flipped;
        this.imageType = imageType;
    }

    public URL getLocation() {
        return location;
    }

    public void setLocation(URL location) {
        this.location = location;
        resetHashCode();
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        resetHashCode();
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        resetHashCode();
    }

    /** The file type set on the key, else the extension of its location. */
    public String getFileType() {
        if (fileType == null && location != null) {
            String file = location.getFile();
            int dot = file.lastIndexOf('.');
            return dot < 0 ? null : file.substring(dot + 1);
        }
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void resetHashCode() {
        code = Integer.MAX_VALUE;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextureKey)) {
            return false;
        }
        TextureKey that = (TextureKey) other;
        String here = location == null ? null : location.toExternalForm();
        String there = that.location == null ? null : that.location.toExternalForm();
        return (here == null ? there == null : here.equals(there)) && flipped == that.flipped
                && imageType == that.imageType;
    }

    @Override
    public int hashCode() {
        if (code == Integer.MAX_VALUE) {
            code = 37;
            code += 37 * code + (location == null ? 0 : location.toExternalForm().hashCode());
            code += 37 * code + (flipped ? 1 : 0);
            code += 37 * code + imageType;
        }
        return code;
    }

    @Override
    public String toString() {
        return "TextureKey [location=" + location + ", flipped=" + flipped + ", imageType="
                + imageType + "]";
    }

    /**
     * Writes nothing, so read on an exported key finds no values and keeps its defaults; jME's
     * TextureKey writes its location, flip and image type to the exporter.
     */
    public void write(JMEExporter e) throws IOException {
    }

    public void read(JMEImporter e) throws IOException {
        InputCapsule capsule = e.getCapsule(this);
        String file = capsule.readString("location", null);
        if (file != null) {
            try {
                location = new URL(file);
            } catch (MalformedURLException ex) {
                location = null;
            }
        }
        flipped = capsule.readBoolean("flipped", flipped);
        imageType = capsule.readInt("imageType", imageType);
        resetHashCode();
    }
}
