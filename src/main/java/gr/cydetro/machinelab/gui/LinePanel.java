/*
 * Swing panel that builds a Line between two typed points, adds it to the shared SCENE, and
 * afterwards shows and edits any line passed to setProperties. The constructor creates the
 * widgets, loads the resource texts used by labels and dialogs, and sets up a Tab and Enter cycle
 * over transparency and the six coordinates. Changes reach the line through the texture listener,
 * the transparency verifier, the shared coordinate verifier and Enter in the name field; the last
 * two rebuild both points with point1 and point2 and then read the line back through
 * setProperties. Each of these paths does nothing while no line is set, and a static counter
 * shared by all instances numbers the suggested names.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Line;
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
 * This Class is used for creation, modification and visualization of line's properties
 *
 */
public class LinePanel extends javax.swing.JPanel {

    /**
     * Builds the panel with default values and a suggested name. No line exists until
     * createLine or setProperties supplies one.
     */
    public LinePanel() {
        super();
        // initComponents must run before setLanguage, which fills the labels it creates;
        // setLanguage loads res, which the option array and the suggested name below depend on.
        initComponents();
        setLanguage();
        initTraversalPolicy();
        // Every dialog in this panel receives this one-entry array as its options, so it shows a
        // single OK button in place of the yes and no pair.
        optionsOk = new Object[]{
            res.getString("OK")
        };

        //set name
        nameField.setText(res.getString("line") + counter);
        // The suggestion shown above leaves the counter unchanged; createLine is what advances it.
        // The model and listener are added here because initComponents left the box empty.
        createComboBoxModel();
        // This rounded line border replaces the titled border setLanguage has just set, and the
        // white backgrounds replace the grey of initComponents.
        setBorder(new LineBorder(new Color(159, 182, 205), 2, true));
        setBackground(Color.WHITE);
        jPanel1.setBackground(Color.WHITE);
        jPanel3.setBackground(Color.WHITE);
        nameField.setBackground(Color.WHITE);
        // Transparency 0 means alpha 1.0 when createLine applies it.
        transparencyField.setText("0");
    }

