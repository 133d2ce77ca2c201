/*
 * Lets Logo code serialise any jME Savable: READ and WRITE unwrap the importer or exporter and
 * wrap every exception, checked or not, in a RuntimeException.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.export.Savable;

public class SAVABLE implements Wrapper {

    Savable savable;
    
    public SAVABLE(Savable o) {
        this.savable = o;
    }

    public Object getWrappedObject() {
	return savable;
    }
    
    public void READ(Object o0) {
        try {
            savable.read(Unwrap.getJMEImporter(o0));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }        
    }
    
    public void WRITE(Object o0) {
        try {
            savable.write(Unwrap.getJMEExporter(o0));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }                
    }
}
