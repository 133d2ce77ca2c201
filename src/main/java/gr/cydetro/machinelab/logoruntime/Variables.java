/*
 * Scoped variable map that falls back to LogoRuntime.globals for any name with no local entry.
 */
package gr.cydetro.machinelab.logoruntime;

public class Variables extends VariableMap { 
	private static final long serialVersionUID = 1L;

	Variables() {
		super();
	}
	
	public Variables(Variables list) {
		super(list);
	}

	@Override
	public Object get(String name) {
		name = name.toLowerCase();
		// Checks the key, so a local null still hides a global.
		if (containsKey(name)) {
			return super.get(name);
		}
		return LogoRuntime.globals.get(name);
	}

	@Override
	public Object get(Object name) {
		return get(name.toString());
	}

}
