/*
 * An editor that highlights source with the MLLogoTokenMarker keyword set.
 */
package gr.cydetro.machinelab.LogoPanel;

public class LogoEditor extends Editor{

	static final long serialVersionUID = 1l;

	public LogoEditor(){
		super();
	    setTokenMarker(new MLLogoTokenMarker());
    	  }
}
