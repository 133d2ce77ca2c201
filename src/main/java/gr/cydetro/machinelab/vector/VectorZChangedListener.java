package gr.cydetro.machinelab.vector;

/**
 * VectorProjectionPanel implements this: the height view tells it the new OB, height, r and phi.
 */
public interface VectorZChangedListener {
    public void vectorZChanged(VectorZChangedEvent e);
}
