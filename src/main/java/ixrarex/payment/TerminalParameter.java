/*
 * Gson-mapped terminal parameter whose name and tag are fixed at construction. The other four
 * fields are filled only by the constructors that take them and otherwise stay null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Terminal parameters and implementations
 */
public class TerminalParameter {
	/**
	 * Terminal parameter description
	 */
	@FieldSerialization
	@SerializedName("name")
	private final String name;

	/**
	 * Code of the terminal parameter for the terminal
	 */
	@FieldSerialization
	@SerializedName("tag")
	private final String tag;

	/**
	 * Terminal parameter value
	 */
	@FieldSerialization
	@SerializedName("value")
	private String value;

	/**
	 * Implementations of the terminal parameter
	 */
	@FieldSerialization
	@SerializedName("implementations")
	private String[] implementations;

	/**
	 * Set only by the constructors that take implementations without a value, so it is never set
	 * alongside value.
	 */
	@FieldSerialization
	@SerializedName("defaultValue")
	private String defaultValue;

	/**
	 * Only the five-argument constructor sets it.
	 */
	@FieldSerialization
	@SerializedName("update")
	private String update;

	/**
	 * Leaves value, implementations, defaultValue and update null, and Gson omits null fields
	 * unless it is configured to serialize them.
	 */
	public TerminalParameter(String name, String tag) {
		this.name = name;
		this.tag = tag;
	}

	public TerminalParameter(String name, String tag, String value) {
		this.name = name;
		this.tag = tag;
		this.value = value;
	}

	public TerminalParameter(String name, String tag, String value, String[] implementations) {
		this.name = name;
		this.tag = tag;
		this.implementations = implementations;
		this.value = value;
	}

	public TerminalParameter(String name, String tag, String[] implementations, String defaultValue) {
		this.name = name;
		this.tag = tag;
		this.implementations = implementations;
		this.defaultValue = defaultValue;
	}

	public TerminalParameter(String name, String tag, String[] implementations, String defaultValue, String update) {
		this.name = name;
		this.tag = tag;
		this.implementations = implementations;
		this.update = update;
		this.defaultValue = defaultValue;
	}
}
