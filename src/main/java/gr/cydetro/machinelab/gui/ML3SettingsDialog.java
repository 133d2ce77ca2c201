/*
 * Lets the user edit the grid, axes, background colour, skybox theme and language held in a
 * preferences object, which the dialog itself never writes to; the owner reads the choices back
 * through the getters. The constructor builds the controls and their localized texts once. Each
 * setVisible(true) resets the canceled flag and refills the controls from the preferences, so
 * every session starts from the stored values. OK clears the flag, while Cancel and the window's
 * close button leave it true, and all three dispose the dialog. Both combo boxes map by index:
 * themes to SkyBoxThemes.values() and languages to LANGUAGES.
 */
package gr.cydetro.machinelab.gui;

import java.awt.Color;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;

/**
 * The settings dialog of the 3D scene: grid and axes visibility, the background colour, the
 * skybox theme and the language of the user interface. It shows the given preferences each time
 * it opens and is disposed on OK, Cancel or close, so that its owner can read the choices in
 * windowClosed. A language change takes effect on the next start of the application.
 */
public class ML3SettingsDialog extends JDialog {

    private static final long serialVersionUID = 1234L;

    /**
     * The language codes offered, in the order of the language combo box.
     */
    private static final String[] LANGUAGES = {"el", "en"};

    /**
     * Only read here, in showPreferences, each time the dialog opens.
     */
    private MainWindow.MyPreferences preferences;
    /**
     * Stays true unless OK is pressed during the current session; setVisible(true) resets it, so a
     * session that ends any other way reads as cancelled.
     */
    private boolean canceled = true;
    /**
     * Colour chosen in this session. It is null until the dialog is first shown, then holds the
     * stored colour or gray, and changes only when the chooser returns a colour.
     */
    private Color backColor;
    private ResourceBundle res;

