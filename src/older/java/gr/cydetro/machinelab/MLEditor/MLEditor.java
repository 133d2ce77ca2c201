package gr.cydetro.machinelab.MLEditor;

import gr.cydetro.console.MLConsole;
import gr.cydetro.machineLab.twoDVT.TwoDVT;
import gr.cydetro.machinelab.logoparser.EParserException;
import gr.cydetro.machinelab.logoparser.TJavaProducer;
import gr.cydetro.machinelab.logoparser.TLogoProducer;
import gr.cydetro.machinelab.logoparser.TStringList;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERA;
import gr.cydetro.machinelab.logoruntime.threeImpact.ENGINE;
import gr.cydetro.machinelab.logoruntime.threeImpact.SKYBOX;
import gr.cydetro.machinelab.turtleScene.TrailEvent;
import gr.cydetro.machinelab.turtleScene.TrailListener;
import gr.cydetro.utils.ExtensionFileFilter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

import jeditSyntax.DefaultInputHandler;
import jeditSyntax.SyntaxDocument;

import org.eclipse.jdt.internal.compiler.batch.Main;

import threeImpact.base.TI;

/**
 * This class represents the source editor component of the MachineLab
 * environment.
 */
public class MLEditor extends JPanel implements UndoableEditListener, TrailListener
{
	/*
	 * Fields
	 */

	/**
	 * Needed for persistence.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * The version of the editor.
	 */
	private String version = "1.0.11";

	/**
	 * The resource bundle.
	 */
	static ResourceBundle resources = ResourceBundle.getBundle("gr.cydetro.machinelab.MLEditor.Resources",
			Locale.getDefault());

	/**
	 * The "Recent files" submenu.
	 */
	private JMenu recentMenu;

	/**
	 * The "Undo" menu item.
	 */
	private JMenuItem undoItem;

	/**
	 * The "Redo" menu item.
	 */
	private JMenuItem redoItem;

	/**
	 * The "Console" menu item.
	 */
	private JCheckBoxMenuItem consoleItem;

	/**
	 * The LOGO "Pause" menu item.
	 */
	private JCheckBoxMenuItem logoPauseItem;

	/**
	 * The Java "Pause" menu item.
	 */
	private JCheckBoxMenuItem javaPauseItem;

	/**
	 * The LOGO "Terminate" menu item.
	 */
	private JMenuItem logoTerminateItem;

	/**
	 * The Java "Terminate" menu item.
	 */
	private JMenuItem javaTerminateItem;

	/**
	 * The TI thread menu item.
	 */
	private JCheckBoxMenuItem tiThreadItem;

	/**
	 * The LOGO Run action listener.
	 */
	private ActionListener logoRunAL;

	/**
	 * The LOGO Run Selection action listener.
	 */
	private ActionListener logoRunCommandAL;

	/**
	 * The LOGO Clear Variables action listener.
	 */
	private ActionListener clearVariablesAL;

	/**
	 * The Logo Pause action listener.
	 */
	private ActionListener logoPauseAL;

	/**
	 * The Java Run action listener.
	 */
	private ActionListener javaRunAL;

	/**
	 * The Java Pause action listener.
	 */
	private ActionListener javaPauseAL;

	/**
	 * The Java Terminate action listener.
	 */
	private ActionListener javaTerminateAL;

	/**
	 * <code>true</code> if program termination is allowed.
	 */
	private boolean exitAllowed;

	/** The name of the <em>Recent files</em> preferences node. */
	private static final String PREFS_RECENT_FILES = "RecentFiles";

	/** The name of the text visibility preference. */
	private static final String PREFS_TEXT = "Text";

	/** The name of the LOGO visibility preference. */
	private static final String PREFS_LOGO = "Logo";

	/** The name of the Java visibility preference. */
	private static final String PREFS_JAVA = "Java";

	/** The name of the visibility preference. */
	private static final String PREFS_VISIBLE = "Visible";

	/** The name of the console visibility preference. */
	private static final String PREFS_CONSOLE_VISIBLE = "Console";

	/** The name of the 3D scene bounds preference. */
	private static final String PREFS_3DSCENE_BOUNDS = "3DSceneBounds";

	/** The name of the editor bounds preference. */
	private static final String PREFS_EDITOR_BOUNDS = "EditorBounds";

	/** The name of the console bounds preference. */
	private static final String PREFS_CONSOLE_BOUNDS = "ConsoleBounds";

	/** The name of the file preference. */
	private static final String PREFS_FILE = "File";

	/** The name of the active editor preference. */
	private static final String PREFS_SELECTED_EDITOR = "Editor";

	/** No editor ID. */
	private static final int NO_EDITOR = -1;

	/** Text editor ID. */
	private static final int TEXT_EDITOR = 0;

	/** LOGO editor ID. */
	private static final int LOGO_EDITOR = 1;

	/** Java editor ID. */
	private static final int JAVA_EDITOR = 2;

	/** Maximum number of recent file entries. */
	private static final int MAX_HISTORY = 5;

	/** The tabbed pane containing the editors. */
	private JTabbedPane tabPane;

	/** The message area. */
	private JTextArea messageArea;

	/**
	 * <code>true</code> if the source text editor is shown.
	 */
	private boolean textShown = true;

	/** The text editor component. */
	private Editor textEditor = null;

	/**
	 * <code>true</code> if the source LOGO editor is shown.
	 */
	private boolean logoShown = true;

	/** The LOGO editor component. */
	private Editor logoEditor = null;

	/**
	 * <code>true</code> if the source Java editor is shown.
	 */
	private boolean javaShown = false;

	/**
	 * <code>true</code> if the console is shown.
	 */
	private boolean consoleShown = true;

	/** The Java editor component. */
	private Editor javaEditor = null;

	/** The source text. */
	private String textText = "";

	/** The source LOGO. */
	private String logoText = "";

	/** The source java. */
	private String javaText = "";

	/** The initial selected editor. */
	private int initialEditor = LOGO_EDITOR;

	/** The recent files. */
	private ArrayList<String> recentFiles;

	/** The file chooser. */
	private JFileChooser chooser = null;

	/** The source text file name. */
	private String textFile = null;

	/** The source LOGO file name. */
	private String logoFileName = null;

	/** The source Java file name. */
	private String javaFileName = null;

	/** The associated 3D machine lab component. */
	private MachineLab3D ml3d = null;

	/** The 3D scene component bounds. */
	private Rectangle sceneBounds;

	/** The console component bounds. */
	private Rectangle consoleBounds;

	/** The editor component bounds. */
	private Rectangle editorBounds;

	/** The console component. */
	private MLConsole console;

	/** The name of the generated java class. */
	private String generatedClassName = null;

	/** The generated java class. */
	private Class<?> generatedClass = null;

	/** The generated program. */
	private MLProgram generatedProgram = null;

	/** The fixed compilation class path. */
	private String fixedClassPath = null;

	/** The class loader. */
	private MLClassLoader classLoader = null;

	/** The generated java source code. */
	private File javaFile;

	/** The generated java class file. */
	private File classFile;

	/** The folder holding the temporary java source and class files. */
	static File classFolder;

	/** The variance tool dialog. */
	private VarianceTool varianceTool = null;

	/** The TwoD VT dialog. */
	private TwoDVT twoDVT = null;

	/** The flag indicating whether the VarianceTool dialog is being set. */
	private Boolean settingVarianceTool = Boolean.FALSE;

	/** The flag indicating whether the TwoDVT dialog is being set. */
	private Boolean settingTwoDVT = Boolean.FALSE;

	/** Reference to TI thread feature. */
	private static final int TI_THREAD = 0;

	/** Reference to OWN thread feature. */
	private static final int OWN_THREAD = 1;

	/** The script execution mode. */
	private int mode = TI_THREAD;

	/** The initialization thread. */
	private Thread initThread = null;

	/** <code>true</code> if the current code is printed. */
	private boolean printing = false;

	/** <code>true</code> if the current code is compiled. */
	private volatile boolean compiling = false;

	/** <code>true</code> if a file dialog is shown. */
	private boolean fileDialogShown = false;

	/** used to store components cursors. */
	private HashMap<Component, Cursor> savedCursors = new HashMap<Component, Cursor>();

	/*
	 * Constructors
	 */

	/**
	 * Creates a new MLEditor component.
	 * 
	 * @param enableExit true to enable the program to terminate.
	 */
	private MLEditor(boolean enableExit) {
		super(new BorderLayout());
		this.exitAllowed = enableExit;
		// Order matters here. The preferences must be loaded before the menu bar is built, because
		// it reads recentFiles and the visibility flags. The menu bar must be built before the
		// main area, because the editors bind keys to the listener fields that createMenuBar
		// assigns.
		loadPreferences();
		add(createMenuBar(), BorderLayout.NORTH);
		add(createMainArea(), BorderLayout.CENTER);
		// The folder is static and shared by every run. Generated .java and .class files go here,
		// and exit() empties it. A failed mkdir is not reported; writing the source later fails
		// with an IOException.
		classFolder = new File(System.getProperty("java.io.tmpdir"), "MachineLab");
		if (!classFolder.exists())
			classFolder.mkdir();
		MLApp.getInstance().setMLEditor(this);
	}

	/*
	 * Utility methods
	 */

	/**
	 * Sets the 3D scene component.
	 * 
	 * @param ml3d the 3D scene component.
	 */
	private void setScene(MachineLab3D ml3d) {
		if (ml3d != null) {
			this.ml3d = ml3d;
			reset();
		} else {
			throw new RuntimeException(resources.getString("haveml3d"));
		}
	}

	/**
	 * Restores the bounds of the editor component.
	 */
	private void restoreEditorBounds() {
		boolean firstTime = editorBounds == null;
		Rectangle workArea = getWorkArea();
		// With no stored bounds, the editor window keeps its packed size and is placed to the
		// right of the 3D scene, so ml3d must already be positioned.
		if (editorBounds == null) {
			Frame f = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
			Rectangle sceneRect = ml3d.getBounds();
			editorBounds = new Rectangle(sceneRect.x + sceneRect.width, sceneRect.y, f.getSize().width,
					f.getSize().height);
		}
		// Stored bounds are corrected only when their origin lies off the work area. A window that
		// merely overhangs is moved only the first time. For example, x 1300 with width 600 on a
		// 1280 wide area becomes 680.
		if (editorBounds.x >= workArea.x + workArea.width) {
			editorBounds.x = workArea.x + workArea.width - editorBounds.width;
		}
		if (firstTime) {
			if (editorBounds.x + editorBounds.width >= workArea.x + workArea.width) {
				editorBounds.x = workArea.x + workArea.width - editorBounds.width;
			}
		}
		if (editorBounds.y >= workArea.y + workArea.height) {
			editorBounds.y = workArea.y + workArea.height - editorBounds.height;
		}
		if (firstTime) {
			if (editorBounds.y + editorBounds.height >= workArea.y + workArea.height) {
				editorBounds.y = workArea.y + workArea.height - editorBounds.height;
			}
		}
		JFrame f = (JFrame) SwingUtilities.getAncestorOfClass(Frame.class, this);
		f.setBounds(editorBounds);
		f.invalidate();
		f.validate();
		// Stored bounds are used once. Later saves read the live window bounds.
		editorBounds = null;
	}

