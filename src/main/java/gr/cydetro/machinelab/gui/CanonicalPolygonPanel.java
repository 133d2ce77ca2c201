/*
 * Provides a Swing form that creates a regular polygon solid from typed values and then shows and
 * edits whichever polygon it is bound to. The constructor builds the widgets, loads localized
 * texts into `res`, and sets the default name, texture list and field values.
 * `createRegularPolygon` reads the fields, builds a `RegularPolygon`, adds it to the shared
 * `SCENE` and binds it. `setProperties` binds a polygon and copies its values back into the
 * fields. From then on, the focus verifiers and the name field's Enter handler parse the edited
 * text, write it into the bound polygon through `updateValues`, and call `setProperties` again to
 * redisplay the values in a uniform number format. The static `counter` that numbers default names
 * is shared by every panel instance.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.RegularPolygon;
import gr.cydetro.machinelab.solids.TextureType;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 *
 * Canonical polygon panel, allows editing and modifying of the canonical polygon
 * properties.
 *
 */
public class CanonicalPolygonPanel extends JPanel {

    /**
     * Builds the form in a fixed order. `initComponents` must run first because every later step
     * touches its widgets. `setLanguage` must run before the option arrays and the default name,
     * because it is what assigns `res`; moved below them, those lines would read a null bundle.
     */
    public CanonicalPolygonPanel() {

        initComponents();
        setLanguage();

        // Installed after `initComponents`, because the anonymous policy compares against the
        // field objects and would otherwise hold nulls.
        initTraversalPolicy();

        // These check boxes and the diagonal row are hidden, so forward traversal above goes from
        // Z back to transparency.
        maxCircleCheckBox.setVisible(false);
        diagonalCheckBox.setVisible(false);
        heightCheckBox.setVisible(false);

        // These arrays are the button labels passed to the panel's dialogs. Every dialog shown
        // here uses `optionsOk`, so it must be set before any verifier can fire.
        optionsYesNoCancel = new Object[]{res.getString("yes"), res.getString("no"), res.getString("cancel")};
        optionsOkCancel = new Object[]{res.getString("OK"), res.getString("cancel")};
        optionsOk = new Object[]{res.getString("OK")};
        optionsYesNo = new Object[]{res.getString("yes"), res.getString("no")};

        // The default name is the localized polygon word followed by the current counter, e.g.
        // counter 3 gives that word plus "3". `createRegularPolygon` compares against exactly this
        // string to decide whether to advance the counter.
        nameField.setText(res.getString("canonicalpolygon") + "" + counter);

        // Replaces the placeholder items that `initComponents` put into the combo box with the
        // real texture names, and attaches the listener that applies a chosen texture to the bound
        // polygon.
        createComboBoxModel();

        // Runs after `setLanguage`, so its `setBorder` call replaces the titled border set there
        // with a rounded line border.
        createAdvancedUI();

        lengthdiagonal.setVisible(false);
        lengthdiagonalLabel.setVisible(false);
        meters7.setVisible(false);
        // Overrides the "255" set in `initComponents`. Transparency 0 maps to alpha 1 - 0/100 = 1
        // when the polygon is created.
        transparencyField.setText("0"); //transparency value
        // Overrides the "5" set in `initComponents`, so a new polygon starts with six sides. It
        // must be 3 or more to pass `numVerifier`.
        nField.setText("6"); //Sides number
    }

