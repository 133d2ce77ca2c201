/*
 * Wraps a jME TextFactory for Logo. CREATETEXT turns text into a string, size into a float and
 * border into an int, then returns the built object wrapped as JMETEXT.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.font3d.TextFactory;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class TEXTFACTORY implements Wrapper {

	TextFactory textfactory;

	public TEXTFACTORY(TextFactory textfactory) {
		this.textfactory = textfactory;
	}

	public Object getWrappedObject() {
		return textfactory;
	}

	public JMETEXT CREATETEXT(Object text, Object size, Object border) {
		return new JMETEXT(textfactory.createText(text.toString(), LogoRuntime
				.toFloat(size), LogoRuntime.toInt(border)));
	}

}
