package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.console.MLConsole;
import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.logoparser.EParserException;
import gr.cydetro.machinelab.logoparser.TJavaProducer;
import gr.cydetro.machinelab.logoparser.TLogoParser;
import gr.cydetro.machinelab.logoparser.TLogoProducer;
import gr.cydetro.machinelab.logoparser.TStringList;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.turtle.TrailEvent;
import gr.cydetro.machinelab.turtle.TrailListener;
import gr.cydetro.utils.ExtensionFileFilter;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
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
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

import org.syntax.jedit.DefaultInputHandler;
import gr.cydetro.machinelab.LogoPanel.SyntaxDocument;

import org.eclipse.jdt.internal.compiler.batch.Main;

/**
 * <tt>LogoPanel</tt> is a <tt>JPanel</tt> containing all the GUI needed for building
 * and running LOGO scripts in the <tt>MachineLab</tt> LOGO environment.
 * 
 * @see LogoEditor
 * @see JavaEditor
 * @see VarianceTool
 * @see MLApp
 */
public class LogoPanel extends JPanel
                       implements UndoableEditListener,  TrailListener {
    static final long serialVersionUID = 1;

    static ResourceBundle resources =
        ResourceBundle.getBundle("gr.cydetro.machinelab.LogoPanel.Resources", Locale.getDefault());

    // MenuItems and ActionListeners used in various places on this app
    private JMenu recentMenu;                       // Holds the "Open -> Recent" JMenu, so
                                                    // that it can be updated when new files
                                                    // are accessed
    private JMenuItem undoItem;                     // This is the "Edit -> Undo" menu
                                                    // item. It is grayed out when there
                                                    // is nothing to undo.
    private JMenuItem redoItem;                     // Same for "Edit -> Redo" item
    private JCheckBoxMenuItem logoPauseItem;        // The "LOGO -> Pause/Continue" menu item
    private JCheckBoxMenuItem javaPauseItem;        // The "Java -> Pause/Continue" menu item
    private JMenuItem logoTerminateItem;            // The "LOGO -> Terminate" menu item
    private JMenuItem javaTerminateItem;            // The "Java -> Terminate" menu item
    private JCheckBoxMenuItem tiThreadItem;         // The "Java -> Use TI/TC thread" menu item

    private ActionListener logoRunAL;               // Action listener for "LOGO -> Run"
                                                    // menu item, also keystroke "F6"
    private ActionListener logoRunCommandAL;        // Action listener for "LOGO -> Run command"
                                                    // menu item, also keystroke "INSERT"
    private ActionListener clearVariablesAL;        // Action listener for "LOGO -> Clear variables"
                                                    // menu item, also keystroke "F5"
    private ActionListener logoPauseAL;             // Action listener for "LOGO -> Pause/Continue"
                                                    // menu item, also keystroke "Ctrl-P"
    private ActionListener javaRunAL;               // Action listener for "Java -> Run"
                                                    // menu item, also keystroke "F9"
    private ActionListener javaPauseAL;             // Action listener for "Java -> Pause/Continue"
                                                    // menu item, also keystroke "Ctrl-P"
    private ActionListener javaTerminateAL;         // Action listener for "Java -> Terminate"
                                                    // menu item, also keystroke "Ctrl-F2"


    private boolean exitAllowed;                    // Determines whether the application can be
                                                    // closed by the user

    // Constants related to the recently accessed files history and to the editors
    private static final String PREFS_RECENT_FILES = "RecentFiles";
    private static final String PREFS_FILE = "File";
    private static final int LOGO_EDITOR = 1;
    private static final int JAVA_EDITOR = 2;
    private static final int MAX_HISTORY = 5;

    private JPanel mainPanel;               // The single JPanel used to display either one editor
                                            // (Logo or Java) or the other
    private CardLayout mainLayout;          // CardLayout making it possible to display only one
                                            // editor at a time.
    private boolean logoShown = true;       // true if LOGO editor is currently shown
    private Editor logoEditor = null;       // The LOGO editor
    private Editor selectedEditor;          // Can be either the LOGO editor (<tt>logoEditor</tt>)
                                            // or the Java editor (<tt>javaEditor</tt>)
    private boolean javaShown = false;      // true if Java editor is currently shown
    private Editor javaEditor = null;       // The Java editor
    private String logoText = "";           // Initial LOGO script text
    private String javaText = "";           // Initial Java source text
    private int initialEditor = LOGO_EDITOR;// The constant corresponding to the initially displayed
                                            // editor

    private ArrayList<String> recentFiles;  // The list of previously opened (or saved) files

    private JFileChooser chooser = null;    // Used for selecting Logo and Java (source) files
                                            // to be opened

    private String logoFileName = null;     // The filename of the current LOGO script, null
                                            // if it has not been saved after the contents were
                                            // entered.
    private String javaFileName = null;     // The filename of the current Java class, null
                                            // if it has not been saved after the contents were
                                            // entered.

    private MachineLab3D ml3d = null;       // The MachineLab3D 3D scene display object associated
                                            // with this application
    private Dimension ml3dSize = new Dimension(640,480);// Default size of the 3D scene

    private MLConsole console;              // The MLConsole instance, used to provide I/O facilities
                                            // to the LOGO script execution engine

    private String generatedClassName = null;   // Holds the name of the generated Java class,
                                                // also the name of the Java file containing its
                                                // source. May differ from the name of the
                                                // corresponding LOGO file.
    private Class<?> generatedClass = null;     // The current generated Java class loaded in
                                                // memory

    private MLProgram generatedProgram = null;  // An instance of the Java class loaded in memory

    private String fixedClassPath = null;       // The current class path, kept in this variable
                                                // to avoid unnecessary recalculations

    private MLClassLoader classLoader = null;   // The custom class loader used to load and
                                                // reload Java code compiled by this app.


    private File javaFile;                      // Java file for the program compiled in the
                                                // Java editor
    private File classFile;                     // Java (compiled) class file for the program in
                                                // the Java editor
    static File classFolder;                    // Where .java and .class files are saved

    private VarianceTool varianceTool = null;   // The variance tool, used to display information
                                                // regarding changes to procedure calls

    private Boolean creatingVarianceTool = Boolean.FALSE;
                                                // Useful in locking access to the variance tool
                                                // creation code, so that it can be performed only
                                                // by one thread at a time:

    // Constants used in running and pausing script execution
    private static final int TI_THREAD = 0;     // The program is run through MLApp
    private static final int OWN_THREAD = 1;    // The program is run in a thread of its own
    private int mode = TI_THREAD;

    private Thread initThread = null;           // Thread for program execution
    private boolean printing = false;           // Currently printing
    private boolean compiling = false;          // Currently compiling or starting a script
    private boolean fileDialogShown = false;    // A file selection window is being shown
    private HashMap<Component, Cursor> savedCursors = // For easy saving of various cursors currently
        new HashMap<Component, Cursor>();       // being used

    private ArrayList<VarianceToolListener> vtListeners =
        new ArrayList<VarianceToolListener>();  // VarianceToolListeners are listeners
                                                // to changes of the VarianceTool

    private static final int NEW_VARIANCE_TOOL = 0;         // Event to produce when there
                                                            // is a new variance tool
    private static final int VARIANCE_TOOL_INVALIDATED = 1; // Event to produce when there
                                                            // is no variance tool available

    private JMEApp.RepaintCanvasThread oldRepaintThread;    // Repaint thread saved while
                                                            // rendering is stopped

    /**
     * Creates a new <tt>LogoPanel</tt> instance with its <tt>exitAllowed</tt> property
     * set to false.
     */
    public LogoPanel() {
        this(false);
    }

    /**
     * Creates a new <tt>LogoPanel</tt> instance. If <tt>enableExit</tt> is true,
     * the user is allowed to close the application by selecting "File -> Exit" from
     * the menu bar.
     * 
     * @param enableExit true if the application can be closed by the user
     */
    public LogoPanel(boolean enableExit) {
        super(new BorderLayout());
        exitAllowed = enableExit;
        // loadPreferences has to come first. createMenuBar reads recentFiles to fill the "reopen"
        // menu and then sets the list to null.
        loadPreferences();
        // createMenuBar has to run before createMainArea. The editors built there bind F5, F6,
        // INSERT, F9 and Ctrl-F2 to listener fields that only createMenuBar assigns, so in the
        // other order those bindings would receive null.
        add(createMenuBar(), BorderLayout.NORTH);
        add(createMainArea(), BorderLayout.CENTER);
        // classFolder is static and shared by all instances; exit empties it.
        classFolder = new File(System.getProperty("java.io.tmpdir"), "LogoPanel");
        if (!classFolder.exists()) classFolder.mkdir();
        // Registers this panel with the MLApp singleton and with TURTLE's static listener list.
        MLApp.getInstance().setMLEditor(this);
        TURTLE.addTrailListener(this);
        console = new MLConsole();

        // Double-clicking a console line of the form " (line:col) ..." moves the LOGO editor's
        // caret to that position.
        console.getTextArea().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    selectMessage(e.getPoint());
                }
            }
        });
    }

    /**
     * Sets the scene to be used to display the turtles and resets it.
     * 
     * @param ml3d the <tt>MachineLab3D</tt> instance used to display the 3D maze and turtles
     * 
     * @see #get3DScene
     */
    private void setScene(MachineLab3D ml3d) {
        if (ml3d != null) {
            this.ml3d = ml3d;
            reset();
        } else throw new RuntimeException(resources.getString("have3D"));
    }

    /**
     * Changes the language of the interface texts to the language specified by <tt>loc</tt>.
     */
    public static void setGUILocale(Locale loc) {
        // resources is static, so every LogoPanel is affected. Only texts read after this call
        // change; existing menus keep their labels.
        resources = ResourceBundle.getBundle(
                "gr.cydetro.machinelab.LogoPanel.Resources", loc);
    }

    /**
     * Creates and returns the menu bar to be used by the <tt>LogoPanel</tt>.
     * 
     * @return the menu bar to be used by the <tt>LogoPanel</tt>
     */
    private JMenuBar createMenuBar() {

        // MenuBar:
        JMenuBar mb = new JMenuBar();

        // The File menu:
        JMenu menu = new JMenu(resources.getString("file"));

        JMenuItem item = new JMenuItem(resources.getString("new"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        newFile();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("open"));
        item.setIcon(
            new ImageIcon(
                LogoPanel.class.getResource("/gr/cydetro/machinelab/LogoPanel/images/open.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        open();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);

        recentMenu = new JMenu(resources.getString("reopen"));
        // A heavyweight popup can be drawn over heavyweight AWT components, which would hide a
        // lightweight one.
        recentMenu.getPopupMenu().setLightWeightPopupEnabled(false);
        // Entries whose file no longer exists are skipped. updatePrefs is false, so preferences
        // are not rewritten while the menu is rebuilt.
        int nRecent = recentFiles.size();
        for (int i = 0; i < nRecent; i++) {
            String file = recentFiles.get(i);
            if (new File(file).exists()) addRecent(recentFiles.get(i), false);
        }
        // From here on the menu is the only record of the history; later updates read and write
        // recentMenu.
        recentFiles.clear();
        recentFiles = null;            // No longer needed

        menu.add(recentMenu);

        item = new JMenuItem(resources.getString("save"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/save.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        save();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("saveAs"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        saveAs();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("print"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        print();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);

        if (exitAllowed) {
            menu.addSeparator();
    
            item = new JMenuItem(resources.getString("exit"));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    exit(LogoPanel.this);
                }
            });
            menu.add(item);
        }

        mb.add(menu);

        // The Edit menu:
        menu = new JMenu(resources.getString("edit"));

        item = new JMenuItem(resources.getString("undo"));
        undoItem = item;
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
        item.setEnabled(false);         // Initially disabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                undo();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("redo"));
        redoItem = item;
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
        item.setEnabled(false);         // Initially disabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redo();
            }
        });
        menu.add(item);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("delete"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/delete.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delete();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("cut"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/cut.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cut();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("copy"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/copy.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copy();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("paste"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/paste.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                paste();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("selectAll"));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll();
            }
        });
        menu.add(item);

        mb.add(menu);

        // The Search menu
        menu = new JMenu(resources.getString("search"));

        item = new JMenuItem(resources.getString("find"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/find.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                find();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("replace"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/replace.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                replace();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("findNext"));
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("images/findnext.gif")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                findNext();
            }
        });
        menu.add(item);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("goTo"));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gotoLine();
            }
        });
        menu.add(item);

        mb.add(menu);

        // The View menu
        menu = new JMenu(resources.getString("view"));

        ButtonGroup bg = new ButtonGroup();

        JRadioButtonMenuItem rbItem = new JRadioButtonMenuItem(resources.getString("logo"));
        rbItem.setSelected(true);
        rbItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logo();
            }
        });
        bg.add(rbItem);
        menu.add(rbItem);

        rbItem = new JRadioButtonMenuItem(resources.getString("java"));
        rbItem.setSelected(false);
        rbItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                java();
            }
        });
        bg.add(rbItem);
        menu.add(rbItem);
        mb.add(menu);

        // The LOGO menu
        menu = new JMenu(resources.getString("logo"));

        item = new JMenuItem(resources.getString("syntachCheck"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        logoSyntaxCheck();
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
        item.setEnabled(true);          // Always enabled
        logoRunAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        logoRun(false);
                        return null;
                    }
                };
                worker.start();
            }
        };
        item.addActionListener(logoRunAL);
        menu.add(item);

        item = new JMenuItem(resources.getString("runCommand"));
        item.setAccelerator(
            KeyStroke.getKeyStroke(
                KeyEvent.VK_INSERT, 0));
        item.setEnabled(true);          // Always enabled
        logoRunCommandAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Unlike Run, this calls logoRun directly on the event thread, without a
                // SwingWorker.
                logoRun(true);
            }
        };
        item.addActionListener(logoRunCommandAL);
        menu.add(item);

        menu.addSeparator();

        JCheckBoxMenuItem cbItem = new JCheckBoxMenuItem(resources.getString("pause"));
        logoPauseItem = cbItem;
        cbItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        cbItem.setEnabled(false);
        cbItem.setSelected(false);
        logoPauseAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The check box has already toggled when the listener runs, so its new state is
                // the requested one.
                logoPause(logoPauseItem.isSelected());
            }
        };
        cbItem.addActionListener(logoPauseAL);
        menu.add(cbItem);

        item = new JMenuItem(resources.getString("terminate"));
        logoTerminateItem = item;
        item.setEnabled(false);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logoTerminate();
            }
        });
        menu.add(item);

        item = new JMenuItem(resources.getString("clearVariables"));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        item.setEnabled(true);          // Always enabled
        clearVariablesAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logoClearVariables();
            }
        };
        item.addActionListener(clearVariablesAL);
        menu.add(item);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("formatCode"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                formatCode();
            }
        });
        menu.add(item);

        item = new JCheckBoxMenuItem(resources.getString("stopRendering"));
        item.setEnabled(true);          // Always enabled
        item.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                AbstractButton button = (AbstractButton)e.getItem();
                MachineLab3D ml3 = get3DScene();
                if (ml3 != null) {
                    // get3DScene creates the scene if it does not exist yet, so toggling this item
                    // can create it. Deselecting restores the thread saved at the last selection,
                    // which is null if the item was never selected.
                    if (ml3.getJMEApp() != null) {
                        JMEApp jmeApp = ml3.getJMEApp();
                        if (button.isSelected()) {
                            oldRepaintThread = jmeApp.getRepaintThread();
                            jmeApp.stopCanvasUpdateThread();
                        } else {
                            System.out.println("Setting repaint thread="+oldRepaintThread);
                            jmeApp.setRepaintThread(oldRepaintThread);
                        }
                    }
                }
            }
        });
        menu.add(item);
        JMenu localeSubmenu = new JMenu(resources.getString("changeLocale"));
        
        ButtonGroup group = new ButtonGroup();
        
        // Greek is the only other locale offered
        item = new JRadioButtonMenuItem(resources.getString("greek"));
        group.add(item);
        item.setIcon(new ImageIcon(LogoPanel.class.getResource("/gr/cydetro/machinelab/LogoPanel/images/greek_flag.png")));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeLogoLocale(new Locale("el", "GR"));
            }
        });
        localeSubmenu.add(item);
        menu.add(localeSubmenu);
        mb.add(menu);
        
        // The Java menu
        menu = new JMenu(resources.getString("java"));

        item = new JMenuItem(resources.getString("syntachCheck"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        javaSyntaxCheck();
                        return null;
                    }
                };
                worker.start();
            }
        });
        menu.add(item);
        
        menu.addSeparator();

        item = new JMenuItem(resources.getString("run"));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
        item.setEnabled(true);          // Always enabled
        javaRunAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        javaRun();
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
        // Starts selected to match the initial mode, TI_THREAD.
        cbItem.setSelected(true);       // It is of course the value with which the
                                        // editor starts
        cbItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JCheckBoxMenuItem cb = (JCheckBoxMenuItem)e.getSource();
                useTIThread(cb.isSelected());
            }
        });
        menu.add(cbItem);

        menu.addSeparator();

        cbItem = new JCheckBoxMenuItem(resources.getString("pause"));
        javaPauseItem = cbItem;
        cbItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        cbItem.setEnabled(false);
        cbItem.setSelected(false);
        javaPauseAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                javaPause(javaPauseItem.isSelected());
            }
        };
        cbItem.addActionListener(javaPauseAL);
        menu.add(cbItem);

        menu.addSeparator();

        item = new JMenuItem(resources.getString("terminate"));
        javaTerminateItem = item;
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_MASK));
        item.setEnabled(false);
        javaTerminateAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                javaTerminate();
            }
        };
        item.addActionListener(javaTerminateAL);
        menu.add(item);

        item = new JMenuItem(resources.getString("clearVariables"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                javaClearVariables();
            }
        });
        menu.add(item);
        mb.add(menu);

        // The Help menu
        menu = new JMenu(resources.getString("help"));

        item = new JMenuItem(resources.getString("clearRecentFilesHistory"));
        item.setEnabled(true);          // Always enabled
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearRecentFilesHistory();
            }
        });
        menu.add(item);

        mb.add(menu);
        
        return mb;
    }

        /**
         * Gets called when the user selects a new language for the LOGO turtle primitive names.
         * 
         * @param loc the locale being selected
         * 
         * @see TLogoParser
         */
        protected void changeLogoLocale(Locale loc) {
            // Changes the primitive names the LOGO parser accepts, not the interface texts.
            TLogoParser.resetLogoLocale(loc);
        }

    /**
     * Loads the recent files history from the preferences.
     */
    private void loadPreferences() {
        Preferences prefs = Preferences.userNodeForPackage(LogoPanel.class);
        Preferences recent = prefs.node(PREFS_RECENT_FILES);
        recentFiles = new ArrayList<String>(MAX_HISTORY);
        // Keys are read from File4 down to File0, so recentFiles holds the oldest entry first.
        // createMenuBar inserts each entry at position 0, which puts File0 back at the top,
        // matching the order savePreferences writes.
        for (int i = MAX_HISTORY-1; i >= 0; i--) {
            String name = recent.get(PREFS_FILE + i, null);
            if (name != null) recentFiles.add(name);
        }
    }

    /**
     * Checks whether the clicked console line reports an error in the LOGO source code.
     * If it does, then the LOGO editor is shown (if it was hidden) and the caret is
     * placed at the start of the error.
     * 
     * @param p the point in the console that was clicked
     */
    private void selectMessage(Point p) {
        JTextArea textArea = console.getTextArea();
        int pos = textArea.viewToModel(p);
        PlainDocument doc = (PlainDocument)textArea.getDocument();
        Element el = doc.getParagraphElement(pos);
        int start = el.getStartOffset();
        // getEndOffset is one past the line's '\n', so subtracting 2 leaves out the line break and
        // the character before it. Only the leading "(X:Y)" part matters to isLogoError. On an
        // empty line the length comes out negative, getText throws, and the click is ignored.
        int end = el.getEndOffset() - 2;    // Don't want '\n'
        String text;
        try {
            text = doc.getText(start, end-start);
        } catch (BadLocationException e) {
            Thread.dumpStack();
            return;
        }
        p = isLogoError(text);
        if (p != null) {
            // The caret offset is the 0-based line's start offset plus the 0-based column; a line
            // starting at 120 with x=3 gives 123.
            int offs = logoEditor.getLineStartOffset(p.y) + p.x;
            logoEditor.scrollTo(p.y, p.x);
            logoEditor.setCaretPosition(offs);
            if (!logoShown) selectEditor(LOGO_EDITOR);
            logoEditor.requestFocus();
        }
    }

    /**
     * Determines whether the passed string denotes an error message of the form
     * (X:Y). In this case, a Point instance with the corresponding coordinates is
     * returned, otherwise it returns null
     */
    private Point isLogoError(String text) {
        // Only lines starting with a space and "(" count as error reports. Tokens are split on
        // spaces, parentheses and colons, so the first two are line and column. Non-numeric
        // tokens, or fewer than two tokens, yield null.
        if (text.startsWith(" (")) {
            StringTokenizer st = new StringTokenizer(text, " (:)");
            try {
                String s1 = st.nextToken();
                String s2 = st.nextToken();
                // Both numbers are made 0-based and returned as Point(column, line): " (12:4) ..."
                // gives x=3, y=11.
                int n1 = Integer.parseInt(s1)-1; // Minus 1 because the message reports numbers
                int n2 = Integer.parseInt(s2)-1; // starting from 1, whereas the editor's numbers
                                                 // usually start from 0
                return new Point(n2, n1);
            } catch (Exception e) {
                return null;
            }
        } else return null;
    }

    /**
     * Creates and returns the main area of this LOGO environment
     */
    private JComponent createMainArea() {
        mainLayout = new CardLayout();
        mainPanel = new JPanel(mainLayout);
        addLogoEditor();
        addJavaEditor();
        selectEditor(initialEditor);
        return mainPanel;
    }

    /**
     * Creates and adds the LOGO editor to <tt>mainPanel</tt>
     */
    private void addLogoEditor() {
        if (logoEditor == null) {
            logoEditor = new LogoEditor();
            logoEditor.getDocument().addUndoableEditListener(this);
            DefaultInputHandler ih =
                (DefaultInputHandler)logoEditor.getInputHandler();
            ih.addKeyBinding("F5", clearVariablesAL);
            ih.addKeyBinding("F6", logoRunAL);
            ih.addKeyBinding("INSERT", logoRunCommandAL);
        }
        logoEditor.setText(logoText);
        // Loading the initial text is not kept as an undoable edit.
        ((SyntaxDocument)logoEditor.getDocument()).discardAllEdits();
            // Discards buffer of undoable changes
        mainPanel.add(logoEditor, resources.getString("logo"));    // With this key
    }

    /**
     * Creates and adds the Java editor to <tt>mainPanel</tt>
     */
    private void addJavaEditor() {
        if (javaEditor == null) {
            javaEditor = new JavaEditor();
            javaEditor.getDocument().addUndoableEditListener(this);
            DefaultInputHandler ih =
                (DefaultInputHandler)javaEditor.getInputHandler();
            ih.addKeyBinding("F9", javaRunAL);
            ih.addKeyBinding("C+F2", javaTerminateAL);
        }
        javaEditor.setText(javaText);
        ((SyntaxDocument)javaEditor.getDocument()).discardAllEdits();
        mainPanel.add(javaEditor, resources.getString("java")); // With this key
    }

    /**
     * Returns the currently displayed editor
     */
    private Editor getSelectedEditor() {
        return selectedEditor;
    }

    /**
     * Selects one of the two editors for display, according to the constant
     * passed in.
     */
    private void selectEditor(int editor) {
        switch (editor) {
            case LOGO_EDITOR:
                // The card key must equal the string used in addLogoEditor. Both come from
                // resources, so they agree only while the bundle is the same one used when the
                // card was added.
                mainLayout.show(mainPanel, resources.getString("logo"));
                                // Parameter is key passed in method addLogoEditor above
                selectedEditor = logoEditor;
                logoShown = true;
                javaShown = false;
                // Showing an editor keeps its current text and undo history; text produced while
                // it was hidden has already been placed in it.
                updateUndo((SyntaxDocument)logoEditor.getDocument());
                break;
            case JAVA_EDITOR:
                mainLayout.show(mainPanel, resources.getString("java"));
                                // Parameter is key passed in method addJavaEditor above
                selectedEditor = javaEditor;
                logoShown = false;
                javaShown = true;
                updateUndo((SyntaxDocument)javaEditor.getDocument());
                break;
        }
    }

    /**
     * Returns a JFileChooser with the appropriate file filter automatically set,
     * depending on the current value of editor.
     * 
     * @param editor the reference to the current <CODE>Editor</CODE> instance
     * 
     * @return the shared <tt>JFileChooser</tt> instance
     */
    private JFileChooser getFileChooser(Editor editor) {
        if (chooser == null) {
            chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
        }
        ExtensionFileFilter filter;
        // A null or unrecognised editor gets a filter built with no arguments.
        if (logoEditor.equals(editor))
            filter = new ExtensionFileFilter(new String[] {"lgo", "logo"},
                                             resources.getString("logoFiles"));
        else if (javaEditor.equals(editor))
            filter = new ExtensionFileFilter(new String[] {"java"},
                                             resources.getString("javaFiles"));
        else filter = new ExtensionFileFilter();
        chooser.setFileFilter(filter);
        return chooser;
    }

    /**
     * Returns a JFileChooser set according to the currently displayed editor
     */
    private JFileChooser getFileChooser() {
        return getFileChooser(getSelectedEditor());
    }

    /**
     * The "New" menu item's callback method for starting a fresh file.
     * The procedure is similar to opening a new file (i.e. the "Open" command
     * being issued), with the difference that the file is null.
     * 
     * @see #open(String)
     */
    private void newFile() {
        open(null);
    }

    /**
     * The "Open" menu item's callback method for opening existing LOGO files.
     */
    private void open() {
        // Prevents a second dialog while one is showing; this method runs on a SwingWorker thread.
        if (fileDialogShown) return;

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
     * The "SaveAs" menu item's callback method for storing a LOGO script under a
     * different name or location.
     */
    private void saveAs() {
        if (fileDialogShown) return;

        setWaitCursor();

        fileDialogShown = true;
        Editor e = getSelectedEditor();
        if (e == null) return;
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
     * Adds an appropriate extension to the file, according to the currently selected
     * editor, if it is not present.
     * <p>If the filename already contains some type of extension (i.e. there is a dot
     * anywhere), then nothing is done.
     * 
     * @param file the filename to which to add the extension
     * 
     * @return the filename with the extension
     */
    private String addExtension(String file) {
        // Only the last path component is checked, and any dot in it counts as an extension. In
        // the LOGO editor "/work/v1.2/test" becomes "/work/v1.2/test.lgo", while "/work/test.txt"
        // is left unchanged.
        if (!new File(file).getName().contains(".")) {
            Editor e = getSelectedEditor();
            String extension;
            if (e.equals(logoEditor)) extension = ".lgo";
            else if (e.equals(javaEditor)) extension = ".java";
            else extension = "";
            return file + extension;
        } else return file;
    }

    /**
     * The "Save" menu item's callback method for storing a LOGO script. If there is 
     * a file associated with the current script, then it is stored without 
     * opening a "Save As" dialog, else the method calls the
     * <tt>saveAs</tt> method.
     * 
     * @see #saveAs
     * @see #save(Editor, String)
     */
    private void save() {
        Editor e = getSelectedEditor();
        if (e == null) return;
        String file = null;
        if (e.equals(logoEditor)) file = logoFileName;
        else if (e.equals(javaEditor)) file = javaFileName;
        // With no file name yet, saving falls back to Save As.
        if (file != null) save(e, file);
        else saveAs();
    }

    /**
     * Saves the current contents of the editor to the disk with the specified name
     * and records that name as the file name of the editor's script.
     * 
     * @param editor the Editor instance to save
     * @param file the fully qualified (absolute or relative) name of the file to save
     * the script to
     */
    private void save(Editor editor, String file) {
        try {
            // Encoded with the platform default charset, the same one open uses to decode, and
            // copied in 512-byte blocks.
            ByteArrayInputStream bis =
                new ByteArrayInputStream(editor.getText().getBytes());
            try (BufferedOutputStream bos =
                new BufferedOutputStream(new FileOutputStream(file))) {
                byte[] b = new byte[512];
                int n;
                while ((n = bis.read(b, 0, b.length)) >= 0) {
                    bos.write(b, 0, n);
                }
            }
            bis.close();
            addRecent(file, true);
            if (editor.equals(logoEditor)) logoFileName = file;
            else if (editor.equals(javaEditor)) javaFileName = file;
            if (editor.equals(logoEditor)) logoText = logoEditor.getText();
            else if (editor.equals(javaEditor)) javaText = javaEditor.getText();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            JOptionPane.showMessageDialog(this,
                ioe.getMessage(),
                resources.getString("error"),
                JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Opens an existing file whose fully qualified (absolute or relative) name
     * is <tt>file</tt> in the selected editor.
     * <p>If <tt>file</tt> is null, then no attempt is made to read the disk. The
     * editor is cleared, its file name is set to null, and the user can start
     * writing another file. This functionality is made available through the
     * <tt>newFile</tt> method.
     * <p>Besides opening a file, this method updates the recent files menu, so that the 
     * most recently opened files (whose number is saved in <tt>MAX_HISTORY</tt>)
     * appear in it. Moreover, it clears the variables of the running program, to avoid
     * undesirable interactions between the new script and the previous ones.
     * 
     * @param file the fully qualified (absolute or relative) name of the file to open
     * 
     * @see #newFile
     * @see TURTLE
     * @see MachineLab3D
     */
    private void open(String file) {
        Editor ed = getSelectedEditor();
        if (ed == null) return;
        // The file name is recorded before reading; for a new file it becomes null.
        if (ed.equals(logoEditor)) logoFileName = file;
        else if (ed.equals(javaEditor)) javaFileName = file;
        if (file == null) {
            if (ed.equals(logoEditor)) {
                ed.setText("");
            } else if (ed.equals(javaEditor)) {
                // A new Java file starts from this fixed template and a new LOGO file starts
                // empty. The method returns before variables are cleared and before the recent
                // list is touched.
                ed.setText("Program test;\nbegin\nend.");
            }
            return;                 // Do not read the disk
        }

        // File name is non-null:
        try {
            ByteArrayOutputStream bos;
            try (BufferedInputStream bis =
                new BufferedInputStream(new FileInputStream(file))) {
                // available() only sizes the initial buffer; the loop reads until end of stream.
                bos = new ByteArrayOutputStream(bis.available());
                byte[] b = new byte[512];
                int n;
                while ((n = bis.read(b, 0, b.length)) >= 0) {
                    bos.write(b, 0, n);
                }
                bos.close();
            }
            ed.setText(bos.toString());
            ed.setCaretPosition(0);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            JOptionPane.showMessageDialog(this,
                ioe.getMessage(),
                resources.getString("error"),
                JOptionPane.ERROR_MESSAGE);
        }
        // This stops any running script and resets turtles and variables through stopScript(true),
        // for either editor.
        logoClearVariables();
        ((SyntaxDocument)ed.getDocument()).discardAllEdits();

        // Add name to Open recent list:
        addRecent(file, true);
    }

    /**
     * Adds <tt>file</tt> at the beginning of the recent files menu (unless it
     * is there already, in which case it is simply moved to the beginning of
     * the menu). The persistent aspect is implemented by use of the Java
     * Preferences API. <tt>recentMenu</tt> must be non-null.
     * 
     * @param file the name to add
     * @param updatePrefs whether the Preferences API should be updated to keep
     * track of this new addition.
     * 
     * @see Preferences
     */
    private void addRecent(String file, boolean updatePrefs) {
        if (file == null) return;
        int n = recentMenu.getItemCount();
        for (int i = 0; i < n; i++) {
            JMenuItem item = recentMenu.getItem(i);
            String name = item.getText();
            // The menu text is the full path and acts as the key. An exact string match moves the
            // existing item to the top and returns before savePreferences is reached.
            if (file.equals(name)) {
                recentMenu.remove(i);
                recentMenu.add(item, 0);
                return;
            }
        }
        // At MAX_HISTORY (5) items the bottom, oldest item is dropped before the new one goes to
        // the top, so the menu never holds more than five items.
        if (n >= MAX_HISTORY) recentMenu.remove(n-1);
         AbstractAction act = new AbstractAction(file) {
            static final long serialVersionUID = 1;

            public void actionPerformed(ActionEvent e) {
                // The path is read back from the action's NAME, the same string shown in the menu.
                // It opens into whichever editor is currently selected.
                open((String)getValue(NAME));
            }
         };
         act.setEnabled(true);
         recentMenu.add(new JMenuItem(act), 0);
         if (updatePrefs) savePreferences();
    }

    /**
     * Updates the Java Preferences API, recording recently opened files.
     */
    private void savePreferences() {
        try {
            Preferences prefs = Preferences.userNodeForPackage(LogoPanel.class);
            Preferences recent = prefs.node(PREFS_RECENT_FILES);
            // The node is cleared first so that higher-numbered keys from a longer earlier list do
            // not survive. After the menu shrinks from five items to two, File2 to File4 would
            // otherwise stay stored.
            recent.clear();
            int n = recentMenu.getItemCount();
            for (int i = 0; i < n; i++) {
                JMenuItem item = recentMenu.getItem(i);
                String name = item.getText();
                // Menu position i is stored as File<i>, so the top item becomes File0.
                recent.put(PREFS_FILE + i, name);
            }
            prefs.sync();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * The "Print" menu item's callback method for printing the contents of the
     * current editor. Sets <tt>printing</tt> to true while printing takes place,
     * to avoid repeated invocations.
     */
    private void print() {
        // Blocks a second print while one is in progress.
        if (printing) return;
        setWaitCursor();
        printing = true;
        Editor e = getSelectedEditor();
        if (e != null) e.print();
        printing = false;
        setNormalCursor();
    }

    /**
     * Exits the application after confirmation, if exiting is allowed.
     */
    final void exit(Component dialogOwner) {
        // Without exitAllowed this does nothing. The frames in main use DO_NOTHING_ON_CLOSE, so
        // closing a window then has no effect.
        if (!exitAllowed) return;
        int yn = JOptionPane.showConfirmDialog(
            dialogOwner, 
            resources.getString("confirmExit"),
            resources.getString("confirm"),
            JOptionPane.YES_NO_OPTION);
        // Preferences are saved and the temporary folder is emptied before the JVM exits.
        if (yn == JOptionPane.YES_OPTION) {
            savePreferences();
            clear(classFolder);
            System.exit(0);
        }
    }

    /**
     * The "Undo" menu item's callback method for reversing the latest change to
     * the text contents of the active editor, if any. Its sibling is the
     * <tt>redo</tt> procedure.
     * 
     * @see #redo
     */
    private void undo() {
        Editor e = getSelectedEditor();
        if (e != null) ((SyntaxDocument)e.getDocument()).undo();
    }

    /**
     * The "Redo" menu item's callback method for reapplying the latest undone change to
     * the text of the active editor, if any. Its sibling is the
     * <tt>undo</tt> procedure.
     * 
     * @see #undo
     */
    private void redo() {
        Editor e = getSelectedEditor();
        if (e != null) ((SyntaxDocument)e.getDocument()).redo();
    }

    /**
     * Deletes the selected text of the associated editor
     */
    private void delete() {
        Editor e = getSelectedEditor();
        if (e != null) e.setSelectedText("");
    }

    /**
     * Forwards the <tt>cut</tt> call to the associated editor
     */
    private void cut() {
        Editor e = getSelectedEditor();
        if (e != null) e.cut();
    }

    /**
     * Forwards the <tt>copy</tt> call to the associated editor
     */
    private void copy() {
        Editor e = getSelectedEditor();
        if (e != null) e.copy();
    }

    /**
     * Forwards the <tt>paste</tt> call to the associated editor
     */
    private void paste() {
        Editor e = getSelectedEditor();
        if (e != null) e.paste();
    }

    /**
     * Forwards the <tt>selectAll</tt> call to the associated editor
     */
    private void selectAll() {
        Editor e = getSelectedEditor();
        if (e != null) e.selectAll();
    }

    /**
     * Forwards the <tt>find</tt> call to the associated editor
     */
    private void find() {
        Editor e = getSelectedEditor();
        if (e != null) e.find();
    }

    /**
     * Forwards the <tt>replace</tt> call to the associated editor
     */
    private void replace() {
        Editor e = getSelectedEditor();
        if (e != null) e.replace();
    }

    /**
     * Forwards the <tt>findNext</tt> call to the associated editor
     */
    private void findNext() {
        Editor e = getSelectedEditor();
        if (e != null) e.findNext();
    }

    /**
     * Forwards the <tt>gotoLine</tt> call to the associated editor
     */
    private void gotoLine() {
        Editor e = getSelectedEditor();
        if (e != null) e.gotoLine();
    }

    /**
     * Selects the LOGO editor for display
     */
    private void logo() {
        selectEditor(LOGO_EDITOR);
    }

    /**
     * Selects the Java editor for display
     */
    private void java() {
        selectEditor(JAVA_EDITOR);
    }

    /**
     * Checks the syntax of the LOGO code and, if no errors are found, converts the 
     * code into Java
     */
    private void logoSyntaxCheck() {
        // compiling is shared by both syntax checks and both Run commands, so only one runs at a
        // time; a request made during another returns at once.
        if (compiling) return;
        setWaitCursor();
        compiling = true;
        clearMessages();
        logoCompile(false); // Syntax check only
        compiling = false;
        setNormalCursor();
    }

    /**
     * Translates LOGO code into Java code
     * 
     * @param useSelection whether to translate only the selected instructions, or just
     * all the instructions. 
     * 
     * @return true if compilation was successful
     */
    private boolean logoCompile(boolean useSelection) {
        if (useSelection) return partialCompile();
        else return fullCompile();
    }

    /**
     * Translates the full LOGO program into Java. If compilation is unsuccessful, displays
     * the error message in the console.
     * 
     * @return true if compilation was successful
     */
    private boolean fullCompile() {
        TStringList lines = new TStringList();
        lines.setText(getLogoScript());
        try {
            TJavaProducer.setCodeMode(2);
            String sep = System.getProperty("file.separator");
            ArrayList<Object> result =
                TJavaProducer.logo2java(lines, "scripts" + sep + "Logo" + sep);
            // Index 0 of the result holds the Java lines and index 2 the class name.
            lines = (TStringList)result.get(0);
            setGeneratedClassName((String)result.get(2));
            // Unsaved Java edits are offered for saving before the generated code replaces them.
            checkJavaForModifications();
            String text = lines.getText();
            // With the Java editor hidden, the code goes to javaText and to the hidden editor.
            if (javaShown) {
                javaEditor.setText(text);
                ((SyntaxDocument)javaEditor.getDocument()).discardAllEdits();
            } else {
                javaText = text;
                javaEditor.setText(text);
                ((SyntaxDocument)javaEditor.getDocument()).discardAllEdits();
            }

            writeMessage(resources.getString("successfulCompilation"));

        } catch (EParserException | IllegalArgumentException e) {
            // A parser error, or an include that is refused or can't be read; its message replaces
            // the whole console text.
            console.getTextArea().setText(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Translates the selected LOGO code into Java. If compilation is unsuccessful, displays
     * the error message in the console.
     * <p>This method performs two separate translations: one of the whole script, whose
     * output is kept up to its last line, and one of the selected code, whose output is
     * kept from the <tt>init</tt> method on. The two parts are joined to form the Java code.
     * 
     * @return true if compilation was successful 
     */
    private boolean partialCompile() {
        try {
            TStringList lines = new TStringList();

            // First compilation, to process all the declarations:
            lines.setText(getLogoScript());
            TJavaProducer.setCodeMode(2);
            String sep = System.getProperty("file.separator");

            ArrayList<Object> result =
                TJavaProducer.logo2java(
                    lines, 
                    "scripts" + sep + "Logo" + sep,
                    true, 
                    false);
            TStringList functions = (TStringList)result.get(0);
            // The class name is taken from the first pass only.
            setGeneratedClassName((String)result.get(2));

            // Second compilation, to process selected code:
            lines.setText(getSelectedLogoScript());
            result =
                TJavaProducer.logo2java(
                    lines, 
                    "scripts" + sep + "Logo" + sep, 
                    false, 
                    true);
            TStringList main = (TStringList)result.get(0);

            // Now, build the new text:
            StringBuffer sb = new StringBuffer();

            // The first pass's last line, a lone closing brace, is left out so that the code from
            // the second pass ends up inside the same class.
            int n = functions.size()-1;
            // Drop the last line with the curly bracket only, part of the 
            // stand-alone Java code:
            for (int i = 0; i < n; i++) {
                sb.append(functions.get(i));
                sb.append('\n');
            }

            // Find the part of the code where the init method begins:
            n = main.size();
            // start follows the loop index. If no line begins with "public Object init", start
            // ends at the last index and only that final line is appended; an empty second pass
            // appends nothing.
            int start = 0;
            for (int i = 0; i < n; i++) {
                start = i;
                if (main.get(i).trim().startsWith("public Object init")) {
                    break;
                }
            }

            for (int i = start; i < n; i++) {
                sb.append(main.get(i));
                sb.append('\n');
            }

            checkJavaForModifications();
            String text = sb.toString();
            if (javaShown) {
                javaEditor.setText(text);
                ((SyntaxDocument)javaEditor.getDocument()).discardAllEdits();
            } else {
                javaText = text;
                javaEditor.setText(text);
                ((SyntaxDocument)javaEditor.getDocument()).discardAllEdits();
            }

            writeMessage(resources.getString("successfulCompilation"));

        } catch (EParserException | IllegalArgumentException e) {
            console.getTextArea().setText(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Returns the name of the class of the currently generated Java code.
     * 
     * @return the name of the class of the currently generated Java code
     * 
     * @see #setGeneratedClassName
     */
    private String getGeneratedClassName() {
        return generatedClassName;
    }

    /**
     * Sets the name of the class of the generated Java code that executes
     * the LOGO script.
     * 
     * @param name the name of the class to set it to
     * 
     * @see #getGeneratedClassName
     */
    private void setGeneratedClassName(String name) {
        this.generatedClassName = name;
    }

    /**
     * Checks whether <tt>classLoader</tt> has been created, and if not, the
     * method creates and initializes it. It then returns the
     * <tt>classLoader</tt> instance.
     * 
     * @see MLClassLoader
     */
    private MLClassLoader getClassLoader() {
        if (classLoader == null)
            classLoader = new MLClassLoader(getClass().getClassLoader());
        return classLoader;
    }

    /**
     * If the Java editor is showing and its text has been modified since it was
     * last stored, asks the user whether to save it and allows storing it under
     * a chosen name.
     */
    private void checkJavaForModifications() {
        if (javaShown) {
            // This is false when an outer caller such as logoRun already set the wait cursor; the
            // cursor is restored below only if this call set it.
            boolean cursorChanged = setWaitCursor();

            if (!javaEditor.getText().equals(javaText)) {
                String message = MessageFormat.format(
                    resources.getString("notStored"), 
                    resources.getString("java"));
                int yn =
                    JOptionPane.showConfirmDialog(
                        this, 
                        message, 
                        resources.getString("java"), 
                        JOptionPane.YES_NO_OPTION);
                if (yn == JOptionPane.YES_OPTION) {
                    JFileChooser chooser = getFileChooser(javaEditor);
                    int retVal = chooser.showSaveDialog(this);
                    if (retVal == JFileChooser.APPROVE_OPTION) {
                        chooser.setCurrentDirectory(
                            chooser.getCurrentDirectory());
                        String file = addExtension(chooser.getSelectedFile().getAbsolutePath());
                        save(javaEditor, file);
                    }
                }

                if (cursorChanged) setNormalCursor();
            }
        }
    }

    /**
     * The "Run" menu item's callback method for executing a LOGO script translated
     * to Java. Any running script is stopped first.
     * 
     * @param useSelection whether to translate only the selected instructions, or just
     * all the instructions. 
     */
    @SuppressWarnings("deprecation")
    private void logoRun(boolean useSelection) {
        if (compiling) return;
        setWaitCursor();
        compiling = true;
        // Any running script is stopped before compiling. executeJava restores the cursor on
        // success, and the else branch restores it on failure.
        stopScript(false);
        clearMessages();
        if (logoCompile(useSelection)) executeJava(false);
        else setNormalCursor();
        compiling = false;
    }

    /**
     * Returns the text of the current LOGO script
     * 
     * @return the LOGO text
     */
    private String getLogoScript() {
        String text;
        if (logoEditor != null) text = logoEditor.getText();
        else text = logoText;
        return text;
    }

    /**
     * Returns the selected portion of the LOGO text of the current
     * script to be executed. If no text is selected, then the
     * line where the caret is located is returned.
     * 
     * @return the selected LOGO text
     */
    private String getSelectedLogoScript() {
        String text;
        if (logoEditor != null) text = logoEditor.getSelectedText();
        else text = logoText;
        // A null selection means nothing is selected; in that case only the caret's line is
        // translated.
        if (text == null) {
            int pos = logoEditor.getCaretPosition();
            Document doc = logoEditor.getDocument();
            try {
                int start = pos;
                int end;
                int size = doc.getLength();
                // Scans back from the caret to the character after the previous '\n', then forward
                // to the next '\n' or the document end. For "fd 10\nrt 90" with the caret at 8
                // this gives start 6, end 11 and the text "rt 90".
                if (start > 0) while (--start > 0) {
                    if (doc.getText(start, 1).equals("\n")) {
                        start++;
                        break;
                    }
                }
                end = pos;
                while (end < size) {
                    if (doc.getText(end, 1).equals("\n")) break;
                    end++;
                }
                text = doc.getText(start, end-start);
            } catch (BadLocationException e) {
                text = "";
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Pauses and resumes script execution, if it
     * currently takes place. If execution has not started, does nothing.
     * This procedure is meant to be called when the user presses
     * the appropriate check box in the GUI.
     * 
     * @param pause the new state of the paused property, it pauses
     * if it is true, or resumes otherwise.
     */
    private void logoPause(boolean pause) {
        javaPause(pause);
    }

    /**
     * Terminates execution of the user program. This procedure is meant to
     * be called when the user presses the appropriate button or menu item
     * in the GUI.
     */
    private void logoTerminate() {
        stopScript(false);
    }

    /**
     * Clears the program's variables and procedures. This procedure is meant
     * to be called when the user presses the appropriate button, menu item
     * or keystroke sequence in the GUI.
     */
    private void logoClearVariables() {
        javaClearVariables();
    }

    /**
     * Reformats the LOGO code so that it uses a uniform indentation scheme.
     */
    private void formatCode() {
        int yn =
            JOptionPane.showConfirmDialog(this,
                resources.getString("formatWarning"),
                resources.getString("logo"),
                JOptionPane.YES_NO_OPTION);
        if (yn == JOptionPane.YES_OPTION) {
            TStringList lines = new TStringList();
            lines.setText(getLogoScript());
            clearMessages();
            ArrayList<Object> result;
            try {
                String sep = System.getProperty("file.separator");
                // If formatting throws, the message goes to the console and the editor text is
                // left untouched.
                result =
                    TLogoProducer.logo2logo(lines, "scripts" + sep + "Logo" + sep);
            } catch (Exception e) {
                writeMessage(e.getMessage());
                return;
            }
            lines = (TStringList)result.get(0);
            String text = lines.getText();
            // With the LOGO editor hidden, the result goes to logoText and to the hidden editor.
            if (logoShown) {
                logoEditor.setText(text);
                ((SyntaxDocument)logoEditor.getDocument()).discardAllEdits();
            }
            else {
                logoText = text;
                logoEditor.setText(text);
                ((SyntaxDocument)logoEditor.getDocument()).discardAllEdits();
            }
        }
    }

    /**
     * Checks the syntax of the current Java code by compiling it and shows the
     * result in the console pane.
     */
    private void javaSyntaxCheck() {
        if (compiling) return;
        setWaitCursor();
        compiling = true;
        clearMessages();
        // Gives the source a new class name before compiling, so the file name matches the name
        // executeJava uses.
        updateClassName();
        executeJava(true);      // Compile only
        compiling = false;
    }

    /**
     * Clears the console of all text.
     */
    private void clearMessages() {
        this.console.getTextArea().setText("");
    }

    /**
     * Writes a text message, followed by a new line, to the console's text area.
     * 
     * @param message the message to be written
     */
    private void writeMessage(String message) {
        this.console.getTextArea().append(message);
        this.console.getTextArea().append("\n");
    }

    /**
     * Writes the stack trace of a Throwable to the console's text area
     */
    public void writeStackTrace(Throwable th) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(bos);
        th.printStackTrace(pw);
        pw.close();
        console.getTextArea().append(bos.toString());
    }

    /**
     * The "Run" menu item's callback method for executing the Java code of
     * the Java editor. The difference with <tt>logoRun</tt> is that no LOGO
     * code is translated; the current Java code is compiled, loaded and run.
     * 
     * @see #logoRun(boolean)
     */
    @SuppressWarnings("deprecation")
    private void javaRun() {
        if (compiling) return;
        setWaitCursor();
        compiling = true;
        // Any running script is stopped before the new code is compiled and started.
        stopScript(false);
        console.getTextArea().setText("");
        updateClassName();
        executeJava(false);
        compiling = false;
    }

    /**
     * Updates the name of the class in the Java source text to a unique name consisting
     * of "ML" followed by the current time in hexadecimal digits.
     */
    private void updateClassName() {
        // The loader from getClassLoader is kept across runs, so each run asks it for a class name
        // it has not loaded before. A clock value of 4095 ms, for instance, would give "MLfff".
        String name = "ML"+Long.toHexString(System.currentTimeMillis());
        setGeneratedClassName(name);
        String text;
        int caret = 0;
        if (javaShown) {
            text = javaEditor.getText();
            caret = javaEditor.getCaretPosition();
        } else text = javaEditor.getText();
        // Only the first "public class <name>" is renamed, and the old name may contain only ASCII
        // letters, digits and underscores. If nothing matches, the text stays as it is while
        // executeJava still writes it to a file named after the new class.
        text = text.replaceFirst("public\\s++class\\s++[A-Za-z0-9_]*", "public class "+name);
        if (javaShown) {
            javaEditor.setText(text);
            // setText moves the caret, so the saved position is put back.
            javaEditor.setCaretPosition(caret);
        } else {
            javaText = text;
            javaEditor.setText(text);
        }
    }

    /**
     * Writes the current Java code to a temporary file and compiles it with the
     * Eclipse batch compiler. Unless <tt>compileOnly</tt> is true, the compiled class
     * is then loaded, instantiated and run.
     * <p>If there is no Java code, the procedure immediately returns.
     * 
     * @param compileOnly if true then the code is only compiled, not executed
     */
    @SuppressWarnings("deprecation")
    private void executeJava(boolean compileOnly) {
        // The generated class and program are about to be replaced, so listeners drop the current
        // variance tool first.
        if (varianceTool != null) fireVarianceToolListeners(VARIANCE_TOOL_INVALIDATED);
        // Both fields are cleared first. deleteTemporaryFiles needs both to be non-null, which
        // holds only once this method has passed the empty-text check and the compile.
        javaFile = null;
        classFile = null;
        try {
            String text;
            if (javaShown) text = javaEditor.getText();
            else text = javaText;
            // Empty source returns here after restoring the cursor that the callers set.
            if (text.length() == 0) {
                setNormalCursor();
                return;
            }
            javaFile = new File(classFolder, getGeneratedClassName()+".java");
            if (javaFile.exists()) javaFile.delete();
            try (FileOutputStream fos = new FileOutputStream(javaFile);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                byte[] b = text.getBytes();
                bos.write(b, 0, b.length);
            }
        } catch (IOException e) {
            writeMessage(e.getMessage());
            e.printStackTrace();
            setNormalCursor();
            return;
        }
        String javaFilePath = javaFile.getAbsolutePath();
        // Compiles at source level 1.5 with warnings suppressed, against this application's class
        // path made absolute, so the generated code can use the runtime classes.
        String[] args = {
            "-1.5",
            "-nowarn",
            "-classpath",
            getFixedClassPath(),
            javaFilePath
        };
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter out =  new PrintWriter(baos);        
        // The compiler's output and error text share one buffer, which is shown only on failure.
        // The false argument keeps the compiler from calling System.exit.
        boolean ok = (new Main(out, out, false)).compile(args);

        setNormalCursor();

        out.close();
        // classFile is set even when compilation failed, so later cleanup has both paths. The
        // class file is expected beside the source file.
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
            // The class needs a public no-argument constructor and must implement MLProgram. Any
            // failure here, the cast included, is written to the console and clears
            // generatedClass.
            generatedClass = loader.loadClass(getGeneratedClassName());
            Constructor<?> constr =
                generatedClass.getConstructor(new Class[] {});
            generatedProgram =
                (MLProgram)constr.newInstance(new Object[] {});
            writeMessage(resources.getString("successfulExecution"));
            javaPauseItem.setEnabled(true);
            logoPauseItem.setEnabled(true);
            logoTerminateItem.setEnabled(true);
            javaTerminateItem.setEnabled(true);
            // The thread mode cannot be changed while a program runs; cleanup enables the toggle
            // again.
            tiThreadItem.setEnabled(false);
            // Runs after the program ends, either called by MLApp or by the own-thread branch. It
            // resets the menu items and deletes the .java and .class files.
            Runnable cleanup = new Runnable() {
                public void run() {
                    logoTerminateItem.setEnabled(false);
                    javaTerminateItem.setEnabled(false);
                    javaPauseItem.setSelected(false);
                    logoPauseItem.setSelected(false);
                    tiThreadItem.setEnabled(true);
                    deleteTemporaryFiles();
                }
            };
            if (mode == TI_THREAD) MLApp.getInstance().setMLProgram(generatedProgram, cleanup);
            else {
                initThread = new Thread() {
                    public void run() {
                        Throwable thrown = null;
                        try {
                            generatedProgram.init();
                        } catch (Throwable th) {
                            thrown = th;
                        }
                        boolean callbacksEnabled =
                            LogoRuntime.callbacksEnabled;
                        // In own-thread mode callbacks are normally off. They are switched on only
                        // for the setMLProgram call and then restored.
                        LogoRuntime.callbacksEnabled = true;
                        MLApp.getInstance().setMLProgram(null, cleanup);
                        LogoRuntime.callbacksEnabled = callbacksEnabled;
                        // Thread.stop in stopScriptOwnThread raises ThreadDeath here, so a
                        // terminated run shows no error dialog.
                        if (thrown != null && !(thrown instanceof ThreadDeath)) {
                            thrown.printStackTrace();
                            JOptionPane.showMessageDialog(
                                LogoPanel.this,
                                LogoRuntime.getMessage(thrown),
                                resources.getString("error"),
                                JOptionPane.ERROR_MESSAGE);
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
     * Pauses the program thread (if any) and the 3D scene.
     */
    @SuppressWarnings("deprecation")
    private void pauseScript() {
        if (ml3d != null) {
            // The program thread and the 3D scene are paused together, and both Pause items are
            // kept in step. Nothing happens before the scene exists.
            if (initThread != null) initThread.suspend();
            ml3d.suspend();
            javaPauseItem.setSelected(true);
            logoPauseItem.setSelected(true);
        }
    }

    /**
     * Resumes the program thread (if any) and the 3D scene.
     */
    @SuppressWarnings("deprecation")
    private void resumeScript() {
        if (ml3d != null) {
            if (initThread != null) initThread.resume();
            javaPauseItem.setSelected(false);
            logoPauseItem.setSelected(false);
            ml3d.resume();
        }
    }

    /**
     * Stops execution of the currently executing script. If reset is true,
     * then the trails, turtles and variables are reset as well.
     * 
     * @param reset whether to reset the turtles and variables
     */
    @SuppressWarnings("deprecation")
    private void stopScript(boolean reset) {
        if (mode == TI_THREAD) stopScriptTIThread(reset);
        else stopScriptOwnThread(reset);
    }

    @SuppressWarnings("deprecation")
    private void stopScriptTIThread(boolean reset) {
        // Nothing is done, not even resetting the menu items, until the 3D scene exists.
        if (ml3d != null) {
            // Resuming first ensures a paused program thread or scene is not left suspended while
            // the program is removed. Every Throwable in the block below is swallowed.
            resumeScript();
            try {
                MLApp.getInstance().setMLProgram(null, null);
                if (reset) doReset();
                javaPauseItem.setSelected(false);
                logoPauseItem.setSelected(false);
                javaPauseItem.setEnabled(false);
                logoPauseItem.setEnabled(false);
                logoTerminateItem.setEnabled(false);
                javaTerminateItem.setEnabled(false);
                tiThreadItem.setEnabled(true);
                deleteTemporaryFiles();
            } catch (Throwable e) {
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void stopScriptOwnThread(boolean reset) {
        if (initThread != null && initThread.isAlive()) {
            // Thread.stop raises ThreadDeath in the program thread; its run method catches it and
            // skips the error dialog.
            initThread.stop();
            initThread = null;
        }
        boolean callbacksEnabled = LogoRuntime.callbacksEnabled;
        // As in executeJava, callbacks are forced on for the stop and reset and then restored to
        // the mode's value.
        LogoRuntime.callbacksEnabled = true;
        stopScriptTIThread(reset);
        LogoRuntime.callbacksEnabled = callbacksEnabled;
    }

    /**
     * Called to delete any temporary files created by the application.
     */
    private void deleteTemporaryFiles() {
        // Both fields must be non-null. They are null before the first compile and after
        // executeJava returns on empty text.
        if (javaFile.exists()) javaFile.delete();
        if (classFile.exists()) classFile.delete();
    }

    /**
     * Returns the class path with all of its elements turned into absolute
     * paths, for use by the compiler.
     * <p>The method caches this string in member <tt>fixedClassPath</tt> and
     * returns its contents.
     * 
     * @return the normalized class path
     */
    private String getFixedClassPath() {
        if (fixedClassPath == null) {
            String cp = System.getProperty("java.class.path");
            String sep = System.getProperty("path.separator");
            // Entries are split on ';' and joined with path.separator, each made absolute against
            // user.dir. With user.dir C:\work, "lib;bin" becomes "C:\work\lib;C:\work\bin". The
            // result is cached, so class path changes after the first compile are not picked up.
            StringTokenizer st = new StringTokenizer(cp, ";");
            StringBuilder sb = new StringBuilder();
            boolean empty = true;
            while (st.hasMoreTokens()) {
                if (!empty) sb.append(sep);
                else empty = false;

                // Make sure file is represented using absolute path:
                sb.append(new File(st.nextToken()).getAbsolutePath());
            }
            fixedClassPath = sb.toString();
        }
        return fixedClassPath; 
    }

    /**
     * If <tt>enable</tt> is true, the application runs generated code through
     * MLApp, else a new thread is created for it.
     * 
     * @param enable whether to enable TI/TC mode code execution.
     */
    private void useTIThread(boolean enable) {
        if (enable) {
            mode = TI_THREAD;
            // callbacksEnabled follows the mode: on for execution through MLApp, off for a program
            // on its own thread.
            LogoRuntime.callbacksEnabled = true;
        }
        else {
            mode = OWN_THREAD;
            LogoRuntime.callbacksEnabled = false;
        }
    }

    /**
     * Pauses and resumes script execution, if it currently takes place. 
     * If execution has not started, does nothing.
     * This procedure is meant to be called when the user presses
     * the appropriate check box in the GUI.
     * 
     *@param pause whether to pause or resume execution
     */
    private void javaPause(boolean pause) {
        if (pause) pauseScript();
        else resumeScript();
    }

    /**
     * Terminates execution of the user program. This procedure is meant to
     * be called when the user presses the appropriate button or menu item
     * in the GUI.
     */
    private void javaTerminate() {
        stopScript(false);
    }

    /**
     * Clears the program's variables and procedures. This procedure is meant
     * to be called when the user presses the appropriate button or menu item
     * in the GUI.
     */
    private void javaClearVariables() {
        // Clearing variables also stops the running script.
        stopScript(true);
    }

    /**
     * Clears the entire "OpenRecent" list of names
     */
    private void clearRecentFilesHistory() {
        try {
           Preferences prefs = Preferences.userNodeForPackage(LogoPanel.class);
           prefs = prefs.node(PREFS_RECENT_FILES);
           // Clearing the node, emptying the menu and then calling savePreferences leaves an
           // empty, synced node in the store.
           prefs.clear();
           prefs.sync();
           recentMenu.removeAll();
           savePreferences();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the contents of one of the editor change in such a way that the 
     * editors lists of possible changes to code must be updated
     */
    public void undoableEditHappened(UndoableEditEvent e) {
        // Only the two editors' documents register this listener, so the source is always a
        // SyntaxDocument.
        SyntaxDocument sd = (SyntaxDocument)e.getSource();
        updateUndo(sd);
    }

    /**
     * Called by <tt>undoableEditHappened</tt>. Enables the <tt>Undo</tt> menu
     * item if there is anything to undo, and enables the <tt>Redo</tt> menu
     * item if there is anything to redo.
     */
    private void updateUndo(SyntaxDocument sd) {
        Editor ed = getSelectedEditor();
        SyntaxDocument doc;
        if (ed != null) doc = (SyntaxDocument)ed.getDocument();
        else doc = null;
        // Events from the hidden editor's document are ignored, so Undo and Redo reflect only the
        // visible editor.
        if (sd.equals(doc)) {
            undoItem.setEnabled(sd.canUndo());
            redoItem.setEnabled(sd.canRedo());
        }
    }

    /**
     * If the specified file is a directory, deletes all the files it
     * contains recursively, else does nothing. The directory itself is kept.
     * 
     * @param f the directory whose contents are to be deleted
     */
    private static void clear(File f) {
        if (f.isDirectory()) {
            // Only the contents are deleted; the folder itself is kept for later compilations.
            String[] files = f.list();
            int n = files.length;
            for (int i = 0; i < n; i++) {
                deleteRecursively(new File(f, files[i]));
            }
        }
    }

    /**
     * Deletes the specified file. If it is a directory, deletes all the files it
     * contains recursively.
     * 
     * @param f the File to be deleted
     */
    private static void deleteRecursively(File f) {
        if (f.exists()) {
            if (f.isDirectory()) {
                // Children are deleted first so that the directory is empty when its own delete
                // runs.
                String[] files = f.list();
                int n = files.length;
                for (int i = 0; i < n; i++) {
                    deleteRecursively(new File(f, files[i]));
                }
            }
            f.delete();
        }
    }

    private ProcedureCall tempPC = null;;

    /**
     * Receives notification from the TURTLE instance that there is a change to
     * an attribute of a Trail that it associates with the TURTLE. Creates a thread
     * to process this event.
     * 
     * @param e the TrailEvent instance containing information on the event that occurred
     * to a Trail
     */
    public void trailEventReceived(TrailEvent e) {
        final TrailEvent te = e;
        // Each event is processed on its own thread, so the TURTLE notifier is not blocked by a
        // dialog or by building the variance tool.
        Thread th = new Thread() {
            public void run() {
                processTrailEvent(te);
            }
        };
        th.setName("Process trail event thread");
        th.start();
    }

    /**
     * Processes a TrailEvent by creating a variance tool for the selected
     * procedure call. Nothing is done if there are no procedure calls.
     * 
     * If there is exactly one, it is selected automatically, whereas if there are more
     * the user can select the appropriate one.
     * 
     * @param e the event to be processed
     */
    private void processTrailEvent(TrailEvent e) {
        List<ProcedureCall> pcs = e.selectedProcedureCalls();
        final ProcedureCall pc;
        int nPcs = pcs.size();
        // Duplicates are removed using ProcedureCall's equals and hashCode; the number of distinct
        // calls decides what follows.
        final HashSet<ProcedureCall> distinctCalls = new HashSet<ProcedureCall>();
        for (int i = 0; i < nPcs; i++) {
            ProcedureCall ob = pcs.get(i);
            if (!distinctCalls.contains(ob)) distinctCalls.add(ob);
        }
        switch (distinctCalls.size()) {
            case 0:
                // Nothing to do, no procedureCall corresponds to the clicked line
                return;
            case 1:
                // Exactly one matching procedure call? Then select it automatically.
                pc = distinctCalls.iterator().next();
                VarianceToolDisplayThread th = new VarianceToolDisplayThread(pc);
                th.start(); // Delegate to another thread, so that the 3D scene can
                            // continue to be rendered normally
                return;
            default:
                // With several calls the user picks one in a dialog built on the event thread.
                // invokeAndWait returns once the dialog is built, and the choice is read when the
                // window closes.
                Runnable r = new Runnable() {
                    public void run() {
                        final ProcedureCallDialog pcd = new ProcedureCallDialog(ml3d, distinctCalls);
                        pcd.addWindowListener(new WindowAdapter() {
                            public void windowClosed(WindowEvent arg0) {
                                if (pcd.showDialog() == JOptionPane.YES_OPTION)
                                    tempPC = pcd.procedureCall;
                                else tempPC = null;
                                if (tempPC == null) return;
                                VarianceToolDisplayThread th = new VarianceToolDisplayThread(tempPC);
                                th.start(); // Delegate to another thread, so that the 3D scene can
                                            // continue to be rendered normally            
                            }
                        });
                    }
                };
                try {
                    EventQueue.invokeAndWait(r);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tempPC = null;
                }
                return;
        }
    }

    class VarianceToolDisplayThread extends Thread {
        ProcedureCall fpc = null;
        VarianceToolDisplayThread(ProcedureCall fpc) {
            this.fpc = fpc;
            // Runs in the thread that constructs this object, before the new tool is built.
            if (VarianceTool.oldAdvancedVVT != null)
                VarianceTool.oldAdvancedVVT.dispose();
                                // Disposes the previous advanced variance tool window
            setName("Variance tool display thread");
        }
        public void run() {
            createVarianceTool(fpc);
        }
    }

    /**
     * Creates the variance tool for a selected procedure call. A user
     * <CODE>Thread</CODE> is used for this, and only one thread can be executing this
     * code at any time.
     * 
     * @param pc the selected procedure call
     */
    private void createVarianceTool(ProcedureCall pc) {
        synchronized (creatingVarianceTool) {
            // A request that arrives while another tool is being built is dropped, not queued.
            if (creatingVarianceTool.equals(Boolean.TRUE)) return;
            creatingVarianceTool = Boolean.TRUE;
        }
        try {
            if (varianceTool != null) fireVarianceToolListeners(VARIANCE_TOOL_INVALIDATED);
            varianceTool = new VarianceTool(generatedClass, generatedProgram, pc);
            fireVarianceToolListeners(NEW_VARIANCE_TOOL);
        } finally {
            synchronized (creatingVarianceTool) {
                creatingVarianceTool = Boolean.FALSE;
            }
        }
    }

    /**
     * Returns a <tt>JPanel</tt> which can be used to display the console and related GUI
     * control
     * @return the console and related GUI control as a <tt>JPanel</tt>
     */
    public JPanel getConsole() {
        return console.getConsolePanel();
    }

    /**
     * Returns the 3D <tt>MachineLab3D</tt> instance used by this <tt>LogoPanel</tt>
     * to display the maze and the turtles, creating it on first use.
     * 
     * @return the <tt>MachineLab3D</tt> instance used by this <tt>LogoPanel</tt>
     * 
     * @see #setScene
     */
    public MachineLab3D get3DScene() {
        // The first call creates the scene at ml3dSize and resets it through MLApp.
        if (ml3d == null) setScene(new MachineLab3D(ml3dSize));
        return ml3d;
    }

    /**
     * Determines the initial 3D scene canvas size in pixel units.
     * 
     * @param size the initial size in pixel units of the JME canvas of the
     * 3D scene
     * 
     * @see #getInitial3DSceneSize
     */
    public void setInitial3DSceneSize(Dimension size) {
        // Takes effect only if called before get3DScene first creates the scene.
        ml3dSize = size;
    }

    /**
     * Returns the initial 3D scene canvas size in pixel units.
     * 
     * @return the initial size, in pixel units, of the 3D scene canvas
     * 
     * @see #setInitial3DSceneSize
     */
    public Dimension getInitial3DSceneSize() {
        return ml3dSize;
    }

    /**
     * Returns the current variance tool instance (if any) created by this
     * LogoPanel
     * 
     * @return the current variance tool instance, or <tt>null</tt> if no
     * variance tool has been created.
     */
    public VarianceTool getVarianceTool() {
        return varianceTool;
    }

    /**
     * Causes the turtle trails previously stored in the 3D scene to be cleared,
     * causes the variance tool (if any) to be invalidated, disposes the TURTLE
     * class, clears all user variables and finally asks for the default turtle.
     */
    private void doReset() {
        // Trails are cleared and the variance tool invalidated, then turtles are disposed and
        // variables cleared. The default turtle is then requested so that a turtle exists
        // afterwards.
        TURTLE.clearTrails();
        if (varianceTool != null) fireVarianceToolListeners(VARIANCE_TOOL_INVALIDATED);
        TURTLE.dispose();
        LogoRuntime.clearVariables();
        TURTLE.ASK(new Object[] {TURTLE.DEFAULT_TURTLE_NAME});
    }

    /**
     * Called when the scene is set, to reset the trails and turtles in the 3D scene
     */
    private void reset() {
        // doReset is wrapped as an MLProgram so that MLApp runs it the way it runs a user program.
        MLProgram prog = new MLProgram() {
            public Object init() {
                doReset();
                return null;
            }
        };
        MLApp.getInstance().setMLProgram(prog, null);
    }

    /**
     * If the cursors were not changed to "wait" cursors already, stores the original
     * cursors previously used with all components used in this <tt>LogoPanel</tt>
     * and changes old cursors to wait cursors.
     * 
     * @return true if the cursors were not changed already
     */
    private boolean setWaitCursor() {
        // An empty map means no wait cursor is in effect. A nested call returns false, so only the
        // outermost caller's restore matters.
        if (savedCursors.size() == 0) {
            setCursorRecursively(this, Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if (ml3d != null) setCursorRecursively(ml3d, Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            return true;
        } else return false;
    }

    /**
     * Restores the cursors saved earlier.
     */
    private void setNormalCursor() {
        restoreCursors();
    }

    /**
     * Sets the saved cursor of this <tt>Component</tt> to that
     * specified in <tt>cursor</tt> and then recursively any
     * other components inside it, if it is a container.
     * 
     * @param comp the component whose cursor should change
     * @param cursor the new cursor
     */
    private void setCursorRecursively(Component comp, Cursor cursor) {
        // Component.getCursor returns the parent's cursor when none is set. Once a container shows
        // the wait cursor, children without a cursor of their own already report it and are
        // neither saved nor changed.
        if (!cursor.equals(comp.getCursor())) {
            savedCursors.put(comp, comp.getCursor());
            comp.setCursor(cursor);
        }
        if (comp instanceof Container) {
            Container cont = (Container)comp;
            int n = cont.getComponentCount();
            for (int i = 0; i < n; i++) {
                comp = cont.getComponent(i);
                setCursorRecursively(comp, cursor);
            }
        }
    }

    /**
     * Called to restore original cursors of all the components in this
     * <tt>LogoPanel</tt>
     */
    private void restoreCursors() {
        Set<Map.Entry<Component, Cursor>>set = savedCursors.entrySet();
        Iterator<Map.Entry<Component, Cursor>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<Component, Cursor> e = it.next();
            e.getKey().setCursor(e.getValue());
        }
        // Emptying the map lets the next setWaitCursor take effect again.
        savedCursors.clear();
    }

    /**
     * Adds a <CODE>VarianceToolListener</CODE> to this <CODE>LogoPanel</CODE>, to
     * allow listening to any changes of the variance tool (if any) associated with
     * this <tt>LogoPanel</tt>
     * <p>A listener that is already registered is not added again.
     * 
     * @param listener the <CODE>VarianceToolListener</CODE> to register
     * 
     * @see VarianceTool
     */
    public void addVarianceToolListener(VarianceToolListener listener) {
        synchronized(vtListeners) {
            if (!vtListeners.contains(listener)) vtListeners.add(listener);
        }
    }

    /**
     * Removes a <CODE>VarianceToolListener</CODE> from this <CODE>LogoPanel</CODE>'s
     * listener list. If it has not been registered, nothing is done.
     * 
     * @param listener the <CODE>VarianceToolListener</CODE> to remove
     */
    public void removeVarianceToolListener(VarianceToolListener listener) {
        synchronized(vtListeners) {
            int i = vtListeners.indexOf(listener);
            if (i >= 0) vtListeners.remove(i);
        }
    }

    /**
     * Causes the interested <tt>VarianceToolListener</tt>s to be informed of
     * the specified event. If there are no listeners, nothing is done.
     * 
     * @param what the type of event to fire
     */
    private void fireVarianceToolListeners(int what) {
        if (vtListeners.size() > 0) {
            ArrayList<VarianceToolListener> listeners;
            synchronized (vtListeners) {
                // Listeners are called on a copy, so they can add or remove listeners during
                // notification without altering the list being iterated.
                listeners = (ArrayList<VarianceToolListener>)vtListeners.clone();
            }
            int nListeners = listeners.size();
            // The event carries the tool current at firing time. For the invalidation fired in
            // createVarianceTool, that is still the old tool.
            VarianceToolEvent e = new VarianceToolEvent(this, varianceTool);
            for (int i = 0; i < nListeners; i++) {
                VarianceToolListener listener = listeners.get(i);
                switch (what) {
                    case NEW_VARIANCE_TOOL:
                        listener.varianceToolCreated(e);
                        break;
                    case VARIANCE_TOOL_INVALIDATED:
                        listener.varianceToolInvalidated(e);
                        break;
                    default:                    // Do nothing
                }
            }
        }
    }

    /**
     * Runs as a standalone GUI application displaying the LOGO Environment.
     * 
     * @param args command line arguments.
     */
    public static void main(String[] args) {
        Runnable r = new Runnable() {
            public void run() {
                PrintStream out = System.out;
                try {
                    // Everything is set up on the event thread. Four frames share one panel, and
                    // closing any of them asks for exit with that frame's content as dialog owner.
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    Image icon =
                        (new ImageIcon(MachineLab3D.class.getResource("images/ml.gif")))
                            .getImage();
                    final JFrame editorFrame =
                        new JFrame(resources.getString("sourceEditor"));
                    editorFrame.setIconImage(icon);
                    editorFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                    final LogoPanel panel = new LogoPanel(true);
                    editorFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            panel.exit(panel);
                        }
                    });
                    editorFrame.add(panel);
                    editorFrame.pack();
                    editorFrame.setVisible(true);
                    final JFrame sceneFrame = new JFrame(resources.getString("3DScene"));
                    sceneFrame.setIconImage(icon);
                    sceneFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                    sceneFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            panel.exit(panel.get3DScene());
                        }
                    });
                    sceneFrame.add(panel.get3DScene());
                    sceneFrame.pack();
                    sceneFrame.setVisible(true);
                    final JFrame consoleFrame = new JFrame(resources.getString("console"));
                    consoleFrame.setIconImage(icon);
                    consoleFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                    consoleFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            panel.exit(panel.getConsole());
                        }
                    });
                    consoleFrame.add(panel.getConsole());
                    consoleFrame.pack();
                    consoleFrame.setVisible(true);
                    final JFrame varianceFrame = new JFrame(resources.getString("varianceTool"));
                    varianceFrame.setIconImage(icon);
                    varianceFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                    varianceFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            panel.exit(varianceFrame.getContentPane());
                        }
                    });
                    varianceFrame.setLayout(new BorderLayout());
                    JPanel p = new JPanel();
                    // Placeholder content until the first variance tool arrives.
                    p.setPreferredSize(new Dimension(400, 200));
                    p.setMinimumSize(new Dimension(400, 200));
                    varianceFrame.add(p);
                    varianceFrame.pack();
                    varianceFrame.setVisible(true);
                    panel.addVarianceToolListener(new VarianceToolListener() {
                        public void varianceToolCreated(VarianceToolEvent e) {
                            // A new tool replaces the frame's content; an invalidated tool is
                            // replaced by an empty panel.
                            varianceFrame.getContentPane().removeAll();
                            varianceFrame.getContentPane().add(
                                e.getVarianceTool(), 
                                BorderLayout.CENTER);
                            varianceFrame.invalidate();
                            varianceFrame.validate();
                        }
                        public void varianceToolInvalidated(VarianceToolEvent e) {
                            varianceFrame.getContentPane().removeAll();
                            varianceFrame.getContentPane().add(new JPanel(), BorderLayout.CENTER);
                            varianceFrame.invalidate();
                            varianceFrame.validate();
                        }
                    });
                } catch (Exception e) {
                    // The System.out captured at start is put back before the trace is printed.
                    System.setOut(out);
                    e.printStackTrace();
                }
            }
        };
        EventQueue.invokeLater(r);
    }

}
