/*
 * Swing panel that creates and edits one sphere solid in the shared 3D scene. It has editable
 * fields for name, texture, transparency (0 to 100), centre X/Y/Z and radius, plus read-only area,
 * volume and radius outputs. createSphere builds a Sphere from the field text, adds it to the
 * scene singleton and selects it. setProperties binds the panel to an existing sphere, fills every
 * field from it and locks the name. The texture listener and the two input verifiers write later
 * edits straight into the bound sphere, which they share through the sphere field, so they act
 * only once a sphere is bound.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Sphere;
import gr.cydetro.machinelab.solids.TextureType;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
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
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;

/**
 * Holds at most one current sphere, kept in the sphere field; it is null until createSphere
 * succeeds or setProperties is called, and createSphere sets it back to null when the name is a
 * duplicate.
 */
public class SpherePanel extends JPanel {

    
    private  ColorRGBA colorAndTransparency() {
        
        Color color=Color.GREEN;
        int red=color.getRed();
        int green=color.getGreen();
        int blue=color.getBlue();
        float r=(float)red/255.0f, g=(float)green/255.0f,
                b=(float)blue/255.0f;
        float trans=Float.parseFloat(transparencyField.getText())/255.0f;
        return new ColorRGBA(r,g,b,trans);
    }
    
    
    /**
     * Static, so every SpherePanel shares it; it is the numeric suffix of the default sphere name,
     * shown by the constructor and advanced only by createSphere.
     */
    static private int counter=1;
    
    /**
     * Static and shared by all panels; valuesAreValid resets it to true on entry, and each later
     * check runs only while it is still true, so the first bad field stops the rest.
     */
    static private boolean flag=true;
    private NumberFormat numFormat;
    
    /**
     * Final name chosen by createSphere from the name field or from the default name.
     */
    private String name;
    
    private JLabel monada1;
    private JLabel monada2;
    private JLabel monada3;
    
    /**
     * The verifier fields are assigned by field initializers, which run before this body, so they
     * already exist when initComponents installs them on the text fields.
     */
    public SpherePanel() {
    
        monada1=new JLabel("τετρ. μέτρα");
        monada2=new JLabel("κυβ. μέτρα");
        monada3 = new JLabel("μέτρα");
        // Loaded before setLanguage and the option arrays below, because both read their texts
        // from it.
        res=MyResources.getResources();
        initComponents();
        setLanguage();
        initTraversalPolicy();
        
        // Localized button labels passed to JOptionPane.showOptionDialog; the dialogs in this
        // class use only the single OK label as both options and default.
        optionsYesNoCancel = new Object[] {res.getString("yes"),
                    res.getString("no"),
                    res.getString("cancel")};
        optionsOkCancel = new Object[] {res.getString("OK"),
                    res.getString("cancel")};
        optionsOk=new Object[] {res.getString("OK")};
        optionsYesNo=new Object[] {res.getString("yes"),res.getString("no")};
        // Shows the default name with the current counter without advancing it; createSphere
        // advances the counter only when that name or an empty one is used.
        nameField.setText(res.getString("sphere")+counter);
        font=nameLabel.getFont();
        font=font.deriveFont(Font.BOLD|font.getStyle());
        // Must follow initComponents, because it replaces the placeholder combo box model
        // installed there with the real texture names.
        createComboBoxModel();
        
        createAdvancedUI();
        // The check boxes are hidden, but their panel is still laid out below the geometry panel.
        axonasSymmetriasCheckBox.setVisible(false);
        maxCircleCheckBox.setVisible(false);
        // Overrides the value of 255 that initComponents puts in the field, so a new sphere starts
        // at 0 percent transparency, which maps to alpha 1.0.
        transparencyField.setText("0");
        Font f=nameLabel.getFont();
        monada1.setFont(f);
        monada2.setFont(f);
        monada3.setFont(f);
    }
    
    
    /**
     * Runs after setLanguage, so the rounded line border set here replaces the titled border that
     * setLanguage installs; the sub-panels and the name field are also turned white.
     */
    private void createAdvancedUI() {
        
        setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        Color color=Color.WHITE;
        setBackground(color);
        jPanel1.setBackground(color);
        jPanel2.setBackground(color);
        jPanel3.setBackground(color);
        nameField.setBackground(color);
        axonasSymmetriasCheckBox.setBackground(color);
        maxCircleCheckBox.setBackground(color);
    }

    
    /**
     * Makes the panel its own focus cycle and adds Enter as a forward key, so Enter leaves a
     * field, which triggers that field's InputVerifier before focus moves.
     */
    private void initTraversalPolicy() {
        
        // Without being a cycle root the panel would not use its own FocusTraversalPolicy; the
        // enclosing container's policy would be used.
        setFocusCycleRoot(true);        
        
        // The current forward keys are copied so Enter is added next to the existing ones instead
        // of replacing them; setFocusTraversalKeys is then given the new set.
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        HashSet fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        if (currFwdTraversalKeySet == null) {
            fwdTraversalKeySet = new HashSet();
        } else {    
            fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        }
        // Enter also moves the focus forward
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0); 
        
