/*
 * Persistence delegate for java.beans encoders that writes a BigInteger as a String constructor
 * call with its decimal text, reusing an existing instance only when equal.
 */
package com.obnonor.referenceframework.dtos.delegates;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.math.BigInteger;

public class BigIntegerDelegate extends DefaultPersistenceDelegate {
		public BigIntegerDelegate() {
			super();
		}
		
		// Recreates the value through its String constructor
		protected Expression instantiate(Object oldInstance, Encoder out) {
			BigInteger bigInt = (BigInteger)oldInstance;
			// Decimal digits with an optional minus sign, such as "-42", which the String
			// constructor parses back to the same value.
			String arg = bigInt.toString();
			return new Expression(oldInstance,oldInstance.getClass(),"new",new Object[] {arg});
		}	
		
		protected boolean mutatesTo(Object oldInstance, Object newInstance) {
			// Unequal values fail this check, so the encoder rebuilds them through instantiate.
			return oldInstance.equals(newInstance);
		}
}
