/*
 * Builds the side panel that creates, edits and deletes solids in the shared scene returned by
 * SCENE.getScene(), and that also steers the camera, the light, shadows and camera presets and
 * saves or loads whole scenes. The constructor assembles the toolbar and layout through
 * myInitComponents, then wires one VectorComponent gyroscope whose changes go to the camera or to
 * the light according to vectorMode. Once addListener has registered selectionListener with the
 * scene, each selection swaps the matching form into the propertyEditor scroll pane, and the
 * update listeners attached to the selected solid keep that form current. Creating a solid is a
 * three-step flow: the New toggle unlocks the palette, a palette index picks a form, and Insert
 * asks that form to build the solid. Files are written and read by Java serialization of a Scene
 * object, with the loaded values copied into the live scene.
 */
package gr.cydetro.machinelab.gui;

import gr.cydetro.jme.AzimuthHeight;
import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.SelectionEvent;
import gr.cydetro.machinelab.SelectionListener;
import gr.cydetro.machinelab.UpdatePositionEvent;
import gr.cydetro.machinelab.UpdatePositionListener;
import gr.cydetro.machinelab.UpdatePropertiesEvent;
import gr.cydetro.machinelab.UpdatePropertiesListener;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Circle;
import gr.cydetro.machinelab.solids.Cylinder;
import gr.cydetro.machinelab.solids.Line;
import gr.cydetro.machinelab.solids.Plane;
import gr.cydetro.machinelab.solids.RegularPolygon;
import gr.cydetro.machinelab.solids.Solid;
import gr.cydetro.machinelab.solids.Sphere;
import gr.cydetro.machinelab.turtle.Turtle;
import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.utils.ExtensionFileFilter;
import gr.cydetro.vectorComponent.VectorComponent;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Suppresses the deprecation, unchecked and serial warnings for the whole class, where raw
 * JComboBox and DefaultComboBoxModel types are used throughout.
 */
@SuppressWarnings({"deprecation", "unchecked", "serial"})

/**
 * A specific panel that encapsulates all the creation forms for every solid.
 */
public class PropertyEditorPanel extends JPanel {

    // JPanel is Serializable, so a fixed id keeps the panel's serialized identity stable. Saving a
    // document writes the Scene, not this panel.
    private static final long serialVersionUID = 1234L;

    // Selects which target the single shared gyroscope is editing. Camera and light angles are
    // kept apart in cameraDirection and lightDirection, so a mode switch reloads the gyroscope
    // from the stored angles of the chosen target.
    private enum VectorMode {
        CAMERA_MODE, LIGHT_MODE
    }

    // Static, so every PropertyEditorPanel shares one button. It is built once, on the first
    // getExternalCameraButton call, and its listeners stay bound to the panel instance that made
    // that call.
    private static JToggleButton externalCameraButton = null;
    // Icon cache shared by all instances; it stays null if loading the resource threw, and the
    // next request retries.
    private static ImageIcon externalCameraButtonIcon = null;
    // Only its background is set, to the same blue-gray (159, 182, 205) used by the borders around
    // the camera and light controls.
    private JPanel nullPanel = new JPanel();
    private JToggleButton filipButton = null;
    
    private JButton settingsButton;
    // Created on the first settings click and reused afterwards, so later clicks reopen the same
    // dialog with its previous state.
    private ML3SettingsDialog settingsDialog;
    // Index 0 means camera and index 1 means light. Its listener sets vectorMode and reloads the
    // gyroscope from the matching stored angles.
    private JComboBox cameraLightComboBox;
    private JLabel cameraLightLabel;
    private JPanel cameraLightPanel;
    private JScrollPane cameraLightScrollPane;
    // Built lazily by getVectorComponent and shared by both modes; there is no second gyroscope
    // for the light.
    private VectorComponent cameraVectorComponent;
    // Last camera azimuth and height. It must be non-null before getVectorComponent first runs,
    // because that call seeds the gyroscope from it.
    private AzimuthHeight cameraDirection;
    // Last light azimuth and height, loaded into the gyroscope when the combo switches to light
    // mode; openActivity replaces it with the loaded scene's light angles.
    private AzimuthHeight lightDirection;
    // Formats the X/Y/Z labels with exactly three decimals, using the default locale's separator:
    // 0.5 becomes "0.500" and -1 becomes "-1.000".
    private DecimalFormat df;
    // labelX, labelY and labelZ show the active direction. The combo listener, the gyroscope
    // listener, getVectorComponent and openActivity all rewrite them.
    private JLabel labelX = new JLabel("X ");
    private JLabel labelY = new JLabel("Y ");
    private JLabel labelZ = new JLabel("Z ");
    // Its border is set to a TitledBorder in the constructor. sphericalCamJBActionPerformed casts
    // the border to TitledBorder, so a different border type would make that handler throw
    // ClassCastException.
    private JPanel valuesPanel;
    // Starts in camera mode, which agrees with combo index 0 being selected first.
    private VectorMode vectorMode = VectorMode.CAMERA_MODE;
    private JToolBar itemsToolBar;
    private JToolBar itemsToolBar2;
    private JPanel jPanel1;