	/**
	 * Restores the bounds of the console component.
	 */
	private void restoreConsoleBounds() {
		if (consoleBounds == null) {
			Rectangle scene = ml3d.getBounds();
			int x = scene.x;
			int y = scene.y + scene.height;
			int w = scene.width;
			Rectangle workArea = getWorkArea();
			workArea.height = scene.height;
			int h = scene.height;
			// By default the console sits under the scene at the same width. Its height is capped
			// at 240, and a height under 100 is raised to 100 by moving the top edge up. For
			// example, a scene height of 80 gives y minus 20 and h 100.
			if (h > 240) {
				h = 240;
			} else if (h < 100) {
				int d = 100 - h;
				y -= d;
				h += d;
			}
			consoleBounds = new Rectangle(x, y, w, h);
		}
		console.setBounds(consoleBounds);
		console.revalidate();
		consoleBounds = null;
	}

	/**
	 * Restores the bounds of the 3D scene component.
	 */
	private void restoreSceneBounds() {
		if (sceneBounds != null) {
			Rectangle workArea = getWorkArea();
			// Only an origin outside the work area is moved. The scene is then made non-resizable
			// whether or not bounds were stored.
			if (sceneBounds.x >= workArea.x + workArea.width) {
				sceneBounds.x = workArea.x + workArea.width - sceneBounds.width;
			}
			if (sceneBounds.y >= workArea.y + workArea.height) {
				sceneBounds.y = workArea.y + workArea.height - sceneBounds.height;
			}
			ml3d.setBounds(sceneBounds);
			ml3d.invalidate();
			ml3d.validate();
		}
		ml3d.setResizable(false);
		sceneBounds = null;
	}

	/**
	 * Repositions the variance tool dialog.
	 * 
	 * @param x the x location of the dialog.
	 * @param y the y location of the dialog.
	 */
	private void placeVarianceTool(int x, int y) {
		Rectangle workArea = getWorkArea();
		Rectangle r = varianceTool.getBounds();
		// The dialog is moved left or up only as far as needed to end at the work area's right or
		// bottom edge. For example, with a 1280 wide area at x 0, a 400 wide dialog asked for at x
		// 1000 is placed at 880.
		if (x + r.width > workArea.x + workArea.width) {
			r.x = workArea.x + workArea.width - r.width;
		} else {
			r.x = x;
		}
		if (y + r.height > workArea.y + workArea.height) {
			r.y = workArea.y + workArea.height - r.height;
		} else {
			r.y = y;
		}
		varianceTool.setBounds(r);
		varianceTool.invalidate();
		varianceTool.validate();
	}

	/**
	 * Repositions the TwoDVT dialog.
	 * 
	 * @param x the x location of the dialog.
	 * @param y the y location of the dialog.
	 */
	private void placeTwoDVT(int x, int y) {
		// The size is fixed at 320 by 320 before the position is computed, so the clamping uses
		// the final size.
		twoDVT.setSize(320, 320);
		Rectangle workArea = getWorkArea();
		Rectangle r = twoDVT.getBounds();
		if (x + r.width > workArea.x + workArea.width) {
			r.x = workArea.x + workArea.width - r.width;
		} else {
			r.x = x;
		}
		if (y + r.height > workArea.y + workArea.height) {
			r.y = workArea.y + workArea.height - r.height;
		} else {
			r.y = y;
		}
		twoDVT.setBounds(r);
		twoDVT.invalidate();
		twoDVT.validate();
		twoDVT.setVisible(true);
	}

	/**
	 * Returns the work area of the screen.
	 * 
	 * @return the work area of the screen.
	 */
	public static Rectangle getWorkArea() {
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.getDefaultConfiguration();
		Insets ins = tk.getScreenInsets(gc);
		// Only the default screen is used. The insets remove the areas reserved by the desktop, so
		// 1920 by 1080 with a 40 pixel bottom inset gives (0, 0, 1920, 1040).
		return new Rectangle(ins.left, ins.top, screenSize.width - ins.left - ins.right, screenSize.height - ins.top
				- ins.bottom);
	}

	/*
	 * Menubar
	 */

