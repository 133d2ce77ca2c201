/*
 * Swing form for creating and editing a Circle solid in the shared 3D scene. The constructor
 * builds the widgets, localizes the labels, fixes the focus order over the five numeric fields,
 * fills the texture list and sets defaults. createCircle then reads the fields, builds a Circle,
 * registers it with SCENE and selects it. Once a circle is held in the circle field, setProperties
 * copies it back into the fields, and later edits flow the other way. The two InputVerifiers, the
 * texture listener and Enter in the name field write changes straight onto that circle, and any
 * invalid input shows a localized dialog and returns focus to the bad field.
 */
package gr.cydetro.machinelab.gui;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Circle;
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
import java.text.NumberFormat;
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

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Edits at most one Circle at a time, held in circle; while that field is null, edits only change
 * the text fields and are read later by createCircle.
 */
public class CirclePanel extends javax.swing.JPanel {

	/**
	 * The order matters: initComponents must create the widgets before setLanguage relabels them
	 * and before the traversal policy, texture model and defaults refer to them; res must be set
	 * before the button labels and the default name are built from it.
	 */
	public CirclePanel() {
		initComponents();
		setLanguage();
		res = MyResources.getResources();
		initTraversalPolicy();
		optionsYesNoCancel = new Object[] { res.getString("yes"),
				res.getString("no"), res.getString("cancel") };
		optionsOkCancel = new Object[] { res.getString("OK"),
				res.getString("cancel") };
		optionsOk = new Object[] { res.getString("OK") };
		optionsYesNo = new Object[] { res.getString("yes"),
				res.getString("no") };
		// The default name is the localized circle text plus the shared counter, e.g. with counter
		// 3 it proposes that text followed by 3; createCircle recognises exactly this text and
		// advances the counter.
		nameField.setText(res.getString("circle") + counter);
		createComboBoxModel();
		createAdvancedUI();
		// Replaces the 255 set in initComponents, so a new circle starts fully opaque:
		// createCircle turns 0 into alpha 1.
		transparencyField.setText("0");
	}

	private void createAdvancedUI() {
		// A rounded 2-pixel gray-blue line border around the whole panel.
		setBorder(new javax.swing.border.LineBorder(new java.awt.Color(159,	182, 205), 2, true));
		setBackground(Color.WHITE);
		jPanel1.setBackground(Color.WHITE);
		jPanel2.setBackground(Color.WHITE);
		nameField.setBackground(Color.WHITE);
	}

