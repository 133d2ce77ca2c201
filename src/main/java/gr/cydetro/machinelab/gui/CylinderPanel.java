/*
 * Swing panel that collects a cylinder's name, texture, transparency, centre, two base radii and
 * height, creates the solid in the shared scene, and then keeps the solid and the fields in step.
 * createCylinder reads the fields, builds the Cylinder, adds it to SCENE's scene and selects it.
 * setProperties works the other way, writing a cylinder's values back into the fields in a fixed
 * three-decimal format. Input verifiers on the text fields check each edit as focus leaves the
 * field and, once a cylinder is attached, push the value into it through updateValues and refresh
 * the panel. The name counter, the validation flag and the F1 height mode are static, so every
 * panel shares them.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Cylinder;
import gr.cydetro.machinelab.solids.TextureType;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;

/**
 * This Class is used for creation, modification and visualization of cylinder's properties 
 *
 */
public class CylinderPanel extends javax.swing.JPanel {

    /**
     * Order matters here. initComponents creates the widgets, then setLanguage loads res, which
     * the option arrays and the default name below both read. initTraversalPolicy needs the fields
     * to exist already. The two verifiers are instance field initializers, so they are built
     * before this body runs and are non-null when initComponents attaches them.
     */
    public CylinderPanel() {
        super();
        initComponents();
        setLanguage();
        initTraversalPolicy();
        // These are localized button-label arrays for JOptionPane. Every dialog in this class
        // passes optionsOk, with its first entry as the default button.
        optionsYesNoCancel = new Object[]{
            res.getString("yes"),
            res.getString("no"),
            res.getString("cancel")
        };
        optionsOkCancel = new Object[]{
            res.getString("OK"),
            res.getString("cancel")
        };
        optionsOk = new Object[]{
            res.getString("OK")
        };
        optionsYesNo = new Object[]{
            res.getString("yes"),
            res.getString("no")
        };

        //set name 
        nameField.setText(res.getString("cylinder") + counter);
        // Replaces the placeholder items that initComponents put in the texture box with the names
        // from TextureTranslation. It also installs the listener that forwards a selection to the
        // cylinder.
        createComboBoxModel();
        createAdvancedUI();
        // The two check boxes and the side-area row are built and laid out but stay hidden. The
        // focus cycle still names the two check boxes.
        diagonalCheckBox.setVisible(false);
        this.heightCheckBox.setVisible(false);
        sideareaLabel.setVisible(false);
        sideareaField.setVisible(false);
        sqrMeters2.setVisible(false);
        // White replaces the grey that initComponents gives the three sub-panels.
        jPanel1.setBackground(Color.WHITE);
        jPanel2.setBackground(Color.WHITE);
        jPanel3.setBackground(Color.WHITE);
        // Overrides the 255 set in initComponents, so a new panel starts at 0 percent
        // transparency, which createCylinder turns into an alpha of 1.
        transparencyField.setText("0");
    }

