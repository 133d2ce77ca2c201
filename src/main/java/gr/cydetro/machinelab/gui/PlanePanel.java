/*
 * Swing form that gathers a name, a texture, a transparency value and three 3D points, and either
 * builds a new Plane solid for the shared scene or edits a Plane already bound to it. For a new
 * plane, valuesAreValid checks the nine coordinate fields, which createPlane then parses without a
 * guard, and nameIsUnique afterwards reports whether the scene accepted the name. For an existing
 * plane, setProperties binds it and fills every field; from then on the two input verifiers and
 * the texture combo listener write each accepted edit straight into that plane. A static counter
 * shared by all panels numbers the default names. A custom focus policy with Enter as a forward
 * key cycles through the transparency field and the nine coordinate fields.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Plane;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Keeps both the widgets and the editing state (bound plane, chosen name, uniqueness result) as
 * instance fields declared at the end of the class, so every method and listener here reads and
 * writes the same plane reference.
 */
public class PlanePanel extends javax.swing.JPanel
{

    /**
     * Setup order matters: widgets are built first, their texts are localised, then focus
     * handling, dialog buttons, the default name and the real texture list are put in place, and
     * colours and defaults are set last so they override what initComponents chose.
     */
    public PlanePanel()
    {
        // Must run first: setLanguage, initTraversalPolicy and every later line read widget fields
        // that stay null until this call creates them.
        initComponents();
        setLanguage();
        res = MyResources.getResources();
        initTraversalPolicy();
        // Button labels for the JOptionPane dialogs come from the resource bundle, so the dialogs
        // follow the chosen language and not the JOptionPane defaults.
        optionsYesNoCancel = new Object[]
                         {res.getString("yes"),res.getString("no"),res.getString("cancel")};
        optionsOkCancel = new Object[]
                         {res.getString("OK"),res.getString("cancel")};
        optionsOk = new Object[]
                         {res.getString("OK")};
        optionsYesNo = new Object[]
                         {res.getString("yes"),res.getString("no")};
        // Default name is the localised plane word followed by the shared counter, for example the
        // word plus "1" for the first panel. createPlane compares the field against exactly this
        // string to decide whether to advance the counter.
        nameField.setText(res.getString("plane") + counter);
        // Replaces the four placeholder items that initComponents put in the combo with the real
        // texture display names and attaches the listener.
        createComboBoxModel();
        // Replaces the titled border that setLanguage installed a few lines earlier; only this
        // rounded 2-pixel line border stays visible.
        setBorder(new LineBorder(new java.awt.Color(159,182,205),2,true));
        this.setBackground(java.awt.Color.WHITE);
        jPanel1.setBackground(java.awt.Color.WHITE);
        jPanel2.setBackground(java.awt.Color.WHITE);
        nameField.setBackground(java.awt.Color.WHITE);
        // The icon scroll pane keeps its place in the layout but is not shown.
        iconPanel.setVisible(false);
        // Overrides the "255" that initComponents wrote. With "0", createPlane computes alpha 1 -
        // 0 / 100 = 1, a fully opaque plane.
        transparencyField.setText("0");
    }

