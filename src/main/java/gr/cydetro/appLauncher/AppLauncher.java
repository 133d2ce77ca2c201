/*
 * Starts a Java application from a working folder. It reads settings from command-line switches
 * and an optional properties file, then builds a class path: first the jar/zip files found under
 * the lib folders, then the classes folders. It runs a main class through an AppClassLoader, which
 * also looks for native libraries in a bin folder. The constructor resolves and checks every
 * folder once and stores the outcome in launcerInitialized, which loader creation requires.
 * setup() builds the main loader, makes it the context loader and may open a console. launch()
 * then runs an Application on the current thread, or in an AppThread with its own new loader.
 */
package gr.cydetro.appLauncher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JOptionPane;

public class AppLauncher
{
	/**
	 * Prefix in configured paths that turnToAbsolutePath replaces with the working folder; it is
	 * matched against the lower-cased path.
	 */
	public static final String WORKING_DIR_SYMBOL = "$working_dir";
	/**
	 * Looked up in the working folder only when no properties file name is passed in.
	 */
	public static final String PROPERTIES_FILE_NAME = "launcher.properties";
	public static final String LOGGER_PROPERTIES_FILE_NAME = "logger.properties";
	/**
	 * The default folder names below are used only when the properties give no lib, bin or classes
	 * entry and the folder exists under the working folder.
	 */
	public static final String LIB_DIR_NAME = "lib";
	public static final String BIN_DIR_NAME = "bin";
	public static final String CLASSES_DIR_NAME = "classes";
	
	String workingFolder = null;
	/**
	 * Existing lib folders whose jar/zip files, searched recursively, go on the class path.
	 */
	File[] libDirs = null;			
	/**
	 * Null when no bin folder is configured or found; otherwise holds exactly one folder, checked
	 * to exist.
	 */
	File[] nativeLibDirs = null;			
	/**
	 * Stays null if no splash is configured or the file is missing.
	 */
	File splashIconFile = null;	
	File[] classDirs = null;			
	/**
	 * Result of initializeLauncer; createAppClassLoader refuses to build a loader while it is
	 * false.
	 */
	boolean launcerInitialized = false;
	/**
	 * Set only when a main class is known from the caller or the mainclass property.
	 */
	Application startupApp = null;
	/**
	 * Null means no lower bound on the running VM's version; the same holds for maxVMVersion as an
	 * upper bound.
	 */
	MultiPartVersion minVMVersion = null;
	MultiPartVersion maxVMVersion = null;
	/**
	 * Optional dialog text from the properties that replaces the built-in version error messages.
	 */
	String minVersionErrorMsg = null;
	String maxVersionErrorMsg = null;
	boolean useConsole = false;
	boolean consoleToolBarVisible = false;
	IConsole console = null;
	/**
	 * Built by setup() and used when launch runs the application on the current thread.
	 */
	ClassLoader mainClassLoader = null;
	
	public AppLauncher(String workingFolder, String launchPropertyFileName, String mainClass, String[] arguments, String minVM, String maxVM)
	{
		System.out.println("1. arguments: " + arguments);
		if(arguments != null)
		{
			for(int i = 0; i < arguments.length; i++)
				System.out.println(arguments[i]);
		}
		// A failure here does not throw: it only leaves launcerInitialized false, so the later
		// loader creation shows an error and returns null.
		launcerInitialized = initializeLauncer(workingFolder, launchPropertyFileName, mainClass, arguments, minVM, maxVM);
	}

	/**
	 * Must run before launch(app, false), because that path uses mainClassLoader.
	 */
	protected void setup()
	{
		mainClassLoader = createAppClassLoader();
		// A null loader means initialization failed or the VM version is out of range, and a
		// dialog has already been shown.
		if(mainClassLoader == null)
			System.exit(-1);
		
		Thread.currentThread().setContextClassLoader(mainClassLoader);
		// The console class is looked up through the new loader, so it can come from the
		// application's lib or classes folders.
		setupConsole(mainClassLoader);
	}
	