    /**
     * The box shows TextureTranslation's display names, and the listener turns the selected name
     * back into a TextureType and applies it immediately.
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
                // With no line yet, or after a duplicate name cleared it, the selection waits in
                // the box until createLine reads it.
                if (line != null) {
                    line.setTextureName(textureType);
                }
            }
        });
    }

    /**
     * The panel becomes its own focus cycle, so Tab and Enter move through transparency and point
     * 1 to point 2, then wrap back to transparency without leaving the panel.
     */
    private void initTraversalPolicy() {
        setFocusCycleRoot(true);
        // Enter moves to the next field as Tab does.
        Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // getFocusTraversalKeys returns a set that cannot be modified, so Enter is added to a
        // copy, which is then installed.
        Set fwdTraversalKeySet = new HashSet(currFwdTraversalKeySet);
        AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0);
        fwdTraversalKeySet.add(keyStroke);
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fwdTraversalKeySet);
        FocusTraversalPolicy policy = new FocusTraversalPolicy() {

            @Override
            public Component getComponentAfter(Container aContainer, Component aComponent) {
                if (aComponent == transparencyField) {
                    return x1Field;
                } else if (aComponent == x1Field) {
                    return y1Field;
                } else if (aComponent == y1Field) {
                    return z1Field;
                } else if (aComponent == z1Field) {
                    return x2Field;
                } else if (aComponent == x2Field) {
                    return y2Field;
                } else if (aComponent == y2Field) {
                    return z2Field;
                } else if (aComponent == z2Field) {
                    return transparencyField;
                } else {
                    // Components outside the cycle, such as the name field and the texture box,
                    // get null as their successor.
                    return null;
                }
            }

            @Override
            public Component getComponentBefore(Container aContainer, Component aComponent) {
                // This is the exact reverse of getComponentAfter, so Shift+Tab from x1 wraps round
                // to transparency.
                if (aComponent == x1Field) {
                    return transparencyField;
                } else if (aComponent == y1Field) {
                    return x1Field;
                } else if (aComponent == z1Field) {
                    return y1Field;
                } else if (aComponent == x2Field) {
                    return z1Field;
                } else if (aComponent == y2Field) {
                    return x2Field;
                } else if (aComponent == z2Field) {
                    return y2Field;
                } else if (aComponent == transparencyField) {
                    return z2Field;
                } else {
                    return null;
                }
            }

            @Override
            public Component getDefaultComponent(Container aContainer) {
                // Focus entering the panel starts on transparency, the head of the cycle, and z2
                // is its tail.
                return transparencyField;
            }

            @Override
            public Component getFirstComponent(Container aContainer) {
                return transparencyField;
            }

            @Override
            public Component getLastComponent(Container aContainer) {
                return z2Field;
            }
        };
        setFocusTraversalPolicy(policy);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The verifier fields referenced below are already set, since instance field initializers
        // run before the constructor body calls this method.
        optionsLabel = new JLabel();
        jPanel1 = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        textureComboBox = new JComboBox();
        textureLabel = new JLabel();
        transparencyLabel = new JLabel();
        transparencyField = new JTextField();
        // The verifier is consulted when focus tries to leave the field; returning false keeps
        // focus there.
        transparencyField.setInputVerifier(transparencyVerifier);
        jPanel3 = new JPanel();
        lengthLabel = new JLabel();
        lengthField = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        // All six coordinate fields share one verifier, which tells them apart by identity.
        x1Field = new JTextField();
        x1Field.setInputVerifier(fieldVerifier);
        y1Field = new JTextField();
        y1Field.setInputVerifier(fieldVerifier);
        z1Field = new JTextField();
        z1Field.setInputVerifier(fieldVerifier);
        x2Field = new JTextField();
        x2Field.setInputVerifier(fieldVerifier);
        y2Field = new JTextField();
        y2Field.setInputVerifier(fieldVerifier);
        z2Field = new JTextField();
        z2Field.setInputVerifier(fieldVerifier);
        point1Label = new JLabel();
        point2Label = new JLabel();
        meters1 = new JLabel();

        // The label texts are set by setLanguage, which the constructor runs next.
        optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // The constructor repaints this background white.
        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Enter in the name field reaches nameFieldActionPerformed, which checks all six
        // coordinates and applies them.
        nameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameFieldActionPerformed(evt);
            }
        });

        textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // One column holds the labels, a fixed 20-pixel gap follows, and the three inputs grow
        // from a preferred width of 243.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(transparencyLabel).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, textureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).add(20, 20, 20).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(transparencyField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE).add(textureComboBox, 0, 243, Short.MAX_VALUE).add(nameField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(nameLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(textureComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(textureLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(transparencyLabel).add(transparencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        jPanel3.setBackground(new java.awt.Color(204, 204, 204));
        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        lengthLabel.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Length is output only; setProperties fills it from the line.
        lengthField.setEditable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("X");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("Y");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("Z");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("X");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("Y");

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("Z");

        // The defaults of the solid: from the origin to (1, 1, 1).
        x1Field.setText("0");

        y1Field.setText("0");

        z1Field.setText("0");

        x2Field.setText("1");

        y2Field.setText("1");

        z2Field.setText("1");

        point1Label.setFont(new java.awt.Font("Tahoma", 1, 11));

        point2Label.setFont(new java.awt.Font("Tahoma", 1, 11));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The coordinate labels are indented 60 pixels under the two point headings, and the
        // length row puts its field between the label and the unit.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(point1Label).add(point2Label).add(jPanel3Layout.createSequentialGroup().add(60, 60, 60).add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel1).add(jLabel2).add(jLabel3).add(jLabel4).add(jLabel5).add(jLabel6)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(x1Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(y1Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(z1Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(x2Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(y2Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).add(z2Field, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE))).add(jPanel3Layout.createSequentialGroup().add(lengthLabel).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(lengthField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(meters1))).addContainerGap()));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(point1Label).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(x1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(y1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(z1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(8, 8, 8).add(point2Label).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(x2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(y2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel6).add(z2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(10, 10, 10).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(lengthLabel).add(lengthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(meters1)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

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
        // Enter in the name field applies all fields to the current line.
        if (valuesAreValid() && line != null) {
            // If valuesAreValid fails, it has already reported the first bad coordinate.
            // Afterwards setProperties reformats both points and refreshes the length;
            // transparency and texture are left to their own verifier and listener.
            updateValues();
            this.setProperties(line);
        }
    }

    /**Sets Language*/
    private void setLanguage() {
        // Nothing else can run before res is loaded, since every label, dialog and suggested name
        // is read from it.
        res = MyResources.getResources();
        setBorder(BorderFactory.createTitledBorder(res.getString("line")));
        optionsLabel.setText(res.getString("options"));
        nameLabel.setText(res.getString("name"));
        textureLabel.setText(res.getString("texture"));
        transparencyLabel.setText(res.getString("transparency"));
        point1Label.setText(res.getString("point1"));
        point2Label.setText(res.getString("point2"));
        lengthLabel.setText(res.getString("length"));
        meters1.setText(res.getString("meters"));
    }

    /**Creates Line from Properties*/
    public void createLine() {
        // An empty name, or the suggested one, takes the suggestion and advances the shared
        // counter.
        if (nameField.getText().equals("")) {
            // Example: with counter at 5, an empty field gets the suggested text followed by 5,
            // and counter moves to 6.
            name = res.getString("line") + counter;
            counter++;
        } else if (nameField.getText().equals(res.getString("line") + counter)) {
            // A name that matches the current suggestion, for example the text ending in 5 while
            // counter is 5, is kept and moves counter to 6. Any other typed name leaves counter as
            // it is.
            name = nameField.getText();
            // The counter moves before the scene is asked, so it advances even if addSolid then
            // reports a duplicate.
            counter++;
        } else {
            name = nameField.getText();
        }

        //create line
        line = new Line(name, point1(), point2());

        // The line has already been built from point1 and point2 above; a non-number in any
        // coordinate field would have thrown NumberFormatException out of this method before line
        // was assigned.
        try {
            // Transparency is a percentage: alpha = 1 - t/100.
            line.setAlpha(1.0f - Float.parseFloat(transparencyField.getText()) / 100.0f);
        } catch (Exception e) {
            // An unparsable transparency is only printed, and the line keeps whatever alpha it was
            // built with. A valid 40, for example, gives alpha 0.6.
            e.printStackTrace();
        }
        // The texture goes on before addSolid, so the line enters the scene with it. Selection and
        // unique = true follow only if addSolid did not throw.
        try {
            line.setTextureName(TextureTranslation.getTexture(textureComboBox.getSelectedItem().toString()));
            SCENE.getScene().addSolid(line);
            SCENE.getScene().setSelectedSolid(line);
            unique = true;

        } catch (Scene.DuplicateNameException ex) {
            // The scene refused the solid and keeps the one that has this name.
            line = null;
            unique = false;
            // Queuing the dialog with invokeLater lets createLine return at once, so nameIsUnique
            // already reports false before the modal dialog appears.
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
     * Reports the outcome of the last createLine call: true when the line was added to the
     * scene, false after a duplicate name.
     */
    boolean nameIsUnique() {
        return unique;
    }

    /**sets the properties of the line
     * @param line Line.
     */
    public void setProperties(Line line) {
        // From here on, the listener, both verifiers and Enter in the name field all write into
        // this line.
        this.line = line;
        // One integer digit minimum and a '.' separator set regardless of locale keep the text
        // readable by Float.parseFloat: 0.25 shows as 0.250 and 3 as 3.000.
        df = new DecimalFormat("#.000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setMinimumIntegerDigits(1);

        try {
            // This reverses createLine's formula: alpha 0.6 gives round(60.0) = 60, and 100 - 60 =
            // 40 appears as the transparency.
            int intAlpha = 100 - Math.round(line.getAlpha() * 100f);
            transparencyField.setText(Integer.toString(intAlpha));
            // setSelectedItem fires the box's action event, so the listener runs immediately and,
            // because this.line is already assigned, reapplies the same texture.
            textureComboBox.setSelectedItem(TextureTranslation.getTextureName(line.getTextureName()));
        } catch (Exception e) {
            // Only printed; name, coordinates and length below are filled regardless.
            e.printStackTrace();
        }

        nameField.setText(line.getName());
        x1Field.setText(df.format(line.getPoint1().getX()));
        y1Field.setText(df.format(line.getPoint1().getY()));
        z1Field.setText(df.format(line.getPoint1().getZ()));
        x2Field.setText(df.format(line.getPoint2().getX()));
        y2Field.setText(df.format(line.getPoint2().getY()));
        z2Field.setText(df.format(line.getPoint2().getZ()));
        // The name becomes read-only once an existing line is shown, and updateValues sends back
        // the name as displayed.
        nameField.setEditable(false);
        // The length comes from the line itself, so after a verifier's updateValues it matches the
        // new points.
        lengthField.setText(df.format(line.getLength()));
    }

    //update values when change occurs
    private void updateValues() {
        // Both points are rebuilt from all six fields, and a non-number throws
        // NumberFormatException after setName has run. Transparency and texture are applied
        // elsewhere, by their verifier and listener.
        if (line != null) {
            line.setName(nameField.getText());
            line.setPoints(point1(), point2());
        }
    }

    /**
     * Each helper parses three fields with no check of its own, so a non-number throws
     * NumberFormatException to the caller; both createLine and updateValues rely on them.
     */
    private Vector3f point1() {
        return new Vector3f(Float.parseFloat(x1Field.getText()), Float.parseFloat(y1Field.getText()), Float.parseFloat(z1Field.getText()));
    }

    private Vector3f point2() {
        return new Vector3f(Float.parseFloat(x2Field.getText()), Float.parseFloat(y2Field.getText()), Float.parseFloat(z2Field.getText()));
    }

    /** Shows the error of the first field that is not a number and puts the focus on it. */
    private boolean fieldIsValid(JTextField field, String errorKey) {
        // Float.parseFloat ignores surrounding spaces and accepts forms such as 2e1 or NaN; an
        // empty field throws and is treated as invalid.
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
            // Focus goes back to the rejected field with its text selected, ready to be retyped.
            field.requestFocus();
            field.selectAll();
            return false;
        }
    }

    /**checks if are valid properties
     * applied to field components of line
     */
    public boolean valuesAreValid() {
        // Fields are checked from point 1 to point 2; only the first bad one gets a dialog.
        return fieldIsValid(x1Field, "errorXPoint1")
                && fieldIsValid(y1Field, "errorYPoint1")
                && fieldIsValid(z1Field, "errorZPoint1")
                && fieldIsValid(x2Field, "errorXPoint2")
                && fieldIsValid(y2Field, "errorYPoint2")
                && fieldIsValid(z2Field, "errorZPoint2");
    }

    /**
     * Whole numbers from 0 to 255 pass and, when a line is set, take effect at once; 20 gives
     * alpha 0.8. A value such as 1.5 fails parseInt and gets the integer error, not the range
     * error.
     */
    InputVerifier transparencyVerifier = new InputVerifier() {

        public boolean verify(JComponent input) {
            boolean value = true;
            try {
                // transparencyField is read instead of input because this verifier is installed on
                // that field alone.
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
                    // A false result holds focus in the field until an accepted value is entered.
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
            if (value && line != null) {
                // Cannot throw, since value stays true only when the first parse succeeded.
                int trans = Integer.parseInt(transparencyField.getText());
                line.setAlpha(1.0f - (float) (trans) / 100.0f);
            }
            return value;
        }
    };
    //field components verifier
    InputVerifier fieldVerifier = new InputVerifier() {

        public boolean verify(JComponent input) {
            // The cast is sound because this verifier is only installed on the six coordinate text
            // fields.
            JTextField field = (JTextField) input;
            // z2's key is the fallback, because z2Field is the only coordinate field not matched
            // below.
            String errorKey = "errorZPoint2";
            if (field == x1Field) {
                errorKey = "errorXPoint1";
            } else if (field == y1Field) {
                errorKey = "errorYPoint1";
            } else if (field == z1Field) {
                errorKey = "errorZPoint1";
            } else if (field == x2Field) {
                errorKey = "errorXPoint2";
            } else if (field == y2Field) {
                errorKey = "errorYPoint2";
            }
            boolean value = fieldIsValid(field, errorKey);
            // Only the field losing focus was checked, yet updateValues parses all six through
            // point1 and point2.
            if (value && line != null) {
                // Every field is written to the line, then read back formatted.
                updateValues();
                // Example: typing 4 into x2 and leaving the field shows 4.000, and the length is
                // read again from the line.
                setProperties(line);
            }
            return value;
        }
    };
    private ResourceBundle res;
    /**
     * The line being edited. It is null until createLine succeeds or setProperties supplies one,
     * and is cleared again when the scene rejects a duplicate name.
     */
    private Line line;
    /**
     * Shared by all line panels: the number used in the next suggested name.
     */
    private static int counter = 1;
    /**
     * Written and read only in createLine.
     */
    private String name;
    /**
     * Replaced on every setProperties call; null before the first.
     */
    private DecimalFormat df;
    /**
     * Outcome of the most recent createLine; false until one succeeds.
     */
    private boolean unique = false;

    /**
     * Set in the constructor after res exists; the verifiers use it only when they open a dialog.
     */
    private Object[] optionsOk;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JTextField lengthField;
    private JLabel lengthLabel;
    private JLabel meters1;
    /**
     * Public, so code outside the panel can read or set the name text.
     */
    public JTextField nameField;
    private JLabel nameLabel;
    private JLabel optionsLabel;
    private JLabel point1Label;
    private JLabel point2Label;
    private JComboBox textureComboBox;
    private JLabel textureLabel;
    private JTextField transparencyField;
    private JLabel transparencyLabel;
    private JTextField x1Field;
    private JTextField y1Field;
    private JTextField z1Field;
    private JTextField x2Field;
    private JTextField y2Field;
    private JTextField z2Field;
}