    private void createAdvancedUI() {


        // setLanguage has already run, so this rounded two-pixel line border replaces the titled
        // border it put on the panel.
        setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);
        diagonalCheckBox.setBackground(Color.WHITE);
        heightCheckBox.setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);

    }

    /**
     * Fills the texture box with TextureTranslation's display names. The listener maps the chosen
     * display name back to a TextureType and applies it at once, but only when a cylinder is
     * attached. Before creation, createCylinder reads the selection itself.
     */
    private void createComboBoxModel() {

        // The returned array becomes the model's items in the same order. These display strings
        // are what getTexture maps back to a TextureType.
        String[] textureNames = TextureTranslation.getTextureNames();
        textureComboBox.setModel(new DefaultComboBoxModel(textureNames));
        textureComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The event source is the texture box itself. Its selected display name is turned
                // back into a TextureType by TextureTranslation.
                JComboBox comboBox = (JComboBox) e.getSource();
                Object texture = comboBox.getSelectedItem();
                String textureName = texture.toString();
                TextureType textureType = TextureTranslation.getTexture(textureName);
                if (cylinder != null) {
                    cylinder.setTextureName(textureType);
                }
            }
        });
    }

    /**
     * Makes the panel a focus cycle root with its own traversal policy and adds Enter to the
     * forward traversal keys. Enter then moves to the next field just as Tab does, and leaving a
     * field this way runs its input verifier.
     */
    private void initTraversalPolicy() {
        setFocusCycleRoot(true);
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);

        if (currFwdTraversalKeySet == null) {
            fwdTraversalKeySet = new HashSet();
        } else {
            fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        }
        // Modifier 0 means plain Enter only; Shift+Enter and other combinations are not added.
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
        fwdTraversalKeySet.add(keyStroke);
        // The key set is copied before Enter is added because getFocusTraversalKeys returns an
        // unmodifiable set.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);
        // The cycle runs transparency, x, y, z, radius1, radius2, height, then the two check
        // boxes, and back to transparency. The name field and texture box are outside it, and for
        // those two the policy returns null. Backwards it runs the fields in reverse order.
        FocusTraversalPolicy policy = new FocusTraversalPolicy() {

            @Override
            public Component getComponentAfter(Container aContainer, Component aComponent) {
                if (aComponent == transparencyField) {
                    return xField;
                } else if (aComponent == xField) {
                    return yField;
                } else if (aComponent == yField) {
                    return zField;
                } else if (aComponent == zField) {
                    return radius1Field;
                } else if (aComponent == radius1Field) {
                    return radius2Field;
                } else if (aComponent == radius2Field) {
                    return heightField;
                } else if (aComponent == heightField) {
                    return heightCheckBox;
                } else if (aComponent == heightCheckBox) {
                    return diagonalCheckBox;
                } else if (aComponent == diagonalCheckBox) {
                    return transparencyField;
                } else {
                    return null;
                }

            }

            // In this direction the two check boxes have no predecessor and nothing leads back to
            // them. Going backwards from transparency therefore jumps straight to height.
            @Override
            public Component getComponentBefore(Container aContainer, Component aComponent) {
                if (aComponent == xField) {
                    return transparencyField;
                } else if (aComponent == yField) {
                    return xField;
                } else if (aComponent == zField) {
                    return yField;
                } else if (aComponent == radius1Field) {
                    return zField;
                } else if (aComponent == radius2Field) {
                    return radius1Field;
                } else if (aComponent == heightField) {
                    return radius2Field;
                } else if (aComponent == transparencyField) {
                    return heightField;
                } else {
                    return null;
                }
            }

            // Focus enters the cycle at the transparency field. The last component is the diagonal
            // check box, which matches the end of the forward chain.
            @Override
            public Component getDefaultComponent(Container aContainer) {
                return transparencyField;
            }

            @Override
            public Component getFirstComponent(Container aContainer) {
                return transparencyField;
            }

            @Override
            public Component getLastComponent(Container aContainer) {
                return diagonalCheckBox;
            }
        };
        setFocusTraversalPolicy(policy);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Layout code that stacks three raised sub-panels under the options label. jPanel1 holds
        // name, texture and transparency; jPanel3 holds centre, radii, height and the computed
        // area and volume; jPanel2 holds the check boxes. setLanguage overwrites the fixed label
        // texts set here, except the X, Y and Z axis labels.
        optionsLabel = new JLabel();
        jPanel1 = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        textureComboBox = new JComboBox();
        textureLabel = new JLabel();
        transparencyLabel = new JLabel();
        transparencyField = new JTextField();
        // The six position and size fields share fieldVerifier, while transparency has its own
        // verifier with an integer range check.
        transparencyField.setInputVerifier(transparencyVerifier);
        jPanel2 = new JPanel();
        heightCheckBox = new JCheckBox();
        diagonalCheckBox = new JCheckBox();
        jPanel3 = new JPanel();
        volumeLabel = new JLabel();
        allareaLabel = new JLabel();
        sideareaLabel = new JLabel();
        allareaField = new JTextField();
        sideareaField = new JTextField();
        volumeField = new JTextField();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        radius1Label = new JLabel();
        radius2Label = new JLabel();
        heightLabel = new JLabel();
        xField = new JTextField();
        xField.setInputVerifier(fieldVerifier);
        yField = new JTextField();
        yField.setInputVerifier(fieldVerifier);
        zField = new JTextField();
        zField.setInputVerifier(fieldVerifier);
        radius1Field = new JTextField();
        radius1Field.setInputVerifier(fieldVerifier);
        heightField = new JTextField();
        heightField.setInputVerifier(fieldVerifier);
        radius2Field = new JTextField();
        radius2Field.setInputVerifier(fieldVerifier);
        centerLabel = new JLabel();
        meters5 = new JLabel();
        meters6 = new JLabel();
        meters7 = new JLabel();
        cubicMeters1 = new JLabel();
        sqrMeters1 = new JLabel();
        sqrMeters2 = new JLabel();

        // Every label uses 11-point Tahoma with style 1, which is Font.BOLD.
        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        optionsLabel.setText("Ιδιότητες");

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nameLabel.setText("Όνομα");

        nameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });


        textureComboBox.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("Υφή");

        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        transparencyLabel.setText("Διαφάνεια");

        transparencyField.setText("255");

        // jPanel1 puts the three labels in one column and the name, texture and transparency
        // inputs in a second column, 20 pixels apart. Each input prefers 243 pixels and stretches,
        // and the rows line up on baselines.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(transparencyLabel).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, textureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).add(20, 20, 20).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(transparencyField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE).add(textureComboBox, 0, 243, Short.MAX_VALUE).add(nameField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(nameLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(textureComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(textureLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(transparencyLabel).add(transparencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));


        heightCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightCheckBox.setText("Ύψος (άξονας συμμετρίας)");
        heightCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        heightCheckBox.setMargin(new Insets(0, 0, 0, 0));
        heightCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                heightCheckBoxActionPerformed(evt);
            }
        });


        diagonalCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        diagonalCheckBox.setText("Διαγώνιοι");
        diagonalCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        diagonalCheckBox.setMargin(new Insets(0, 0, 0, 0));
        diagonalCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diagonalCheckBoxActionPerformed(evt);
            }
        });

        // The check boxes stack in one column, the diagonal one preferring 173 pixels, with a
        // stretchable gap to their right.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(diagonalCheckBox, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE).add(heightCheckBox)).addContainerGap(167, Short.MAX_VALUE)));
        // linkSize gives both check boxes the same width.
        jPanel2Layout.linkSize(new Component[]{diagonalCheckBox, heightCheckBox}, GroupLayout.HORIZONTAL);

        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(heightCheckBox).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(diagonalCheckBox).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));


        volumeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        volumeLabel.setText("Όγκος");

        allareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        allareaLabel.setText("Εμβαδόν ολικής επιφάνειας");

        sideareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        sideareaLabel.setText("Εμβαδόν παράπλευρης επιφ.");

        // The total-area, side-area and volume fields are output only; setProperties fills or
        // clears them.
        allareaField.setEditable(false);

        sideareaField.setEditable(false);

        volumeField.setEditable(false);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        radius1Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        radius1Label.setText("Ακτίνα κάτω βάσης");

        radius2Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        radius2Label.setText("Ακτίνα πάνω βάσης");

        heightLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightLabel.setText("Ύψος");

        // These are the default geometry of a new cylinder: centre at the origin, both radii 1 and
        // height 5.
        xField.setText("0");

        yField.setText("0");

        zField.setText("0");

        radius1Field.setText("1");

        heightField.setText("5");

        // F1 pressed in the height field toggles the shared height mode; see
        // heightFieldKeyPressed.
        heightField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                heightFieldKeyPressed(evt);
            }
        });

        radius2Field.setText("1");

        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        centerLabel.setText("Κέντρο");

        // The unit labels are read here straight from the Resources bundle and then set again from
        // res in setLanguage.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources"); // NOI18N
        meters5.setText(bundle.getString("meters"));

        meters6.setText(bundle.getString("meters"));

        meters7.setText(bundle.getString("meters"));

        cubicMeters1.setText(bundle.getString("cubMeters"));

        sqrMeters1.setText(bundle.getString("sqrMeters"));

        sqrMeters2.setText(bundle.getString("sqrMeters"));

        // jPanel3 stacks the centre label and the x, y and z rows, then the two radii and height
        // with their unit labels, then total area, volume and side area with their units. The
        // input fields stretch with the panel.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(radius1Label).add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, radius2Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, heightLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))).add(4, 4, 4).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(radius2Field, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(meters6)).add(jPanel3Layout.createSequentialGroup().add(radius1Field, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(meters5)).add(jPanel3Layout.createSequentialGroup().add(heightField, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(meters7))).addContainerGap()).add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup().add(centerLabel, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE).add(241, 241, 241)).add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(sideareaLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(volumeLabel, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE).add(allareaLabel, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(sideareaField, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE).add(volumeField, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE).add(GroupLayout.TRAILING, allareaField, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(sqrMeters1).add(cubicMeters1).add(sqrMeters2)).addContainerGap()))).add(jPanel3Layout.createSequentialGroup().add(60, 60, 60).add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel2).add(jLabel1).add(jLabel3)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(zField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(yField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(xField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)).addContainerGap()));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(centerLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(xField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(yField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel3).add(zField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(10, 10, 10).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(radius1Label).add(radius1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters5)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(radius2Label).add(radius2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters6)).add(8, 8, 8).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(heightLabel).add(heightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters7)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(allareaLabel).add(sqrMeters1).add(allareaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(volumeLabel).add(cubicMeters1).add(volumeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(sideareaLabel).add(sideareaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(sqrMeters2)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The panel itself stacks the options label and then jPanel1, jPanel3 and jPanel2 in that
        // order, each sub-panel filling the width.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(optionsLabel, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE).add(GroupLayout.TRAILING, jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(optionsLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }//GEN-END:initComponents

    /**
     * F1 flips normalMode for every panel at once, and nothing is refreshed here. The change shows
     * at the next setProperties, which blanks the height field and makes it read-only, or restores
     * it. While the field is read-only, updateValues skips the height.
     */
    private void heightFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_heightFieldKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F1) {

            if (normalMode == false) {
                normalMode = true;
            } else {
                normalMode = false;
            }

        }
    }

    /**
     * Static, so the F1 mode set in one panel applies to all panels. It starts true, which keeps
     * the height editable.
     */
    private static boolean normalMode = true;

    private void diagonalCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_diagonalCheckBoxActionPerformed
    // auxiliary, not used currently
}//GEN-LAST:event_diagonalCheckBoxActionPerformed

    private void heightCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_heightCheckBoxActionPerformed
    // auxiliary, not used currently
}//GEN-LAST:event_heightCheckBoxActionPerformed

    /**
     * valuesAreValid is evaluated first, so its dialogs appear even when no cylinder is attached.
     * Only with a cylinder are the fields copied in by updateValues and then redisplayed, which
     * reformats them.
     */
    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nameFieldActionPerformed
        if (valuesAreValid() && cylinder != null) {
            updateValues();
            this.setProperties(cylinder);
        }
    }//GEN-LAST:event_nameFieldActionPerformed

    /**Sets Language*/
    private void setLanguage() {
        // res must be set here, because the constructor reads it afterwards for its dialog labels
        // and the default name.
        res = MyResources.getResources();
        setBorder(BorderFactory.createTitledBorder(res.getString("cylinder")));
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        transparencyLabel.setText(res.getString("transparency"));
        centerLabel.setText(res.getString("position"));
        radius1Label.setText(res.getString("radius1"));
        radius2Label.setText(res.getString("radius2"));
        heightLabel.setText(res.getString("height"));
        allareaLabel.setText(res.getString("allarea"));
        sideareaLabel.setText(res.getString("sidearea"));
        volumeLabel.setText(res.getString("volume"));
        heightCheckBox.setText(res.getString("heightCheckBox"));
        diagonalCheckBox.setText(res.getString("diagonal"));
        textureLabel.setText(res.getString("texture"));
        meters6.setText(res.getString("meters"));
        meters7.setText(res.getString("meters"));
        meters5.setText(res.getString("meters"));
        sqrMeters1.setText(res.getString("sqrMeters"));
        sqrMeters2.setText(res.getString("sqrMeters"));
        cubicMeters1.setText(res.getString("cubMeters"));
    }

    /**Creates Cylinder from Properties*/
    public void createCylinder() {
        // The name is resolved against the shared counter. An empty field takes the default (the
        // resource word for cylinder followed by counter) and advances counter. A name equal to
        // the current default is kept and also advances counter. Any other name is kept and leaves
        // counter alone. For example, with counter 3 and the field holding the default ending in
        // 3, the name ends in 3, counter becomes 4, and the next panel proposes 4.
        if (nameOfCylinder().equals("")) {
            name = res.getString("cylinder") + counter;
            counter++;
        } else if (nameOfCylinder().equals(res.getString("cylinder") + counter)) {
            name = nameOfCylinder();
            counter++;
        } else {
            name = nameOfCylinder();
        }

        //create cylinder 
        cylinder = new Cylinder(name, new Vector3f(xOfCylinder(), yOfCylinder(), zOfCylinder()), radius1OfCylinder(), radius2OfCylinder(), heightOfCylinder());

        // The Cylinder constructor above reads the six number fields with Float.parseFloat, so a
        // NumberFormatException there leaves createCylinder; valuesAreValid checks those same
        // fields. Transparency is a percentage turned into alpha, so 30 gives 1 - 0.3 = 0.7. A
        // failure in this block is only printed, and creation goes on.
        try {
            cylinder.setAlpha(1.0f - Float.parseFloat(transparencyField.getText()) / 100.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Texture, scene insertion and selection run as one step. If addSolid rejects the name as
        // a duplicate, nothing after it runs: cylinder is cleared so the listeners stop writing to
        // it, and unique becomes false. The counter was already advanced before this point.
        try {
            cylinder.setTextureName(TextureTranslation.getTexture(textureComboBox.getSelectedItem().toString()));
            SCENE.getScene().addSolid(cylinder);
            setGeometryProperties();
            // The new solid becomes the scene's selected solid only after addSolid has accepted
            // it.
            SCENE.getScene().setSelectedSolid(cylinder);
            unique = true;

        } catch (Scene.DuplicateNameException ex) {
            cylinder = null;
            unique = false;
            // invokeLater defers the dialog, so createCylinder returns first and the caller can
            // read nameIsUnique as false at once.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorforDuplicate"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                }
            });
        }
    }

    /**
     * Returns the result of the last createCylinder: true once the cylinder was added to the
     * scene, false after a duplicate name. It is also false before any call.
     */
    boolean nameIsUnique() {
        return unique;
    }

    /** set properties of geometry*/
    private void setGeometryProperties() {
        //currently not used 
    }

    //get name of cylinder
    private String nameOfCylinder() {
        return nameField.getText();
    }

    //get position in x axis
    private float xOfCylinder() {
        // These readers return Float.parseFloat of their field, so an empty or non-numeric field
        // throws NumberFormatException to the caller.
        return Float.parseFloat(xField.getText());
    }

    //get position in y axis
    private float yOfCylinder() {
        return Float.parseFloat(yField.getText());
    }

    //get position in z axis
    private float zOfCylinder() {
        return Float.parseFloat(zField.getText());
    }

    //get radius 1st Base
    private float radius1OfCylinder() {
        return Float.parseFloat(radius1Field.getText());
    }

    //get radius 2nd Base
    private float radius2OfCylinder() {
        return Float.parseFloat(radius2Field.getText());
    }

    //get height
    private float heightOfCylinder() {
        return Float.parseFloat(heightField.getText());
    }

    /**sets the properties of the cylinder
     * @param cylinder Cylinder. 
     */
    public void setProperties(Cylinder cylinder
    ) {
        // Makes the given cylinder the one this panel edits and shows its values. Numbers use the
        // pattern #.000 with at least one integer digit, so 0.5 shows as 0.500, 2 as 2.000, and
        // 12.3456 as 12.346.
        this.cylinder = cylinder;
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // DecimalFormatSymbols starts from the default locale; only the decimal separator is
        // forced to '.', whatever that locale uses.
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);

        //calculates and sets transparency
        try {
            float alpha = cylinder.getAlpha();
            // The raw alpha written here is replaced at once by the percentage computed below.
            transparencyField.setText(Float.toString(alpha));
            // This reverses the percentage mapping: alpha 0.25 gives 100 - 25 = 75. The product is
            // rounded to the nearest whole number, so when alpha*100 lands just below a whole number
            // the percentage shown is still the one typed.
            int intAlpha = 100 - Math.round(alpha * 100f);
            transparencyField.setText(Integer.toString(intAlpha));
            //sets texture
            String textureName = TextureTranslation.getTextureName(cylinder.getTextureName());
            // The display name comes from TextureTranslation. Because this.cylinder was assigned
            // above, the combo box listener, if it fires, writes that same texture to this
            // cylinder.
            textureComboBox.setSelectedItem(textureName);
        } catch (Exception e) {
            // A failure in the transparency or texture step is only printed, and the remaining
            // fields below are still filled.
            e.printStackTrace();
        }

        nameField.setText(cylinder.getName());
        xField.setText(df.format(cylinder.getPosition().getX()));
        yField.setText(df.format(cylinder.getPosition().getY()));
        zField.setText(df.format(cylinder.getPosition().getZ()));
        // getRadius is the lower base and goes into radius1Field; getRadius2 is the upper base and
        // goes into radius2Field.
        radius1Field.setText(df.format(cylinder.getRadius()));
        radius2Field.setText(df.format(cylinder.getRadius2()));

        // normalMode decides how height is shown: editable with its value, or blank and read-only.
        // updateValues reads this editable state to decide whether to copy the height back.
        if (normalMode) {
            heightField.setText(df.format(cylinder.getHeight()));
            heightField.setEditable(true);
        } else {
            heightField.setText("");
            heightField.setEditable(false);
        }
        // Once a cylinder has been displayed, its name can no longer be typed into the field.
        nameField.setEditable(false);
        // For a distorted cylinder, the computed area and volume are blanked instead of shown. The
        // side-area field is only ever cleared here, never filled.
        if (!(cylinder.isDistortioned())) {
            allareaField.setText(df.format(cylinder.getArea()));
            volumeField.setText(df.format(cylinder.getVolume()));
        } else {
            allareaField.setText("");
            sideareaField.setText("");
            volumeField.setText("");
        }
        this.cylinder = cylinder;
    }

    //if cylinder is unfolded
    boolean isUnfolded(Cylinder cylinder
    ) {
        return false;
    }

    //update values when change occcurs
    private void updateValues() {
        // Parses each field without catching, so a non-numeric field throws NumberFormatException
        // to the caller. Height is copied only while its field is editable, so in the F1 mode the
        // cylinder keeps its stored height.
        if (cylinder != null) {

            cylinder.setName(nameField.getText());
            // A new Vector3f is built from the three fields and handed to setPosition each time.
            cylinder.setPosition(new Vector3f(Float.parseFloat(xField.getText()),
                    Float.parseFloat(yField.getText()),
                    Float.parseFloat(zField.getText())));
            cylinder.setRadius(Float.parseFloat(radius1Field.getText()));
            cylinder.setRadius2(Float.parseFloat(radius2Field.getText()));
            if (heightField.isEditable()) {
                cylinder.setHeight(Float.parseFloat(heightField.getText()));
            }
        }
    }

    /**unfolds the cylinder
     * @param cylinder
     * unfolded not currently
     */
    public void unFold(Cylinder cylinder, boolean visible) {
    }

    /**checks if are valid properties
     * applied to field components of cylinder
     */
    public boolean valuesAreValid() {
        // Checks x, y, z, lower radius, upper radius and height in that order and stops at the
        // first one Float.parseFloat rejects. It shows that field's message and puts focus and a
        // full selection on it, then returns false; it returns true if all six parse. The static
        // flag carries the stop signal from step to step and is reset to true on entry.
        flag = true;
        boolean indicator = true;
        try {
            Float.parseFloat(this.xField.getText());
            flag = true;
            indicator = true;

        } catch (Exception e) {
            if (flag) {
                flag = false;
                indicator = false;
                // YES_NO_OPTION is passed, but the buttons come from optionsOk, so the dialog
                // shows a single OK button.
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorX"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                // The bad text is left selected, so typing replaces it.
                xField.requestFocus();
                xField.selectAll();
            }
        }
        if (flag) {
            try {
                Float.parseFloat(yField.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorY"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                flag = false;
                indicator = false;
                yField.requestFocus();
                yField.selectAll();
            }
        }
        if (flag) {
            try {
                Float.parseFloat(zField.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorZ"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                flag = false;
                indicator = false;
                zField.requestFocus();
                zField.selectAll();
            }
        }
        if (flag) {
            try {
                Float.parseFloat(radius1Field.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorRadius"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                flag = false;
                indicator = false;
                radius1Field.requestFocus();
                radius1Field.selectAll();
            }
        }
        if (flag) {
            try {
                // Both radii share the errorRadius message, so the dialog alone does not say which
                // radius failed.
                Float.parseFloat(radius2Field.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorRadius"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                flag = false;
                indicator = false;
                radius2Field.requestFocus();
                radius2Field.selectAll();
            }
        }
        if (flag) {
            try {
                Float.parseFloat(heightField.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorHeight"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                flag = false;
                indicator = false;
                heightField.requestFocus();
                heightField.selectAll();
            }
        }
        return indicator;
    }

    /**
     * Swing runs this when focus tries to leave the transparency field, and returning false keeps
     * focus there. Only integers from 0 to 255 pass. Text that Integer.parseInt rejects, such as
     * 12.5, shows the integer message, and an out-of-range number shows the range message. A valid
     * value is applied at once to the attached cylinder as alpha = 1 - value/100, so 40 gives 0.6.
     */
    InputVerifier transparencyVerifier = new InputVerifier() {

        public boolean verify(JComponent input) {
            boolean value = true;
            try {
                int transparency = Integer.parseInt(transparencyField.getText());
                if ((transparency < 0) || (transparency > 255)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorTransparencyValue"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                    transparencyField.requestFocus();
                    transparencyField.selectAll();
                    value = false;
                }

            } catch (Exception e) {
                JOptionPane.showOptionDialog(
                        MainWindow.getMainWindow(),
                        res.getString("errorTransparencyInt"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        optionsOk,
                        optionsOk[0]);
                transparencyField.requestFocus();
                transparencyField.selectAll();
                value = false;
            }
            if (value && cylinder != null) {
                // This second parse cannot fail, because value is true only when the parse above
                // succeeded and the range check passed.
                int trans = Integer.parseInt(transparencyField.getText());
                float transFloat = 1.0f - (float) (trans) / 100.0f;
                cylinder.setAlpha(transFloat);
            }
            return value;
        }
    };
    //field components verifier
    InputVerifier fieldVerifier = new InputVerifier() {

        // The six number fields share this verifier. On a parse failure it shows the message for
        // the field being left, selects its text and refuses to let focus leave.
        public boolean verify(JComponent input) {
            JTextField field = (JTextField) input;
            boolean value = true;

            try {
                Float.parseFloat(field.getText());
                value = true;
            } catch (Exception e) {
                // These are separate ifs, but the component equals only one of the six fields, so
                // exactly one message appears.
                if (field.equals(xField)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorX"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                }
                if (field.equals(yField)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorY"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                }
                if (field.equals(zField)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorZ"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                }
                if (field.equals(radius1Field)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorRadius"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);
                }
                if (field.equals(radius2Field)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorRadius"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);

                }
                if (field.equals(heightField)) {
                    JOptionPane.showOptionDialog(
                            MainWindow.getMainWindow(),
                            res.getString("errorHeight"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null,
                            optionsOk,
                            optionsOk[0]);

                }
                // Focus is requested back and the text selected. Returning false also stops Swing
                // from moving focus away.
                field.requestFocus();
                field.selectAll();
                value = false;
            }
            // On success, every field is copied into the attached cylinder and redisplayed.
            // Leaving one field therefore reformats all of them to three decimals (typing 2 shows
            // 2.000) and makes the name field read-only.
            if (value && cylinder != null) {
                updateValues();
                setProperties(cylinder);
            }
            return value;
        }
    };
    /**
     * Set by setLanguage. Every label, button and message text in this class is read from it.
     */
    private ResourceBundle res;
    /**
     * The cylinder this panel edits, set by a successful createCylinder or by setProperties and
     * cleared after a duplicate name. Listeners and verifiers write to it only while it is
     * non-null.
     */
    private Cylinder cylinder;
    private Scene scene;

    //transparency
    private ColorRGBA colorAndTransparency() {
        Color color = Color.GREEN;
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        float r = (float) red / 255;
        float g = (float) green / 255;
        float b = (float) blue / 255;
        float trans = (Float.parseFloat(transparencyField.getText())) / (float) 255;
        return new ColorRGBA(r, g, b, trans);
    }

    private boolean distorted(Cylinder cylinder
    ) {
        return cylinder.isDistortioned();
    }
    /**
     * Static and shared by all panels: the number appended to the default name. createCylinder
     * advances it when the default is used or the field is empty.
     */
    private static int counter = 1;
    /**
     * Static stop signal between the steps of valuesAreValid.
     */
    private static boolean flag = true;
    private PropertyEditorPanel panel;
    /**
     * The name resolved by the last createCylinder and passed to the Cylinder constructor.
     */
    private String name;
    /**
     * Rebuilt on each setProperties call before any field is formatted.
     */
    private DecimalFormat df;
    private boolean distFlag = false;
    /**
     * Holds the result that nameIsUnique reports.
     */
    private boolean unique = false;
    private boolean unfoldFlag;

    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    private Object[] optionsOk;
    private Object[] optionsYesNo;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField allareaField;
    private JLabel allareaLabel;
    private JLabel centerLabel;
    private JLabel cubicMeters1;
    private JCheckBox diagonalCheckBox;
    private JCheckBox heightCheckBox;
    private JTextField heightField;
    private JLabel heightLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel meters5;
    private JLabel meters6;
    private JLabel meters7;
    /**
     * The only public widget in this panel; the constructor fills it with the default name.
     */
    public JTextField nameField;
    private JLabel nameLabel;
    private JLabel optionsLabel;
    private JTextField radius1Field;
    private JLabel radius1Label;
    private JTextField radius2Field;
    private JLabel radius2Label;
    private JTextField sideareaField;
    private JLabel sideareaLabel;
    private JLabel sqrMeters1;
    private JLabel sqrMeters2;
    private JComboBox textureComboBox;
    private JLabel textureLabel;
    private JTextField transparencyField;
    private JLabel transparencyLabel;
    private JTextField volumeField;
    private JLabel volumeLabel;
    private JTextField xField;
    private JTextField yField;
    private JTextField zField;
// End of variables declaration//GEN-END:variables
}
