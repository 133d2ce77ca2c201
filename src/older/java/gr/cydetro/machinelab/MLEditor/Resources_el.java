/*
 * Supplies the Greek-language user-interface strings for the editor as a Java ListResourceBundle,
 * and the class suffix _el lets ResourceBundle.getBundle pick it for a Greek locale. The table
 * pairs each lookup key with its Greek text. It covers menu and toolbar items, dialog titles and
 * messages, file-type labels and the fields of a parameter dialog. ListResourceBundle calls
 * getContents when it first needs a value and builds its key map from the returned rows.
 */
package gr.cydetro.machinelab.MLEditor;

import java.util.ListResourceBundle;

/**
 * Lookups go through the inherited ResourceBundle methods. A key not in this table falls through
 * to a parent bundle if one is set, and otherwise getString throws MissingResourceException.
 */
public class Resources_el extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair, and callers must request a key string exactly as written
	 * here, so "syntachCheck" and "syntaxCheck" are separate entries. The indentation under
	 * "file", "edit" and so on is visual only, since the table is flat. "logo" appears twice with
	 * the same text, so the later row replaces the earlier one in the map with no visible change.
	 * Values such as "notStored" and "varianceHeader" hold a {0} argument slot in MessageFormat
	 * syntax, and some values embed \n line breaks.
	 */
	private static final Object text[][] = 
	{
		// Menu/toolbar item name
		{ "file","Αρχείο" },
		
			{ "new","Νέο" },
			{ "open","Άνοιγμα..." },
			{ "reopen","Άνοιγμα ξανά" },
			{ "save","Αποθήκευση" },
			{ "saveAs","Αποθήκευση ως..." },
			{ "print","Εκτύπωση..." },
			{ "pageSetup","Ρύθμιση σελίδας..." },
			{ "exit","Έξοδος" },
			
		{ "edit","Επεξεργασία" },
		
			{ "undo","Αναίρεση" },
			{ "redo","Ακύρωση αναίρεσης" },
			{ "delete","Διαγραφή" },
			{ "cut","Αποκοπή" },
			{ "copy","Αντιγραφή" },
			{ "paste","Επικόλληση" },
			{ "selectAll","Επιλογή όλων" },
			{ "search","Αναζήτηση" },
			{ "find","Εύρεση..." },
			{ "replace","Αντικατάσταση..." },
			{ "findNext","Αναζήτηση ξανά" },
			{ "goTo","Μετάβαση..." },
		

		{ "view","Προβολή" },
		
			{ "reset3DView","Αρχικοποίηση 3Δ προβολής" },
			{ "syntaxHighlighting","Εμφάνιση σύνταξης" },
			{ "wordWrapping","Αναδίπλωση λέξεων" },
			{ "specialCharacters","Ειδικοί χαρακτήρες" },
			{ "font","Γραμματοσειρά..." },
			{ "3dWindow","3Δ παράθυρο" },
			{ "console","Έξοδος μηνυμάτων" },
			{ "scriptEditor","Επεξεργαστής προγράμματος" },
		
			{ "text","Κείμενο" },
			{ "logo","Logo" },
			{ "java","Java" },
		
			{ "logo","Logo" },
			{ "syntachCheck","Συντακτικός έλεγχος" },
			{ "run","Εκτέλεση" },
			{ "runCommand","Εκτέλεση εντολής" },
			{ "showTraceInfo","Πληροφορίες εκτέλεσης" },
			{ "pause","Παύση" },
			{ "terminate","Τερματισμός" },
			{ "clearVariables","Καθάρισμα μεταβλητών" },
		
			{ "formatCode","Μορφοποίηση κώδικα" },
			{ "variableEditor","Επεξεργασία μεταβλητής" },
			{ "exploreScripts","Εξερεύνηση προγραμμάτων" },
			{ "syntaxCheck","Συντακτικός έλεγχος" },
			{ "decompile","Απομεταγλώττιση..." },
		
			{ "useTIThread","Χρήση νήματος 3impact" },
			{ "stepOver","Υπερπήδηση" },
			{ "stepInto","Είσοδος" },
		
		{ "tools","Εργαλεία" },
		
			{ "screenshot","Αποθήκευση οθόνης" },
			{ "calculator","Αριθμομηχανή" },
			{ "write","Απλό Κείμενο" },
			{ "paint","Ζωγραφική" },
			{ "excel","Λογιστικό φύλλο (Excel)" },
			{ "word","Επεξεργασία Κειμένου (Word)" },
			{ "exploreMedia","Εξερεύνηση πολυμέσων" },
			{ "exploreFiles","Εξερεύνηση αρχείων" },
			{ "exploreWeb","Εξερεύνηση παγκόσμιου ιστού" },
		
		{ "help","Βοήθεια" },
		
			{ "about","Πληροφορίες" },    
			{ "showTipOfTheDay","Εμφάνιση συμβουλών" },
			{ "generateMenuHelp","Δημιουργία βοήθειας για τα μενού" },
			{ "exploreHelpFiles","Εξερεύνηση αρχείων βοήθειας" },
			{ "sendFeedback","Αποστολή σχολίων" },
			{ "systemInfo","Ρυθμίσεις συστήματος" },
			
		{ "clearRecentFilesHistory","Καθαρισμός πρόσφατων αρχείων" },
		{ "confirm","Επιβεβαίωση" },
		{ "confirmExit","Είστε βέβαιοι ότι θέλετε να τερματίσετε την εφαρμογή;" },			
		{ "notes","Σημειώσεις..." },
		{ "error","Σφάλμα" },		
		{ "textFiles","Αρχεία κειμένου" },
		{ "logoFiles","Αρχεία Logo" },
		{ "javaFiles","Αρχεία Java" },
		{ "successfulCompilation","Επιτυχής μεταγλώτιση" },
		{ "successfulExecution","Επιτυχής εκτέλεση" },
		{ "notStored","Το αρχείο {0} δεν έχει αποθηκευτεί. Να αποθηκευτεί τώρα;" },
		
		{ "machineLabSourceEditor","Μηχανουργείο: Συντάκτης πηγαίου κώδικα" },
		{ "machineLab3D","Μηχανουργείο 3D" },
		{ "have3D","Έχει ήδη ορισθεί μια τρισδιάστατη σκηνή" },
		{ "formatWarning","Προσοχή: όλα τα σχόλια και οι πλεονάζουσες κενές γραμμές θα αφαιρεθούν,\nκαι όλος ο εξωτερικός κώδικας θα ενσωματωθεί.\nΘα προχωρήσετε;" },
		
		// for "About dialog"
		{ "aboutML","Περί τού Μηχανουργείου" },
		{ "aboutMLText","Μηχανουργείο έκδοση {0}\n© 2004-2007 Example Software" },
		
		{ "selectCall","Επιλέξτε κλήση διαδικασίας" },
		{ "ok","Εντάξει" },
		{ "cancel","Άκυρο" },
		
		{ "varianceHeader","Παράμετροι διαδικασίας {0}" },
		{ "variable","Μεταβλητή" },
		{ "from","Από" },
		{ "value","Τιμή" },
		{ "to","Έως" },
		{ "step","Βήμα" }
	};
	
	@Override
	public Object[][] getContents() {
		return text;
	}
}
