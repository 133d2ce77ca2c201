/*
 * Exposes a jME LWJGL StateRecord to Logo scripts, forwarding equality, the validity check and the
 * VALIDATE and INVALIDATE calls to the wrapped record. Having no CREATE, it is built only around
 * an existing record.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.lwjgl.records.StateRecord;

public class STATERECORD
    implements Wrapper {
    StateRecord staterecord;

    public Object getWrappedObject(){
        return staterecord;
    }

    public STATERECORD(StateRecord staterecord) {
        this.staterecord = staterecord;
    }

    /**
     * Compares the wrapped record with the argument's wrapped object, not wrapper identity.
     */
    public boolean EQUALS(Object other){
       return staterecord.equals(Unwrap.getWrapped(other));
    }

    public void INVALIDATE(){
       staterecord.invalidate();
    }

    public boolean ISVALID(){
       return staterecord.isValid();
    }

    @Override
    public String toString(){
       return staterecord.toString();
    }

    public void VALIDATE(){
       staterecord.validate();
    }

}
