/*
 * Builds and runs the application's main frame: a 3D scene with a console beneath it on the left,
 * and on the right a tabbed area holding a property editor and a Logo panel stacked over a
 * variance-tool viewer. The constructor reads stored user preferences first, so the locale and
 * resource strings are ready before any text is built. It then builds the Swing tree, hands the
 * scene and console from the LogoPanel into the split panes and listens for variance tools to
 * show. One instance is kept in a static field, and the variance-tool scroll pane is static too,
 * so static helpers can reach them. Preference changes are written to the Java Preferences store
 * and pushed to the current SCENE.
 */
package gr.cydetro.machinelab.gui;

import gr.cydetro.machinelab.LogoPanel.LogoPanel;
import gr.cydetro.machinelab.LogoPanel.MachineLab3D;
import gr.cydetro.machinelab.LogoPanel.VarianceTool;
import gr.cydetro.machinelab.LogoPanel.VarianceToolEvent;
import gr.cydetro.machinelab.LogoPanel.VarianceToolListener;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;
import gr.cydetro.vectorComponent.VectorComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.layout.GroupLayout;

/**
 * Frame that owns all of the main layout; there is only one instance, kept in mathGUI and reached
 * through getMainWindow.
 */
public class MainWindow extends JFrame {

	// Constants----------

	private static final long serialVersionUID = 1234L;

	// Variables----------
	protected static MainWindow mathGUI = null;
	/**
	 * Set to true only as the last step of the constructor, after every panel and listener is in
	 * place.
	 */
	private static boolean enableAdvancedVarianceTool = false;
	private TwoDVT twoDVT;

	private LogoPanel logoPanel = null;
	/**
	 * Static, so they are shared by every instance rather than held per window.
	 */
	private static VectorComponent cameraVectorComponent, lightVectorComponent;
	private static JScrollPane varianceToolScrollPane;
	private JPanel talentPanel;
	private ImageIcon cameraIcon = new ImageIcon(this.getClass()
			.getResource("/gr/cydetro/machinelab/gui/icons/Camera.png"));
	private ImageIcon logoAreaIcon = new ImageIcon(this.getClass().getResource(
			"/gr/cydetro/machinelab/gui/icons/LogoAreaIcon.png"));
	private ImageIcon propertyEditorIcon = new ImageIcon(this.getClass()
			.getResource(
					"/gr/cydetro/machinelab/gui/icons/PropertyEditorIcon.png"));
	private ImageIcon variationToolIcon = new ImageIcon(this.getClass()
			.getResource(
					"/gr/cydetro/machinelab/gui/icons/VariationToolIcon.png"));
	private JScrollPane scrollPane;
	protected boolean varianceToolActivated = true;

	private static File settingsFileTemp;
	protected static File settingsFile;
	protected static Settings settings;

	private static boolean isAASupported = false;

	protected Dimension initial3DSceneSize;
	private ResourceBundle res;
	MachineLab3D ml3d;
	private PropertyEditorPanel propertyEditorPanel;

	private Dimension userScreen;
	// ensures the property editor listener is added only once
	private static int count = 0;
	private Object[] optionsYesNoCancel;
	private Object[] optionsOkCancel;
	private Object[] optionsOk;
	private Object[] optionsYesNo;
	protected TwoDVT oldTwoVVT;
	private Locale locale;

	/**
	 * In-memory copy of the user settings; loadPreferences fills it from the store and
	 * savePreferences fills it from the settings dialog. With the no-argument constructor,
	 * backColor and language stay null until loadPreferences runs.
	 */
	class MyPreferences {
		public boolean gridVisible = true;
		public boolean axesVisible = true;
		public Color backColor;
		public int backTheme;
		public String language;
		public boolean skyboxSelected;

		public MyPreferences() {
		}

		public MyPreferences(boolean gridVisible, boolean axesVisible,
				Color backColor, int backTheme, String language, boolean skybox) {
			this.gridVisible = gridVisible;
			this.axesVisible = axesVisible;
			this.backColor = backColor;
			this.backTheme = backTheme;
			this.language = language;
			this.skyboxSelected = skybox;
		}
	}

