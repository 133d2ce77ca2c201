/*
 * Builds a Swing form for a regular prism's side count, center, two radii, height, transparency
 * and texture, and links those fields to a RegularPrism held in the shared SCENE.
 * createRegularPrism reads the fields, builds a prism, adds it to the scene and selects it.
 * setProperties binds an existing prism and writes its values back into the fields as
 * three-decimal text. After that, each field's InputVerifier checks its own text when focus leaves
 * it and, if a prism is bound, pushes every field into the prism through updateValues and then
 * refreshes the form through setProperties. The default-name counter and the validation flag are
 * static, so every instance of the panel shares them.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.RegularPrism;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 * A panel to create regularprisms.
 */
public class CanonicalPrismaticPanel extends JPanel {
    
    /** Creates new form CanonicalPrismaticPanel */
    public CanonicalPrismaticPanel() {
        // initComponents must run first because every later step uses the components it creates.
        // The three verifier fields are instance initializers, so they already exist when
        // initComponents attaches them to the text fields.
        initComponents();
        // setLanguage assigns res, and the lines below call res.getString, so this call must come
        // before them.
        setLanguage();
        initTraversalPolicy();
        
        
        // These arrays are the localized button labels for JOptionPane; the dialogs in this class
        // pass optionsOk, a single OK button.
        optionsYesNoCancel = new Object[] {res.getString("yes"), res.getString("no"), res.getString("cancel")};
        optionsOkCancel = new Object[] {res.getString("OK"), res.getString("cancel")};
        optionsOk = new Object[] {res.getString("OK")};
        optionsYesNo = new Object[] {res.getString("yes"), res.getString("no")};
        
        // The default name is the localized base plus the shared counter, so with counter 3 it
        // ends in "3". createRegularPrism compares the field against exactly this text to decide
        // whether to advance the counter.
        nameField.setText(res.getString("canonicalprismatic")+counter);
        // createAdvancedUI runs after initComponents so its white backgrounds replace the grey set
        // there. Its setBorder call also replaces the titled border that setLanguage put on this
        // panel.
        createAdvancedUI();
        
        // The real texture list replaces the placeholder items from initComponents, and the
        // listener that maps a selection to a TextureType is attached here.
        createComboBoxModel();

        // These check boxes and the side-area row stay in the layout and the focus policy but are
        // not shown.
        heightCheckBox.setVisible(false);
        diagonalCheckBox.setVisible(false);
        sideareaLabel.setVisible(false);
        sideareaField.setVisible(false);
        sqrMeters2.setVisible(false);
        // "0" replaces the "255" set in initComponents. Under the percentage mapping in
        // createRegularPrism, 0 gives alpha 1.
        transparencyField.setText("0");
    }

    private void createAdvancedUI() {

     
        // A 2-pixel rounded line border in a light blue-grey color.
        this.setBorder(new LineBorder(new Color(159,182,205), 2, true));
        this.setBackground(Color.WHITE);
        this.jPanel1.setBackground(Color.WHITE);
        this.jPanel2.setBackground(Color.WHITE);
        this.jPanel3.setBackground(Color.WHITE);
        this.heightCheckBox.setBackground(Color.WHITE);
        this.diagonalCheckBox.setBackground(Color.WHITE);
        this.nameField.setBackground(Color.WHITE);

    }
 
    private void createComboBoxModel() {
		// The combo box shows display names; TextureTranslation converts between those names and
		// TextureType values in both directions.
		String[] textureNames = TextureTranslation.getTextureNames();
		textureComboBox.setModel(new DefaultComboBoxModel(textureNames));

		// When no prism is bound, which includes after a duplicate-name failure, a selection only
		// changes the combo box. createRegularPrism reads the selected item later when it builds
		// the prism.
		textureComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox comboBox = (JComboBox) e.getSource();
				Object texture = comboBox.getSelectedItem();
				String textureName = texture.toString();
				TextureType textureType = TextureTranslation.getTexture(textureName);
				if (regularprism != null) {
					regularprism.setTextureName(textureType);
				}
			}
		});

                
	}


