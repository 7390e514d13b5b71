/*
 * Maps a category and id pair to a root-relative resource path through ResourcePaths.paths, then
 * loads it either as an Image or as a DataInputStream. Both methods reject -1 in either index with
 * an IOException before touching the path table, so a -1 never reaches the array lookup.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {

    public static Image loadImage(int category, int id) throws Exception {
        Image image = null;

        try {
            if (category == -1 || id == -1) {
                throw new IOException("Not a valid resource");
            }

            String file = "/".concat(String.valueOf(ResourcePaths.paths[category][id]));
            image = Image.createImage(file);
        } catch (Exception exc) {
            throw exc;
        }

        return image;
    }

    public static DataInputStream openResource(int category, int id) throws IOException {
        if (category == -1 || id == -1) {
            throw new IOException("Not a valid resource");
        }

        String file = "/".concat(String.valueOf(ResourcePaths.paths[category][id]));
        return new DataInputStream(ResourceLoader.class.getResourceAsStream(file));
    }
}
