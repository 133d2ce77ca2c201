// Stand-in for jME 1.0 (com.jmex.font3d.TextFactory), written from the project's callers only.
// Something that makes text objects: the 2D and 3D fonts.
package com.jmex.font3d;

public interface TextFactory {

    JmeText createText(String text, float size, int flags);
}
