/*
 * Command node for a repeat loop, pairing an expression for the repetition count with the code
 * block to run.
 */
package gr.cydetro.machinelab.logoparser;

public class TRepeat extends TCommand {
	/**
	 * Kept as an unevaluated expression; nothing here checks that it gives a non-negative whole
	 * number.
	 */
	protected TExpression fRepetitions;
	protected TCodeBlock fCode;

	public TRepeat(TLineInfo theLineInfo, TExpression theRepetitions, TCodeBlock theCode) {
		super(theLineInfo);
		this.fRepetitions = theRepetitions;
		this.fCode = theCode;
	}

	public TExpression getRepetitions() {
		return fRepetitions;
	}

	public void setRepetitions(TExpression repetitions) {
		this.fRepetitions = repetitions;
	}

	public TCodeBlock getCode() {
		return fCode;
	}

	public void setCode(TCodeBlock code) {
		this.fCode = code;
	}

}
