/*
 * Greek text for the same keys as Resources, picked by ResourceBundle.getBundle when the requested
 * locale's language is Greek (el). A key absent here is served from the base Resources bundle,
 * because getBundle chains locale bundles to that parent.
 */
package gr.cydetro.machinelab.LogoPanel;

import java.util.ListResourceBundle;

public class Resources_el extends ListResourceBundle {

	/**
	 * Keys must be spelled exactly as in Resources, because lookups go by key and a mismatch shows
	 * the base bundle's English text instead. The logo and java entries keep their Latin-script
	 * values. The {0} slots in notStored and varianceHeader must survive translation so callers
	 * can fill them.
	 */
	private static final Object[][] contents = { { "file", "Αρχείο" },
			{ "new", "Νέο" }, { "open", "Άνοιγμα..." },
			{ "reopen", "Άνοιγμα ξανά" }, { "save", "Αποθήκευση" },
			{ "saveAs", "Αποθήκευση ως..." }, { "print", "Εκτύπωση..." },
			{ "exit", "Έξοδος" }, { "edit", "Επεξεργασία" },
			{ "undo", "Αναίρεση" }, { "redo", "Ακύρωση αναίρεσης" },
			{ "delete", "Διαγραφή" }, { "cut", "Αποκοπή" },
			{ "copy", "Αντιγραφή" }, { "paste", "Επικόλληση" },
			{ "selectAll", "Επιλογή όλων" }, { "search", "Αναζήτηση" },
			{ "find", "Εύρεση..." }, { "replace", "Αντικατάσταση..." },
			{ "findNext", "Αναζήτηση ξανά" },
			{ "goTo", "Μετάβαση..." }, { "view", "Προβολή" }, { "logo", "Logo" },
			{ "java", "Java" }, { "logo", "Logo" },
			{ "syntachCheck", "Συντακτικός έλεγχος" }, { "run", "Εκτέλεση" },
			{ "runCommand", "Εκτέλεση εντολής" },{"pause", "Παύση"},
			{ "terminate", "Τερματισμός" },
			{ "clearVariables", "Καθάρισμα μεταβλητών" },
			{ "formatCode", "Μορφοποίηση κώδικα" },
			{ "stopRendering", "Παύση νήματος ανανέωσης 3Δ" },
			{ "changeLocale", "Αλλαγή γλώσσας εντολών" },
			{ "english", "Αγγλικά" }, { "greek", "Ελληνικά" },
			{ "exploreScripts", "Εξερεύνηση προγραμμάτων" },
			{ "syntaxCheck", "Συντακτικός έλεγχος" },
			{ "useTIThread", "Χρήση νήματος 3impact" },
			{ "help", "Βοήθεια" }, { "about", "Πληροφορίες" },
			{ "clearRecentFilesHistory", "Καθαρισμός πρόσφατων αρχείων" },
			{ "confirm", "Επιβεβαίωση" },
			{
					"confirmExit",
					"Είστε βέβαιοι ότι θέλετε να τερματίσετε την εφαρμογή;" },
			{ "error", "Σφάλμα" },
			{ "textFiles", "Αρχεία κειμένου" },
			{ "logoFiles", "Αρχεία Logo" },
			{ "javaFiles", "Αρχεία Java" },
			{ "successfulCompilation", "Επιτυχής μεταγλώτιση" },
			{ "successfulExecution", "Επιτυχής εκτέλεση" },
			{ "notStored", "Το αρχείο {0} δεν έχει αποθηκευτεί. Να αποθηκευτεί τώρα;" },
			{ "sourceEditor", "Συντάκτης πηγαίου κώδικα" },
			{ "3DScene", "Τρισδιάστατη σκηνή" },
			{ "console", "Έξοδος μηνυμάτων" }, { "messages", "Μηνύματα"},
			{ "varianceTool", "Μεταβολέας"},
			{ "have3D", "Έχει ήδη ορισθεί μια τρισδιάστατη σκηνή"},
			{ "formatWarning", "Προσοχή: όλα τα σχόλια και οι πλεονάζουσες κενές γραμμές θα αφαιρεθούν,\n"+
					"και όλος ο εξωτερικός κώδικας θα ενσωματωθεί.\nΘα προχωρήσετε;"},
			{ "selectCall", "Επιλέξτε κλήση διαδικασίας"},
			{ "ok", "Εντάξει"},
			{ "cancel", "Άκυρο"},
			{ "varianceHeader", "Παράμετροι διαδικασίας {0}"},
			{ "variable", "Μεταβλητή"},
			{ "from", "Από"},
			{ "value", "Τιμή"},
			{ "to", "Έως"},
			{ "step", "Βήμα"},
	};

	/**
	 * A public no-argument constructor lets getBundle create this class by reflection.
	 */
	public Resources_el() {
	}

	/**
	 * Returns the shared static table, which ListResourceBundle reads to build its lookup map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