	private void createComboBoxModel() {
		String[] textureNames = TextureTranslation.getTextureNames();
		// Replaces the placeholder items set in initComponents with the display names known to
		// TextureTranslation.
		textureComboBox.setModel(new DefaultComboBoxModel(textureNames));

		// Selecting a texture maps its display name back to a TextureType and applies it to the
		// current circle at once; with no circle yet, the choice is only read later by
		// createCircle.
		textureComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox comboBox = (JComboBox) e.getSource();
				Object texture = comboBox.getSelectedItem();
				String textureName = texture.toString();
				TextureType textureType = TextureTranslation
						.getTexture(textureName);
				if (circle != null) {
					circle.setTextureName(textureType);
				}
			}

		});
	}

	private void initTraversalPolicy() {
		// Making the panel its own focus cycle root lets the custom policy below decide traversal
		// among its fields.
		setFocusCycleRoot(true);
		// A new set is built from the inherited forward keys so that Tab keeps working after Enter
		// is added and the full set is passed to setFocusTraversalKeys.
		Set currFwdTraversalKeySet = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		HashSet fwdTraversalKeySet = new HashSet<AWTKeyStroke>(
				currFwdTraversalKeySet);
		// Κάνουμε copy το ήδη υπάρχον set πάνω στο προηγούμενο 
		if (currFwdTraversalKeySet == null) { //Σε περίπτωση που το
												// προηγούμενο set ηταν κενό
			fwdTraversalKeySet = new HashSet<AWTKeyStroke>();
		} else { //Κάνουμε copy το ήδη υπάρχον set πάνω στο προηγούμενο 
			fwdTraversalKeySet = new HashSet<AWTKeyStroke>(
					currFwdTraversalKeySet);
		}
		AWTKeyStroke keyStroke = AWTKeyStroke.getAWTKeyStroke(
				KeyEvent.VK_ENTER, 0); //Το ENTER θα λειτουργεί σα TAB
		fwdTraversalKeySet.add(keyStroke); //Δηλ το enter δεν θα εχει την
											// κλασσεκή του λειτουργεία
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				fwdTraversalKeySet); // με τη χρήση της setFocusTraversalKeys
										// ορίζουμε το μποερ να
										// λειτουργήσει με TAB και ENTER
		setFocusTraversalPolicy(new FocusTraversalPolicy() {
			// The cycle covers only transparency, X, Y, Z and radius, wrapping from radius back to
			// transparency; the name field and texture box are not in it, and any other component
			// gets null.
			public Component getComponentAfter(Container aContainer,
					Component aComponent) {
				if (aComponent == transparencyField) {
					return x1Field;
				}
				if (aComponent == x1Field) {
					return y1Field;
				}
				if (aComponent == y1Field) {
					return z1Field;
				}
				if (aComponent == z1Field) {
					return radiusField;
				}
				if (aComponent == radiusField) {
					return transparencyField;
				}
				return null;
			}

			// Exact reverse of getComponentAfter, so Shift+Tab from transparency wraps to radius.
			public Component getComponentBefore(Container aContainer,
					Component aComponent) {
				if (aComponent == x1Field) {
					return transparencyField;
				}
				if (aComponent == y1Field) {
					return x1Field;
				}
				if (aComponent == z1Field) {
					return y1Field;
				}
				if (aComponent == radiusField) {
					return z1Field;
				}
				if (aComponent == transparencyField) {
					return radiusField;
				}
				return null;
			}

			// Focus starts at the transparency field whenever the cycle is entered.
			public Component getDefaultComponent(Container aContainer) {
				return transparencyField;
			}

			public Component getFirstComponent(Container aContainer) {
				return transparencyField;
			}

			public Component getLastComponent(Container aContainer) {
				return radiusField;
			}
		});
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// The two verifier fields are instance initializers, which run before the constructor
		// body, so they already exist when they are attached below.
		optionsLabel = new javax.swing.JLabel();
		jPanel1 = new javax.swing.JPanel();
		transparencyLabel = new javax.swing.JLabel();
		nameLabel = new javax.swing.JLabel();
		transparencyField = new javax.swing.JTextField();
		transparencyField.setInputVerifier(transparencyVerifier);
		nameField = new javax.swing.JTextField();
		textureLabel = new javax.swing.JLabel();
		textureComboBox = new javax.swing.JComboBox();
		jPanel2 = new javax.swing.JPanel();
		centerLabel = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		radiusLabel = new javax.swing.JLabel();
		x1Field = new javax.swing.JTextField();
		// One shared verifier guards all four geometry fields and tells them apart by identity.
		x1Field.setInputVerifier(fieldVerifier);
		y1Field = new javax.swing.JTextField();
		y1Field.setInputVerifier(fieldVerifier);
		z1Field = new javax.swing.JTextField();
		z1Field.setInputVerifier(fieldVerifier);
		radiusField = new javax.swing.JTextField();
		radiusField.setInputVerifier(fieldVerifier);
		areaField = new javax.swing.JTextField();
		areaLabel = new javax.swing.JLabel();
		meters5 = new javax.swing.JLabel();
		sqrMeters2 = new javax.swing.JLabel();

		optionsLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		optionsLabel.setText("Ιδιότητες");

		jPanel1.setBackground(new java.awt.Color(204, 204, 204));
		jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(
				javax.swing.border.BevelBorder.RAISED));

		transparencyLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		transparencyLabel.setText("Διαφάνεια");

		nameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		nameLabel.setText("Όνομα");

		// The constructor later overwrites this with 0.
		transparencyField.setText("255");

		// Pressing Enter in the name field applies every field value to the current circle.
		nameField.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				nameFieldActionPerformed(evt);
			}
		});

		textureLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		textureLabel.setText("Υφή");

		// Placeholder items; createComboBoxModel swaps in the real texture names.
		textureComboBox.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		// jPanel1 lays out three label and input rows (name, texture, transparency), with labels
		// in one column and stretchable inputs in a second.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(jPanel1Layout
										.createParallelGroup(
												GroupLayout.TRAILING, false)
										.add(GroupLayout.LEADING, textureLabel,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(GroupLayout.LEADING, nameLabel,
												GroupLayout.DEFAULT_SIZE, 46,
												Short.MAX_VALUE))
								.add(transparencyLabel))
						.add(10, 10, 10)
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(transparencyField,
										GroupLayout.DEFAULT_SIZE, 255,
										Short.MAX_VALUE)
								.add(GroupLayout.TRAILING, nameField,
										GroupLayout.DEFAULT_SIZE, 255,
										Short.MAX_VALUE)
								.add(textureComboBox, 0, 255, Short.MAX_VALUE))
						.addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.BASELINE)
								.add(nameLabel)
								.add(nameField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.BASELINE)
								.add(textureLabel)
								.add(textureComboBox,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.BASELINE)
								.add(transparencyLabel)
								.add(transparencyField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));

		// jPanel2 holds the geometry: center coordinates, radius and the computed area.
		jPanel2.setBackground(new java.awt.Color(204, 204, 204));
		jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(
				javax.swing.border.BevelBorder.RAISED));

		centerLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		centerLabel.setText("Κέντρο");

		jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel3.setText("Z");

		jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel2.setText("Y");

		jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel1.setText("X");

		radiusLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		radiusLabel.setText("Ακτίνα");

		x1Field.setText("0");

		y1Field.setText("0");

		z1Field.setText("0");

		radiusField.setText("1");

		// Output only; setProperties fills it from the circle's area.
		areaField.setEditable(false);

		areaLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		areaLabel.setText("Εμβαδόν");

		// The unit labels are read directly from the Resources bundle at this path rather than
		// through MyResources.
		java.util.ResourceBundle bundle = java.util.ResourceBundle
				.getBundle("gr/cydetro/machinelab/gui/Resources"); // NOI18N
		meters5.setText(bundle.getString("meters"));
		sqrMeters2.setText(bundle.getString("sqrMeters"));

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// Horizontally, the X/Y/Z labels sit under the center heading beside their fields, and
		// below them the radius and area rows carry unit labels on the right.
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPanel2Layout
								.createSequentialGroup()
								.addContainerGap()
								.add(jPanel2Layout
										.createParallelGroup(GroupLayout.LEADING)
										.add(jPanel2Layout
												.createSequentialGroup()
												.add(jPanel2Layout
														.createParallelGroup(
																GroupLayout.TRAILING)
														.add(centerLabel,
																GroupLayout.PREFERRED_SIZE,
																58,
																GroupLayout.PREFERRED_SIZE)
														.add(jPanel2Layout
																.createParallelGroup(
																		GroupLayout.LEADING,
																		false)
																.add(GroupLayout.TRAILING,
																		jLabel2,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.add(GroupLayout.TRAILING,
																		jLabel1,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.add(GroupLayout.TRAILING,
																		jLabel3)))
												.addPreferredGap(
														LayoutStyle.RELATED)
												.add(jPanel2Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(y1Field,
																GroupLayout.DEFAULT_SIZE,
																260,
																Short.MAX_VALUE)
														.add(z1Field,
																GroupLayout.DEFAULT_SIZE,
																260,
																Short.MAX_VALUE)
														.add(x1Field,
																GroupLayout.DEFAULT_SIZE,
																260,
																Short.MAX_VALUE)))
										.add(jPanel2Layout
												.createSequentialGroup()
												.add(jPanel2Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(radiusLabel)
														.add(areaLabel))
												.add(20, 20, 20)
												.add(jPanel2Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(GroupLayout.TRAILING,
																radiusField,
																GroupLayout.DEFAULT_SIZE,
																195,
																Short.MAX_VALUE)
														.add(GroupLayout.TRAILING,
																areaField,
																GroupLayout.DEFAULT_SIZE,
																195,
																Short.MAX_VALUE))
												.addPreferredGap(
														LayoutStyle.RELATED)
												.add(jPanel2Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(meters5)
														.add(sqrMeters2))))
								.addContainerGap()));
		// Vertically: the center heading, then the X, Y and Z rows, a 12-pixel gap, then the
		// radius and area rows, each aligned with its label.
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPanel2Layout
								.createSequentialGroup()
								.add(centerLabel)
								.add(2, 2, 2)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.BASELINE)
										.add(jLabel1)
										.add(x1Field,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.TRAILING)
										.add(jLabel2)
										.add(y1Field,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.TRAILING)
										.add(jLabel3)
										.add(z1Field,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
								.add(12, 12, 12)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.BASELINE)
										.add(radiusLabel)
										.add(radiusField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.add(meters5))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jPanel2Layout
										.createParallelGroup(
												GroupLayout.BASELINE)
										.add(areaLabel)
										.add(areaField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.add(sqrMeters2))
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// The panel itself stacks the options heading, jPanel1 and jPanel2 from top to bottom, all
		// stretching horizontally.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(jPanel2, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.add(optionsLabel, GroupLayout.DEFAULT_SIZE,
										346, Short.MAX_VALUE)
								.add(jPanel1, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)).addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(optionsLabel).addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel1, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel2, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));
	}// </editor-fold>

	private boolean ind2 = true;

	/**
	 * Asks the focus owner's cycle root for its policy's successor, falling back to the policy
	 * default when that is null, e.g. from the name field, which the policy above does not list;
	 * returns null when nothing has focus.
	 */
	private Component nextComponent() {
		Component nextFocus = null;
		Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getFocusOwner();
		Container root = c == null ? null : c.getFocusCycleRootAncestor();
		if (root != null) {
			FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
			nextFocus = policy.getComponentAfter(root, c);
			if (nextFocus == null) {
				nextFocus = policy.getDefaultComponent(root);
			}
		}
		return nextFocus;
	}

	/**
	 * Applies edits only when all four numbers parse and a circle exists; setProperties then
	 * redisplays the stored values in their formatted form.
	 */
	private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {
		if (valuesAreValid() && circle != null) {
			updateValues();
			setProperties(circle);
		}
	}

	private void setLanguage() {
		// res is loaded here because setLanguage runs before the constructor assigns it.
		res = MyResources.getResources();
		setBorder(BorderFactory.createTitledBorder(res.getString("sphere")));
		optionsLabel.setText(res.getString("options"));
		nameLabel.setText(res.getString("name"));
		transparencyLabel.setText(res.getString("transparency"));
		centerLabel.setText(res.getString("center"));
		radiusLabel.setText(res.getString("radius"));
		areaLabel.setText(res.getString("area"));
	}

	/**
	 * The name is chosen in three ways. An empty field gives the default name with the counter and
	 * advances it. A field equal to that default (e.g. the proposed text with counter 2) is used
	 * and the counter becomes 3. Any other text is used as is and the counter stays. counter is
	 * static, so all panels share one numbering.
	 */
	public void createCircle() {
		if (nameOfCircle().equals("")) {
			name = res.getString("circle") + counter;
			counter++;
		} else if (nameOfCircle().equals(res.getString("circle") + counter)) {
			name = nameOfCircle();
			counter++;
		} else {
			name = nameOfCircle();
		}
		// These parsers throw NumberFormatException on non-numeric text and sit outside the try
		// blocks, so such text ends createCircle with an exception before any circle is built.
		circle = new Circle(name, new Vector3f(x1OfCircle(), y1OfCircle(),
				z1OfCircle()), radiusOfCircle());
		try{
			// Transparency is read as a percentage: 40 gives 1 - 0.4 = 0.6. A parse failure is
			// only printed, and the circle keeps the alpha it was constructed with.
			circle.setAlpha(1 - Float.parseFloat(transparencyField.getText())/100);
		} catch(Exception e){
			e.printStackTrace();
		}
		try {
			circle.setTextureName(TextureTranslation
					.getTexture(textureComboBox.getModel().getSelectedItem()
							.toString()));
			// addSolid can throw DuplicateNameException; selection and unique = true happen only
			// after it succeeds.
			SCENE.getScene().addSolid(circle);
			SCENE.getScene().setSelectedSolid(circle);
			unique = true;
		} catch (Scene.DuplicateNameException ex) {
			circle = null;
			unique = false;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(),
							res.getString("errorforDuplicate"),
							res.getString("message"),
							JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
							null, optionsOk, optionsOk[0]);
				}
			});
		}
	}

	/**
	 * Reports the outcome of the most recent createCircle, and false before any call.
	 */
	boolean nameIsUnique() {
		return (unique);
	}

	private String nameOfCircle() {
		return nameField.getText();
	}

	private float x1OfCircle() {
		return Float.parseFloat(x1Field.getText());
	}

	private float y1OfCircle() {
		return Float.parseFloat(y1Field.getText());
	}

	private float z1OfCircle() {
		return Float.parseFloat(z1Field.getText());
	}

	private float radiusOfCircle() {
		return Float.parseFloat(radiusField.getText());
	}

	/**
	 * Makes the given circle the one this panel edits and copies its state into the fields, so
	 * later verifier and listener edits go to it.
	 */
	public void setProperties(Circle circle) {
		this.circle = circle;
		// The pattern #.000 with a '.' separator and at least one integer digit shows 0.5 as 0.500
		// and 2 as 2.000, whatever the default locale.
		df = new DecimalFormat("#.000");
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(symbols);
		df.setMinimumIntegerDigits(1);
		// Alpha and texture share one try block; an exception skips the rest of that block, but
		// the name and geometry fields below are still filled.
		try {
			float alpha = circle.getAlpha();
			// This is the inverse of the mapping in createCircle, so alpha 0.6 shows as 40.
			// alpha*100 is rounded to the nearest whole number before subtracting.
			int intAlpha = 100 - Math.round(alpha*100);
			transparencyField.setText(Integer.toString(intAlpha));
			String textureName = TextureTranslation
					.getTextureName(circle.getTextureName());
			textureComboBox.setSelectedItem(textureName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		nameField.setText(circle.getName());
		x1Field.setText(df.format(circle.getCenter().getX()));
		y1Field.setText(df.format(circle.getCenter().getY()));
		z1Field.setText(df.format(circle.getCenter().getZ()));
		radiusField.setText(df.format(circle.getRadius()));
		areaField.setText(df.format(circle.getArea()));
		// Once a circle is loaded, its name can no longer be typed over in this panel.
		nameField.setEditable(false);
		this.circle = circle;
	}

	/**
	 * Parses without checks, so it relies on the fields having passed validation first; with no
	 * circle it does nothing.
	 */
	private void updateValues() {
		if (circle != null) {
			circle.setName(nameField.getText());
			circle.setPosition(new Vector3f(Float.parseFloat(x1Field.getText()),
							Float.parseFloat(y1Field.getText()), Float
									.parseFloat(z1Field.getText())));
			circle.setRadius(Float.parseFloat(radiusField.getText()));
		}
	}

	/**
	 * Checks X, Y, Z and radius in that order and stops at the first that does not parse. For
	 * example, X "1" and Y "a" shows the Y error, focuses and selects the Y field and returns
	 * false without checking Z or radius. The static flag gates each later step, and indicator
	 * carries the result.
	 */
	public boolean valuesAreValid() {
		flag = true;
		boolean indicator = true;
		try {
			Float.parseFloat(x1Field.getText());
			flag = true;
			indicator = true;
		} catch (Exception e) {
			// Passing optionsOk as the options array makes the dialog show a single OK button even
			// though the option type is YES_NO.
			JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
					.getString("errorXCenter"), res.getString("message"),
					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
					null, optionsOk, optionsOk[0]);
			flag = false;
			x1Field.requestFocus();
			x1Field.selectAll();
			indicator = false;
		}
		if (flag) {
			try {
				Float.parseFloat(y1Field.getText());
				flag = true;
				indicator = true;
			} catch (Exception e) {
				JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
						.getString("errorYCenter"), res.getString("message"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
						optionsOk[0]);
				flag = false;
				y1Field.requestFocus();
				y1Field.selectAll();
				indicator = false;
			}
		}
		if (flag) {
			try {
				Float.parseFloat(z1Field.getText());
				flag = true;
				indicator = true;
			} catch (Exception e) {
				JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
						.getString("errorZCenter"), res.getString("message"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
						optionsOk[0]);
				flag = false;
				z1Field.requestFocus();
				z1Field.selectAll();
				indicator = false;
			}
		}
		if (flag) {
			try {
				Float.parseFloat(radiusField.getText());
				flag = true;
				indicator = true;
			} catch (Exception e) {
				JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
						.getString("errorRadius"), res.getString("message"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
						optionsOk[0]);
				flag = false;
				radiusField.requestFocus();
				radiusField.selectAll();
				indicator = false;
			}
		}
		return indicator;
	}

	/**
	 * Accepts only an integer from 0 to 255. On failure it shows one of two messages, refocuses
	 * and selects the field, and returning false keeps focus there. It reads transparencyField
	 * directly rather than input, so it applies only to that field.
	 */
	InputVerifier transparencyVerifier = new InputVerifier() {
		@Override
		public boolean verify(JComponent input) {
			boolean value = true;
			try {
				int transparency = Integer.parseInt(transparencyField.getText());
				if (transparency < 0 || transparency > 255) {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
							.getString("errorTransparencyValue"), res.getString("message"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
							optionsOk[0]);
					transparencyField.requestFocus();
					transparencyField.selectAll();
					value = false;
				}
			}catch(Exception e){
				JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
						.getString("errorTransparencyInt"), res.getString("message"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
						optionsOk[0]);
				transparencyField.requestFocus();
				transparencyField.selectAll();
				value = false;
			}
			// A valid value is applied to the current circle at once: 25 gives alpha 1 - 25/100 =
			// 0.75.
			if (value && circle != null) {
				int trans = Integer.parseInt(transparencyField.getText());
				float transFloat = 1-trans/100.0f;
				circle.setAlpha(transFloat);
			}
			return value;
		}
	};

	/**
	 * Accepts any text Float.parseFloat can read. On failure the message matches the field, focus
	 * returns to it, and false keeps the user from leaving it.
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
				if (field == x1Field) {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
							.getString("errorXCenter"), res.getString("message"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
							optionsOk[0]);
				}
				if (field == y1Field) {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
							.getString("errorYCenter"), res.getString("message"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
							optionsOk[0]);
				}
				if (field == z1Field) {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
							.getString("errorZCenter"), res.getString("message"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
							optionsOk[0]);
				}
				if (field == radiusField) {
					JOptionPane.showOptionDialog(MainWindow.getMainWindow(), res
							.getString("errorRadius"), res.getString("message"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, optionsOk,
							optionsOk[0]);
				}
				field.requestFocus();
				field.selectAll();
				value = false;
			}
			// On success all geometry is pushed to the circle and redisplayed, so "2" becomes
			// "2.000" and the area field reflects the new radius.
			if (value && circle != null) {
				updateValues();
				setProperties(circle);
			}
			return value;
		}
	};
	private ResourceBundle res;
	private Scene scene;
	/**
	 * The circle being edited; null until createCircle succeeds or setProperties supplies one, and
	 * reset to null on a duplicate name.
	 */
	private Circle circle;

	/**
	 * Scales green's components to the range 0 to 1, giving (0, 1, 0), and takes alpha as the
	 * transparency text over 255, so 51 gives 0.2.
	 */
	private ColorRGBA colorAndTransparency() {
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
	 * Shared by every panel instance, so default names keep counting across panels.
	 */
	private static int counter = 1;
	/**
	 * Static, so it is shared across instances; valuesAreValid resets it to true at the start of
	 * each call.
	 */
	private static boolean flag = true;
	private NumberFormat numFormat;
	private String name;
	private PropertyEditorPanel panel;
	private static boolean fl = true;
	private java.text.DecimalFormat decimalFormat;
	private DecimalFormat df;
	private boolean ind = true;
	/**
	 * Set by createCircle and read through nameIsUnique.
	 */
	private boolean unique = false;
	private Object[] optionsYesNoCancel;
	private Object[] optionsOkCancel;
	/**
	 * The single OK button used by every error dialog in this panel.
	 */
	private Object[] optionsOk;
	private Object[] optionsYesNo;
	// Variables declaration - do not modify
	private javax.swing.JTextField areaField;
	private javax.swing.JLabel areaLabel;
	private javax.swing.JLabel centerLabel;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JLabel meters5;
	private javax.swing.JTextField nameField;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JLabel optionsLabel;
	private javax.swing.JTextField radiusField;
	private javax.swing.JLabel radiusLabel;
	private javax.swing.JLabel sqrMeters2;
	private javax.swing.JComboBox textureComboBox;
	private javax.swing.JLabel textureLabel;
	private javax.swing.JTextField transparencyField;
	private javax.swing.JLabel transparencyLabel;
	private javax.swing.JTextField x1Field;
	private javax.swing.JTextField y1Field;
	private javax.swing.JTextField z1Field;
	// End of variables declaration

}// END OF CLASS
