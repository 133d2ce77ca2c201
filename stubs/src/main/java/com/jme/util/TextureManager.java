// Stand-in for jMonkeyEngine 1.0 (com.jme.util.TextureManager), written from the project's callers
// only. Reads images with javax.imageio into RGBA8888 Images. A name is looked up as a file, then
// as a class path resource. loadTexture never returns null: when the image cannot be read the
// texture holds a blank 1x1 white image. Textures read from a location are cached by their
// TextureKey.
package com.jme.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import com.jme.image.Image;
import com.jme.image.Texture;
import com.jme.renderer.Renderer;
import com.jme.util.geom.BufferUtils;

public final class TextureManager {

    public static boolean COMPRESS_BY_DEFAULT = true;

    private static final HashMap<TextureKey, Texture> cache = new HashMap<TextureKey, Texture>();
    private static final List<Integer> cleanupStore = new ArrayList<Integer>();
    private static final Set<String> handlers = new HashSet<String>();

    static {
        for (String suffix : ImageIO.getReaderFileSuffixes()) {
            handlers.add(suffix.toLowerCase());
        }
    }

    private TextureManager() {
    }

    public static Texture loadTexture(String file, int minFilter, int magFilter) {
        return loadTexture(file, minFilter, magFilter, 1f, true);
    }

    public static Texture loadTexture(String file, int minFilter, int magFilter, float anisoLevel,
            boolean flipped) {
        return loadTexture(locate(file), minFilter, magFilter, Image.RGBA8888, anisoLevel,
                flipped);
    }

    public static Texture loadTexture(String file, int minFilter, int magFilter, int imageType,
            float anisoLevel, boolean flipped) {
        return loadTexture(locate(file), minFilter, magFilter, imageType, anisoLevel, flipped);
    }

    public static Texture loadTexture(URL file) {
        return loadTexture(file, 2, 1);
    }

    public static Texture loadTexture(URL file, boolean flipped) {
        return loadTexture(file, 2, 1, Image.RGBA8888, 1f, flipped);
    }

    public static Texture loadTexture(URL file, int minFilter, int magFilter) {
        return loadTexture(file, minFilter, magFilter, Image.RGBA8888, 1f, true);
    }

    public static Texture loadTexture(URL file, int minFilter, int magFilter, float anisoLevel,
            boolean flipped) {
        return loadTexture(file, minFilter, magFilter, Image.RGBA8888, anisoLevel, flipped);
    }

    public static Texture loadTexture(URL file, int minFilter, int magFilter, int imageType,
            float anisoLevel, boolean flipped) {
        TextureKey key = new TextureKey(file, flipped, imageType);
        return loadTexture(null, key, null, minFilter, magFilter, anisoLevel);
    }

    public static Texture loadTexture(TextureKey key) {
        return loadTexture(null, key);
    }

    public static Texture loadTexture(Texture store, TextureKey key) {
        return loadTexture(store, key, null, 2, 1, 1f);
    }

    public static Texture loadTexture(java.awt.Image image, int minFilter, int magFilter,
            boolean flipped) {
        return loadTexture(image, minFilter, magFilter, 1f, flipped);
    }

    public static Texture loadTexture(java.awt.Image image, int minFilter, int magFilter,
            float anisoLevel, boolean flipped) {
        return loadTexture(image, minFilter, magFilter, anisoLevel, Image.RGBA8888, flipped);
    }

    public static Texture loadTexture(java.awt.Image image, int minFilter, int magFilter,
            float anisoLevel, int imageType, boolean flipped) {
        return loadTexture(null, null, toImage(image, flipped), minFilter, magFilter, anisoLevel);
    }

    /**
     * Fills store (or a new texture) with image, or with the image key names, or with a blank
     * image; a texture read through a key is cached under it and found there next time.
     */
    public static Texture loadTexture(Texture store, TextureKey key, Image image, int minFilter,
            int magFilter, float anisoLevel) {
        if (store == null && image == null && key != null) {
            Texture cached = findCachedTexture(key);
            if (cached != null) {
                return cached;
            }
        }
        Texture texture = store != null ? store : new Texture();
        boolean read = true;
        if (image == null && key != null) {
            image = loadImage(key);
        }
        // A missing key, a location that will not open or a format with no handler all end here;
        // jME hands back its default texture in that case instead of building a new 1x1 white one.
        // Such a texture is not cached.
        if (image == null) {
            read = false;
            ByteBuffer white = BufferUtils.createByteBuffer(4);
            white.put(new byte[] {-1, -1, -1, -1}).rewind();
            image = new Image(Image.RGBA8888, 1, 1, white);
        }
        texture.setMipmapState(minFilter);
        texture.setFilter(magFilter);
        texture.setAnisoLevel(anisoLevel);
        texture.setImage(image);
        texture.setTextureKey(key);
        if (key != null && key.getLocation() != null) {
            texture.setImageLocation(key.getLocation().toString());
        }
        if (read && key != null && key.getLocation() != null) {
            cache.put(key, texture);
        }
        return texture;
    }

