/*
 * Class loader that loads from the given URLs and finds a native library by checking each supplied
 * folder, in order, for a readable file with the platform-mapped library name.
 */
package gr.cydetro.appLauncher;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class AppClassLoader extends URLClassLoader
{
	File[] nativeLibFolders = null;

	AppClassLoader(URL[] classpath, File[] nativeLibFolders)
	{
		super(classpath);
		
		this.nativeLibFolders = nativeLibFolders;		
	}


	protected String findLibrary(String libname)
	{
		if(nativeLibFolders == null)
			return null;
		
		for(int i = 0; i < nativeLibFolders.length; i++)
		{
		        File f = new File(nativeLibFolders[i], System.mapLibraryName(libname));
			if(f.canRead())
				return f.getAbsolutePath();
		}
		
		// Returning null leaves the library search to the JVM's default library path.
		return null;
	}

}
