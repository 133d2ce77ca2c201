/*
 * Exposes a jME input-control Binding to the Logo runtime, forwarding name and value queries to
 * the wrapped instance.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.input.controls.Binding;

public class BINDING implements Wrapper {

	public BINDING(Binding binding) {
		this.binding = binding;
	}

	public Object getWrappedObject() {
		return binding;
	}

	public String GETNAME() {
		return binding.getName();
	}

	public float GETVALUE() {
		return binding.getValue();
	}

	Binding binding;

}
