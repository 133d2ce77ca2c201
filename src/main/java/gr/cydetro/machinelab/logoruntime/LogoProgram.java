package gr.cydetro.machinelab.logoruntime;

/**
 * Subclasses implement init() as the program's entry point.
 */
public abstract class LogoProgram {

	/**
	 * Entry point of a Logo program; runs it and returns its result.
	 */
	public abstract Object init() throws Throwable;
}