	/**
	 * Read by updateSceneOnPreferencesChange and handed out by getMyPreferences, so it must be
	 * loaded before either is used.
	 */
	MyPreferences myPrefs = new MyPreferences();
	/**
	 * Node under the user root named by productName; every key that is saved is read back from
	 * here.
	 */
	protected Preferences preferencesNode;
	private String productName = "MachineLab_JME";
	private JMenuItem cleanvarJMI;
	private JMenuItem clearJMI;
	private JMenuItem copyJMI;
	private JMenuItem cutJMI;
	private JMenuItem deleteJMI;
	private JMenu editJM;
	private JMenuItem exitJMI;
	private JMenu fileJM;
	private JMenuItem findJMI;
	private JMenuItem findagainJMI;
	private JMenuItem formatcodeJMI;
	private JMenuItem gotoJMI;
	private JMenu helpJM;
	private JMenuItem infoJMI;
	private JSplitPane leftSplitPane;
	private JSplitPane logoArea;
	private JMenu logoJM;
	private JMenuBar menubar;
	private JMenuItem newJMI;
	private JPanel objectJPanel;
	private JMenuItem openJMI;
	private JMenuItem openagainJMI;
	private JMenuItem pasteJMI;
	private JMenuItem pauseJMI;
	private JMenuItem printJMI;
	private JMenuItem replaceJMI;
	private JMenuItem runJMI;
	private JMenuItem runinstrJMI;
	private JMenuItem saveJMI;
	private JMenuItem saveasJMI;
	private JMenu searchJM;
	private JMenuItem selectallJMI;
	private JMenuItem stopJMI;
	private JMenuItem syntaxcontrolJMI;
	private JTabbedPane tabpanel;
	private JSplitPane topSplitPane;
	private JMenuItem undoJMI;
	private JMenuItem undocancelJMI;