private void initTraversalPolicy(){
    // As a focus cycle root, this panel uses its own traversal policy below, and focus wraps
    // around inside it instead of leaving the panel.
    setFocusCycleRoot(true);

    // Starts from the current forward keys so the usual ones, such as Tab, still move focus after
    // Enter is added.
    Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    HashSet<AWTKeyStroke> fwdTraversalKeySet = new HashSet<AWTKeyStroke> (currFwdTraversalKeySet);
    if (currFwdTraversalKeySet == null)
        fwdTraversalKeySet = new HashSet<AWTKeyStroke>();
    else
        fwdTraversalKeySet = new HashSet<AWTKeyStroke>(currFwdTraversalKeySet);

    // <CR> (VK_ENTER) is used to move focus forwards
    AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
    fwdTraversalKeySet.add(keyStroke);
    // From here on, Enter in any field of the panel moves focus forward and does not stay as a
    // keystroke in the field.
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);
    
    // Forward order is transparency, n, x, y, z, radius1, radius2, height, heightCheckBox,
    // diagonalCheckBox, then back to transparency. The name field and the texture combo box are
    // not in this cycle, so the policy gives null for them.
    setFocusTraversalPolicy(new FocusTraversalPolicy(){

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
        // Each branch maps one component to its successor; the final else covers components
        // outside the cycle.
        if (aComponent == transparencyField) {
            return nField;
        }
        else if (aComponent == nField) {
            return xField;
        }
        else if (aComponent == xField) {
            return yField;
        }
        else if (aComponent == yField) {
            return zField;
        }
        else if (aComponent == zField) {
            return radius1Field;
        }
        else if (aComponent == radius1Field) {
            return radius2Field;
        }
        else if (aComponent == radius2Field) {
            return heightField;
        }
        else if (aComponent == heightField) {
            return heightCheckBox;
        }
        else if (aComponent == heightCheckBox) {
            return diagonalCheckBox;
        }
        else if (aComponent == diagonalCheckBox) {
            return transparencyField;
        }
        else
            return null;
    }

    // Backward steps mirror the forward cycle, skipping the hidden check boxes; components outside
    // the list get null.
    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
        if (aComponent == nField) {
            return transparencyField;
        }
        else if (aComponent == xField) {
            return nField;
        }
        else if (aComponent == yField) {
            return xField;
        }
        else if (aComponent == zField) {
            return yField;
        }
        else if (aComponent == radius1Field) {
            return zField;
        }
        else if (aComponent == radius2Field) {
            return radius1Field;
        }
        else if (aComponent == heightField) {
            return radius2Field;
        }
        else if (aComponent == heightCheckBox) {
            return heightField;
        }
        else if (aComponent == diagonalCheckBox) {
            return heightCheckBox;
        }
        else if (aComponent == transparencyField) {
            return heightField;
        }
        else
            return null;

    }

    @Override
    public Component getDefaultComponent(Container aContainer) {
        // Both the default and the first component are transparencyField, so focus entering the
        // cycle lands on that field.
        return transparencyField;
    }

    @Override
    public Component getFirstComponent(Container aContainer) {
        return transparencyField;
    }

    @Override
    public Component getLastComponent(Container aContainer) {
        // The last component is the end of the forward chain; getComponentAfter wraps from it back
        // to transparencyField.
        return diagonalCheckBox;
    }
   });
    
}
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        optionsLabel = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        transparencyLabel = new javax.swing.JLabel();
        transparencyField = new javax.swing.JTextField();
        // The transparency field uses its own verifier, which accepts only integers.
        transparencyField.setInputVerifier(transparencyVerifier);
        textureLabel = new javax.swing.JLabel();
        textureComboBox = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        yField = new javax.swing.JTextField();
        // The center, radius and height fields share fieldVerifier, which accepts any text that
        // Float.parseFloat can read.
        yField.setInputVerifier(fieldVerifier);
        jLabel3 = new javax.swing.JLabel();
        heightField = new javax.swing.JTextField();
        heightField.setInputVerifier(fieldVerifier);
        zField = new javax.swing.JTextField();
        zField.setInputVerifier(fieldVerifier);
        radius1Field = new javax.swing.JTextField();
        radius1Field.setInputVerifier(fieldVerifier);
        radius2Field = new javax.swing.JTextField();
        radius2Field.setInputVerifier(fieldVerifier);
        jLabel1 = new javax.swing.JLabel();
        nField = new javax.swing.JTextField();
        // The side-count field uses numVerifier, which requires an integer of at least 3.
        nField.setInputVerifier(numVerifier);
        xField = new javax.swing.JTextField();
        xField.setInputVerifier(fieldVerifier);
        volumeLabel = new javax.swing.JLabel();
        sideareaLabel = new javax.swing.JLabel();
        allareaLabel = new javax.swing.JLabel();
        heightLabel = new javax.swing.JLabel();
        sideareaField = new javax.swing.JTextField();
        allareaField = new javax.swing.JTextField();
        volumeField = new javax.swing.JTextField();
        radius2Label = new javax.swing.JLabel();
        radius1Label = new javax.swing.JLabel();
        centerLabel = new javax.swing.JLabel();
        nLabel = new javax.swing.JLabel();
        meters1 = new javax.swing.JLabel();
        meters2 = new javax.swing.JLabel();
        meters3 = new javax.swing.JLabel();
        cubicMeters1 = new javax.swing.JLabel();
        sqrMeters1 = new javax.swing.JLabel();
        sqrMeters2 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        heightCheckBox = new javax.swing.JCheckBox();
        diagonalCheckBox = new javax.swing.JCheckBox();

        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        // This hard-coded label text, like the other literal captions below, is overwritten with
        // localized text by setLanguage.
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

        // This initial value is overwritten by the constructor.
        transparencyField.setText("255");

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        textureLabel.setText("Υφή");

        // These placeholder items are replaced by createComboBoxModel.
        textureComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, nameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, textureLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, transparencyLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(textureComboBox, 0, 345, Short.MAX_VALUE)
                    .add(nameField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                    .add(transparencyField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(nameLabel)
                    .add(nameField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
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

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        // Together with the nearby setText calls, the starting prism is 5 sides, centered at
        // 0,0,0, with both radii 1 and height 5.
        yField.setText("0");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        heightField.setText("5");

        zField.setText("0");

        radius1Field.setText("1");

        radius2Field.setText("1");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        nField.setText("5");

        xField.setText("0");

        volumeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        volumeLabel.setText("Όγκος");

        sideareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        sideareaLabel.setText("Εμβαδον παράπλευρης επιφ.");

        allareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        allareaLabel.setText("Εμβαδόν ολικής επιφάνειας");

        heightLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightLabel.setText("Ύψος");

        // The result fields are read-only; setProperties fills them from the bound prism.
        sideareaField.setEditable(false);

        allareaField.setEditable(false);

        volumeField.setEditable(false);

        radius2Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        radius2Label.setText("Ακτίνα πάνω βάσης");

        radius1Label.setFont(new java.awt.Font("Tahoma", 1, 11));
        radius1Label.setText("Ακτίνα κάτω βάσης");

        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        centerLabel.setText("Κέντρο");

        nLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        nLabel.setText("Πλήθος πλευρών");

        // The unit labels are filled from this bundle here, and setLanguage writes the same keys
        // again from res.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/gui/Resources");
        meters1.setText(bundle.getString("meters"));

        meters2.setText(bundle.getString("meters"));

        meters3.setText(bundle.getString("meters"));

        cubicMeters1.setText(bundle.getString("cubMeters"));

        sqrMeters1.setText(bundle.getString("sqrMeters"));

        sqrMeters2.setText(bundle.getString("sqrMeters"));

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(nLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(nField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(95, 95, 95)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jLabel2)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(yField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jLabel3)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(zField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jLabel1)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(xField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))))
                    .add(centerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(allareaLabel)
                            .add(volumeLabel)
                            .add(sideareaLabel))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, sideareaField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, volumeField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, allareaField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
                        .add(4, 4, 4)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(sqrMeters2)
                            .add(cubicMeters1)
                            .add(sqrMeters1))
                        .add(4, 4, 4))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                        .add(112, 112, 112)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(heightField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(meters3))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(radius2Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(meters2))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(radius1Field, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(meters1))))
                    .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, radius1Label, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, radius2Label, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(heightLabel))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(nLabel)
                    .add(nField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(centerLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(xField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(yField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(zField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .add(14, 14, 14)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(radius1Label)
                    .add(radius1Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(meters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(radius2Label)
                    .add(radius2Field, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(meters2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(heightLabel)
                    .add(heightField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(meters3))
                .add(15, 15, 15)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(allareaLabel)
                    .add(allareaField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(sqrMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(volumeLabel)
                    .add(volumeField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cubicMeters1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(sideareaLabel)
                    .add(sideareaField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(sqrMeters2))
                .addContainerGap(23, Short.MAX_VALUE))
        );

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        heightCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightCheckBox.setText("Ύψος ");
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

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(heightCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 103, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(diagonalCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 112, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(314, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(heightCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(diagonalCheckBox)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The top level stacks the options label, then the name/texture/transparency box, then the
        // geometry box, then the check-box box, each at full width.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(optionsLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                    .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Pressing Enter in the name field runs this handler.
     */
    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nameFieldActionPerformed
 
        // valuesAreValid runs first because of the && order, so it can show an error dialog even
        // when no prism is bound. Only with valid values and a bound prism are the fields written
        // into the prism and read back.
        if (valuesAreValid()&&(regularprism!=null))
        {
            
            updateValues();
            setProperties(regularprism);
            
        }


    }//GEN-LAST:event_nameFieldActionPerformed

    private void diagonalCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_diagonalCheckBoxActionPerformed
        
			
		        
    
    }//GEN-LAST:event_diagonalCheckBoxActionPerformed

    private void heightCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_heightCheckBoxActionPerformed
         
			
			
    }//GEN-LAST:event_heightCheckBoxActionPerformed

    private void setLanguage() {
        
        // res is assigned here and nowhere else in this class. Every later getString call depends
        // on this method having run.
        res = MyResources.getResources();
        // This titled border is later replaced by the line border in createAdvancedUI.
        setBorder(BorderFactory.createTitledBorder(res.getString("canonicalprismatic")));
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        nLabel.setText(res.getString("sides"));
        centerLabel.setText(res.getString("position"));
        this.heightLabel.setText(res.getString("height"));
        this.radius1Label.setText(res.getString("radius1"));
        this.radius2Label.setText(res.getString("radius2"));
        this.allareaLabel.setText(res.getString("allarea"));
        this.sideareaLabel.setText(res.getString("sidearea"));
        this.volumeLabel.setText(res.getString("volume"));
        this.diagonalCheckBox.setText(res.getString("diagonal"));
        this.heightCheckBox.setText(res.getString("heightCheckBox"));
        transparencyLabel.setText(res.getString("transparency"));
        textureLabel.setText(res.getString("texture"));


        this.meters1.setText(res.getString("meters"));
        this.meters2.setText(res.getString("meters"));
        this.meters3.setText(res.getString("meters"));
        this.sqrMeters1.setText(res.getString("sqrMeters"));
        this.sqrMeters2.setText(res.getString("sqrMeters"));
        this.cubicMeters1.setText(res.getString("cubMeters"));

      
        

    }

    /**
     * Builds a prism from the fields and adds it to the scene. The parse helpers it calls are not
     * guarded, so a non-numeric field throws NumberFormatException out of this method;
     * valuesAreValid is the check that reports such text first.
     */
    public void createRegularPrism(){
         
       // There are three naming cases. Empty text gets base+counter and the counter advances. Text
       // equal to the current default keeps that name and advances the counter. Any other text is
       // kept and the counter does not change. Example: with counter 2 and the field showing
       // base+"2", the name is base+"2" and counter becomes 3. The field text itself is not
       // updated here.
       if(nameOfRegularprism().equals(""))
        {
            name = res.getString("canonicalprismatic") + counter;
            counter++;
        }
        else if(nameOfRegularprism().equals(res.getString("canonicalprismatic")+counter))
        {
            name = nameOfRegularprism();
            counter++;
        }
        else{
            name = nameOfRegularprism();
        }

        // The constructor receives only the radius from radius1Field. The radius2 value reaches a
        // prism only through updateValues once it is bound.
        regularprism = new RegularPrism(name,nOfRegularprism(), new Vector3f(xOfRegularprism(),yOfRegularprism(),zOfRegularprism()),radius1OfRegularprism(),heightOfRegularprism());

        try
        {
            // The field is read as a percentage, so 25 gives alpha 0.75 and 0 gives 1.0. A parse
            // failure is printed and the prism is still added without this setAlpha call.
            regularprism.setAlpha(1f - Float.parseFloat(transparencyField.getText())/100);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // The texture is set before addSolid. If addSolid throws DuplicateNameException, the
            // geometry step, selection and unique=true are all skipped.
            regularprism.setTextureName(TextureTranslation.getTexture(textureComboBox.getModel().getSelectedItem().toString()));
            SCENE.getScene().addSolid(regularprism);
            this.setGeometryProperties();
            SCENE.getScene().setSelectedSolid(regularprism);
            unique = true;
        }
        catch (Scene.DuplicateNameException ex)
        {
            // On a duplicate name, the solid registered under that name stays. This drops the
            // reference, so later field edits reach no prism, and marks the name as not unique.
			regularprism = null;
			unique = false;

        	// The dialog is posted with invokeLater, so it appears after the current event
        	// finishes. It is built with YES_NO_OPTION, but the only button it offers is OK.
        	SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorforDuplicate"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);


                }
            });
        }

        
    }
    
    /**
     * Reports the result of the last createRegularPrism call; it is false if that method has not
     * run yet.
     */
    boolean nameIsUnique()
    {
    	return unique;
    }


     private void setGeometryProperties() {
    }

      /**
       * Returns the raw field text. An empty result makes createRegularPrism choose the default
       * name.
       */
      private String nameOfRegularprism(){
        return nameField.getText();

    }

    /**
     * Integer.parseInt accepts only whole numbers without surrounding spaces, so "5.0" or " 5"
     * throws NumberFormatException.
     */
    private int nOfRegularprism(){
        return Integer.parseInt(nField.getText());
    }

    /**
     * Float.parseFloat trims whitespace and accepts forms such as "1e3", "NaN" and "Infinity". Bad
     * text throws NumberFormatException to the caller. The same holds for the other float helpers
     * below.
     */
    private float radius1OfRegularprism(){
        return Float.parseFloat(radius1Field.getText());

    }

    private float radius2OfRegularprism(){
        return Float.parseFloat(radius2Field.getText());

    }

    private float heightOfRegularprism(){
        return Float.parseFloat(heightField.getText());

    }

    private float xOfRegularprism(){
        return Float.parseFloat(xField.getText());

    }

    private float yOfRegularprism(){
        return Float.parseFloat(yField.getText());

    }

    private float zOfRegularprism(){
        return Float.parseFloat(zField.getText());
    }


    /**
     * Binds the given prism so later verifier and combo-box events act on it, then fills every
     * field from it. It is also called after each successful edit to replace typed text with the
     * formatted form.
     */
    public void setProperties(RegularPrism regularprism)
    {   
        this.regularprism = regularprism;
        // The "#.000" pattern with at least one integer digit turns 0.5 into "0.500" and 2.25 into
        // "2.250". The decimal separator is forced to '.' whatever the locale, so Float.parseFloat
        // can read the text back.
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);
        
        try
        {
            // Alpha and texture are inside a try so that a failure there is printed and the
            // remaining fields below are still filled.
            float alpha = regularprism.getAlpha();
            // This is the inverse of the alpha mapping in createRegularPrism, so alpha 0.75 shows
            // as 25. The product is rounded: alpha 0.333 gives 33.3, then 33, then 67.
            int intAlpha = 100 - Math.round(alpha * 100);
            transparencyField.setText(Integer.toString(intAlpha));
            // The TextureType is turned back into its display name so the combo box can select the
            // matching entry.
            String textureName = TextureTranslation.getTextureName(regularprism.getTextureName());
            textureComboBox.setSelectedItem(textureName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.nameField.setText(regularprism.getName());
        // Side count is written as a plain integer, not through df, so numVerifier can parse it
        // again.
        this.nField.setText(Integer.toString(regularprism.getNumOfSides()));
        this.xField.setText(df.format(regularprism.getPosition().getX()));
        this.yField.setText(df.format(regularprism.getPosition().getY()));
        this.zField.setText(df.format(regularprism.getPosition().getZ()));
        this.radius1Field.setText(df.format(regularprism.getRadius()));
        this.radius2Field.setText(df.format(regularprism.getRadius2()));
        this.heightField.setText(df.format(regularprism.getHeight()));
        // Once a prism is bound, its name and side count can no longer be edited in this panel.
        this.nameField.setEditable(false);
        this.nField.setEditable(false);

        // For a distorted prism the three result fields are emptied. Otherwise area and volume
        // come from the prism, and sideareaField is left as it was.
        if(!regularprism.isDistortioned()){
            this.allareaField.setText(df.format(regularprism.getArea()));
            this.volumeField.setText(df.format(regularprism.getVolume()));
        }
        else{
            this.allareaField.setText("");
            this.sideareaField.setText("");
            this.volumeField.setText("");
        }
        this.regularprism = regularprism;
        
    }

    boolean isUnfolded(RegularPrism regularprism)
    {
    	
    		return false;
    	
    }
    
    /**
     * Copies name, position, both radii and height from the fields into the bound prism. Side
     * count, alpha and texture are not copied here. Every field is parsed, so non-numeric text in
     * any of them at that moment throws NumberFormatException.
     */
    private void updateValues()
    {
        if(regularprism!=null){
            regularprism.setName(nameField.getText());
            // A new Vector3f is built from the three center fields.
            regularprism.setPosition(new Vector3f(Float.parseFloat(xField.getText()),Float.parseFloat(yField.getText()), Float.parseFloat(zField.getText())));
            regularprism.setRadius(Float.parseFloat(radius1Field.getText()));
            regularprism.setRadius2(Float.parseFloat(radius2Field.getText()));
            regularprism.setHeight(Float.parseFloat(heightField.getText()));
        }
        
    	
    }

    /**
     * Checks the fields in a fixed order: n, x, y, z, radius1, radius2, height. It stops at the
     * first one that fails to parse, shows one dialog, puts focus on that field with its text
     * selected, and returns false. It only parses; it does not check that n is at least 3 or look
     * at transparency. Example: if x holds "abc", the errorX dialog appears, y through height are
     * skipped, and the result is false.
     */
    public boolean valuesAreValid(){
        // flag is static, so it is reset at every call. indicator is the value returned.
        flag = true;
        boolean indicator = true;

        try{
            Integer.parseInt(nField.getText());
            flag = true;
            indicator = true;
        }
        catch(Exception e){
            // flag was set to true at the start of this method, so this branch always shows the
            // dialog when the side count fails to parse.
            if(flag)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorSides"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag= false;
                indicator = false;
                nField.requestFocus();
                nField.selectAll();
            }
        }

        // Each following block runs only if every earlier check passed, so at most one dialog
        // appears per call.
        if(flag){
            try{
            Float.parseFloat(xField.getText());
            flag = true;
            indicator = true;
            }
            catch (Exception e)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorX"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                xField.requestFocus();
                xField.selectAll();
            }
        }

        if(flag){
            try{
                Float.parseFloat(yField.getText());
                flag = true;
                indicator = true;
            }
            catch (Exception e)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorY"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                yField.requestFocus();
                yField.selectAll();
            }
        }

        if(flag){
            try{
            Float.parseFloat(zField.getText());
            flag = true;
            indicator = true;
            }
            catch (Exception e)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorZ"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                zField.requestFocus();
                zField.selectAll();
            }
        }

        if(flag){
            try{
            Float.parseFloat(radius1Field.getText());
            flag = true;
            indicator = true;
            }
            catch (Exception e)
            {
                // Both radius fields share the errorRadius message.
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                radius1Field.requestFocus();
                radius1Field.selectAll();
            }
        }

        if(flag){
            try{
            Float.parseFloat(radius2Field.getText());
            flag = true;
            indicator = true;
            }
            catch (Exception e)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                radius2Field.requestFocus();
                radius2Field.selectAll();
            }
        }

        if(flag){
            try{
            Float.parseFloat(heightField.getText());
            flag = true;
            indicator = true;
            }
            catch (Exception e)
            {
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorHeight"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                flag = false;
                indicator = false;
                heightField.requestFocus();
                heightField.selectAll();
            }
        }


        return indicator;

    }

    /**
     * Builds a jME color from fixed green, giving (0, 1, 0, a), with alpha read from the
     * transparency field on a 0–255 scale. Example: 51 gives a = 0.2.
     */
    private ColorRGBA colorAndTransparency() {

        Color color = Color.GREEN;
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();

        // Convert to JMonkey's format...
        float r = red/255.0f;
        float g = green/255.0f;
        float b = blue/255.0f;
        float trans = Float.parseFloat(transparencyField.getText());
        float a = trans/255.0f;
        
        return new ColorRGBA(r, g, b, a);
    }


    /**
     * On focus loss, accepts an integer from 0 to 255 and otherwise shows one of two dialogs and
     * returns false, which keeps focus in the field. It reads transparencyField directly instead
     * of its input argument.
     */
    InputVerifier transparencyVerifier = new InputVerifier(){

        public boolean verify(JComponent input) {

            boolean value = true;

            try{

                int transparency = Integer.parseInt(transparencyField.getText());
                if(transparency<0 || transparency > 255)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorTransparencyValue"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                    transparencyField.requestFocus();
                    transparencyField.selectAll();
                    value= false;
                }
            }
            catch (Exception e){
                JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorTransparencyInt"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                transparencyField.requestFocus();
                transparencyField.selectAll();
                value = false;

            }
            // With a bound prism, the accepted value is applied as a percentage like in
            // createRegularPrism, so 40 gives alpha 0.6.
            if (value && regularprism!=null) {
                int trans = Integer.parseInt(transparencyField.getText());
                float transFloat = 1f - ((float)trans)/100;	

                regularprism.setAlpha(transFloat);
            }

           
            return value;
        }
    };

   /**
    * Accepts an integer of at least 3. Example: "2" shows errorMinSides, "abc" shows errorSides,
    * and "4" passes. Returning false keeps focus in the field.
    */
   InputVerifier numVerifier = new InputVerifier(){

        public boolean verify(JComponent input) {

            JTextField field = (JTextField) input;
            boolean value = true;

            try{
               int n = Integer.parseInt(field.getText());


                if(n<3){
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorMinSides"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                    value = false;
                    // The field is refocused only when it is nField, the only field this verifier
                    // is attached to.
                    if(field == nField)
                    {
                        
                        field.requestFocus();
                        field.selectAll();
						
                    }
                   

                 
                }
                else
                {
                    value= true;
                }
            }
            catch (Exception e){

                if(field == nField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorSides"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                
                field.requestFocus();
                field.selectAll();
				value = false;

            }

            
            // After a valid entry with a bound prism, all fields are written into the prism and
            // then read back so the form shows the prism's values.
            if (value && regularprism!=null) {

                updateValues();
                setProperties(regularprism);
            }

            return value;
        }
    };

    /**
     * Accepts any text Float.parseFloat can read, including "NaN" and "1e3". The error message is
     * picked by checking which field the input is, and focus stays in that field.
     */
    InputVerifier fieldVerifier = new InputVerifier(){

        public boolean verify(JComponent input) {

            JTextField field = (JTextField) input;
            boolean value = true;

            try{
                Float.parseFloat(field.getText());
                value = true;
            }
            catch (Exception e){

                // This verifier is not attached to nField in initComponents, so this branch is
                // reached only if it is attached there elsewhere.
                if(field == nField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorSides"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == radius1Field)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == xField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorX"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == yField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorY"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == zField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorZ"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == radius2Field)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorRadius"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }
                if(field == heightField)
                {
                    JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res.getString("errorHeight"), res.getString("message"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,optionsOk,optionsOk[ 0 ]);
                }

                // Selecting the text lets the user type straight over the bad value.
                field.requestFocus();
                field.selectAll();
				value = false;

            }

            
            // After a valid edit with a bound prism, all fields go into the prism and are
            // rewritten in formatted form, so typing "2" into radius1Field turns into "2.000".
            if (value && regularprism!=null) {

                updateValues();
                setProperties(regularprism);
            }

            return value;
        }
    };

    
    /**
     * Localized strings, assigned in setLanguage and used for all labels and dialogs.
     */
    private ResourceBundle res;	
    /**
     * The prism this panel edits. It is null until createRegularPrism or setProperties sets it,
     * and it is reset to null after a duplicate-name failure.
     */
    private RegularPrism regularprism;
    
    private Scene scene;
    
    /**
     * Static, so all instances of this panel share one sequence of default names. It starts at 1
     * and advances only in createRegularPrism.
     */
    private static int counter = 1;
    /**
     * Static state used by valuesAreValid to skip later checks after the first failure in one
     * call.
     */
    private static boolean flag = true;
    private String name;
    private PropertyEditorPanel panel;
    /**
     * Created anew in each setProperties call and used to write the decimal fields.
     */
    private DecimalFormat df;
    private boolean distFlag = false;
    /**
     * Set by createRegularPrism and read through nameIsUnique.
     */
    private boolean unique = false;
   
    private boolean unfoldFlag;
    private Object[] optionsYesNoCancel;
    private Object[] optionsOkCancel;
    /**
     * The single localized OK label used by every dialog in this class.
     */
    private Object[] optionsOk;
    private Object[] optionsYesNo;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField allareaField;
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
    private javax.swing.JLabel meters1;
    private javax.swing.JLabel meters2;
    private javax.swing.JLabel meters3;
    public javax.swing.JTextField nField;
    private javax.swing.JLabel nLabel;
    public javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel optionsLabel;
    public javax.swing.JTextField radius1Field;
    private javax.swing.JLabel radius1Label;
    public javax.swing.JTextField radius2Field;
    private javax.swing.JLabel radius2Label;
    public javax.swing.JTextField sideareaField;
    private javax.swing.JLabel sideareaLabel;
    private javax.swing.JLabel sqrMeters1;
    private javax.swing.JLabel sqrMeters2;
    private javax.swing.JComboBox textureComboBox;
    private javax.swing.JLabel textureLabel;
    private javax.swing.JTextField transparencyField;
    private javax.swing.JLabel transparencyLabel;
    public javax.swing.JTextField volumeField;
    private javax.swing.JLabel volumeLabel;
    private javax.swing.JTextField xField;
    private javax.swing.JTextField yField;
    private javax.swing.JTextField zField;
    // End of variables declaration//GEN-END:variables


}
