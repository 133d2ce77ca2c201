/*
 * RUN clears the program held by the MLApp instance and returns null.
 */
package gr.cydetro.machinelab.logoruntime;

public abstract class MLProgram extends LogoProgram
{
	public Object RUN() throws Throwable
	{
		MLApp.getInstance().setMLProgram(null);
		return null;
	}
}
