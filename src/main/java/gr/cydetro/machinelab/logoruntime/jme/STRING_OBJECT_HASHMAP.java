/*
 * Wraps a HashMap from String keys to Object values so Logo code can create and use it. The static
 * CREATE factories turn Logo values into the capacity and load factor with LogoRuntime.toInt and
 * toFloat. Key-taking methods turn the key into a String with toString, so lookups match how PUT
 * stores keys. Views are returned wrapped in SET or COLLECTION.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.util.HashMap;

public class STRING_OBJECT_HASHMAP implements Wrapper {
	HashMap<String, Object> hashmap;

	public STRING_OBJECT_HASHMAP(HashMap<String, Object> hashmap) {
		this.hashmap = hashmap;
	}

	public Object getWrappedObject() {
		return hashmap;
	}

	public static STRING_OBJECT_HASHMAP CREATE() {
		return new STRING_OBJECT_HASHMAP(new HashMap<String, Object>());
	}

	public static STRING_OBJECT_HASHMAP CREATE(Object initialCapacity) {
		// The capacity value is converted with LogoRuntime.toInt before HashMap's constructor sees
		// it, so a Logo number or numeric value can be passed.
		return new STRING_OBJECT_HASHMAP(new HashMap<String, Object>(LogoRuntime.toInt(initialCapacity)));
	}

	public static STRING_OBJECT_HASHMAP CREATEFROMHASHMAP(Object map) {
		// The unwrapped map is copied into a new HashMap, so later PUTs on this wrapper do not
		// write into the source map.
		return new STRING_OBJECT_HASHMAP(new HashMap<String, Object>(Unwrap.getStringObjectHashMap(map)));
	}

	public static STRING_OBJECT_HASHMAP CREATE(Object initialCapacity, Object loadFactor) {
		return new STRING_OBJECT_HASHMAP(new HashMap<String, Object>(LogoRuntime.toInt(initialCapacity), LogoRuntime.toFloat(loadFactor)));
	}

	public void CLEAR() {
		hashmap.clear();
	}

	public Object CLONE() {
		// HashMap.clone gives a shallow copy: keys and values are shared, and the result is a raw
		// HashMap, not a wrapper.
		return hashmap.clone();
	}

	public boolean CONTAINSKEY(Object key) {
		// A null key is passed through as null instead of throwing, unlike PUT.
		return hashmap.containsKey(key == null ? null : key.toString());
	}

	public boolean CONTAINSVALUE(Object value) {
		// Values are compared as given, with no toString or unwrapping, so a stored 5 does not
		// match "5".
		return hashmap.containsValue(value);
	}

	public SET ENTRYSET() {
		return new SET(hashmap.entrySet());
	}

	public boolean EQUALS(Object other) {
		// The other argument goes through Unwrap.getWrapped first, then HashMap.equals compares
		// entry by entry.
		return hashmap.equals(Unwrap.getWrapped(other));
	}

	public Object GET(Object key) {
		return hashmap.get(key == null ? null : key.toString());
	}

	public boolean ISEMPTY() {
		return hashmap.isEmpty();
	}

	public SET KEYSET() {
		return new SET(hashmap.keySet());
	}

	public Object PUT(Object key, Object value) {
		// PUT converts the key with toString, so 5 is stored under "5". GET, CONTAINSKEY and
		// REMOVE convert the key the same way. A null key throws NullPointerException here.
		return hashmap.put(key.toString(), value);
	}

	public void PUTALL(Object map) {
		hashmap.putAll(Unwrap.getStringObjectHashMap(map));
	}

	public Object REMOVE(Object key) {
		return hashmap.remove(key == null ? null : key.toString());
	}

	public int SIZE() {
		return hashmap.size();
	}

	public String toString() {
		return hashmap.toString();
	}

	public COLLECTION VALUES() {
		return new COLLECTION(hashmap.values());
	}

}
