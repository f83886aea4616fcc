/*
 * Copies every element of an Enumeration, in order, into a Vector when constructed, so the
 * VectorDataSet base class works on that fixed snapshot.
 */
package com.obnonor.plugin.data.datasource;

import java.util.Enumeration;
import java.util.Vector;

public class EnumerationDataSet extends VectorDataSet	{

    /**
     *  Constructor for the EnumerationDataSet object
     */
    public EnumerationDataSet(	String query,
    								DataSource dataSource,
    								Enumeration enumeration)	{

		super(query, dataSource, new EnumerationVector(enumeration));
	}
	
    
    private static final class EnumerationVector extends Vector	{

		EnumerationVector(	Enumeration enumeration) {
			super(20);
			
			// This drains the enumeration, so the caller cannot read its elements again
			// afterwards.
			while (enumeration.hasMoreElements()) {
				this.addElement(enumeration.nextElement());
			}
		}
	}
}