	/**
	 * Steps run in a fixed order: look and feel, then preferences (which set locale), then
	 * resources, then components. Tabs and panels can only be added after initComponents has
	 * created tabpanel and the split panes.
	 */
	public MainWindow() {

		// Assigned first so that getMainWindow returns this window even when it was made directly,
		// as main does.
		MainWindow.mathGUI = this;
		// Must come before any component is created, or those components keep the previous look
		// and feel.
		setNativeLookAndFeel();
		loadPreferences();
		MyResources.setLocale(locale);
		LogoPanel.setGUILocale(locale);

		SkyBoxThemes.guiLocale = locale;
		// initialize resources
		res = MyResources.getResources();

		// Creates tabpanel, the three split panes and the menus; every later step in this
		// constructor uses them.
		initComponents();

		setExtendedState(MAXIMIZED_BOTH);

		optionsYesNoCancel = new Object[] { res.getString("yes"),
				res.getString("no"), res.getString("cancel") };
		optionsOkCancel = new Object[] { res.getString("OK"),
				res.getString("cancel") };
		optionsOk = new Object[] { res.getString("OK") };
		optionsYesNo = new Object[] { res.getString("yes"),
				res.getString("no") };

		propertyEditorPanel = new PropertyEditorPanel();

		try {
			logoPanel = new LogoPanel();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The property editor is added here at index 0.
		tabpanel.addTab(res.getString("objecttab.title"), propertyEditorIcon,
				propertyEditorPanel);

		// initComponents already put logoArea in a tab titled "null"; JTabbedPane removes a
		// component's old tab when it is added again, so this call leaves just two tabs, with
		// properties first and Logo second.
		tabpanel.addTab(res.getString("logotab.title"), logoAreaIcon, logoArea);
		setIconImage(Toolkit
				.getDefaultToolkit()
				.getImage(
						getClass()
								.getResource(
										"/gr/cydetro/machinelab/gui/icons/Talent_16x16.png")));

		// Uses logoPanel, so this depends on the LogoPanel constructor above having succeeded.
		ml3d = logoPanel.get3DScene();

		JPanel consolePanel = logoPanel.getConsole();

		// Places the divider at 60% of the width the first time the pane gets a real size; see
		// MySplitDividerLocation.
		topSplitPane.addComponentListener(new MySplitDividerLocation(0.6));

		// Replaces the GroupLayout set in initComponents, so the 3D scene fills the whole panel.
		objectJPanel.setLayout(new BorderLayout());
		objectJPanel.add(ml3d, BorderLayout.CENTER);
		Color color = new Color(159, 182, 205); // light blue
		objectJPanel.setBorder(new LineBorder(color, 2));

		// Zero minimum sizes let the user drag the dividers right to the edge without the panes
		// resisting.
		Dimension minimumSize = new Dimension(0, 0);
		objectJPanel.setMinimumSize(minimumSize);
		logoArea.setMinimumSize(minimumSize);

		leftSplitPane.setRightComponent(consolePanel);
		leftSplitPane
				.addComponentListener(new MySplitDividerLocation(0.85));

		// The Logo panel goes above the variance-tool scroll pane, and the divider is set to 65%
		// once the pane has a size.
		logoArea.setTopComponent(logoPanel);
		logoArea.setBottomComponent(getVarianceToolScrollPane());
		logoArea.addComponentListener(new MySplitDividerLocation(0.65));

		// Shows each new variance tool in the lower half of the Logo tab and empties that view
		// when the tool is invalidated.
		logoPanel.addVarianceToolListener(new VarianceToolListener() {
			@Override
			public void varianceToolCreated(final VarianceToolEvent varianceToolEvent) {
				// Swing components must be changed on the event dispatch thread.
				if (!SwingUtilities.isEventDispatchThread()) {
					// Called off the Swing thread, the event is posted again to the event queue
					// and handled there later.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							varianceToolCreated(varianceToolEvent);
						}
					});
					return;
				}
				// Releases the previous tool's TwoDVT before the new one replaces it; the new one
				// is kept so that the next creation can release it in turn.
				if (oldTwoVVT != null) {
					oldTwoVVT.dispose();
				}
				VarianceTool vt = varianceToolEvent.getVarianceTool();
				oldTwoVVT = vt.getTwoDVT();
				// Switches to the Logo tab so that the new tool is visible straight away.
				tabpanel.setSelectedComponent(logoArea);
				getVarianceToolScrollPane().setViewportView(vt);
				varianceToolActivated = true;
			}

			@Override
			public void varianceToolInvalidated(
					VarianceToolEvent varianceToolEvent) {
				// Empties the viewport; clearVarianceToolScrollPane itself waits on the Swing
				// thread when needed.
				clearVarianceToolScrollPane();
				varianceToolActivated = true;
			}
		});

		enableAdvancedVarianceTool = true;
		pack();
		updateSceneOnPreferencesChange();
	}

	/**
	 * Pushes myPrefs into the current scene; does nothing when SCENE has no scene yet, so calling
	 * it before the 3D view exists is harmless.
	 */
	void updateSceneOnPreferencesChange() {
		if (SCENE.getScene() != null) {
			SCENE.getScene().setAxesVisible(myPrefs.axesVisible);
			SCENE.getScene().setGridVisible(myPrefs.gridVisible);

			SCENE.getScene().setCanvasBackgroundColor(myPrefs.backColor);

			// backTheme indexes SkyBoxThemes.values(), so it must lie between 0 and the number of
			// themes minus one. Textures are loaded only when the skybox is chosen.
			if (myPrefs.skyboxSelected) {
				System.out.println("combo index = " + myPrefs.backTheme);
				SCENE.getScene().setSkyboxPath(
						SkyBoxThemes.values()[myPrefs.backTheme]);
				SCENE.getScene().loadSkyboxTextures(
						SCENE.getScene().getSkyboxPath());
			}

			// Runs whether or not the skybox is chosen, so unticking it turns the skybox off.
			SCENE.getScene().enableSkybox(myPrefs.skyboxSelected);
		}
	}

	/**
	 * Each key falls back to a default when it is absent: grid and axes on, gray background, theme
	 * 0, no skybox, language "el".
	 */
	protected void loadPreferences() {
		preferencesNode = Preferences.userRoot().node(productName);
		myPrefs.gridVisible = preferencesNode.getBoolean("gridVisible", true);
		myPrefs.axesVisible = preferencesNode.getBoolean("axesVisible", true);

		// The colour is stored as the int from getRGB; new Color(int) ignores the alpha byte, so
		// the colour that comes back is always opaque.
		int rgb = preferencesNode.getInt("backColor", Color.GRAY.getRGB());
		myPrefs.backColor = new Color(rgb);
		myPrefs.backTheme = preferencesNode.getInt("backTheme", 0);

		myPrefs.skyboxSelected = preferencesNode.getBoolean("skyboxSelected", false);

		myPrefs.language = preferencesNode.get("language", "el");
		// Builds the locale from the language code alone, with no country part.
		locale = new Locale(myPrefs.language);
	}

	/**
	 * Copies the dialog's choices into myPrefs, writes each key, flushes the node and then
	 * repaints the scene with the new values.
	 */
	public void savePreferences(ML3SettingsDialog settingsDialog) {
		myPrefs.gridVisible = settingsDialog.isGrid();
		myPrefs.axesVisible = settingsDialog.isAxes();
		myPrefs.backColor = new Color(settingsDialog.getBackColor().getRGB());
		myPrefs.backTheme = settingsDialog.getBackTheme();
		myPrefs.language = settingsDialog.getSelectedLanguage();
		myPrefs.skyboxSelected = settingsDialog.isSkyboxThemeSelected();

		preferencesNode.putBoolean("gridVisible", myPrefs.gridVisible);
		preferencesNode.putBoolean("axesVisible", myPrefs.axesVisible);
		preferencesNode.putInt("backColor", myPrefs.backColor.getRGB());
		preferencesNode.putInt("backTheme", myPrefs.backTheme);
		preferencesNode.put("language", myPrefs.language);
		preferencesNode.putBoolean("skyboxSelected", myPrefs.skyboxSelected);

		try {
			// sync forces the writes to the backing store; if it fails the stack trace is printed,
			// but the scene is still updated from myPrefs.
			preferencesNode.sync();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		updateSceneOnPreferencesChange();
	}

	MyPreferences getMyPreferences() {
		return myPrefs;
	}

	// ----------------------------------------------create the logo panel
	private JPanel getTalentPanel() {
		// Built lazily on first request; later calls return the same panel.
		if (talentPanel == null) {
			talentPanel = new JPanel() {
				@Override
				protected void paintComponent(Graphics g) { // paint the logo
															// into the panel
					super.paintComponent(g);

					// The icon is loaded and scaled to the full panel size on every repaint, so
					// the logo stretches with the panel.
					ImageIcon talentIcon = new ImageIcon(getClass().getResource(
							"/gr/cydetro/machinelab/gui/icons/Talent_128x128.png"));
					Dimension d = getSize();
					g.drawImage(talentIcon.getImage(), 0, 0, d.width, d.height, null);
				}
			};
		}
		return talentPanel;
	}

	// ----Create the Variance Tool Scroll Pane
	protected static JScrollPane getVarianceToolScrollPane() {
		// Lazily created and static, so the constructor, the variance-tool listener and
		// clearVarianceToolScrollPane all use this one pane.
		if (varianceToolScrollPane == null) {
			varianceToolScrollPane = new JScrollPane();
		}
		return varianceToolScrollPane;
	}

	/**
	 * Clears the variance-tool view from any thread. Off the Swing thread it blocks until the view
	 * has been cleared; an interrupt or a failure inside the task is only printed.
	 */
	protected static void clearVarianceToolScrollPane() {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						getVarianceToolScrollPane().setViewportView(null);
					}
				});
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			getVarianceToolScrollPane().setViewportView(null);
		}
	}

	/**
	 * 
	 * @return mathGUI
	 */
	public static MainWindow getMainWindow() {
		// Creates the window on first use. Once the constructor has set mathGUI, this always
		// returns that same window.
		if (mathGUI == null) {
			mathGUI = new MainWindow();
		}
		return mathGUI;
	}

	/**
	 * Selects the property editor tab if it is not already selected.
	 */

	public void enableProperties() {
		// From another thread the caller waits until the tab switch is done; on the Swing thread
		// the switch happens at once.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (tabpanel.getSelectedComponent() != propertyEditorPanel) {
							tabpanel.setSelectedComponent(propertyEditorPanel);
						}
					}
				});
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			if (tabpanel.getSelectedComponent() != propertyEditorPanel) {
				tabpanel.setSelectedComponent(propertyEditorPanel);
			}
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// Every component is created first and then configured, so the setup code that follows can
		// link them in any order.
		menubar = new JMenuBar();
		fileJM = new JMenu();
		newJMI = new JMenuItem();
		openJMI = new JMenuItem();
		openagainJMI = new JMenuItem();
		saveJMI = new JMenuItem();
		saveasJMI = new JMenuItem();
		printJMI = new JMenuItem();
		exitJMI = new JMenuItem();
		editJM = new JMenu();
		undoJMI = new JMenuItem();
		undocancelJMI = new JMenuItem();
		deleteJMI = new JMenuItem();
		cutJMI = new JMenuItem();
		copyJMI = new JMenuItem();
		pasteJMI = new JMenuItem();
		selectallJMI = new JMenuItem();
		searchJM = new JMenu();
		findJMI = new JMenuItem();
		replaceJMI = new JMenuItem();
		findagainJMI = new JMenuItem();
		gotoJMI = new JMenuItem();
		logoJM = new JMenu();
		syntaxcontrolJMI = new JMenuItem();
		runJMI = new JMenuItem();
		runinstrJMI = new JMenuItem();
		pauseJMI = new JMenuItem();
		stopJMI = new JMenuItem();
		cleanvarJMI = new JMenuItem();
		formatcodeJMI = new JMenuItem();
		helpJM = new JMenu();
		infoJMI = new JMenuItem();
		clearJMI = new JMenuItem();
		topSplitPane = new JSplitPane();
		tabpanel = new JTabbedPane();
		logoArea = new JSplitPane();
		leftSplitPane = new JSplitPane();
		objectJPanel = new JPanel();

		fileJM.setText("\u0391\u03c1\u03c7\u03b5\u03af\u03bf");

		newJMI.setText("\u039d\u03ad\u03bf");
		fileJM.add(newJMI);

		openJMI.setText("\u0386\u03bd\u03bf\u03b9\u03b3\u03bc\u03b1");
		fileJM.add(openJMI);

		openagainJMI.setText("\u0386\u03bd\u03bf\u03b9\u03b3\u03bc\u03b1 \u03be\u03b1\u03bd\u03ac");
		fileJM.add(openagainJMI);

		saveJMI.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7");
		fileJM.add(saveJMI);

		saveasJMI.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7 \u03c9\u03c2");
		fileJM.add(saveasJMI);

		printJMI.setText("\u0395\u03ba\u03c4\u03cd\u03c0\u03c9\u03c3\u03b7");
		fileJM.add(printJMI);

		exitJMI.setText("\u0388\u03be\u03bf\u03b4\u03bf\u03c2");
		fileJM.add(exitJMI);

		menubar.add(fileJM);

		editJM.setText("\u0395\u03c0\u03b5\u03be\u03b5\u03c1\u03b3\u03b1\u03c3\u03af\u03b1");

		undoJMI.setText("\u0391\u03bd\u03b1\u03af\u03c1\u03b5\u03c3\u03b7");
		editJM.add(undoJMI);

		undocancelJMI.setText("\u0391\u03ba\u03cd\u03c1\u03c9\u03c3\u03b7 \u03b1\u03bd\u03b1\u03af\u03c1\u03b5\u03c3\u03b7\u03c2");
		editJM.add(undocancelJMI);

		deleteJMI.setText("\u0394\u03b9\u03b1\u03b3\u03c1\u03b1\u03c6\u03ae");
		editJM.add(deleteJMI);

		cutJMI.setText("\u0391\u03c0\u03bf\u03ba\u03bf\u03c0\u03ae");
		editJM.add(cutJMI);

		copyJMI.setText("\u0391\u03bd\u03c4\u03b9\u03b3\u03c1\u03b1\u03c6\u03ae");
		editJM.add(copyJMI);

		pasteJMI.setText("\u0395\u03c0\u03b9\u03ba\u03cc\u03bb\u03bb\u03b7\u03c3\u03b7");
		editJM.add(pasteJMI);

		selectallJMI.setText("\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae \u03cc\u03bb\u03c9\u03bd");
		editJM.add(selectallJMI);

		menubar.add(editJM);

		searchJM.setText("\u0391\u03bd\u03b1\u03b6\u03ae\u03c4\u03b7\u03c3\u03b7");

		findJMI.setText("\u0395\u03cd\u03c1\u03b5\u03c3\u03b7");
		searchJM.add(findJMI);

		replaceJMI.setText("\u0391\u03bd\u03c4\u03b9\u03ba\u03b1\u03c4\u03ac\u03c3\u03c4\u03b1\u03c3\u03b7");
		searchJM.add(replaceJMI);

		findagainJMI.setText("\u0391\u03bd\u03b1\u03b6\u03ae\u03c4\u03b7\u03c3\u03b7 \u03be\u03b1\u03bd\u03ac");
		searchJM.add(findagainJMI);

		gotoJMI.setText("\u039c\u03b5\u03c4\u03ac\u03b2\u03b1\u03c3\u03b7");
		searchJM.add(gotoJMI);

		menubar.add(searchJM);

		logoJM.setText("Logo");

		syntaxcontrolJMI.setText("\u03a3\u03c5\u03bd\u03c4\u03b1\u03ba\u03c4\u03b9\u03ba\u03cc\u03c2 \u03ad\u03bb\u03b5\u03b3\u03c7\u03bf\u03c2");
		logoJM.add(syntaxcontrolJMI);

		runJMI.setText("\u0395\u03ba\u03c4\u03ad\u03bb\u03b5\u03c3\u03b7");
		logoJM.add(runJMI);

		runinstrJMI.setText("\u0395\u03ba\u03c4\u03ad\u03bb\u03b5\u03c3\u03b7 \u03b5\u03bd\u03c4\u03bf\u03bb\u03ae\u03c2");
		logoJM.add(runinstrJMI);

		pauseJMI.setText("\u03a0\u03b1\u03cd\u03c3\u03b7");
		logoJM.add(pauseJMI);

		stopJMI.setText("\u03a4\u03b5\u03c1\u03bc\u03b1\u03c4\u03b9\u03c3\u03bc\u03cc\u03c2");
		logoJM.add(stopJMI);

		cleanvarJMI.setText("\u039a\u03b1\u03b8\u03ac\u03c1\u03b9\u03c3\u03bc\u03b1 \u03bc\u03b5\u03c4\u03b1\u03b2\u03bb\u03b7\u03c4\u03ce\u03bd");
		logoJM.add(cleanvarJMI);

		formatcodeJMI.setText("\u039c\u03bf\u03c1\u03c6\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7 \u03ba\u03ce\u03b4\u03b9\u03ba\u03b1");
		logoJM.add(formatcodeJMI);

		menubar.add(logoJM);

		helpJM.setText("\u0392\u03bf\u03ae\u03b8\u03b5\u03b9\u03b1");

		infoJMI.setText("\u03a0\u03bb\u03b7\u03c1\u03bf\u03c6\u03bf\u03c1\u03af\u03b5\u03c2");
		helpJM.add(infoJMI);

		clearJMI.setText("\u039a\u03b1\u03b8\u03b1\u03c1\u03b9\u03c3\u03bc\u03cc\u03c2 \u03c0\u03c1\u03bf\u03c3\u03c6\u03ac\u03c4\u03c9\u03bd \u03b1\u03c1\u03c7\u03b5\u03af\u03c9\u03bd");
		helpJM.add(clearJMI);

		menubar.add(helpJM);

		// Closing is left to formWindowClosing, which asks before exiting.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// The title comes from a separate bundle loaded here by name, not from res.
		ResourceBundle bundle = ResourceBundle
				.getBundle("gr/cydetro/machinelab/gui/Bundle");
		setTitle(bundle.getString("frame.title")); // NOI18N
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				formKeyPressed(evt);
			}
		});

		// When the frame is resized, the left side gets 80% of the extra space and the tab area
		// gets 20%.
		topSplitPane.setResizeWeight(0.8);
		topSplitPane.setContinuousLayout(true);
		topSplitPane.setDoubleBuffered(true);

		tabpanel.setMinimumSize(new Dimension(0, 0));
		tabpanel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				tabpanelKeyPressed(evt);
			}
		});
		// Only ancestorAdded matters: each time the tab panel is added to a visible hierarchy,
		// tabpanelAncestorAdded runs.
		tabpanel.addAncestorListener(new AncestorListener() {
			public void ancestorMoved(AncestorEvent evt) {
			}

			public void ancestorAdded(AncestorEvent evt) {
				tabpanelAncestorAdded(evt);
			}

			public void ancestorRemoved(AncestorEvent evt) {
			}
		});

		logoArea.setDividerLocation(500);
		logoArea.setOrientation(JSplitPane.VERTICAL_SPLIT);
		logoArea.setResizeWeight(0.5);
		logoArea.setMinimumSize(new Dimension(0, 0));
		// Temporary tab; the constructor later adds logoArea again under its real title and icon.
		tabpanel.addTab("null", logoArea);

		topSplitPane.setRightComponent(tabpanel);

		leftSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

		// Preferred width 851 with no upper bound; the constructor swaps this layout for
		// BorderLayout.
		GroupLayout objectJPanelLayout = new GroupLayout(objectJPanel);
		objectJPanel.setLayout(objectJPanelLayout);
		objectJPanelLayout.setHorizontalGroup(objectJPanelLayout
				.createParallelGroup(GroupLayout.LEADING).add(0, 851,
						Short.MAX_VALUE));
		objectJPanelLayout.setVerticalGroup(objectJPanelLayout
				.createParallelGroup(GroupLayout.LEADING).add(0, 0,
						Short.MAX_VALUE));

		leftSplitPane.setLeftComponent(objectJPanel);

		// Final tree: topSplitPane holds leftSplitPane (scene over console) on the left and
		// tabpanel on the right.
		topSplitPane.setLeftComponent(leftSplitPane);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(topSplitPane,
				GroupLayout.DEFAULT_SIZE, 1149, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(topSplitPane, GroupLayout.DEFAULT_SIZE, 476,
						Short.MAX_VALUE));

		// Sizes the frame from the preferred sizes, roughly 1149 by 476 for the content; the
		// constructor then maximizes the frame and packs it again.
		pack();
	}// </editor-fold>

	private void formKeyPressed(KeyEvent evt) {
	}

	private void tabpanelKeyPressed(KeyEvent evt) {
	}

	private void formWindowClosing(WindowEvent evt) {

		// The dialog offers two buttons and returns the index chosen: 0 for the first (yes), 1 for
		// no, CLOSED_OPTION when the dialog is dismissed.
		int choice2 = JOptionPane.showOptionDialog(this,
				res.getString("exitOnCloseMessage"),
				res.getString("exitOnCloseTitle"),
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, optionsYesNo,
				optionsYesNo[0]);
		// Only choosing the first option ends the process; any other answer leaves the window
		// open.
		if (choice2 == JOptionPane.NO_OPTION
				|| choice2 == JOptionPane.CANCEL_OPTION
				|| choice2 == JOptionPane.CLOSED_OPTION) {
			// keep the window open
		} else {
			System.exit(0);
		}
	}

	private void tabpanelAncestorAdded(AncestorEvent evt) {
		// The counter is static, so addListener runs only on the first ancestorAdded event for any
		// window, however often the tab panel is shown again.
		if (count < 1) {
			this.propertyEditorPanel.addListener();
			count++;
		}
	}

	// Sets the divider of a split pane to a proportion once it has a valid size
	class MySplitDividerLocation extends ComponentAdapter {
		double proportion;

		/**
		 * proportion is a fraction of the pane's size, for example 0.6 places the divider at about
		 * 60%.
		 */
		public MySplitDividerLocation(double proportion) {
			this.proportion = proportion;
		}

		@Override
		public void componentResized(ComponentEvent e) {
			JSplitPane split = (JSplitPane) e.getSource();
			// setDividerLocation(double) only works once the pane has a size, so events at width 0
			// are ignored. The width is tested even for vertical panes.
			if (split.getWidth() > 0) { // Check for valid size
				split.setDividerLocation(proportion);
				// Removing the listener applies the proportion only once, so later resizes keep
				// the divider where the user put it.
				split.removeComponentListener(this);
			}
		}
	};

	/**
	 * Uses a scene 800 px wide with a 380 px side panel when the screen is narrower than 1040 px,
	 * and 1000 with 450 otherwise. It centres the scene in objectJPanel, puts the divider that far
	 * from the right edge and moves the scene left if it would overlap. Finally it maximizes the
	 * frame and makes it not resizable.
	 */
	private void setRightSize() {

		int panelWidth, panelHeight; // panel size
		int mainw, mainh, scrw, scrh;// main window size and resolution

		mainw = this.getSize().width;
		mainh = this.getSize().height;
		scrw = Toolkit.getDefaultToolkit().getScreenSize().width;
		scrh = Toolkit.getDefaultToolkit().getScreenSize().height;

		panelWidth = objectJPanel.getWidth();
		panelHeight = objectJPanel.getHeight();

		if (ml3d != null) {
			// move camera to center
			if (scrw < 1040)
				ml3d.setLocation((panelWidth - 800) / 2, 0);
			else
				ml3d.setLocation((panelWidth - 1000) / 2, 0);

			// prevent divider from disappearing
			int divx;
			// Example: a 1920 px screen and a 1920 px window give divx = 1470.
			if (scrw < 1040) {
				divx = this.getWidth() - 380;
				topSplitPane.setDividerLocation(divx);
			} else {
				divx = this.getWidth() - 450;
				topSplitPane.setDividerLocation(divx);
			}

			// prevent camera from crossing side panel
			int x;
			// Right edge of the scene. Example: on a 1024 px screen with a 1024 px window, divx =
			// 644; if the panel is 634 px wide the scene sits at x = -83, so its right edge is
			// 717.
			if (scrw < 1040)
				x = ml3d.getLocation().x + 800;
			else
				x = ml3d.getLocation().x + 1000;

			// In that example 717 >= 644, so mainw becomes 644 and the scene moves to x = 644 -
			// 800 = -156.
			if (x >= divx) {
				if (scrw < 1040) {
					mainw = this.getSize().width - 380;
					mainh = this.getSize().height;
				} else {
					mainw = this.getSize().width - 450;
					mainh = this.getSize().height;
				}

				if (scrw < 1040)
					ml3d.setLocation(mainw - 800, 0);
				else
					ml3d.setLocation(mainw - 1000, 0);
			}
		} // end if ml3d
		// Locks the size after the layout is fixed; the positions above assume the window stays
		// maximized.
		this.setResizable(false);
		this.setExtendedState(MAXIMIZED_BOTH);
	}

	private void objectJPanelAncestorResized(HierarchyEvent evt) {

	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {

		// The window is built and shown on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				MainWindow window = new MainWindow();
				window.setVisible(true);
			}
		});
	}

	/**
	 * Falls back to the default look and feel when the system one cannot be set, and only prints
	 * the error.
	 */
	private static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println("Error setting native LAF: " + e);
		}
	}

}