    /**
     * Restyles the whole panel. It paints the panels, check boxes and name field white over the
     * grey colors from `initComponents`, and draws a 2-pixel rounded border in place of the titled
     * one.
     */
    private void createAdvancedUI() {

        setBorder(new LineBorder(new java.awt.Color(159, 182, 205), 2, true));
        setBackground(Color.WHITE);
        jPanel1.setBackground(Color.WHITE);
        jPanel2.setBackground(Color.WHITE);
        jPanel3.setBackground(Color.WHITE);
        maxCircleCheckBox.setBackground(Color.WHITE);
        diagonalCheckBox.setBackground(Color.WHITE);
        heightCheckBox.setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);
    }

    /**
     * Fills the combo box with the display names from `TextureTranslation` and listens for
     * selection changes. A change maps the display name back to a `TextureType` and applies it at
     * once to the bound polygon. With no polygon bound, the selection is only read later, when
     * `createRegularPolygon` runs.
     */
    private void createComboBoxModel() {
        String[] textureNames = TextureTranslation.getTextureNames();
        textureCombobox.setModel(new javax.swing.DefaultComboBoxModel<String>(textureNames));
        textureCombobox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox comboBox = (JComboBox) e.getSource();
                Object texture = comboBox.getSelectedItem();
                String textureName = texture.toString();
                TextureType textureType = TextureTranslation.getTexture(textureName);
                // Before a polygon is created or bound, choosing a texture changes only the combo
                // box.
                if (regularpolygon != null) {
                    regularpolygon.setTextureName(textureType);
                }
            }
        });

    }

    /**
     * Makes the panel a focus cycle root so that its own policy decides where Tab and Enter move
     * focus among the fields. Moving focus out of a field is also what triggers that field's
     * `InputVerifier`.
     */
    private void initTraversalPolicy() {
        setFocusCycleRoot(true);

        Set<AWTKeyStroke> currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // `getFocusTraversalKeys` hands back an unmodifiable set, so the keys are copied into a
        // `HashSet` before Enter is added.
        Set<AWTKeyStroke> fwdTraversalKeySet = new HashSet<AWTKeyStroke>(currFwdTraversalKeySet);

        //if current forward traversal key set is null, create a new one.
        if (currFwdTraversalKeySet == null) {
            fwdTraversalKeySet = new HashSet<AWTKeyStroke>();
        } else {
            fwdTraversalKeySet = new HashSet<AWTKeyStroke>(currFwdTraversalKeySet);
        }

        //Add the ENTER key to the set of keystrokes that trigger forward focus traversal.
        AWTKeyStroke keyStroke = java.awt.AWTKeyStroke.getAWTKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0);
        // Enter is added next to the existing forward keys, not in place of them, so both Tab and
        // Enter advance focus.
        fwdTraversalKeySet.add(keyStroke);
        // Installing the extended set makes pressing Enter in a field move to the next one, which
        // in turn makes that field's verifier validate and apply the value.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);

        // inner class to control focus
        setFocusTraversalPolicy(new FocusTraversalPolicy() {

            // Forward order cycles transparency, sides, X, Y, Z and back to transparency. The
            // check box branches form a separate chain that ends at transparency. Any other
            // component, such as the name field or the texture combo box, gets null, meaning the
            // policy names no next component for it.
            @Override
            public Component getComponentAfter(Container aContainer, Component aComponent) {
                if (aComponent == transparencyField) {
                    return nField;
                } else if (aComponent == nField) {
                    return xField;
                } else if (aComponent == xField) {
                    return yField;
                } else if (aComponent == yField) {
                    return zField;
                } else if (aComponent == zField) {
                    return transparencyField;
                } else if (aComponent == maxCircleCheckBox) {
                    return diagonalCheckBox;
                } else if (aComponent == diagonalCheckBox) {
                    return heightCheckBox;
                } else if (aComponent == heightCheckBox) {
                    return transparencyField;
                } else {
                    return null;
                }
            }

            @Override
            public Component getComponentBefore(Container aContainer, Component aComponent) {
                // Backward traversal is the reverse of the forward order; every other component
                // returns null.
                if (aComponent == nField) {
                    return transparencyField;
                } else if (aComponent == xField) {
                    return nField;
                } else if (aComponent == yField) {
                    return xField;
                } else if (aComponent == zField) {
                    return yField;
                } else if (aComponent == transparencyField) {
                    return zField;
                } else {
                    return null;
                }
            }

            // Focus entering the panel lands on the transparency field, which is also the start of
            // the forward cycle.
            @Override
            public Component getDefaultComponent(Container aContainer) {
                return transparencyField;
            }

            @Override
            public Component getFirstComponent(Container aContainer) {
                return transparencyField;
            }

            // Reports the last check box as the end of the cycle even though the constructor hides
            // it.
            @Override
            public Component getLastComponent(Container aContainer) {
                return heightCheckBox;
            }
        });
    }

    /**
     * Creates every widget and lays out the three sub-panels. The verifier fields are instance
     * initializers, so they are already non-null when they are attached here.
     * `transparencyVerifier` goes on the transparency field, `numVerifier` on the sides field, and
     * `fieldVerifier` on X, Y, Z and radius.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        optionsLabel = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        transparencyLabel = new javax.swing.JLabel();
        transparencyField = new javax.swing.JTextField();
        transparencyField.setInputVerifier(transparencyVerifier);

        nameField = new javax.swing.JTextField();
        textureLabel = new javax.swing.JLabel();
        textureCombobox = new javax.swing.JComboBox<String>();
        jPanel2 = new javax.swing.JPanel();
        radiusLabel = new javax.swing.JLabel();
        nLabel = new javax.swing.JLabel();
        nField = new javax.swing.JTextField();
        nField.setInputVerifier(numVerifier);
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        heightLabel = new javax.swing.JLabel();
        allareaLabel = new javax.swing.JLabel();
        lengthdiagonalLabel = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lengthdiagonal = new javax.swing.JTextField();
        allareaField = new javax.swing.JTextField();
        zField = new javax.swing.JTextField();
        zField.setInputVerifier(fieldVerifier);
        yField = new javax.swing.JTextField();
        yField.setInputVerifier(fieldVerifier);
        xField = new javax.swing.JTextField();
        xField.setInputVerifier(fieldVerifier);
        radiusField = new javax.swing.JTextField();
        radiusField.setInputVerifier(fieldVerifier);
        heightField = new javax.swing.JTextField();
        centerLabel = new javax.swing.JLabel();
        meters5 = new javax.swing.JLabel();
        meters6 = new javax.swing.JLabel();
        meters7 = new javax.swing.JLabel();
        cubicMeters1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        heightCheckBox = new javax.swing.JCheckBox();
        maxCircleCheckBox = new javax.swing.JCheckBox();
        diagonalCheckBox = new javax.swing.JCheckBox();

        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Starting label text. `setLanguage` replaces it with the localized "options" string, as
        // it does for the other bold labels and check boxes below.
        optionsLabel.setText("\u0399\u03b4\u03b9\u03cc\u03c4\u03b7\u03c4\u03b5\u03c2");
        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nameLabel.setText("\u038c\u03bd\u03bf\u03bc\u03b1");
        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        transparencyLabel.setText("\u0394\u03b9\u03b1\u03c6\u03ac\u03bd\u03b5\u03b9\u03b1");
        // Starting transparency text, overridden with "0" by the constructor.
        transparencyField.setText("255");
        nameField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("\u03a5\u03c6\u03ae");
        // Placeholder items, replaced by `createComboBoxModel` before the panel is shown.
        textureCombobox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // First sub-panel: name, texture and transparency rows, with labels in one column and the
        // input widgets stretching in a second column.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(nameLabel).add(textureLabel).add(transparencyLabel)).add(5, 5, 5).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(transparencyField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(textureCombobox, 0, 259, Short.MAX_VALUE).add(nameField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(nameLabel).add(nameField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(textureLabel).add(textureCombobox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(transparencyLabel).add(transparencyField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        radiusLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        radiusLabel.setText("\u0391\u03ba\u03c4\u03af\u03bd\u03b1");
        nLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nLabel.setText("\u03a0\u03bb\u03ae\u03b8\u03bf\u03c2 \u03c0\u03bb\u03b5\u03c5\u03c1\u03ce\u03bd");
        // Starting side count, overridden with "6" by the constructor.
        nField.setText("5");
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");
        heightLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightLabel.setText("\u038e\u03c8\u03bf\u03c2");
        allareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        allareaLabel.setText("\u0395\u03bc\u03b2\u03b1\u03b4\u03cc\u03bd");
        lengthdiagonalLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        lengthdiagonalLabel.setText("\u039c\u03ae\u03ba\u03bf\u03c2 \u03b4\u03b9\u03b1\u03b3\u03c9\u03bd\u03af\u03bf\u03c5");
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");
        // Diagonal, area, radius and height are read-only here and are only filled from the bound
        // polygon by `setProperties`. The diagonal row is hidden by the constructor.
        lengthdiagonal.setEditable(false);
        allareaField.setEditable(false);
        zField.setText("0");
        yField.setText("0");
        xField.setText("0");
        radiusField.setEditable(false);
        heightField.setEditable(false);
        // Enter or focus loss on the height field runs `updateValues`. That writes the name, sides
        // and position back, not the height itself.
        heightField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                heightFieldActionPerformed(evt);
            }
        });

        heightField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                heightFieldFocusLost(evt);
            }
        });

        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        centerLabel.setText("\u039a\u03ad\u03bd\u03c4\u03c1\u03bf");
        // The unit labels are first read from this bundle by its path, then set again from
        // `MyResources` in `setLanguage`.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources");
        meters5.setText(bundle.getString("meters"));
        meters6.setText(bundle.getString("meters"));
        meters7.setText(bundle.getString("meters"));
        cubicMeters1.setText(bundle.getString("sqrMeters"));
        // Second sub-panel: sides row, the center heading with X, Y and Z rows, then radius,
        // height, area and diagonal rows, each value followed by its unit label.
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(nLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(nField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)).add(centerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().add(65, 65, 65).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING).add(jLabel1).add(jLabel3).add(jLabel2)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(zField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE).add(yField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE).add(xField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))).add(jPanel2Layout.createSequentialGroup().add(radiusLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE).add(209, 209, 209)).add(jPanel2Layout.createSequentialGroup().add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false).add(org.jdesktop.layout.GroupLayout.LEADING, heightLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, allareaLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, lengthdiagonalLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().add(lengthdiagonal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(meters7)).add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING).add(radiusField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE).add(heightField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE).add(allareaField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(cubicMeters1).add(meters6).add(meters5)))))).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(nLabel).add(nField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(centerLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(jLabel1).add(xField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(yField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(jLabel2)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(jLabel3).add(zField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(radiusLabel).add(radiusField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(meters5)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(heightLabel).add(heightField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(meters6)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(allareaLabel).add(allareaField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(cubicMeters1)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(lengthdiagonalLabel).add(lengthdiagonal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(meters7)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        heightCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightCheckBox.setText("\u038e\u03c8\u03bf\u03c2");
        heightCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        heightCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        heightCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                heightCheckBoxActionPerformed(evt);
            }
        });

        maxCircleCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        maxCircleCheckBox.setText("\u039c\u03ad\u03b3\u03b9\u03c3\u03c4\u03bf\u03c2 \u03ba\u03cd\u03ba\u03bb\u03bf\u03c2");
        maxCircleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        maxCircleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        maxCircleCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                maxCircleCheckBoxActionPerformed(evt);
            }
        });

        diagonalCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        diagonalCheckBox.setText("\u0394\u03b9\u03b1\u03b3\u03ce\u03bd\u03b9\u03bf\u03b9 ");
        diagonalCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        diagonalCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        diagonalCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diagonalCheckBoxActionPerformed(evt);
            }
        });

        // Third sub-panel stacks the three check boxes vertically, and the constructor hides all
        // of them.
        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false).add(org.jdesktop.layout.GroupLayout.LEADING, heightCheckBox, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, maxCircleCheckBox, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, diagonalCheckBox)).addContainerGap(226, Short.MAX_VALUE)));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(maxCircleCheckBox).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(diagonalCheckBox).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(heightCheckBox).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Top-level layout stacks the options heading and the three sub-panels from top to bottom,
        // each stretching to the panel width.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(optionsLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(optionsLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }//</editor-fold>

    private void heightCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void diagonalCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void maxCircleCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Runs on Enter in the name field. `valuesAreValid` is evaluated first, so its error dialogs
     * appear even when no polygon is bound yet. Only when every check passes and a polygon exists
     * are all fields written back, after which `setProperties` redisplays them in the uniform
     * number format.
     */
    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {
        if (valuesAreValid() && regularpolygon != null) {
            updateValues();
            setProperties(regularpolygon);
        }
    }

    /**
     * Writes the current name, sides and position into the bound polygon, and does nothing if none
     * is bound.
     */
    private void heightFieldActionPerformed(java.awt.event.ActionEvent evt) {
        updateValues();
    }

    private void heightFieldFocusLost(java.awt.event.FocusEvent evt) {
        updateValues();
    }

    /**
     * Assigns `res`, which the constructor and every dialog read afterwards, and puts the
     * localized texts on all labels and check boxes. The titled border set here is later replaced
     * by `createAdvancedUI`.
     */
    private void setLanguage() {
        res = MyResources.getResources();

        setBorder(BorderFactory.createTitledBorder(res.getString("canonicalpolygon")));

        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        nLabel.setText(res.getString("sides"));
        centerLabel.setText(res.getString("center"));
        heightLabel.setText(res.getString("height"));
        radiusLabel.setText(res.getString("radius"));
        allareaLabel.setText(res.getString("area"));
        lengthdiagonalLabel.setText(res.getString("lengthdiagonal"));


        diagonalCheckBox.setText(res.getString("diagonal"));
        maxCircleCheckBox.setText(res.getString("maxcircle"));
        heightCheckBox.setText(res.getString("heightCheckBox"));

        transparencyLabel.setText(res.getString("transparency"));
        textureLabel.setText(res.getString("texture"));
        meters5.setText(res.getString("meters"));
        meters6.setText(res.getString("meters"));
        meters7.setText(res.getString("meters"));
        cubicMeters1.setText(res.getString("sqrMeters"));
    }

    /**
     * Chooses the name by three cases. An empty field takes the default name with the current
     * counter and advances the counter. A field equal to the current default name is kept and the
     * counter advances, so the next default suggests the next number. Any other name leaves the
     * counter unchanged. Example: counter 3 with the field showing the default word plus "3"
     * creates that name and moves the counter to 4, even if the scene then rejects the name as a
     * duplicate.
     */
    public void createRegularPolygon() {
        if (nameOfRegularpolygon().equals("")) {
            name = res.getString("canonicalpolygon") + "" + counter;
            counter++;
        } else if (nameOfRegularpolygon().equals(res.getString("canonicalpolygon") + "" + counter)) {
            name = nameOfRegularpolygon();
            counter++;
        } else {
            name = nameOfRegularpolygon();
        }
        // The radius is fixed at 1. Sides and center are parsed straight from the fields, so
        // non-numeric text throws `NumberFormatException` out of this method before any polygon
        // exists.
        regularpolygon = new RegularPolygon(name, nOfRegularpolygon(), 1f,
                new Vector3f(xOfRegularPolygon(), yOfRegularPolygon(),
                zOfRegularPolygon()));

        try {
            // Converts the transparency percentage to alpha, e.g. 25 gives 1 - 0.25 = 0.75. A
            // parse failure is only printed, and the polygon keeps whatever alpha it was
            // constructed with.
            regularpolygon.setAlpha(1 - Float.parseFloat(transparencyField.getText()) / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The texture comes from the combo box's current display name. If `addSolid` throws
            // `DuplicateNameException`, the selection and uniqueness steps after it are skipped.
            regularpolygon.setTextureName(TextureTranslation.getTexture(textureCombobox.getModel().getSelectedItem().toString()));
            SCENE.getScene().addSolid(regularpolygon);
            setGeometryProperties();
            SCENE.getScene().setSelectedSolid(regularpolygon);
            unique = true;
        } catch (Scene.DuplicateNameException ex) {
            // After a duplicate name the panel is left unbound, so the verifiers and listeners
            // stop writing into the rejected polygon, and `nameIsUnique` reports false.
            regularpolygon = null;
            unique = false;
            // The duplicate-name dialog is queued with `invokeLater`, so it appears after the
            // current event has finished rather than inside `createRegularPolygon`.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                    res.getString("errorforDuplicate"),
                    res.getString("message"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null, optionsOk, optionsOk[0]);
                }
            });

        }
    }

    /**
     * Result of the most recent `createRegularPolygon` call. It is false before any creation and
     * after a duplicate name.
     */
    boolean nameIsUnique() {
        return unique;
    }

    private void setGeometryProperties() {
    }

    private String nameOfRegularpolygon() {
        return nameField.getText();
    }

    /**
     * Each of these readers parses its field directly and throws `NumberFormatException` on text
     * that is not a number. Callers rely on the verifiers or `valuesAreValid` having checked the
     * text first.
     */
    private int nOfRegularpolygon() {
        return Integer.parseInt(nField.getText());
    }

    private float radiusOfRegularpolygon() {
        return Float.parseFloat(radiusField.getText());
    }

    private float xOfRegularPolygon() {
        return Float.parseFloat(xField.getText());
    }

    private float yOfRegularPolygon() {
        return Float.parseFloat(yField.getText());
    }

    private float zOfRegularPolygon() {
        return Float.parseFloat(zField.getText());
    }

    /**
     * Binds the panel to the given polygon and refreshes every field from it. The verifiers call
     * it right after `updateValues`, so typed values are redisplayed in this format: for instance
     * "2" in the X field comes back as "2.000".
     */
    public void setProperties(RegularPolygon regularpolygon) {
        this.regularpolygon = regularpolygon;

        // Format the numbers, use a period for the decimal separator.
        df = new DecimalFormat("#.000");
        // Use a period for the decimal separator
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);

        //Set the minimum number of digits displayed before the decimal point to 1.    
        df.setMinimumIntegerDigits(1);

        // Alpha and texture are read inside their own try block, so a failure there is printed and
        // the name, sides, position and computed values are still filled in below.
        try {
            float alpha = regularpolygon.getAlpha();
            // Inverse of the mapping used on creation and in transparencyVerifier. Alpha 0.75
            // gives 100 - 75 = 25. The product is rounded to the nearest integer, so 0.7499999
            // gives 75 and then 25.
            int intAlpha = 100 - Math.round(alpha * 100);

            transparencyField.setText(Integer.toString(intAlpha));

            // Maps the polygon's texture type back to the display name so the combo box shows the
            // matching entry.
            String textureName = TextureTranslation.getTextureName(regularpolygon.getTextureName());

            textureCombobox.setSelectedItem(textureName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        nameField.setText(regularpolygon.getName());
        nField.setText(Integer.toString(regularpolygon.getNumOfSides()));
        xField.setText(df.format(regularpolygon.getPosition().getX()));
        yField.setText(df.format(regularpolygon.getPosition().getY()));
        zField.setText(df.format(regularpolygon.getPosition().getZ()));
        // Radius, height and area come from the polygon's own values and are only ever displayed
        // here, never written back.
        radiusField.setText(df.format(regularpolygon.getRadius()));
        heightField.setText(df.format(regularpolygon.getHeight()));
        allareaField.setText(df.format(regularpolygon.getArea()));

        // Once a polygon is bound, its name can no longer be typed over in this panel.
        nameField.setEditable(false);
        this.regularpolygon = regularpolygon;
    }

    /**
     * Copies name, sides and center from the fields into the bound polygon and does nothing when
     * none is bound. Parse errors are not caught here, so callers must have validated the text
     * already.
     */
    private void updateValues() {
        if (regularpolygon != null) {
            regularpolygon.setName(nameField.getText());
            regularpolygon.setNumOfSides(Integer.parseInt(nField.getText()));
            regularpolygon.setPosition(new Vector3f(Float.parseFloat(xField.getText()),
                    Float.parseFloat(yField.getText()), Float.parseFloat(zField.getText())));
        }
    }

    /**
     * Checks the side count as an integer, then X, Y and Z as floats, stopping at the first
     * failure. That failure gets its own dialog, and focus moves to the field with its text
     * selected. Example: sides "6" and X "abc" show the X error and return false, and Y and Z are
     * not looked at. Only integer parsing is checked for the sides; the minimum of three is
     * enforced by `numVerifier`. The static `flag` carries the stop state and is shared with every
     * other panel instance, which is why it is reset to true at the start.
     */
    public boolean valuesAreValid() {
        boolean indicator = true;

        flag = true;
        try {
            Integer.parseInt(nField.getText());
            flag = true;
        } catch (Exception e) {
            if (flag) {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorSides"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                flag = false;
                indicator = false;
                nField.requestFocus();
                nField.selectAll();
            }
        }
        if (flag) {
            try {
                Float.parseFloat(xField.getText());
                flag = true;
                indicator = true;
            } catch (Exception e) {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorX"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                flag = false;
                indicator = false;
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
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorY"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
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
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorZ"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                flag = false;
                indicator = false;
                zField.requestFocus();
                zField.selectAll();
            }
        }


        return indicator;
    }
    /**
     * Runs whenever focus tries to leave the transparency field. It accepts only integers from 0
     * to 255. Any other text shows a dialog and returns false, and returning false keeps focus in
     * the field. On success with a polygon bound, the value is applied as alpha 1 - value/100,
     * e.g. 40 gives 0.6.
     */
    InputVerifier transparencyVerifier = new InputVerifier() {
        @Override
        public boolean verify(JComponent input) {
            int trans;
            float transFloat;
            boolean value = true;

            try {
                // Reads the transparency field itself rather than the `input` argument. That only
                // matches because this verifier is attached to that one field.
                trans = Integer.parseInt(transparencyField.getText());
                if (trans < 0 || trans > 255) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorTransparencyValue"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                    transparencyField.requestFocus();
                    transparencyField.selectAll();
                    value = false;
                }
            } catch (Exception e) {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorTransparencyInt"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                transparencyField.requestFocus();
                transparencyField.selectAll();
                value = false;
            }

            if (value && regularpolygon != null) {
                trans = Integer.parseInt(transparencyField.getText());
                transFloat = 1 - (trans / (float) 100);
                regularpolygon.setAlpha(transFloat);
            }
            return value;
        }
    };
    /**
     * Requires a side count of at least 3. "2" shows the minimum-sides message and "abc" shows the
     * not-a-number message, and either way focus stays on the field.
     */
    InputVerifier numVerifier = new InputVerifier() {
        @Override
        public boolean verify(JComponent input) {
            JTextField field = (JTextField) input;
            int n;
            boolean value = true;

            try {
                n = Integer.parseInt(field.getText());
                if (n < 3) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorMinSides"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                    value = false;
                    if (field == nField) {
                        field.requestFocus();
                        field.selectAll();
                    }
                } else {
                    value = true;
                }
            } catch (Exception e) {
                if (field == nField) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorSides"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                field.requestFocus();
                field.selectAll();
                value = false;
            }
            // On success, every field is written into the bound polygon, not just the side count,
            // and then the form is redisplayed. X, Y and Z are expected to hold valid numbers
            // already, because their own verifier ran when they lost focus.
            if (value && regularpolygon != null) {
                updateValues();
                setProperties(regularpolygon);
            }

            return value;
        }
    };
    /**
     * Accepts anything `Float.parseFloat` accepts, which includes surrounding spaces, exponents
     * such as "1e3" and the words "NaN" and "Infinity". The dialog chosen depends on which field
     * failed, and the radius field gets no dialog, only refocus and selection.
     */
    InputVerifier fieldVerifier = new InputVerifier() {
        @Override
        public boolean verify(JComponent input) {
            JTextField field = (JTextField) input;

            boolean value = true;

            try {
                Float.parseFloat(field.getText());
                value = true;
            } catch (Exception e) {
                if (field == nField) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorSides"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == xField) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorX"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == yField) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorY"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == zField) {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZ"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                field.requestFocus();
                field.selectAll();
                value = false;
            }
            // As in `numVerifier`, a valid entry pushes all fields into the bound polygon and then
            // refreshes them in the three-decimal format.
            if (value && regularpolygon != null) {
                updateValues();
                setProperties(regularpolygon);
            }

            return value;
        }
    };
    /**
     * Created on the first `setProperties` call and null before it. It formats with a '.' decimal
     * separator whatever the locale.
     */
    private DecimalFormat df;
    /**
     * Localized strings, assigned by `setLanguage` and read by the constructor and every dialog.
     */
    private ResourceBundle res;
    private Scene scene;
    /**
     * The polygon this panel edits. It is null until `createRegularPolygon` succeeds or
     * `setProperties` is called, and it is set back to null after a duplicate name. Every writer
     * checks it for null before use.
     */
    private RegularPolygon regularpolygon;

    private ColorRGBA colorAndTransparency() {
        Color color = Color.GREEN;

        int red = (color).getRed();
        int green = (color).getGreen();
        int blue = (color).getBlue();
        float r = red / (float) (255);
        float g = green / (float) (255);
        float b = blue / (float) (255);

        float trans = Float.parseFloat(transparencyField.getText()) / 255;
        return new ColorRGBA(r, g, b, trans);
    }
    /**
     * Number appended to default names. It is static, so it is shared by all panels, starts at 1
     * and only advances in `createRegularPolygon`.
     */
    private static int counter = 1;
    /**
     * Stop state for the chain of checks in `valuesAreValid`. Being static, it is shared across
     * instances.
     */
    private static boolean flag = true;
    /**
     * Set by `createRegularPolygon` and read through `nameIsUnique`.
     */
    private boolean unique = false;
    /**
     * Name chosen by the most recent `createRegularPolygon` call.
     */
    private String name;

    /**
     * Dialog button labels, filled from `res` in the constructor.
     */
    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    private Object[] optionsOk;
    private Object[] optionsYesNo;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField allareaField;
    private javax.swing.JLabel allareaLabel;
    private javax.swing.JLabel centerLabel;
    private javax.swing.JLabel cubicMeters1;
    private javax.swing.JCheckBox diagonalCheckBox;
    private javax.swing.JCheckBox heightCheckBox;
    public javax.swing.JTextField heightField;
    private javax.swing.JLabel heightLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    public javax.swing.JTextField lengthdiagonal;
    private javax.swing.JLabel lengthdiagonalLabel;
    private javax.swing.JCheckBox maxCircleCheckBox;
    private javax.swing.JLabel meters5;
    private javax.swing.JLabel meters6;
    private javax.swing.JLabel meters7;
    /**
     * Public, so other classes can read or set the side count text directly. Text set that way
     * bypasses `numVerifier` until the field next loses focus.
     */
    public javax.swing.JTextField nField;
    private javax.swing.JLabel nLabel;
    /**
     * Public like the side count field. `setProperties` makes it read-only once a polygon is
     * bound.
     */
    public javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel optionsLabel;
    public javax.swing.JTextField radiusField;
    private javax.swing.JLabel radiusLabel;
    /**
     * Holds texture display names as strings. The listener and `setProperties` translate them to
     * and from `TextureType` through `TextureTranslation`.
     */
    private javax.swing.JComboBox<String> textureCombobox;
    private javax.swing.JLabel textureLabel;
    /**
     * Holds transparency as a whole-number percentage, turned into alpha as 1 - value/100 on
     * creation and in `transparencyVerifier`.
     */
    private javax.swing.JTextField transparencyField;
    private javax.swing.JLabel transparencyLabel;
    private javax.swing.JTextField xField;
    private javax.swing.JTextField yField;
    private javax.swing.JTextField zField;
    // End of variables declaration//GEN-END:variables
}
