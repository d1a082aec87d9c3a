package com.torvevik.pixlib.magicsweet.pub.protocol;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings("unused")
@Getter @Setter @ToString
@AllArgsConstructor @NoArgsConstructor
public class Technology {

	/**
	 * The type of technology.
	 */
	TechnologyType type;

	/**
	 * The id associated with the technology. <br/>
	 * Classes: Full package path + class name <br/>
	 */
	String id;

	/**
	 * Two technologies are equal when their ids match; the type is not compared.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o instanceof Technology) {
			return this.id.equals(((Technology) o).id);
		}
		// For a non-Technology argument this falls back to identity comparison, which is false.
		return super.equals(o);
	}
}