        fwdTraversalKeySet.add(keyStroke);
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);
        // Hand-written order over the numeric fields only; the name field and the texture combo
        // box are never returned by this policy.
        setFocusTraversalPolicy(new FocusTraversalPolicy() {

            @Override
            public Component getComponentAfter(Container aContainer, Component aComponent) {
                // Forward chain is transparency, X, Y, Z, radius; radius has no successor and gets
                // null, and the second check box leads back to transparency.
                if (aComponent==transparencyField)
                    return x1Field;
                if (aComponent==x1Field)
                    return y1Field;
                if (aComponent==y1Field)
                    return z1Field;
                if (aComponent==z1Field)
                    return radiusField;
                if (aComponent==axonasSymmetriasCheckBox)
                    return maxCircleCheckBox;
                if (aComponent==maxCircleCheckBox)
                    return transparencyField;
                return null;
            }

            @Override
            public Component getComponentBefore(Container aContainer, Component aComponent) {
                // The reverse of the forward chain; every other component gets null.
                if (aComponent==x1Field)
                    return transparencyField;
                if (aComponent==y1Field)
                    return x1Field;
                if (aComponent==z1Field)
                    return y1Field;
                if (aComponent==radiusField)
                    return z1Field;
                if (aComponent==transparencyField)
                    return radiusField;
                return null;
            }

            @Override
            public Component getDefaultComponent(Container aContainer) {
               // Focus entering the panel's cycle lands on the transparency field first.
               return transparencyField;
            }

            @Override
            public Component getFirstComponent(Container aContainer) {
                return transparencyField;
            
            }

            @Override
            public Component getLastComponent(Container aContainer) {
                return maxCircleCheckBox;
            }
        });
    }

     /**
      * Fills the combo box with the display names from TextureTranslation and maps each selection
      * back to a TextureType; the change reaches a sphere only if one is bound, while createSphere
      * reads the selection on its own.
      */
     private void createComboBoxModel() {
        final String[] texes=TextureTranslation.getTextureNames();
        
        textureComboBox.setModel(new DefaultComboBoxModel<String>(texes));
        textureComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                
                JComboBox box=(JComboBox)e.getSource();
                Object tex=box.getSelectedItem();
                String t1=tex.toString();
                // The display name is turned back into the enum value, so the combo box strings
                // must match the names TextureTranslation produces.
                TextureType textureType=TextureTranslation.getTexture(t1);
                if (sphere!=null)
                    sphere.setTextureName(textureType);
            }
        });
    
    }
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
   
    
    private void initComponents() {//GEN-BEGIN:initComponents

        optionsLabel = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        transparencyLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        textureLabel = new javax.swing.JLabel();
        textureComboBox = new javax.swing.JComboBox();
        nameField = new javax.swing.JTextField();
        transparencyField = new javax.swing.JTextField();
        // The transparency field gets its own verifier, which checks an integer range rather than
        // any float.
        transparencyField.setInputVerifier(transparencyVerifier);

        jPanel2 = new javax.swing.JPanel();
        centerLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        z1Field = new javax.swing.JTextField();
        // One verifier instance serves X, Y, Z and radius; it tells them apart by object identity
        // to choose the error message.
        z1Field.setInputVerifier(fieldVerifier);
        y1Field = new javax.swing.JTextField();
        y1Field.setInputVerifier(fieldVerifier);
        x1Field = new javax.swing.JTextField();
        x1Field.setInputVerifier(fieldVerifier);
        pointLabel = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        radiusField = new javax.swing.JTextField();
        radiusField.setInputVerifier(fieldVerifier);
        areaLabel = new javax.swing.JLabel();
        // These three outputs are read-only and are filled only by setProperties from values the
        // Sphere computes.
        volumeField = new javax.swing.JTextField();
        areaField = new javax.swing.JTextField();
        activeRadiusField = new javax.swing.JTextField();
        radiusLabel = new javax.swing.JLabel();
        volumeLabel = new javax.swing.JLabel();
        cubicMeters1 = new javax.swing.JLabel();
        sqrMeters1 = new javax.swing.JLabel();
        meters1 = new javax.swing.JLabel();
        meters2 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        axonasSymmetriasCheckBox = new javax.swing.JCheckBox();
        maxCircleCheckBox = new javax.swing.JCheckBox();

        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        // setLanguage later replaces this label text, and the other fixed label texts below, with
        // strings from the resource bundle.
        optionsLabel.setText("\u0399\u03b4\u03b9\u03cc\u03c4\u03b7\u03c4\u03b5\u03c2");

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        transparencyLabel.setText("\u0394\u03b9\u03b1\u03c6\u03ac\u03bd\u03b5\u03b9\u03b1");

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nameLabel.setText("\u038c\u03bd\u03bf\u03bc\u03b1");

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("\u03a5\u03c6\u03ae");

        // Placeholder items only; createComboBoxModel installs the real model after this method
        // returns.
        textureComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        nameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });

        // Replaced with 0 by the constructor once this method returns.
        transparencyField.setText("255");

        // Two columns: labels on the left, and fields on the right that start at 210 pixels and
        // may grow to Short.MAX_VALUE as the panel widens.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(transparencyLabel)
                    .add(nameLabel)
                    .add(textureLabel))
                .add(16, 16, 16)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(textureComboBox, 0, 210, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, nameField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                    .add(transparencyField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Name, texture and transparency rows are stacked, each aligning its label and field on
        // the text baseline.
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
                    .add(transparencyField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(transparencyLabel))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        centerLabel.setText("\u039a\u03ad\u03bd\u03c4\u03c1\u03bf");
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");// NOI18N
        
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");// NOI18N
        
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");//NOI18N


        z1Field.setText("0");

        y1Field.setText("0");

        x1Field.setText("0");

        pointLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        pointLabel.setText("\u0391\u03ba\u03c4\u03af\u03bd\u03b1");
        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));

        radiusField.setText("1");

        areaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        areaLabel.setText("\u0395\u03bc\u03b2\u03b1\u03b4\u03cc\u03bd");
        volumeField.setEditable(false);
        areaField.setEditable(false);
        activeRadiusField.setEditable(false);
        radiusLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        radiusLabel.setText("\u0391\u03ba\u03c4\u03af\u03bd\u03b1");
        volumeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        volumeLabel.setText("\u038c\u03b3\u03ba\u03bf\u03c2");
        // Loaded separately from the res field by bundle path; setLanguage later sets these same
        // unit labels again from res.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources");
        cubicMeters1.setText(bundle.getString("cubMeters"));
        sqrMeters1.setText(bundle.getString("sqrMeters"));
        meters1.setText(bundle.getString("meters"));// NOI18N
        meters2.setText(bundle.getString("meters"));

        // Centre rows X/Y/Z on top, then the radius input with its unit, then the area, volume and
        // radius outputs, each followed by its unit label.
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(centerLabel)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(56, 56, 56)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                .add(jLabel1)
                                .add(jPanel2Layout.createSequentialGroup()
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(jLabel2)))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jLabel3)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
                        .add(2, 2, 2)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(2, z1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .add(x1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .add(y1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(pointLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                        .add(206, 206, 206))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(55, 55, 55)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(10, 10, 10)
                                .add(radiusField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(meters2))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jLabel5)
                                .add(228, 228, 228))))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                                .add(radiusLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(volumeLabel))
                            .add(areaLabel))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(2, activeRadiusField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(2, areaField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(2, volumeField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(meters1)
                            .add(sqrMeters1)
                            .add(cubicMeters1))))
                .addContainerGap())
        );
        // Rows follow the order of the horizontal groups, with an 18-pixel gap between the radius
        // input and the computed outputs.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(centerLabel)
                .add(4, 4, 4)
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
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pointLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel5)
                    .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(radiusField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(meters2)))
                .add(18, 18, 18)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(areaLabel)
                    .add(areaField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(sqrMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(volumeLabel)
                    .add(volumeField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cubicMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(radiusLabel)
                    .add(activeRadiusField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(meters1))
                .addContainerGap())
        );

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel3.setEnabled(false);
        axonasSymmetriasCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        axonasSymmetriasCheckBox.setText("\u0386\u03be\u03bf\u03bd\u03b1\u03c2 \u03c3\u03c5\u03bc\u03bc\u03b5\u03c4\u03c1\u03af\u03b1\u03c2 (\u03b4\u03b9\u03ac\u03bc\u03b5\u03c4\u03c1\u03bf\u03c2)");
        axonasSymmetriasCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        axonasSymmetriasCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        axonasSymmetriasCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                axonasSymmetriasCheckBoxActionPerformed(evt);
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

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(axonasSymmetriasCheckBox)
                    .add(maxCircleCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 173, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(108, Short.MAX_VALUE))
        );
        // Forces both check boxes to the same width, taken from the wider of the two preferred
        // widths.
        jPanel3Layout.linkSize(new java.awt.Component[] {axonasSymmetriasCheckBox, maxCircleCheckBox}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(axonasSymmetriasCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(maxCircleCheckBox)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The panel stacks the options title, the name/texture/transparency panel, the geometry
        // panel and the check box panel vertically, each stretching to the full width.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(optionsLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                    .add(jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    private void maxCircleCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_maxCircleCheckBoxActionPerformed
     if (maxCircleCheckBox.isSelected()) {
                
            }
            if (!maxCircleCheckBox.isSelected()) {
                
            }
    }//GEN-LAST:event_maxCircleCheckBoxActionPerformed

    private void axonasSymmetriasCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_axonasSymmetriasCheckBoxActionPerformed
        
        if ((axonasSymmetriasCheckBox.isSelected() && sphere !=null)|| !axonasSymmetriasCheckBox.isSelected()) {
         }
    }//GEN-LAST:event_axonasSymmetriasCheckBoxActionPerformed

    /**
     * Validates every numeric field first, then writes centre and radius into the bound sphere and
     * reloads the panel from it, which refreshes area, volume and the three-decimal display.
     */
    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nameFieldActionPerformed
    if (valuesAreValid()) {
      if (sphere !=null) {
          updateValues();
          setProperties(sphere);
      }
    }  
    }//GEN-LAST:event_nameFieldActionPerformed

    /**
     * Sets every visible label, the check box texts and the unit labels from the res bundle; the
     * titled border set here is replaced later in the constructor by createAdvancedUI.
     */
    void setLanguage() {
        setBorder(BorderFactory.createTitledBorder(res.getString("sphere")));
        
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        transparencyLabel.setText(res.getString("transparency"));
        centerLabel.setText(res.getString("center"));
        pointLabel.setText(res.getString("point"));
        areaLabel.setText(res.getString("area"));
        volumeLabel.setText(res.getString("volume"));
        radiusLabel.setText(res.getString("radius"));
        maxCircleCheckBox.setText(res.getString("maxcircle"));
        axonasSymmetriasCheckBox.setText(res.getString("diameter"));
        textureLabel.setText(res.getString("texture"));
        meters1.setText(res.getString("meters"));
        meters2.setText(res.getString("meters"));
        cubicMeters1.setText(res.getString("cubMeters"));
        sqrMeters1.setText(res.getString("sqrMeters"));
    }

    /**
     * Naming rule: with counter at 3, an empty field or the default name ending in 3 gives a
     * sphere with that default name and moves counter to 4, while a typed name such as Ball is
     * kept and counter stays 3.
     */
    public void createSphere() {
        
        if ("".equals( nameOfSphere())) {
            name=res.getString("sphere")+counter;
            counter++;
        }
        else
          if (nameOfSphere().equals(res.getString("sphere")+counter)) {
            name=nameOfSphere();
             counter++;
          }
          else
              name=nameOfSphere();
        
        // Float.parseFloat throws NumberFormatException on non-numeric text and nothing here
        // catches it, so callers are expected to run valuesAreValid before this.
        sphere=new Sphere(name,new Vector3f(x1OfSphere(),
                y1OfSphere(),
                z1OfSphere()),radiusOfSphere());
        
        // Percent transparency becomes alpha as 1 minus t/100, so 0 gives 1.0, 25 gives 0.75 and
        // 100 gives 0.0; a parse failure is only printed, and the sphere keeps the alpha it
        // already has.
        try {
            sphere.setAlpha(1.0f-Float.parseFloat(
                    transparencyField.getText())/100.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    // addSolid throws DuplicateNameException when the scene already holds that name; the selection
    // and unique=true are reached only if the add succeeds.
    try {
         sphere.setTextureName(TextureTranslation.getTexture(
           textureComboBox.getModel().getSelectedItem().toString()));
         SCENE.getScene().addSolid(sphere);
          setGeometryProperties();
          SCENE.getScene().setSelectedSolid(sphere);
          unique=true;
    } 
    catch (Scene.DuplicateNameException ex) {
          // On a duplicate name the sphere is dropped, so the texture listener and the verifiers
          // stop changing it, and nameIsUnique reports false.
          sphere=null;
          unique=false;
          // invokeLater shows the dialog after the current event finishes, so createSphere returns
          // first and its caller can check nameIsUnique.
          SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void  run() {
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
     * Reports the outcome of the most recent createSphere call; it is false before any call.
     */
    protected boolean nameIsUnique() {
        return unique;
    }
    
     
    private void setGeometryProperties() {
    }
    
    
        
   /**
    * Raw text of the name field; createSphere treats the empty string as a request for the default
    * name.
    */
   private String nameOfSphere() {
       return nameField.getText();
   }
   
   /**
    * Each coordinate helper parses its field with Float.parseFloat and throws
    * NumberFormatException on text such as "abc" or "".
    */
   private float x1OfSphere() {
       return Float.parseFloat(x1Field.getText()); 
   }  
   
   private float y1OfSphere() {
       return Float.parseFloat(y1Field.getText()); 
   }  
   
   private float z1OfSphere() {
       return Float.parseFloat(z1Field.getText()); 
   }  
   

   private float radiusOfSphere() {
       return Float.parseFloat(radiusField.getText()); 
   }  
    
   
    
  
    /**
     * Binds the panel to the given sphere and shows its values; it is also called after each
     * verified edit to reformat the fields and refresh the derived outputs.
     */
    public void setProperties(Sphere sphere) {
        
      
         this.sphere=sphere;
        
        // The decimal separator is forced to '.' whatever the locale, so the text reads back with
        // Float.parseFloat; one minimum integer digit makes 0.5 show as 0.500, where the bare
        // pattern would print .500.
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols=new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);
       
        
        
        
        // Failures while reading alpha or the texture name are only printed, and the geometry
        // fields below are still filled.
        try {
            float alpha=sphere.getAlpha();
            // Inverse of the mapping in createSphere, rounded to the nearest whole number. Alpha
            // 0.333 gives 33.3, which is rounded to 33 and shown as 67.
            int intAlpha=100-Math.round(alpha*100);
        transparencyField.setText(Integer.toString(intAlpha));
        String textureName=TextureTranslation.getTextureName(sphere.getTextureName());
        // this.sphere is already set above, so any action event this selection fires gives the
        // same texture back to this sphere.
        textureComboBox.setSelectedItem(textureName);
    } catch (Exception e) {
        e.printStackTrace();
    }
       
         nameField.setText(sphere.getName());
        x1Field.setText(df.format(sphere.getCenter().getX()));
        y1Field.setText(df.format(sphere.getCenter().getY()));
        z1Field.setText(df.format(sphere.getCenter().getZ()));
        radiusField.setText(df.format(sphere.getRadius()));
        // Area and volume come from the Sphere itself; this panel only formats them to three
        // decimals.
        areaField.setText(df.format(sphere.getArea()));
        volumeField.setText(df.format(sphere.getVolume()));
        // The read-only radius output repeats the radius, formatted the same way as the editable
        // field.
        activeRadiusField.setText(df.format(sphere.getRadius()));
        // Once a sphere is bound the name is locked, so its scene name cannot be changed through
        // this panel.
        nameField.setEditable(false);
        this.sphere=sphere;
        
       

      };
      
      /**
       * Writes centre and radius from the fields into the bound sphere, then has the scene
       * recompute the selection bound so it matches the new position and size; name, texture and
       * transparency are not touched here.
       */
      private void updateValues() {
      
      if (sphere!= null) {
        // Parses without catching, so bad text throws; the callers shown reach this only after
        // their own validation succeeded.
        sphere.setCenter(new Vector3f(Float.parseFloat(x1Field.getText()), 
             Float.parseFloat(y1Field.getText()), 
             Float.parseFloat(z1Field.getText())));
        sphere.setRadius(Float.parseFloat(radiusField.getText()));
        SCENE.getScene().updateSelectionBound();
        
      }
      }
      
  /**
   * Checks X, Y, Z and radius in that order; the first bad field gets an error dialog, focus and a
   * full selection, and no later field is checked. Example: X = 1 and Y = a show the Y error,
   * leave Z and radius unparsed and return false. Transparency is not checked here.
   */
  public  boolean valuesAreValid() {
       flag=true;
       boolean ind=true;
      
      
      try {
           Float.parseFloat(x1Field.getText());
           flag=true;
           ind=true;
       }
       catch(Exception e) {
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
          
           flag=false;
           x1Field.requestFocus();
           x1Field.selectAll();
           ind=false;
         
       }
       
       // Each later check is guarded by flag, so after a failure the remaining fields are skipped
       // and ind stays false.
       if (flag) 
       try {
           Float.parseFloat(y1Field.getText());
           flag=true;
           ind=true;
       }
       catch(Exception e) {
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
          flag=false;
          y1Field.requestFocus();
           y1Field.selectAll();
           ind=false;
       }
       
       if (flag) 
       try {
           Float.parseFloat(z1Field.getText());
           
           flag=true;
           ind=true;
       }
       catch(Exception e) {
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
           flag=false;
           z1Field.requestFocus();
           z1Field.selectAll();
           ind=false;
       }
       
       if (flag) 
       try {
           Float.parseFloat(radiusField.getText());
           flag=true;
       }
       catch(Exception e) {
           JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXPoint"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
           flag=false;
           radiusField.requestFocus();
           radiusField.selectAll();
           ind=false;
       }
       
       if (flag) 
       try {
           
           flag=true;
           ind=true;
       }
       catch(Exception e) {
           JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYPoint"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
           
           flag=false;
           ind=false;
       }
       
       if (flag) 
       try {
          
           flag=true;
           ind=true;
       }
       catch(Exception e) {
           JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZPoint"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
           
           flag=false;
           ind=false;
       }
   return ind;
   }
  
  private  DecimalFormat decimalFormat;
  /**
   * Built in setProperties and null before its first call; only setProperties uses it.
   */
  private  DecimalFormat df;
  /**
   * Set by createSphere and read through nameIsUnique.
   */
  private  boolean unique=false;
  private boolean ind=true;
  
  
  private Object[] optionsYesNoCancel;
  
  private Object[] optionsOkCancel;
  private Object[] optionsOk;
  private Object[] optionsYesNo;
  private javax.swing.JTextField activeRadiusField;
    private javax.swing.JTextField areaField;
    private javax.swing.JLabel areaLabel;
    private javax.swing.JCheckBox axonasSymmetriasCheckBox;
    private javax.swing.JLabel centerLabel;
    private javax.swing.JLabel cubicMeters1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JCheckBox maxCircleCheckBox;
    private javax.swing.JLabel meters1;
    private javax.swing.JLabel meters2;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel optionsLabel;
    private javax.swing.JLabel pointLabel;
    private javax.swing.JTextField radiusField;
    private javax.swing.JLabel radiusLabel;
    private javax.swing.JLabel sqrMeters1;
    private javax.swing.JComboBox textureComboBox;
    private javax.swing.JLabel textureLabel;
    private javax.swing.JTextField transparencyField;
    private javax.swing.JLabel transparencyLabel;
    private javax.swing.JTextField volumeField;
    private javax.swing.JLabel volumeLabel;
    private javax.swing.JTextField x1Field;
    private javax.swing.JTextField y1Field;
    private javax.swing.JTextField z1Field;
    // End of variables declaration//GEN-END:variables
    
    private ResourceBundle res;
    private PropertyEditorPanel panel;
     /**
      * The bound sphere shared by the texture listener, both verifiers, the name field handler and
      * updateValues, which all do nothing to it while it is null.
      */
     private Sphere sphere;
     private Scene scene;
    
     
   
     private static boolean fl=true; 
    private Font font;
    /**
     * Accepts only whole numbers from 0 to 100; text such as 12.5 shows the integer error, and 150
     * shows the range error. Returning false keeps focus in the field. A valid value with a bound
     * sphere is applied at once as alpha, so 40 gives 0.6.
     */
    InputVerifier transparencyVerifier = new InputVerifier() {

        @Override
        public boolean verify(final JComponent input) {
            boolean value = true;
            
            try {
                int transparency = Integer.parseInt(
                        transparencyField.getText());

                // The bounds are inclusive: 0 and 100 pass, while -1 and 101 fail.
                if (transparency < 0 || transparency > 100) {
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
            // The second parse is reached only when value is still true, meaning the first parse
            // succeeded and the value is in range.
            if (value && sphere !=null) {
                int trans=Integer.parseInt(transparencyField.getText());
                float transFloat=1.0f-trans/100.0f;
                sphere.setAlpha(transFloat);
            }
            return value;
        }
    };
    
    /**
     * Accepts any text Float.parseFloat can parse; on failure it shows the message for whichever
     * of the four fields this is, then focuses and selects the field. On success with a bound
     * sphere it pushes all four values into the sphere and reloads the panel, so leaving one field
     * reformats them all; for example, a radius typed as 2 shows as 2.000 and area and volume
     * refresh.
     */
    InputVerifier fieldVerifier = new InputVerifier() {

        @Override
        public boolean verify(final JComponent input) {
          JTextField field=(JTextField)input;    
          boolean value=true;
          
          try {
              Float.parseFloat(field.getText());
              value=true;
          } catch (Exception e) {
              
              if (field==x1Field)
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
          if (field==y1Field)
               JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorYCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
      if (field==z1Field)
            JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorZCenter"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
            if (field==radiusField)
               JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
                            res.getString("errorXPoint"),
                            res.getString("message"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            null, optionsOk, optionsOk[0]);
              // These steps run for every failing field, not only the one whose message condition
              // matched above.
              field.requestFocus();
              field.selectAll();
              value=false;
          }
          // setProperties must follow updateValues so the outputs show the sphere's recomputed
          // area and volume, not the values from before the edit.
          if (value && sphere !=null) {
              updateValues();
              setProperties(sphere);
          }
          
          return value;
             
        }
        
    };
}