    public PropertyEditorPanel() {

        // Sets the platform look and feel before any component is created in this constructor, so
        // the components built below pick it up. setLookAndFeel is global to the application. Any
        // failure is only printed, and the current look and feel stays.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        }

        // Must run before myInitComponents and before the first getVectorComponent call, both of
        // which depend on cameraDirection and lightDirection already existing.
        initVectorComponentsDirections();

        jPanel1 = new JPanel();
        jPanel1.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));

        itemsToolBar = new JToolBar();
        itemsToolBar2 = new JToolBar();
        itemsToolBar.setFloatable(false);
        itemsToolBar2.setFloatable(false);


        // res must be loaded before myInitComponents, which reads the toolbar title from it. It
        // must also be loaded before getExternalCameraButton, which reads the tooltip text from
        // it.
        res = MyResources.getResources();

        // With the separator always shown, a whole number such as 2 still renders as "2.000" and
        // never loses its decimal point.
        df = new DecimalFormat("0.000");
        df.setDecimalSeparatorAlwaysShown(true);
        // Creates every toolbar button, the palette, the property scroll pane and the camera/light
        // panel. Every statement after this one configures those fields, so it has to come first.
        myInitComponents();

        // JOptionPane.showOptionDialog returns the index of the chosen entry, or -1 when the
        // dialog is closed. The handlers compare against these positions: yes 0, no 1, cancel 2.
        optionsYesNoCancel = new Object[]{res.getString("yes"), res.getString("no"), res.getString("cancel")};
        optionsOkCancel = new Object[]{res.getString("OK"), res.getString("cancel")};
        optionsOk = new Object[]{res.getString("OK")};
        optionsYesNo = new Object[]{res.getString("yes"), res.getString("no")};
        // The nine localized names replace the seven English placeholders set in myInitComponents.
        // Their order defines the index mapping in palleteActionPerformed and
        // insertJBActionPerformed: 0 sphere, 1 cylinder, 2 cone, 3 pyramid, 4 cuboid, 5 prism, 6
        // polygon, 7 line, 8 circle.
        String[] solids = new String[]{
            res.getString("palletevalue1"),
            res.getString("palletevalue2"),
            res.getString("palletevalue3"),
            res.getString("palletevalue4"),
            res.getString("palletevalue5"),
            res.getString("palletevalue6"),
            res.getString("palletevalue7"),
            res.getString("palletevalue8"),
            res.getString("palletevalue11")
        };
        pallete.setModel(new DefaultComboBoxModel<String>(solids));
        // Sets a math3d extension filter on the chooser that both open and save share.
        ExtensionFileFilter exf = new ExtensionFileFilter("math3d");
        exf.setDescription("Math3D Files");
        exf.addExtension("math3d");
        fc.setFileFilter(exf);

        // Keeps the toolbar docked at the top of the panel.
        mainToolBar.setFloatable(false);

        // The external-camera toggle is added hidden. The getter is public, so it can be shown or
        // toggled from outside the panel.
        getExternalCameraButton().setVisible(false);
        mainToolBar.add(getExternalCameraButton());
        nullPanel.setBackground(new Color(159, 182, 205));
        mainToolBar.add(getSettingsButton());
        // Camera reset is hidden, while shadows and the spherical camera stay visible in the
        // toolbar.
        camResetJB.setVisible(false);
        lightJBT.setVisible(true);
        sphericalCamJB.setVisible(true);

        // vector Component init
        Object[] cameraLightOptions = new Object[]{res.getString("camera"), res.getString("light")};
        DefaultComboBoxModel cameraLightModel = new DefaultComboBoxModel(cameraLightOptions);
        cameraLightComboBox.setModel(cameraLightModel);
        // With both scroll bars off, the gyroscope is shown within the 226-pixel-wide slot the
        // layout gives its scroll pane.
        cameraLightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        cameraLightScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        // The listener is attached after setModel, so installing the model above does not run it.
        // Each later selection, including the programmatic setSelectedIndex(0) calls in the camera
        // presets, does.
        cameraLightComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JComboBox cmb = (JComboBox) e.getSource();
                int selectedIdx = cmb.getSelectedIndex();

                // The labels are first filled from the gyroscope's current vector, with y negated,
                // and then the gyroscope is moved to the stored camera angles.
                if (selectedIdx == 0) {
                    vectorMode = VectorMode.CAMERA_MODE;
                    Vec3d camDir = getVectorComponent().getDirection();
                    double x = camDir.x();
                    double y = -camDir.y();
                    double z = camDir.z();
                    labelX.setText("X: " + df.format(x));
                    labelY.setText("Y: " + df.format(y));
                    labelZ.setText("Z: " + df.format(z));
                    System.out.println("Azim was " + getVectorComponent().getAzimuthAngle());
                    System.out.println("Azim setting.. " + cameraDirection.getAzimuth());
                    getVectorComponent().setDirection(cameraDirection.getAzimuth(), cameraDirection.getHeight());
                }
                // Mirrors the camera branch but loads lightDirection. A later drag then updates
                // the scene light instead of the camera.
                if (selectedIdx == 1) {
                    vectorMode = VectorMode.LIGHT_MODE;
                    Vec3d camDir = getVectorComponent().getDirection();
                    double x = camDir.x();
                    double y = -camDir.y();
                    double z = camDir.z();
                    labelX.setText("X: " + df.format(x));
                    labelY.setText("Y: " + df.format(y));
                    labelZ.setText("Z: " + df.format(z));
                    System.out.println("Azim was " + getVectorComponent().getAzimuthAngle());
                    System.out.println("Azim setting.. " + lightDirection.getAzimuth());
                    getVectorComponent().setDirection(lightDirection.getAzimuth(), lightDirection.getHeight());
                }
            }
        });


        // This is the first getVectorComponent call, so the gyroscope is created here from the
        // default camera angles and placed in its scroll pane.
        cameraLightScrollPane.setViewportView(getVectorComponent());
        cameraLightPanel.setBorder(new BevelBorder(BevelBorder.RAISED, new Color(159, 182, 205), new Color(159, 182, 205)));
        valuesPanel.setBorder(new TitledBorder(res.getString("direction")));
        cameraLightLabel.setText(res.getString("activeVector"));
        settingsButton.setToolTipText(res.getString("settingsDialog"));
        // Wrapping the localized texts in html lets Swing render them as HTML, so longer
        // translations can wrap instead of being cut off.
        newJBT.setText("<html><body>" + res.getString("newItem") + "</body></html>");
        insertJB.setText("<html><body>" + res.getString("insertItem") + "</body></html>");
        deleteJB.setText("<html><body>" + res.getString("removeItem") + "</body></html>");

    }

    // Creates the gyroscope once, seeded from cameraDirection, and registers the listener that
    // routes its changes by vectorMode. Every later call returns the same instance.
    private VectorComponent getVectorComponent() {
        if (cameraVectorComponent == null) {
            cameraVectorComponent = new VectorComponent();
            // The component's own direction labels are turned off because valuesPanel shows the
            // numbers.
            cameraVectorComponent.setDirectionLabelsVisible(false);
            cameraVectorComponent.setSViewEnabled(false);
            // Set values to the VectorComponent
            cameraVectorComponent.setDirection(cameraDirection.getAzimuth(), cameraDirection.getHeight());
            System.out.println(cameraDirection.getAzimuth());
            System.out.println(cameraVectorComponent.getAzimuthAngle());
            // Initial label values come from the component's vector with y negated, the same
            // convention the combo listener uses.
            double x = cameraVectorComponent.getDirection().x();
            double y = -cameraVectorComponent.getDirection().y();
            double z = cameraVectorComponent.getDirection().z();

            labelX.setText("X: " + df.format(x));
            labelY.setText("Y: " + df.format(y));
            labelZ.setText("Z: " + df.format(z));
            cameraVectorComponent.addDirectionChangedListener(new GyroscopeStatusChangedListener() {

                // Camera mode order: the scene handles the raw event first, then cameraDirection
                // takes the gyroscope angles, then the labels read the scene's camera vector, and
                // last the scene receives the angles. Light mode does the same with the light.
                // Here the labels show the scene's vector unnegated.
                public void directionChanged(GyroscopeStatusChangedEvent e) {
                    // These zeros are written to the labels only if neither branch runs.
                    double x = 0.0, y = 0.0, z = 0.0;
                    if (vectorMode == VectorMode.CAMERA_MODE) {
                        SCENE.getScene().cameraDirectionChanged(e);
                        // The stored angles are updated before setMainCameraAsAngles, so the scene
                        // gets the angles the gyroscope shows now and a later mode switch restores
                        // them.
                        cameraDirection.setAngles(cameraVectorComponent.getAzimuthAngle(), cameraVectorComponent.getHeightAngle());
                        x = SCENE.getScene().getMainCameraDirection().x;
                        y = SCENE.getScene().getMainCameraDirection().y;
                        z = SCENE.getScene().getMainCameraDirection().z;
                        SCENE.getScene().setMainCameraAsAngles(cameraDirection);
                    } else if (vectorMode == VectorMode.LIGHT_MODE) {
                        SCENE.getScene().lightDirectionChanged(e);
                        lightDirection.setAngles(cameraVectorComponent.getAzimuthAngle(), cameraVectorComponent.getHeightAngle());
                        x = SCENE.getScene().getLightDirection().x;
                        y = SCENE.getScene().getLightDirection().y;
                        z = SCENE.getScene().getLightDirection().z;
                        SCENE.getScene().setLightAsAngles(lightDirection);
                    }
                    labelX.setText("X: " + df.format(x));
                    labelY.setText("Y: " + df.format(y));
                    labelZ.setText("Z: " + df.format(z));
                }

                // Changes of the gyroscope's view direction are only forwarded to the scene for
                // the active target. Stored angles and labels stay as they are.
                public void viewDirectionChanged(GyroscopeStatusChangedEvent e) {
                    if (vectorMode == VectorMode.CAMERA_MODE) {
                        SCENE.getScene().cameraViewDirectionChanged(e);
                    } else if (vectorMode == VectorMode.LIGHT_MODE) {
                        SCENE.getScene().lightViewDirectionChanged(e);
                    }
                }
            });
            cameraVectorComponent.setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        }
        return cameraVectorComponent;
    }

    /**
     * This method will reset the VectorComponents direction
     */
    protected void resetVectorComponents() {
        // Puts the gyroscope at azimuth -π/2 (about -1.5708) and height +π/2, then resets both
        // stored directions to the same angles. Camera and light modes therefore both agree with
        // the gyroscope after a reset.
        getVectorComponent().setDirection(-Math.PI / 2, +Math.PI / 2);
        initVectorComponentsDirections();
    }

    /**
     * Creates the light and camera AzimuthHeight directions if they are missing
     * and sets both to their default angles.
     */
    protected void initVectorComponentsDirections() {
        // Existing angle objects are kept and only their values are reset, so repeated calls do
        // not create new instances.
        if (lightDirection == null) {
            lightDirection = new AzimuthHeight();
        }
        lightDirection.setAngles(-Math.PI / 2, +Math.PI / 2);
        if (cameraDirection == null) {
            cameraDirection = new AzimuthHeight();
        }
        cameraDirection.setAngles(-Math.PI / 2, +Math.PI / 2);
    }

    // Lazily builds the settings button. Its border is painted only while the mouse is over it.
    private JButton getSettingsButton() {
        if (settingsButton == null) {
            settingsButton = new JButton();
            settingsButton.setVisible(true);
            settingsButton.setIcon(new ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Settings1.png")));
            settingsButton.setBorder(new BevelBorder(BevelBorder.RAISED));
            settingsButton.setBorderPainted(false);
            settingsButton.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseEntered(MouseEvent event) {
                    settingsButton.setBorderPainted(true);
                }

                @Override
                public void mouseExited(MouseEvent event) {
                    settingsButton.setBorderPainted(false);
                }
            });
            settingsButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The first click builds the dialog from the main window and its preferences,
                    // and adds the close listener once. Later clicks just show the same dialog
                    // again.
                    if (settingsDialog == null) {
                        settingsDialog = new ML3SettingsDialog(MainWindow.getMainWindow(), true, MainWindow.getMainWindow().getMyPreferences());
                        settingsDialog.addWindowListener(new WindowAdapter() {

                            @Override
                            public void windowClosed(WindowEvent e) {
                                // Preferences are saved only when the dialog ends without cancel.
                                // windowClosed is delivered when the dialog is disposed; a dialog
                                // that is merely hidden does not trigger it.
                                if (settingsDialog.isCanceled() == false) {
                                    MainWindow.getMainWindow().savePreferences(settingsDialog);
                                }
                            }
                        });
                    }
                    settingsDialog.setVisible(true);
                }
            });
        }
        return settingsButton;
    }

    // Loads the icon once into the static cache. Exceptions are swallowed, so a failed load leaves
    // the button without an icon.
    private static ImageIcon getExternalButtonIcon() {
        if (externalCameraButtonIcon == null) {
            try {
                externalCameraButtonIcon = new ImageIcon(PropertyEditorPanel.class.getResource("/gr/cydetro/machinelab/gui/icons/ExternalCamera.png"));
            } catch (Exception e) {
            }
        }
        return externalCameraButtonIcon;
    }

    // Lazily builds the shared external-camera toggle. It reads res, so the first call must come
    // after res is set, as the constructor ensures.
    public JToggleButton getExternalCameraButton() {
        if (externalCameraButton == null) {
            externalCameraButton = new JToggleButton();
            String tooltip = res.getString("externalCamMsg");
            externalCameraButton.setToolTipText(tooltip);
            externalCameraButton.setIcon(getExternalButtonIcon());
            externalCameraButton.setBorder(new BevelBorder(BevelBorder.RAISED));
            externalCameraButton.setBorderPainted(false);
            externalCameraButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The toggle state goes straight to the scene. While the external camera is
                    // on, the two fixed presets and reset are disabled and only cam3 stays usable.
                    // cam1 and cam2 in turn disable this button, so the external camera can only
                    // be toggled from the cam3 view.
                    boolean enabled = ((JToggleButton) e.getSource()).isSelected();
                    SCENE.getScene().changeToExternalCamera(enabled);
                    if (enabled) {
                        cam1JB.setEnabled(false);
                        cam2JB.setEnabled(false);
                        camResetJB.setEnabled(false);
                    } else {
                        cam1JB.setEnabled(true);
                        cam2JB.setEnabled(true);
                        camResetJB.setEnabled(true);
                    }
                }
            });
            // The hover border appears only while the toggle is unselected. The click handler
            // re-evaluates after the toggle changes state, so a button that just became selected
            // drops its border.
            externalCameraButton.addMouseListener(new MouseListener() {
                @Override
                public void mouseReleased(MouseEvent event) {
                }

                @Override
                public void mousePressed(MouseEvent event) {
                }

                @Override
                public void mouseExited(MouseEvent event) {
                    externalCameraButton.setBorderPainted(false);
                }

                @Override
                public void mouseEntered(MouseEvent event) {
                    if (externalCameraButton.isSelected()) {
                        externalCameraButton.setBorderPainted(false);
                    } else {
                        externalCameraButton.setBorderPainted(true);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent event) {
                    if (externalCameraButton.isSelected()) {
                        externalCameraButton.setBorderPainted(false);
                    } else {
                        externalCameraButton.setBorderPainted(true);
                    }
                }
            });

        }
        return externalCameraButton;
    }

    /** Builds the original form layout. Not called; the constructor uses
     * {@link #myInitComponents()} instead.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Lays out the toolbar, the seven English palette names, a label and the property scroll
        // pane with org.jdesktop GroupLayout. It does not include the camera/light panel that
        // myInitComponents adds.
        mainToolBar = new javax.swing.JToolBar(res.getString("toolbar.title"));
        newJBT = new javax.swing.JToggleButton();
        insertJB = new javax.swing.JButton();
        deleteJB = new javax.swing.JButton();
        unfoldJTB = new javax.swing.JToggleButton();
        newJB = new javax.swing.JButton();
        openJB = new javax.swing.JButton();
        saveJB = new javax.swing.JButton();
        saveasJB = new javax.swing.JButton();
        cam1JB = new javax.swing.JToggleButton();
        cam2JB = new javax.swing.JToggleButton();
        cam3JB = new javax.swing.JToggleButton();
        camResetJB = new javax.swing.JButton();
        lightJBT = new javax.swing.JToggleButton();
        sphericalCamJB = new javax.swing.JToggleButton();
        pallete = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        propertyEditor = new javax.swing.JScrollPane();

        // The hierarchy and ancestor events are passed to formAncestorMoved and formAncestorAdded,
        // whose bodies are empty.
        addHierarchyBoundsListener(new java.awt.event.HierarchyBoundsListener() {
            public void ancestorMoved(java.awt.event.HierarchyEvent evt) {
                formAncestorMoved(evt);
            }
            public void ancestorResized(java.awt.event.HierarchyEvent evt) {
            }
        });
        addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });

        mainToolBar.setRollover(true);

        newJBT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/New1.gif"))); // NOI18N
        newJBT.setToolTipText("null");
        newJBT.setBorder(new javax.swing.border.SoftBevelBorder(0));
        newJBT.setBorderPainted(false);
        newJBT.setFocusable(false);
        newJBT.setPreferredSize(new java.awt.Dimension(25, 25));
        newJBT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newJBTActionPerformed(evt);
            }
        });
        newJBT.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                newJBTMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                newJBTMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                newJBTMouseExited(evt);
            }
        });
        mainToolBar.add(newJBT);

        insertJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/RotCWLeft.png"))); // NOI18N
        insertJB.setToolTipText("null");
        insertJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        insertJB.setBorderPainted(false);
        insertJB.setEnabled(false);
        insertJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertJBActionPerformed(evt);
            }
        });
        insertJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                insertJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                insertJBMouseExited(evt);
            }
        });
        mainToolBar.add(insertJB);

        deleteJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Delete.gif"))); // NOI18N
        deleteJB.setToolTipText("null");
        deleteJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        deleteJB.setBorderPainted(false);
        deleteJB.setEnabled(false);
        deleteJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteJBActionPerformed(evt);
            }
        });
        deleteJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                deleteJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                deleteJBMouseExited(evt);
            }
        });
        mainToolBar.add(deleteJB);

        unfoldJTB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/TileCascade.gif"))); // NOI18N
        unfoldJTB.setToolTipText("null");
        unfoldJTB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        unfoldJTB.setBorderPainted(false);
        unfoldJTB.setEnabled(false);
        unfoldJTB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unfoldJTBActionPerformed(evt);
            }
        });
        unfoldJTB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseExited(evt);
            }
        });
        mainToolBar.add(unfoldJTB);

        newJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/New.gif"))); // NOI18N
        newJB.setToolTipText("null");
        newJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        newJB.setBorderPainted(false);
        newJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newJBActionPerformed(evt);
            }
        });
        newJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                newJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                newJBMouseExited(evt);
            }
        });
        mainToolBar.add(newJB);

        openJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Open.gif"))); // NOI18N
        openJB.setToolTipText("null");
        openJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        openJB.setBorderPainted(false);
        openJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                openJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                openJBMouseExited(evt);
            }
        });
        openJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openJBActionPerformed(evt);
            }
        });
        mainToolBar.add(openJB);

        saveJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Save.gif"))); // NOI18N
        saveJB.setToolTipText("null");
        saveJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        saveJB.setBorderPainted(false);
        saveJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveJBActionPerformed(evt);
            }
        });
        saveJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                saveJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                saveJBMouseExited(evt);
            }
        });
        mainToolBar.add(saveJB);

        saveasJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/SaveAs.gif"))); // NOI18N
        saveasJB.setToolTipText("null");
        saveasJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        saveasJB.setBorderPainted(false);
        saveasJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveasJBActionPerformed(evt);
            }
        });
        saveasJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                saveasJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                saveasJBMouseExited(evt);
            }
        });
        mainToolBar.add(saveasJB);

        cam1JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Circle_1.gif"))); // NOI18N
        cam1JB.setToolTipText("null");
        cam1JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam1JB.setBorderPainted(false);
        cam1JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam1JBActionPerformed(evt);
            }
        });
        cam1JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam1JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam1JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam1JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam1JB);

        cam2JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Circle_2.gif"))); // NOI18N
        cam2JB.setToolTipText("null");
        cam2JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam2JB.setBorderPainted(false);
        cam2JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam2JBActionPerformed(evt);
            }
        });
        cam2JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam2JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam2JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam2JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam2JB);

        cam3JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Circle_3.gif"))); // NOI18N
        cam3JB.setSelected(true);
        cam3JB.setToolTipText("null");
        cam3JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam3JB.setBorderPainted(false);
        cam3JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam3JBActionPerformed(evt);
            }
        });
        cam3JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam3JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam3JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam3JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam3JB);

        camResetJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/RotCWRight.gif"))); // NOI18N
        camResetJB.setToolTipText("null");
        camResetJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        camResetJB.setBorderPainted(false);
        camResetJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                camResetJBActionPerformed(evt);
            }
        });
        camResetJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                camResetJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                camResetJBMouseExited(evt);
            }
        });
        mainToolBar.add(camResetJB);

        lightJBT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/mathUI/icons/Bulb.gif"))); // NOI18N
        lightJBT.setToolTipText("null");
        lightJBT.setBorder(new javax.swing.border.SoftBevelBorder(0));
        lightJBT.setBorderPainted(false);
        lightJBT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lightJBTActionPerformed(evt);
            }
        });
        lightJBT.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lightJBTMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lightJBTMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lightJBTMouseExited(evt);
            }
        });
        mainToolBar.add(lightJBT);

        sphericalCamJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/camera_link.png"))); // NOI18N
        sphericalCamJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        sphericalCamJB.setBorderPainted(false);
        sphericalCamJB.setFocusable(false);
        sphericalCamJB.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        sphericalCamJB.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        sphericalCamJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseExited(evt);
            }
        });
        sphericalCamJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sphericalCamJBActionPerformed(evt);
            }
        });
        mainToolBar.add(sphericalCamJB);

        // Up to 11 rows can show without scrolling; the seven placeholder names follow the same
        // index order the handlers use for indices 0 to 6.
        pallete.setMaximumRowCount(11);
        pallete.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Sphere", "Cylinder", "Cone", "Pyramide", "Cuboid", "Canonical prismatic", "Canonical polygon" }));
        pallete.setActionCommand("");
        pallete.setEnabled(false);
        pallete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                palleteActionPerformed(evt);
            }
        });

        jLabel3.setText("null");

        // The toolbar spans the width and the property editor takes the extra height, while the
        // label and the palette keep their preferred sizes.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 195, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(11, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pallete, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 196, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(propertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                .addContainerGap())
            .add(2, mainToolBar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(mainToolBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel3)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pallete, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(propertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void formAncestorMoved(java.awt.event.HierarchyEvent evt) {//GEN-FIRST:event_formAncestorMoved

    }//GEN-LAST:event_formAncestorMoved

    // Switches the scene's spherical camera mode and retitles the values box to "position" or
    // "direction" to match. The repaint makes the new title show right away.
    private void sphericalCamJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sphericalCamJBActionPerformed
        SCENE.getScene().setSphericalCameraMode(sphericalCamJB.isSelected());
        if (sphericalCamJB.isSelected()) {
            ((TitledBorder) valuesPanel.getBorder()).setTitle(res.getString("position"));
        } else {
            ((TitledBorder) valuesPanel.getBorder()).setTitle(res.getString("direction"));
        }
        repaint();
    }//GEN-LAST:event_sphericalCamJBActionPerformed

    private void sphericalCamJBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sphericalCamJBMouseClicked
    }//GEN-LAST:event_sphericalCamJBMouseClicked

    private void sphericalCamJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sphericalCamJBMouseEntered
    }//GEN-LAST:event_sphericalCamJBMouseEntered

    private void sphericalCamJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sphericalCamJBMouseExited
    }//GEN-LAST:event_sphericalCamJBMouseExited

    // Builds every component the constructor later configures, including the camera/light panel
    // and valuesPanel, and lays them out. res must already be set because the toolbar title is
    // read from it.
    private void myInitComponents() {

        mainToolBar = new javax.swing.JToolBar(res.getString("toolbar.title"));
        newJBT = new javax.swing.JToggleButton();
        insertJB = new javax.swing.JButton();
        deleteJB = new javax.swing.JButton();
        unfoldJTB = new javax.swing.JToggleButton();
        newJB = new javax.swing.JButton();
        openJB = new javax.swing.JButton();
        saveJB = new javax.swing.JButton();
        saveasJB = new javax.swing.JButton();
        cam1JB = new javax.swing.JToggleButton();
        cam2JB = new javax.swing.JToggleButton();
        cam3JB = new javax.swing.JToggleButton();
        camResetJB = new javax.swing.JButton();
        lightJBT = new javax.swing.JToggleButton();
        pallete = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        propertyEditor = new javax.swing.JScrollPane();
        cameraLightPanel = new javax.swing.JPanel();
        cameraLightComboBox = new javax.swing.JComboBox();
        cameraLightLabel = new javax.swing.JLabel();
        cameraLightScrollPane = new javax.swing.JScrollPane();
        sphericalCamJB = new javax.swing.JToggleButton();
        valuesPanel = new javax.swing.JPanel();

        addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });

        mainToolBar.setRollover(true);

        // Tooltips come from this bundle, loaded by base name on its own, while the labels and
        // dialogs use res from MyResources.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources"); // NOI18N
        newJBT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/NewData.png"))); // NOI18N
        newJBT.setToolTipText(bundle.getString("new.jtooglebutton")); // NOI18N
        // Because it is not focusable, clicking the New toggle leaves keyboard focus where it was.
        newJBT.setFocusable(false);
        newJBT.setPreferredSize(new java.awt.Dimension(25, 25));
        newJBT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newJBTActionPerformed(evt);
            }
        });
        mainToolBar.add(newJBT);

        insertJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/RotCWLeft.png"))); // NOI18N
        insertJB.setToolTipText(bundle.getString("insert.jbutton")); // NOI18N
        // Insert and delete start disabled. The New toggle enables Insert and a selection event
        // enables Delete.
        insertJB.setEnabled(false);
        insertJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertJBActionPerformed(evt);
            }
        });
        mainToolBar.add(insertJB);

        deleteJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Delete.png"))); // NOI18N
        deleteJB.setToolTipText(bundle.getString("delete.jbutton")); // NOI18N
        deleteJB.setEnabled(false);
        deleteJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteJBActionPerformed(evt);
            }
        });
        mainToolBar.add(deleteJB);

        unfoldJTB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Roll.png"))); // NOI18N
        unfoldJTB.setToolTipText(bundle.getString("roll.jbutton")); // NOI18N
        unfoldJTB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        unfoldJTB.setBorderPainted(false);
        unfoldJTB.setEnabled(false);
        unfoldJTB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unfoldJTBActionPerformed(evt);
            }
        });
        unfoldJTB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                unfoldJTBMouseExited(evt);
            }
        });
        // The unfold toggle is added hidden and disabled. The selection handlers still set its
        // enabled and selected state, so it stays consistent if it is shown.
        unfoldJTB.setVisible(false);
        mainToolBar.add(unfoldJTB);
        // Separators split the toolbar into creation, file, camera and light groups.
        mainToolBar.add(new JToolBar.Separator());
        newJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/New1.gif"))); // NOI18N
        newJB.setToolTipText(bundle.getString("new.jbutton")); // NOI18N
        newJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        newJB.setBorderPainted(false);
        newJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newJBActionPerformed(evt);
            }
        });
        newJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                newJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                newJBMouseExited(evt);
            }
        });
        mainToolBar.add(newJB);

        openJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Open1.gif"))); // NOI18N
        openJB.setToolTipText(bundle.getString("open.jbutton")); // NOI18N
        openJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        openJB.setBorderPainted(false);
        openJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openJBActionPerformed(evt);
            }
        });
        openJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                openJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                openJBMouseExited(evt);
            }
        });
        mainToolBar.add(openJB);

        saveJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Save1.png"))); // NOI18N
        saveJB.setToolTipText(bundle.getString("save.jbutton")); // NOI18N
        saveJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        saveJB.setBorderPainted(false);
        saveJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Any Throwable from saving, including Errors, is printed and shown in a dialog
                // instead of escaping into the event dispatch thread.
                try {
                    saveJBActionPerformed(evt);
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(MainWindow.getMainWindow(), e.toString());
                }
            }
        });
        saveJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                saveJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                saveJBMouseExited(evt);
            }
        });
        mainToolBar.add(saveJB);

        saveasJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/SaveAs1.png"))); // NOI18N
        saveasJB.setToolTipText(bundle.getString("saveas.jbutton")); // NOI18N
        saveasJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        saveasJB.setBorderPainted(false);
        saveasJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveasJBActionPerformed(evt);
            }
        });
        saveasJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                saveasJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                saveasJBMouseExited(evt);
            }
        });
        mainToolBar.add(saveasJB);
        mainToolBar.add(new JToolBar.Separator());
        cam1JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/CameraFloor.png"))); // NOI18N
        cam1JB.setToolTipText(bundle.getString("cam1.jbutton")); // NOI18N
        cam1JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam1JB.setBorderPainted(false);
        cam1JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam1JBActionPerformed(evt);
            }
        });
        cam1JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam1JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam1JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam1JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam1JB);

        cam2JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/CameraSide.png"))); // NOI18N
        cam2JB.setToolTipText(bundle.getString("cam2.jbutton")); // NOI18N
        cam2JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam2JB.setBorderPainted(false);
        cam2JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam2JBActionPerformed(evt);
            }
        });
        cam2JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam2JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam2JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam2JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam2JB);

        cam3JB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/CameraMain.png"))); // NOI18N
        cam1JB.setSelected(true);
        cam3JB.setToolTipText(bundle.getString("cam3.jbutton")); // NOI18N
        cam3JB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        cam3JB.setBorderPainted(false);
        cam3JB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cam3JBActionPerformed(evt);
            }
        });
        cam3JB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cam3JBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cam3JBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                cam3JBMouseExited(evt);
            }
        });
        mainToolBar.add(cam3JB);

        camResetJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/CameraReset.png"))); // NOI18N
        camResetJB.setToolTipText(bundle.getString("camReset.jbutton")); // NOI18N
        camResetJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        camResetJB.setBorderPainted(false);
        camResetJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                camResetJBActionPerformed(evt);
            }
        });
        camResetJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                camResetJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                camResetJBMouseExited(evt);
            }
        });
        mainToolBar.add(camResetJB);

        sphericalCamJB.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/camera_link.png"))); // NOI18N
        sphericalCamJB.setBorder(new javax.swing.border.SoftBevelBorder(0));
        sphericalCamJB.setBorderPainted(false);
        sphericalCamJB.setFocusable(false);
        sphericalCamJB.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        sphericalCamJB.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        sphericalCamJB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                sphericalCamJBMouseExited(evt);
            }
        });
        sphericalCamJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sphericalCamJBActionPerformed(evt);
            }
        });
        mainToolBar.add(sphericalCamJB);

        mainToolBar.add(new JToolBar.Separator());
        lightJBT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/Shadows.png"))); // NOI18N
        lightJBT.setToolTipText(bundle.getString("light.jbutton")); // NOI18N
        lightJBT.setBorder(new javax.swing.border.SoftBevelBorder(0));
        lightJBT.setBorderPainted(false);
        lightJBT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lightJBTActionPerformed(evt);
            }
        });
        lightJBT.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lightJBTMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lightJBTMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lightJBTMouseExited(evt);
            }
        });
        mainToolBar.add(lightJBT);

        pallete.setMaximumRowCount(11);
        // These seven English names are placeholders; the constructor replaces the model with the
        // nine localized names.
        pallete.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Sphere", "Cylinder", "Cone", "Pyramide", "Cuboid", "Canonical prismatic", "Canonical polygon" }));
        pallete.setActionCommand("");
        pallete.setEnabled(false);
        pallete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                palleteActionPerformed(evt);
            }
        });

        // The palette caption is read from the directly loaded bundle, not from res.
        jLabel3.setText(bundle.getString("pallete.jlabel")); // NOI18N

        // Placeholder items, replaced in the constructor by the camera and light choices.
        cameraLightComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Stacks the X, Y and Z labels vertically in a column 96 pixels wide by default.
        org.jdesktop.layout.GroupLayout valuesPanelLayout = new org.jdesktop.layout.GroupLayout(valuesPanel);
        valuesPanel.setLayout(valuesPanelLayout);
        valuesPanelLayout.setHorizontalGroup(
            valuesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(labelX, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
            .add(labelY, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
            .add(labelZ, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
        );
        valuesPanelLayout.setVerticalGroup(
            valuesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, valuesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(labelX, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(labelY)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(labelZ)
                .addContainerGap(11, Short.MAX_VALUE))
        );

        // The label, the combo and the values box sit on the left and the gyroscope's fixed
        // 226-pixel scroll pane on the right. The gap of up to 41 pixels pushes the values box to
        // the bottom of its column.
        org.jdesktop.layout.GroupLayout cameraLightPanelLayout = new org.jdesktop.layout.GroupLayout(cameraLightPanel);
        cameraLightPanel.setLayout(cameraLightPanelLayout);
        cameraLightPanelLayout.setHorizontalGroup(
            cameraLightPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(cameraLightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(cameraLightPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(valuesPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(cameraLightPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(cameraLightLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(cameraLightComboBox, 0, 96, Short.MAX_VALUE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(cameraLightScrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 226, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(18, Short.MAX_VALUE))
        );
        cameraLightPanelLayout.setVerticalGroup(
            cameraLightPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, cameraLightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(cameraLightPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, cameraLightScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, cameraLightPanelLayout.createSequentialGroup()
                        .add(cameraLightLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cameraLightComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                        .add(valuesPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Top to bottom the panel holds the toolbar, the New/Insert/Delete row, the palette, the
        // property editor and the camera/light panel. Only the property editor has a
        // Short.MAX_VALUE height in the sequence, so it takes the spare vertical space.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(2, mainToolBar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(propertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, pallete, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(newJBT)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(insertJB)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(deleteJB)
                        .add(6, 6, 6)))
                .addContainerGap(304, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(cameraLightPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(mainToolBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(deleteJB, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(insertJB, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(newJBT, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pallete, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(propertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(cameraLightPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }
    // Selects cam3, clears the other two presets and re-enables the external-camera button. Only
    // button states change here; no scene call is made.
    private void camResetJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_camResetJBActionPerformed
        cam3JB.setSelected(true);
        cam1JB.setSelected(false);
        cam2JB.setSelected(false);
        getExternalCameraButton().setEnabled(true);
    }//GEN-LAST:event_camResetJBActionPerformed

    // Plain buttons show their border on hover and hide it on exit.
    private void camResetJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_camResetJBMouseExited
        camResetJB.setBorderPainted(false);
    }//GEN-LAST:event_camResetJBMouseExited

    private void camResetJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_camResetJBMouseEntered
        camResetJB.setBorderPainted(true);
    }//GEN-LAST:event_camResetJBMouseEntered

    private void cam3JBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam3JBMouseExited
        cam3JB.setBorderPainted(false);
    }//GEN-LAST:event_cam3JBMouseExited

    // The preset toggles show a hover border only while unselected, so the active preset stays
    // flat.
    private void cam3JBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam3JBMouseEntered
        if (!cam3JB.isSelected()) {
            cam3JB.setBorderPainted(true);
        }
    }//GEN-LAST:event_cam3JBMouseEntered

    // This runs on mouseClicked, after the click has flipped the toggle. An unselected button
    // keeps its hover border and a selected one loses it.
    private void cam3JBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam3JBMouseClicked
        if (!cam3JB.isSelected()) {
            cam3JB.setBorderPainted(true);
        } else {
            cam3JB.setBorderPainted(false);
        }
    }//GEN-LAST:event_cam3JBMouseClicked

    // Selecting combo index 0 fires the combo listener, which puts the gyroscope into camera mode
    // before the scene switches to camera 3. The gyroscope is then set to azimuth -1.57 and height
    // 0.00. Clicking an already selected preset re-selects it, so one of the three always stays on
    // without a ButtonGroup.
    private void cam3JBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cam3JBActionPerformed
        if (cam3JB.isSelected()) {
            System.out.println("PropertyEditorPanel.cam3JBActionPerformed()");
            cameraLightComboBox.setSelectedIndex(0);
            SCENE.getScene().switchToCamera(3);
            getVectorComponent().setDirection(-1.57, 0.00);
            cam1JB.setSelected(false);
            cam2JB.setSelected(false);
            // cam3 is the only preset that re-enables the external-camera toggle, which cam1 and
            // cam2 disable.
            getExternalCameraButton().setEnabled(true);
        } else {
            cam3JB.setSelected(true);
        }
    }//GEN-LAST:event_cam3JBActionPerformed

    // Same sequence as cam3 with scene camera 2 and azimuth -3.14, height 0.00. It also disables
    // the external-camera toggle.
    private void cam2JBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cam2JBActionPerformed
        if (cam2JB.isSelected()) {
            System.out.println("PropertyEditorPanel.cam2JBActionPerformed()");
            cameraLightComboBox.setSelectedIndex(0);
            SCENE.getScene().switchToCamera(2);
            getVectorComponent().setDirection(-3.14, 0.00);
            cam1JB.setSelected(false);
            cam3JB.setSelected(false);
            getExternalCameraButton().setEnabled(false);
        } else {
            cam2JB.setSelected(true);
        }
    }//GEN-LAST:event_cam2JBActionPerformed

    private void cam2JBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam2JBMouseExited
        cam2JB.setBorderPainted(false);
    }//GEN-LAST:event_cam2JBMouseExited

    private void cam2JBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam2JBMouseEntered
        if (!cam2JB.isSelected()) {
            cam2JB.setBorderPainted(true);
        }
    }//GEN-LAST:event_cam2JBMouseEntered

    private void cam2JBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam2JBMouseClicked
        if (!cam2JB.isSelected()) {
            cam2JB.setBorderPainted(true);
        } else {
            cam2JB.setBorderPainted(false);
        }
    }//GEN-LAST:event_cam2JBMouseClicked

    // Same sequence with scene camera 1 and azimuth -1.57, height +1.57, which to two decimals
    // equals the -π/2, +π/2 defaults set by resetVectorComponents.
    private void cam1JBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cam1JBActionPerformed
        if (cam1JB.isSelected()) {
            System.out.println("PropertyEditorPanel.cam1JBActionPerformed()");
            cameraLightComboBox.setSelectedIndex(0);
            SCENE.getScene().switchToCamera(1);
            getVectorComponent().setDirection(-1.57, +1.57);
            cam2JB.setSelected(false);
            cam3JB.setSelected(false);
            getExternalCameraButton().setEnabled(false);
        } else {
            cam1JB.setSelected(true);
        }
    }//GEN-LAST:event_cam1JBActionPerformed

    private void cam1JBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam1JBMouseClicked
        if (!cam1JB.isSelected()) {
            cam1JB.setBorderPainted(true);
        } else {
            cam1JB.setBorderPainted(false);
        }

    }//GEN-LAST:event_cam1JBMouseClicked

    private void cam1JBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam1JBMouseExited
        cam1JB.setBorderPainted(false);
    }//GEN-LAST:event_cam1JBMouseExited

    private void cam1JBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cam1JBMouseEntered
        if (!cam1JB.isSelected()) {
            cam1JB.setBorderPainted(true);
        }
    }//GEN-LAST:event_cam1JBMouseEntered

    // Same hover and click border rules as the preset toggles.
    private void unfoldJTBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_unfoldJTBMouseClicked
        if (!unfoldJTB.isSelected()) {
            unfoldJTB.setBorderPainted(true);
        } else {
            unfoldJTB.setBorderPainted(false);
        }
    }//GEN-LAST:event_unfoldJTBMouseClicked

    private void unfoldJTBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_unfoldJTBMouseExited
        unfoldJTB.setBorderPainted(false);
    }//GEN-LAST:event_unfoldJTBMouseExited

    private void unfoldJTBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_unfoldJTBMouseEntered
        if (!unfoldJTB.isSelected()) {
            unfoldJTB.setBorderPainted(true);
        }
    }//GEN-LAST:event_unfoldJTBMouseEntered

    // Shows the errorUnfold message when the selected solid is a Sphere; no other solid type gets
    // a reaction here. The dialog shows the single OK choice from optionsOk.
    private void unfoldJTBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_unfoldJTBActionPerformed
        Object selected = SCENE.getScene().getSelectedSolid();
        boolean z = selected instanceof Cylinder;
        if (selected instanceof Sphere) {
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorUnfold"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, optionsOk, optionsOk[0]);
        }
    }//GEN-LAST:event_unfoldJTBActionPerformed

    // The scene's shadows follow the toggle state.
    private void lightJBTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lightJBTActionPerformed
        if (lightJBT.isSelected()) {
            SCENE.getScene().enableShadows(true);
        } else {
            SCENE.getScene().enableShadows(false);
        }
    }//GEN-LAST:event_lightJBTActionPerformed

    private void formAncestorAdded(javax.swing.event.AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
    }//GEN-LAST:event_formAncestorAdded

    // Same border rules for the shadows toggle as for the other toggles.
    private void lightJBTMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lightJBTMouseClicked
        if (!lightJBT.isSelected()) {
            lightJBT.setBorderPainted(true);
        } else {
            lightJBT.setBorderPainted(false);
        }
    }//GEN-LAST:event_lightJBTMouseClicked

    private void lightJBTMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lightJBTMouseExited
        lightJBT.setBorderPainted(false);
    }//GEN-LAST:event_lightJBTMouseExited

    private void lightJBTMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lightJBTMouseEntered
        if (!lightJBT.isSelected()) {
            lightJBT.setBorderPainted(true);
        }
    }//GEN-LAST:event_lightJBTMouseEntered

    private void saveasJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveasJBMouseExited
        saveasJB.setBorderPainted(false);
    }//GEN-LAST:event_saveasJBMouseExited

    private void saveasJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveasJBMouseEntered
        saveasJB.setBorderPainted(true);
    }//GEN-LAST:event_saveasJBMouseEntered

    private void saveJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveJBMouseExited
        saveJB.setBorderPainted(false);
    }//GEN-LAST:event_saveJBMouseExited

    private void saveJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveJBMouseEntered
        saveJB.setBorderPainted(true);
    }//GEN-LAST:event_saveJBMouseEntered

    private void openJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_openJBMouseExited
        openJB.setBorderPainted(false);
    }//GEN-LAST:event_openJBMouseExited

    private void openJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_openJBMouseEntered
        openJB.setBorderPainted(true);
    }//GEN-LAST:event_openJBMouseEntered

    private void newJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_newJBMouseExited
        newJB.setBorderPainted(false);
    }//GEN-LAST:event_newJBMouseExited

    private void newJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_newJBMouseEntered
        newJB.setBorderPainted(true);
    }//GEN-LAST:event_newJBMouseEntered

    private void deleteJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_deleteJBMouseExited
        deleteJB.setBorderPainted(false);
    }//GEN-LAST:event_deleteJBMouseExited

    private void deleteJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_deleteJBMouseEntered
        deleteJB.setBorderPainted(true);
    }//GEN-LAST:event_deleteJBMouseEntered

    // The New toggle uses the same click and hover border rules as the preset toggles.
    private void newJBTMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_newJBTMouseClicked
        if (!newJBT.isSelected()) {
            newJBT.setBorderPainted(true);
        } else {
            newJBT.setBorderPainted(false);
        }
    }//GEN-LAST:event_newJBTMouseClicked

    private void newJBTMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_newJBTMouseExited
        newJBT.setBorderPainted(false);
    }//GEN-LAST:event_newJBTMouseExited

    private void newJBTMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_newJBTMouseEntered
        if (!newJBT.isSelected()) {
            newJBT.setBorderPainted(true);
        }
    }//GEN-LAST:event_newJBTMouseEntered

    private void insertJBMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_insertJBMouseExited
        insertJB.setBorderPainted(false);
    }//GEN-LAST:event_insertJBMouseExited

    private void insertJBMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_insertJBMouseEntered
        insertJB.setBorderPainted(true);
    }//GEN-LAST:event_insertJBMouseEntered

    // Open, Save and Save As only delegate to openActivity, saveActivity and saveActivityAs.
    private void openJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openJBActionPerformed
        openActivity();
    }//GEN-LAST:event_openJBActionPerformed

    private void saveJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveJBActionPerformed
        saveActivity();
    }//GEN-LAST:event_saveJBActionPerformed

    private void saveasJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveasJBActionPerformed
        saveActivityAs();
    }//GEN-LAST:event_saveasJBActionPerformed

    // Option 1 (no) clears the scene at once. Option 0 (yes) saves first and clears only if
    // lastSaveOk is true. Option 2 or -1 leaves everything as it is. For example, with no file
    // yet, yes leads to Save As; cancelling that chooser leaves lastSaveOk false, so the scene is
    // kept. Clearing sets file to null, so the next Save asks for a name.
    private void newJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newJBActionPerformed
        int option = JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("savemessage"), res.getString("new.jbutton"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, optionsYesNoCancel, optionsYesNoCancel[0]);
        if (option == 1) {
            clearScene();
            file = null;
        } else if (option == 0) {
            saveActivity();
            if (!lastSaveOk) {
                return;
            }
            clearScene();
            file = null;
        } else if (option == 2) {
            return;
        }
    }//GEN-LAST:event_newJBActionPerformed

    // Refreshes the cached scene reference before looking up the selected solid. Nothing happens
    // when no solid is selected.
    private void deleteJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteJBActionPerformed
        scene = SCENE.getScene();
        if (scene == null) {
            scene = SCENE.getScene();
        }
        Solid solid = scene.getSelectedSolid();
        if (solid != null) {
            int option = JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("deletemessage"), res.getString("delete.jbutton"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, optionsYesNo, optionsYesNo[0]);
            // -1 (dialog closed) and 1 (no) both abort, so only yes deletes.
            if (option == -1 || option == 1) {
                return;
            }
            try {
                // After removal by name the form is emptied, the palette returns to index 0 and
                // Delete is disabled. Unfold is reset for the types that enable it on selection:
                // cylinder, pyramid, cone, prism and cuboid. A NoSuchNameException is only
                // printed, and the UI is left as it was.
                scene.removeSolid(solid.getName());
                propertyEditor.setViewportView(null);
                pallete.setSelectedIndex(0);
                disableDeletion();
                if (solid instanceof gr.cydetro.machinelab.solids.Cylinder || solid instanceof gr.cydetro.machinelab.solids.Pyramid || solid instanceof gr.cydetro.machinelab.solids.Cone || solid instanceof gr.cydetro.machinelab.solids.RegularPrism || solid instanceof gr.cydetro.machinelab.solids.OrthoParallilepipedon) {
                    unfoldJTB.setEnabled(false);
                    unfoldJTB.setSelected(false);
                }
            } catch (Scene.NoSuchNameException ex) {
                ex.printStackTrace();

            }


        }
    }//GEN-LAST:event_deleteJBActionPerformed

    // A form is shown only while the New toggle is selected. Programmatic index changes from the
    // selection handlers therefore leave the viewport to those handlers. For example, with New on,
    // index 3 shows pyramidepanel and index 8 shows circlepanel.
    private void palleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_palleteActionPerformed
        int selected = pallete.getSelectedIndex();
        if (selected == 0 && newJBT.isSelected()) {
            propertyEditor.setViewportView(spherepanel);
        } else if (selected == 1 && newJBT.isSelected()) {
            propertyEditor.setViewportView(cylinderpanel);
        } else if (selected == 2 && newJBT.isSelected()) {
            propertyEditor.setViewportView(conepanel);
        } else if (selected == 3 && newJBT.isSelected()) {
            propertyEditor.setViewportView(pyramidepanel);
        } else if (selected == 4 && newJBT.isSelected()) {
            propertyEditor.setViewportView(orthpanel);
        } else if (selected == 5 && newJBT.isSelected()) {
            propertyEditor.setViewportView(canonicalprismaticpanel);
        } else if (selected == 6 && newJBT.isSelected()) {
            propertyEditor.setViewportView(canonicalpolygonpanel);
        } else if (selected == 7 && newJBT.isSelected()) {
            propertyEditor.setViewportView(linepanel);
        } else if (selected == 8 && newJBT.isSelected()) {
            System.out.println("PropertyEditorPanel.palleteActionPerformed()");
            propertyEditor.setViewportView(circlepanel);
        }

    }//GEN-LAST:event_palleteActionPerformed

    // For the current palette index it validates the form's values, creates the solid, then leaves
    // creation mode only if the form reports the name unique. The uniqueness check runs after the
    // create call and only decides whether New stays on. Invalid values call handleButtons, which
    // keeps New selected and Insert enabled so the user can correct the form.
    private void insertJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertJBActionPerformed
        if (pallete.getSelectedIndex() == 0) {
            if (spherepanel.valuesAreValid()) {
                spherepanel.createSphere();
                if (spherepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 1) {
            if (cylinderpanel.valuesAreValid()) {
                cylinderpanel.createCylinder();
                if (cylinderpanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 2) {
            if (conepanel.valuesAreValid()) {
                conepanel.createCone();
                if (conepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 3) {
            if (pyramidepanel.valuesAreValid()) {
                pyramidepanel.createPyramid();
                if (pyramidepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 4) {
            if (orthpanel.valuesAreValid()) {
                orthpanel.createOrthogonio();
                if (orthpanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 5) {
            if (canonicalprismaticpanel.valuesAreValid()) {
                canonicalprismaticpanel.createRegularPrism();
                if (canonicalprismaticpanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                    // After a successful prism insert, the form's nField becomes read-only.
                    canonicalprismaticpanel.nField.setEditable(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 6) {
            if (canonicalpolygonpanel.valuesAreValid()) {
                canonicalpolygonpanel.createRegularPolygon();
                if (canonicalpolygonpanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 7) {      //line property
            if (linepanel.valuesAreValid()) {
                linepanel.createLine();
                if (linepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 8) { //circle property
            if (circlepanel.valuesAreValid()) {
                circlepanel.createCircle();
                if (circlepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        } else if (pallete.getSelectedIndex() == 9) { //function property...not in pallete anymore
            handleButtons();
        } else if (pallete.getSelectedIndex() == 10) {
            if (planepanel.valuesAreValid()) {
                planepanel.createPlane();
                if (planepanel.nameIsUnique()) {
                    newJBT.setSelected(false);
                    insertJB.setEnabled(false);
                }
            } else {
                handleButtons();
            }
        }
    }//GEN-LAST:event_insertJBActionPerformed

    // Enables the palette and sets index 0 first. When New turns on: Insert is enabled, Delete and
    // unfold are disabled, fresh forms are made, and index 0 is set again. The first
    // setSelectedIndex showed the old spherepanel, so the second is needed to show the new one.
    // The scene selection is then cleared. When New turns off: Insert and the palette are
    // disabled, the forms are replaced and the editor is emptied.
    private void newJBTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newJBTActionPerformed
        pallete.setEnabled(true);
        pallete.setSelectedIndex(0);
        if (newJBT.isSelected()) {
            insertJB.setEnabled(true);
            deleteJB.setEnabled(false);
            unfoldJTB.setEnabled(false);
            unfoldJTB.setSelected(false);
            initPanels();
            pallete.setSelectedIndex(0);
            try {
                SCENE.getScene().setSelectedSolid(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (!newJBT.isSelected()) {
            insertJB.setEnabled(false);
            pallete.setEnabled(false);
            initPanels();
            propertyEditor.setViewportView(null);
        }
    }//GEN-LAST:event_newJBTActionPerformed

    // Replaces all ten form instances, so no values from an earlier entry remain. The update
    // listeners and palette handler then address the new instances, while the scroll pane keeps
    // the old form until its viewport is set again.
    private void initPanels() {
        spherepanel = new SpherePanel();
        cylinderpanel = new CylinderPanel();
        conepanel = new ConePanel();
        pyramidepanel = new PyramidePanel();
        orthpanel = new OrthogonioPanel();
        canonicalprismaticpanel = new CanonicalPrismaticPanel();
        canonicalpolygonpanel = new CanonicalPolygonPanel();
        linepanel = new LinePanel();
        planepanel = new PlanePanel();
        circlepanel = new CirclePanel();
    }

    // Must be called once the scene exists. It caches the scene, registers selectionListener and
    // syncs the external-camera toggle with the scene's state. Any exception is printed, and the
    // panel then gets no selection updates.
    public void addListener() {
        scene = SCENE.getScene();
        try {
            scene.addSelectionListener(selectionListener);
            getExternalCameraButton().setSelected(SCENE.getScene().isChangedToExternalCamera());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeListener() {
        SCENE.getScene().removeSelectionListener(selectionListener);
    }
    // Field initializer, so it exists before the constructor body runs. It reacts to scene
    // selection changes once addListener or openActivity registers it.
    SelectionListener selectionListener = new SelectionListener() {

        // Captures the previous and the current selection from the scene into the shared fields
        // before dispatching, because the update listeners read current later.
        public void selectionEventReceived(SelectionEvent selectionEvent) {
            previous = SCENE.getScene().getPreviousSelectedSolid();
            current = SCENE.getScene().getSelectedSolid();
            doSelectionReceivedWork();
        }

        // Picks the first matching branch by solid type. RegularPrism is tested before Cylinder,
        // and the Cylinder branch excludes Cone, which has its own branch further down. Each solid
        // branch shows and fills the matching form, locks the palette, enables Delete, attaches
        // update listeners, sets the unfold state and leaves creation mode. A null selection
        // resets the panel only when New is off; with New on, a form being filled in stays in
        // place.
        private void doSelectionReceivedWork() {
            // Cleared on every selection event, before any branch runs.
            MainWindow.getMainWindow().varianceToolActivated = false;
            if (current instanceof gr.cydetro.machinelab.solids.Sphere) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(0);
                propertyEditor.setViewportView(spherepanel);
                spherepanel.setProperties((gr.cydetro.machinelab.solids.Sphere) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(false);
                unfoldJTB.setSelected(false);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);

            } else if (current instanceof gr.cydetro.machinelab.solids.RegularPrism) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(5);
                propertyEditor.setViewportView(canonicalprismaticpanel);
                canonicalprismaticpanel.setProperties((gr.cydetro.machinelab.solids.RegularPrism) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(true);
                // The unfold toggle mirrors whether the prism form reports this prism as unfolded.
                if (canonicalprismaticpanel.isUnfolded((gr.cydetro.machinelab.solids.RegularPrism) current)) {
                    unfoldJTB.setSelected(true);
                } else {
                    unfoldJTB.setSelected(false);
                }
                newJBT.setSelected(false);
                insertJB.setEnabled(false);

            } else if (current instanceof gr.cydetro.machinelab.solids.Cylinder && !(current instanceof gr.cydetro.machinelab.solids.Cone)) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(1);
                propertyEditor.setViewportView(cylinderpanel);
                cylinderpanel.setProperties((gr.cydetro.machinelab.solids.Cylinder) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(true);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.Pyramid) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(3);
                propertyEditor.setViewportView(pyramidepanel);
                pyramidepanel.setProperties((gr.cydetro.machinelab.solids.Pyramid) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(true);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.Cone) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(2);
                propertyEditor.setViewportView(conepanel);
                conepanel.setProperties((gr.cydetro.machinelab.solids.Cone) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(true);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);

            } else if (current instanceof gr.cydetro.machinelab.solids.OrthoParallilepipedon) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(4);
                propertyEditor.setViewportView(orthpanel);
                orthpanel.setProperties((gr.cydetro.machinelab.solids.OrthoParallilepipedon) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(true);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.RegularPolygon) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(6);
                propertyEditor.setViewportView(canonicalpolygonpanel);
                canonicalpolygonpanel.setProperties((gr.cydetro.machinelab.solids.RegularPolygon) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(false);
                unfoldJTB.setSelected(false);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.Line) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(7);
                propertyEditor.setViewportView(linepanel);
                linepanel.setProperties((gr.cydetro.machinelab.solids.Line) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(false);
                unfoldJTB.setSelected(false);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.Plane) {
                MainWindow.getMainWindow().enableProperties();
                // A plane has no entry in the nine-item palette, so index -1 clears the palette
                // selection. The action event that follows matches no index in
                // palleteActionPerformed.
                pallete.setSelectedIndex(-1);
                propertyEditor.setViewportView(planepanel);
                planepanel.setProperties((gr.cydetro.machinelab.solids.Plane) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(false);
                unfoldJTB.setSelected(false);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current instanceof gr.cydetro.machinelab.solids.Circle) {
                MainWindow.getMainWindow().enableProperties();
                pallete.setSelectedIndex(8);
                propertyEditor.setViewportView(circlepanel);
                circlepanel.setProperties((gr.cydetro.machinelab.solids.Circle) current);
                pallete.setEnabled(false);
                enableDeletion();
                addUpdateListener();
                unfoldJTB.setEnabled(false);
                unfoldJTB.setSelected(false);
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
            } else if (current == null && !newJBT.isSelected()) {
                propertyEditor.setViewportView(null);
                pallete.setSelectedIndex(0);
                disableDeletion();
                newJBT.setSelected(false);
                insertJB.setEnabled(false);
                unfoldJTB.setSelected(false);
                unfoldJTB.setEnabled(false);
                // On deselection the listeners are detached from the previously selected solid, so
                // its later changes stop refreshing the forms.
                if (previous != null) {
                    try {
                        if (current != null) {
                            current.removeUpdatePositionListener(updatePositionListener);
                            current.removeUpdatePropertiesListener(updatePropertiesListener);
                        }
                        previous.removeUpdatePositionListener(updatePositionListener);
                        previous.removeUpdatePropertiesListener(updatePropertiesListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    // Attaches both update listeners to the newly selected solid and detaches them from the
    // previous one. Reselecting the same solid does nothing, so the listeners are never added
    // twice. For example, selecting A with nothing before gives A the listeners; selecting B next
    // moves them from A to B. Callers only invoke it when current is non-null.
    @SuppressWarnings("deprecation")
    private void addUpdateListener() {
        previous = SCENE.getScene().getPreviousSelectedSolid();
        current = SCENE.getScene().getSelectedSolid();
        try {
            if (!current.equals(previous)) {
                current.addUpdatePositionListener(updatePositionListener);
                current.addUpdatePropertiesListener(updatePropertiesListener);
                try {
                    if (previous != null) {
                        previous.removeUpdatePositionListener(updatePositionListener);
                        previous.removeUpdatePropertiesListener(updatePropertiesListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks the form by the type of current, in the same order as the selection chain, but passes
    // in the scene's selected solid fresh. The cast therefore relies on that solid still matching
    // current's type.
    UpdatePropertiesListener updatePropertiesListener = new UpdatePropertiesListener() {

        public void updatePropertiesEventReceived(UpdatePropertiesEvent updatePropertiesEvent) {
            Solid solid = SCENE.getScene().getSelectedSolid();
            if (current instanceof gr.cydetro.machinelab.solids.Sphere) {
                spherepanel.setProperties((gr.cydetro.machinelab.solids.Sphere) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.RegularPrism) {
                canonicalprismaticpanel.setProperties((gr.cydetro.machinelab.solids.RegularPrism) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Cylinder && !(current instanceof gr.cydetro.machinelab.solids.Cone)) {
                cylinderpanel.setProperties((gr.cydetro.machinelab.solids.Cylinder) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Pyramid) {
                pyramidepanel.setProperties((gr.cydetro.machinelab.solids.Pyramid) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Cone) {
                conepanel.setProperties((gr.cydetro.machinelab.solids.Cone) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.OrthoParallilepipedon) {
                orthpanel.setProperties((gr.cydetro.machinelab.solids.OrthoParallilepipedon) solid);
            } else if (current instanceof RegularPolygon) {
                canonicalpolygonpanel.setProperties((gr.cydetro.machinelab.solids.RegularPolygon) solid);
            } else if (current instanceof Line) {
                linepanel.setProperties((gr.cydetro.machinelab.solids.Line) solid);
            } else if (current instanceof Plane) {
                planepanel.setProperties((gr.cydetro.machinelab.solids.Plane) solid);
            } else if (current instanceof Circle) {
                circlepanel.setProperties((gr.cydetro.machinelab.solids.Circle) solid);
            }           
        }
    };

    // Same dispatch for position events, so moving the selected solid in the scene refreshes its
    // form fields.
    UpdatePositionListener updatePositionListener = new UpdatePositionListener() {

        public void updatePositionEventReceived(UpdatePositionEvent updatePositionEvent) {
            Solid solid = SCENE.getScene().getSelectedSolid();

            if (current instanceof gr.cydetro.machinelab.solids.Sphere) {
                spherepanel.setProperties((gr.cydetro.machinelab.solids.Sphere) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.RegularPrism) {
                canonicalprismaticpanel.setProperties((gr.cydetro.machinelab.solids.RegularPrism) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Cylinder && !(current instanceof gr.cydetro.machinelab.solids.Cone)) {
                cylinderpanel.setProperties((gr.cydetro.machinelab.solids.Cylinder) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Pyramid) {
                pyramidepanel.setProperties((gr.cydetro.machinelab.solids.Pyramid) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.Cone) {
                conepanel.setProperties((gr.cydetro.machinelab.solids.Cone) solid);
            } else if (current instanceof gr.cydetro.machinelab.solids.OrthoParallilepipedon) {
                orthpanel.setProperties((gr.cydetro.machinelab.solids.OrthoParallilepipedon) solid);
            } else if (current instanceof RegularPolygon) {
                canonicalpolygonpanel.setProperties((gr.cydetro.machinelab.solids.RegularPolygon) solid);
            } else if (current instanceof Line) {
                linepanel.setProperties((gr.cydetro.machinelab.solids.Line) solid);
            } else if (current instanceof Plane) {
                planepanel.setProperties((gr.cydetro.machinelab.solids.Plane) solid);
            } else if (current instanceof Circle) {
                circlepanel.setProperties((gr.cydetro.machinelab.solids.Circle) solid);
            }           
        }
    };

    // Keeps the panel in creation mode. setSelected on a toggle fires no ActionEvent, so
    // newJBTActionPerformed does not run and the forms are not recreated.
    void handleButtons() {
        newJBT.setSelected(true);
        insertJB.setEnabled(true);
    }

    // Package-private, so other classes in this package can switch Delete on.
    void enableDeletion() {
        deleteJB.setEnabled(true);
    }

    void disableDeletion() {
        deleteJB.setEnabled(false);
    }

    // Removes the selection listener when the scene has a selected solid; the selection itself is
    // not changed.
    void clearSelection() {
        if (SCENE.getScene() != null) {
            Solid sel = SCENE.getScene().getSelectedSolid();
            if (sel != null) {
                SCENE.getScene().removeSelectionListener(selectionListener);
            }
        }
    }

    // lastSaveOk is set to false first, so every early return (cancel, overwrite declined, write
    // failure) reads as a failed save in newJBActionPerformed. The chooser is parented to the
    // panel's third ancestor, so the panel must sit at least three containers deep.
    private void saveActivityAs() {
        lastSaveOk = false;
        fc.setDialogTitle(res.getString("saveas.jbutton"));
        int decision = fc.showSaveDialog(this.getParent().getParent().getParent());
        // Cancel returns at once. An ERROR_OPTION result matches neither check and does nothing.
        if (decision == JFileChooser.CANCEL_OPTION) {
            return;
        }
        if (decision == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
            String filename = file.getName();
            // A name containing ".math3d" anywhere is kept: "model.math3d" stays as it is, "model"
            // becomes "model.math3d", and "a.math3d.bak" is kept unchanged.
            if (filename.contains(".math3d")) {
                file = new File(file.toString());
            } else {
                file = new File(file + ".math3d");
            }
            // Only yes (0) goes on to overwrite. No, cancel or closing the dialog sets file to
            // null, even if a document was open, so the next Save asks for a name again.
            if (file.exists()) {
                int decisionOverwrite = JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("overwriteMessage"), res.getString("message"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, optionsYesNoCancel, optionsYesNoCancel[0]);
                if (decisionOverwrite == 2 || decisionOverwrite == 1 || decisionOverwrite == -1) {
                    file = null;
                    return;
                }
            }

            ObjectOutputStream oos = null;
            FileOutputStream fos = null;
            // The main window shows a wait cursor while writing; the finally block restores the
            // default cursor on every path.
            MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(new BufferedOutputStream(fos));
                // Writes the cached scene field, which addListener and deleteJBActionPerformed set
                // from SCENE.getScene(). Every object reachable from it must be Serializable,
                // otherwise a NotSerializableException, an IOException, is printed.
                oos.writeObject(scene);
                // Closing flushes the buffered stream before success is recorded, so lastSaveOk
                // turns true only after everything is written without an exception.
                oos.close();
                lastSaveOk = true;
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } catch (FileNotFoundException e) {
                // Raised when the path cannot be opened for writing, for example a directory or an
                // invalid name; lastSaveOk stays false.
                JOptionPane.showMessageDialog(null, res.getString("theFilenameMsg") + " " + file.getName() + " " + res.getString("invalidNameMsg"));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // Closing again in finally covers the failure paths where the close inside the try
                // was never reached.
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // With a known file it overwrites that file without prompting; with none it falls back to Save
    // As. Unlike Save As, an IOException is also shown to the user here.
    private void saveActivity() {
        lastSaveOk = false;
        if (file != null) {
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(new BufferedOutputStream(fos));
                oos.writeObject(scene);
                oos.close();
                lastSaveOk = true;
            } catch (FileNotFoundException e) {
                JOptionPane.showMessageDialog(null, res.getString("theFilenameMsg") + " " + file.getName() + " " + res.getString("invalidNameMsg"));
            } catch (IOException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(MainWindow.getMainWindow(), e.toString());
            } finally {
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        } else {
            saveActivityAs();
        }
    }

    // The chooser is parented to the panel's second ancestor. Cancel returns, the extension rule
    // from Save As applies, and a missing file shows a message before anything is cleared.
    private void openActivity() {
        fc.setDialogTitle(res.getString("open.jbutton"));
        int decision = fc.showOpenDialog(this.getParent().getParent());
        if (decision == JFileChooser.CANCEL_OPTION) {
            return;
        }
        file = fc.getSelectedFile();
        String filename = file.getName();
        if (filename.contains(".math3d")) {
            file = new File(file.toString());
        } else {
            file = new File(file + ".math3d");
        }
        if (file.exists() == false) {
            JOptionPane.showMessageDialog(MainWindow.getMainWindow(), res.getString("filenotExists"));
            return;
        }
        if (file != null) {
            ObjectInputStream ois = null;
            FileInputStream fis = null;
            try {
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(new BufferedInputStream(fis));
                // A scene file holds only the project's, the engine's and java.lang/java.util
                // classes; any other class is refused.
                ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("gr.cydetro.**;com.jme.**;java.lang.*;java.util.*;!*"));
                try {
                    // The live scene is cleared before reading, so a read failure leaves an empty
                    // scene instead of the previous one.
                    clearScene();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The turtles from the live scene are handed to the loaded scene, replacing
                // whatever map the file held.
                Map<String, Turtle> mapOfTurtles = SCENE.getScene().getMapOfCreatedTurtles();
                try {
                    Scene newScene = (Scene) ois.readObject();

                    newScene.setMapOfCreatedTurtles(mapOfTurtles);
                    // The live scene object is kept; camera, solids, grid, axes and both direction
                    // angles are copied into it from the loaded copy, and the shadows toggle
                    // follows the result.
                    Scene curScene = SCENE.getScene();
                    curScene.loadCamera(newScene.getCamera());
                    curScene.loadSolids(newScene.getMapOfCreatedSolids());
                    curScene.setGridVisible(newScene.isGridVisible());
                    curScene.setAxesVisible(newScene.isAxesVisible());
                    curScene.setMainCameraAsAngles(newScene.getMainCameraDirectionAsAngles());
                    curScene.setLightAsAngles(newScene.getLightDirectionAsAngles());
                    lightJBT.setSelected(curScene.hasShadow());
                    double x = newScene.getMainCameraDirection().x;
                    double y = newScene.getMainCameraDirection().y;
                    double z = newScene.getMainCameraDirection().z;
                    // Both stored directions are replaced by the angles the live scene reports
                    // after loading, so the next mode switch restores the loaded values.
                    cameraDirection = curScene.getMainCameraDirectionAsAngles();
                    double lightX = newScene.getLightDirection().x;
                    double lightY = newScene.getLightDirection().y;
                    double lightZ = newScene.getLightDirection().z;
                    lightDirection = curScene.getLightDirectionAsAngles();
                    // The gyroscope is reloaded with the angles for whichever target is active
                    // now.
                    if (vectorMode == VectorMode.CAMERA_MODE) {
                        getVectorComponent().setDirection(cameraDirection.getAzimuth(), cameraDirection.getHeight());
                    } else {
                        labelX.setText("x: " + df.format(x));
                        labelY.setText("y: " + df.format(y));
                        labelZ.setText("z: " + df.format(z));
                        getVectorComponent().setDirection(lightDirection.getAzimuth(), lightDirection.getHeight());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed read, file is set to null so the next Save asks for a name
                    // instead of overwriting the file that would not load.
                    file = null;
                    JOptionPane.showMessageDialog(MainWindow.getMainWindow(), e.toString());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    file = null;
                    JOptionPane.showMessageDialog(MainWindow.getMainWindow(), e.toString());
                }
                // Removing the listener before adding it again leaves the selection listener
                // registered exactly once with the current scene.
                if (selectionListener == null) {
                    SCENE.getScene().addSelectionListener(selectionListener);
                } else {
                    SCENE.getScene().removeSelectionListener(selectionListener);
                    SCENE.getScene().addSelectionListener(selectionListener);
                }
                ois.close();
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } catch (FileNotFoundException e) {
                JOptionPane.showMessageDialog(null, res.getString("filenotExists"));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                MainWindow.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // Closes the object stream or, if it was never created, the file stream it would
                // have wrapped.
                try {
                    if (ois != null) {
                        ois.close();
                    } else if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Returns the scene and the panel to the start state: no solids, no selection, scene camera 1
    // with the cam1 toggle selected, gyroscope and stored angles at their defaults, shadows off
    // and all creation and edit controls reset. An exception stops the sequence, prints, and
    // leaves the remaining steps undone.
    private void clearScene() {
        try {
            SCENE.getScene().clearScene();
            SCENE.getScene().setSelectedSolid(null);
            SCENE.getScene().switchToCamera(1);
            cam1JB.setSelected(true);
            cam3JB.setSelected(false);
            cam2JB.setSelected(false);
            resetVectorComponents();
            SCENE.getScene().enableShadows(false);
            pallete.setSelectedIndex(0);
            pallete.setEnabled(false);
            propertyEditor.setViewportView(null);
            disableDeletion();
            newJBT.setSelected(false);
            insertJB.setEnabled(false);
            unfoldJTB.setSelected(false);
            unfoldJTB.setEnabled(false);
            lightJBT.setSelected(false);
            // setSelected fires no ActionEvent, so only the toggle's look changes and
            // changeToExternalCamera is not called here.
            getExternalCameraButton().setSelected(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    Thread thread = new Thread();
    // These forms are field initializers, so they exist before the constructor body runs.
    // initPanels replaces all of them, and the selection and update handlers use whichever
    // instances are current.
    SpherePanel spherepanel = new SpherePanel();
    CylinderPanel cylinderpanel = new CylinderPanel();
    ConePanel conepanel = new ConePanel();
    PyramidePanel pyramidepanel = new PyramidePanel();
    OrthogonioPanel orthpanel = new OrthogonioPanel();
    CanonicalPrismaticPanel canonicalprismaticpanel = new CanonicalPrismaticPanel();
    CanonicalPolygonPanel canonicalpolygonpanel = new CanonicalPolygonPanel();
    LinePanel linepanel = new LinePanel();
    PlanePanel planepanel = new PlanePanel();
    CirclePanel circlepanel = new CirclePanel();
    // Loaded in the constructor before any component reads a localized string.
    private ResourceBundle res;
    // Cached scene reference that both save methods serialize, set by addListener and
    // deleteJBActionPerformed.
    private Scene scene;
    // One chooser, starting in the working directory, serves both open and save, so the directory
    // browsed last is where the next dialog opens.
    private JFileChooser fc = new JFileChooser(".");
    // The open document's path; null means it has never been saved, so Save routes to Save As.
    private File file = null;
    // Result of the last save attempt, read by newJBActionPerformed to decide whether clearing may
    // go ahead.
    private boolean lastSaveOk = false;
    // current and previous are written by the selection listener and addUpdateListener, and read
    // by the two update listeners to pick a form.
    private Solid current;
    private Solid previous;
    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    private Object[] optionsOk;
    private Object[] optionsYesNo;
    private javax.swing.JToggleButton cam1JB;
    private javax.swing.JToggleButton cam2JB;
    private javax.swing.JToggleButton cam3JB;
    private javax.swing.JButton camResetJB;
    // deleteJB and insertJB are public, unlike the other toolbar buttons, so code outside the
    // panel can change their enabled state directly.
    public javax.swing.JButton deleteJB;
    public javax.swing.JButton insertJB;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JToggleButton lightJBT;
    private javax.swing.JToolBar mainToolBar;
    private javax.swing.JButton newJB;
    private javax.swing.JToggleButton newJBT;
    private javax.swing.JButton openJB;
    private javax.swing.JComboBox pallete;
    private javax.swing.JScrollPane propertyEditor;
    private javax.swing.JButton saveJB;
    private javax.swing.JButton saveasJB;
    private javax.swing.JToggleButton sphericalCamJB;
    private javax.swing.JToggleButton unfoldJTB;
    // End of variables declaration//GEN-END:variables
}
