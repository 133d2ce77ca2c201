/*
 * Supplies the English user-interface strings as key and text pairs through the standard
 * ListResourceBundle mechanism. Lookups go by key, so the keys are the fixed part and the second
 * column is what the user sees. The table covers menu and menu item labels, confirmation and error
 * dialog texts, file-type names, compile and run status messages, the about text and the headings
 * of the procedure parameter table.
 */
package gr.cydetro.machinelab.MLEditor;

import java.util.ListResourceBundle;

/**
 * Its name has no locale suffix, so it acts as the base bundle for its base name, and any
 * locale-specific bundle with the same base name falls back to it for keys it lacks.
 */
public class Resources extends ListResourceBundle {
   /**
    * Returns the static array itself rather than a copy. ListResourceBundle reads the array on the
    * first lookup and builds its own key map from it, so later changes to the array's elements do
    * not reach lookups.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Each row is a pair of key and text. Keys are case-sensitive, so a caller must use the exact
    * spelling shown. Every value is a String, so getString works for every key here. Several texts
    * contain {0}, which is MessageFormat argument syntax: for example, formatting notStored with
    * the file name "a.txt" gives "The a.txt file has not been saved. Save now?". Texts containing
    * \n, such as formatWarning and aboutMLText, split into separate lines when shown in a
    * component that honours newlines, such as a JOptionPane message. To add a string, add a row
    * here and look it up by its key.
    */
   private static final Object[][] contents = {
         {"file",  									"File"},    
         {"new",  									"New"},
         {"open",   								"Open..."},
         {"reopen", 								"Reopen"},
         {"save",   								"Save"},
         {"saveAs", 								"Save As..."},
         {"print",  								"Print..."},
         {"pageSetup",   							"Page setup..."},
         {"exit", 					   			"Exit"},
         
         {"edit", 			  					"Edit"},
         {"undo", 		   						"Undo"},
         {"redo", 		   						"Redo"},
         {"delete", 		   					"Delete"},
         {"cut",  			   					"Cut"},
         {"copy", 			   					"Copy"},
         {"paste",  			  					"Paste"},
         {"selectAll",  			  				"Select All"},

         {"search",  							"Search"},
         {"find",  		  						"Find..."},
         {"replace",  			   				"Replace..."},
         {"findNext",  		   					"Search Again"},
         {"goTo",  		   						"Go to..."},
         
         {"view",  		   					"View"},
         {"reset3DView",   					   "Reset 3D view"},
         {"syntaxHighlighting",  			   "Syntax highlighting"},
         {"wordWrapping",  			  		   "Word wrapping"},
         {"specialCharacters",   			   "Special characters"},
         {"font",       					   	   "Font..."},
         {"3dWindow", 					   		"3d window"},
         {"console", 					   		"Output"},
         {"scriptEditor", 					   	"ScriptEditor"},
         {"text", 					   			"Text"},
         {"logo", 				   				"Logo"},
         {"java", 					   			"Java"},

         {"logo", 									"Logo"},
         {"syntachCheck", 					   	"Syntax check"},
         {"run", 							 	   "Run"},
         {"runCommand",   						   "Run command"},
         {"showTraceInfo", 				 	   "Show trace info"},
         {"pause",      							"Pause"},
         {"terminate",     					   	"Terninate"},
         {"clearVariables",  					"Clear variables"},
         {"formatCode",  						"Format code"},
         {"variableEditor",  					"Variable editor"},
         {"exploreScripts",  					"Explore scripts"},
         {"syntaxCheck",  						"Syntax check"},
         {"decompile",  			   		   "Decompile..."},
         {"useTIThread",  			   	  	 	"Use 3impact thread"},
         {"stepOver",  		 			   	"Step Over"},
         {"stepInto",  		 			   	"Step Into"},

         {"tools",  			    			"Tools"},
         {"screenshot",  					   "Screenshot"},
         {"calculator",   				   	   "Calculator"},
         {"write",  			   		   	   "Write"},
         {"paint", 		  		    		 	   "Paint"},
         {"excel", 		  		    		 	   "Excel"},
         {"word", 		  		    		   "Word"},
         {"exploreMedia",  			    		"Explore media"},

         {"exploreFiles",  			   	   "Explore files"},
         {"exploreWeb",  			   	   "Explore web"},
         
         {"help",  		   	   					   "Help"},
         {"about",  			         	      "About"},
         {"showTipOfTheDay",   	   		   	"Show Tip of the day"},
         {"generateMenuHelp",   	   			"Generate menu help"},
         {"exploreHelpFiles",   	   			"Explore help files"},
         {"sendFeedback",   	   					"Send feedback"},
         {"systemInfo",   	   		   		   "System info"},

         {"clearRecentFilesHistory",   	   	   	"Clear recent files history"},
         
         {"confirm",   	   		   		   	"Confirm"},
         {"confirmExit",   	   		   		   "Are you sure you want to exit this application?"},
         {"notes",   	   		   		   "Notes..."},
         {"error",   	   		   		   "Error"},


         {"textFiles",   	   			   "Text files"},
         {"logoFiles",   	   			   "Logo files"},
         {"javaFiles",   	   			   "Java files"},
         {"successfulCompilation",   		"Successful compilation"},
         {"successfulExecution",   		   "Successful execution"},
         {"notStored",   	   			   "The {0} file has not been saved. Save now?"},
         {"machineLabSourceEditor",		   "Machine Lab: Source code editor"},
         {"machineLab3D",   			   "Machine Lab 3D"},
         {"have3D",   						   "A 3D scene has already been defined"},
         {"formatWarning",   				   "Warning: All comments and extra empty lines will be removed,\nand all included code will be inlined.\nProceed?"},
         {"aboutML",   						   "About Machine Lab"},
         {"aboutMLText",   					   "Machine Lab version {0}\n\u00a9 2004-2007 Sample Software Co."},
         {"selectCall",   					   "Select procedure call"},

         {"ok",   						      "OK"},
         {"cancel",   						   "Cancel"},
         
         {"varianceHeader",   				   "Parameters of procedure {0}"},
         
         {"variable",   						"Variable"},
         {"from",   							   "From"},
         {"value",   							"Value"},
         {"to",   							   "To"},
         {"step",   						      "Step"},
         
      };
}