	public boolean launch(Application app, boolean inSeparateThread)
	{
		// The listener closes the launcher's console once the application reports it has finished.
		app.addApplicationListener(
				new ApplicationListener()
				{
					public void applicationStarting(ApplicationEvent e)
					{
					}
					public void applicationFinished(ApplicationEvent e)
					{
						AppLauncher.this.dispose();
					}
				});
		
		boolean successful = true;
		if(inSeparateThread)
		{
			// Each threaded launch builds a fresh loader, repeating the version check and
			// resetting java.class.path, instead of sharing mainClassLoader.
			AppClassLoader classLoader = createAppClassLoader();
			AppThread appThread = new AppThread(classLoader, app, splashIconFile);
			appThread.start();
		}
		else
			app.launch(mainClassLoader, splashIconFile);
		
		return successful;
	}

	/**
	 * Steps run in order: initialization check, logging of folders, VM version bounds, class path
	 * URLs, java.class.path property, and finally the loader. Each rejection shows a dialog and
	 * returns null.
	 */
	AppClassLoader createAppClassLoader()
	{
		if(!launcerInitialized)
		{
			JOptionPane.showMessageDialog(null, "The launcher has not been initialized properly. Application launcing is aborted...", "Launcher error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		
		if(libDirs != null)
		{
			for(int i = 0; i < libDirs.length; i++)
				System.out.println("lib dir " + i  + ": " + libDirs[i]);
		}
		if(nativeLibDirs != null)
		{
			for(int i = 0; i < nativeLibDirs.length; i++)
				System.out.println("bin dir " + i  + ": " + nativeLibDirs[i]);
		}

		System.out.println("Java version: " + System.getProperty("java.vm.version") + " from " + System.getProperty("java.vm.vendor") + " -- Java home: " + System.getProperty("java.home")); 
		
		if(minVMVersion != null || maxVMVersion != null)
		{
			MultiPartVersion VMVersion = new MultiPartVersion(System.getProperty("java.vm.version"));
			// Only a version strictly below the minimum or strictly above the maximum is rejected;
			// a VM version equal to either bound passes.
			if(minVMVersion != null && VMVersion.compareTo(minVMVersion) < 0)
			{
				String msg = minVersionErrorMsg;
				if(msg == null)
					msg = "The application can not be executed with a java version previous to " + minVMVersion.version + ".\n The version of the VM currently used is " + VMVersion.version + ". Application launcing is aborted...";
				JOptionPane.showMessageDialog(null, msg, "Launcher error", JOptionPane.ERROR_MESSAGE);
				return null;
			}
			else if(maxVMVersion != null && VMVersion.compareTo(maxVMVersion) > 0)
			{
				String msg = maxVersionErrorMsg;
				if(msg == null)
					msg = "The application can not be executed with a java version bigger than " + maxVMVersion.version + ".\n The version of the VM currently used is " + VMVersion.version + ". Application launcing is aborted...";
				JOptionPane.showMessageDialog(null, msg, "Launcher error", JOptionPane.ERROR_MESSAGE);
				return null;
			}
		}
		
		//generate the class path:
		File[] classpathFiles = getClasspathEntries();
		URL[] classpath = new URL[classpathFiles.length];
		
		for(int i = 0; i < classpath.length; i++)
		{
		    try
			{
				// A path that cannot be turned into a URL is only reported as a warning, and its
				// slot in the array stays null.
				classpath[i] = classpathFiles[i].toURL();
			}
		    catch(MalformedURLException exc)
		    {
		        JOptionPane.showMessageDialog(null, "Can't add the following path to the classpath: " + classpathFiles[i].getPath() + " Exception: " + exc.getMessage(), "Launcher warning", JOptionPane.WARNING_MESSAGE);
		    }
		}
		
		// Entries are joined with ';' plus a trailing one, e.g. lib/a.jar and classes give
		// "lib/a.jar;classes;".
		setSystemClassPathVariable(classpathFiles);		
		return new AppClassLoader(classpath, getNativeLibraryFolders());
	}
		
	private void setSystemClassPathVariable(File[] classPathFiles)
	{
		StringBuffer classpath = new StringBuffer();
		for(int i = 0; i < classPathFiles.length; i++)
		{
			File classPathFile = classPathFiles[i];
			classpath.append(classPathFile.getPath()).append(';');
		}
		
		System.setProperty("java.class.path", classpath.toString());
	}
	
	/**
	 * Jars come before classes folders, so a URLClassLoader searching in this order takes a class
	 * from a jar over the same class in a classes folder.
	 */
	protected File[] getClasspathEntries()
	{
		if(!launcerInitialized)
			return null;
			
		ArrayList cpEntryList = new ArrayList();

		//collect the jar/zip files from all the lib directories
		for(int i = 0; i < libDirs.length; i++)
			addDirectoryJarsToList(cpEntryList, libDirs[i]);
		
		//collect each of the classes directories
		for(int i = 0; i < classDirs.length; i++)
			cpEntryList.add(classDirs[i]);
				
		File[] cpEntries = new File[cpEntryList.size()];
		for(int i = 0; i < cpEntries.length; i++)
			cpEntries[i] = (File)cpEntryList.get(i);
			
		return cpEntries;
	}
	
	protected File[] getNativeLibraryFolders()
	{
		return nativeLibDirs;
	}
	
	/**
	 * Depth-first walk that adds non-directory files ending in ".jar" or ".zip" (case-sensitive,
	 * so "A.JAR" is skipped). A path that is not a directory adds nothing.
	 */
	public void addDirectoryJarsToList(ArrayList list, File dir)
	{
		if(!dir.isDirectory())
			return;
		File[] files = dir.listFiles();
		for(int i = 0; i < files.length; i++)
		{
			File file = files[i];
			if(!file.isDirectory())
			{
				String fileName = file.getName();
				if(fileName.endsWith(".jar") || fileName.endsWith(".zip"))
					list.add(file);
			}
			else
				addDirectoryJarsToList(list, file);
		}
	}
	
	//return false if error occured
	private boolean initializeLauncer(String workingFolder, String propsFileName, String mainClass, String[] arguments, String minVM, String maxVM)
	{
		// Settings passed in from the command line (main class, min and max VM) take precedence
		// over the properties; only a missing working folder falls back to the process's current
		// directory.
		if(workingFolder == null)
			workingFolder = System.getProperty("user.dir");
			
		this.workingFolder = workingFolder;
			
		if(propsFileName == null)
		{
			File defaultPropsFile = new File(workingFolder, PROPERTIES_FILE_NAME);
			// Only the existing default file is used, so without it props stays null and only the
			// defaults and the command-line values apply.
			if(defaultPropsFile.exists())
				propsFileName = defaultPropsFile.getName();
		}
				
		Properties props = null;
		if(propsFileName != null)
		{
			File propsFile = new File(workingFolder, propsFileName);
			// A properties file that was named but does not exist aborts initialization.
			if(!propsFile.exists())
			{
				JOptionPane.showMessageDialog(null, "The launcher properties file " + propsFile + " does not exist", "Launcher error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			props = new Properties();
			BufferedInputStream propsIn = null;
			try
			{
				// Read errors are swallowed, leaving whatever was loaded, possibly nothing.
				propsIn = new BufferedInputStream(new FileInputStream(propsFile));
				props.load(propsIn);
			}
			catch(Throwable thr){} //ignore -- we can accept an empty properties file
			finally
			{
				if(propsIn != null)
				{
					try
					{
						propsIn.close();
					}
					catch(IOException exc){}
				}
			}
		}
		
		ArrayList libDirNames = new ArrayList();
		String binDirName = null;
		String splashIconFileName = null;
		
		ArrayList classDirNames = new ArrayList();
		String mainClassName = mainClass;
		// -1 means no port; it changes only when a "port" property parses as an integer.
		int appServerSocketPort = -1;
		ArrayList args = new ArrayList();
		if(arguments != null)
		{
			for(int i = 0; i < arguments.length; i++)
				args.add(arguments[i]);
		}

		if(props != null)
		{
			binDirName = props.getProperty("bin");
			splashIconFileName = props.getProperty("splash");
			if(mainClassName == null)
				mainClassName = props.getProperty("mainclass");
			if(props.containsKey("port") && appServerSocketPort == -1)
			{
				try
				{
					appServerSocketPort = Integer.valueOf(props.getProperty("port"));
				}
				catch(NumberFormatException e)
				{
					// A non-numeric port is only printed and leaves the port at -1.
					e.printStackTrace();
				}
			}
			if(minVM == null)
				minVM = props.getProperty("minVM"); // if a minimum VM is always required
				
			if(maxVM == null)
				maxVM = props.getProperty("maxVM"); // if a maximum VM is always required
				
			this.minVersionErrorMsg = props.getProperty("minVMErrMsg");
			this.maxVersionErrorMsg = props.getProperty("maxVMErrMsg");
			
			// Boolean.valueOf of a missing key gives false, so the console and its toolbar are off
			// unless set to "true".
			this.useConsole = Boolean.valueOf(props.getProperty("console")).booleanValue();
			this.consoleToolBarVisible = Boolean.valueOf(props.getProperty("console.toolbar")).booleanValue();
			
			// Keys are matched by lower-cased prefix, so "lib1" and "LibExtra" both count as lib
			// folders, and "classes" is tested before "lib". Properties key order is not defined,
			// so several lib or arg entries come out in no fixed order. Arg values follow the
			// command-line arguments.
			for(Enumeration propNames = props.keys(); propNames.hasMoreElements();)
			{
				String propName = (String)propNames.nextElement();
				if(propName.toLowerCase().startsWith("classes"))
					classDirNames.add(props.getProperty(propName));
				else if(propName.toLowerCase().startsWith("lib"))
					libDirNames.add(props.getProperty(propName));
				else if(propName.toLowerCase().startsWith("arg"))
				{					
					args.add(props.getProperty(propName));
				}
			}
		}
		
		System.out.println("args: " + args);

		//check if we have at least one lib folder
		if(libDirNames.size() == 0)
		{
			// The default lib folder is used only when no lib* key was given.
			if(new File(workingFolder, LIB_DIR_NAME).exists())
				libDirNames.add(workingFolder + File.separator + LIB_DIR_NAME);
		}
		else
		{
			for(int i = 0; i < libDirNames.size(); i++)
			{
				String dirName = (String)libDirNames.get(i);
				// Only names starting with $working_dir are rewritten; other names are kept as
				// written.
				dirName = turnToAbsolutePath(dirName, workingFolder);
				libDirNames.set(i, dirName); //put it back to the list
			}
		}
		
		if(binDirName == null)
		{
			if(new File(workingFolder, BIN_DIR_NAME).exists())
				binDirName = workingFolder + File.separator + BIN_DIR_NAME;
		}
		else
		{
			binDirName = turnToAbsolutePath(binDirName, workingFolder);
		}
		
		if(splashIconFileName != null)
		{
			splashIconFileName = turnToAbsolutePath(splashIconFileName, workingFolder);
		}
		
		//check if we have at least one classes folder
		if(classDirNames.size() == 0)
		{
			if(new File(workingFolder, CLASSES_DIR_NAME).exists())
				classDirNames.add(workingFolder + File.separator + CLASSES_DIR_NAME);
		}
		else
		{
			for(int i = 0; i < classDirNames.size(); i++)
			{
				String dirName = (String)classDirNames.get(i);
				dirName = turnToAbsolutePath(dirName, workingFolder);
				classDirNames.set(i, dirName); //put it back to the list
			}
		}

		//check that lib dirs exist. If not, warn user and skip the directory
		for(int i = libDirNames.size() - 1; i >= 0; i--)
		{
			File libDir = new File((String)libDirNames.get(i));
			if(libDir.exists())
				libDirNames.set(i, libDir); //put it back to the list
			else
			{
	        		JOptionPane.showMessageDialog(null, "The lib(jar) directory " + libDirNames.get(i) + " does not exist. It is removed from classpath.", "Launcher warning", JOptionPane.WARNING_MESSAGE);
				libDirNames.remove(i);
			}
		}
		//transform lib dir names to File type
		libDirs = new File[libDirNames.size()];
		for(int i = 0; i < libDirs.length; i++)
			libDirs[i] = (File)libDirNames.get(i);
			
		if(binDirName != null)
		{
			//set bin directoy. Check if it exists:
			nativeLibDirs = new File[1];
			nativeLibDirs[0] = new File(binDirName);
			// A missing bin folder aborts initialization, whereas a missing lib or classes folder
			// only triggers a warning.
			if(!nativeLibDirs[0].exists())
			{
				JOptionPane.showMessageDialog(null, "The binary directory " + nativeLibDirs[0] + " does not exist", "Launcher error", JOptionPane.ERROR_MESSAGE);
				
				return false;
			}
		}
		
		if(splashIconFileName != null)
		{
			//set splash icon file. Check if it exists:
			splashIconFile = new File(splashIconFileName);
			// A missing splash file is dropped without a message.
			if(!splashIconFile.exists())
				splashIconFile = null;
		}
		
		//check that classes dirs exist. If not, warn user and skip the directory
		for(int i = classDirNames.size() - 1; i >= 0; i--)
		{
			File classesDir = new File((String)classDirNames.get(i));
			if(classesDir.exists())
				classDirNames.set(i, classesDir); //put it back to the list
			else
			{
	        		JOptionPane.showMessageDialog(null, "The classes directory " + classDirNames.get(i) + " does not exist. It is removed from classpath.", "Launcher warning", JOptionPane.WARNING_MESSAGE);
				classDirNames.remove(i);
			}
		}
		//transform classes dir names to File type
		classDirs = new File[classDirNames.size()];
		for(int i = 0; i < classDirs.length; i++)
			classDirs[i] = (File)classDirNames.get(i);
			
		if(mainClassName != null)
		{
			// The final argument order is: command-line arguments first, then the arg* values from
			// the properties.
			startupApp = new Application(mainClassName, null, appServerSocketPort);	//Main class is specified -- create a default application object with this class
			
			arguments = new String[args.size()];
			
			for(int j=0; j<args.size(); j++)
			{
				String arg = (String)args.get(j);
				arguments[j] = arg;
			}
			
			startupApp.arguments = arguments;

		}

		// The version bounds are parsed only after every folder check has passed.
		if(minVM != null)
			this.minVMVersion = new MultiPartVersion(minVM);

		if(maxVM != null)
			this.maxVMVersion = new MultiPartVersion(maxVM);
			
		return true;			
	}	
	/**
	 * Runs at most once and only when the "console" property is true; any failure is printed and
	 * the launch continues without a console.
	 */
	private void setupConsole(ClassLoader loader)
	{
		if(!useConsole)
			return;
		if(console != null)
			return;
		
		Class consoleClass = null;
		try
		{
			consoleClass = loader.loadClass("gr.cydetro.console.Console");
			console = (IConsole)consoleClass.newInstance();
			
			console.setToolBarVisible(consoleToolBarVisible);
			console.redirectOutputToConsole();
			
			//show the console
			console.show(null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Caches the java.io.File class that classForName looks up for setupAppLogger.
	 */
	static Class fileClass;
	
	/**
	 * Looks up a static setPropertiesFile(File) method on the logger class through the given
	 * loader. It creates an empty logger.properties in the working folder if none exists, then
	 * invokes the method with a null target. Any lookup or call failure is printed and ends the
	 * setup.
	 */
	private void setupAppLogger(ClassLoader loader)
	{
		Method setPropertiesFileMethod = null;
		try
		{
			Class loggerClass = loader.loadClass("gr.cydetro.appLauncher.AppLogger");
			setPropertiesFileMethod = loggerClass.getMethod("setPropertiesFile", fileClass==null?(fileClass=classForName("java.io.File")):fileClass);
		}
		catch(ClassNotFoundException exc)
		{
			//ok -- no loggers through the properties file
			exc.printStackTrace();
			return;
		}
		catch(NoSuchMethodException exc)
		{
			exc.printStackTrace();
			return;
		}
		catch(Throwable thr)
		{
			thr.printStackTrace();
			return;
		}
		
		if(setPropertiesFileMethod == null)
			return;
		
		//setup the logger:
		File loggerPropsFile = new File(workingFolder, LOGGER_PROPERTIES_FILE_NAME);
		if(!loggerPropsFile.exists())
		{
			try
			{
				//create an empty file
				loggerPropsFile.createNewFile();
			}
			catch(IOException exc)
			{
				exc.printStackTrace();
			}
		}
		try
		{
			setPropertiesFileMethod.invoke(null, loggerPropsFile);
		}
		catch(Throwable thr)
		{
			thr.printStackTrace();
			return;
		}
	}

	private void dispose()
	{
		// Null when no console was opened, so there is nothing to close.
		if(console != null)
			console.dispose();
	}
	
	/**
	 * Plain concatenation with a case-insensitive prefix check: "$working_dir/lib" with workingDir
	 * "/app" gives "/app/lib". Without a separator, "$working_dirlib" gives "/applib".
	 */
	private String turnToAbsolutePath(String path, String workingDir)
	{
		if(path.toLowerCase().startsWith(WORKING_DIR_SYMBOL))
        {
			path = path.substring(WORKING_DIR_SYMBOL.length());
			path = workingDir + path;
        }
		return path;
	}
	
	/**
	 * Recognizes the switches -f:, -d:, -c:, -min: and -max:; every other argument is passed to
	 * the application in order. For example "-c:x.Main foo" gives main class x.Main and arguments
	 * [foo]. With no leftover arguments, arguments stays null.
	 */
	public static void main(String[] args)
	{
		String appFolder = null;
		String launchPropsFile = null;

		String mainClass = null;
		String minVersion = null;
		String maxVersion = null;
		ArrayList argList = new ArrayList();
		String[] arguments = null;
		if(args != null)
		{
			for(int i = 0; i < args.length; i++)
			{
				if(args[i].startsWith("-f:"))//properties file name
					launchPropsFile = args[i].substring(3);
				else if(args[i].startsWith("-d:"))//working directory
					appFolder = args[i].substring(3);
				else if(args[i].startsWith("-c:"))//main class
					mainClass = args[i].substring(3);
				else if(args[i].startsWith("-min:"))// min VM version
					minVersion = args[i].substring(5);
				else if(args[i].startsWith("-max:"))// max VM version
					maxVersion = args[i].substring(5);
				else	//unknown argument - put it into the arguments list
					argList.add(args[i]);
			}
			//check for remaining unknown arguments
			if(argList.size() != 0)
			{
				arguments = new String[argList.size()];
				for(int i = 0; i < arguments.length; i++)
				{
					arguments[i] = (String)argList.get(i);
System.out.println("0. arg: " + arguments[i]);
				}
			}
		}
		AppLauncher launcher = new AppLauncher(appFolder, launchPropsFile, mainClass, arguments, minVersion, maxVersion);
		launcher.setup();
		
		// Launches only when a main class is known, and runs it on the main thread using the
		// loader built by setup().
		if(launcher.startupApp != null)
			launcher.launch(launcher.startupApp, false);
	}
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
     * message.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage());
	}
    }
}
