package gr.cydetro.modeler3d.twoDVT;

import java.util.EventListener;

/**
 * Hears the point picked in a {@link TwoDVT}.
 */
public interface TwoDVTListener extends EventListener {

	public void valueChanged(TwoDVTEvent event);

}
