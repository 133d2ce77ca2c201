package gr.cydetro.machinelab.LogoPanel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the classes that LogoPanel compiles from generated Java, reading
 * <tt>&lt;classFolder&gt;/&lt;name&gt;.class</tt>.
 * <p>Every name is asked of the parent first, so the runtime classes the
 * programs use (MLProgram, LogoRuntime, TURTLE, ...) are those of the
 * application. LogoPanel gives each compiled class a new name, so a class
 * loaded here is never confused with one compiled before it.
 */
public class MLClassLoader extends ClassLoader {

    /**
     * Creates a loader whose parent loads the application's classes.
     * 
     * @param parent the class loader asked first for every class
     */
    public MLClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Reads the class file of the given name from LogoPanel's class folder and
     * defines the class. Called for the names the parent does not know.
     * 
     * @param name the name of the class, e.g. "ML10a2b3c4d5e" or "ML10a2b3c4d5e$1"
     * @return the class defined from the file
     * @throws ClassNotFoundException if the folder holds no such class file
     */
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        File classFile = new File(LogoPanel.classFolder, name.replace('.', File.separatorChar) + ".class");
        if (!classFile.isFile()) throw new ClassNotFoundException(name);
        try {
            byte[] b = readFile(classFile);
            return defineClass(name, b, 0, b.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /**
     * Returns the bytes of a file.
     */
    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int)file.length());
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) bos.write(buffer, 0, n);
            return bos.toByteArray();
        } finally {
            in.close();
        }
    }
}
