/*
 * Exposes java.net.URL to Logo programs. The CREATE overloads build a URL from a full spec or from
 * its parts: each part is taken through toString, and the port through LogoRuntime.toInt.
 * Malformed input in CREATE, and I/O failures in GETCONTENT and OPENSTREAM, print a stack trace
 * and return null instead of throwing, so callers have to check for null. All other methods
 * forward directly to the wrapped URL.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;
import java.net.MalformedURLException;

public class URL implements Wrapper {

	/**
	 * The wrapped URL, set once in the constructor and returned by getWrappedObject.
	 */
	java.net.URL url;

	public URL(java.net.URL url) {
		this.url = url;
	}

	@Override
	public Object getWrappedObject() {
		return url;
	}

	/**
	 * Parses the whole spec text. A MalformedURLException yields null instead of a wrapper.
	 */
	public static URL CREATE(Object spec) {
		try {
			return new URL(new java.net.URL(spec.toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static URL CREATE(Object protocol, Object host, Object file) {
		try {
			return new URL(new java.net.URL(protocol.toString(), host.toString(), file.toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The port goes through LogoRuntime.toInt, while the protocol, host and file are taken as
	 * strings through toString.
	 */
	public static URL CREATE(Object protocol, Object host, Object port, Object file) {
		try {
			return new URL(new java.net.URL(protocol.toString(), host.toString(), LogoRuntime.toInt(port), file.toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean EQUALS(Object other) {
		return url.equals(Unwrap.getWrapped(other));
	}

	public String GETAUTHORITY() {
		return url.getAuthority();
	}

	/**
	 * Returns the content object as java.net.URL gives it, without wrapping it. An IOException
	 * gives null.
	 */
	public Object GETCONTENT() {
		try {
			return url.getContent();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int GETDEFAULTPORT() {
		return url.getDefaultPort();
	}

	public String GETFILE() {
		return url.getFile();
	}

	public String GETHOST() {
		return url.getHost();
	}

	public String GETPATH() {
		return url.getPath();
	}

	/**
	 * java.net.URL returns -1 here when the URL names no explicit port. GETDEFAULTPORT gives the
	 * protocol's default port instead.
	 */
	public int GETPORT() {
		return url.getPort();
	}

	public String GETPROTOCOL() {
		return url.getProtocol();
	}

	public String GETQUERY() {
		return url.getQuery();
	}

	public String GETREF() {
		return url.getRef();
	}

	public String GETUSERINFO() {
		return url.getUserInfo();
	}

	public int HASHCODE() {
		return url.hashCode();
	}

	/**
	 * Wraps the opened stream in an INPUTSTREAM, or returns null if opening it fails with an
	 * IOException.
	 */
	public INPUTSTREAM OPENSTREAM() {
		try {
			return new INPUTSTREAM(url.openStream());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uses java.net.URL.sameFile, which compares the URLs while ignoring the fragment. The other
	 * URL is obtained through Unwrap.getURL.
	 */
	public boolean SAMEFILE(Object other) {
		return url.sameFile(Unwrap.getURL(other));
	}

	public String TOEXTERNALFORM() {
		return url.toExternalForm();
	}

	@Override
	public String toString() {
		return url.toString();
	}

}
