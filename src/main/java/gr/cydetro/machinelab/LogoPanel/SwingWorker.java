package gr.cydetro.machinelab.LogoPanel;

/**
 * Runs a piece of work away from the event thread: a subclass puts the work in
 * {@link #construct()} and {@link #start()} runs it on a new thread of its own.
 */
public abstract class SwingWorker {

	/**
	 * The work to do; runs on the worker's own thread.
	 * 
	 * @return the result of the work, or <code>null</code>.
	 */
	public abstract Object construct();

	/**
	 * Starts a new thread that calls {@link #construct()} and returns at once.
	 */
	public void start() {
		Thread thread = new Thread() {
			public void run() {
				construct();
			}
		};
		thread.setName("SwingWorker");
		thread.start();
	}
}
