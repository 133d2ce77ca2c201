/*
 * Builds a Swing form for a pyramid solid: the user enters name, side count, centre, radius,
 * height, transparency and texture. createPyramid turns the entered values into a new Pyramid and
 * adds it to the shared scene; setProperties binds an existing pyramid and copies its values into
 * the fields. Once a pyramid is bound, three InputVerifiers and the texture listener push each
 * accepted edit straight into it, usually through updateValues followed by setProperties, which
 * reformats the display. A static counter shared by all instances numbers default names, and a
 * static flag carries each check's outcome through valuesAreValid.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Pyramid;
import gr.cydetro.machinelab.solids.TextureType;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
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
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;

/**
 * Panel παραμέτρων πυραμίδας.
 */
public class PyramidePanel extends javax.swing.JPanel
{
    /**
     * Δημιουργεί ένα αντικείμενο της κλάσης PyramidePanel.
     */
    public PyramidePanel()
    {
        // Has to run first because every later step touches the components it creates. The
        // verifier fields it attaches are already assigned here, since instance field initializers
        // run before the constructor body.
        initComponents();
        // Loads res, which the option arrays below and every error dialog read, so it must come
        // before them.
        setLanguage();
        initTraversalPolicy();
        // Button-label arrays for JOptionPane.showOptionDialog. All the error dialogs in this
        // panel use optionsOk, with its single OK entry as the default button.
        optionsYesNoCancel = new Object[]
                {res.getString("yes"), res.getString("no"), res.getString("cancel")};
        optionsOkCancel = new Object[]
                {res.getString("OK"), res.getString("cancel")};
        optionsOk = new Object[]
                {res.getString("OK")};
        optionsYesNo = new Object[]
                {res.getString("yes"), res.getString("no")};

        // Suggests the next default name without advancing the counter. With counter at 3 the
        // field shows the pyramide string followed by 3, and createPyramid advances the counter
        // only if that text is kept or the field is left empty.
        nameField.setText(res.getString("pyramide") + counter);
        // Replaces the placeholder "Item 1".."Item 4" model that initComponents installs with the
        // real texture names and adds the live-update listener.
        createComboBoxModel();
        // Runs after setLanguage, so the LineBorder it sets replaces the titled border installed
        // there.
        createAdvancedUI();

        // Απόκρυψη των επιλογών που δεν χρησιμοποιούνται για την πυραμίδα.
        heightCheckBox.setVisible(false);
        diagonalCheckBox.setVisible(false);
        straightCheckBox.setVisible(false);
        // The edge-length field stays hidden even though setProperties may clear it.
        lengthsideField.setVisible(false);
        lengthsideLabel.setVisible(false);
        // Overrides the "255" written by initComponents. A value of 0 means fully opaque, because
        // createPyramid computes alpha as 1 - 0/100 = 1.0.
        transparencyField.setText("0");
        // Overrides the generated "5". Four sides is the starting value, and numVerifier rejects
        // anything below 3.
        nField.setText("4");
    }

