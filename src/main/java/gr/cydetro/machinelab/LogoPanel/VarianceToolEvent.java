package gr.cydetro.machinelab.LogoPanel;

import java.util.EventObject;

/**Γεγονός που αφορά στη δημιουργία και καταστροφή ενός {@link VarianceTool}.
 */
public class VarianceToolEvent extends EventObject {

	static final long serialVersionUID = 1L;
	private LogoPanel logoPanel;
	private VarianceTool varianceTool;

	/**
	 * The source is the LogoPanel; the tool that caused the event is carried separately.
	 */
	VarianceToolEvent(LogoPanel logoPanel, VarianceTool varianceTool) {
		super(logoPanel);
		this.logoPanel = logoPanel;
		this.varianceTool = varianceTool;
	}

	/**Λαμβάνει το {@link LogoPanel} με το οποίο είναι συσχετισμένο το {@link VarianceTool} που προκάλεσε το γεγονός.
	 * 
	 * @return το {@link LogoPanel}.
	 */
	public LogoPanel getLogoPanel() {
		return logoPanel;
	}

	/**
	 * The tool that was created or invalidated.
	 */
	public VarianceTool getVarianceTool() {
		return(varianceTool);
	}

}
