/*
 * Records one procedure call: its numeric id, name, argument names and values, and an attached
 * user object. Two calls are equal, and hash alike, exactly when their ids match, so name and
 * arguments play no part in equals.
 */
package gr.cydetro.machinelab.logoruntime;

public class ProcedureCall {
	private String name = null;
	private String[] argumentNames;
	private Object[] argumentValues;
	private long id;
	private Object userObject;

	// args holds pairs of argument name and value
	public ProcedureCall(long id, String name, Object userObject, Object... args) {
		this.id = id;
		this.name = name;
		this.userObject = userObject;
		int n = args.length;
		int nArgs = n / 2;  // an odd trailing element is ignored
		argumentNames = new String[nArgs];
		argumentValues = new Object[nArgs];
		for (int i = 0; i < nArgs; i++) {
			// Pair i sits at indices 2i and 2i+1; e.g. args ("x", 5, "y", 7) gives names [x, y]
			// and values [5, 7], and a non-String name slot throws ClassCastException.
			int pairIndex = i + i;
			argumentNames[i] = (String) args[pairIndex++];
			argumentValues[i] = args[pairIndex];
		}
	}

	public String getName() {
		return name;
	}

	public String getArgumentName(int i) {
		return argumentNames[i];
	}

	public Object getArgumentValue(int i) {
		return argumentValues[i];
	}

	public int getArgumentCount() {
		return argumentNames.length;
	}

	public long getID() {
		return id;
	}

	@Override
	public String toString() {
		// Gives the name then each value, space-separated, e.g. "move 10 20"; argument names are
		// left out.
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		int n = argumentValues.length;
		for (int i = 0; i < n; i++) {
			sb.append(' ');
			sb.append(argumentValues[i]);
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ProcedureCall) {
			if (id ==((ProcedureCall) obj).id) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	public Object getUserObject() {
		return userObject;
	}

}