    /**
     * Δημιουργία of UI
     */
    private void createAdvancedUI()
    {
        // Rounded line border, 2 pixels thick, in a light steel-blue RGB colour. It replaces
        // whatever border was set before.
        setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        setBackground(Color.WHITE);
        // Replaces the grey (204,204,204) backgrounds set in initComponents, so it must run after
        // that method.
        jPanel1.setBackground(Color.WHITE);
        jPanel2.setBackground(Color.WHITE);
        jPanel3.setBackground(Color.WHITE);
        heightCheckBox.setBackground(Color.WHITE);
        straightCheckBox.setBackground(Color.WHITE);
        diagonalCheckBox.setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);
    }

    /**
     * Αρχικοποίηση του combo box για τις υφές
     */
    private void createComboBoxModel()
    {
        // These display names are the same strings that getTexture later maps back to a
        // TextureType, both in the listener below and in createPyramid.
        String[] textureNames = TextureTranslation.getTextureNames();
        textureComboBox.setModel(new DefaultComboBoxModel<String>(textureNames));
        // Applies a texture choice immediately to a bound pyramid. Before any pyramid exists the
        // choice just stays selected until createPyramid reads it.
        textureComboBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                JComboBox comboBox = (JComboBox) e.getSource();
                Object texture = comboBox.getSelectedItem();
                String textureName = texture.toString();
                // Translates the shown display string back into the TextureType the solid expects.
                TextureType textureType = TextureTranslation.getTexture(textureName);
                // The listener can fire with no pyramid bound. setProperties binds the pyramid
                // before calling setSelectedItem, so the event it causes re-applies that pyramid's
                // own texture.
                if (pyramid != null)
                    pyramid.setTextureName(textureType);
            }
        });
    }

    /**
     * Αλλαγή στην πολιτική focus. Όταν ο χρήστης πατάει <ENTER> να μεταβαίνει στο
     * επόμενο πεδίο του panel.
     */
    private void initTraversalPolicy()
    {
        // Δηλώνουμε το αντικείμενο, ως ρίζα κύκλου (cycle root) για περιήγηση μεταξύ των φύλλων του
        setFocusCycleRoot(true);
        // Προστέθηκε το <ENTER> στο σύνολο των forward traversal keys.
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // Copies the inherited forward-traversal keys into a set this panel owns, so ENTER can be
        // added without changing the inherited set.
        HashSet fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        // Both branches replace the copy made just above with a fresh set, which is empty when no
        // inherited keys exist.
        if (currFwdTraversalKeySet == null)
            fwdTraversalKeySet = new HashSet();
        else
            fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        // ENTER with no modifiers becomes a forward traversal key next to the inherited ones, so
        // pressing it moves focus to the next field.
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
        fwdTraversalKeySet.add(keyStroke);
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);

        // The custom order is a ring of the seven numeric fields: transparency, sides, x, y, z,
        // radius, height and back to transparency. The name field and texture combo are not part
        // of it.
        setFocusTraversalPolicy(new FocusTraversalPolicy()
        {
            // Maps each field to its successor by identity. For example, leaving zField goes to
            // radiusField and leaving heightField wraps to transparencyField. The three checkboxes
            // form their own chain that ends at transparencyField, and any other component yields
            // null.
            public Component getComponentAfter(Container aContainer, Component aComponent)
            {
                if (aComponent == transparencyField)
                {
                    return nField;
                }
                else if (aComponent == nField)
                {
                    return xField;
                }
                else if (aComponent == xField)
                {
                    return yField;
                }
                else if (aComponent == yField)
                {
                    return zField;
                }
                else if (aComponent == zField)
                {
                    return radiusField;
                }
                else if (aComponent == radiusField)
                {
                    return heightField;
                }
                else if (aComponent == heightField)
                    return transparencyField;
                else if (aComponent == heightCheckBox)
                    return straightCheckBox;
                else if (aComponent == straightCheckBox)
                    return diagonalCheckBox;
                else if (aComponent == diagonalCheckBox)
                    return transparencyField;
                else
                    return null;
            }

            // Mirrors the forward ring for the seven numeric fields: from transparencyField, back
            // goes to heightField. The checkboxes and any other component get null.
            public Component getComponentBefore(Container aContainer, Component aComponent)
            {
                if (aComponent == transparencyField)
                    return heightField;
                else if (aComponent == nField)
                    return transparencyField;
                else if (aComponent == xField)
                    return nField;
                else if (aComponent == yField)
                    return xField;
                else if (aComponent == zField)
                    return yField;
                else if (aComponent == radiusField)
                    return zField;
                else if (aComponent == heightField)
                    return radiusField;
                return null;
            }

            // Focus lands on the transparency field first when the cycle is entered.
            public Component getDefaultComponent(Container aContainer)
            {
                return transparencyField;
            }

            public Component getFirstComponent(Container aContainer)
            {
                return transparencyField;
            }

            // The last component is the diagonal checkbox, which the constructor hides in this
            // panel.
            public Component getLastComponent(Container aContainer)
            {
                return diagonalCheckBox;
            }
        });
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        optionsLabel = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        transparencyLabel = new javax.swing.JLabel();
        transparencyField = new javax.swing.JTextField();
        // Transparency is checked as an integer from 0 to 255. When a pyramid is bound, an
        // accepted value is applied to it at once.
        transparencyField.setInputVerifier(transparencyVerifier);
        textureLabel = new javax.swing.JLabel();
        textureComboBox = new javax.swing.JComboBox<String>();
        jPanel2 = new javax.swing.JPanel();
        volumeLabel = new javax.swing.JLabel();
        allareaLabel = new javax.swing.JLabel();
        lengthsideLabel = new javax.swing.JLabel();
        allareaField = new javax.swing.JTextField();
        lengthsideField = new javax.swing.JTextField();
        volumeField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        radiusLabel = new javax.swing.JLabel();
        heightLabel = new javax.swing.JLabel();
        centerLabel = new javax.swing.JLabel();
        nLabel = new javax.swing.JLabel();
        nField = new javax.swing.JTextField();
        // Side count must parse as an int of at least 3.
        nField.setInputVerifier(numVerifier);
        xField = new javax.swing.JTextField();
        // One shared verifier serves x, y, z, radius and height. It tells them apart by object
        // identity to pick the matching error message.
        xField.setInputVerifier(fieldVerifier);
        radiusField = new javax.swing.JTextField();
        radiusField.setInputVerifier(fieldVerifier);
        heightField = new javax.swing.JTextField();
        heightField.setInputVerifier(fieldVerifier);
        zField = new javax.swing.JTextField();
        zField.setInputVerifier(fieldVerifier);
        yField = new javax.swing.JTextField();
        yField.setInputVerifier(fieldVerifier);
        meters1 = new javax.swing.JLabel();
        meters2 = new javax.swing.JLabel();
        sqrMeters1 = new javax.swing.JLabel();
        cubicMeters1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        heightCheckBox = new javax.swing.JCheckBox();
        diagonalCheckBox = new javax.swing.JCheckBox();
        straightCheckBox = new javax.swing.JCheckBox();

        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        optionsLabel.setText("Ιδιότητες");

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nameLabel.setText("Όνομα");

        nameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });

        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        transparencyLabel.setText("Διαφάνεια");

        // Initial text that the constructor replaces with "0".
        transparencyField.setText("255");

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("Υφή");

        // Placeholder entries, replaced in createComboBoxModel.
        textureComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(nameLabel)
                    .add(textureLabel)
                    .add(transparencyLabel))
                .add(7, 7, 7)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(transparencyField, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .add(nameField, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .add(textureComboBox, 0, 258, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(nameLabel)
                    .add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(textureLabel)
                    .add(textureComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(transparencyLabel)
                    .add(transparencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        volumeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        volumeLabel.setText("Όγκος");

        allareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        allareaLabel.setText("Εμβαδόν ολικής επιφάνειας");

        lengthsideLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        lengthsideLabel.setText("Μήκος ακμής");

        // The result fields are display-only. setProperties fills area and volume from the pyramid
        // or blanks them.
        allareaField.setEditable(false);

        lengthsideField.setEditable(false);

        volumeField.setEditable(false);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        radiusLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        radiusLabel.setText("Ακτίνα");

        heightLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightLabel.setText("Ύψος");

        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        centerLabel.setText("Κέντρο");

        nLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nLabel.setText("Πλήθος πλευρών");

        // Initial side count, replaced by "4" in the constructor.
        nField.setText("5");

        xField.setText("0");

        radiusField.setText("1");

        heightField.setText("5");

        zField.setText("0");

        yField.setText("0");

        // Unit labels are read from this bundle by path here. setLanguage later sets the same
        // labels again from MyResources.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources");
        meters1.setText(bundle.getString("meters")); // NOI18N

        meters2.setText(bundle.getString("meters")); // NOI18N

        sqrMeters1.setText(bundle.getString("sqrMeters")); // NOI18N

        cubicMeters1.setText(bundle.getString("cubMeters")); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(allareaLabel)
                            .add(lengthsideLabel)
                            .add(volumeLabel, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, lengthsideField, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                                .add(allareaField, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(sqrMeters1))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(volumeField, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(cubicMeters1))))
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel3)
                            .add(jLabel2)
                            .add(jLabel1)
                            .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(radiusLabel)
                                .add(heightLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(centerLabel, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                                .add(nLabel)))
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(4, 4, 4)
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(GroupLayout.TRAILING, nField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .add(xField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .add(jPanel2Layout.createSequentialGroup()
                                        .add(radiusField, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(meters1))
                                    .add(jPanel2Layout.createSequentialGroup()
                                        .add(heightField, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(meters2))))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(zField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .add(yField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))))))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(nField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(nLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(centerLabel)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel1)
                            .add(xField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel2)
                            .add(yField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(zField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(13, 13, 13)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(radiusLabel)
                            .add(radiusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(meters1))))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(heightLabel)
                    .add(heightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(meters2))
                .add(35, 35, 35)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(allareaLabel)
                    .add(allareaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(sqrMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(volumeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(volumeLabel)
                    .add(cubicMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(lengthsideField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lengthsideLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        heightCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightCheckBox.setText("Ύψος (άξονας συμμετρίας)");
        heightCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        heightCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        heightCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                heightCheckBoxActionPerformed(evt);
            }
        });

        diagonalCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        diagonalCheckBox.setText("Διαγώνιοι βάσης");
        diagonalCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        diagonalCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        diagonalCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diagonalCheckBoxActionPerformed(evt);
            }
        });

        straightCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        straightCheckBox.setText("Ευθύγραμμο τμήμα");
        straightCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        straightCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        straightCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                straightCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(heightCheckBox)
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(GroupLayout.LEADING, diagonalCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, straightCheckBox, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(159, Short.MAX_VALUE))
        );

        // Gives the three checkboxes a common width so their text lines up in the column.
        jPanel3Layout.linkSize(new java.awt.Component[] {diagonalCheckBox, heightCheckBox, straightCheckBox}, GroupLayout.HORIZONTAL);

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(heightCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(straightCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(diagonalCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the options title, the name/texture/transparency box, the geometry and results
        // box, and the checkbox box from top to bottom, each stretching to the panel width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(optionsLabel, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
                    .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(optionsLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void diagonalCheckBoxActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_diagonalCheckBoxActionPerformed
    }//GEN-LAST:event_diagonalCheckBoxActionPerformed

    private void heightCheckBoxActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_heightCheckBoxActionPerformed
    }//GEN-LAST:event_heightCheckBoxActionPerformed

    private void straightCheckBoxActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_straightCheckBoxActionPerformed
    }//GEN-LAST:event_straightCheckBoxActionPerformed

    /**
     * Ενημερώνει την πυραμίδα όταν ο χρήστης πατάει <ENTER> στο πεδίο ονόματος.
     *
     * @param evt
     */
    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_nameFieldActionPerformed
        // Validating first means a non-numeric field shows a dialog instead of throwing from
        // Float.parseFloat inside updateValues. setProperties then rewrites the fields in
        // normalized form, e.g. radius "2" becomes "2.000".
        if ((valuesAreValid()) && (pyramid != null))
        {
            updateValues();
            setProperties(pyramid);
        }
    }//GEN-LAST:event_nameFieldActionPerformed

    /**
     * Set the language.
     */
    private void setLanguage()
    {
        // res stays null until this runs, and every dialog and verifier depends on it.
        res = MyResources.getResources();

        // set the panel title
        setBorder(BorderFactory.createTitledBorder(res.getString("pyramide")));

        // Each label is replaced with its localized text, overriding the Greek literals set in
        // initComponents.
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        nLabel.setText(res.getString("sides"));
        centerLabel.setText(res.getString("position"));
        radiusLabel.setText(res.getString("radius"));
        heightLabel.setText(res.getString("height"));
        allareaLabel.setText(res.getString("allarea"));
        lengthsideLabel.setText(res.getString("lengthside"));
        volumeLabel.setText(res.getString("volume"));
        straightCheckBox.setText(res.getString("straight"));
        heightCheckBox.setText(res.getString("heightCheckBox"));
        diagonalCheckBox.setText(res.getString("diagonal"));
        transparencyLabel.setText(res.getString("transparency"));
        textureLabel.setText(res.getString("texture"));

        // units of measurement
        meters1.setText(res.getString("meters"));
        // Overrides the unit texts taken from the bundle loaded in initComponents with MyResources
        // values under the same keys.
        meters2.setText(res.getString("meters"));
        sqrMeters1.setText(res.getString("sqrMeters"));
        cubicMeters1.setText(res.getString("cubMeters"));
    }

    /**
     * Δημιουργία ενός αντικειμένου πυραμίδας.
     */
    public void createPyramid()
    {
        // Three naming cases, with the static counter at 3. An empty field gives the pyramide
        // string plus 3 and the counter becomes 4. Keeping the suggested name also uses it and
        // advances the counter to 4. Any other text is used as typed and the counter stays 3.
        if (nameOfPyramid().equals(""))
        {
            name = res.getString("pyramide") + counter;
            counter++;
        }
        else if (nameOfPyramid().equals(res.getString("pyramide") + counter))
        {
            name = nameOfPyramid();
            counter++;
        }
        else
        {
            name = nameOfPyramid();
        }

        // Values are parsed straight from the fields with no catch here, so non-numeric text
        // throws NumberFormatException before the scene changes.
        pyramid = new Pyramid(name, nOfPyramid(), new Vector3f(xOfPyramid(), yOfPyramid(), zOfPyramid()),
                radiusOfPyramid(), heightOfPyramid());
        try
        {
            // Turns the transparency percent into an alpha: 0 gives 1.0 (opaque), 25 gives 0.75,
            // 100 gives 0.0. A parse failure is only printed, and the pyramid keeps whatever alpha
            // its constructor gave it.
            pyramid.setAlpha(1.0f - Float.parseFloat(transparencyField.getText()) / 100f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // The texture is set before the solid joins the scene, so it is already in place when
            // it is added.
            pyramid.setTextureName(TextureTranslation.getTexture(textureComboBox.getModel().getSelectedItem().toString()));
            // Adding can throw DuplicateNameException. The selection and the unique flag below are
            // only reached when the name was accepted.
            SCENE.getScene().addSolid(pyramid);
            setGeometryProperties();
            SCENE.getScene().setSelectedSolid(pyramid);
            // Records success for nameIsUnique.
            unique = true;
        }
        catch (Scene.DuplicateNameException ex)
        {
            // Drops the rejected object so the verifiers and the texture listener, which all check
            // pyramid for null, do not act on a solid that is not in the scene.
            pyramid = null;
            unique = false;
            // Shows the duplicate-name message later on the Swing event thread, after the current
            // call stack returns.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorforDuplicate"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
            });
        }
    }

    /**
     * Επιστρέφει την τιμή της boolean variable unique
     *
     * @return μια boolean τιμή για το αν το όνομα της πυραμίδας που χρησιμοποιήθηκε είναι μοναδικό
     */
    boolean nameIsUnique()
    {
        // Reflects only the most recent createPyramid call. It is false until one succeeds and
        // after a duplicate-name rejection.
        return unique;
    }

    /**
     * Ρύθμιση των ιδιοτήτων γεωμετρίας της πυραμίδας.
     */
    private void setGeometryProperties()
    {
    }

    /**
     * Επιστρέφει το όνομα της πυραμίδας που δίνει ο χρήστης.
     *
     * @return το όνομα της πυραμίδας.
     */
    private String nameOfPyramid()
    {
        // Raw text with no trimming, so a name of spaces does not match the empty-name case in
        // createPyramid.
        return nameField.getText();
    }

    /**
     * Επιστρέφει το πλήθος των πλευρών της πυραμίδας.
     *
     * @return το πλήθος των πλευρών της πυραμίδας.
     */
    private int nOfPyramid()
    {
        // Integer.parseInt rejects decimals such as "4.0" with NumberFormatException. No minimum
        // is checked here.
        return Integer.parseInt(nField.getText());
    }

    /**
     * Επιστρέφει το x του κέντρου της υπό κατασκευή πυραμίδας.
     *
     * @return το x του κέντρου της υπό κατασκευή πυραμίδας.
     */
    private float xOfPyramid()
    {
        // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e2" or "NaN".
        // Text using a comma decimal separator throws NumberFormatException.
        return Float.parseFloat(xField.getText());
    }

    /**
     * Επιστρέφει το y του κέντρου της υπό κατασκευή πυραμίδας.
     *
     * @return το y του κέντρου της υπό κατασκευή πυραμίδας.
     */
    private float yOfPyramid()
    {
        return Float.parseFloat(yField.getText());
    }

    /**
     * Επιστρέφει το z του κέντρου της υπό κατασκευή πυραμίδας.
     *
     * @return το z του κέντρου της υπό κατασκευή πυραμίδας.
     */
    private float zOfPyramid()
    {
        return Float.parseFloat(zField.getText());
    }

    /**
     * Επιστρέφει την ακτίνα της πυραμίδας.
     *
     * @return η ακτίνα της πυραμίδας.
     */
    private float radiusOfPyramid()
    {
        // Same parsing rules as the coordinates. No sign check is made, so a negative radius is
        // passed on as entered.
        return Float.parseFloat(radiusField.getText());
    }

    /**
     * Επιστρέφει το ύψος της πυραμίδας.
     *
     * @return το ύψος της πυραμίδας.
     */
    private float heightOfPyramid()
    {
        return Float.parseFloat(heightField.getText());
    }

    /**
     * Σετάρισμα των ιδιοτήτων πυραμίδας.
     */
    public void setProperties(Pyramid pyramid)
    {
        // Binding happens first so that the combo event fired by setSelectedItem below reaches
        // this pyramid.
        this.pyramid = pyramid;
        // Fixed pattern with a '.' separator regardless of locale, so Float.parseFloat can read
        // the text back. With at least one integer digit, 0.5 shows as "0.500", 2 as "2.000" and
        // -0.25 as "-0.250".
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);
        try
        {
            float alpha = pyramid.getAlpha();
            // Inverse of the createPyramid conversion. Alpha 0.75 gives 100 - 75 = 25, and alpha
            // 1.0 gives 0. Math.round absorbs float error such as 0.7499.
            int intAlpha = (100 - Math.round(alpha * 100));
            transparencyField.setText(Integer.toString(intAlpha));
            String textureName = TextureTranslation.getTextureName(pyramid.getTextureName());
            // This fires the combo listener, which sets the same texture back on the pyramid.
            textureComboBox.setSelectedItem(textureName);
        }
        catch (Exception e)
        {
            // A failure in the transparency or texture step is printed, and the remaining fields
            // are still filled.
            e.printStackTrace();
        }
        nameField.setText(pyramid.getName());
        nField.setText(Integer.toString(pyramid.getNumOfSides()));
        xField.setText(df.format(pyramid.getPosition().getX()));
        yField.setText(df.format(pyramid.getPosition().getY()));
        zField.setText(df.format(pyramid.getPosition().getZ()));
        radiusField.setText(df.format(pyramid.getRadius()));
        heightField.setText(df.format(pyramid.getHeight()));
        // After binding, name and side count are locked. updateValues never copies the side count
        // to the pyramid.
        nameField.setEditable(false);
        nField.setEditable(false);
        // Area and volume are shown only for an undistorted pyramid. Otherwise all three result
        // fields are blanked.
        if (!pyramid.isDistortioned())
        {
            allareaField.setText(df.format(pyramid.getArea()));
            volumeField.setText(df.format(pyramid.getVolume()));
        }
        else
        {
            allareaField.setText("");
            volumeField.setText("");
            lengthsideField.setText("");
        }
        this.pyramid = pyramid;
    }

    /**
     * Ελέγχει αν μια πυραμίδα είναι ξεδιπλωμένη. Η ανάπτυξη δεν υποστηρίζεται,
     * οπότε επιστρέφει πάντα false.
     *
     * @param pyramid η πυραμίδα που οπτικοποιείται.
     * @return false
     */
    boolean isUnfolded(Pyramid pyramid)
    {
        // The parameter is ignored.
        return false;
    }

    private void updateValues()
    {
        // Copies the name, centre, radius and height, but not the side count, transparency or
        // texture, which reach the pyramid by other paths. All five numbers are parsed whichever
        // field just changed, so every one of them must hold a number.
        if (pyramid != null)
        {
            pyramid.setName(nameField.getText());
            pyramid.setPosition(new Vector3f(Float.parseFloat(xField.getText()), Float.parseFloat(yField.getText()), Float.parseFloat(zField.getText())));
            pyramid.setRadius(Float.parseFloat(radiusField.getText()));
            pyramid.setHeight(Float.parseFloat(heightField.getText()));
        }
    }

    public void unFold(Pyramid pyramid)
    {
        // Only binds the pyramid, without refreshing any field. Later verifier edits and texture
        // changes go to it.
        this.pyramid = pyramid;
    }

    /**
     * Ελέγχει την ορθότητα των values που πέρασε ο χρήστης για την πυραμίδα
     *
     * @return true αν είναι οι τιμές σωστές
     */
    public boolean valuesAreValid()
    {
        // The static flag is reset on every call. Each later check runs only while it stays true,
        // so the first bad field stops the chain.
        flag = true;
        boolean indicator = true;
        try
        {
            // Checks only that the text parses. The minimum of 3 sides is enforced by numVerifier,
            // not here.
            Integer.parseInt(nField.getText());
            flag = true;
            indicator = true;
        }
        catch (Exception e)
        {
            if (flag)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorSides"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                // Returns focus to the bad field with its text selected so the user can retype it
                // directly.
                nField.requestFocus();
                nField.selectAll();
            }
        }
        // Order of checks is sides, x, y, z, radius, height. With x "abc" and y "?", only the
        // errorX dialog appears and focus goes to xField. Transparency and name are not checked
        // here.
        if (flag)
        {
            try
            {
                Float.parseFloat(xField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorX"),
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
        if (flag)
        {
            try
            {
                Float.parseFloat(yField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorY"),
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
        if (flag)
        {
            try
            {
                Float.parseFloat(zField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorZ"),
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
        if (flag)
        {
            try
            {
                Float.parseFloat(radiusField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                flag = false;
                indicator = false;
                radiusField.requestFocus();
                radiusField.selectAll();

            }
        }
        if (flag)
        {
            try
            {
                Float.parseFloat(heightField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {

                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorHeight"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                flag = false;
                indicator = false;
                heightField.requestFocus();
                heightField.selectAll();
            }
        }
        // Reports the same outcome as flag. Any failure above set both to false.
        return indicator;
    }
    /**
     * InputVerifier για τη διαφάνεια. Όταν η τιμή είναι έγκυρη,
     * ενημερώνεται απευθείας η διαφάνεια της πυραμίδας.
     */
    InputVerifier transparencyVerifier = new InputVerifier()
    {

        @Override
        public boolean verify(JComponent input)
        {
            // Reads transparencyField directly rather than the input argument, since this verifier
            // is attached only to that field.
            boolean value = true;
            try
            {
                int transparency = Integer.parseInt(transparencyField.getText());
                // Accepted integers run from 0 to 255 inclusive. Both -1 and 256 show
                // errorTransparencyValue.
                if ((transparency < 0) || (transparency > 255))
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorTransparencyValue"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                    transparencyField.requestFocus();
                    transparencyField.selectAll();
                    value = false;
                }
            }
            catch (Exception e)
            {
                // Non-integer text such as "12.5" or an empty field shows errorTransparencyInt.
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorTransparencyInt"),
                        res.getString("message"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                transparencyField.requestFocus();
                transparencyField.selectAll();
                value = false;
            }
            // An accepted value is applied live with the same percent rule as createPyramid: 0
            // gives alpha 1.0, 50 gives 0.5, 100 gives 0.0.
            if (value && (pyramid != null))
            {
                int trans = Integer.parseInt(transparencyField.getText());
                float transFloat = 1.0f - (trans / 100f);
                pyramid.setAlpha(transFloat);
            }
            // When verify returns false, Swing keeps focus in the field, so the user cannot leave
            // until the value is accepted.
            return value;
        }
    };
    /**
     * InputVerifier για το πλήθος των πλευρών της πυραμίδας.
     */
    InputVerifier numVerifier = new InputVerifier()
    {

        @Override
        public boolean verify(JComponent input)
        {
            // The cast assumes a JTextField, which holds because this verifier is installed only
            // on nField.
            JTextField field = (JTextField) input;
            boolean value = true;
            try
            {
                int n = Integer.parseInt(field.getText());
                // Three is the smallest accepted count: "3" passes, "2" shows errorMinSides and
                // "x" shows errorSides.
                if (n < 3)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorMinSides"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                    value = false;
                    if (field == nField)
                    {
                        field.requestFocus();
                        field.selectAll();
                    }
                }
                else
                    value = true;
            }
            catch (Exception e)
            {
                if (field == nField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorSides"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }

                field.requestFocus();
                field.selectAll();
                value = false;
            }
            // Because updateValues does not copy the side count, the following setProperties
            // rewrites nField with the bound pyramid's own count.
            if ((value) && (pyramid != null))
            {
                updateValues();
                setProperties(pyramid);
            }
            return value;
        }
    };
    /**
     * "Γενικός" InputVerifier για τα x, y, z, radius, height.
     *
     */
    InputVerifier fieldVerifier = new InputVerifier()
    {

        @Override
        public boolean verify(JComponent input)
        {
            // Shared by x, y, z, radius and height. Only parseability is checked, so negative or
            // zero values pass.
            JTextField field = (JTextField) input;
            boolean value = true;

            try
            {
                Float.parseFloat(field.getText());
                value = true;
            }
            catch (Exception e)
            {
                // Each identity check picks the message for its own field. The checks are
                // independent ifs, and at most one of them matches.
                if (field == xField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorX"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == yField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorY"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == zField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorZ"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == radiusField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                if (field == heightField)
                {

                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorHeight"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
                }
                // Focus and selection return to the failing field whichever field it was.
                field.requestFocus();
                field.selectAll();
                value = false;
            }

            // An accepted edit is pushed into the bound pyramid and the display reformatted, e.g.
            // radius "1.5" becomes "1.500".
            if (value && (pyramid != null))
            {
                updateValues();
                setProperties(pyramid);
            }
            return value;
        }
    };
    /**
     * Assigned in setLanguage. All dialog texts and labels come from it.
     */
    private ResourceBundle res;
    private Scene scene;
    /**
     * Null until createPyramid succeeds or setProperties/unFold binds one, and reset to null after
     * a duplicate name. Every live-update path checks it first.
     */
    private Pyramid pyramid;

    /**
     * Επιστροφή των default χρωμάτων του αντικειμένου. Γίνονται και οι κανονικοποιήσεις.
     * Τα ColorRGBA παίρνουν τιμές στο [0,1].
     *
     * @return το ColorRGBA για το χρώμα
     */
    private ColorRGBA colorAndTransparency()
    {
        // Normalizes 0–255 channels to the 0–1 range ColorRGBA uses. Color.GREEN is (0,255,0),
        // giving r 0, g 1.0, b 0.
        Color color = Color.GREEN;
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        float r = red / 255f;
        float g = green / 255f;
        float b = blue / 255f;
        // Alpha here comes from transparency divided by 255, so "255" gives 1.0 and "0" gives 0.0.
        // This is a different scale from the percent rule in createPyramid.
        float trans = Float.parseFloat(transparencyField.getText()) / 255f;
        return new ColorRGBA(r, g, b, trans);
    }
    /**
     * Static, so every panel instance shares one sequence of default names, starting at 1.
     */
    private static int counter = 1;
    /**
     * Static, so it is shared by all instances. valuesAreValid resets it at the start of each
     * call.
     */
    private static boolean flag = true; // για να γνωρίζουμε αν απορρίφθηκε κάποια τιμή κατά τον έλεγχο
    private String name;
    private PropertyEditorPanel panel;
    /**
     * Recreated with the same pattern on every setProperties call.
     */
    private DecimalFormat df; // το format των decimals το χρησιμοποιώ για εισαγωγή των τιμών στα field
    private boolean distFlag = false;
    private boolean unique = false; // για να ξέρουμε αν το όνομα της πυραμίδας ήταν μοναδικό στη σκηνή
    private boolean unfoldFlag;
    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    /**
     * Built in the constructor after res is loaded. It is null before then, so dialogs depend on
     * construction having finished.
     */
    private Object[] optionsOk;
    private Object[] optionsYesNo;
    private javax.swing.JTextField allareaField;
    private javax.swing.JLabel allareaLabel;
    private javax.swing.JLabel centerLabel;
    private javax.swing.JLabel cubicMeters1;
    private javax.swing.JCheckBox diagonalCheckBox;
    private javax.swing.JCheckBox heightCheckBox;
    private javax.swing.JTextField heightField;
    private javax.swing.JLabel heightLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JTextField lengthsideField;
    private javax.swing.JLabel lengthsideLabel;
    private javax.swing.JLabel meters1;
    private javax.swing.JLabel meters2;
    public javax.swing.JTextField nField;
    private javax.swing.JLabel nLabel;
    public javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel optionsLabel;
    private javax.swing.JTextField radiusField;
    private javax.swing.JLabel radiusLabel;
    private javax.swing.JLabel sqrMeters1;
    private javax.swing.JCheckBox straightCheckBox;
    private javax.swing.JComboBox textureComboBox;
    private javax.swing.JLabel textureLabel;
    /**
     * Holds an integer transparency value, 0 on a new panel.
     */
    private javax.swing.JTextField transparencyField;
    private javax.swing.JLabel transparencyLabel;
    private javax.swing.JTextField volumeField;
    private javax.swing.JLabel volumeLabel;
    private javax.swing.JTextField xField;
    private javax.swing.JTextField yField;
    private javax.swing.JTextField zField;
}