    /**
     * initComponents runs first because the texts and models below are set on the components it
     * creates. The models are set before pack so the combo sizes account for their items, and the
     * dialog is centred only after pack has fixed its size.
     */
    public ML3SettingsDialog(Frame parent, boolean modal, MainWindow.MyPreferences preferences) {
        super(parent, modal);
        this.preferences = preferences;
        res = MyResources.getResources();
        initComponents();
        setTitle(res.getString("settingsDialog"));
        gridCheckBox.setText(res.getString("showGrid"));
        axesCheckBox.setText(res.getString("showAxes"));
        backColorLabel.setText(res.getString("backColor"));
        backColorButton.setText(res.getString("choose"));
        skyboxCheckBox.setText(res.getString("skyboxTheme"));
        languageLabel.setText(res.getString("language"));
        languageNoteLabel.setText(res.getString("languageNote"));
        okButton.setText(res.getString("OK"));
        cancelButton.setText(res.getString("cancel"));
        themeComboBox.setModel(new DefaultComboBoxModel(SkyBoxThemes.values()));
        // Greek must stay at index 0 and English at index 1 to match LANGUAGES, since
        // getSelectedLanguage maps the selected index straight into that array.
        languageComboBox.setModel(new DefaultComboBoxModel(new String[]{res.getString("greek"), res.getString("english")}));
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Fills the controls from the preferences each time the dialog opens, so that it shows the
     * choices in use.
     */
    private void showPreferences() {
        gridCheckBox.setSelected(preferences.gridVisible);
        axesCheckBox.setSelected(preferences.axesVisible);
        // Falling back to gray gives the button and the colour chooser a starting colour even when
        // none is stored.
        backColor = preferences.backColor == null ? Color.GRAY : preferences.backColor;
        backColorButton.setBackground(backColor);
        // An out-of-range index, such as -1 or values().length, leaves the combo on its current
        // selection instead of throwing.
        if (preferences.backTheme >= 0 && preferences.backTheme < SkyBoxThemes.values().length) {
            themeComboBox.setSelectedIndex(preferences.backTheme);
        }
        skyboxCheckBox.setSelected(preferences.skyboxSelected);
        // The theme combo is editable only while the skybox box is ticked; the checkbox listener
        // keeps the two in step after this.
        themeComboBox.setEnabled(preferences.skyboxSelected);
        // Any code other than "en", including null, selects Greek at index 0.
        languageComboBox.setSelectedIndex("en".equals(preferences.language) ? 1 : 0);
    }

    @Override
    public void setVisible(boolean visible) {
        // The reset and refill happen only when showing. setVisible(false) keeps the flag and the
        // edited controls, so they can still be read afterwards.
        if (visible) {
            canceled = true;
            showPreferences();
        }
        // When the dialog is modal this call blocks until the dialog closes, so the refill has to
        // come before it.
        super.setVisible(visible);
    }

    private void initComponents() {
        gridCheckBox = new JCheckBox();
        axesCheckBox = new JCheckBox();
        backColorLabel = new JLabel();
        backColorButton = new JButton();
        skyboxCheckBox = new JCheckBox();
        themeComboBox = new JComboBox();
        languageLabel = new JLabel();
        languageComboBox = new JComboBox();
        languageNoteLabel = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        jPanel1 = new JPanel();

        // The window's close button disposes the dialog without touching canceled, so such a close
        // counts as a cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        backColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backColorButtonActionPerformed(evt);
            }
        });

        skyboxCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                themeComboBox.setEnabled(skyboxCheckBox.isSelected());
            }
        });

        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The flag is set before dispose so that a windowClosed handler already sees the
                // OK result.
                canceled = false;
                dispose();
            }
        });

        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canceled = true;
                dispose();
            }
        });

        // The font is derived from the label's own font, so only the style changes.
        languageNoteLabel.setFont(languageNoteLabel.getFont().deriveFont(java.awt.Font.ITALIC));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two columns: labels and checkboxes on the left, and on the right the colour button and
        // both combos, each with a preferred width of 160 that can grow. The grid, axes and note
        // rows sit in the outer column.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(gridCheckBox).add(axesCheckBox).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(backColorLabel).add(skyboxCheckBox).add(languageLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(backColorButton, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE).add(themeComboBox, 0, 160, Short.MAX_VALUE).add(languageComboBox, 0, 160, Short.MAX_VALUE))).add(languageNoteLabel)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(gridCheckBox).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(axesCheckBox).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(backColorLabel).add(backColorButton)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(skyboxCheckBox).add(themeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(languageLabel).add(languageComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(languageNoteLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(layout.createSequentialGroup().add(okButton).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(cancelButton))).addContainerGap()));
        // OK and Cancel get the same width, that of the wider button.
        layout.linkSize(new java.awt.Component[]{okButton, cancelButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(okButton).add(cancelButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    private void backColorButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // showDialog returns null when the chooser is cancelled, in which case the earlier colour
        // and button background stay.
        Color color = JColorChooser.showDialog(this, res.getString("backColor"), backColor);
        if (color != null) {
            backColor = color;
            backColorButton.setBackground(color);
        }
    }

    /**
     * Like the other getters that read controls, this reads the checkbox directly, so it still
     * gives the last session's choice after the dialog is disposed.
     */
    public boolean isGrid() {
        return gridCheckBox.isSelected();
    }

    public boolean isAxes() {
        return axesCheckBox.isSelected();
    }

    public Color getBackColor() {
        return backColor;
    }

    /**
     * @return the index of the chosen theme in SkyBoxThemes.values()
     */
    public int getBackTheme() {
        // The index is returned even while the skybox box is unticked and the combo disabled, so
        // callers combine it with isSkyboxThemeSelected.
        return themeComboBox.getSelectedIndex();
    }

    /**
     * @return the language code of the chosen language ("el" or "en")
     */
    public String getSelectedLanguage() {
        // Once the dialog has been shown the index is 0 or 1, matching the two LANGUAGES entries.
        return LANGUAGES[languageComboBox.getSelectedIndex()];
    }

    public boolean isSkyboxThemeSelected() {
        return skyboxCheckBox.isSelected();
    }

    /**
     * @return false only if the dialog was last closed with OK
     */
    public boolean isCanceled() {
        return canceled;
    }

    private JCheckBox axesCheckBox;
    private JButton backColorButton;
    private JLabel backColorLabel;
    private JButton cancelButton;
    private JCheckBox gridCheckBox;
    private JPanel jPanel1;
    private JComboBox languageComboBox;
    private JLabel languageLabel;
    private JLabel languageNoteLabel;
    private JButton okButton;
    private JCheckBox skyboxCheckBox;
    private JComboBox themeComboBox;
}
