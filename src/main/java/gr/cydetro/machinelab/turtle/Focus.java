package gr.cydetro.machinelab.turtle;

/**
 * The focus of a turtle (see the focus field of {@link Turtle}).
 */
public class Focus {
}
