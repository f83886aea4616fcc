/*
 * Persistence delegate for java.beans encoders such as XMLEncoder that writes a BigDecimal as a
 * call to its String constructor, reusing an instance only when equal.
 */
package com.obnonor.referenceframework.dtos.delegates;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.math.BigDecimal;

public class BigDecimalDelegate extends DefaultPersistenceDelegate {
	public BigDecimalDelegate() {
		super();
	}
	
	// Recreates the value through its String constructor
	protected Expression instantiate(Object oldInstance, Encoder out) {
		BigDecimal decimal = (BigDecimal)oldInstance;
		// toString keeps the scale, so 1.50 is written as "1.50" and rebuilt with scale 2.
		String arg = decimal.toString();
		return new Expression(oldInstance,oldInstance.getClass(),"new",new Object[] {arg});
	}	
	
	protected boolean mutatesTo(Object oldInstance, Object newInstance) {
		// When this is false, the encoder recreates the value through instantiate.
		return oldInstance.equals(newInstance);
	}
}