    public static Image loadImage(TextureKey key) {
        if (key == null) {
            return null;
        }
        return loadImage(key.getLocation(), key.isFlipped(), key.getFileType());
    }

    public static Image loadImage(String fileName, boolean flipped) {
        return loadImage(locate(fileName), flipped);
    }

    public static Image loadImage(URL file, boolean flipped) {
        return loadImage(file, flipped, null);
    }

    private static Image loadImage(URL file, boolean flipped, String fileType) {
        if (file == null) {
            return null;
        }
        try {
            InputStream in = file.openStream();
            try {
                return loadImage(fileType != null ? "." + fileType : file.getFile(), in, flipped);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Reads the image from stream; null when it cannot, or when its type has no handler. */
    public static Image loadImage(String fileName, InputStream stream, boolean flipped) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // Only suffixes that javax.imageio reads are in handlers here, so a file named for another
        // format gives null; jME also registers its own readers, such as one for TGA files.
        if (dot >= 0 && !handlers.contains(fileName.substring(dot + 1).toLowerCase())) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(stream);
            return image == null ? null : toImage(image, flipped);
        } catch (IOException e) {
            return null;
        }
    }

    public static void unregisterHandler(String format) {
        handlers.remove(format.toLowerCase());
    }

    public static void addToCache(Texture texture) {
        if (texture != null && texture.getTextureKey() != null) {
            cache.put(texture.getTextureKey(), texture);
        }
    }

    public static Texture findCachedTexture(TextureKey textureKey) {
        return cache.get(textureKey);
    }

    public static boolean releaseTexture(Texture texture) {
        return texture != null && releaseTexture(texture.getTextureKey());
    }

    public static boolean releaseTexture(TextureKey tKey) {
        return tKey != null && cache.remove(tKey) != null;
    }

    public static void clearCache() {
        cache.clear();
    }

    /**
     * Only sets the id to 0; jME also deletes the texture from the graphics card.
     */
    public static void deleteTextureFromCard(Texture texture) {
        if (texture != null) {
            texture.setTextureId(0);
        }
    }

    public static void registerForCleanup(TextureKey textureKey, int textureId) {
        cleanupStore.add(textureId);
    }

    /**
     * Only zeroes the ids of cached textures whose id was registered; jME deletes the registered
     * ids from the graphics card, and here textures outside the cache are left as they are.
     */
    public static void doTextureCleanup() {
        for (Texture texture : cache.values()) {
            if (cleanupStore.contains(texture.getTextureId())) {
                texture.setTextureId(0);
            }
        }
        cleanupStore.clear();
    }

    /** Every cached texture already holds its image, so there is nothing left to load. */
    public static void preloadCache(Renderer r) {
    }

    private static URL locate(String file) {
        if (file == null) {
            return null;
        }
        File f = new File(file);
        if (f.isFile()) {
            try {
                return f.toURI().toURL();
            } catch (MalformedURLException e) {
                return null;
            }
        }
        String name = file.startsWith("/") ? file.substring(1) : file;
        URL url = null;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) {
            url = context.getResource(name);
        }
        if (url == null) {
            url = TextureManager.class.getClassLoader().getResource(name);
        }
        return url;
    }

    private static Image toImage(java.awt.Image source, boolean flipped) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth(null);
        int height = source.getHeight(null);
        if (width <= 0 || height <= 0) {
            return null;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(source, 0, 0, null);
        g.dispose();
        ByteBuffer data = BufferUtils.createByteBuffer(4 * width * height);
        for (int row = 0; row < height; row++) {
            int y = flipped ? height - 1 - row : row;
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                data.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb)
                        .put((byte) (argb >> 24));
            }
        }
        data.rewind();
        return new Image(Image.RGBA8888, width, height, data);
    }
}
