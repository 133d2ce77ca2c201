/*
 * Swing panel that builds a Cone from typed values, adds it to the shared SCENE, and afterwards
 * shows and edits any cone passed to setProperties. The constructor creates the widgets, loads the
 * resource texts that every label and dialog reads, and sets up a Tab and Enter cycle over the
 * numeric fields. Changes reach the cone through the texture listener, the transparency verifier,
 * the shared field verifier and Enter in the name field; the last two write all fields with
 * updateValues and then read them back through setProperties. None of these paths touches a cone
 * while none is set, and a static counter shared by all instances numbers the suggested names.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Cone;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;

/**
 * This Class is used for creation, modification and visualization of cone's properties
 *
 */
public class ConePanel extends javax.swing.JPanel {

    /**
     * Builds the panel with default values and a suggested name. No cone exists until
     * createCone or setProperties supplies one.
     */
    public ConePanel() {
        super();
        // initComponents must run first, since setLanguage writes texts into the labels it
        // creates; setLanguage in turn loads res, which the option array and the suggested name
        // below both read.
        initComponents();
        setLanguage();
        initTraversalPolicy();
        // This single OK entry is the option list for every dialog the panel opens, so each dialog
        // shows one button instead of the yes and no buttons its option type would give.
        optionsOk = new Object[]{
            res.getString("OK")
        };

        //set name
        nameField.setText(res.getString("cone") + counter);
        // Showing the suggested name does not advance the counter; only createCone does. The combo
        // box gets its model and listener only now, because initComponents created it empty.
        createComboBoxModel();
        // This replaces the titled border that setLanguage installed just before, and the white
        // backgrounds below replace the grey ones set in initComponents.
        setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        setBackground(Color.WHITE);
        jPanel1.setBackground(Color.WHITE);
        jPanel3.setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);
        // A transparency of 0 gives alpha 1.0 when createCone runs.
        transparencyField.setText("0");
    }

    /**
     * The box lists the display names from TextureTranslation; the listener maps the chosen name
     * back to a TextureType and applies it at once to the current cone.
     */
    private void createComboBoxModel() {

        String[] textureNames = TextureTranslation.getTextureNames();
        textureComboBox.setModel(new DefaultComboBoxModel(textureNames));
        textureComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                JComboBox comboBox = (JComboBox) e.getSource();
                Object texture = comboBox.getSelectedItem();
                String textureName = texture.toString();
                TextureType textureType = TextureTranslation.getTexture(textureName);
                // Before any cone is set, or after a duplicate name cleared it, the choice stays
                // only in the box, and createCone reads it from there when it builds the solid.
                if (cone != null) {
                    cone.setTextureName(textureType);
                }
            }
        });
    }

    /**
     * Makes the panel its own focus cycle, so Tab and Enter go round transparency, x, y, z, radius
     * and height and back to transparency without leaving the panel.
     */
    private void initTraversalPolicy() {
        setFocusCycleRoot(true);
        // Enter moves to the next field as Tab does.
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // The set returned by getFocusTraversalKeys cannot be modified, so a copy is extended with
        // Enter and installed in its place.
        Set fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
        fwdTraversalKeySet.add(keyStroke);
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);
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
                    return radiusField;
                } else if (aComponent == radiusField) {
                    return heightField;
                } else if (aComponent == heightField) {
                    return transparencyField;
                } else {
                    // Any component outside the cycle, such as the name field or the texture box,
                    // gets null as its successor.
                    return null;
                }
            }

            @Override
            public Component getComponentBefore(Container aContainer, Component aComponent) {
                // The reverse order mirrors getComponentAfter, so Shift+Tab from x wraps round to
                // transparency.
                if (aComponent == xField) {
                    return transparencyField;
                } else if (aComponent == yField) {
                    return xField;
                } else if (aComponent == zField) {
                    return yField;
                } else if (aComponent == radiusField) {
                    return zField;
                } else if (aComponent == heightField) {
                    return radiusField;
                } else if (aComponent == transparencyField) {
                    return heightField;
                } else {
                    return null;
                }
            }

            @Override
            public Component getDefaultComponent(Container aContainer) {
                // Focus entering the panel lands on transparency, the start of the cycle; height
                // is its end.
                return transparencyField;
            }

            @Override
            public Component getFirstComponent(Container aContainer) {
                return transparencyField;
            }

            @Override
            public Component getLastComponent(Container aContainer) {
                return heightField;
            }
        };
        setFocusTraversalPolicy(policy);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The verifier fields used below are already assigned here, because instance field
        // initializers run before the constructor body calls this method.
        optionsLabel = new JLabel();
        jPanel1 = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        textureComboBox = new JComboBox();
        textureLabel = new JLabel();
        transparencyLabel = new JLabel();
        transparencyField = new JTextField();
        // The verifier runs when focus tries to leave the field, and a false result keeps focus
        // there.
        transparencyField.setInputVerifier(transparencyVerifier);
        jPanel3 = new JPanel();
        volumeLabel = new JLabel();
        allareaLabel = new JLabel();
        allareaField = new JTextField();
        volumeField = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        radiusLabel = new JLabel();
        heightLabel = new JLabel();
        xField = new JTextField();
        // All five numeric fields share one verifier, which picks its error text by comparing the
        // field it receives with each of them.
        xField.setInputVerifier(fieldVerifier);
        yField = new JTextField();
        yField.setInputVerifier(fieldVerifier);
        zField = new JTextField();
        zField.setInputVerifier(fieldVerifier);
        radiusField = new JTextField();
        radiusField.setInputVerifier(fieldVerifier);
        heightField = new JTextField();
        heightField.setInputVerifier(fieldVerifier);
        centerLabel = new JLabel();
        meters1 = new JLabel();
        meters2 = new JLabel();
        cubicMeters1 = new JLabel();
        sqrMeters1 = new JLabel();

        // The label texts are set by setLanguage, which the constructor runs next.
        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // The constructor later replaces this grey with white.
        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Enter in the name field reaches nameFieldActionPerformed, which validates all numeric
        // fields and applies them.
        nameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The labels share one leading column, followed by a fixed 20-pixel gap, and the three
        // inputs stretch from a preferred width of 243.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(transparencyLabel).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, textureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).add(20, 20, 20).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(transparencyField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE).add(textureComboBox, 0, 243, Short.MAX_VALUE).add(nameField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(nameLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(textureComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(textureLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(transparencyLabel).add(transparencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        volumeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        allareaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Area and volume are outputs only; setProperties fills them from the cone.
        allareaField.setEditable(false);

        volumeField.setEditable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        radiusLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        heightLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        xField.setText("0");

        yField.setText("0");

        zField.setText("0");

        // The defaults of the solid: base radius 1, height 5, at the origin.
        radiusField.setText("1");

        heightField.setText("5");

        centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The X, Y and Z labels are indented 60 pixels under the position heading, while radius,
        // height, area and volume form their own rows, each followed by a unit label.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(centerLabel).add(jPanel3Layout.createSequentialGroup().add(60, 60, 60).add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel1).add(jLabel2).add(jLabel3)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(xField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(yField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(zField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE))).add(jPanel3Layout.createSequentialGroup().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(radiusLabel).add(heightLabel).add(allareaLabel).add(volumeLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(radiusField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE).add(heightField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE).add(allareaField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE).add(volumeField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(meters1).add(meters2).add(sqrMeters1).add(cubicMeters1)))).addContainerGap()));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(centerLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(xField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(yField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(zField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(10, 10, 10).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(radiusLabel).add(radiusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters1)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(heightLabel).add(heightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters2)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(allareaLabel).add(allareaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(sqrMeters1)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(volumeLabel).add(volumeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(cubicMeters1)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The options heading sits above the two bordered panels, which stretch to the panel's
        // width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(optionsLabel, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE).add(GroupLayout.TRAILING, jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(optionsLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {
        // Enter in the name field applies all fields to the current cone.
        if (valuesAreValid() && cone != null) {
            // When valuesAreValid returns false, it has already shown a dialog for the first bad
            // field. setProperties then reformats the numbers and recomputes area and volume.
            // Transparency and texture are not applied here, since their own verifier and listener
            // handle them.
            updateValues();
            this.setProperties(cone);
        }
    }

    /**Sets Language*/
    private void setLanguage() {
        // res must be loaded before any other step, because every label, dialog and suggested name
        // reads from it.
        res = MyResources.getResources();
        setBorder(BorderFactory.createTitledBorder(res.getString("cone")));
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        textureLabel.setText(res.getString("texture"));
        transparencyLabel.setText(res.getString("transparency"));
        centerLabel.setText(res.getString("position"));
        radiusLabel.setText(res.getString("radius"));
        heightLabel.setText(res.getString("height"));
        allareaLabel.setText(res.getString("allarea"));
        volumeLabel.setText(res.getString("volume"));
        meters1.setText(res.getString("meters"));
        meters2.setText(res.getString("meters"));
        sqrMeters1.setText(res.getString("sqrMeters"));
        cubicMeters1.setText(res.getString("cubMeters"));
    }

    /**Creates Cone from Properties*/
    public void createCone() {
        // An empty name, or the suggested one, takes the suggestion and advances the shared
        // counter.
        if (nameField.getText().equals("")) {
            // Example: with counter at 3, an empty field yields the suggested text followed by 3,
            // and counter becomes 4.
            name = res.getString("cone") + counter;
            counter++;
        } else if (nameField.getText().equals(res.getString("cone") + counter)) {
            // A name equal to the current suggestion, such as the text ending in 3 while counter
            // is 3, is kept and still moves counter to 4, so the next panel suggests 4. Any other
            // name leaves counter alone.
            name = nameField.getText();
            // The counter advances before the scene is asked, so it moves on even when addSolid
            // later reports a duplicate.
            counter++;
        } else {
            name = nameField.getText();
        }

        //create cone
        cone = new Cone(name, new Vector3f(Float.parseFloat(xField.getText()), Float.parseFloat(yField.getText()), Float.parseFloat(zField.getText())), Float.parseFloat(radiusField.getText()), Float.parseFloat(heightField.getText()));

        // The cone has already been built from the parsed fields above. A non-number in x, y, z,
        // radius or height would have thrown NumberFormatException out of this method before cone
        // was assigned.
        try {
            // Transparency is a percentage: alpha = 1 - t/100.
            cone.setAlpha(1.0f - Float.parseFloat(transparencyField.getText()) / 100.0f);
        } catch (Exception e) {
            // A transparency that does not parse is only printed, and the cone keeps whatever
            // alpha it was built with. A valid 25, for example, gives alpha 0.75.
            e.printStackTrace();
        }
        // Texture is set before addSolid, so the solid enters the scene with it. setSelectedSolid
        // and unique = true run only if addSolid did not throw.
        try {
            cone.setTextureName(TextureTranslation.getTexture(textureComboBox.getSelectedItem().toString()));
            SCENE.getScene().addSolid(cone);
            SCENE.getScene().setSelectedSolid(cone);
            unique = true;

        } catch (Scene.DuplicateNameException ex) {
            // The scene refused the solid and keeps the one that has this name.
            cone = null;
            unique = false;
            // The dialog is queued with invokeLater, so createCone returns at once and
            // nameIsUnique already reports false before the modal dialog opens.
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
     * Reports the outcome of the last createCone call: true when the cone was added to the
     * scene, false after a duplicate name.
     */
    boolean nameIsUnique() {
        return unique;
    }

    /**sets the properties of the cone
     * @param cone Cone.
     */
    public void setProperties(Cone cone) {
        // From here on, the combo box listener, both verifiers and Enter in the name field write
        // their changes into this cone.
        this.cone = cone;
        // At least one integer digit and a '.' separator set regardless of locale give text that
        // Float.parseFloat can read back: 0.5 shows as 0.500 and 12.3456 as 12.346.
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);

        try {
            // This inverts createCone's formula: alpha 0.75 gives round(75.0) = 75, and 100 - 75 =
            // 25 is shown as the transparency.
            int intAlpha = 100 - Math.round(cone.getAlpha() * 100f);
            transparencyField.setText(Integer.toString(intAlpha));
            // setSelectedItem fires the combo box's action event, so the listener runs now and,
            // because this.cone is already set, writes the same texture back to the cone.
            textureComboBox.setSelectedItem(TextureTranslation.getTextureName(cone.getTextureName()));
        } catch (Exception e) {
            // A failure here is only printed; the name and the numeric fields below are filled
            // either way.
            e.printStackTrace();
        }

        nameField.setText(cone.getName());
        xField.setText(df.format(cone.getPosition().getX()));
        yField.setText(df.format(cone.getPosition().getY()));
        zField.setText(df.format(cone.getPosition().getZ()));
        radiusField.setText(df.format(cone.getRadius()));
        heightField.setText(df.format(cone.getHeight()));
        // The name is locked once an existing cone is shown, and updateValues writes back the name
        // as displayed.
        nameField.setEditable(false);
        // Area and volume are read from the cone, so when a verifier calls this method they
        // reflect the values updateValues has just written.
        allareaField.setText(df.format(cone.getArea()));
        volumeField.setText(df.format(cone.getVolume()));
    }

    //update values when change occurs
    private void updateValues() {
        // All five numeric fields are parsed here, and a non-number throws NumberFormatException
        // after setName has already run. Transparency and texture are applied elsewhere, by their
        // verifier and listener.
        if (cone != null) {
            cone.setName(nameField.getText());
            cone.setPosition(new Vector3f(Float.parseFloat(xField.getText()),
                    Float.parseFloat(yField.getText()),
                    Float.parseFloat(zField.getText())));
            cone.setRadius(Float.parseFloat(radiusField.getText()));
            cone.setHeight(Float.parseFloat(heightField.getText()));
        }
    }

    /** Shows the error of the first field that is not a number and puts the focus on it. */
    private boolean fieldIsValid(JTextField field, String errorKey) {
        // Float.parseFloat trims surrounding spaces and also accepts forms such as 1e3 or NaN; an
        // empty field throws and so counts as invalid.
        try {
            Float.parseFloat(field.getText());
            return true;
        } catch (Exception e) {
            JOptionPane.showOptionDialog(
                    MainWindow.getMainWindow(),
                    res.getString(errorKey),
                    res.getString("message"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    optionsOk,
                    optionsOk[0]);
            // Focus returns to the field with its text selected, so typing replaces the rejected
            // value.
            field.requestFocus();
            field.selectAll();
            return false;
        }
    }

    /**checks if are valid properties
     * applied to field components of cone
     */
    public boolean valuesAreValid() {
        // Fields are checked in the order x, y, z, radius, height; only the first bad one
        // gets a dialog.
        return fieldIsValid(xField, "errorX")
                && fieldIsValid(yField, "errorY")
                && fieldIsValid(zField, "errorZ")
                && fieldIsValid(radiusField, "errorRadius")
                && fieldIsValid(heightField, "errorHeight");
    }

    /**
     * Accepts whole numbers from 0 to 255 and, when a cone is set, applies the value at once; 40
     * gives alpha 0.6. Text such as 2.5 fails parseInt and gets the integer error rather than the
     * range error.
     */
    InputVerifier transparencyVerifier = new InputVerifier() {

        public boolean verify(JComponent input) {
            boolean value = true;
            try {
                // It reads transparencyField directly instead of input, since this verifier is
                // attached only to that field.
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
                    // Returning false keeps focus in the field until a value that passes is typed.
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
            if (value && cone != null) {
                // This second parse cannot fail, because value is true only when the first one
                // succeeded.
                int trans = Integer.parseInt(transparencyField.getText());
                cone.setAlpha(1.0f - (float) (trans) / 100.0f);
            }
            return value;
        }
    };
    //field components verifier
    InputVerifier fieldVerifier = new InputVerifier() {

        public boolean verify(JComponent input) {
            // The cast holds because this verifier is installed only on the five numeric text
            // fields.
            JTextField field = (JTextField) input;
            // The height key is the fallback because heightField is the only one of the five not
            // matched below.
            String errorKey = "errorHeight";
            if (field == xField) {
                errorKey = "errorX";
            } else if (field == yField) {
                errorKey = "errorY";
            } else if (field == zField) {
                errorKey = "errorZ";
            } else if (field == radiusField) {
                errorKey = "errorRadius";
            }
            boolean value = fieldIsValid(field, errorKey);
            // Only the field losing focus was checked, but updateValues parses all five.
            if (value && cone != null) {
                // Every field is written to the cone, then read back formatted.
                updateValues();
                // Example: typing 2 into radius and leaving the field shows 2.000, and area and
                // volume are recomputed.
                setProperties(cone);
            }
            return value;
        }
    };
    private ResourceBundle res;
    /**
     * The cone being edited. It is null until createCone succeeds or setProperties supplies one,
     * and it is reset to null when the scene rejects a duplicate name.
     */
    private Cone cone;
    /**
     * Shared by all cone panels: the number used in the next suggested name.
     */
    private static int counter = 1;
    /**
     * Set and read only inside createCone.
     */
    private String name;
    /**
     * Created anew by each setProperties call; null before the first one.
     */
    private DecimalFormat df;
    /**
     * Result of the last createCone; false until one succeeds.
     */
    private boolean unique = false;

    /**
     * Assigned in the constructor once res is loaded; the verifiers read it only when they show a
     * dialog.
     */
    private Object[] optionsOk;
    private JTextField allareaField;
    private JLabel allareaLabel;
    private JLabel centerLabel;
    private JLabel cubicMeters1;
    private JTextField heightField;
    private JLabel heightLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JLabel meters1;
    private JLabel meters2;
    /**
     * Public, so code outside the panel can read or change the name text.
     */
    public JTextField nameField;
    private JLabel nameLabel;
    private JLabel optionsLabel;
    private JTextField radiusField;
    private JLabel radiusLabel;
    private JLabel sqrMeters1;
    private JComboBox textureComboBox;
    private JLabel textureLabel;
    private JTextField transparencyField;
    private JLabel transparencyLabel;
    private JTextField volumeField;
    private JLabel volumeLabel;
    private JTextField xField;
    private JTextField yField;
    private JTextField zField;
}
