/*
 * Four audio track categories offered as named constants: music, environment, positional,
 * headspace.
 */
package gr.cydetro.machinelab.logoruntime.jme;

public enum TRACKTYPE {

	MUSIC,
	ENVIRONMENT,
	POSITIONAL,
	HEADSPACE
	
}
