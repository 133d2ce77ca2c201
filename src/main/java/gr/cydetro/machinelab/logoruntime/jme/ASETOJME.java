package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.converters.AseToJme;

import java.io.IOException;

/**
 * Logo-facing wrapper around the jME converter AseToJme.
 */
public class ASETOJME implements Wrapper {

    AseToJme asetojme;

    /**
     * Create an instance of ASETOJME given an AseToJme.
     * @param asetojme AseToJme to use for creation of this ASETOJME.
     */
    public ASETOJME(AseToJme asetojme) {
        this.asetojme = asetojme;

    }

    /**
     * Get the AseToJme that is the wrapped object.
     * @return AseToJme that is the wrapped object.
     */
    public Object getWrappedObject() {
        return asetojme;

    }

    /**
     * Create a new instance of ASETOJME.
     *
     * @return ASETOJME
     */
    public static ASETOJME CREATE() {
        return new ASETOJME(new AseToJme());

    }

    /**
     * Attempts to convert the given files.
     *
     * @param files Filenames to convert.
     */
    public void ATTEMPTFILECONVERT(Object files) {
        asetojme.attemptFileConvert(Unwrap.getStringArray(files));

    }

    /**
     * Clear a property stored in the converter.
     *
     * @param name STRING name of property to clear.
     */
    public void CLEARPROPERTY(Object name) {
        // Names go through toString, so a null name throws NullPointerException.
        asetojme.clearProperty(name.toString());

    }

    /**
     * Converts the data read from the input stream and writes the result to
     * the output stream.
     *
     * @param input INPUTSTREAM of ase file data to convert.
     * @param output OUTPUTSTREAM to write converted data to.
     */
    public void CONVERT(Object input, Object output) {
        // An IOException from the conversion is printed and rethrown unchecked, so the caller
        // sees that it failed.
        try {
            asetojme.convert(Unwrap.getInputStream(input), Unwrap.getOutputStream(output));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);

        }

    }

    /**
     * @param other WRAPPED JAVA
     * @see java.lang.Object#equals(java.lang.Object)
     * @return boolean
     */
    public boolean EQUALS(Object other) {
        return ((Object) asetojme).equals(Unwrap.getWrapped(other));

    }

    /**
     * Retrieve a property stored in the converter.
     *
     * @param name STRING name of property to get.
     * @return WRAPPED JAVA
     */
    public Object GETPROPERTY(Object name) {
        // Returns the stored object as it is, without a wrapper.
        return asetojme.getProperty(name.toString());

    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    public int HASHCODE() {
        return ((Object) asetojme).hashCode();

    }

    /**
     * @see java.lang.Object#notify()
     */
    public void NOTIFY() {
        synchronized (asetojme) {
            ((Object) asetojme).notify();
        }

    }

    /**
     * @see java.lang.Object#notifyAll()
     */
    public void NOTIFYALL() {
        synchronized (asetojme) {
            ((Object) asetojme).notifyAll();
        }

    }

    /**
     * Set a property to be stored in the converter.
     *
     * @param name STRING name of property to set.
     * @param value Object to be stored.
     */
    public void SETPROPERTY(Object name, Object value) {
        // The value is stored unwrapped. GETPROPERTY later returns the underlying object rather
        // than the wrapper that was passed in.
        asetojme.setProperty(name.toString(), Unwrap.getWrapped(value));

    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        return ((Object) asetojme).toString();

    }

}