	/**
	 * Creates the menubar.
	 * 
	 * @return the menubar.
	 */
	private JMenuBar createMenuBar() {
		JMenu menu;
		JMenuItem item;
		JCheckBoxMenuItem cbItem;
		JMenuBar mb = new JMenuBar();
		/*
		 * File menu
		 */
		menu = new JMenu(resources.getString("file"));
		item = new JMenuItem(resources.getString("new"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.newFile();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("open"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/open.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.open();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		recentMenu = new JMenu(resources.getString("reopen"));
		// Only files that still exist get a menu entry. Passing false keeps addRecent from saving
		// preferences here, because savePreferences needs ml3d and the console, and neither exists
		// yet.
		int nRecent = recentFiles.size();
		for (int i = 0; i < nRecent; i++) {
			String file = (String) recentFiles.get(i);
			if ((new File(file)).exists()) {
				addRecent((String) recentFiles.get(i), false);
			}
		}
		recentFiles.clear();
		// The list serves only to fill the menu. From here on the menu itself is the record of
		// recent files, so loadPreferences must not be relied on after this point.
		recentFiles = null;
		menu.add(recentMenu);
		item = new JMenuItem(resources.getString("save"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/save.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.save();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("saveAs"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.saveAs();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("print"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.print();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("pageSetup"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.pageSetup();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("exit"));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.exit(MLEditor.this);
			}
		});
		menu.add(item);
		mb.add(menu);

		/*
		 * Edit menu
		 */
		menu = new JMenu(resources.getString("edit"));
		item = new JMenuItem(resources.getString("undo"));
		undoItem = item;
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.undo();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("redo"));
		redoItem = item;
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.redo();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("delete"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/delete.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.delete();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("cut"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/cut.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.cut();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("copy"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/copy.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.copy();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("paste"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/paste.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.paste();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("selectAll"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.selectAll();
			}
		});
		menu.add(item);
		mb.add(menu);

		/*
		 * Search menu
		 */
		menu = new JMenu(resources.getString("search"));
		item = new JMenuItem(resources.getString("find"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/find.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.find();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("replace"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/replace.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.replace();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("findNext"));
		item.setIcon(new ImageIcon(MLEditor.class.getResource("images/findnext.gif")));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.findNext();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("goTo"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.gotoLine();
			}
		});
		menu.add(item);
		mb.add(menu);
		/*
		 * View menu
		 */
		menu = new JMenu(resources.getString("view"));
		item = new JMenuItem(resources.getString("reset3DView"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.reset3DView();
			}
		});
		menu.add(item);
		cbItem = new JCheckBoxMenuItem(resources.getString("syntaxHighlighting"));
		cbItem.setEnabled(false);
		cbItem.setSelected(true);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.syntaxHighlighting(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("wordWrapping"));
		cbItem.setEnabled(false);
		cbItem.setSelected(false);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.wordWrapping(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("specialCharacters"));
		cbItem.setEnabled(false);
		cbItem.setSelected(false);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.specialCharacters(cb.isSelected());
			}
		});
		menu.add(cbItem);
		item = new JMenuItem(resources.getString("font"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.font();
			}
		});
		menu.add(item);
		menu.addSeparator();
		cbItem = new JCheckBoxMenuItem(resources.getString("3dWindow"));
		cbItem.setEnabled(false);
		cbItem.setSelected(true);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this._3DWindow(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("console"));
		consoleItem = cbItem;
		cbItem.setEnabled(true);
		cbItem.setSelected(true);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.console(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("scriptEditor"));
		cbItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
		cbItem.setEnabled(false);
		cbItem.setSelected(true);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.scriptEditor(cb.isSelected());
			}
		});
		menu.add(cbItem);
		menu.addSeparator();
		cbItem = new JCheckBoxMenuItem(resources.getString("text"));
		cbItem.setSelected(textShown);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.text(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("logo"));
		cbItem.setSelected(logoShown);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.logo(cb.isSelected());
			}
		});
		menu.add(cbItem);
		cbItem = new JCheckBoxMenuItem(resources.getString("java"));
		cbItem.setSelected(javaShown);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.java(cb.isSelected());
			}
		});
		menu.add(cbItem);
		mb.add(menu);

		/*
		 * LOGO menu
		 */
		menu = new JMenu(resources.getString("logo"));
		item = new JMenuItem(resources.getString("syntachCheck"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.logoSyntaxCheck();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("run"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
		item.setEnabled(true);
		logoRunAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.logoRun(false);
						return null;
					}
				};
				worker.start();
			}
		};
		item.addActionListener(logoRunAL);
		menu.add(item);
		item = new JMenuItem(resources.getString("runCommand"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
		item.setEnabled(true);
		logoRunCommandAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Run Selection runs directly on the event thread, unlike Run, which uses a
				// worker.
				MLEditor.this.logoRun(true);
			}
		};
		item.addActionListener(logoRunCommandAL);
		menu.add(item);
		item = new JMenuItem(resources.getString("showTraceInfo"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.showTraceInfo();
			}
		});
		menu.add(item);
		menu.addSeparator();
		cbItem = new JCheckBoxMenuItem(resources.getString("pause"));
		logoPauseItem = cbItem;
		cbItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
		cbItem.setEnabled(false);
		cbItem.setSelected(false);
		logoPauseAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.logoPause(logoPauseItem.isSelected());
			}
		};
		cbItem.addActionListener(logoPauseAL);
		menu.add(cbItem);
		item = new JMenuItem(resources.getString("terminate"));
		logoTerminateItem = item;
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.logoTerminate();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("clearVariables"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		item.setEnabled(true);
		clearVariablesAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.logoClearVariables();
			}
		};
		item.addActionListener(clearVariablesAL);
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("formatCode"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.formatCode();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("variableEditor"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.variableEditor();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("exploreScripts"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.logoExploreScripts();
			}
		});
		menu.add(item);
		mb.add(menu);

		/*
		 * Java menu
		 */
		menu = new JMenu(resources.getString("java"));
		item = new JMenuItem(resources.getString("syntachCheck"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.javaSyntaxCheck();
						return null;
					}
				};
				worker.start();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("decompile"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.decompile();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("run"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
		item.setEnabled(true);
		javaRunAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {
					public Object construct() {
						MLEditor.this.javaRun();
						return null;
					}
				};
				worker.start();
			}
		};
		item.addActionListener(javaRunAL);
		menu.add(item);
		cbItem = new JCheckBoxMenuItem(resources.getString("useTIThread"));
		tiThreadItem = cbItem;
		cbItem.setEnabled(true);
		cbItem.setSelected(true);
		cbItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
				MLEditor.this.useTIThread(cb.isSelected());
			}
		});
		menu.add(cbItem);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("stepOver"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.stepOver();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("stepInto"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.stepInto();
			}
		});
		menu.add(item);
		menu.addSeparator();
		cbItem = new JCheckBoxMenuItem(resources.getString("pause"));
		javaPauseItem = cbItem;
		cbItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
		cbItem.setEnabled(false);
		cbItem.setSelected(false);
		javaPauseAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.javaPause(javaPauseItem.isSelected());
			}
		};
		cbItem.addActionListener(javaPauseAL);
		menu.add(cbItem);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("terminate"));
		javaTerminateItem = item;
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, KeyEvent.CTRL_MASK));
		item.setEnabled(false);
		javaTerminateAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.javaTerminate();
			}
		};
		item.addActionListener(javaTerminateAL);
		menu.add(item);
		item = new JMenuItem(resources.getString("clearVariables"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.javaClearVariables();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("exploreScripts"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.javaExploreScripts();
			}
		});
		menu.add(item);
		mb.add(menu);

		/*
		 * Tools menu
		 */
		menu = new JMenu(resources.getString("tools"));
		item = new JMenuItem(resources.getString("screenshot"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.screenshot();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("calculator"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.calculator();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("write"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.write();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("paint"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.paint();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("excel"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.excel();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("word"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.word();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("exploreMedia"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.exploreMedia();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("exploreFiles"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.exploreFiles();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("exploreWeb"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.exploreWeb();
			}
		});
		menu.add(item);
		mb.add(menu);

		/*
		 * Help menu
		 */
		menu = new JMenu(resources.getString("help"));
		item = new JMenuItem(resources.getString("about"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.about();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("showTipOfTheDay"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.showTipOfTheDay();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("generateMenuHelp"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.generateMenuHelp();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("exploreHelpFiles"));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, ActionEvent.CTRL_MASK));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.exploreHelpFiles();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("sendFeedback"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.sendFeedback();
			}
		});
		menu.add(item);
		item = new JMenuItem(resources.getString("systemInfo"));
		item.setEnabled(false);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.systemInfo();
			}
		});
		menu.add(item);
		menu.addSeparator();
		item = new JMenuItem(resources.getString("clearRecentFilesHistory"));
		item.setEnabled(true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MLEditor.this.clearRecentFilesHistory();
			}
		});
		menu.add(item);
		mb.add(menu);

		return mb;
	}

	/**
	 * Selects or deselects the console menu item.
	 * 
	 * @param select true to select the menu item.
	 */
	public void selectConsoleItem(boolean select) {
		consoleItem.setSelected(select);
	}

	/*
	 * Preferences
	 */

	/**
	 * Loads the preferences.
	 */
	private void loadPreferences() {
		Preferences prefs = Preferences.userNodeForPackage(MLEditor.class);
		Preferences recent = prefs.node(PREFS_RECENT_FILES);
		recentFiles = new ArrayList<String>(MAX_HISTORY);
		// Entries are read from the highest index down to 0. Each addRecent inserts at the top of
		// the menu, so File0 ends up first again, matching the order savePreferences writes.
		for (int i = MAX_HISTORY - 1; i >= 0; i--) {
			String name = recent.get(PREFS_FILE + i, null);
			if (name != null) {
				recentFiles.add(name);
			}
		}
		Preferences text = prefs.node(PREFS_TEXT);
		textShown = text.getBoolean(PREFS_VISIBLE, true);
		Preferences logo = prefs.node(PREFS_LOGO);
		logoShown = logo.getBoolean(PREFS_VISIBLE, true);
		Preferences javaPrefs = prefs.node(PREFS_JAVA);
		javaShown = javaPrefs.getBoolean(PREFS_VISIBLE, false);
		initialEditor = prefs.getInt(PREFS_SELECTED_EDITOR, LOGO_EDITOR);
		consoleShown = prefs.getBoolean(PREFS_CONSOLE_VISIBLE, true);
		// Stored bounds are "x,y,w,h". A malformed entry makes stringToRect throw, and that
		// exception leaves the constructor.
		sceneBounds = stringToRect(prefs.get(PREFS_3DSCENE_BOUNDS, null));
		consoleBounds = stringToRect(prefs.get(PREFS_CONSOLE_BOUNDS, null));
		editorBounds = stringToRect(prefs.get(PREFS_EDITOR_BOUNDS, null));
	}

	/*
	 * Message area
	 */

	/**
	 * Called when a message in the message area is double clicked.
	 * 
	 * @param point the point where the event has been originated.
	 */
	private void selectMessage(Point point) {
		int pos = messageArea.viewToModel(point);
		PlainDocument doc = (PlainDocument) messageArea.getDocument();
		Element element = doc.getParagraphElement(pos);
		int start = element.getStartOffset();
		int end = element.getEndOffset() - 2;
		String text;
		try {
			text = doc.getText(start, end - start);
		} catch (BadLocationException e) {
			// cannot happen
			Thread.dumpStack();
			return;
		}
		// LOGO errors are tried before Java error blocks. The caret moves only if the matching
		// editor tab is shown; otherwise the double click does nothing.
		point = isLogoError(text);
		if (point != null) {
			if (logoShown) {
				int offs = logoEditor.getLineStartOffset(point.y) + point.x;
				logoEditor.scrollTo(point.y, point.x);
				logoEditor.setCaretPosition(offs);
				logoEditor.requestFocus();
			}
			return;
		}
		int index = element.getParentElement().getElementIndex(pos);
		point = isJavaError(text, doc, element, index);
		if (point != null) {
			if (javaShown) {
				int offs = javaEditor.getLineStartOffset(point.y) + point.x;
				javaEditor.scrollTo(point.y, point.x);
				javaEditor.setCaretPosition(offs);
				javaEditor.requestFocus();
			}
			return;
		}
	}

	/**
	 * Determines whether the text is a LOGO syntax error.
	 * 
	 * @param text the text.
	 * @return the error coordinates, or <code>null</code>.
	 */
	private Point isLogoError(String text) {
		// A LOGO error starts with " (line:column", for example " (3:7) ...". That gives Point(6,
		// 2): column in x, line in y, both turned from 1-based to 0-based. Any text that does not
		// parse yields null.
		if (text.startsWith(" (")) {
			StringTokenizer tokens = new StringTokenizer(text, " (:)");
			try {
				String lineText = tokens.nextToken();
				String columnText = tokens.nextToken();
				int line = Integer.parseInt(lineText) - 1;
				int column = Integer.parseInt(columnText) - 1;
				return new Point(column, line);
			} catch (Exception e) {
				// doesn't matter
			}
		}
		return null;
	}

	/**
	 * Determines whether a text is a java error.
	 * 
	 * @param text the text.
	 * @param doc the document.
	 * @param element the element.
	 * @param index the index.
	 * @return the error coordinates, or <code>null</code>.
	 */
	private Point isJavaError(String text, PlainDocument doc, Element element, int index) {
		Element parentEl = element.getParentElement();
		// Walk upward from the clicked line to the "----------" that opens its block, or to the
		// first line of the area. The clicked line itself may be the separator.
		while (index > 0 && !"----------".equals(text)) {
			element = parentEl.getElement(--index);
			int start = element.getStartOffset();
			int end = element.getEndOffset() - 2;
			try {
				text = doc.getText(start, end - start);
			} catch (BadLocationException e) {
				// should never happen
				return null;
			}
		}
		// The line two below the opening separator is expected to read like " (at line 12)". The
		// scan for the closing separator also starts there.
		int lastIndex = index + 2;
		int nElements = parentEl.getElementCount();
		while (lastIndex < nElements) {
			element = parentEl.getElement(lastIndex);
			int start = element.getStartOffset();
			int end = element.getEndOffset() - 2;
			try {
				text = doc.getText(start, end - start);
			} catch (BadLocationException e) {
				// should never happen
				return null;
			}
			if ("----------".equals(text)) {
				break;
			}
			lastIndex++;
		}
		// With no closing separator below, this is not a complete error block, so no position is
		// returned.
		if (lastIndex >= nElements) {
			return null;
		}
		index += 2;
		element = parentEl.getElement(index);
		int start = element.getStartOffset();
		int end = element.getEndOffset() - 2;
		try {
			text = doc.getText(start, end - start);
		} catch (BadLocationException e) {
			// should never happen
			return null;
		}
		Point point = new Point();
		if (text.startsWith(" (at line ")) {
			// Splitting " (at line 12)" on blanks and parentheses gives "at", "line", "12". The
			// third token is the 1-based line, stored 0-based: 12 becomes y = 11.
			StringTokenizer tokens = new StringTokenizer(text, " ()");
			try {
				tokens.nextToken();
				tokens.nextToken();
				String lineText = tokens.nextToken();
				point.y = Integer.parseInt(lineText) - 1;
			} catch (Exception e) {
				return null;
			}
			// The marker line sits two lines above the closing separator.
			element = parentEl.getElement(lastIndex - 2);
			start = element.getStartOffset();
			end = element.getEndOffset() - 2;
			try {
				text = doc.getText(start, end - start);
			} catch (BadLocationException e) {
				// should never happen
				return null;
			}
			// The column is the '^' index minus one, plus the run of blanks and tabs that opens
			// the source line. For example, '^' at index 5 and four leading tabs gives x = 4 + 4 =
			// 8. With no '^' the point keeps x = 0.
			int i = text.indexOf('^');
			if (i >= 0 && javaEditor != null) {
				start = javaEditor.getLineStartOffset(point.y);
				end = javaEditor.getLineEndOffset(point.y);
				// The last argument subtracts one so that the line's trailing newline is left out
				// of the text.
				text = javaEditor.getText(start, end - start - 1);
				point.x = i - 1;
				int len = text.length();
				for (int j = 0; j < len; j++) {
					if (text.charAt(j) == ' ' || text.charAt(j) == '\t') {
						point.x++;
						continue;
					}
					break;
				}
			} else {
				return point;
			}
		} else {
			return null;
		}
		return point;
	}

	/*
	 * Editors
	 */

	/**
	 * Creates the main application area.
	 * 
	 * @return the main area.
	 */
	private JComponent createMainArea() {
		tabPane = new JTabbedPane();
		if (textShown) {
			addTextEditor();
		}
		if (logoShown) {
			addLogoEditor();
		}
		if (javaShown) {
			addJavaEditor();
		}
		selectEditor(initialEditor);
		messageArea = new JTextArea();
		messageArea.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					selectMessage(e.getPoint());
				}
			}
		});
		JScrollPane scrollPane = new JScrollPane(messageArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		messageArea.setRows(5);
		messageArea.setFont(new Font("monospaced", Font.PLAIN, 12));
		messageArea.setEditable(false);
		final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, tabPane, scrollPane);
		// A resize weight of 1 gives all extra height to the editor tabs and none to the message
		// area.
		split.setResizeWeight(1);
		split.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				// Sized once, on the first resize: the divider is placed so the message area gets
				// its preferred height of five rows. The listener then removes itself, so later
				// window resizes keep the user's divider position.
				int loc = split.getSize().height - messageArea.getPreferredSize().height - split.getDividerSize();
				split.setDividerLocation(loc);
				split.removeComponentListener(this);
			}
		});
		tabPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Undo and Redo follow the tab that was just selected, because each editor keeps
				// its own document history.
				Editor ed = getSelectedEditor();
				if (ed != null) {
					updateUndo(ed.getDocument());
				}
			}
		});
		return split;
	}

	/**
	 * Adds the text editor.
	 */
	private void addTextEditor() {
		if (textEditor == null) {
			textEditor = new TextEditor();
			textEditor.getDocument().addUndoableEditListener(this);
			// A new TextEditor starts from the "notes" resource only when textText holds no
			// text. The editor is set to null on removal, so the kept text is loaded when the tab
			// is shown again.
			if (textText.length() == 0) {
				textText = resources.getString("notes");
			}
		}
		textEditor.setText(textText);
		// Loading the text is not meant to be undoable, so the history is dropped.
		textEditor.getDocument().discardAllEdits();
		int index = 0;
		// Tabs always appear in the order text, LOGO, Java. Text is always inserted at 0, LOGO
		// after text, and Java after whichever of the two are shown.
		tabPane.insertTab(resources.getString("text"), null, textEditor, null, index);
		textShown = true;
	}

	/**
	 * Removes the text editor.
	 */
	private void removeTextEditor() {
		removeEditor(textEditor);
		// The text is kept so that showing the tab again, or compiling, still sees it. For the
		// LOGO and Java tabs, that text is what the new editor loads.
		textText = textEditor.getText();
		textEditor = null;
		textShown = false;
	}

	/**
	 * Adds the LOGO editor.
	 */
	private void addLogoEditor() {
		if (logoEditor == null) {
			logoEditor = new LogoEditor();
			logoEditor.getDocument().addUndoableEditListener(this);
			DefaultInputHandler ih = (DefaultInputHandler) logoEditor.getInputHandler();
			// These are the same listeners the menu items use, so the keys behave the same inside
			// the editor's input handler.
			ih.addKeyBinding("F5", clearVariablesAL);
			ih.addKeyBinding("F6", logoRunAL);
			ih.addKeyBinding("INSERT", logoRunCommandAL);
			ih.addKeyBinding("C+P", logoPauseAL);
		}
		logoEditor.setText(logoText);
		logoEditor.getDocument().discardAllEdits();
		int index;
		if (textShown) {
			index = 1;
		} else {
			index = 0;
		}
		tabPane.insertTab(resources.getString("logo"), null, logoEditor, null, index);
		logoShown = true;
	}

	/**
	 * Removes the LOGO editor.
	 */
	private void removeLogoEditor() {
		removeEditor(logoEditor);
		logoText = logoEditor.getText();
		logoEditor = null;
		logoShown = false;
	}

	/**
	 * Adds the Java editor.
	 */
	private void addJavaEditor() {
		if (javaEditor == null) {
			javaEditor = new JavaEditor();
			javaEditor.getDocument().addUndoableEditListener(this);
			DefaultInputHandler ih = (DefaultInputHandler) javaEditor.getInputHandler();
			// The Java editor's key bindings reuse the Java menu listeners, mirroring the LOGO
			// editor.
			ih.addKeyBinding("F9", javaRunAL);
			ih.addKeyBinding("C+P", javaPauseAL);
			ih.addKeyBinding("C+F2", javaTerminateAL);
		}
		javaEditor.setText(javaText);
		javaEditor.getDocument().discardAllEdits();
		int index = 0;
		if (textShown) {
			index += 1;
		}
		if (logoShown) {
			index += 1;
		}
		tabPane.insertTab(resources.getString("java"), null, javaEditor, null, index);
		javaShown = true;
	}

	/**
	 * Removes the Java editor.
	 */
	private void removeJavaEditor() {
		removeEditor(javaEditor);
		javaText = javaEditor.getText();
		javaEditor = null;
		javaShown = false;
	}

	/**
	 * Returns the selected editor component.
	 * 
	 * @return the selected editor component.
	 */
	private Editor getSelectedEditor() {
		Component c = tabPane.getSelectedComponent();
		if (c instanceof Editor) {
			return (Editor) c;
		} else {
			return null;
		}
	}

	/**
	 * Selects the editor with the specified ID.
	 * 
	 * @param editor the editor component ID.
	 */
	private void selectEditor(int editor) {
		switch (editor) {
			case TEXT_EDITOR:
				selectEditor(textEditor);
				break;
			case LOGO_EDITOR:
				selectEditor(logoEditor);
				break;
			case JAVA_EDITOR:
				selectEditor(javaEditor);
				break;
			default:
				break;
		}
	}

	/**
	 * Selects the specified editor component.
	 * 
	 * @param editor the editor component to select.
	 */
	private void selectEditor(Editor editor) {
		int n = tabPane.getTabCount();
		for (int i = 0; i < n; i++) {
			Component c = tabPane.getComponentAt(i);
			if (c instanceof Editor) {
				if (editor.equals(c)) {
					tabPane.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/**
	 * Removes the specified editor component.
	 * 
	 * @param editor the editor component to remove.
	 */
	private void removeEditor(Editor editor) {
		int n = tabPane.getTabCount();
		for (int i = 0; i < n; i++) {
			Component c = tabPane.getComponentAt(i);
			if (c instanceof Editor) {
				if (editor.equals(c)) {
					tabPane.remove(i);
					break;
				}
			}
		}
	}

	/*
	 * File dialog methods
	 */

	/**
	 * Returns the appropriate file chooser.
	 * 
	 * @param editor the editor for which to return the chooser.
	 * @return the file chooser.
	 */
	private JFileChooser getFileChooser(Editor editor) {
		// One chooser is shared by all tabs, so the last directory is kept. Only the filter
		// changes with the editor.
		if (chooser == null) {
			chooser = new JFileChooser();
			chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
		}
		ExtensionFileFilter filter;
		if (textEditor != null && textEditor.equals(editor)) {
			filter = new ExtensionFileFilter(new String[] { "txt" }, resources.getString("textFiles"));
		} else if (logoEditor != null && logoEditor.equals(editor)) {
			filter = new ExtensionFileFilter(new String[] { "lgo", "logo" }, resources.getString("logoFiles"));
		} else if (javaEditor != null && javaEditor.equals(editor)) {
			filter = new ExtensionFileFilter(new String[] { "java" }, resources.getString("javaFiles"));
		} else {
			filter = new ExtensionFileFilter();
		}
		chooser.setFileFilter(filter);
		return chooser;
	}

	/**
	 * Returns the appropriate file chooser.
	 * 
	 * @return the file chooser.
	 */
	private JFileChooser getFileChooser() {
		return getFileChooser(getSelectedEditor());
	}

	/*
	 * File menu
	 */

	/**
	 * New menu item callback.
	 */
	private void newFile() {
		open(null);
	}

	/**
	 * Open menu item callback.
	 */
	private void open() {
		// Open, Save As and Print run on worker threads. These flags stop a second click from
		// starting a second dialog while the first is open.
		if (fileDialogShown) {
			return;
		}
		setWaitCursor();
		fileDialogShown = true;
		JFileChooser chooser = getFileChooser();
		int retVal = chooser.showOpenDialog(this);
		if (retVal == JFileChooser.APPROVE_OPTION) {
			chooser.setCurrentDirectory(chooser.getCurrentDirectory());
			String file = chooser.getSelectedFile().getAbsolutePath();
			open(file);
		}
		fileDialogShown = false;
		setNormalCursor();
	}

	/**
	 * Save as menu item callback.
	 */
	private void saveAs() {
		if (fileDialogShown) {
			return;
		}
		setWaitCursor();
		fileDialogShown = true;
		Editor e = getSelectedEditor();
		if (e == null) {
			fileDialogShown = false;
			setNormalCursor();
			return;
		}
		JFileChooser chooser = getFileChooser();
		int retVal = chooser.showSaveDialog(this);
		if (retVal == JFileChooser.APPROVE_OPTION) {
			chooser.setCurrentDirectory(chooser.getCurrentDirectory());
			String file = addExtension(chooser.getSelectedFile().getAbsolutePath());
			save(e, file);
		}
		fileDialogShown = false;
		setNormalCursor();
	}

	/**
	 * Adds the appropriate extension to the file, if the file has no extension.
	 * 
	 * @param file the file.
	 * @return the new file name.
	 */
	private String addExtension(String file) {
		// Only the last path component is checked. Any dot counts as an extension, so "my.v2"
		// stays unchanged while "demo" in the LOGO tab becomes "demo.lgo".
		if (!(new File(file)).getName().contains(".")) {
			Editor e = getSelectedEditor();
			String extension;
			if (e.equals(textEditor)) {
				extension = ".txt";
			} else if (e.equals(logoEditor)) {
				extension = ".lgo";
			} else if (e.equals(javaEditor)) {
				extension = ".java";
			} else {
				extension = "";
			}
			return file + extension;
		} else {
			return file;
		}
	}

	/**
	 * Save menu item callback.
	 */
	private void save() {
		Editor e = getSelectedEditor();
		if (e == null) {
			return;
		}
		String file = null;
		if (e.equals(textEditor)) {
			file = textFile;
		} else if (e.equals(logoEditor)) {
			file = logoFileName;
		} else if (e.equals(javaEditor)) {
			file = javaFileName;
		}
		if (file != null) {
			save(e, file);
		} else {
			saveAs();
		}
	}

	/**
	 * Save a file.
	 * 
	 * @param editor the saved editor window.
	 * @param file the name of the file to save.
	 */
	private void save(Editor editor, String file) {
		try {
			// The text is written with the platform default encoding, and open() decodes with the
			// same default.
			ByteArrayInputStream bis = new ByteArrayInputStream(editor.getText().getBytes());
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			byte[] buffer = new byte[512];
			int count;
			while ((count = bis.read(buffer, 0, buffer.length)) >= 0) {
				bos.write(buffer, 0, count);
			}
			bos.close();
			bis.close();
			// The path is remembered for plain Save only when the write succeeds. The cached text
			// below is refreshed either way.
			addRecent(file, true);
			if (editor.equals(textEditor)) {
				textFile = file;
			} else if (editor.equals(logoEditor)) {
				logoFileName = file;
			} else if (editor.equals(javaEditor)) {
				javaFileName = file;
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			JOptionPane.showMessageDialog(this, ioe.getMessage(), resources.getString("error"),
					JOptionPane.ERROR_MESSAGE);
		}
		if (editor.equals(textEditor)) {
			textText = textEditor.getText();
		} else if (editor.equals(logoEditor)) {
			logoText = logoEditor.getText();
		} else if (editor.equals(javaEditor)) {
			javaText = javaEditor.getText();
		}
	}

	/**
	 * Open a file.
	 * 
	 * @param file the file to open.
	 */
	private void open(String file) {
		Editor ed = getSelectedEditor();
		if (ed == null) {
			return;
		}
		if (ed.equals(textEditor)) {
			textFile = file;
		} else if (ed.equals(logoEditor)) {
			logoFileName = file;
		} else if (ed.equals(javaEditor)) {
			javaFileName = file;
		}
		// A null file means New. The path is cleared, so the next Save asks for a name, and the
		// tab gets its default content.
		if (file == null) {
			if (ed.equals(textEditor)) {
				ed.setText(resources.getString("notes"));
			} else if (ed.equals(logoEditor)) {
				ed.setText("");
			} else if (ed.equals(javaEditor)) {
				ed.setText("Program test;\nbegin\nend.");
			}
			return;
		}
		try {
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
			ByteArrayOutputStream bos = new ByteArrayOutputStream(bis.available());
			byte[] buffer = new byte[512];
			int count;
			while ((count = bis.read(buffer, 0, buffer.length)) >= 0) {
				bos.write(buffer, 0, count);
			}
			bos.close();
			bis.close();
			ed.setText(bos.toString());
			// After loading, the caret goes to the top and the undo history is dropped, so the
			// load itself cannot be undone.
			ed.setCaretPosition(0);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			JOptionPane.showMessageDialog(this, ioe.getMessage(), resources.getString("error"),
					JOptionPane.ERROR_MESSAGE);
		}
		ed.getDocument().discardAllEdits();
		addRecent(file, true);
	}

	/**
	 * Adds a file to the recent files menu.
	 * 
	 * @param file the file to add.
	 * @param updatePrefs <code>true</code> to update the preferences.
	 */
	private void addRecent(String file, boolean updatePrefs) {
		if (file == null) {
			return;
		}
		// A file already in the list moves to the top without adding an entry. In that case
		// preferences are not saved.
		int n = recentMenu.getItemCount();
		for (int i = 0; i < n; i++) {
			JMenuItem item = recentMenu.getItem(i);
			String name = item.getText();
			if (file.equals(name)) {
				recentMenu.remove(i);
				recentMenu.add(item, 0);
				return;
			}
		}
		// The list holds at most MAX_HISTORY (5) entries. When it is full, the bottom entry, the
		// oldest, is dropped.
		if (n >= MAX_HISTORY) {
			recentMenu.remove(n - 1);
		}
		Action action = new AbstractAction(file) {
			static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// The item reopens the path stored as its label, into whichever editor tab is
				// selected at the time.
				open((String) getValue(NAME));
			}
		};
		action.setEnabled(true);
		recentMenu.add(new JMenuItem(action), 0);
		if (updatePrefs) {
			savePreferences();
		}
	}

	/**
	 * Saves preferences.
	 */
	private void savePreferences() {
		try {
			Preferences prefs = Preferences.userNodeForPackage(MLEditor.class);
			Preferences recent = prefs.node(PREFS_RECENT_FILES);
			// The node is cleared before rewriting, so entries beyond the current menu count do
			// not survive. File0 is the top item.
			recent.clear();
			int n = recentMenu.getItemCount();
			for (int i = 0; i < n; i++) {
				JMenuItem item = recentMenu.getItem(i);
				String name = item.getText();
				recent.put(PREFS_FILE + i, name);
			}
			Preferences text = prefs.node(PREFS_TEXT);
			text.putBoolean(PREFS_VISIBLE, textShown);
			Preferences logo = prefs.node(PREFS_LOGO);
			logo.putBoolean(PREFS_VISIBLE, logoShown);
			Preferences javaPrefs = prefs.node(PREFS_JAVA);
			javaPrefs.putBoolean(PREFS_VISIBLE, javaShown);
			prefs.putBoolean(PREFS_CONSOLE_VISIBLE, consoleItem.isSelected());
			Component selected = getSelectedEditor();
			// NO_EDITOR is stored when no tab is selected. selectEditor(int) ignores it on the
			// next start.
			int edID = NO_EDITOR;
			if (selected != null) {
				if (selected.equals(textEditor)) {
					edID = TEXT_EDITOR;
				} else if (selected.equals(logoEditor)) {
					edID = LOGO_EDITOR;
				} else if (selected.equals(javaEditor)) {
					edID = JAVA_EDITOR;
				}
			}
			prefs.putInt(PREFS_SELECTED_EDITOR, edID);
			// The 3D scene, the console and the enclosing frame must all exist here. This is why
			// the initial addRecent calls skip saving.
			Rectangle r = ml3d.getBounds();
			prefs.put(PREFS_3DSCENE_BOUNDS, rectToString(r));
			r = console.getBounds();
			prefs.put(PREFS_CONSOLE_BOUNDS, rectToString(r));
			r = SwingUtilities.getAncestorOfClass(Frame.class, this).getBounds();
			prefs.put(PREFS_EDITOR_BOUNDS, rectToString(r));
			prefs.sync();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts bounds to string.
	 * 
	 * @param r the bounds.
	 * @return the bounds as a string.
	 */
	private String rectToString(Rectangle r) {
		// For example, new Rectangle(10, 20, 640, 480) becomes "10,20,640,480". stringToRect
		// expects exactly this order.
		return r.x + "," + r.y + "," + r.width + "," + r.height;
	}

	/**
	 * Converts a string to bounds.
	 * 
	 * @param s the bounds as a string.
	 * @return the bounds.
	 */
	private Rectangle stringToRect(String s) {
		if (s != null) {
			StringTokenizer tokens = new StringTokenizer(s, ",");
			return new Rectangle(Integer.parseInt(tokens.nextToken()), Integer.parseInt(tokens.nextToken()),
					Integer.parseInt(tokens.nextToken()), Integer.parseInt(tokens.nextToken()));
		} else {
			return null;
		}
	}

	/**
	 * Print menu item callback.
	 */
	private void print() {
		if (printing) {
			return;
		}
		setWaitCursor();
		printing = true;
		Editor e = getSelectedEditor();
		// A selected tab that is not an editor prints nothing. The printing flag blocks re-entry
		// from another worker.
		if (e != null) {
			e.print();
		}
		printing = false;
		setNormalCursor();
	}

	/**
	 * Page setup menu item callback.
	 */
	private void pageSetup() {
	}

	/**
	 * Exit menu item callback.
	 * 
	 * @param dialogOwner the dialog owner.
	 */
	private void exit(Component dialogOwner) {
		if (exitAllowed) {
			// Exit asks for confirmation only when exiting is allowed. When it is not, the request
			// is ignored entirely.
			int yn = JOptionPane.showConfirmDialog(dialogOwner, resources.getString("confirmExit"), resources
					.getString("confirm"), JOptionPane.YES_NO_OPTION);
			if (yn == JOptionPane.YES_OPTION) {
				savePreferences();
				// The folder is emptied but kept. Preferences are saved first, while every window
				// still exists.
				clear(classFolder);
				System.exit(0);
			}
		}
	}

	/*
	 * Edit menu
	 */

	/**
	 * Undo menu item callback.
	 */
	private void undo() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.getDocument().undo();
		}
	}

	/**
	 * Redo menu item callback.
	 */
	private void redo() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.getDocument().redo();
		}
	}

	/**
	 * Delete menu item callback.
	 */
	private void delete() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.setSelectedText("");
		}
	}

	/**
	 * Cut menu item callback.
	 */
	private void cut() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.cut();
		}
	}

	/**
	 * Copy menu item callback.
	 */
	private void copy() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.copy();
		}
	}

	/**
	 * Paste menu item callback.
	 */
	private void paste() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.paste();
		}
	}

	/**
	 * Select all menu item callback.
	 */
	private void selectAll() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.selectAll();
		}
	}

	/*
	 * Search menu
	 */

	/**
	 * Find menu item callback.
	 */
	private void find() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.find();
		}
	}

	/**
	 * Replace menu item callback.
	 */
	private void replace() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.replace();
		}
	}

	/**
	 * Find next menu item callback.
	 */
	private void findNext() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.findNext();
		}
	}

	/**
	 * Go to menu item callback.
	 */
	private void gotoLine() {
		Editor e = getSelectedEditor();
		if (e != null) {
			e.gotoLine();
		}
	}

	/*
	 * View menu
	 */

	/**
	 * Reset 3D view menu item callback.
	 */
	private void reset3DView() {
	}

	/**
	 * Syntax highlighting menu item callback.
	 * 
	 * @param enable <code>true</code> to enable syntax highlighting.
	 */
	private void syntaxHighlighting(boolean enable) {
	}

	/**
	 * Word wrapping menu item callback.
	 * 
	 * @param enable <code>true</code> to enable word wrapping.
	 */
	private void wordWrapping(boolean enable) {
	}

	/**
	 * Special characters menu item callback.
	 * 
	 * @param enable <code>true</code> to enable special characters.
	 */
	private void specialCharacters(boolean enable) {
	}

	/**
	 * Font menu item callback.
	 */
	private void font() {
	}

	/**
	 * 3D window menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the 3D window.
	 */
	private void _3DWindow(boolean enable) {
	}

	/**
	 * Console menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the console.
	 */
	private void console(boolean enable) {
		console.setVisible(enable);
	}

	/**
	 * Script editor menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the script editor.
	 */
	private void scriptEditor(boolean enable) {
	}

	/**
	 * Text menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the Text editor.
	 */
	private void text(boolean enable) {
		if (enable) {
			addTextEditor();
		} else {
			removeTextEditor();
		}
	}

	/**
	 * LOGO menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the LOGO editor.
	 */
	private void logo(boolean enable) {
		if (enable) {
			addLogoEditor();
		} else {
			removeLogoEditor();
		}
	}

	/**
	 * Java menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the Java editor.
	 */
	private void java(boolean enable) {
		if (enable) {
			addJavaEditor();
		} else {
			removeJavaEditor();
		}
	}

	/*
	 * LOGO menu
	 */

	/**
	 * Syntax check logo menu item callback.
	 */
	private void logoSyntaxCheck() {
		synchronized (this) {
			if (compiling) {
				return;
			}
			compiling = true;
		}
		setWaitCursor();
		clearMessages();
		logoCompile(false);
		compiling = false;
		setNormalCursor();
	}

	/**
	 * Compiles the LOGO script.
	 * 
	 * @param useSelection <code>true</code> to compile only the selected text.
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	private boolean logoCompile(boolean useSelection) {
		if (useSelection) {
			return partialCompile();
		} else {
			return fullCompile();
		}
	}

	/**
	 * Full LOGO compilation.
	 * 
	 * @return <code>true</code> if the compilation was successful.
	 */
	private boolean fullCompile() {
		// Element 0 of the result is the generated Java lines and element 2 is the class name.
		// Element 1 is not used here.
		TStringList lines = new TStringList();
		lines.setText(getLogoScript());
		String text;
		try {
			String sep = System.getProperty("file.separator");
			ArrayList<Object> result = TJavaProducer.logo2java(lines, "scripts" + sep + "Logo" + sep);
			lines = (TStringList) result.get(0);
			setGeneratedClassName((String) result.get(2));
			// The shown Java is about to be replaced, so the user may first save edits made since
			// it was last loaded, saved or generated.
			checkJavaForModifications();
			text = lines.getText();
			if (javaShown) {
				javaEditor.setText(text);
				javaEditor.getDocument().discardAllEdits();
			} else {
				javaText = text;
			}
			writeMessage(resources.getString("successfulCompilation"));
			return true;
		} catch (EParserException e) {
			// A parse error replaces the message area text, in the " (line:column" form that
			// isLogoError recognises.
			messageArea.setText(e.getMessage());
			return false;
		}
	}

	/**
	 * Partial LOGO compilation.
	 * 
	 * @return <code>true</code> if the compilation was successful.
	 */
	private boolean partialCompile() {
		try {
			TStringList lines = new TStringList();
			lines.setText(getLogoScript());
			String sep = System.getProperty("file.separator");
			// Two passes. The whole script is translated with the flags (true, false), and that
			// output, minus its last line, is kept. The selection alone is then translated with
			// (false, true), and only its lines from "public Object init" onward are appended. The
			// class name comes from the first pass.
			ArrayList<Object> result = TJavaProducer.logo2java(lines, "scripts" + sep + "Logo" + sep, true, false);
			TStringList functions = (TStringList) result.get(0);
			setGeneratedClassName((String) result.get(2));
			lines.setText(getSelectedLogoScript());
			result = TJavaProducer.logo2java(lines, "scripts" + sep + "Logo" + sep, false, true);
			TStringList main = (TStringList) result.get(0);
			StringBuffer sb = new StringBuffer();
			// The first pass's final line is skipped, so the lines of the second pass follow
			// directly after the first pass's other lines.
			int n = functions.size() - 1;
			for (int i = 0; i < n; i++) {
				sb.append((String) functions.get(i));
				sb.append('\n');
			}
			n = main.size();
			int start = 0;
			// If no line starts with "public Object init", start ends at n - 1 and only the last
			// line of the second pass is appended.
			for (int i = 0; i < n; i++) {
				start = i;
				String s = (String) main.get(i);
				if (s.trim().startsWith("public Object init")) {
					break;
				}
			}
			for (int i = start; i < n; i++) {
				sb.append((String) main.get(i));
				sb.append('\n');
			}
			checkJavaForModifications();
			String text = sb.toString();
			if (javaShown) {
				javaEditor.setText(text);
				javaEditor.getDocument().discardAllEdits();
			} else {
				javaText = text;
			}
			writeMessage(resources.getString("successfulCompilation"));
			return true;
		} catch (EParserException e) {
			messageArea.setText(e.getMessage());
			return false;
		}
	}

	/**
	 * Returns the name of the generated class.
	 * 
	 * @return the name of the generated class.
	 */
	private String getGeneratedClassName() {
		return generatedClassName;
	}

	/**
	 * Sets the name of the generated class.
	 * 
	 * @param name the name of the generated class.
	 */
	private void setGeneratedClassName(String name) {
		generatedClassName = name;
	}

	/**
	 * Returns the class loader.
	 * 
	 * @return the class loader.
	 */
	private MLClassLoader getClassLoader() {
		if (classLoader == null) {
			classLoader = new MLClassLoader(getClass().getClassLoader());
		}
		return classLoader;
	}

	/**
	 * Checks the Java source for unsaved modifications and offers to save them.
	 */
	private void checkJavaForModifications() {
		if (javaShown) {
			boolean cursorChanged = setWaitCursor();
			// javaText caches the last loaded, saved or generated Java text, so any difference
			// means unsaved edits.
			if (!javaEditor.getText().equals(javaText)) {
				String message = MessageFormat.format(resources.getString("notStored"), new Object[] { resources
						.getString("java") });
				int yn = JOptionPane.showConfirmDialog(this, message, resources.getString("java"),
						JOptionPane.YES_NO_OPTION);
				if (yn == JOptionPane.YES_OPTION) {
					JFileChooser chooser = getFileChooser(javaEditor);
					int retVal = chooser.showSaveDialog(this);
					if (retVal == JFileChooser.APPROVE_OPTION) {
						chooser.setCurrentDirectory(chooser.getCurrentDirectory());
						String file = chooser.getSelectedFile().getAbsolutePath();
						if (!(new File(file)).getName().contains(".")) {
							file += ".java";
						}
						save(javaEditor, file);
						javaText = javaEditor.getText();
					}
				}
				// The cursor is restored only if this call set it. A caller that already shows the
				// wait cursor keeps it.
				if (cursorChanged) {
					setNormalCursor();
				}
			}
		}
	}

	/**
	 * Run LOGO menu item callback.
	 * 
	 * @param runCommand <code>true</code> to execute only the selected text.
	 */
	private void logoRun(boolean runCommand) {
		synchronized (this) {
			if (compiling) {
				return;
			}
			compiling = true;
		}
		setWaitCursor();
		// Any running program is stopped before compiling, so the new program replaces it rather
		// than running next to it.
		stopScript(false);
		clearMessages();
		if (logoCompile(runCommand)) {
			executeJava(false);
		} else {
			// When compilation fails executeJava is never called, so the cursor is restored here.
			setNormalCursor();
		}
		compiling = false;
	}

	/**
	 * Returns the LOGO script.
	 * 
	 * @return the LOGO script.
	 */
	private String getLogoScript() {
		String text;
		if (logoEditor != null) {
			text = logoEditor.getText();
		} else {
			text = logoText;
		}
		return text;
	}

	/**
	 * Returns the selected LOGO script, or the line at the caret if nothing is
	 * selected.
	 * 
	 * @return the selected LOGO script.
	 */
	private String getSelectedLogoScript() {
		String text;
		if (logoEditor != null) {
			text = logoEditor.getSelectedText();
		} else {
			text = logoText;
		}
		// With no selection, the text is the single line holding the caret. For "fd 10\nrt 90\n"
		// with the caret at 8, start backs up to the newline at 5 and moves past it to 6, and end
		// stops at the newline at 11, giving "rt 90".
		if (text == null) {
			int pos = logoEditor.getCaretPosition();
			Document doc = logoEditor.getDocument();
			try {
				int start = pos;
				int size = doc.getLength();
				if (start > 0) {
					do {
						start--;
						// Reaching offset 0 stops the walk without finding a newline, so the first
						// line starts at 0 and is not advanced by one.
						if (start == 0) {
							break;
						}
					} while (!doc.getText(start, 1).equals("\n"));
					if (start > 0) {
						start++;
					}
				}
				int end = pos;
				while (end < size) {
					if (doc.getText(end, 1).equals("\n")) {
						break;
					}
					end++;
				}
				text = doc.getText(start, end - start);
			} catch (BadLocationException e) {
				text = "";
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Show trace info menu item callback.
	 */
	private void showTraceInfo() {
	}

	/**
	 * LOGO Pause menu item callback.
	 * 
	 * @param pause <code>true</code> to pause.
	 */
	private void logoPause(boolean pause) {
		// LOGO Pause, Terminate and Clear Variables use the same program control as the Java
		// items, because LOGO runs as generated Java.
		javaPause(pause);
	}

	/**
	 * Terminate LOGO menu item callback.
	 */
	private void logoTerminate() {
		stopScript(false);
	}

	/**
	 * Clear variables LOGO menu item callback.
	 */
	private void logoClearVariables() {
		javaClearVariables();
	}

	/**
	 * Format LOGO code menu item callback.
	 */
	private void formatCode() {
		// Formatting replaces the whole script and drops its undo history, hence the confirmation.
		// On a parse error the script is left as it was.
		int yn = JOptionPane.showConfirmDialog(this, resources.getString("formatWarning"),
				resources.getString("logo"), JOptionPane.YES_NO_OPTION);
		if (yn == JOptionPane.YES_OPTION) {
			TStringList lines = new TStringList();
			lines.setText(getLogoScript());
			clearMessages();
			ArrayList<Object> result;
			try {
				String sep = System.getProperty("file.separator");
				result = TLogoProducer.logo2logo(lines, "scripts" + sep + "Logo" + sep);
			} catch (Exception e) {
				writeMessage(e.getMessage());
				return;
			}
			lines = (TStringList) result.get(0);
			String text = lines.getText();
			if (logoShown) {
				logoEditor.setText(text);
				logoEditor.getDocument().discardAllEdits();
			} else {
				logoText = text;
			}
		}
	}

	/**
	 * Variable Editor menu item callback.
	 */
	private void variableEditor() {
	}

	/**
	 * Explore scripts menu item callback.
	 */
	private void logoExploreScripts() {
	}

	/*
	 * Java menu
	 */

	/**
	 * Syntax check Java menu item callback.
	 */
	private void javaSyntaxCheck() {
		synchronized (this) {
			if (compiling) {
				return;
			}
			compiling = true;
		}
		setWaitCursor();
		clearMessages();
		updateClassName();
		executeJava(true);
		compiling = false;
	}

	/**
	 * Decompile menu item callback.
	 */
	private void decompile() {
	}

	/**
	 * Clears the contents of the message area.
	 */
	private void clearMessages() {
		messageArea.setText("");
	}

	/**
	 * Writes a message to the message area.
	 * 
	 * @param message the message.
	 */
	private void writeMessage(String message) {
		messageArea.append(message);
		messageArea.append("\n");
	}

	/**
	 * Writes a stack trace to the message area.
	 * 
	 * @param th the thrown object.
	 */
	public void writeStackTrace(Throwable th) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(bos);
		th.printStackTrace(pw);
		pw.close();
		messageArea.append(bos.toString());
	}

	/**
	 * Run Java menu item callback.
	 */
	private void javaRun() {
		synchronized (this) {
			if (compiling) {
				return;
			}
			compiling = true;
		}
		setWaitCursor();
		stopScript(false);
		messageArea.setText("");
		updateClassName();
		executeJava(false);
		compiling = false;
	}

	/**
	 * Updates the class name in the Java source.
	 */
	private void updateClassName() {
		// A new name on every run, for example "ML" plus the hex of 1000000 ms, which gives
		// "MLf4240". The reused class loader is therefore asked for a class name it has not loaded
		// before.
		String name = "ML" + Long.toHexString(System.currentTimeMillis());
		setGeneratedClassName(name);
		int caret = 0;
		String text;
		if (javaShown) {
			text = javaEditor.getText();
			caret = javaEditor.getCaretPosition();
		} else {
			text = javaText;
		}
		// Only the first "public class <name>" declaration is renamed. Source with no such
		// declaration is left unchanged, and the compiled class will not match the generated name.
		text = text.replaceFirst("public\\s++class\\s++[A-Za-z0-9_]*", "public class " + name);
		if (javaShown) {
			javaEditor.setText(text);
			// setText moves the caret, so the caret is put back where the user left it.
			javaEditor.setCaretPosition(caret);
		} else {
			javaText = text;
		}
	}

	/**
	 * Executes the Java code.
	 * 
	 * @param compileOnly <code>true</code> to only compile the Java code but not
	 *            execute it.
	 */
	private void executeJava(boolean compileOnly) {
		// The variance tool is built from the previous generatedClass and generatedProgram, so it
		// is dropped before those are replaced.
		if (varianceTool != null) {
			varianceTool.dispose();
		}
		javaFile = null;
		classFile = null;
		try {
			String text;
			if (javaShown) {
				text = javaEditor.getText();
			} else {
				text = javaText;
			}
			// An empty source compiles nothing. The wait cursor is restored here because the
			// normal path restores it only after compiling.
			if (text.length() == 0) {
				setNormalCursor();
				return;
			}
			javaFile = new File(classFolder, getGeneratedClassName() + ".java");
			if (javaFile.exists()) {
				javaFile.delete();
			}
			FileOutputStream fos = new FileOutputStream(javaFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			byte[] bytes = text.getBytes();
			bos.write(bytes, 0, bytes.length);
			bos.close();
		} catch (IOException e) {
			writeMessage(e.getMessage());
			e.printStackTrace();
			setNormalCursor();
			return;
		}
		String javaFilePath = javaFile.getAbsolutePath();
		String[] args = new String[] { "-1.5", "-nowarn", "-classpath", getFixedClassPath(), javaFilePath };
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter out = new PrintWriter(baos);
		// The compiler writes its diagnostics to the PrintWriter given here, and on failure that
		// text goes verbatim into the message area. isJavaError reads error blocks from that text:
		// each block is bounded by "----------" lines, has a " (at line N)" line, and has a line
		// holding a '^' marker.
		boolean ok = (new Main(out, out, false)).compile(args);
		setNormalCursor();
		out.close();
		// The class file is expected next to the source in classFolder, under the same name.
		// deleteTemporaryFiles removes both.
		classFile = new File(javaFilePath.replace(".java", ".class"));
		if (!ok) {
			writeMessage(baos.toString());
			return;
		}
		if (compileOnly) {
			writeMessage(resources.getString("successfulCompilation"));
			return;
		}
		MLClassLoader loader = getClassLoader();
		try {
			// The class must have a public no-argument constructor and be an MLProgram. If not,
			// the exception lands in the catch below, generatedClass is reset, and the stack trace
			// is shown.
			generatedClass = loader.loadClass(getGeneratedClassName());
			Constructor constr = generatedClass.getConstructor();
			generatedProgram = (MLProgram) constr.newInstance();
			writeMessage(resources.getString("successfulExecution"));
			javaPauseItem.setEnabled(true);
			logoPauseItem.setEnabled(true);
			logoTerminateItem.setEnabled(true);
			javaTerminateItem.setEnabled(true);
			// The thread-mode item is disabled while a program runs, so mode cannot change between
			// starting and stopping. The cleanup re-enables it.
			tiThreadItem.setEnabled(false);
			final Runnable cleanup = new Runnable() {
				public void run() {
					logoTerminateItem.setEnabled(false);
					javaTerminateItem.setEnabled(false);
					javaPauseItem.setSelected(false);
					logoPauseItem.setSelected(false);
					tiThreadItem.setEnabled(true);
					deleteTemporaryFiles();
				}
			};
			// In TI thread mode the program is handed to MLApp together with the cleanup. In
			// own-thread mode init() runs on a separate thread, and MLApp receives only the
			// cleanup once init() returns or throws.
			if (mode == TI_THREAD) {
				MLApp.getInstance().setMLProgram(generatedProgram, cleanup);
			} else {
				initThread = new Thread() {
					public void run() {
						Throwable thrown = null;
						try {
							generatedProgram.init();
						} catch (Throwable th) {
							thrown = th;
						}
						boolean callbacksEnabled = LogoRuntime.callbacksEnabled;
						// Callbacks are switched on only around setMLProgram and then restored, so
						// own-thread mode keeps callbacks off for the program itself.
						LogoRuntime.callbacksEnabled = true;
						MLApp.getInstance().setMLProgram(null, cleanup);
						LogoRuntime.callbacksEnabled = callbacksEnabled;
						// ThreadDeath is what stopScriptOwnThread's Thread.stop raises in this
						// thread, so a user termination is not reported as an error.
						if (thrown != null && (!(thrown instanceof ThreadDeath))) {
							thrown.printStackTrace();
							JOptionPane.showMessageDialog(MLEditor.this, LogoRuntime.getMessage(thrown), resources
									.getString("error"), JOptionPane.ERROR_MESSAGE);
						}
					}
				};
				initThread.setName("Main LOGO program");
				initThread.start();
			}
		} catch (Exception e) {
			generatedClass = null;
			writeStackTrace(e);
		}
	}

	/**
	 * Pauses script execution.
	 */
	private void pauseScript() {
		if (ml3d != null) {
			// The init thread is suspended before the scene and resumed before it. Both pause
			// check boxes are kept in step.
			if (initThread != null) {
				initThread.suspend();
			}
			ml3d.suspend();
			javaPauseItem.setSelected(true);
			logoPauseItem.setSelected(true);
		}
	}

	/**
	 * Resumes script execution.
	 */
	private void resumeScript() {
		if (ml3d != null) {
			if (initThread != null) {
				initThread.resume();
			}
			javaPauseItem.setSelected(false);
			logoPauseItem.setSelected(false);
			ml3d.resume();
		}
	}

	/**
	 * Stops script execution.
	 * 
	 * @param resetAfter <code>true</code> to reset the scene after execution.
	 */
	private void stopScript(boolean resetAfter) {
		if (mode == TI_THREAD) {
			stopScriptTIThread(resetAfter);
		} else {
			stopScriptOwnThread(resetAfter);
		}
	}

	/**
	 * Stops script execution in TI thread mode.
	 * 
	 * @param resetAfter <code>true</code> to reset the scene after execution.
	 */
	private void stopScriptTIThread(boolean resetAfter) {
		if (ml3d != null) {
			// A paused program is resumed first, so that stopping and resetting do not act on a
			// suspended thread or scene.
			resumeScript();
			try {
				MLApp.getInstance().setMLProgram(null, null);
				if (resetAfter) {
					// During a reset, 3D execution is switched off, and the code waits 2000 times
					// TI.iFrq() milliseconds before doReset runs. For example, iFrq() = 0.5 gives
					// a 1000 ms wait. Execution is switched back on afterwards.
					TI.i3ImpactIsExecutingSet(false);
					try {
						Thread.sleep((long) (2000f * TI.iFrq()));
					} catch (InterruptedException e) {
						// doesn't matter
					}
					doReset();
					TI.i3ImpactIsExecutingSet(true);
				}
				javaPauseItem.setSelected(false);
				logoPauseItem.setSelected(false);
				javaPauseItem.setEnabled(false);
				logoPauseItem.setEnabled(false);
				logoTerminateItem.setEnabled(false);
				javaTerminateItem.setEnabled(false);
				tiThreadItem.setEnabled(true);
				deleteTemporaryFiles();
			} catch (Throwable e) {
				// doesn't matter
			}
		}
	}

	/**
	 * Stops script execution in own thread mode.
	 * 
	 * @param resetAfter <code>true</code> to reset the scene after execution.
	 */
	private void stopScriptOwnThread(boolean resetAfter) {
		if (initThread != null) {
			// The thread is killed only while alive, and the reference is cleared only in that
			// case.
			if (initThread.isAlive()) {
				initThread.stop();
				initThread = null;
			}
		}
		// The TI-thread stop path runs with callbacks on, and the previous setting is then
		// restored.
		boolean callbacksEnabled = LogoRuntime.callbacksEnabled;
		LogoRuntime.callbacksEnabled = true;
		stopScriptTIThread(resetAfter);
		LogoRuntime.callbacksEnabled = callbacksEnabled;
	}

	/**
	 * Deletes temporary files.
	 */
	private void deleteTemporaryFiles() {
		// This runs from the cleanup or from a stop. Both the generated source and the class file
		// are removed once the program ends.
		if (javaFile.exists()) {
			javaFile.delete();
		}
		if (classFile.exists()) {
			classFile.delete();
		}
	}

	/**
	 * Returns the class path of the running program with its entries converted
	 * to absolute paths, for use by the compiler.
	 * 
	 * @return the fixed compilation class path.
	 */
	private String getFixedClassPath() {
		if (fixedClassPath == null) {
			String classPath = System.getProperty("java.class.path");
			String sep = System.getProperty("path.separator");
			// Entries are split on ';' and rejoined with the platform path separator, each made
			// absolute against the working directory. For example, "lib\a.jar;bin" under C:\ml
			// gives "C:\ml\lib\a.jar;C:\ml\bin". The result is computed once and cached.
			StringTokenizer tokens = new StringTokenizer(classPath, ";");
			StringBuilder sb = new StringBuilder();
			boolean empty = true;
			while (tokens.hasMoreTokens()) {
				if (!empty) {
					sb.append(sep);
				} else {
					empty = false;
				}
				sb.append((new File(tokens.nextToken())).getAbsolutePath());
			}
			fixedClassPath = sb.toString();
		}
		return fixedClassPath;
	}

	/**
	 * Use TI thread menu item callback.
	 * 
	 * @param enable <code>true</code> to enable the TI thread feature.
	 */
	private void useTIThread(boolean enable) {
		if (enable) {
			// Mode and LogoRuntime.callbacksEnabled always change together: TI thread means
			// callbacks on, own thread means callbacks off.
			mode = TI_THREAD;
			LogoRuntime.callbacksEnabled = true;
		} else {
			mode = OWN_THREAD;
			LogoRuntime.callbacksEnabled = false;
		}
	}

	/**
	 * Step over menu item callback.
	 */
	private void stepOver() {
	}

	/**
	 * Step into menu item callback.
	 */
	private void stepInto() {
	}

	/**
	 * Java pause menu item callback.
	 * 
	 * @param pause <code>true</code> to pause execution.
	 */
	private void javaPause(boolean pause) {
		if (pause) {
			pauseScript();
		} else {
			resumeScript();
		}
	}

	/**
	 * Java terminate menu item callback.
	 */
	private void javaTerminate() {
		stopScript(false);
	}

	/**
	 * Clear variables menu item callback.
	 */
	private void javaClearVariables() {
		// Clear Variables stops the program and also resets the scene.
		stopScript(true);
	}

	/**
	 * Explore scripts menu item callback.
	 */
	private void javaExploreScripts() {
	}

	/*
	 * Tools menu
	 */

	/**
	 * Screen shot menu item callback.
	 */
	private void screenshot() {
	}

	/**
	 * Calculator menu item callback.
	 */
	private void calculator() {
	}

	/**
	 * Write menu item callback.
	 */
	private void write() {
	}

	/**
	 * Paint menu item callback.
	 */
	private void paint() {
	}

	/**
	 * Excel menu item callback.
	 */
	private void excel() {
	}

	/**
	 * Word menu item callback.
	 */
	private void word() {
	}

	/**
	 * Explore media menu item callback.
	 */
	private void exploreMedia() {
	}

	/**
	 * Explore files menu item callback.
	 */
	private void exploreFiles() {
	}

	/**
	 * Explore web menu item callback.
	 */
	private void exploreWeb() {
	}

	/*
	 * Help menu
	 */

	/**
	 * About menu item callback.
	 */
	private void about() {
		String message = MessageFormat.format(resources.getString("aboutMLText"), new Object[] { version });
		JOptionPane.showMessageDialog(this, message, resources.getString("aboutML"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Show tip of the day menu item callback.
	 */
	private void showTipOfTheDay() {
	}

	/**
	 * Generate menu help menu item callback.
	 */
	private void generateMenuHelp() {
	}

	/**
	 * Explore help files menu item callback.
	 */
	private void exploreHelpFiles() {
	}

	/**
	 * Send feedback menu item callback.
	 */
	private void sendFeedback() {
	}

	/**
	 * System info menu item callback.
	 */
	private void systemInfo() {
	}

	/**
	 * Clear recent files history menu item callback.
	 */
	private void clearRecentFilesHistory() {
		try {
			Preferences prefs = Preferences.userNodeForPackage(MLEditor.class);
			prefs = prefs.node(PREFS_RECENT_FILES);
			prefs.clear();
			prefs.sync();
			// The menu is emptied and all preferences are written again, which stores an empty
			// recent list.
			recentMenu.removeAll();
			savePreferences();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Other methods.
	 */

	/**
	 * Called when a document change occurs.
	 * 
	 * @param e the undoable edit event.
	 */
	public void undoableEditHappened(UndoableEditEvent e) {
		// Every editor's document is a SyntaxDocument, so this cast holds for all sources
		// registered in add*Editor.
		SyntaxDocument source = (SyntaxDocument) e.getSource();
		updateUndo(source);
	}

	/**
	 * Updates the undo and redo menu items.
	 * 
	 * @param source the document.
	 */
	private void updateUndo(SyntaxDocument source) {
		Editor ed = getSelectedEditor();
		SyntaxDocument doc;
		if (ed != null) {
			doc = ed.getDocument();
		} else {
			doc = null;
		}
		// Only the selected tab's document drives the menu items. Edits in a tab that is not
		// selected leave Undo and Redo unchanged.
		if (source.equals(doc)) {
			undoItem.setEnabled(source.canUndo());
			redoItem.setEnabled(source.canRedo());
		}
	}

	/**
	 * Clears the contents of a directory.
	 * 
	 * @param dir the folder to clear.
	 */
	private static void clear(File dir) {
		// The contents are deleted but the folder is kept. Anything that is not a directory is
		// ignored.
		if (dir.isDirectory()) {
			String[] files = dir.list();
			int n = files.length;
			for (int i = 0; i < n; i++) {
				deleteRecursively(new File(dir, files[i]));
			}
		} else {
			return;
		}
	}

	/**
	 * Deletes a file or folder recursively.
	 * 
	 * @param file the file or folder to delete.
	 */
	private static void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isDirectory()) {
				String[] files = file.list();
				int n = files.length;
				for (int i = 0; i < n; i++) {
					// Children go first, because File.delete cannot remove a directory that is not
					// empty.
					deleteRecursively(new File(file, files[i]));
				}
			}
			file.delete();
		}
	}

	/**
	 * Called from the 3D scene, when a trail event has been fired. A variance
	 * dialog is displayed if the event carries selected procedure calls.
	 * 
	 * @param e the trail event.
	 */
	public void trailEventReceived(TrailEvent e) {
		final ArrayList pcs = e.selectedProcedureCalls();
		// The dialogs are built on a separate thread. Only events that carry procedure calls open
		// anything.
		if (pcs.size() != 0) {
			Thread th = new Thread() {
				public void run() {
					if (varianceTool != null) {
						// The previous tool's frame is closed before a new tool is built.
						if (varianceTool.vvtFrame != null) {
							varianceTool.vvtFrame.dispose();
						}
					}
					showVarianceTool(pcs);
					showTwoDVT();
				}
			};
			th.setName("Variance tool display thread");
			th.start();
		}
	}

	/**
	 * Displays the variance tool dialog.
	 * 
	 * @param pcs the procedure calls.
	 */
	private void showVarianceTool(ArrayList pcs) {
		synchronized (settingVarianceTool) {
			// The check and the set happen in one block, so a second trail event arriving during
			// setup returns at once. The finally block clears the flag on every exit path.
			if (settingVarianceTool.equals(Boolean.TRUE)) {
				return;
			}
			settingVarianceTool = Boolean.TRUE;
		}
		try {
			/*
			 * Eliminate duplicate procedure calls.
			 */
			HashSet uniquePcs = new HashSet();
			int nPcs = pcs.size();
			for (int i = 0; i < nPcs; i++) {
				Object pcObj = pcs.get(i);
				if (!uniquePcs.contains(pcObj)) {
					uniquePcs.add(pcObj);
				}
			}
			int nPcsUniq = uniquePcs.size();
			ProcedureCall pc;
			// No call shows nothing, one call is used directly, and several calls let the user
			// pick one. Cancelling the choice leaves the current tool in place.
			switch (nPcsUniq) {
				case 0:
					return;
				case 1:
					pc = (ProcedureCall) uniquePcs.iterator().next();
					break;
				default:
					ProcedureCallDialog pcd = new ProcedureCallDialog(ml3d, uniquePcs);
					if (pcd.showDialog() == JOptionPane.OK_OPTION) {
						pc = pcd.procedureCall;
					} else {
						return;
					}
					break;
			}
			int x;
			int y;
			// A new tool takes the old tool's place. The first tool opens just below the 3D scene.
			if (varianceTool != null) {
				Point pt = varianceTool.getLocation();
				x = pt.x;
				y = pt.y;
				varianceTool.dispose();
			} else {
				Rectangle r = ml3d.getBounds();
				x = r.x;
				y = r.y + r.height;
			}
			varianceTool = new VarianceTool(generatedClass, generatedProgram, pc);
			placeVarianceTool(x, y);
		} finally {
			synchronized (settingVarianceTool) {
				settingVarianceTool = Boolean.FALSE;
			}
		}
	}

	/**
	 * Displays the TwoDVT dialog.
	 */
	private void showTwoDVT() {
		synchronized (settingTwoDVT) {
			if (settingTwoDVT.equals(Boolean.TRUE)) {
				return;
			}
			settingTwoDVT = Boolean.TRUE;
		}
		try {
			if (varianceTool == null) {
				return;
			}
			int x;
			int y;
			// The first TwoDVT opens to the right of the variance tool. Later ones take the
			// previous position. This step needs varianceTool to exist.
			if (twoDVT != null) {
				Point pt = twoDVT.getLocation();
				x = pt.x;
				y = pt.y;
				twoDVT.dispose();
			} else {
				Rectangle r = varianceTool.getBounds();
				x = r.x + r.width;
				y = r.y;
			}
			twoDVT = new TwoDVT(varianceTool);
			placeTwoDVT(x, y);
			varianceTool.attachTwoDVT(twoDVT);
		} finally {
			synchronized (settingTwoDVT) {
				settingTwoDVT = Boolean.FALSE;
			}
		}
	}

	/*
	 * Static stuff
	 */

	/**
	 * Main entry point.
	 * 
	 * @param args command line options.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			JFrame frame = new JFrame(resources.getString("machineLabSourceEditor"));
			frame.setIconImage((new ImageIcon(MachineLab3D.class.getResource("images/ml.gif"))).getImage());
			// Closing either window goes through exit(), so the confirmation and saving of
			// preferences always happen.
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			final MLEditor editor = new MLEditor(true);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					editor.exit(editor);
				}
			});
			frame.add(editor);
			frame.pack();
			final MachineLab3D ml3d = new MachineLab3D(resources.getString("machineLab3D"));
			ml3d.pack();
			ml3d.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					editor.exit(ml3d);
				}
			});
			// The scene must be set before the console and before the bounds are restored. The
			// console and editor default positions are derived from the scene's bounds.
			editor.setScene(ml3d);
			TURTLE.addTrailListener(editor);
			ml3d.setVisible(true);
			editor.console = new MLConsole(frame.getIconImage(), editor);
			editor.console.setVisible(editor.consoleShown);
			editor.console.setTitle(resources.getString("console"));
			frame.setVisible(true);
			// Bounds are restored only after the windows are shown, in the order scene, console,
			// editor, because each default depends on the scene's final position.
			editor.restoreSceneBounds();
			editor.restoreConsoleBounds();
			editor.restoreEditorBounds();
			// The menu check box follows the stored console visibility.
			editor.selectConsoleItem(editor.consoleShown);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears all variables, removes all trails etc.
	 */
	private void doReset() {
		// Trails, the variance tool, the turtles and the variables are cleared first. The engine,
		// camera and skybox are reset after that, and the default turtle is selected last.
		TURTLE.clearTrails();
		if (varianceTool != null) {
			varianceTool.dispose();
		}
		TURTLE.dispose();
		LogoRuntime.clearVariables();
		Runtime runtime = Runtime.getRuntime();
		runtime.gc();
		runtime.gc();
		runtime.gc();
		ENGINE.GETINSTANCE().SETESCENABLED(false);
		CAMERA.GETDEFAULTCAMERA().RESET();
		SKYBOX.GETDEFAULTSKYBOX().SETVISIBLE(true);
		TURTLE.ASK(TURTLE.DEFAULT_TURTLE_NAME);
	}

	/**
	 * Schedules a reset of all variables, trails etc. as a program run.
	 */
	private void reset() {
		MLProgram prog = new MLProgram() {
			public Object init() {
				doReset();
				return null;
			}
		};
		// The reset runs as a program through MLApp, on the same path as user programs.
		MLApp.getInstance().setMLProgram(prog, null);
	}

	/**
	 * Sets the wait cursor to the application's components.
	 * 
	 * @return <code>true</code> if the cursor was actually changed.
	 */
	private boolean setWaitCursor() {
		// The wait cursor is applied only when no cursors are saved. The result tells the caller
		// whether it changed anything.
		if (savedCursors.size() == 0) {
			setCursorRecursively(this, Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (ml3d != null) {
				setCursorRecursively(ml3d, Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			return true;
		}
		return false;
	}

	/**
	 * Restores the cursors of the application's components.
	 */
	private void setNormalCursor() {
		restoreCursors();
	}

	/**
	 * Sets the specified cursor to the containment hierarchy of the specified
	 * component.
	 * 
	 * @param comp the component.
	 * @param cursor the cursor to set.
	 */
	private void setCursorRecursively(Component comp, Cursor cursor) {
		// Only components whose cursor differs are recorded, so restoring touches just those.
		if (!cursor.equals(comp.getCursor())) {
			savedCursors.put(comp, comp.getCursor());
			comp.setCursor(cursor);
		}
		if (comp instanceof Container) {
			Container cont = (Container) comp;
			int n = cont.getComponentCount();
			for (int i = 0; i < n; i++) {
				comp = cont.getComponent(i);
				setCursorRecursively(comp, cursor);
			}
		} else {
			return;
		}
	}

	/**
	 * Restores the cursor of each component.
	 */
	private void restoreCursors() {
		Iterator<Map.Entry<Component, Cursor>> it = savedCursors.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Component, Cursor> e = it.next();
			e.getKey().setCursor(e.getValue());
		}
		savedCursors.clear();
	}
}