    /**
     * Fills the texture combo and wires selection changes to the bound plane. The combo holds
     * display names; TextureTranslation.getTexture maps a display name to the value stored on the
     * plane, and getTextureName maps it back in setProperties.
     */
    private void createComboBoxModel()
    {
        String[] textureNames = TextureTranslation.getTextureNames();
        textureComboBox.setModel(new DefaultComboBoxModel<String>(textureNames));
        textureComboBox.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                // The event source is this combo, so the cast holds; the selected item is one of
                // the display names from the model set above.
                javax.swing.JComboBox comboBox = (javax.swing.JComboBox)e.getSource();
                Object texture = comboBox.getSelectedItem();
                String textureName = texture.toString();
                // Before createPlane or setProperties has bound a plane, plane is null and a
                // selection change only sits in the combo; createPlane reads it later from the
                // model.
                if (plane != null)
                    plane.setTextureName(TextureTranslation.getTexture(textureName));
                
            }
        });
    }

    private void paintIconPanel()
    {
        iconPanel.getSize();
        JPanel p = new JPanel()
        {

            @Override
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                ImageIcon icon =
                    new ImageIcon(getClass().getResource("/gr/cydetro/machinelab/gui/icons/solid_icons/plane.png"));
                g.drawImage(icon.getImage(), 0, 0, 75, 70, null);
            }
        };
        iconPanel.setViewportView(p);
    }

    /**
     * Makes Enter act like Tab and fixes a closed focus loop over the transparency field and the
     * nine coordinate fields.
     */
    private void initTraversalPolicy()
    {
        // As a focus cycle root the panel uses the policy installed below for traversal among its
        // own children instead of the enclosing window's policy.
        this.setFocusCycleRoot(true);
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        HashSet fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        if (currFwdTraversalKeySet == null)
        {
            fwdTraversalKeySet = new HashSet();
        } 
        else
        {
            fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        }
        // Enter with no modifier keys joins the existing forward keys, so pressing Enter in a
        // field moves to the next field as Tab does. The keys are added to a copy and the copy is
        // installed with setFocusTraversalKeys.
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
        fwdTraversalKeySet.add(keyStroke);
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);

        // Only the transparency field and the nine coordinate fields take part; the name field and
        // the texture combo get null from every lookup, so traversal from them is not handled by
        // this policy.
        setFocusTraversalPolicy(new FocusTraversalPolicy() {

                    @Override
            public Component getComponentAfter(Container aContainer,
                                               Component aComponent)
            {
                // Forward order is transparency, x1, y1, z1, x2, y2, z2, x3, y3, z3 and then back
                // to transparency, so Enter in z3 wraps to the top. Any other component gives
                // null.
                if (aComponent == transparencyField)
                    return x1Field;
                else if (aComponent == x1Field)
                    return y1Field;
                else if (aComponent == y1Field)
                    return z1Field;
                else if (aComponent == z1Field)
                    return x2Field;
                else if (aComponent == x2Field)
                    return y2Field;
                else if (aComponent == y2Field)
                    return z2Field;
                else if (aComponent == z2Field)
                    return x3Field;
                else if (aComponent == x3Field)
                    return y3Field;
                else if (aComponent == y3Field)
                    return z3Field;
                else if (aComponent == z3Field)
                    return transparencyField;
                else
                    return null;

            }

                    @Override
            public Component getComponentBefore(Container aContainer,
                                                Component aComponent)
            {
                // Backward traversal is the reverse of the forward order; any other component
                // gives null.
                if (aComponent == x1Field)
                    return transparencyField;
                else if (aComponent == y1Field)
                    return x1Field;
                else if (aComponent == z1Field)
                    return y1Field;
                else if (aComponent == x2Field)
                    return z1Field;
                else if (aComponent == y2Field)
                    return x2Field;
                else if (aComponent == z2Field)
                    return y2Field;
                else if (aComponent == x3Field)
                    return z2Field;
                else if (aComponent == y3Field)
                    return x3Field;
                else if (aComponent == z3Field)
                    return y3Field;
                else if (aComponent == transparencyField)
                    return z3Field;
                else
                    return null;
            }

                    // Default and first component are both the transparency field, so focus
                    // entering the panel's cycle lands there; the last one is z3, matching the end
                    // of the forward order.
                    @Override
            public Component getDefaultComponent(Container aContainer)
            {
                return transparencyField;
            }

                    @Override
            public Component getFirstComponent(Container aContainer)
            {
                return transparencyField;
            }

                    @Override
            public Component getLastComponent(Container aContainer)
            {
                return z3Field;
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents()
    {
        // All widgets are created before any is configured, because the layouts further down refer
        // to every one of them.
        optionsLabel = new JLabel();
        jPanel1 = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        transparencyLabel = new JLabel();
        transparencyField = new JTextField();
        // transparencyVerifier and fieldVerifier are instance field initializers, which run before
        // the constructor body, so they are already non-null when initComponents attaches them
        // here.
        transparencyField.setInputVerifier(transparencyVerifier);
        textureLabel = new JLabel();
        textureComboBox = new JComboBox<>();
        jPanel2 = new JPanel();
        point1Label = new JLabel();
        point2Label = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        y3Field = new JTextField();
        // All nine coordinate fields share one fieldVerifier instance; it tells them apart by
        // comparing the input against each field reference.
        y3Field.setInputVerifier(fieldVerifier);
        x3Field = new JTextField();
        x3Field.setInputVerifier(fieldVerifier);
        z2Field = new JTextField();
        z2Field.setInputVerifier(fieldVerifier);
        y2Field = new JTextField();
        y2Field.setInputVerifier(fieldVerifier);
        x2Field = new JTextField();
        x2Field.setInputVerifier(fieldVerifier);
        z1Field = new JTextField();
        z1Field.setInputVerifier(fieldVerifier);
        y1Field = new JTextField();
        y1Field.setInputVerifier(fieldVerifier);
        x1Field = new JTextField();
        x1Field.setInputVerifier(fieldVerifier);
        z3Field = new JTextField();
        z3Field.setInputVerifier(fieldVerifier);
        point3Label = new JLabel();
        iconPanel = new JScrollPane();

        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Only a starting text: setLanguage replaces the texts of the options, name, transparency
        // and point labels with bundle strings right after this method returns.
        optionsLabel.setText("\u0399\u03b4\u03b9\u03cc\u03c4\u03b7\u03c4\u03b5\u03c2");

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nameLabel.setText("\u038c\u03bd\u03bf\u03bc\u03b1");

        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        transparencyLabel.setText("\u0394\u03b9\u03b1\u03c6\u03ac\u03bd\u03b5\u03b9\u03b1");

        // Starting value only; the constructor sets the field to "0" after initComponents returns.
        transparencyField.setText("255");

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("\u03a5\u03c6\u03ae");

        // Placeholder model; createComboBoxModel swaps in the texture names from
        // TextureTranslation.
        textureComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Two columns inside jPanel1: labels on the left, with the name label at least 60 pixels
        // wide, and the fields on the right, each preferring 237 pixels and able to stretch. Rows
        // run name, texture, transparency, each aligned on the text baseline.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
            .add(transparencyLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(nameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
            .add(textureLabel))
            .add(8, 8, 8)
            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(transparencyField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, nameField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, textureComboBox, 0, 237, Short.MAX_VALUE))
            .addContainerGap())
            );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(nameLabel)
            .add(nameField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(textureLabel)
            .add(textureComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(transparencyLabel)
            .add(transparencyField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // The grey background set here is replaced by white in the constructor, as for jPanel1.
        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        point1Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        point1Label.setText("\u03a3\u03b7\u03bc\u03b5\u03af\u03bf 1");

        point2Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        point2Label.setText("\u03a3\u03b7\u03bc\u03b5\u03af\u03bf 2");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("X");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("Y");

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("Z");

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("X");

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel8.setText("Y");

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel9.setText("Z");

        // Default points are (5, 5, 0), (5, 0, 0) and (-5, 0, 0). All three have z = 0 and are not
        // on one line, so the default plane is the z = 0 plane.
        y3Field.setText("0");

        x3Field.setText("-5");

        z2Field.setText("0");

        y2Field.setText("0");

        x2Field.setText("5");

        z1Field.setText("0");

        y1Field.setText("5");

        x1Field.setText("5");

        z3Field.setText("0");

        point3Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        point3Label.setText("\u03a3\u03b7\u03bc\u03b5\u03af\u03bf 3");

        // Axis labels sit 62 pixels in from the left in one column, with fields preferring 232
        // pixels to their right; point labels start at the left edge. Vertically each point label
        // is followed by its X, Y and Z rows, with the third point's label placed by a 42-pixel
        // gap in a parallel group.
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
            .addContainerGap()
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
            .add(62, 62, 62)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel7, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel8)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel9))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(y3Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(x3Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(z2Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(y2Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(x2Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(z1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(y1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(z3Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, x1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)))
            .add(org.jdesktop.layout.GroupLayout.LEADING, point3Label)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
            .add(point2Label, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(point1Label, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addContainerGap())
            );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
            .add(point1Label)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel1)
            .add(x1Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel2)
            .add(y1Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel3)
            .add(z1Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(8, 8, 8)
            .add(point2Label)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel4)
            .add(x2Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel5)
            .add(y2Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel6)
            .add(z2Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(33, 33, 33)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel7)
            .add(x3Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(8, 8, 8)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel8)
            .add(y3Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel9)
            .add(z3Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
            .add(jPanel2Layout.createSequentialGroup()
            .add(42, 42, 42)
            .add(point3Label)))
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // The outer layout stacks the options label, jPanel1, jPanel2 and the icon pane top to
        // bottom; the icon pane is fixed at 77 by 67 pixels and aligned to the trailing edge.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(optionsLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, iconPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 77, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(optionsLabel)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(iconPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 67, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
    }                       

    /**
     * Loads the bundle into res and relabels the border and the labels that have bundle keys here;
     * textureLabel and the axis letters keep the text set in initComponents.
     */
    private void setLanguage()
    {
        res = MyResources.getResources();
        // This titled border is later replaced by the line border set in the constructor.
        this.setBorder(BorderFactory.createTitledBorder(res.getString("plane")));
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        transparencyLabel.setText(res.getString("transparency"));
        point1Label.setText(res.getString("point1"));
        point2Label.setText(res.getString("point2"));
        point3Label.setText(res.getString("point3"));
    }

    // BUILD PLANE //
    public void createPlane()
    {
        // Picks the name and advances the shared counter only when the default numbering is used.
        // With counter 3 and the field showing the plane word plus "3", the name is kept and
        // counter becomes 4; an empty field gets that same default name and also counter 4; any
        // other text, such as "roof", is used as is and counter stays 3.
        if (nameOfPlane().equals(""))
        {
            // An empty field falls back to the current default name instead of creating a plane
            // with no name.
            name = res.getString("plane") + counter;
            counter++;
        } 
        else if (nameOfPlane().equals(res.getString("plane") + counter))
        {
            // The user kept the suggested default, so the counter moves on and the next panel
            // suggests the following number.
            name = nameOfPlane();
            counter++;
        } 
        else name = nameOfPlane();

        // BUILD PLANE //
        plane = new Plane(name, new Vector3f(x1OfPlane(),y1OfPlane(),z1OfPlane()), new Vector3f(x2OfPlane(),y2OfPlane(),z2OfPlane()), new Vector3f(x3OfPlane(),y3OfPlane(),z3OfPlane()) );
        // The Plane constructor call above parses the nine coordinate fields in order x1 to z3
        // without catching, so bad coordinate text throws NumberFormatException out of
        // createPlane; valuesAreValid checks the same fields in the same order.
        try
        {
            // Division binds before subtraction: text "25" gives 1 - 25 / 100 = 0.75 and "0" gives
            // alpha 1. Text that is not a number is caught below, so setAlpha is skipped and
            // creation goes on.
            plane.setAlpha(1-Float.parseFloat(transparencyField.getText()) / 100);
        } 
        catch (Exception e)
        {
            // A transparency parse failure is only printed; the plane is still textured and added
            // below.
            e.printStackTrace();
        }
        try
        {
            // Reads the selection through the model and translates the display name to the stored
            // texture value, the same mapping the combo listener uses.
            plane.setTextureName(TextureTranslation.getTexture(textureComboBox.getModel().getSelectedItem()
                                                                              .toString()));
            // The plane is added and then made the scene's selected solid; unique is set to true
            // only when both calls return without a DuplicateNameException.
            SCENE.getScene().addSolid(plane);
            SCENE.getScene().setSelectedSolid(plane);
            unique = true;
        }
        catch (Scene.DuplicateNameException ex)
        {
            // On a duplicate name the panel drops its reference, so later combo or verifier edits
            // do not reach a plane that was not added, and nameIsUnique reports false. The counter
            // may already have advanced above.
            plane = null;
            unique = false;
            // The dialog is queued with invokeLater, so it opens after the current event handling
            // finishes and createPlane returns before the user answers it.
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run()
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorforDuplicate"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
            });
        }
    }

    /**
     * Result of the most recent createPlane call: false before any call and after a duplicate
     * name, true after a successful add. setProperties does not change it.
     */
    boolean nameIsUnique()
    {
        return unique;
    }

    private String nameOfPlane()
    {
        return nameField.getText();
    }

    /**
     * Each of the nine coordinate getters parses one field with Float.parseFloat and throws
     * NumberFormatException on text it cannot read, such as an empty field; text like "1e3" or "
     * -0.5 " is accepted, since parseFloat trims surrounding whitespace.
     */
    private float x1OfPlane()
    {
        return Float.parseFloat(x1Field.getText());
    }

    private float y1OfPlane()
    {
        return Float.parseFloat(y1Field.getText());
    }

    private float z1OfPlane()
    {
        return Float.parseFloat(z1Field.getText());
    }
    
    private float x2OfPlane()
    {
        return Float.parseFloat(x2Field.getText());
    }

    private float y2OfPlane()
    {
        return Float.parseFloat(y2Field.getText());
    }

    private float z2OfPlane()
    {
        return Float.parseFloat(z2Field.getText());
    }
    
    private float x3OfPlane()
    {
        return Float.parseFloat(x3Field.getText());
    }

    private float y3OfPlane()
    {
        return Float.parseFloat(y3Field.getText());
    }

    private float z3OfPlane()
    {
        return Float.parseFloat(z3Field.getText());
    }
    // checks that every point coordinate is a number, stopping at the first bad one //

    public boolean valuesAreValid()
    {
        // flag is reset at the start because it is static and may still be false from an earlier
        // failed check on this or any other panel.
        flag = true;
        // indicator is the value returned; it becomes false at the first field that fails to parse
        // and is never set back to true after that, because later checks are skipped.
        boolean indicator = true;
        // point1 x value
        try
        {
            Float.parseFloat(x1Field.getText());
            flag = true;
            indicator = true;
        }
        catch (Exception e)
        {
            // The YES_NO_OPTION type is overridden by the custom options array, so the dialog
            // shows a single localised OK button.
            javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorXPoint1"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);

            flag = false;
            indicator = false;
            // Focus and a full selection go to the offending field so the user can type over the
            // bad value at once.
            x1Field.requestFocus();
            x1Field.selectAll();
        }
        // point1 y value
        if (flag)
        {
            // Each later check runs only while flag is still true, so at most one error dialog
            // appears. With x1 "5" and y1 "abc", the y1 dialog is shown, z1 through z3 are skipped
            // and the method returns false.
            try
            {
                Float.parseFloat(y1Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYPoint1"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                y1Field.requestFocus();
                y1Field.selectAll();
            }
        }
        // point1 z value
        if (flag)
        {
            try
            {
                Float.parseFloat(z1Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZPoint1"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                z1Field.requestFocus();
                z1Field.selectAll();
            }
        }
        // point 2 x value
        if (flag)
        {
            try
            {
                Float.parseFloat(x2Field.getText());
                flag = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXPoint2"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                x2Field.requestFocus();
                x2Field.selectAll();
            }
        }
        // point2 y value
        if (flag)
        {
            try
            {
                Float.parseFloat(y2Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYPoint2"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                y2Field.requestFocus();
                y2Field.selectAll();
            }
        }
        // point2 z value
        if (flag)
        {
            try
            {
                Float.parseFloat(z2Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZPoint2"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                z2Field.requestFocus();
                z2Field.selectAll();
            }
        }
        // point 3 x value
        if (flag)
        {
            try
            {
                Float.parseFloat(x3Field.getText());
                flag = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXPoint3"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                x3Field.requestFocus();
                x3Field.selectAll();
            }
        }
        // point3 y value
        if (flag)
        {
            try
            {
                Float.parseFloat(y3Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYPoint3"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                y3Field.requestFocus();
                y3Field.selectAll();
            }
        }
        // point3 z value
        if (flag)
        {
            try
            {
                Float.parseFloat(z3Field.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZPoint3"),
                            res.getString("message"),
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);

                flag = false;
                indicator = false;
                z3Field.requestFocus();
                z3Field.selectAll();
            }
        }
        // true only when all nine fields parsed; false means one dialog was shown and the first
        // bad field holds focus.
        return indicator;
    }

    // get color and transparency //
    private ColorRGBA colorAndTransparency()
    {
        Color color = Color.GREEN;
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        float r = red / 255f;
        float g = green / 255f;
        float b = blue / 255f;
        float trans = Float.parseFloat(transparencyField.getText()) / 255;
        return new ColorRGBA(r, g, b, trans);
    }

    /**
     * Binds an existing plane and copies its state into the form; after this the verifiers and the
     * combo listener edit that plane directly. The reference is stored before the combo selection
     * changes, so any action event the combo fires writes to this same plane.
     */
    public void setProperties(Plane plane)
    {
        this.plane = plane;
        // Pattern "#.000" always prints three decimals, and the explicit '.' separator keeps the
        // output parseable by Float.parseFloat regardless of the default locale's decimal mark. 5
        // becomes "5.000" and -5 becomes "-5.000".
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Forces a leading zero: 0.5 becomes "0.500" and not ".500".
        df.setMinimumIntegerDigits(1);
        try
        {
            float alpha = plane.getAlpha();
            // Inverse of createPlane's alpha = 1 - t/100. Alpha 0.75 gives 100 - 75 = 25, and 25
            // gives back 0.75. The product is rounded, not truncated.
            int intAlpha = 100 - Math.round(alpha * 100);
            transparencyField.setText(Integer.toString(intAlpha));
            // Maps the stored texture value back to its display name so the combo can select the
            // matching entry from its model.
            String textureName = TextureTranslation.getTextureName(plane.getTextureName());
            textureComboBox.setSelectedItem(textureName);

        }
        catch (Exception e)
        {
            // A failure in the alpha or texture step is only printed; the name and coordinate
            // fields below are still filled.
            e.printStackTrace();
        }

        // The name comes from the plane, and each coordinate is formatted with df, so a value the
        // user typed as "2" reappears as "2.000".
        nameField.setText(plane.getName());
        x1Field.setText(df.format(plane.getPoint1().getX()));
        y1Field.setText(df.format(plane.getPoint1().getY()));
        z1Field.setText(df.format(plane.getPoint1().getZ()));
        x2Field.setText(df.format(plane.getPoint2().getX()));
        y2Field.setText(df.format(plane.getPoint2().getY()));
        z2Field.setText(df.format(plane.getPoint2().getZ()));
        x3Field.setText(df.format(plane.getPoint3().getX()));
        y3Field.setText(df.format(plane.getPoint3().getY()));
        z3Field.setText(df.format(plane.getPoint3().getZ()));

        // The name cannot be edited once an existing plane is bound, so the verifier's
        // updateValues writes back the same name each time.
        nameField.setEditable(false);
        this.plane = plane;
    }

    /**
     * Copies the form into the bound plane: the name and three new points built from all nine
     * fields, passed together to setPoints. It parses every coordinate field, not just the one
     * that changed.
     */
    private void updateValues()
    {
        if (plane != null)
        {
            // Does nothing when no plane is bound, so before createPlane or after a duplicate name
            // the fields only hold text.
            plane.setName(nameField.getText());
            Vector3f p1 = new Vector3f(Float.parseFloat(x1Field.getText()),Float.parseFloat(y1Field.getText()),Float.parseFloat(z1Field.getText()));
            Vector3f p2 = new Vector3f(Float.parseFloat(x2Field.getText()),Float.parseFloat(y2Field.getText()),Float.parseFloat(z2Field.getText()));
            Vector3f p3 = new Vector3f(Float.parseFloat(x3Field.getText()),Float.parseFloat(y3Field.getText()),Float.parseFloat(z3Field.getText()));
            plane.setPoints(p1, p2, p3);
        }
    }
    /**
     * Checks the transparency field when focus tries to leave it; Swing keeps focus in the field
     * while verify returns false. On success with a bound plane it also pushes the new alpha to
     * that plane.
     */
    InputVerifier transparencyVerifier = new InputVerifier()
            {

                @Override
        public boolean verify(JComponent input)
        {
            boolean value = true;
            try
            {
                // Only whole numbers are accepted here: "12.5" or "" fail parseInt and show the
                // errorTransparencyInt message, while "300" or "-1" parse but fall outside 0 to
                // 255 and show errorTransparencyValue.
                int transparency = Integer.parseInt(transparencyField.getText());
                if (transparency < 0 || transparency > 255)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorTransparencyValue"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                    // Focus and selection return to the field so the user can replace the rejected
                    // value.
                    transparencyField.requestFocus();
                    transparencyField.selectAll();
                    value = false;
                }
            } 
            catch (Exception e)
            {
                javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                    res.getString("errorTransparencyInt"),
                    res.getString("message"),
                    javax.swing.JOptionPane.YES_NO_OPTION,
                    javax.swing.JOptionPane.INFORMATION_MESSAGE,
                    null, optionsOk, optionsOk[0]);
                transparencyField.requestFocus();
                transparencyField.selectAll();
                value = false;
            }
            // Same mapping as createPlane, computed in float: text "40" gives 1 - 40 / 100f = 0.6.
            // Nothing is written when there is no bound plane.
            if (value && plane != null)
            {
                int trans = Integer.parseInt(transparencyField.getText());
                float transFloat = 1 - trans / 100f;
                plane.setAlpha(transFloat);
            }
            return value;
        }
            };

    /**
     * Shared by all nine coordinate fields: on leaving a field it checks that the text parses as a
     * float, and on success with a bound plane it writes all fields into the plane and rewrites
     * them in the fixed three-decimal format.
     */
    InputVerifier fieldVerifier = new InputVerifier()
            {

                @Override
        public boolean verify(JComponent input)
        {
            // The cast holds because this verifier is installed only on the nine JTextField
            // coordinate fields in initComponents.
            JTextField field = (JTextField)input;
            boolean value = true;
            try
            {
                Float.parseFloat(field.getText());
                value = true;
            } 
            catch (Exception e)
            {
                // The failing field is matched by reference to pick its message key; since the
                // fields are distinct objects, exactly one of these nine tests matches and one
                // dialog is shown.
                if (field == x1Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorXPoint1"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == y1Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorYPoint1"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == z1Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorZPoint1"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                
                if (field == x2Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorXPoint2"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == y2Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorYPoint2"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == z2Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorZPoint2"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == x3Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorXPoint3"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == y3Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorYPoint3"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                if (field == z3Field)
                {
                    javax.swing.JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                        res.getString("errorZPoint3"),
                        res.getString("message"),
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.INFORMATION_MESSAGE,
                        null, optionsOk, optionsOk[0]);
                }
                
                
                // Focus stays on the bad field, text selected, and verify returns false, so Swing
                // does not let focus move on.
                field.requestFocus();
                field.selectAll();
                value = false;
            }

            // With a bound plane, a valid edit such as "2" in x1 first updates the plane's points,
            // then setProperties re-reads the plane and the field shows "2.000"; it also resets
            // the transparency field and texture selection from the plane.
            if (value && plane != null)
            {
                updateValues();
                setProperties(plane);
            }
            return value;
        }
            };

    /**
     * Bundle for every visible string and dialog message; loaded by setLanguage and again by the
     * constructor.
     */
    private ResourceBundle res;
    /**
     * Plane this panel edits: set by createPlane, reset to null on a duplicate name, or set by
     * setProperties. Listeners and verifiers write to it only when it is non-null.
     */
    private Plane plane;
    /**
     * Static, so all PlanePanel instances share one sequence: the constructor shows it in the
     * default name and createPlane advances it only when the default numbering is used.
     */
    private static int counter = 1;
    /**
     * Name chosen by createPlane for the new plane, taken from the field or built from the
     * counter.
     */
    private String name;
    /**
     * Formatter for the coordinate fields; null until setProperties creates it.
     */
    private java.text.DecimalFormat df;
    /**
     * Static and therefore shared between panels; valuesAreValid resets it to true at its start
     * and uses it to stop after the first bad field.
     */
    private static boolean flag = true;
    /**
     * Result read by nameIsUnique; written only by createPlane.
     */
    private boolean unique = false;
    // Variables declaration // 
    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    /**
     * Single-button array used by every dialog in this class; its first element is also passed as
     * the dialog's initial value.
     */
    private Object[] optionsOk;
    private JComboBox textureComboBox;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jLabel2;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel point1Label;
    private JLabel point2Label;
    private JLabel transparencyLabel;
    /**
     * Public, so code outside this class can read or change the name before createPlane runs.
     */
    public JTextField nameField;
    /**
     * Holds the transparency as text; createPlane and transparencyVerifier turn it into alpha as 1
     * minus the value divided by 100.
     */
    private JTextField transparencyField;
    private JTextField x1Field;
    private JTextField y1Field;
    private JTextField z1Field;
    private JTextField x2Field;
    private JTextField y2Field;
    private JTextField z2Field;
    private JTextField x3Field;
    private JTextField y3Field;
    private JTextField z3Field;
    private JLabel point3Label;
    private Object[] optionsYesNo;
    private JLabel nameLabel;
    private JLabel optionsLabel;
    private JLabel textureLabel;
    /**
     * Scroll pane reserved for the plane icon; the constructor hides it.
     */
    private JScrollPane iconPanel;

    // End of variables declaration // GEN-END:variables
}
